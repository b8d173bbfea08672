/*
 * A game between two named players, with their colours, a score limit and the list of recorded
 * rounds. Besides the list it keeps running counters: rounds played, wins per player and total
 * points per player. AddNewScore and DeleteScore update these counters, so the getters answer
 * without scanning the list, and the counters are serialized along with the list.
 */
package com.example.sonczyapps.scoretrack.mygames;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SingleGame implements Serializable {

    /**
     * Orders rounds by their Calendar date, earliest first.
     */
    private static final Comparator<SingleScore> dateComparator = new Comparator<SingleScore>() {
        @Override
        public int compare(SingleScore s1, SingleScore s2) {
            return s1.get_date().compareTo(s2.get_date());
        }
    };

    private String gameName;
    private String p1_Name;
    private String p2_Name;
    private int p1_Color;
    private int p2_Color;
    private int gamesPlayed;
    private int p1_gamesWon;
    private int p2_gamesWon;
    private int p1_totalScore;
    private int p2_totalScore;

    private int ScoreLimit;

    private ArrayList<SingleScore> scoreList = new ArrayList<>();

    public SingleGame (String gName, String p1Name, int p1Color, String p2Name, int p2Color, int score_limit) {
        this.gameName = gName;
        this.p1_Name = p1Name;
        this.p1_Color = p1Color;
        this.p2_Name  = p2Name;
        this.p2_Color = p2Color;
        this.setScoreLimit(score_limit);
        this.gamesPlayed = 0;
        this.p1_gamesWon = 0;
        this.p2_gamesWon = 0;
        this.p1_totalScore = 0;
        this.p2_totalScore = 0;

    }

    public void AddNewScore(SingleScore ss) {
        scoreList.add(ss);
        // The list is re-sorted after every insertion, so a round entered with an earlier date
        // moves into place and the list stays in date order.
        Collections.sort(scoreList, dateComparator);

        gamesPlayed = getGamesPlayed() + 1;
        // A tie counts for neither player; for example, 4–4 only raises gamesPlayed and adds 4 to
        // both totals.
        if (ss.getP1_Score() > ss.getP2_Score()) p1_gamesWon++;
        if (ss.getP1_Score() < ss.getP2_Score()) p2_gamesWon++;
        p1_totalScore = getP1_totalScore() + ss.getP1_Score();
        p2_totalScore = getP2_totalScore() + ss.getP2_Score();
    }

    public void DeleteScore(SingleScore ss) {

        // Reverses exactly what AddNewScore added for this round. remove matches by identity,
        // because SingleScore does not override equals, so the instance passed in must come from
        // getAllScores.
        gamesPlayed = getGamesPlayed() - 1;
        if (ss.getP1_Score() > ss.getP2_Score()) p1_gamesWon--;
        if (ss.getP1_Score() < ss.getP2_Score()) p2_gamesWon--;
        p1_totalScore = getP1_totalScore() - ss.getP1_Score();
        p2_totalScore = getP2_totalScore() - ss.getP2_Score();

        scoreList.remove(ss);

    }

    public int getScoreLimit() {
        return ScoreLimit;
    }

    public void setScoreLimit(int maxScore ) {
        this.ScoreLimit = maxScore;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * Returns the live list, not a copy. Adding to it directly skips the counters and the date
     * sort.
     */
    public ArrayList<SingleScore> getAllScores() {
        return scoreList;
    }

    public String getP1_Name() {
        return p1_Name;
    }

    public void setP1_Name(String p1_Name) {
        this.p1_Name = p1_Name;
    }

    public String getP2_Name() {
        return p2_Name;
    }

    public void setP2_Name(String p2_Name) {
        this.p2_Name = p2_Name;
    }

    public int getP1_Color() {
        return p1_Color;
    }

    public void setP1_Color(int p1_Color) {
        this.p1_Color = p1_Color;
    }

    public int getP2_Color() {
        return p2_Color;
    }

    public void setP2_Color(int p2_Color) {
        this.p2_Color = p2_Color;
    }

    public int getGamesPlayed() {
        return gamesPlayed;
    }

    public int getP1_gamesWon() {
        return p1_gamesWon;
    }

    public int getP2_gamesWon() {
        return p2_gamesWon;
    }

    public int getP1_totalScore() {
        return p1_totalScore;
    }

    public int getP2_totalScore() {
        return p2_totalScore;
    }


}
