/*
 * SHOWS THE HELP SCREEN: onCreate RUNS THE SUPERCLASS SETUP FIRST, AS ANDROID REQUIRES, THEN
 * INFLATES activity_help AS THE CONTENT.
 */
package com.example.sonczyapps.scoretrack.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.example.sonczyapps.scoretrack.R;

public class HelpActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
