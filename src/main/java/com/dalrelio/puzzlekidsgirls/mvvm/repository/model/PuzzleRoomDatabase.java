/*
 * Opens one shared Room database of PuzzlePiece rows at schema version 2. When upgrading from
 * version 1, it creates the new table and then copies pieces from the old tables on a background
 * thread. getDatabase builds the instance once, with the migration and an open callback that logs.
 * Every later call returns that same object.
 */
package com.dalrelio.puzzlekidsgirls.mvvm.repository.model;

import android.content.Context;
import android.util.Log;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.dao.PuzzlePieceDao;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.olddb.MigrationManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Room database holding the PuzzlePiece table
@Database(entities = {PuzzlePiece.class}, version = 2, exportSchema = false)
public abstract class PuzzleRoomDatabase extends RoomDatabase {

    private static final String TAG = "PuzzleRoomDatabase";
    public abstract PuzzlePieceDao puzzlePieceDao();

    private static PuzzleRoomDatabase INSTANCE;

    // A fixed pool of four threads; within this class it only runs the copy started by the
    // migration.
    private static final int NUMBER_OF_THREADS = 4;
    private static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    private static RoomDatabase.Callback sRoomDatabaseCallback =
            new RoomDatabase.Callback() {

                @Override
                public void onOpen(SupportSQLiteDatabase db) {
                    super.onOpen(db);
                    Log.i(TAG, "onOpen db");
                }
            };

    public static PuzzleRoomDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            // The second null test inside the lock stops two threads that both saw null from
            // building two databases.
            synchronized (PuzzleRoomDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is used so the long-lived singleton does not hold on
                    // to an Activity passed in as context.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            PuzzleRoomDatabase.class, "puzzlePiecesManagerKidsGirls")
                            .addMigrations(getMigration(context))
                            .addCallback(sRoomDatabaseCallback)
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    private static androidx.room.migration.Migration getMigration(final Context context) {
        // Runs when Room opens a version 1 database file; the table must exist once migrate
        // returns, because Room validates the schema next.
        return new androidx.room.migration.Migration(1, 2) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {

                Log.i(TAG, "onUpgrade MIGRATION_1_2");

                database.execSQL("CREATE TABLE IF NOT EXISTS `puzzlePiecesKidsGirls` " +
                        "(`id` INTEGER NOT NULL, " +
                        "`level` INTEGER NOT NULL, " +
                        "`width` INTEGER NOT NULL, " +
                        "`height` INTEGER NOT NULL, " +
                        "`x_coord` INTEGER NOT NULL, " +
                        "`y_coord` INTEGER NOT NULL, " +
                        "`last_left_margin` INTEGER NOT NULL, " +
                        "`last_top_margin` INTEGER NOT NULL, " +
                        "`group_num` INTEGER NOT NULL, " +
                        "`can_move` INTEGER NOT NULL, " +
                        "`local_id` INTEGER NOT NULL," +
                        " PRIMARY KEY(`id`))");

                // The copy runs after migrate returns, on the executor, and reaches the DAO
                // through INSTANCE rather than through the handle passed to migrate.
                databaseWriteExecutor.execute(() -> {
                    // Copy the pieces from the old tables in the background.
                    PuzzlePieceDao dao = INSTANCE.puzzlePieceDao();

                    MigrationManager migrationManager = new MigrationManager();
                    dao.addAllPuzzlePieces(migrationManager.getPiecesFromOldTables(context));
                });
            }
        };
    }
}
