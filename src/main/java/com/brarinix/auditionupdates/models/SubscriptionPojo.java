/*
 * Carries one subscription plan both as a Firestore document and as a Room row in the subscription
 * table, keyed on id. Firestore skips id because its getter is excluded, so code that loads the
 * document must copy the document id in with setId before the row can be stored.
 */
package com.brarinix.auditionupdates.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.firebase.firestore.Exclude;

/**
 * A plan from the subscriptions collection, kept in the local subscription table. validity is a
 * number of days, as text.
 */
@Entity(tableName = "subscription")
public class SubscriptionPojo {
    /**
     * Room's non-null primary key, which is filled only by setId.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String title;
    private String discription;
    private String imageUrl;
    /**
     * amount and offPercent are longs, matching the 64-bit integers that Firestore returns for
     * whole numbers.
     */
    private long amount;
    private long offPercent;
    /**
     * Kept as text, so any arithmetic on the days must parse it first, and Integer.parseInt throws
     * on text that is not a number.
     */
    private String validity;

    public SubscriptionPojo() {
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

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getOffPercent() {
        return offPercent;
    }

    public void setOffPercent(long offPercent) {
        this.offPercent = offPercent;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
