/*
 * Tracks a user's quiz progress: the last level number, its level id, the last quiz and a date. It
 * has no Room or Firestore annotations, so nothing here stamps lastIdDate, and all four fields
 * keep their defaults until they are set.
 */
package com.brarinix.auditionupdates.models;

import java.io.Serializable;
import java.util.Date;

public class UserQuizDetails implements Serializable {
    private long lastLevel;
    private String levelId;
    private String lastQuiz;
    private Date lastIdDate;
    public UserQuizDetails(){}

    public long getLastLevel() {
        return lastLevel;
    }

    public void setLastLevel(long lastLevel) {
        this.lastLevel = lastLevel;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLastQuiz() {
        return lastQuiz;
    }

    public void setLastQuiz(String lastQuiz) {
        this.lastQuiz = lastQuiz;
    }

    public Date getLastIdDate() {
        return lastIdDate;
    }

    public void setLastIdDate(Date lastIdDate) {
        this.lastIdDate = lastIdDate;
    }
}
