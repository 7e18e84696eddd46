/*
 * Holds one quiz question as read from Firestore: its text, answer options, answer, reward and
 * level id. The @Exclude on getQuizId keeps quizId out of Firestore writes, so it has to be set
 * from the document id after a read.
 */
package com.brarinix.auditionupdates.models;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.ServerTimestamp;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class QuizesPojo implements Serializable {
    private String quizId;
    private String levelId;
    private String quiz;
    private List<String> quizOptions;
    private String answer;
    private long reward;
    /**
     * Firestore puts the server time here when the field is null at write time.
     */
    @ServerTimestamp
    private Date addedAt;
    /**
     * Firestore needs this public empty constructor to create the object before it calls the
     * setters.
     */
    public QuizesPojo(){

    }

    @Exclude
    public String getQuizId() {
        return quizId;
    }

    public void setQuizId(String quizId) {
        this.quizId = quizId;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getQuiz() {
        return quiz;
    }

    public void setQuiz(String quiz) {
        this.quiz = quiz;
    }

    public List<String> getQuizOptions() {
        return quizOptions;
    }

    public void setQuizOptions(List<String> quizOptions) {
        this.quizOptions = quizOptions;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public long getReward() {
        return reward;
    }

    public void setReward(long reward) {
        this.reward = reward;
    }

    public Date getAddedAt() {
        return addedAt;
    }

    public void setAddedAt(Date addedAt) {
        this.addedAt = addedAt;
    }
}
