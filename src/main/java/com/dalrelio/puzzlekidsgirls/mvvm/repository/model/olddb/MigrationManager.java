package com.dalrelio.puzzlekidsgirls.mvvm.repository.model.olddb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;

import java.io.File;
import java.util.ArrayList;

/**
 * Reads the pieces kept by the app's earlier database, a plain SQLite file of its own in the app's
 * database folder, so the 1-to-2 migration can copy them into the Room table.
 */
public class MigrationManager {

    /**
     * File and table of the earlier database. Its columns carry the same names as the Room table.
     */
    public static final String OLD_DB_NAME = "puzzlePieces.db";
    public static final String OLD_TABLE_NAME = "puzzlePieces";

    /**
     * Returns an empty list when the old file does not exist. The old file is only read, never
     * changed.
     */
    public ArrayList<PuzzlePiece> getPiecesFromOldTables(Context context) {
        ArrayList<PuzzlePiece> pieces = new ArrayList<>();

        File file = context.getDatabasePath(OLD_DB_NAME);
        if (!file.exists()) return pieces;

        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + OLD_TABLE_NAME, null)) {
            while (cursor.moveToNext()) {
                PuzzlePiece piece = new PuzzlePiece();
                piece.setKeyId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                piece.setPieceLevel(cursor.getInt(cursor.getColumnIndexOrThrow("level")));
                piece.pieceWidth = cursor.getInt(cursor.getColumnIndexOrThrow("width"));
                piece.pieceHeight = cursor.getInt(cursor.getColumnIndexOrThrow("height"));
                piece.xCoord = cursor.getInt(cursor.getColumnIndexOrThrow("x_coord"));
                piece.yCoord = cursor.getInt(cursor.getColumnIndexOrThrow("y_coord"));
                piece.lastLeftMargin = cursor.getInt(cursor.getColumnIndexOrThrow("last_left_margin"));
                piece.lastTopMargin = cursor.getInt(cursor.getColumnIndexOrThrow("last_top_margin"));
                piece.canMove = cursor.getInt(cursor.getColumnIndexOrThrow("can_move")) != 0;
                piece.setGroupId(cursor.getLong(cursor.getColumnIndexOrThrow("group_num")));
                piece.localId = cursor.getInt(cursor.getColumnIndexOrThrow("local_id"));
                pieces.add(piece);
            }
        } finally {
            db.close();
        }
        return pieces;
    }
}
