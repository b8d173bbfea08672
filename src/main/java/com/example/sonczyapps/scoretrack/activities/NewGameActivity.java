/*
 * Collects a new game's name, two player names, a color for each player and a maximum score, then
 * saves it through MyGames. Each picked color is kept only as the shadow color of that player's
 * name field. It is read back from there when Done is pressed. After saving, the activity finishes
 * and returns to the screen that started it.
 */
package com.example.sonczyapps.scoretrack.activities;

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

import yuku.ambilwarna.AmbilWarnaDialog;

public class NewGameActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_game);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void btn_p1_PickColorClick(View view) {
        // The picker opens at transparent. Cancelling leaves the button and the stored color as
        // they were.
        final AmbilWarnaDialog ambilWarnaDialog = new AmbilWarnaDialog(
                this,
                Color.TRANSPARENT, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {

            }
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                Button btn = (Button)findViewById(R.id.new_game_btn_p1Color);
                // fully transparent white at both ends
                int[] cols = {0x00FFFFFF, color, 0x00FFFFFF};
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, cols);
                btn.setBackground(gd);
                EditText editText = (EditText)findViewById(R.id.new_game_et_p1Name);
                // This shadow is where p1's color is stored. new_game_btnDoneClick reads it back
                // with getShadowColor.
                editText.setShadowLayer(2, 3, 3, color);
            }
        });
        ambilWarnaDialog.show();
    }

    public void btn_p2_PickColorClick(View view) {
        final AmbilWarnaDialog ambilWarnaDialog = new AmbilWarnaDialog(
                this,
                Color.TRANSPARENT, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {

            }
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                Button btn = (Button)findViewById(R.id.new_game_btn_p2Color);
                // fully transparent white at both ends
                int[] cols = {0x00FFFFFF, color, 0x00FFFFFF};
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, cols);
                btn.setBackground(gd);
                EditText editText = (EditText)findViewById(R.id.new_game_et_p2Name);
                // This stores p2's color as the field's shadow, in the same way as for p1.
                editText.setShadowLayer(2, 3, 3, color);
            }
        });
        ambilWarnaDialog.show();
    }

    public void new_game_btnDoneClick(View view) {
        EditText ET = (EditText)findViewById(R.id.new_game_et_GameName);
        String gName = ET.getText().toString();

        ET = (EditText)findViewById(R.id.new_game_et_p1Name);
        String p1Name = ET.getText().toString();
        // If no color was picked, this is whatever shadow color the field has from its layout.
        int p1Color = ET.getShadowColor();

        ET = (EditText)findViewById(R.id.new_game_et_p2Name);
        String p2Name = ET.getText().toString();
        int p2Color = ET.getShadowColor();

        ET = (EditText)findViewById(R.id.new_game_et_MaxScore);
        int mScore;
        try {
            // Integer.valueOf throws NumberFormatException for empty text, for non-digits and for
            // values outside the int range. In each of these cases the error is shown on the field
            // and nothing is saved. The names are not checked, so empty names are accepted.
            mScore = Integer.valueOf(ET.getText().toString());
        } catch (NumberFormatException e) {
            ET.setError("Enter a number");
            return;
        }

        MyGames mg = new MyGames(this);
        mg.CreateNewGame(gName, p1Name, p1Color, p2Name, p2Color, mScore);

        // The game is only kept once the list is saved. MainActivity reloads it in onResume after
        // finish returns control to it.
        mg.save_gameList();

        this.finish();
    }

}
