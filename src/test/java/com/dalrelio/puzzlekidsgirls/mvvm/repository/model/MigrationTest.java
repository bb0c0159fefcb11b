/*
 * Checks the upgrade of the app's Room database from version 1 to version 2. Each test first
 * writes, with plain SQLite, a Room file at version 1 holding only Room's own table. One test also
 * writes the earlier database file with a table of three pieces. Starting the splash screen opens
 * the database, and the test reads the piece list through the piece view model. It expects the old
 * pieces copied field by field, or an empty list when there is no earlier file, and version 2
 * afterward.
 */
package com.dalrelio.puzzlekidsgirls.mvvm.repository.model;

import static com.dalrelio.puzzlekidsgirls.AppTestSupport.app;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.await;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.newProcess;
import static com.dalrelio.puzzlekidsgirls.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.dalrelio.puzzlekidsgirls.SplashActivity;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.entity.PuzzlePiece;
import com.dalrelio.puzzlekidsgirls.mvvm.repository.model.olddb.MigrationManager;
import com.dalrelio.puzzlekidsgirls.mvvm.viewmodel.PuzzlePieceViewModel;
import com.dalrelio.puzzlekidsgirls.mvvm.viewmodel.PuzzlePieceViewModelFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Upgrade of the app's version-1 database, with the pieces of the earlier database file.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrationTest {

    /** A new process has no database open yet. */
    @Rule
    public final TestRule process = newProcess();

    @Test
    public void versionOneDatabaseOpensAsVersionTwoWithTheOldPieces() throws Exception {
        versionOneDatabase();
        SQLiteDatabase old = open(MigrationManager.OLD_DB_NAME);
        // The earlier schema's columns. Each row's values fill them in this order.
        old.execSQL("CREATE TABLE " + MigrationManager.OLD_TABLE_NAME + " (id INTEGER PRIMARY KEY, level INTEGER,"
                + " width INTEGER, height INTEGER, x_coord INTEGER, y_coord INTEGER, last_left_margin INTEGER,"
                + " last_top_margin INTEGER, group_num INTEGER, can_move INTEGER, local_id INTEGER)");
        // Each row gives id, level, group and can_move, and its local_id repeats the id. Size,
        // coordinates and margins are the same fixed values for every row.
        for (Object[] row : new Object[][]{{1, 3, 1, 0}, {2, 3, 1, 1}, {3, 7, 3, 1}}) {
            old.execSQL("INSERT INTO " + MigrationManager.OLD_TABLE_NAME
                    + " VALUES (?, ?, 110, 121, 12, 13, 14, 15, ?, ?, ?)", new Object[]{row[0], row[1], row[2], row[3], row[0]});
        }
        old.close();

        List<String> pieces = new ArrayList<>();
        for (PuzzlePiece p : piecesSeenAtStart(3)) {
            // Each piece becomes one string (key:level, size, coordinates, margins, group, local
            // id, can move), so a single comparison checks every field of every row.
            pieces.add(String.format("%d:%d %dx%d %d,%d %d,%d g%d p%d %b", p.getKeyId(), p.getPieceLevel(),
                    p.getPieceWidth(), p.getPieceHeight(), p.getxCoord(), p.getyCoord(), p.getLastLeftMargin(),
                    p.getLastTopMargin(), p.getGroupId(), p.getLocalId(), p.isCanMove()));
        }
        // can_move 0 reads back as false and 1 as true.
        assertEquals("[1:3 110x121 12,13 14,15 g1 p1 false, 2:3 110x121 12,13 14,15 g1 p2 true, "
                + "3:7 110x121 12,13 14,15 g3 p3 true]", pieces.toString());
        assertEquals(2, PuzzleRoomDatabase.getDatabase(app()).getOpenHelper().getReadableDatabase().getVersion());
    }

    @Test
    public void versionOneDatabaseWithoutEarlierFileOpensEmpty() throws Exception {
        versionOneDatabase();
        // Waits for a loaded list with no pieces, not for a missing one.
        assertTrue(piecesSeenAtStart(0).isEmpty());
        assertEquals(2, PuzzleRoomDatabase.getDatabase(app()).getOpenHelper().getReadableDatabase().getVersion());
    }

    /** The app's Room file as version 1 left it: Room's own table, no piece table yet. */
    private void versionOneDatabase() {
        SQLiteDatabase db = open("puzzlePiecesManagerKidsGirls");
        db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)");
        db.execSQL("INSERT INTO room_master_table (id, identity_hash) VALUES (42, ?)", new Object[]{"v1"});
        db.setVersion(1);
        db.close();
    }

    private SQLiteDatabase open(String name) {
        File file = app().getDatabasePath(name);
        // A new process may not have the databases folder yet.
        file.getParentFile().mkdirs();
        return SQLiteDatabase.openOrCreateDatabase(file, null);
    }

    /** Starts the app's first screen and waits for its piece list, as its view model sees it. */
    private List<PuzzlePiece> piecesSeenAtStart(int count) throws Exception {
        SplashActivity splash = start(SplashActivity.class, null).get();
        LiveData<List<PuzzlePiece>> pieces = ViewModelProviders.of(splash, new PuzzlePieceViewModelFactory(app()))
                .get(PuzzlePieceViewModel.class).getPuzzlePieceItems();
        // A LiveData from Room runs its query only while it has an active observer, so this empty
        // observer makes it load.
        pieces.observe(splash, list -> { });
        // Returns only once the list holds the expected count, after the migration has run.
        await(() -> pieces.getValue() != null && pieces.getValue().size() == count);
        return pieces.getValue();
    }
}
