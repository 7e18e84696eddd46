/*
 * Plain data holder for one audition post, with a public no-argument constructor and getter/setter
 * pairs, the shape that Firestore's object mapping needs to build and read it. Room keeps it in
 * the auditions table keyed on id. Firestore maps every property by its getter name except id,
 * whose getter is excluded, so the id travels only as the document id and must be copied in by
 * hand.
 */
package com.brarinix.auditionupdates.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

/**
 * An audition post, mapped from the auditions collection and from push message JSON, and kept in
 * the local auditions table.
 */
@Entity(tableName = "auditions")
public class Audition_Pojo {
    /**
     * Room's primary key and marked non-null, so setId must be called before an instance is stored
     * locally.
     */
    @PrimaryKey
    @NonNull
    private String id;
    /**
     * Firestore reads and writes this as catId, but Room stores it in the column categoryId, so
     * local queries filter on categoryId.
     */
    @ColumnInfo(name = "categoryId")
    private String catId;
    private String catName;
    private String age_group;
    private String gender;
    /**
     * The state's id, as StatePojo.getStateId() gives it.
     */
    private String state;
    /**
     * The category lists leave out rows whose positions is empty or missing.
     */
    private String positions;
    private String date;
    private String time;
    private String message;
    private String imageUrl;
    @ServerTimestamp
    @ColumnInfo(name = "createdAt")
    private Date addedAt;

    /**
     * Firestore's mapping builds instances through this empty constructor and then calls the
     * setters.
     */
    public Audition_Pojo() {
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

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getAge_group() {
        return age_group;
    }

    public void setAge_group(String age_group) {
        this.age_group = age_group;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPositions() {
        return positions;
    }

    public void setPositions(String positions) {
        this.positions = positions;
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Date getAddedAt() {
        return addedAt;
    }

    public void setAddedAt(Date addedAt) {
        this.addedAt = addedAt;
    }
}
