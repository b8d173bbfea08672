/*
 * GIVES THE ACTIVITY TESTS ONE WAY TO SEED DATA AND ACT ON SCREENS. THE GAME HELPERS WRITE
 * STRAIGHT TO MyGames STORAGE, AND launch STARTS MainActivity FROM THE MANIFEST'S LAUNCHER INTENT.
 * longPress CHAINS launch, THE LIST'S LONG-CLICK LISTENER AND started TO OPEN THE NEXT SCREEN WITH
 * THE INTENT MainActivity SENT. click AND answer IDLE THE MAIN LOOPER AFTERWARDS, SO POSTED WORK
 * HAS RUN BEFORE THE NEXT ASSERTION.
 */
package com.example.sonczyapps.scoretrack.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sonczyapps.scoretrack.R;
import com.example.sonczyapps.scoretrack.mygames.MyGames;
import com.example.sonczyapps.scoretrack.mygames.SingleScore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// WHAT THE TESTS DO AS A USER: THE APP STARTED, BUTTONS FOUND BY THEIR TEXT, DIALOGS ANSWERED
final class Ui {

    /**
     * OPAQUE ARGB VALUES WITH ALPHA FF, SO THEY CAN BE COMPARED DIRECTLY WITH getCurrentTextColor
     * AND WITH CHART COLOUR LISTS.
     */
    static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF, GREEN = 0xFF00FF00, GREY = 0xFF888888;

    // STARTS THE APP AS THE LAUNCHER DOES
    static MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // FAILS IF THE MANIFEST'S LAUNCHER ENTRY STOPS POINTING AT MainActivity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup DRIVES THE ACTIVITY THROUGH CREATE, START AND RESUME UNTIL IT IS VISIBLE, SO ITS
        // VIEWS AND FIRST DIALOGS EXIST.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /**
     * OPENS THE DRAWER WITHOUT ANIMATION, SO ITS ITEMS CAN BE FOUND AND CLICKED AT ONCE.
     */
    static void openDrawer(MainActivity main) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.LEFT, false);
    }

    // THE ACTIVITY THAT 'from' STARTED, STARTED WITH ITS INTENT
    static <T extends Activity> T started(Activity from, Class<T> opened) {
        // TAKES THE NEXT QUEUED START REQUEST AND REMOVES IT FROM THE QUEUE, SO EACH STARTED
        // ACTIVITY CAN BE CLAIMED ONLY ONCE.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(opened.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(opened, intent).setup().get();
    }

    static <T extends Activity> T longPress(int listId, int row, Class<T> opened) {
        MainActivity main = launch();
        ListView list = (ListView) main.findViewById(listId);
        // CALLS THE LISTENER DIRECTLY WITH A NULL VIEW AND THE ROW AS BOTH POSITION AND ID.
        list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
        return started(main, opened);
    }

    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT MATCHES VIEWS WHOSE TEXT CONTAINS THE STRING, IGNORING CASE. THE
        // FIRST MATCH IS CLICKED, AND NO MATCH THROWS IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void yes() {
        answer(AlertDialog.BUTTON_POSITIVE);
    }

    // A GAME MADE AND SAVED AS NewGameActivity DOES; IT IS THE SELECTED GAME
    static MyGames newGame(String name, String p1, int p1Color, String p2, int p2Color, int limit) {
        MyGames myGames = saved();
        myGames.CreateNewGame(name, p1, p1Color, p2, p2Color, limit);
        myGames.save_gameList();
        return myGames;
    }

    static SingleScore score(int year, int month, int day, int p1, int p2, String comment) {
        Calendar date = Calendar.getInstance();
        // Calendar MONTHS START AT 0, SO THE CALLER'S 1 BECOMES JANUARY. THE TIME IS SET TO NOON.
        date.set(year, month - 1, day, 12, 0, 0);
        return new SingleScore(date, p1, p2, comment);
    }

    static MyGames saved() {
        // RETURNS A NEW MyGames ON THE APPLICATION CONTEXT FOR EACH CALL, INSTEAD OF REUSING AN
        // EARLIER INSTANCE.
        return new MyGames(RuntimeEnvironment.getApplication());
    }
}
