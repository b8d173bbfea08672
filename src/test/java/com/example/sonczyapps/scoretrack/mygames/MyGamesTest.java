/*
 * CHECKS THE GAME MODEL DIRECTLY, WITHOUT SCREENS. ONE TEST COVERS HOW MyGames TREATS A DATA FILE
 * WHOSE LIST HOLDS AN UNEXPECTED CLASS. THE OTHER COVERS HOW SingleGame COUNTS A DRAW AND UNDOES A
 * DELETED SCORE.
 */
package com.example.sonczyapps.scoretrack.mygames;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyGamesTest {

    @Test
    public void dataFileWithOtherClassesLoadsEmpty() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MyGames myGames = new MyGames(context);
        myGames.CreateNewGame("Chess", "Ann", 1, "Bob", 2, 10);
        myGames.save_gameList();
        // A NORMAL SAVE AND A RELOAD THROUGH A SECOND INSTANCE YIELD THE ONE GAME, WHICH SHOWS THE
        // FILE IS READ BACK.
        assertEquals(1, new MyGames(context).load_gameList().size());

        ArrayList<Object> foreign = new ArrayList<>();
        foreign.add(new SingleGame("Chess", "Ann", 1, "Bob", 2, 10));
        foreign.add(new Date());
        // OVERWRITES THE DATA FILE WITH A LIST THAT MIXES A SingleGame WITH A Date.
        File file = new File(context.getExternalFilesDir(null), "ScoreTrackData.db");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(foreign);
        }

        // SUCH A FILE IS EXPECTED TO LOAD AS AN EMPTY LIST RATHER THAN THROW.
        assertEquals(0, new MyGames(context).load_gameList().size());
        assertTrue(new File(file.getPath() + ".bak").exists());          // kept, not overwritten by the next save
    }

    @Test
    public void drawCountsPointsButNoWin() {
        // ANN WINS 3-1, AND 4-4 IS A DRAW. WINS ARE 1 AND 0, WHILE TOTALS 3+4 = 7 AND 1+4 = 5
        // INCLUDE THE DRAW.
        SingleGame game = new SingleGame("Chess", "Ann", 1, "Bob", 2, 10);
        SingleScore win = new SingleScore(Calendar.getInstance(), 3, 1, "");
        SingleScore draw = new SingleScore(Calendar.getInstance(), 4, 4, "");
        game.AddNewScore(win);
        game.AddNewScore(draw);
        assertEquals(1, game.getP1_gamesWon());
        assertEquals(0, game.getP2_gamesWon());
        assertEquals(7, game.getP1_totalScore());
        assertEquals(5, game.getP2_totalScore());

        // REMOVING THE DRAW SUBTRACTS ITS POINTS AND ONE GAME PLAYED, AND LEAVES THE WIN COUNTS
        // UNCHANGED.
        game.DeleteScore(draw);
        assertEquals(1, game.getGamesPlayed());
        assertEquals(1, game.getP1_gamesWon());
        assertEquals(0, game.getP2_gamesWon());
        assertEquals(3, game.getP1_totalScore());
        assertEquals(1, game.getP2_totalScore());
    }
}
