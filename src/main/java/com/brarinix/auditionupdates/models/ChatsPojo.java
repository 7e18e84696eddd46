/*
 * Holds one chat message as four text properties. It is Serializable because it sits inside the
 * chats list of the Serializable AuditionTestPojo, and Java serialization of that object would
 * fail with a non-serializable element. date and time are separate strings, not a Date.
 */
package com.brarinix.auditionupdates.models;

import java.io.Serializable;

/**
 * One chat message of an audition test. Kept inside AuditionTestPojo's chats list.
 */
public class ChatsPojo implements Serializable {
    private String userId;
    private String message;
    private String date;
    private String time;

    public ChatsPojo() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
