/*
 * Implements PuzzleRoomDatabase: it creates and checks the puzzlePiecesKidsGirls table when the
 * database opens, sets up change tracking for that table, and hands out one PuzzlePieceDao_Impl.
 * createOpenHelper wires a delegate into the SQLite open helper. For a new file the helper calls
 * createAllTables; for an old one it runs the registered migrations. It then calls
 * onValidateSchema and onOpen. clearAllTables and puzzlePieceDao are the other entry points used
 * at run time.
 */
package com.dalrelio.puzzlekidsgirls.mvvm.repository.model;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.dao.PuzzlePieceDao;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.dao.PuzzlePieceDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PuzzleRoomDatabase_Impl extends PuzzleRoomDatabase {
  private volatile PuzzlePieceDao _puzzlePieceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version passed here matches the @Database annotation; the two hash strings are compared
    // with the one stored in room_master_table to detect a schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A fresh database gets the table from this statement, with all eleven columns NOT NULL;
        // an upgraded one gets it from the migration in PuzzleRoomDatabase.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `puzzlePiecesKidsGirls` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `level` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `x_coord` INTEGER NOT NULL, `y_coord` INTEGER NOT NULL, `last_left_margin` INTEGER NOT NULL, `last_top_margin` INTEGER NOT NULL, `can_move` INTEGER NOT NULL, `group_num` INTEGER NOT NULL, `local_id` INTEGER NOT NULL)");
        // room_master_table holds a single row, id 42, whose identity_hash is read on later opens
        // to see whether the schema on disk is the one expected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd1e8fab26edb9efff08a8cf3ec6a811')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `puzzlePiecesKidsGirls`");
        // Each registered callback is told that the data was dropped, as happens when a
        // destructive migration replaces the table.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker set up before the callbacks run, so
        // the logging callback in PuzzleRoomDatabase sees a database ready for tracked queries.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops FTS sync triggers before migrating; this schema declares no FTS tables, so there
        // are none to find.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPuzzlePiecesKidsGirls = new HashMap<String, TableInfo.Column>(11);
        // Each Column gives name, type, the not-null flag and the primary key position; id has
        // position 1 and is the only key column, while every other column has 0.
        _columnsPuzzlePiecesKidsGirls.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzlePiecesKidsGirls.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzlePiecesKidsGirls.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzlePiecesKidsGirls.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzlePiecesKidsGirls.put("x_coord", new TableInfo.Column("x_coord", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzlePiecesKidsGirls.put("y_coord", new TableInfo.Column("y_coord", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzlePiecesKidsGirls.put("last_left_margin", new TableInfo.Column("last_left_margin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzlePiecesKidsGirls.put("last_top_margin", new TableInfo.Column("last_top_margin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzlePiecesKidsGirls.put("can_move", new TableInfo.Column("can_move", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzlePiecesKidsGirls.put("group_num", new TableInfo.Column("group_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuzzlePiecesKidsGirls.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPuzzlePiecesKidsGirls = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPuzzlePiecesKidsGirls = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPuzzlePiecesKidsGirls = new TableInfo("puzzlePiecesKidsGirls", _columnsPuzzlePiecesKidsGirls, _foreignKeysPuzzlePiecesKidsGirls, _indicesPuzzlePiecesKidsGirls);
        // Reads the actual columns, foreign keys and indices of the table from the open database.
        final TableInfo _existingPuzzlePiecesKidsGirls = TableInfo.read(_db, "puzzlePiecesKidsGirls");
        // Any difference, such as a missing column or a changed not-null flag, fails validation,
        // and the message lists the expected and the found layouts.
        if (! _infoPuzzlePiecesKidsGirls.equals(_existingPuzzlePiecesKidsGirls)) {
          return new RoomOpenHelper.ValidationResult(false, "puzzlePiecesKidsGirls(com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece).\n"
                  + " Expected:\n" + _infoPuzzlePiecesKidsGirls + "\n"
                  + " Found:\n" + _existingPuzzlePiecesKidsGirls);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fd1e8fab26edb9efff08a8cf3ec6a811", "f3abf31fbc234a3933160b55c266ef66");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only puzzlePiecesKidsGirls is tracked, so writes to it refresh LiveData queries on it, such
    // as the piece list the repository observes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "puzzlePiecesKidsGirls");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `puzzlePiecesKidsGirls`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the log back into the main file first. VACUUM then runs only
      // when no outer transaction is open, since SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // PuzzlePieceDao_Impl reports which type converters it needs, and these are checked when the
    // database is built.
    _typeConvertersMap.put(PuzzlePieceDao.class, PuzzlePieceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public PuzzlePieceDao puzzlePieceDao() {
    // The field is volatile and is checked again inside the lock, so at most one DAO object is
    // built per database instance.
    if (_puzzlePieceDao != null) {
      return _puzzlePieceDao;
    } else {
      synchronized(this) {
        if(_puzzlePieceDao == null) {
          _puzzlePieceDao = new PuzzlePieceDao_Impl(this);
        }
        return _puzzlePieceDao;
      }
    }
  }
}
