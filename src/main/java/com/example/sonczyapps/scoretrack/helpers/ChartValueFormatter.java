package com.example.sonczyapps.scoretrack.helpers;

import com.github.mikephil.charting.formatter.ValueFormatter;

// SHOWS CHART VALUES (POINTS, GAMES WON) AS WHOLE NUMBERS
public class ChartValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return Integer.toString(Math.round(value));
    }
}
