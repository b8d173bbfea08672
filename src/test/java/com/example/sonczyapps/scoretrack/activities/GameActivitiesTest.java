/*
 * DRIVES THE NEW GAME AND EDIT GAME SCREENS LIKE A USER AND CHECKS WHAT ENDS UP IN SAVED STORAGE
 * AND IN THE "GAME_INDEX" PREFERENCE. EACH TEST SEEDS GAMES WITH Ui.newGame AND LAUNCHES
 * MainActivity. IT REACHES THE SCREEN UNDER TEST THROUGH THE DRAWER OR A LONG PRESS ON THE GAME
 * LIST, THEN TYPES INTO FIELDS, TOUCHES THE COLOUR DIALOG AND ANSWERS CONFIRM DIALOGS. IT THEN
 * READS THE GAMES BACK THROUGH A FRESH MyGames FROM Ui.saved, SO ONLY PERSISTED CHANGES COUNT.
 */
package com.example.sonczyapps.scoretrack.activities;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.example.sonczyapps.scoretrack.R;
import com.example.sonczyapps.scoretrack.mygames.SingleGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class GameActivitiesTest {

    /**
     * THE CAST FAILS WITH ClassCastException IF THE ID NAMES A VIEW THAT IS NOT AN EditText.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String typed(Activity activity, int id) {
        // TURNS THE EDITABLE TEXT INTO A PLAIN String SO IT CAN BE COMPARED WITH assertEquals.
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    // TOUCHES A VIEW OF THE OPEN COLOUR DIALOG AT (x, y) AS PARTS OF ITS SIZE
    static void touch(int viewId, float x, float y) {
        // LOOKS THE VIEW UP IN THE MOST RECENTLY SHOWN ALERT DIALOG, SO THE COLOUR DIALOG MUST
        // ALREADY BE OPEN WHEN THIS IS CALLED.
        View view = ShadowAlertDialog.getLatestAlertDialog().findViewById(viewId);
        long now = SystemClock.uptimeMillis();
        // SENDS ONLY A DOWN EVENT AND SCALES x AND y BY THE MEASURED SIZE: ON A VIEW 300 PIXELS
        // HIGH, y = 1/3 TOUCHES ROW 100, AND x = 1 TOUCHES THE RIGHT EDGE.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                x * view.getMeasuredWidth(), y * view.getMeasuredHeight(), 0));
    }

    static int gameIndex() {
        // THE DEFAULT OF -2 KEEPS "NEVER WRITTEN" APART FROM THE -1 THAT THE DELETE TEST EXPECTS
        // ONCE NO GAME IS LEFT.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("GAME_INDEX", -2);
    }

    @Test
    public void newGameIsSavedAndSelected() {
        // CHESS IS STORED FIRST AT INDEX 0, SO THE GAME CREATED THROUGH THE SCREEN SHOULD LAND AT
        // INDEX 1.
        Ui.newGame("Chess", "Ann", Ui.RED, "Bob", Ui.BLUE, 10);
        MainActivity main = Ui.launch();
        Ui.openDrawer(main);
        Ui.click(main, "New game");
        NewGameActivity activity = Ui.started(main, NewGameActivity.class);
        type(activity, R.id.new_game_et_GameName, "Darts");
        type(activity, R.id.new_game_et_p1Name, "Cid");
        type(activity, R.id.new_game_et_p2Name, "Dan");
        Ui.click(activity, "Done");                                      // no score limit yet
        // WITH NO SCORE LIMIT TYPED, DONE MUST LEAVE THE SCREEN OPEN. FILLING THE LIMIT NEXT LETS
        // THE SECOND DONE SAVE.
        assertFalse(activity.isFinishing());
        type(activity, R.id.new_game_et_MaxScore, "21");

        Ui.click(activity, "Player 1 colour");
        touch(yuku.ambilwarna.R.id.ambilwarna_viewSatBri, 1, 0);      // full saturation and value, hue 0
        Ui.yes();
        Ui.click(activity, "Player 2 colour");
        touch(yuku.ambilwarna.R.id.ambilwarna_viewHue, 0, 1 / 3f);    // hue 240
        touch(yuku.ambilwarna.R.id.ambilwarna_viewSatBri, 1, 0);
        Ui.yes();
        Ui.click(activity, "Done");

        // AFTER DONE THE NEW GAME IS EXPECTED TO BE SELECTED AT INDEX 1, WHILE CHESS KEEPS INDEX
        // 0.
        assertEquals(1, gameIndex());
        SingleGame darts = Ui.saved().getSelectedGame();
        assertEquals("Darts", darts.getGameName());
        assertEquals("Cid", darts.getP1_Name());
        assertEquals(Ui.RED, darts.getP1_Color());
        assertEquals("Dan", darts.getP2_Name());
        assertEquals(Ui.BLUE, darts.getP2_Color());
        assertEquals(21, darts.getScoreLimit());
        assertEquals("Chess", Ui.saved().getGame(0).getGameName());
    }

    @Test
    public void editSavesIntoTheLongPressedGame() {
        Ui.newGame("Chess", "Ann", Ui.RED, "Bob", Ui.BLUE, 10);
        Ui.newGame("Darts", "Cid", Ui.GREEN, "Dan", Ui.GREY, 21);     // the selected game

        // DARTS WAS ADDED LAST AND IS SELECTED, SO LONG PRESSING ROW 0 CHECKS THAT THE EDITOR
        // OPENS THE PRESSED GAME AND NOT THE SELECTED ONE.
        EditGameActivity activity = Ui.longPress(R.id.main_lv_GameList, 0, EditGameActivity.class);
        assertEquals("Chess", typed(activity, R.id.edit_game_et_GameName));
        assertEquals("Ann", typed(activity, R.id.edit_game_et_p1Name));
        // THE SECOND PLAYER'S COLOUR IS SHOWN AS THE TEXT COLOUR OF THEIR NAME FIELD.
        assertEquals(Ui.BLUE, ((EditText) activity.findViewById(R.id.edit_game_et_p2Name)).getCurrentTextColor());
        assertEquals("10", typed(activity, R.id.edit_game_et_MaxScore));
        type(activity, R.id.edit_game_et_GameName, "Go");
        type(activity, R.id.edit_game_et_p2Name, "Eve");
        type(activity, R.id.edit_game_et_MaxScore, "");
        Ui.click(activity, "Save");
        Ui.yes();
        // A CLEARED LIMIT, EVEN WHEN CONFIRMED, MUST KEEP THE EDITOR OPEN WITHOUT SAVING.
        assertFalse(activity.isFinishing());
        type(activity, R.id.edit_game_et_MaxScore, "15");
        Ui.click(activity, "Save");
        Ui.yes();

        List<SingleGame> games = Ui.saved().load_gameList();
        assertEquals("Go", games.get(0).getGameName());
        assertEquals("Ann", games.get(0).getP1_Name());
        assertEquals(Ui.RED, games.get(0).getP1_Color());
        assertEquals("Eve", games.get(0).getP2_Name());
        assertEquals(15, games.get(0).getScoreLimit());
        assertEquals("Darts", games.get(1).getGameName());
        assertEquals("Cid", games.get(1).getP1_Name());
        // EDITING A GAME THAT IS NOT SELECTED MUST NOT MOVE THE SELECTION, WHICH STAYS ON DARTS AT
        // 1.
        assertEquals(1, gameIndex());

        activity = Ui.longPress(R.id.main_lv_GameList, 1, EditGameActivity.class);
        type(activity, R.id.edit_game_et_GameName, "Pool");
        Ui.click(activity, "Save");
        // A NEGATIVE ANSWER TO THE SAVE PROMPT DISCARDS THE RENAME, SO THE STORED NAME STAYS
        // "Darts".
        Ui.answer(Dialog.BUTTON_NEGATIVE);
        assertEquals("Darts", Ui.saved().getGame(1).getGameName());
    }

    @Test
    public void deleteRemovesTheGameAndMovesTheSelection() {
        Ui.newGame("Chess", "Ann", Ui.RED, "Bob", Ui.BLUE, 10);
        Ui.newGame("Darts", "Cid", Ui.GREEN, "Dan", Ui.GREY, 21);

        // DELETING THE SELECTED LAST GAME AT INDEX 1 IS EXPECTED TO MOVE THE SELECTION TO 0.
        // DELETING THE ONLY REMAINING GAME THEN LEAVES -1.
        EditGameActivity activity = Ui.longPress(R.id.main_lv_GameList, 1, EditGameActivity.class);
        Ui.click(activity, "Delete");
        Ui.yes();
        assertEquals(1, Ui.saved().load_gameList().size());
        assertEquals(0, gameIndex());

        activity = Ui.longPress(R.id.main_lv_GameList, 0, EditGameActivity.class);
        Ui.click(activity, "Delete");
        Ui.yes();
        assertEquals(0, Ui.saved().load_gameList().size());
        assertEquals(-1, gameIndex());
    }
}
