package com.brarinix.auditionupdates.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.firebase.firestore.Exclude;

import java.io.Serializable;
import java.util.List;

/**
 * A user's uploaded audition test, mapped from the userauditiontest collection and kept in the
 * local myaudition table.
 */
@Entity(tableName = "myaudition")
public class AuditionTestPojo implements Serializable {
    @PrimaryKey
    @NonNull
    private String id;
    /**
     * The local table keeps the owner's uid in the column categoryId, which the list query reads.
     */
    @ColumnInfo(name = "categoryId")
    private String userId;
    private String userName;
    private String discription;
    private String fileUrl;
    private boolean result;
    private double rating;
    private boolean chatOn;
    /**
     * Unread message count; messageSeen() sets it to 0.
     */
    private int msg;
    private List<ChatsPojo> chats;

    public AuditionTestPojo() {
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public boolean isChatOn() {
        return chatOn;
    }

    public void setChatOn(boolean chatOn) {
        this.chatOn = chatOn;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public List<ChatsPojo> getChats() {
        return chats;
    }

    public void setChats(List<ChatsPojo> chats) {
        this.chats = chats;
    }
}
