/*
 * Shows the date of a highlighted point on a line chart, taken from that entry's x value.
 * refreshContent sets the date text each time a point is highlighted. draw then places the marker
 * centred horizontally on the point and pinned to the top edge of the canvas.
 */
package com.example.sonczyapps.scoretrack.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.example.sonczyapps.scoretrack.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChartMarker extends MarkerView {

    LineChart chart;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

    private TextView tvDate;
    private TextView tvScore;
    private TextView tvComments;
    private TextView tvNumber;

    int p1score;
    int p2score;
    int chartWidth;

    public ChartMarker(Context context, int layoutResource) {
        super(context, layoutResource);
        tvDate = findViewById(R.id.marker_tvDate);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // entry x value holds the score date in milliseconds
        tvDate.setText(sdf.format(new Date((long) e.getX())));
    }

    /**
     * Returns half the marker's width, negated, whatever the argument is; a 200-pixel-wide marker
     * gives -100, which centres it over the point.
     */
    public int getXOffset(float xpos) {
        return -(getWidth()/2);
    }

    public int getYOffset(float ypos) {
        return -getHeight();
    }

    @Override
    public void draw(Canvas canvas, float posx, float posy) {

        // Only x follows the highlighted point; y stays 0, so the marker is drawn at the top
        // whatever posy is. Translating back afterwards restores the canvas for the rest of the
        // chart's drawing.
        float xoffset = posx + getXOffset(0);
        float yoffset = 0;

        canvas.translate(xoffset, yoffset);
        draw(canvas);
        canvas.translate(-xoffset, -yoffset);
    }


}
