/*
 * Records one new result for the currently selected game and hands it to MyGames. onCreate loads
 * the selected game, sets the date picker to today, and limits both score pickers to the game's
 * score limit. It also labels the pickers with the players' names and colours. The Comment button
 * fills the comment field through a dialog. The Done button reads the date and both picker values
 * back through setScore, builds a SingleScore with the comment, passes it to MyGames and closes
 * the screen.
 */
package com.example.sonczyapps.scoretrack.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.InputType;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.sonczyapps.scoretrack.R;
import com.example.sonczyapps.scoretrack.mygames.MyGames;
import com.example.sonczyapps.scoretrack.mygames.SingleGame;
import com.example.sonczyapps.scoretrack.mygames.SingleScore;

import java.util.Calendar;

public class AddScoreActivity extends ActionBarActivity
{
    private SingleGame selectedGame;
    private NumberPicker picker_player1;
    private NumberPicker picker_player2;
    private DatePicker datePicker;
    private MyGames myGames;

    /**
     * Filled by resetGameDate with the current date and time. setScore overwrites only year, month
     * and day, so the saved score keeps the clock time from when the screen opened or the date was
     * last reset.
     */
    private Calendar score_date;
    private int p1_score;
    private int p2_score;
    /**
     * Keeps its initial value unless the comment dialog is confirmed with OK; each OK replaces it.
     */
    String comment = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_score);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        myGames = new MyGames(this);
        selectedGame = myGames.getSelectedGame();

        // Both need the content view set above, and setMaxScore also reads the score limit from
        // selectedGame.
        resetGameDate();
        setMaxScore();

        TextView tv_Player1 = (TextView) findViewById(R.id.add_score_tvPlayer1);
        tv_Player1.setText(selectedGame.getP1_Name());
        tv_Player1.setTextColor(selectedGame.getP1_Color());
        tv_Player1.setShadowLayer(10.0f, 0.0f, 0.0f, Color.BLACK);


        TextView tv_Player2 = (TextView) findViewById(R.id.add_score_tvPlayer2);
        tv_Player2.setText(selectedGame.getP2_Name());
        tv_Player2.setTextColor(selectedGame.getP2_Color());
        tv_Player2.setShadowLayer(10.0f, 0.0f, 0.0f, Color.BLACK);

    }

    public void resetGameDate()
    {
        datePicker= (DatePicker) findViewById(R.id.add_score_datePicker);
        score_date = Calendar.getInstance();
        int year = score_date.get(Calendar.YEAR);
        // Calendar and DatePicker both count months from 0, so the values pass through unchanged;
        // for example, March is 2 in both.
        int month = score_date.get(Calendar.MONTH);
        int day = score_date.get(Calendar.DAY_OF_MONTH);
        // With no listener, the chosen date is only read back later in setScore.
        datePicker.init(year, month, day, null);
    }

    public void setMaxScore()
    {
        picker_player1 = (NumberPicker)findViewById(R.id.add_score_npPlayer1);
        picker_player1.setMinValue(0);
        // The range is inclusive: with a score limit of 21, each player can be given any whole
        // score from 0 to 21.
        picker_player1.setMaxValue(selectedGame.getScoreLimit());

        picker_player2 = (NumberPicker)findViewById(R.id.add_score_npPlayer2);
        picker_player2.setMinValue(0);
        picker_player2.setMaxValue(selectedGame.getScoreLimit());
    }

    public void onClick_reset_date(View view)
    {
        resetGameDate();
    }

    private void setScore()
    {
        datePicker= (DatePicker) findViewById(R.id.add_score_datePicker);
        score_date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        // The layout must hold the helpers NumberPicker type here, or the cast throws
        // ClassCastException. Assigning it to the android.widget.NumberPicker field compiles only
        // because that type extends it.
        picker_player1 = (com.example.sonczyapps.scoretrack.helpers.NumberPicker)findViewById(R.id.add_score_npPlayer1);
        p1_score = picker_player1.getValue();
        picker_player2 = (com.example.sonczyapps.scoretrack.helpers.NumberPicker)findViewById(R.id.add_score_npPlayer2);
        p2_score = picker_player2.getValue();
    }

    public void add_score_btnCommentClick(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Comment this game :");

        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setSingleLine(false);
        builder.setView(input);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                comment = input.getText().toString();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
            }
        });
        builder.show();
    }

    public void add_score_btnDoneClick(View view)
    {
        // Must run before the constructor, so the score uses the pickers' current values and not
        // the values the fields start with.
        setScore();
        SingleScore s = new SingleScore(score_date, p1_score, p2_score, comment);
        myGames.addScore(s);
        finish();
    }


}
