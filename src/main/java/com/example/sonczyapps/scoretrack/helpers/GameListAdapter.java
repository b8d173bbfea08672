/*
 * Turns the list of games into rows that show the game name and both player names. Each row gets a
 * diagonal background gradient that runs from player one's colour through grey to player two's
 * colour. The adapter keeps the list reference it was given, so changes to that list appear once
 * the list view refreshes.
 */
package com.example.sonczyapps.scoretrack.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sonczyapps.scoretrack.R;
import com.example.sonczyapps.scoretrack.mygames.SingleGame;

import java.util.ArrayList;

public class GameListAdapter extends BaseAdapter {

    private Context context;
    public ArrayList<SingleGame> gameList;

    View rowView;
    RelativeLayout rl;

    public GameListAdapter(Context con, ArrayList<SingleGame> list) {
        this.context = con;
        this.gameList = list;
    }


    @Override
    public int getCount() {
        // A null list reports zero rows instead of throwing.
        return gameList != null ? gameList.size() : 0;
    }

    @Override
    public Object getItem(int index) {
        return gameList.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {

        // A fresh row is inflated on each call and convertView is left alone, so nothing carries
        // over from a row shown earlier.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rowView = inflater.inflate(R.layout.list_view_row, parent, false);

        SingleGame game = gameList.get(index);

        TextView tv_GameName = (TextView) rowView.findViewById(R.id.tv_GameName);
        tv_GameName.setText(game.getGameName());

        TextView tv_P1_Name = (TextView) rowView.findViewById(R.id.tv_Player_1_Name);
        tv_P1_Name.setText(game.getP1_Name());

        TextView tv_P2_Name = (TextView) rowView.findViewById(R.id.tv_Player_2_Name);
        tv_P2_Name.setText(game.getP2_Name());

        if (gameList.size() != 0) {
            rl = (RelativeLayout) rowView.findViewById(R.id.rl_GameRow);

            // The gradient runs from top-left to bottom-right: player one's colour, grey in the
            // middle, then player two's colour. The row is then drawn at 80% opacity.
            GradientDrawable gradient = new GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    new int[] {
                            game.getP1_Color(),
                            Color.GRAY,
                            game.getP2_Color(),
                    });
            rl.setBackground(gradient);
            rl.setAlpha(0.8f);
        }


        return rowView;
    }
}
