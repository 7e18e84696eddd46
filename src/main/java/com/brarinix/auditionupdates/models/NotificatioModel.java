package com.brarinix.auditionupdates.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

/**
 * A notice from the notifications collection, kept in the local usernotification table. sendTo
 * names who it is for (a user id or a type); seen is local and set by notificationsSeen().
 */
@Entity(tableName = "usernotification")
public class NotificatioModel {
    @PrimaryKey
    @NonNull
    private String id;
    private String title;
    private String content;
    private String imageUrl;
    private String sendTo;
    private boolean seen;
    @ServerTimestamp
    private Date addedAt;

    public NotificatioModel() {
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSendTo() {
        return sendTo;
    }

    public void setSendTo(String sendTo) {
        this.sendTo = sendTo;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public Date getAddedAt() {
        return addedAt;
    }

    public void setAddedAt(Date addedAt) {
        this.addedAt = addedAt;
    }
}
