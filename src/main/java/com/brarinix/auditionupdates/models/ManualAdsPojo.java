package com.brarinix.auditionupdates.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.ServerTimestamp;

import java.io.Serializable;
import java.util.Date;

/**
 * An ad from the manualads collection, kept in the local ads table. position says where it shows:
 * "Manual Ads" (slider), "SponserLink" or "Popup Ad".
 */
@Entity(tableName = "ads")
public class ManualAdsPojo implements Serializable {
    @PrimaryKey
    @NonNull
    private String id;
    private String title;
    private String fileUrl;
    private String link;
    private String position;
    @ServerTimestamp
    @ColumnInfo(name = "timestamp")
    private Date addedAt;

    public ManualAdsPojo() {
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

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public Date getAddedAt() {
        return addedAt;
    }

    public void setAddedAt(Date addedAt) {
        this.addedAt = addedAt;
    }
}
