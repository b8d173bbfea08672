// Stand-in for MPAndroidChart, which no registry reachable here serves: only what ScoreTrack calls.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {

    /**
     * The library has X_ZOOM, Y_ZOOM, PINCH_ZOOM and ROTATE, not one ZOOM.
     */
    public enum ChartGesture { NONE, DRAG, ZOOM, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING }
}
