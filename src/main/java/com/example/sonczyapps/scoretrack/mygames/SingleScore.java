/*
 * One recorded round: its date as a Calendar, both players' scores and a free-text comment. It is
 * serialized as part of its game.
 */
package com.example.sonczyapps.scoretrack.mygames;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SingleScore implements Serializable {

    private Calendar scoreDate;
    private int p1_Score;
    private int p2_Score;
    private String comment;

    public SingleScore(Calendar cal, int p1, int p2, String com1) {
        this.scoreDate = cal;
        this.p1_Score = p1;
        this.p2_Score = p2;
        this.comment = com1;
    }

    public int getP1_Score() {
        return p1_Score;
    }

    public int getP2_Score() {
        return p2_Score;
    }

    public Calendar get_date() {
        return scoreDate;
    }

    public String get_dateFormatted() {
        // Formats the date as year-month-day with dashes in the device's default time zone, while
        // the chart marker uses dots.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        String date = format1.format(scoreDate.getTime());
        return date;
    }

    public void setComment(String com1) {
        this.comment = com1;
    }

    public String getComment() {
        return comment;
    }


}
