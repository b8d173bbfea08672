/*
 * CHECKS THE ADD SCORE AND EDIT SCORE SCREENS END TO END: PICKER RANGES AND DEFAULTS, THE DATE
 * PICKER, THE COMMENT DIALOG, SAVING AND DELETING. AFTER EACH ACTION THE SELECTED GAME IS RELOADED
 * THROUGH Ui.saved. ITS SCORES ARE EXPECTED IN DATE ORDER, OLDEST FIRST, WITH PLAYED, WON AND
 * TOTAL COUNTS RECOMPUTED. TABLE ROWS ARE PRESSED BY POSITION, SO EACH ROW INDEX DEPENDS ON THAT
 * DATE ORDER.
 */
package com.example.sonczyapps.scoretrack.activities;

import android.app.Activity;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.example.sonczyapps.scoretrack.R;
import com.example.sonczyapps.scoretrack.mygames.MyGames;
import com.example.sonczyapps.scoretrack.mygames.SingleGame;
import com.example.sonczyapps.scoretrack.mygames.SingleScore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivitiesTest {

    static void comment(Activity activity, String text) {
        // THE COMMENT DIALOG'S CUSTOM VIEW MUST BE AN EditText. THE TEXT IS SET THERE, AND THEN
        // THE POSITIVE BUTTON IS PRESSED.
        Ui.click(activity, "Comment");
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(text);
        Ui.yes();
    }

    static void assertScore(SingleScore score, String date, int p1, int p2, String comment) {
        // THE DATE IS COMPARED AS TEXT IN yyyy-MM-dd FORM, SO THE TIME OF DAY PLAYS NO PART.
        assertEquals(date, score.get_dateFormatted());
        assertEquals(p1, score.getP1_Score());
        assertEquals(p2, score.getP2_Score());
        assertEquals(comment, score.getComment());
    }

    static void assertStats(SingleGame game, int played, int p1Won, int p2Won, int p1Total, int p2Total) {
        assertEquals(played, game.getGamesPlayed());
        assertEquals(p1Won, game.getP1_gamesWon());
        assertEquals(p2Won, game.getP2_gamesWon());
        assertEquals(p1Total, game.getP1_totalScore());
        assertEquals(p2Total, game.getP2_totalScore());
    }

    @Test
    public void addScoreToSelectedGame() {
        Ui.newGame("Chess", "Ann", Ui.RED, "Bob", Ui.BLUE, 10).addScore(Ui.score(2024, 1, 10, 5, 3, ""));
        MainActivity main = Ui.launch();
        Ui.click(main, "Add score");
        AddScoreActivity activity = Ui.started(main, AddScoreActivity.class);

        // BOTH PICKERS ARE EXPECTED TO RUN FROM 0 UP TO THE GAME'S SCORE LIMIT OF 10.
        NumberPicker p1 = (NumberPicker) activity.findViewById(R.id.add_score_npPlayer1);
        NumberPicker p2 = (NumberPicker) activity.findViewById(R.id.add_score_npPlayer2);
        assertEquals(0, p1.getMinValue());
        assertEquals(10, p1.getMaxValue());
        assertEquals(10, p2.getMaxValue());
        DatePicker date = (DatePicker) activity.findViewById(R.id.add_score_datePicker);
        // DATE PICKER MONTHS START AT 0, SO 5 IS JUNE. STARTING AWAY FROM TODAY MAKES THE RESET BY
        // THE TODAY BUTTON VISIBLE.
        date.updateDate(2020, 5, 5);
        Ui.click(activity, "Today");
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), date.getYear());
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), date.getDayOfMonth());
        // MONTH 0 IS JANUARY, SO THE NEW SCORE IS DATED 2024-01-08.
        date.updateDate(2024, 0, 8);
        p1.setValue(2);
        p2.setValue(9);
        comment(activity, "close one");
        Ui.click(activity, "Done");

        SingleGame chess = Ui.saved().getSelectedGame();
        // THE 8TH SORTS BEFORE THE SEEDED 10TH. EACH PLAYER HAS ONE WIN (5-3, 2-9), WITH TOTALS
        // 5+2 = 7 AND 3+9 = 12.
        assertScore(chess.getAllScores().get(0), "2024-01-08", 2, 9, "close one");
        assertScore(chess.getAllScores().get(1), "2024-01-10", 5, 3, "");
        assertStats(chess, 2, 1, 1, 7, 12);
    }

    /**
     * SEEDS CHESS AS THE SELECTED GAME WITH "first" ON THE 10TH (5-3) AND "second" ON THE 12TH
     * (2-6).
     */
    static void chessWithTwoScores() {
        MyGames chess = Ui.newGame("Chess", "Ann", Ui.RED, "Bob", Ui.BLUE, 10);
        chess.addScore(Ui.score(2024, 1, 10, 5, 3, "first"));
        chess.addScore(Ui.score(2024, 1, 12, 2, 6, "second"));
    }

    @Test
    public void editScoreReplacesIt() {
        chessWithTwoScores();

        // ROW 1 IS THE LATER SCORE, THE 12TH, SO THE PICKERS OPEN AT 2 AND 6.
        EditScoreActivity activity = Ui.longPress(R.id.main_lv_scoresTable, 1, EditScoreActivity.class);
        NumberPicker p1 = (NumberPicker) activity.findViewById(R.id.edit_score_npPlayer1);
        assertEquals(2, p1.getValue());
        assertEquals(10, p1.getMaxValue());
        assertEquals(6, ((NumberPicker) activity.findViewById(R.id.edit_score_npPlayer2)).getValue());
        DatePicker date = (DatePicker) activity.findViewById(R.id.edit_score_datePicker);
        assertEquals(12, date.getDayOfMonth());
        p1.setValue(8);
        // THE EDITED SCORE BECOMES 8-6 ON THE 9TH AND MOVES AHEAD OF THE 10TH. BOTH GAMES ARE NOW
        // ANN'S: 2 WINS, TOTALS 8+5 = 13 AND 6+3 = 9.
        date.updateDate(2024, 0, 9);
        Ui.click(activity, "Save");
        Ui.yes();

        SingleGame game = Ui.saved().getSelectedGame();
        assertScore(game.getAllScores().get(0), "2024-01-09", 8, 6, "second");
        assertScore(game.getAllScores().get(1), "2024-01-10", 5, 3, "first");
        assertStats(game, 2, 2, 0, 13, 9);

        // AFTER THE RE-SORT, ROW 1 IS THE 10TH SCORE. ONLY ITS COMMENT CHANGES, AND ITS DATE AND
        // POINTS ARE KEPT.
        activity = Ui.longPress(R.id.main_lv_scoresTable, 1, EditScoreActivity.class);
        comment(activity, "edited");
        Ui.click(activity, "Save");
        Ui.yes();
        assertScore(Ui.saved().getSelectedGame().getAllScores().get(1), "2024-01-10", 5, 3, "edited");
    }

    @Test
    public void deleteScoreRemovesIt() {
        chessWithTwoScores();

        // ROW 0 IS THE 10TH. DELETING IT LEAVES THE 12TH ALONE, AND THE STATS DROP TO ONE GAME
        // THAT BOB WON 2-6.
        EditScoreActivity activity = Ui.longPress(R.id.main_lv_scoresTable, 0, EditScoreActivity.class);
        Ui.click(activity, "Delete");
        Ui.yes();

        SingleGame game = Ui.saved().getSelectedGame();
        assertEquals(1, game.getAllScores().size());
        assertScore(game.getAllScores().get(0), "2024-01-12", 2, 6, "second");
        assertStats(game, 1, 0, 1, 2, 6);
    }
}
