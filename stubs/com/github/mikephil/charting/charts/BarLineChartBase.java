// Stand-in for MPAndroidChart, which no registry reachable here serves: only what ScoreTrack calls.
// A chart keeps what it is handed so that it can be read back; no renderer: it draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * Data, marker, legend and axes are only stored for reading back. The gesture, scale, highlight,
 * description, animation and fitScreen setters do nothing here, unlike MPAndroidChart, which
 * applies them, and setData skips MPAndroidChart's recalculation.
 */
public abstract class BarLineChartBase<T> extends View {

    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private T data;
    private MarkerView marker;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setMarkerView(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarkerView() {
        return marker;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
    }

    public void setDescription(String description) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void animateY(int durationMillis) {
    }

    public void fitScreen() {
    }
}
