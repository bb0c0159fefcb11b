/*
 * Maps PuzzlePiece objects to and from rows of the puzzlePiecesKidsGirls table through Room, with
 * inserts, updates, deletes and queries by key, by level and by movability. The constructor builds
 * one insert, one delete, one update and one delete-by-level statement against the shared
 * RoomDatabase. Every write method runs its statement inside a database transaction that commits
 * only when the statement completes without throwing. The three list queries return LiveData that
 * Room re-runs whenever this table changes, while getPuzzlePiece reads a single row on the
 * caller's thread. The row-to-object mapping reads the same eleven columns that the insert and
 * update statements write.
 */
package com.dalrelio.puzzlekidsgirls.mvvm.repository.model.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One instance is tied to one RoomDatabase, and its statement objects are created once and reused
 * by every later call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PuzzlePieceDao_Impl implements PuzzlePieceDao {
  // Shared by every method for transactions, queries and the invalidation tracker behind the
  // LiveData results.
  private final RoomDatabase __db;

  // Writes all eleven columns with INSERT OR REPLACE, so inserting a piece whose key already
  // exists overwrites that row instead of failing.
  private final EntityInsertionAdapter<PuzzlePiece> __insertionAdapterOfPuzzlePiece;

  // Removes one row chosen by key alone; the other fields of the passed piece play no part.
  private final EntityDeletionOrUpdateAdapter<PuzzlePiece> __deletionAdapterOfPuzzlePiece;

  // Rewrites every column of the row whose id equals the piece's key.
  private final EntityDeletionOrUpdateAdapter<PuzzlePiece> __updateAdapterOfPuzzlePiece;

  // Deletes all pieces of one level; it is acquired and released around each call so its compiled
  // statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeletePuzzlePieces;

  // Builds the write statements once, so later calls reuse them instead of rebuilding their SQL.
  public PuzzlePieceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPuzzlePiece = new EntityInsertionAdapter<PuzzlePiece>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL instead of a key of 0. When id is an integer primary key, SQLite
        // then assigns a fresh key to a new piece whose key is still 0. A key of 5 stays 5 and,
        // through OR REPLACE, replaces any row already keyed 5.
        return "INSERT OR REPLACE INTO `puzzlePiecesKidsGirls` (`id`,`level`,`width`,`height`,`x_coord`,`y_coord`,`last_left_margin`,`last_top_margin`,`can_move`,`group_num`,`local_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PuzzlePiece entity) {
        // Placeholder positions must follow the column list in createQuery: position 1 is id and
        // 11 is local_id, so reordering either side silently swaps values.
        stmt.bindLong(1, entity.getKeyId());
        stmt.bindLong(2, entity.getPieceLevel());
        stmt.bindLong(3, entity.pieceWidth);
        stmt.bindLong(4, entity.pieceHeight);
        stmt.bindLong(5, entity.xCoord);
        stmt.bindLong(6, entity.yCoord);
        stmt.bindLong(7, entity.lastLeftMargin);
        stmt.bindLong(8, entity.lastTopMargin);
        final int _tmp;
        // SQLite has no boolean type, so canMove is stored as 1 or 0; the readers below turn any
        // nonzero value back into true.
        _tmp = entity.canMove ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // The group id is bound as a long, and the readers restore it with getLong rather than
        // getInt like the other numeric columns.
        stmt.bindLong(10, entity.getGroupId());
        stmt.bindLong(11, entity.localId);
      }
    };
    this.__deletionAdapterOfPuzzlePiece = new EntityDeletionOrUpdateAdapter<PuzzlePiece>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only, so a key that is not in the table deletes nothing and raises no
        // error.
        return "DELETE FROM `puzzlePiecesKidsGirls` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PuzzlePiece entity) {
        stmt.bindLong(1, entity.getKeyId());
      }
    };
    this.__updateAdapterOfPuzzlePiece = new EntityDeletionOrUpdateAdapter<PuzzlePiece>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes any constraint failure throw and undo this one statement, rather than
        // replacing or skipping rows.
        return "UPDATE OR ABORT `puzzlePiecesKidsGirls` SET `id` = ?,`level` = ?,`width` = ?,`height` = ?,`x_coord` = ?,`y_coord` = ?,`last_left_margin` = ?,`last_top_margin` = ?,`can_move` = ?,`group_num` = ?,`local_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PuzzlePiece entity) {
        stmt.bindLong(1, entity.getKeyId());
        stmt.bindLong(2, entity.getPieceLevel());
        stmt.bindLong(3, entity.pieceWidth);
        stmt.bindLong(4, entity.pieceHeight);
        stmt.bindLong(5, entity.xCoord);
        stmt.bindLong(6, entity.yCoord);
        stmt.bindLong(7, entity.lastLeftMargin);
        stmt.bindLong(8, entity.lastTopMargin);
        final int _tmp;
        _tmp = entity.canMove ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, entity.getGroupId());
        stmt.bindLong(11, entity.localId);
        // The twelfth placeholder repeats the key for the WHERE clause. For a piece keyed 7, the
        // value 7 is bound at positions 1 and 12, so the stored key never changes. If no row is
        // keyed 7, nothing is updated and no error is raised.
        stmt.bindLong(12, entity.getKeyId());
      }
    };
    this.__preparedStmtOfDeletePuzzlePieces = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One statement clears every row at the given level; for example, level 3 removes all of
        // that level's pieces, whatever their keys.
        final String _query = "DELETE FROM puzzlePiecesKidsGirls WHERE level = ?";
        return _query;
      }
    };
  }

  // Inserts the whole list inside one transaction. If any row throws, endTransaction rolls back
  // the rows already written, so either all of the list is kept or none of it is.
  @Override
  public void addAllPuzzlePieces(final List<PuzzlePiece> puzzlePiecesKidsGirls) {
    // Room check that rejects this blocking call when it is made from within a coroutine-based
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPuzzlePiece.insert(puzzlePiecesKidsGirls);
      // Marks the work for commit, and is reached only if the insert did not throw.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when an exception was thrown; without the success mark above, it rolls the
      // transaction back.
      __db.endTransaction();
    }
  }

  // A single insert with the same replace-on-conflict rule as the list form. The transaction makes
  // a failure leave the table unchanged.
  @Override
  public void addPuzzlePiece(final PuzzlePiece puzzlePiecesKidsGirl) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPuzzlePiece.insert(puzzlePiecesKidsGirl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by key within a transaction; a piece whose key is absent leaves the table as it was.
  @Override
  public void deletePuzzlePiece(final PuzzlePiece puzzlePiecesKidsGirl) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPuzzlePiece.handle(puzzlePiecesKidsGirl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites one row matched by key; all fields of the passed piece overwrite the stored values.
  @Override
  public void updatePuzzlePiece(final PuzzlePiece puzzlePiecesKidsGirl) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPuzzlePiece.handle(puzzlePiecesKidsGirl);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the update once per piece, and all of them commit or roll back together.
  // Pieces with keys not in the table are passed over.
  @Override
  public void updatePuzzlePieces(final List<PuzzlePiece> puzzlePiecesKidsGirls) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPuzzlePiece.handleMultiple(puzzlePiecesKidsGirls);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes all pieces at one level, in a transaction like the entity-based writes.
  @Override
  public void deletePuzzlePieces(final int level) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens and released only after endTransaction,
    // so no other call can take the same compiled statement while this one is using it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePuzzlePieces.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, level);
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; a level with no pieces simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePuzzlePieces.release(_stmt);
    }
  }

  // Live list of the pieces at one level that are stored as not movable.
  @Override
  public LiveData<List<PuzzlePiece>> getPuzzlePiecesCantMove(final int level) {
    // can_move = 0 keeps only pieces saved with canMove false; any nonzero stored value is left
    // out.
    final String _sql = "SELECT * from puzzlePiecesKidsGirls WHERE level = ? AND can_move = 0";
    // The second argument is the number of placeholders. This query object is bound once here and
    // reused on every re-run of the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, level);
    // Room re-runs the Callable on a background executor each time a write invalidates
    // puzzlePiecesKidsGirls while the LiveData has active observers. False means the query itself
    // runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"puzzlePiecesKidsGirls"}, false, new Callable<List<PuzzlePiece>>() {
      @Override
      public List<PuzzlePiece> call() throws Exception {
        // A fresh cursor is opened on each run and closed in finally, so a mapping failure cannot
        // leak it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run rather than per row, and a missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfXCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "x_coord");
          final int _cursorIndexOfYCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "y_coord");
          final int _cursorIndexOfLastLeftMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "last_left_margin");
          final int _cursorIndexOfLastTopMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "last_top_margin");
          final int _cursorIndexOfCanMove = CursorUtil.getColumnIndexOrThrow(_cursor, "can_move");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_num");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          // Sized from the row count up front; a query with no matching rows yields an empty list,
          // never null.
          final List<PuzzlePiece> _result = new ArrayList<PuzzlePiece>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PuzzlePiece _item;
            _item = new PuzzlePiece();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setKeyId(_tmpId);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _item.setPieceLevel(_tmpLevel);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            _item.pieceWidth = _tmpWidth;
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            _item.pieceHeight = _tmpHeight;
            final int _tmpXCoord;
            _tmpXCoord = _cursor.getInt(_cursorIndexOfXCoord);
            _item.xCoord = _tmpXCoord;
            final int _tmpYCoord;
            _tmpYCoord = _cursor.getInt(_cursorIndexOfYCoord);
            _item.yCoord = _tmpYCoord;
            final int _tmpLastLeftMargin;
            _tmpLastLeftMargin = _cursor.getInt(_cursorIndexOfLastLeftMargin);
            _item.lastLeftMargin = _tmpLastLeftMargin;
            final int _tmpLastTopMargin;
            _tmpLastTopMargin = _cursor.getInt(_cursorIndexOfLastTopMargin);
            _item.lastTopMargin = _tmpLastTopMargin;
            final boolean _tmpCanMove;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanMove);
            _tmpCanMove = _tmp != 0;
            _item.canMove = _tmpCanMove;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            _item.localId = _tmpLocalId;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query goes back to Room's pool only when this Callable is garbage-collected,
      // because every later re-run still needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list of every stored piece across all levels, refreshed on any change to the table.
  @Override
  public LiveData<List<PuzzlePiece>> getAllPuzzlePieces() {
    final String _sql = "SELECT * from puzzlePiecesKidsGirls";
    // No placeholders, so nothing is bound before the Callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"puzzlePiecesKidsGirls"}, false, new Callable<List<PuzzlePiece>>() {
      @Override
      public List<PuzzlePiece> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfXCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "x_coord");
          final int _cursorIndexOfYCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "y_coord");
          final int _cursorIndexOfLastLeftMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "last_left_margin");
          final int _cursorIndexOfLastTopMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "last_top_margin");
          final int _cursorIndexOfCanMove = CursorUtil.getColumnIndexOrThrow(_cursor, "can_move");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_num");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final List<PuzzlePiece> _result = new ArrayList<PuzzlePiece>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PuzzlePiece _item;
            _item = new PuzzlePiece();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setKeyId(_tmpId);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _item.setPieceLevel(_tmpLevel);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            _item.pieceWidth = _tmpWidth;
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            _item.pieceHeight = _tmpHeight;
            final int _tmpXCoord;
            _tmpXCoord = _cursor.getInt(_cursorIndexOfXCoord);
            _item.xCoord = _tmpXCoord;
            final int _tmpYCoord;
            _tmpYCoord = _cursor.getInt(_cursorIndexOfYCoord);
            _item.yCoord = _tmpYCoord;
            final int _tmpLastLeftMargin;
            _tmpLastLeftMargin = _cursor.getInt(_cursorIndexOfLastLeftMargin);
            _item.lastLeftMargin = _tmpLastLeftMargin;
            final int _tmpLastTopMargin;
            _tmpLastTopMargin = _cursor.getInt(_cursorIndexOfLastTopMargin);
            _item.lastTopMargin = _tmpLastTopMargin;
            final boolean _tmpCanMove;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanMove);
            _tmpCanMove = _tmp != 0;
            _item.canMove = _tmpCanMove;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            _item.localId = _tmpLocalId;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list of all pieces at one level, movable or not, mapped the same way as the other list
  // queries.
  @Override
  public LiveData<List<PuzzlePiece>> getAllPuzzlePieces(final int level) {
    final String _sql = "SELECT * from puzzlePiecesKidsGirls WHERE level = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, level);
    return __db.getInvalidationTracker().createLiveData(new String[]{"puzzlePiecesKidsGirls"}, false, new Callable<List<PuzzlePiece>>() {
      @Override
      public List<PuzzlePiece> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfXCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "x_coord");
          final int _cursorIndexOfYCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "y_coord");
          final int _cursorIndexOfLastLeftMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "last_left_margin");
          final int _cursorIndexOfLastTopMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "last_top_margin");
          final int _cursorIndexOfCanMove = CursorUtil.getColumnIndexOrThrow(_cursor, "can_move");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_num");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
          final List<PuzzlePiece> _result = new ArrayList<PuzzlePiece>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PuzzlePiece _item;
            _item = new PuzzlePiece();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setKeyId(_tmpId);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _item.setPieceLevel(_tmpLevel);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            _item.pieceWidth = _tmpWidth;
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            _item.pieceHeight = _tmpHeight;
            final int _tmpXCoord;
            _tmpXCoord = _cursor.getInt(_cursorIndexOfXCoord);
            _item.xCoord = _tmpXCoord;
            final int _tmpYCoord;
            _tmpYCoord = _cursor.getInt(_cursorIndexOfYCoord);
            _item.yCoord = _tmpYCoord;
            final int _tmpLastLeftMargin;
            _tmpLastLeftMargin = _cursor.getInt(_cursorIndexOfLastLeftMargin);
            _item.lastLeftMargin = _tmpLastLeftMargin;
            final int _tmpLastTopMargin;
            _tmpLastTopMargin = _cursor.getInt(_cursorIndexOfLastTopMargin);
            _item.lastTopMargin = _tmpLastTopMargin;
            final boolean _tmpCanMove;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanMove);
            _tmpCanMove = _tmp != 0;
            _item.canMove = _tmpCanMove;
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final int _tmpLocalId;
            _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            _item.localId = _tmpLocalId;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs synchronously on the calling thread; Room rejects it on the main thread unless the
  // database allows main-thread queries.
  @Override
  public PuzzlePiece getPuzzlePiece(final int id) {
    final String _sql = "SELECT * FROM puzzlePiecesKidsGirls WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Unlike the LiveData queries, the statement is run once, directly, with no invalidation
    // tracking.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfXCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "x_coord");
      final int _cursorIndexOfYCoord = CursorUtil.getColumnIndexOrThrow(_cursor, "y_coord");
      final int _cursorIndexOfLastLeftMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "last_left_margin");
      final int _cursorIndexOfLastTopMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "last_top_margin");
      final int _cursorIndexOfCanMove = CursorUtil.getColumnIndexOrThrow(_cursor, "can_move");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_num");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final PuzzlePiece _result;
      // Only the first row is read; when no piece has the given id, the method returns null, so
      // callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new PuzzlePiece();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setKeyId(_tmpId);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _result.setPieceLevel(_tmpLevel);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _result.pieceWidth = _tmpWidth;
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _result.pieceHeight = _tmpHeight;
        final int _tmpXCoord;
        _tmpXCoord = _cursor.getInt(_cursorIndexOfXCoord);
        _result.xCoord = _tmpXCoord;
        final int _tmpYCoord;
        _tmpYCoord = _cursor.getInt(_cursorIndexOfYCoord);
        _result.yCoord = _tmpYCoord;
        final int _tmpLastLeftMargin;
        _tmpLastLeftMargin = _cursor.getInt(_cursorIndexOfLastLeftMargin);
        _result.lastLeftMargin = _tmpLastLeftMargin;
        final int _tmpLastTopMargin;
        _tmpLastTopMargin = _cursor.getInt(_cursorIndexOfLastTopMargin);
        _result.lastTopMargin = _tmpLastTopMargin;
        final boolean _tmpCanMove;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanMove);
        _tmpCanMove = _tmp != 0;
        _result.canMove = _tmpCanMove;
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        _result.localId = _tmpLocalId;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the cursor closes because the statement is used once, in contrast to
      // the LiveData queries that keep theirs alive.
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to an int, long or boolean field, so no type
  // converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
