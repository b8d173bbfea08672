/*
 * LAUNCHES MainActivity OVER GAMES SEEDED THROUGH Ui AND CHECKS WHAT THE MAIN SCREEN SHOWS: THE
 * EMPTY-LIST PROMPT, GAME SELECTION, THE SCORE TABLE, THE CHARTS, SHARING AND HELP. THE CHART
 * CHECKS READ BACK THE DATA SETS, COLOURS AND FORMATTERS THAT THE ACTIVITY GAVE EACH CHART, NOT
 * DRAWN PIXELS. THE SEEDED SCORES ARE CHOSEN SO THAT EVERY EXPECTED NUMBER CAN BE TRACED BY HAND.
 */
package com.example.sonczyapps.scoretrack.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sonczyapps.scoretrack.R;
import com.example.sonczyapps.scoretrack.mygames.MyGames;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithEmptyGameList() {
        MainActivity activity = Ui.launch();

        // WITH NO GAMES STORED, ADD SCORE IS DISABLED, A DIALOG ASKS FOR A GAME AND THE LEFT
        // DRAWER STARTS OPEN.
        assertFalse(activity.findViewById(R.id.btn_AddScore).isEnabled());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Your Game List is empty.\nAdd a game."));
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void tapOnAGameSelectsIt() {
        // CHESS HOLDS ONE SCORE AND DARTS HOLDS TWO. DARTS IS CREATED LAST, SO IT IS THE GAME
        // SELECTED AT LAUNCH.
        Ui.newGame("Chess", "Ann", Ui.RED, "Bob", Ui.BLUE, 10).addScore(Ui.score(2024, 1, 10, 5, 3, ""));
        MyGames darts = Ui.newGame("Darts", "Cid", Ui.GREEN, "Dan", Ui.GREY, 20);
        darts.addScore(Ui.score(2024, 2, 1, 20, 11, ""));
        darts.addScore(Ui.score(2024, 2, 2, 7, 9, ""));
        MainActivity activity = Ui.launch();
        assertTrue(activity.findViewById(R.id.btn_AddScore).isEnabled());
        ListView games = (ListView) activity.findViewById(R.id.main_lv_GameList);
        ListView table = (ListView) activity.findViewById(R.id.main_lv_scoresTable);

        // performItemClick TAKES A POSITION AND AN ID; ROW 0 SELECTS CHESS, AND THE TABLE SHRINKS
        // TO ITS SINGLE SCORE.
        games.performItemClick(null, 0, 0);
        assertEquals("Chess", Ui.text(activity.findViewById(R.id.main_rl_screencapture), R.id.main_tv_GameName));
        assertEquals(1, table.getAdapter().getCount());

        games.performItemClick(null, 1, 1);
        // THE CHOICE IS PERSISTED IN "GAME_INDEX". HERE THE DEFAULT OF -1 MATTERS ONLY IF NOTHING
        // WAS WRITTEN.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("GAME_INDEX", -1));
        assertEquals("Darts", Ui.text(activity.findViewById(R.id.main_rl_screencapture), R.id.main_tv_GameName));
        TextView p1 = (TextView) activity.findViewById(R.id.main_tv_Player1);
        TextView p2 = (TextView) activity.findViewById(R.id.main_tv_Player2);
        assertEquals("Cid", p1.getText().toString());
        assertEquals(Ui.GREEN, p1.getCurrentTextColor());
        assertEquals("Dan", p2.getText().toString());
        assertEquals(Ui.GREY, p2.getCurrentTextColor());
        assertEquals(2, table.getAdapter().getCount());
        // THE TABLE LISTS SCORES BY DATE, OLDEST FIRST. ROW 0 IS THEREFORE THE 1 FEBRUARY SCORE OF
        // 20 TO 11.
        assertEquals("20", Ui.text(table.getAdapter().getView(0, null, table), R.id.tv_P1Score));
    }

    @Test
    public void showsStatisticsOfSelectedGame() {
        MyGames chess = Ui.newGame("Chess", "Ann", Ui.RED, "Bob", Ui.BLUE, 10);
        chess.addScore(Ui.score(2024, 1, 10, 5, 3, ""));
        chess.addScore(Ui.score(2024, 1, 12, 2, 6, ""));
        chess.addScore(Ui.score(2024, 1, 11, 4, 4, "draw"));
        MainActivity activity = Ui.launch();

        IBarDataSet won = ((BarChart) activity.findViewById(R.id.totGames_BarChart)).getData().getDataSets().get(0);
        // THE STACKED "GAMES WON" BAR HOLDS {ANN, BOB}: ANN WINS 5-3, BOB WINS 2-6, AND THE 4-4
        // DRAW COUNTS FOR NEITHER, WHICH GIVES {1, 1}.
        assertArrayEquals(new float[]{1, 1}, won.getEntries().get(0).getYVals(), 0);
        assertEquals(Arrays.asList(Ui.RED, Ui.BLUE), won.getColors());
        // BAR VALUES ARE EXPECTED TO BE PRINTED AS WHOLE NUMBERS.
        assertEquals("7", won.getValueFormatter().getFormattedValue(7f));
        IBarDataSet points = ((BarChart) activity.findViewById(R.id.totScores_BarChart)).getData().getDataSets().get(0);
        // POINT TOTALS ARE 5+2+4 = 11 FOR ANN AND 3+6+4 = 13 FOR BOB, AND THE DRAW COUNTS FOR
        // BOTH.
        assertArrayEquals(new float[]{11, 13}, points.getEntries().get(0).getYVals(), 0);

        LineChart line = (LineChart) activity.findViewById(R.id.Line_chart);
        List<ILineDataSet> lines = line.getData().getDataSets();
        assertEquals(2, lines.size());
        // THE DATES ARE BUILT WITH THE SAME Ui.score HELPER AS THE STORED SCORES. BOTH SIDES ARE
        // CAST TO FLOAT, WHICH NEAR 1.7e12 MILLISECONDS IS PRECISE ONLY TO ABOUT 131072 MS, SO A
        // DELTA OF 0 COMPARES LIKE WITH LIKE.
        long[] dates = {Ui.score(2024, 1, 10, 0, 0, "").get_date().getTimeInMillis(),
                Ui.score(2024, 1, 11, 0, 0, "").get_date().getTimeInMillis(),
                Ui.score(2024, 1, 12, 0, 0, "").get_date().getTimeInMillis()};
        // THE SCORES WERE ADDED ON THE 10TH, 12TH AND 11TH, BUT THE LINE POINTS ARE EXPECTED IN
        // DATE ORDER: 10TH 5-3, 11TH 4-4, 12TH 2-6.
        float[] p1 = {5, 4, 2}, p2 = {3, 4, 6};
        for (int i = 0; i < 3; i++) {
            Entry e1 = lines.get(0).getEntries().get(i), e2 = lines.get(1).getEntries().get(i);
            assertEquals((float) dates[i], e1.getX(), 0);
            assertEquals(p1[i], e1.getY(), 0);
            assertEquals((float) dates[i], e2.getX(), 0);
            assertEquals(p2[i], e2.getY(), 0);
        }
        assertEquals(Arrays.asList(Ui.RED), lines.get(0).getColors());
        // THE X AXIS SHOWS MILLISECOND VALUES AS yyyy-MM-dd, WHILE THE MARKER CHECKED BELOW USES
        // DOTS.
        assertEquals("2024-01-11", line.getXAxis().getValueFormatter().getFormattedValue((float) dates[1]));
        MarkerView marker = line.getMarkerView();
        // ENTRY 2 OF BOB'S LINE IS THE 12TH. A NULL HIGHLIGHT IS PASSED, SO THE MARKER MUST BUILD
        // ITS TEXT FROM THE ENTRY ALONE.
        marker.refreshContent(lines.get(1).getEntries().get(2), null);
        assertEquals("2024.01.12", Ui.text(marker, R.id.marker_tvDate));

        // for each score 0..6: how often each player made it
        List<IBarDataSet> histogram = ((BarChart) activity.findViewById(R.id.mp_Histogram_chart)).getData().getDataSets();
        // ANN SCORED 5, 4 AND 2, AND BOB SCORED 3, 4 AND 6. SEVEN ENTRIES MEANS SCORES 0 TO 6, THE
        // HIGHEST SCORE MADE, NOT 0 TO THE LIMIT OF 10.
        float[] p1Counts = {0, 0, 1, 0, 1, 1, 0}, p2Counts = {0, 0, 0, 1, 1, 0, 1};
        assertEquals(7, histogram.get(0).getEntries().size());
        for (int i = 0; i <= 6; i++) {
            BarEntry b1 = histogram.get(0).getEntries().get(i), b2 = histogram.get(1).getEntries().get(i);
            // EACH PLAYER'S BAR IS SHIFTED 0.15 TO ONE SIDE OF THE WHOLE SCORE, SO THE TWO BARS
            // STAND SIDE BY SIDE.
            assertEquals(i - 0.15f, b1.getX(), 1e-6);
            assertEquals(p1Counts[i], b1.getY(), 0);
            assertEquals(i + 0.15f, b2.getX(), 1e-6);
            assertEquals(p2Counts[i], b2.getY(), 0);
        }
        assertEquals(Arrays.asList(Ui.BLUE), histogram.get(1).getColors());

        ListView table = (ListView) activity.findViewById(R.id.main_lv_scoresTable);
        // ROW 1 IS THE SECOND SCORE BY DATE, SO IT SHOWS NUMBER "2" AND THE 11TH. EACH SCORE IS
        // COLOURED IN ITS PLAYER'S COLOUR.
        View row = table.getAdapter().getView(1, null, table);
        assertEquals("2", Ui.text(row, R.id.tv_ScoreNumber));
        assertEquals("2024-01-11", Ui.text(row, R.id.tv_ScoreDate));
        assertEquals("4", Ui.text(row, R.id.tv_P1Score));
        assertEquals(Ui.RED, ((TextView) row.findViewById(R.id.tv_P1Score)).getCurrentTextColor());
        assertEquals("4", Ui.text(row, R.id.tv_P2Score));
        assertEquals(Ui.BLUE, ((TextView) row.findViewById(R.id.tv_P2Score)).getCurrentTextColor());
    }

    @Test
    public void shareSendsJpegOfHeader() {
        Ui.newGame("Chess", "Ann", Ui.RED, "Bob", Ui.BLUE, 10);
        MainActivity activity = Ui.launch();
        Ui.openDrawer(activity);

        Ui.click(activity, "Share");

        // SHARING FIRST WRITES THE CAPTURED HEADER AS A NON-EMPTY JPEG IN THE APP'S EXTERNAL FILES
        // DIRECTORY. IT THEN SENDS THAT FILE THROUGH A content: URI FROM THE GIVEN AUTHORITY
        // RATHER THAN A PLAIN FILE PATH.
        File jpeg = new File(activity.getExternalFilesDir(null), "ScoreTrackScreenShot.jpg");
        assertTrue(jpeg.length() > 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.sonczyapps.scoretrack.MainActivity", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/ScoreTrackScreenShot.jpg"));
    }

    @Test
    public void helpMenuOpensHelp() {
        MainActivity activity = Ui.launch();

        // clickMenuItem RETURNS TRUE ONLY IF THE ACTIVITY HANDLED THE HELP ITEM.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.main_menu_help));

        HelpActivity helpActivity = Ui.started(activity, HelpActivity.class);
        ArrayList<View> found = new ArrayList<>();
        // THE HELP SCREEN IS EXPECTED TO CONTAIN EXACTLY ONE VIEW WHOSE TEXT INCLUDES "tap New
        // game".
        helpActivity.getWindow().getDecorView().findViewsWithText(found, "tap New game", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }
}
