package com.brarinix.auditionupdates.models;

import com.google.firebase.firestore.Exclude;

import java.io.Serializable;
import java.util.List;

/**
 * A quiz level from the quizlevel collection. users holds the uids of those who completed it.
 */
public class QuizLevelpojo implements Serializable {
    private String id;
    private long levelNo;
    private long totalQuiz;
    private List<String> users;

    public QuizLevelpojo() {
    }

    /**
     * Excluded from the stored document; callers set it from the document id.
     */
    @Exclude
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getLevelNo() {
        return levelNo;
    }

    public void setLevelNo(long levelNo) {
        this.levelNo = levelNo;
    }

    public long getTotalQuiz() {
        return totalQuiz;
    }

    public void setTotalQuiz(long totalQuiz) {
        this.totalQuiz = totalQuiz;
    }

    public List<String> getUsers() {
        return users;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }
}
