// Stand-in for MPAndroidChart, which no registry reachable here serves: only what ScoreTrack calls.
// The touched point that a chart hands to its marker.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
