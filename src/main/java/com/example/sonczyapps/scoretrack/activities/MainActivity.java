/*
 * Shows the selected game's scores as a line chart, a histogram, two horizontal bar charts and a
 * score table, next to a list of saved games. onCreate builds the three tabs, finds and styles the
 * views and wires the list and chart listeners. onResume creates the MyGames helper and the
 * default SharedPreferences, records GAME_INDEX as -1 when there are no games, and then calls
 * refreshMainView, which rebuilds every adapter and chart from MyGames. Clicking a game stores its
 * position under GAME_INDEX and refreshes the screen. The share button saves a JPEG of one layout
 * and offers it to other apps through a FileProvider URI.
 */
package com.example.sonczyapps.scoretrack.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.sonczyapps.scoretrack.R;
import com.example.sonczyapps.scoretrack.helpers.ChartMarker;
import com.example.sonczyapps.scoretrack.helpers.DateAxisValueFormatter;
import com.example.sonczyapps.scoretrack.helpers.GameListAdapter;
import com.example.sonczyapps.scoretrack.helpers.ScoreListAdapter;
import com.example.sonczyapps.scoretrack.mygames.MyGames;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;

public class MainActivity extends ActionBarActivity {
    DrawerLayout drawerLayout;
    private HorizontalBarChart totGames_barChart, totScores_barChart;
    private LineChart Line_chart;
    private BarChart mp_Histogram_chart;
    private MyGames myGames;
    BarData totGames_barData, totScores_barData, histogram_barData;
    ListView main_lv_scoresTable, main_lv_GameList;
    ScoreListAdapter SLA;
    GameListAdapter GLA;
    Button btn_add;
    TextView main_tv_GameName, main_tv_Player1, main_tv_Player2;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sp_editor;
    private AdView mAdView;
    TabHost tabHost;
    TabHost.TabSpec spec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before setContentView for the inflated views to pick it up.
        setTheme(R.style.splashScreenTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //---------------ADMOB----------------------
        MobileAds.initialize(this, "@string/banner_ad_unit_id");
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //------------------------------------------

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        btn_add = (Button) findViewById(R.id.btn_AddScore);
        tabHost = (TabHost)findViewById(R.id.tabHost);
        tabHost.setup();

        // Line Chart tab
        spec = tabHost.newTabSpec("chart");
        spec.setContent(R.id.tab1);
        spec.setIndicator("Chart");
        tabHost.addTab(spec);

        // Histogram tab
        spec = tabHost.newTabSpec("histogram");
        spec.setContent(R.id.tab2);
        spec.setIndicator("Histogram");
        tabHost.addTab(spec);

        // Table tab
        spec = tabHost.newTabSpec("table");
        spec.setContent(R.id.tab3);
        spec.setIndicator("Table");
        tabHost.addTab(spec);

        // This must run before the lines below, because it assigns Line_chart, mp_Histogram_chart
        // and both list views. Without it the animateY call and the listener setup would hit null
        // fields.
        InitAndStyleViews();

        mp_Histogram_chart.animateY(1000);

        // Each time the histogram tab id is reported, the Y animation is run again for 1000 ms,
        // the same as the first animation at start-up.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                if (tabId == "histogram") {
                    mp_Histogram_chart.animateY(1000);
                }
            }
        });

        //---------On Game List Click----------
        main_lv_GameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // sharedPreferences is only assigned in onResume. This works because item clicks
                // can only happen after onResume has run. The position follows the order of
                // load_gameList, since GLA is built from that list.
                sp_editor = sharedPreferences.edit();
                sp_editor.putInt("GAME_INDEX", position);       // SAVE THE CURRENT SELECTED GAME IN SHARED PREFERENCES
                sp_editor.commit();

                // The screen is rebuilt at once, without waiting for another onResume.
                refreshMainView();
            }
        });

        //--------On Game List Long Click-------
        main_lv_GameList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The editor gets the game's position in the list as "index". When it closes, the
                // edited data is shown again through onResume.
                Intent intent = new Intent(MainActivity.this, EditGameActivity.class);
                intent.putExtra("index", position);
                startActivity(intent);
                return true;
            }
        });

        //--------On Score List Long Click-------
        main_lv_scoresTable.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The score row's position in the table is passed as "index". When
                // EditScoreActivity returns, onResume rebuilds the views.
                Intent intent = new Intent(MainActivity.this, EditScoreActivity.class);
                intent.putExtra("index", position);
                startActivity(intent);
                refreshMainView();
                return true;
            }
        });

        Line_chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
                // A long press resets any zoom or pan so that the whole line chart is visible
                // again. The other gesture callbacks are left empty.
                Line_chart.fitScreen();
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent firstEvent, MotionEvent secondEvent, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new MyGames is built on every resume, before refreshMainView uses it. Games added or
        // changed by the activities started from here are therefore reloaded when the user comes
        // back.
        myGames = new MyGames(this);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // A null list and an empty list are handled the same way. GAME_INDEX becomes -1 and the
        // Add Score button is disabled, so no score can be added without a game. For a non-empty
        // list the stored GAME_INDEX is left unchanged.
        if (myGames.load_gameList() != null) {
            if (myGames.load_gameList().size() != 0) {
                btn_add.setEnabled(true);
            } else {    // IF GAME LIST IS EMPTY
                sp_editor = sharedPreferences.edit();
                sp_editor.putInt("GAME_INDEX", -1);    // PUT A NEGATIVE SELECTED GAME DATA VALUE
                sp_editor.commit();
                btn_add.setEnabled(false);
            }
        } else {    // IF GAME LIST IS EMPTY
            sp_editor = sharedPreferences.edit();
            sp_editor.putInt("GAME_INDEX", -1);    // PUT A NEGATIVE SELECTED GAME DATA VALUE
            sp_editor.commit();
            btn_add.setEnabled(false);
        }

        refreshMainView();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = false;
        if (item.getItemId() == R.id.main_menu_help) {
            Intent intent_help = new Intent(this, HelpActivity.class);
            startActivity(intent_help);
            flag = true;
        }

        // The help item is handled here. Any other item goes to the superclass.
        return flag || super.onOptionsItemSelected(item);
    }

    // ADD SCORE BUTTON CLICK
    public void onClick_add_score(View view) {
        Intent intent = new Intent(this, AddScoreActivity.class);
        startActivity(intent);
    }

    public void onClick_new_game(View view){    // SHOW NEW GAME ACTIVITY TO CREATE NEW GAME
        Intent intent = new Intent(this, NewGameActivity.class);
        startActivity(intent);
    }

    public void onClick_bt_share(View view) {
        // takeScreenshot returns null on any failure, and in that case nothing is shared.
        File ScreenshotFile = takeScreenshot();
        if (ScreenshotFile == null) {
            return;
        }
        // The authority string must match a FileProvider declared in the app manifest whose paths
        // cover the external files directory. Otherwise getUriForFile throws.
        Uri ScreenshotUri = FileProvider.getUriForFile(
                MainActivity.this, "com.sonczyapps.scoretrack.MainActivity", ScreenshotFile);
        Intent shareIntent = ShareCompat.IntentBuilder.from(this)
                .setStream(ScreenshotUri)
                .getIntent();
        shareIntent.setType("image/jpeg");
        // This grant lets the receiving app read the content URI. Without it the app could not
        // open the image.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, ScreenshotUri);
        startActivity(shareIntent);

    }

    // SAVES A JPEG OF THE CAPTURE LAYOUT; RETURNS NULL ON FAILURE
    private File takeScreenshot() {
        File imageFile = null;
        try {
            // The file name is fixed, so each share overwrites the previous screenshot.
            String ScreenshotPath = getExternalFilesDir(null) + "/ScoreTrackScreenShot.jpg"; // GET THE ANDROID/DATA/... PATH

            View view = findViewById(R.id.main_rl_screencapture);
            // The gradient is set only for the capture, so that the JPEG gets an opaque
            // background. It is cleared again once the file is written.
            view.setBackground(getDrawable(R.drawable.main_gradient_background));
            view.setDrawingCacheEnabled(true);
            // The cached bitmap is copied because the drawing cache is released when it is
            // disabled on the next line.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);

            // ACCESS EXTERNAL STORAGE
            imageFile = new File(ScreenshotPath);
            FileOutputStream foutputstream = new FileOutputStream(imageFile);
            // JPEG quality 70 on the 0–100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, foutputstream);
            // SAVE THE IMAGE IN STORAGE
            foutputstream.flush();
            foutputstream.close();
            view.setBackground(null);
        } catch (Throwable e) {
            // Any Throwable, from an I/O error to a missing view, ends up as a null result.
            imageFile = null;
        }

        return imageFile;
    }

    /**
     * Looks up the charts, lists and text views and applies their fixed styling. onCreate calls it
     * once, and refreshMainView later only swaps data and adapters.
     */
    private void InitAndStyleViews() {
        Line_chart = (LineChart) findViewById(R.id.Line_chart);
        Legend legend = Line_chart.getLegend();
        legend.setEnabled(false);
        Line_chart.setDescription(null);
        // Only horizontal zoom is allowed, so the left axis keeps its minimum of 0.
        Line_chart.setScaleYEnabled(false);

        ChartMarker chart_marker_view = new ChartMarker(this, R.layout.chart_marker_view);
        // The marker view is drawn over the chart when a value is highlighted.
        Line_chart.setMarkerView(chart_marker_view);

        XAxis xAxis = Line_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(30);
        // X values are turned into labels by DateAxisValueFormatter and rotated 30 degrees so that
        // adjacent labels take less width.
        xAxis.setValueFormatter(new DateAxisValueFormatter(null));

        // A granularity of 1 keeps the X labels at least one unit apart when zoomed in, so the
        // same label is not repeated.
        xAxis.setGranularity(1f);

        YAxis yAxis = Line_chart.getAxisLeft();
        yAxis.setDrawLabels(false);
        yAxis.setAxisMinimum(0);

        YAxis yAxis2 = Line_chart.getAxisRight();
        yAxis2.setEnabled(false);

        totGames_barChart = (HorizontalBarChart) findViewById(R.id.totGames_BarChart);
        totScores_barChart = (HorizontalBarChart) findViewById(R.id.totScores_BarChart);

        mp_Histogram_chart = (BarChart) findViewById(R.id.mp_Histogram_chart);

        main_lv_scoresTable = (ListView) findViewById(R.id.main_lv_scoresTable);
        main_lv_GameList = (ListView) findViewById(R.id.main_lv_GameList);

        main_tv_GameName = (TextView) findViewById(R.id.main_tv_GameName);

        main_tv_Player1 = (TextView) findViewById(R.id.main_tv_Player1);
        // A black shadow with radius 10 and no offset outlines the name, so it stays readable
        // whatever player color is set on it later.
        main_tv_Player1.setShadowLayer(10, 0,0, Color.BLACK);

        main_tv_Player2 = (TextView) findViewById(R.id.main_tv_Player2);
        main_tv_Player2.setShadowLayer(10, 0, 0, Color.BLACK);

    }

    // METHOD TO REFRESH THE MAIN VIEW FOR GIVEN GAME
    private void refreshMainView() {
        // ------------POPULATE GAME LIST ADAPTER----------------
        GLA = new GameListAdapter(this, myGames.load_gameList());
        // The adapter is rebuilt from a fresh load_gameList on each call, so the game list shows
        // the current saved games.
        main_lv_GameList.setAdapter(GLA);
        // ------------TEST IF THE LIST OF GAMES IS NOT EMPTY-----------
        if (myGames.getSelectedGame() != null) {
            //----------POPULATE ADAPTER AND SHOW DATA IN LIST VIEW------------
            SLA = new ScoreListAdapter(this, myGames.getSelectedGame());
            main_lv_scoresTable.setAdapter(SLA);

            main_tv_GameName.setText(String.valueOf(myGames.getSelectedGame().getGameName()));

            main_tv_Player1.setText(String.valueOf(myGames.getSelectedGame().getP1_Name()));
            main_tv_Player1.setTextColor(myGames.getSelectedGame().getP1_Color());

            main_tv_Player2.setText(String.valueOf(myGames.getSelectedGame().getP2_Name()));
            main_tv_Player2.setTextColor(myGames.getSelectedGame().getP2_Color());

            // Both horizontal bar charts are filled by the same populateBarChart method. The chart
            // passed in is the only difference between the two calls.
            totGames_barData = myGames.populateBarChart(totGames_barChart);
            totGames_barChart.setData(totGames_barData);
            totGames_barChart.invalidate();

            totScores_barData = myGames.populateBarChart(totScores_barChart);
            totScores_barChart.setData(totScores_barData);
            totScores_barChart.invalidate();

            Line_chart.setData(myGames.populateLineChart());
            Line_chart.invalidate();

            histogram_barData = myGames.populateHistogramChart(mp_Histogram_chart);
            mp_Histogram_chart.setData(histogram_barData);
            mp_Histogram_chart.setFitBars(true);
            // The bar width is set on the data after setData and is measured in X-axis units, so
            // each bar covers 0.3 of one step.
            histogram_barData.setBarWidth(0.3f);
            mp_Histogram_chart.invalidate();

        } else {
            // opening the drawer shows the user where games can be added.
            myGames.messageBox("Your Game List is empty.\nAdd a game.", "");
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

}
