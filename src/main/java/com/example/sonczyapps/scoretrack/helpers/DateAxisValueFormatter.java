package com.example.sonczyapps.scoretrack.helpers;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

// LABELS THE LINE CHART'S X AXIS, WHOSE VALUES ARE SCORE DATES IN MILLISECONDS
public class DateAxisValueFormatter extends ValueFormatter {

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    // THE CHART IS NOT NEEDED TO LABEL A DATE: MainActivity HANDS IN NULL
    public DateAxisValueFormatter(LineChart chart) {
    }

    @Override
    public String getFormattedValue(float value) {
        return sdf.format(new Date((long) value));
    }
}
