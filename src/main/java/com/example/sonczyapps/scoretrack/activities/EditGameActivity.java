/*
 * Lets the user change or delete one stored game, chosen by the index passed in the launching
 * Intent. onCreate loads the game list through MyGames, copies that game's name, player names,
 * colours and score limit into the form, and paints each colour button with a gradient in the
 * player's colour. A colour button opens a picker, and the chosen colour is written both to the
 * button and to that player's name text colour. The save handler reads that text colour back as
 * the player's colour. Saving and deleting each need confirmation, act through myGames by the same
 * index, and close the screen.
 */
package com.example.sonczyapps.scoretrack.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.sonczyapps.scoretrack.R;
import com.example.sonczyapps.scoretrack.mygames.MyGames;
import com.example.sonczyapps.scoretrack.mygames.SingleGame;

import yuku.ambilwarna.AmbilWarnaDialog;

public class EditGameActivity extends ActionBarActivity
{
    private MyGames myGames;
    private EditText gameName;
    private EditText player1Name;
    private EditText player2Name;
    private EditText maxScore;
    private Button btnP1;
    private Button btnP2;
    private SingleGame selectedGame;
    /**
     * Position of the edited game in the list from MyGames. It is read from the "index" extra and
     * used for loading, saving and deleting.
     */
    int game_index;
    /**
     * Shared by both colour buttons; each new gradient replaces it, while each button keeps the
     * drawable it was given.
     */
    GradientDrawable gd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_game);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // getExtras returns null when the Intent carries no extras, so the caller must supply
        // them. A missing "index" key makes getInt return 0, which is the first game.
        game_index = extras.getInt("index");

        gameName = (EditText)findViewById(R.id.edit_game_et_GameName);
        player1Name = (EditText)findViewById(R.id.edit_game_et_p1Name);
        player2Name = (EditText)findViewById(R.id.edit_game_et_p2Name);
        maxScore = (EditText)findViewById(R.id.edit_game_et_MaxScore);
        btnP1 = (Button)findViewById(R.id.edit_game_btn_p1Color);
        btnP2 = (Button)findViewById(R.id.edit_game_btn_p2Color);
        myGames = new MyGames(this);
        selectedGame = myGames.load_gameList().get(game_index);

        gameName.setText(selectedGame.getGameName());
        player1Name.setText(selectedGame.getP1_Name());
        player1Name.setTextColor(selectedGame.getP1_Color());
        player1Name.setShadowLayer(10.0f, 0.0f, 0.0f, Color.BLACK);
        player2Name.setText(selectedGame.getP2_Name());
        player2Name.setTextColor(selectedGame.getP2_Color());
        player2Name.setShadowLayer(10.0f, 0.0f, 0.0f, Color.BLACK);
        maxScore.setText(Integer.toString(selectedGame.getScoreLimit()));

        // 0x00FFFFFF is white with zero alpha, so the top-to-bottom gradient fades from
        // transparent to the player's colour at the centre and back to transparent.
        int[] colorsP1 = { 0x00FFFFFF, selectedGame.getP1_Color(), 0x00FFFFFF };
        gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsP1);
        btnP1.setBackground(gd);
        int[] colorsP2 = { 0x00FFFFFF, selectedGame.getP2_Color(), 0x00FFFFFF };
        gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsP2);
        btnP2.setBackground(gd);
    }

    public void btn_p1_PickColorClick(View view)
    {
        // The picker opens on Color.TRANSPARENT rather than the player's current colour. onCancel
        // does nothing, so cancelling keeps the earlier choice.
        AmbilWarnaDialog colorDialog = new AmbilWarnaDialog(this, Color.TRANSPARENT, new
                AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color)
            {
                int[] colorsP1 = { 0x00FFFFFF, color, 0x00FFFFFF };
                gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsP1);
                btnP1.setBackground(gd);
                // The name field's text colour stores the chosen colour, because the save handler
                // reads it back with getCurrentTextColor.
                player1Name.setTextColor(color);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog){}
        });
        colorDialog.show();


    }

    public void btn_p2_PickColorClick(View view)
    {
        AmbilWarnaDialog colorDialog = new AmbilWarnaDialog(this, Color.TRANSPARENT, new
                AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color)
                    {
                        int[] colorsP2 = { 0x00FFFFFF, color, 0x00FFFFFF };
                        gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsP2);
                        btnP2.setBackground(gd);
                        // As for player 1, the text colour carries the choice to the save handler.
                        player2Name.setTextColor(color);
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog){}
                });
        colorDialog.show();

    }

    public void edit_game_btn_SaveClick(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                EditText et = (EditText) findViewById(R.id.edit_game_et_GameName);
                String gName = et.getText().toString();

                et = (EditText) findViewById(R.id.edit_game_et_p1Name);
                String p1Name = et.getText().toString();
                int p1Color = et.getCurrentTextColor();

                et = (EditText) findViewById(R.id.edit_game_et_p2Name);
                String p2Name = et.getText().toString();
                int p2Color = et.getCurrentTextColor();

                et = (EditText) findViewById(R.id.edit_game_et_MaxScore);
                int mScore;
                try {
                    // Integer.valueOf rejects empty text, non-digits and values outside int range,
                    // such as "abc" or "99999999999". A leading minus, as in "-5", is accepted.
                    mScore = Integer.valueOf(et.getText().toString());
                } catch (NumberFormatException e) {
                    // Returning here skips every setter and the save, so nothing changes. The
                    // dialog still closes, and the screen stays open with the error shown on the
                    // field.
                    et.setError("Enter a number");
                    return;
                }

                // All setters run before save_gameList, so the single save call covers the
                // complete set of changes.
                myGames.getGame(game_index).setGameName(gName);
                myGames.getGame(game_index).setP1_Name(p1Name);
                myGames.getGame(game_index).setP1_Color(p1Color);
                myGames.getGame(game_index).setP2_Name(p2Name);
                myGames.getGame(game_index).setP2_Color(p2Color);
                myGames.getGame(game_index).setScoreLimit(mScore);
                myGames.save_gameList();
                finish();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Cancel closes the whole screen, not just the dialog, and any unsaved edits are
                // dropped.
                finish();
            }
        });
        builder.setMessage("Save changes ?");
        AlertDialog d = builder.create();
        d.show();
    }

    public void edit_game_btn_DeleteClick(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // deleteGame receives the same index that was used to load the game in onCreate.
                myGames.deleteGame(game_index);
                finish();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // As with saving, Cancel also leaves this screen.
                finish();
            }
        });
        builder.setMessage("Delete game ?");
        AlertDialog d = builder.create();
        d.show();
    }
}
