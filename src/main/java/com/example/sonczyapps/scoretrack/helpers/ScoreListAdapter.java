/*
 * Shows the rounds of one game as table rows: a running number, the date, and each player's score
 * tinted in that player's colour. The game's own score list is taken once at construction. The
 * rows therefore show whatever that list holds when the view refreshes, in the date order the game
 * keeps.
 */
package com.example.sonczyapps.scoretrack.helpers;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.sonczyapps.scoretrack.R;
import com.example.sonczyapps.scoretrack.mygames.SingleGame;
import com.example.sonczyapps.scoretrack.mygames.SingleScore;

import java.util.ArrayList;

public class ScoreListAdapter extends BaseAdapter {

    private SingleGame singleGame;
    private ArrayList<SingleScore> scoreList;
    private Context context;

    public ScoreListAdapter(Context con, SingleGame game) {
        this.context = con;
        singleGame = game;
        scoreList = singleGame.getAllScores();
    }


    @Override
    public int getCount() {
        // Zero rows when the game handed back no list.
        return scoreList != null ? scoreList.size() : 0;
    }

    @Override
    public Object getItem(int index) {
        return scoreList.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.score_table_row, parent, false);

        SingleScore score = scoreList.get(index);

        TextView tv_ScoreNumber = (TextView) rowView.findViewById(R.id.tv_ScoreNumber);
        // Numbering starts at 1, and because the game sorts its scores by date, row 1 is the
        // earliest round.
        tv_ScoreNumber.setText(Integer.toString(index+1));
        tv_ScoreNumber.setTextColor(Color.DKGRAY);

        TextView tv_ScoreDate = (TextView) rowView.findViewById(R.id.tv_ScoreDate);
        tv_ScoreDate.setText(score.get_dateFormatted());

        TextView tv_P1Score = (TextView) rowView.findViewById(R.id.tv_P1Score);
        tv_P1Score.setText(Integer.toString(score.getP1_Score()));
        tv_P1Score.setTextColor(singleGame.getP1_Color());
        // Draws a black glow of radius 10, with no offset, around the coloured score digits;
        // player two's score below gets the same.
        tv_P1Score.setShadowLayer(10,0,0,Color.BLACK);

        TextView tv_P2Score = (TextView) rowView.findViewById(R.id.tv_P2Score);
        tv_P2Score.setText(Integer.toString(score.getP2_Score()));
        tv_P2Score.setTextColor(singleGame.getP2_Color());
        tv_P2Score.setShadowLayer(10,0,0,Color.BLACK);

        return rowView;
    }
}
