/*
 * Holds one category both as a row of the local categorys table and as a Firestore document. Room
 * keys rows on id, but the @Exclude on getId keeps the id out of Firestore writes, so after a read
 * the document id has to be copied in with setId. addedAt is left null on new objects so that
 * Firestore stamps it with the server time on write. Two fields are stored under other column
 * names, and queries against the table have to use those names.
 */
package com.brarinix.auditionupdates.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.ServerTimestamp;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "categorys")
public class Category_Pojo implements Serializable {
    /**
     * Non-null because it is the Room key; the empty constructor leaves it null, so setId must run
     * before the object is inserted.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String title;
    private String imgUrl;
    private boolean isNew;
    /**
     * The local table keeps this in the column isFree, which the queries read.
     */
    @ColumnInfo(name = "isFree")
    private boolean isPaid;
    private long cost;
    private String subscriptionType;
    /**
     * Firestore fills this with the server time only when it is null at write time.
     */
    @ServerTimestamp
    private Date addedAt;
    /**
     * Stored in the badge column, so table queries filter on badge, not topRated.
     */
    @ColumnInfo(name = "badge")
    private boolean topRated;
    private int totalMsg;
    private int unReadMsg;
    private String relatedTo;

    /**
     * Room and Firestore both build instances through this empty constructor and then fill the
     * fields through the setters.
     */
    public Category_Pojo(){

    }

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public long getCost() {
        return cost;
    }

    public void setCost(long cost) {
        this.cost = cost;
    }

    public int getUnReadMsg() {
        return unReadMsg;
    }

    public void setUnReadMsg(int unReadMsg) {
        this.unReadMsg = unReadMsg;
    }

    public Date getAddedAt() {
        return addedAt;
    }

    public void setAddedAt(Date addedAt) {
        this.addedAt = addedAt;
    }

    public boolean isTopRated() {
        return topRated;
    }

    public void setTopRated(boolean topRated) {
        this.topRated = topRated;
    }

    public int getTotalMsg() {
        return totalMsg;
    }

    public void setTotalMsg(int totalMsg) {
        this.totalMsg = totalMsg;
    }

    public String getRelatedTo() {
        return relatedTo;
    }

    public void setRelatedTo(String relatedTo) {
        this.relatedTo = relatedTo;
    }
}
