/*
 * Holds the list of games in memory and keeps it as one serialized file in the app's external
 * files folder, loaded once by the constructor. The selected game is not held in this object but
 * stored as an index under the GAME_INDEX key in the default shared preferences. CreateNewGame,
 * deleteGame and getSelectedGame read or write that index, and all three chart builders work on
 * the game it points to. addScore and deleteGame write the whole list back to the file, while
 * CreateNewGame only changes the list in memory. Load and save problems are shown as alert
 * dialogs.
 */
package com.example.sonczyapps.scoretrack.mygames;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.example.sonczyapps.scoretrack.R;
import com.example.sonczyapps.scoretrack.helpers.ChartValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class MyGames {

    private AlertDialog.Builder builder;
    private ArrayList<SingleGame> gameList;
    private Context context;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sp_editor;
    /**
     * Cached copy of GAME_INDEX, refreshed every time getSelectedGame runs; it is 0 until then.
     */
    private int selected_game_index;
    private String myGamesDBpath;
    File fileDB;

    public MyGames(Context con) {
        this.context = con;
        builder = new AlertDialog.Builder(context);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // getExternalFilesDir(null) is the app's own folder on external storage. The file is
        // created there on the first load if it is missing.
        fileDB = new File(context.getExternalFilesDir(null), "ScoreTrackData.db");
        gameList = load_gameList();
    }

    public void CreateNewGame(String gName, String p1Name, int p1Color, String p2Name, int p2Color, int mScore) {
        SingleGame sg = new SingleGame(gName, p1Name, p1Color, p2Name, p2Color, mScore);
        // The new game goes at the end, so its index is size-1 and it becomes the selected game.
        // Nothing is written to the file here.
        gameList.add(sg);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sp_editor  = sharedPreferences.edit();
        sp_editor.putInt("GAME_INDEX",(gameList.size()-1));
        sp_editor.commit();
    }

    public void deleteGame(int game_index) {
        gameList.remove(game_index);

        sp_editor  = sharedPreferences.edit();
        // After a removal the selection resets to the first game, or to -1 when no games remain,
        // which makes getSelectedGame return null.
        if (gameList.size() <= 0) {
            sp_editor.putInt("GAME_INDEX", -1);
        } else {
            sp_editor.putInt("GAME_INDEX",0);
        }
        sp_editor.commit();
        save_gameList();
    }

    public void save_gameList() {

        try {
            // The whole list is written as a single object and replaces the file's previous
            // contents. A failure shows a dialog and the save is not retried.
            FileOutputStream file_output_stream = new FileOutputStream(fileDB);
            ObjectOutputStream object_output_stream = new ObjectOutputStream(file_output_stream);

            object_output_stream.writeObject(gameList);
            object_output_stream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            messageBox("Save error.", e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            messageBox("IO Save error.", e.getMessage());
        }


    }

    public ArrayList<SingleGame> load_gameList() {
        ArrayList<SingleGame> gList = new ArrayList<>();

        try {
            FileInputStream FIS = new FileInputStream(fileDB);
            // resolveClass is overridden so that only the classes the game data is made of can be
            // read. Any other class in the stream stops the read with InvalidClassException, which
            // the general catch below handles.
            ObjectInputStream OIS = new ObjectInputStream(FIS) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    Class<?> c = super.resolveClass(desc);
                    if (isStoredGameClass(c)) {
                        return c;
                    }
                    throw new InvalidClassException(desc.getName(), "Unexpected class in game data");
                }
            };

            // The stream holds the single ArrayList that save_gameList wrote.
            gList = (ArrayList<SingleGame>) OIS.readObject();

            OIS.close();
            FIS.close();
        } catch (FileNotFoundException e) {
            // A missing file is created empty and an empty list is returned. On the next start
            // that empty file fails to read, but the zero-length check below keeps that case
            // silent.
            try {
                fileDB.createNewFile();
            } catch (Exception e1) {
                messageBox("IOException", e.getMessage());
            }
        } catch (Exception e) {
            // Only a non-empty file that fails to read is renamed to ScoreTrackData.db.bak, so the
            // next save cannot overwrite its data, and the user is told. In every failure case an
            // empty list is returned.
            if (fileDB.length() > 0) {
                fileDB.renameTo(new File(fileDB.getPath() + ".bak"));
                messageBox("Load error.", e.getMessage());
            }
        }


        return gList;
    }

    private static boolean isStoredGameClass(Class<?> c) {
        // An array passes only when its element type is primitive, so arrays of objects are
        // refused. Anything else must be the list, a game, a score, or a Calendar or TimeZone
        // subclass, which a serialized Calendar brings with it.
        if (c.isArray()) {
            return c.getComponentType().isPrimitive();
        }
        return c == ArrayList.class || c == SingleGame.class || c == SingleScore.class
                || Calendar.class.isAssignableFrom(c) || TimeZone.class.isAssignableFrom(c);
    }

    public void addScore(SingleScore ss) {

        // The guard reads the index left by the last getSelectedGame call. getSelectedGame then
        // re-reads the index from preferences, and set writes the game back at that refreshed
        // index before the whole list is saved.
        if (selected_game_index >= 0) {
            SingleGame sg = getSelectedGame();
            sg.AddNewScore(ss);

            gameList.set(selected_game_index, sg);
            save_gameList();
        }
    }

    public SingleGame getSelectedGame() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // With no stored key the first game is chosen. The value -1, written when the last game is
        // deleted, gives null, and an index past the end of the list throws.
        selected_game_index = sharedPreferences.getInt("GAME_INDEX", 0);
        return selected_game_index >= 0 ? gameList.get(selected_game_index) : null;
    }

    public SingleGame getGame(int game_index) {
        return gameList.get(game_index);
    }

    public BarData populateBarChart(BarChart barChart) {

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        ArrayList<BarEntry> entries = new ArrayList<>();

        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        barChart.setDescription(null);
        barChart.setDrawValueAboveBar(false);
        barChart.setScaleEnabled(false);
        barChart.setHighlightPerTapEnabled(false);
        barChart.setHighlightPerDragEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(false);
        xAxis.setDrawGridLines(false);

        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawLabels(false);
        yAxis.setDrawGridLines(false);

        yAxis = barChart.getAxisRight();
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawLabels(false);
        yAxis.setDrawGridLines(false);

        // set barEntry data source
        if (barChart.getId() == R.id.totGames_BarChart) {
            // Builds one stacked bar at x = 1 whose two segments are the players' values; for
            // example, wins of 5 and 3 give a bar 8 high split 5/3. The chart's view id decides
            // which totals are used, and a chart with neither id gets no entries.
            BarEntry barEntry = new BarEntry(1, new float[]{getSelectedGame().getP1_gamesWon(), getSelectedGame().getP2_gamesWon()});
            entries.add(barEntry);
        }
        if (barChart.getId() == R.id.totScores_BarChart) {
            BarEntry barEntry = new BarEntry(1, new float[]{getSelectedGame().getP1_totalScore(), getSelectedGame().getP2_totalScore()});
            entries.add(barEntry);
        }

        BarDataSet barDataSet = new BarDataSet(entries,"dupa");
        // Colours are applied to the stack segments in order, so segment one takes player one's
        // colour.
        barDataSet.setColors(new int[]{getSelectedGame().getP1_Color(), getSelectedGame().getP2_Color()});
        barDataSet.setDrawValues(true);
        barDataSet.setValueTextSize(20f);
        barDataSet.setValueFormatter(new ChartValueFormatter());

        // Empty stack labels leave both segment names blank.
        String[] y_axis={"", ""};
        barDataSet.setStackLabels(y_axis);

        dataSets.add(barDataSet);

        BarData barData = new BarData(dataSets);


        return barData;
    }

    public LineData populateLineChart() {

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        ArrayList<Entry> P1_entries = new ArrayList<Entry>();
        ArrayList<Entry> P2_entries = new ArrayList<Entry>();

        LineDataSet P1_ds;
        LineDataSet P2_ds;

        LineData data;

        ArrayList<SingleScore> sc;

        sc = getSelectedGame().getAllScores();

        // Returns null when the game has no scores, so callers must check before setting the data.
        // Each score becomes one point per player, with x set to the round's time in milliseconds,
        // which ChartMarker turns back into a date.
        if (sc.size() > 0) {
            for (SingleScore score : sc) {
                P1_entries.add(new Entry(score.get_date().getTimeInMillis(), score.getP1_Score()));
                P2_entries.add(new Entry(score.get_date().getTimeInMillis(), score.getP2_Score()));
            }
        } else {
            return null;
        }


        P1_ds = new LineDataSet(P1_entries, getSelectedGame().getP1_Name());
        P1_ds.setColor(getSelectedGame().getP1_Color());
        // Line width 0 plus a filled area makes each series look like a solid area. Player one's
        // fill is opaque (alpha 255), while player two's uses alpha 200 of 255, so what lies
        // beneath it shows through.
        P1_ds.setLineWidth(0);
        P1_ds.setCircleColor(Color.LTGRAY);
        P1_ds.setCircleColorHole(getSelectedGame().getP1_Color());
        P1_ds.setValueTextSize(10f);
        P1_ds.setValueFormatter(new ChartValueFormatter());
        P1_ds.setDrawFilled(true);
        P1_ds.setFillColor(getSelectedGame().getP1_Color());
        P1_ds.setFillAlpha(255);
        P1_ds.setDrawHorizontalHighlightIndicator(false);
        dataSets.add(P1_ds);

        P2_ds = new LineDataSet(P2_entries, getSelectedGame().getP2_Name());
        P2_ds.setColor(getSelectedGame().getP2_Color());
        P2_ds.setLineWidth(0);
        P2_ds.setCircleColor(Color.LTGRAY);
        P2_ds.setCircleColorHole(getSelectedGame().getP2_Color());
        P2_ds.setValueTextSize(10f);
        P2_ds.setValueFormatter(new ChartValueFormatter());
        P2_ds.setDrawFilled(true);
        P2_ds.setFillColor(getSelectedGame().getP2_Color());
        P2_ds.setFillAlpha(200);
        P2_ds.setDrawHorizontalHighlightIndicator(false);
        dataSets.add(P2_ds);

        data = new LineData(dataSets);

        return data;
    }

    public BarData populateHistogramChart(BarChart barChart) {

        ArrayList<BarEntry> p1_barEntries = new ArrayList<>();
        ArrayList<BarEntry> p2_barEntries = new ArrayList<>();

        ArrayList<IBarDataSet> sets = new ArrayList<>();

        int maxScore = 0;

        BarDataSet p1_barDataSet;
        BarDataSet p2_barDataSet;


        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        barChart.setDescription(null);
        barChart.setDrawValueAboveBar(false);
        barChart.setScaleEnabled(false);
        barChart.setHighlightPerTapEnabled(false);
        barChart.setHighlightPerDragEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(true);
        // The axis starts at -0.5 and steps by 1. This keeps the pair of bars for score 0, at
        // -0.15 and 0.15, inside the chart and gives each whole score one label.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);

        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setDrawAxisLine(true);
        yAxis.setDrawLabels(true);
        yAxis.setDrawGridLines(true);

        yAxis = barChart.getAxisRight();
        yAxis.setDrawAxisLine(true);
        yAxis.setDrawLabels(true);
        yAxis.setDrawGridLines(true);

        // find max point score in the game...
        for (int m=0; m < getSelectedGame().getGamesPlayed(); m++) {
            // Finds the highest score either player reached in any round, which sets how many
            // score values the histogram covers. The loops use gamesPlayed, which SingleGame
            // counts up and down alongside its list.
            if (getSelectedGame().getAllScores().get(m).getP1_Score() > maxScore) {
                maxScore = getSelectedGame().getAllScores().get(m).getP1_Score();
            }
            if (getSelectedGame().getAllScores().get(m).getP2_Score() > maxScore) {
                maxScore = getSelectedGame().getAllScores().get(m).getP2_Score();
            }
        }

        // set barEntry data source...
        for (int i = 0; i <= maxScore; i++) {
            // For each score value from 0 to the maximum, counts the rounds in which each player
            // scored exactly that value. Example: rounds (3,1) and (1,2) give a maximum of 3 and
            // p1/p2 counts of 0/0 at 0, 1/1 at 1, 0/1 at 2 and 1/0 at 3. Negative scores are never
            // counted.
            int p1 = 0;
            int p2 = 0;
            for (int n = 0; n < getSelectedGame().getGamesPlayed(); n++) {
                if (getSelectedGame().getAllScores().get(n).getP1_Score() == i) {
                    p1++;
                }
                if (getSelectedGame().getAllScores().get(n).getP2_Score() == i) {
                    p2++;
                }
            }
            // Player one's bar sits 0.15 left of the value and player two's 0.15 right, so each
            // pair stands side by side around the whole number.
            BarEntry barEntry = new BarEntry((i - 0.15f), p1);
            p1_barEntries.add(barEntry);
            BarEntry barEntryB = new BarEntry((i + 0.15f), p2);
            p2_barEntries.add(barEntryB);
        }

        p1_barDataSet = new BarDataSet(p1_barEntries,"set1");
        p1_barDataSet.setColor(getSelectedGame().getP1_Color());
        p1_barDataSet.setDrawValues(false);
        p2_barDataSet = new BarDataSet(p2_barEntries,"set2");
        p2_barDataSet.setColor(getSelectedGame().getP2_Color());
        p2_barDataSet.setDrawValues(false);

        sets.add(p1_barDataSet);
        sets.add(p2_barDataSet);

        BarData barData = new BarData(sets);

        return barData;
    }

    /**
     * The same builder is reused, so each call replaces the previous message and button before a
     * new dialog is created.
     */
    public void messageBox(String userText, String exceptionText) {

        String messageText = userText + "\n" + exceptionText;

        this.builder.setMessage(messageText);
        this.builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = this.builder.create();
        dialog.show();
    }

}
