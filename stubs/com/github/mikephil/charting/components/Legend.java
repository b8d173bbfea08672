// Stand-in for MPAndroidChart, which no registry reachable here serves: only what ScoreTrack calls.
package com.github.mikephil.charting.components;

public class Legend {

    /**
     * Ignored here; MPAndroidChart shows or hides the legend.
     */
    public void setEnabled(boolean enabled) {
    }
}
