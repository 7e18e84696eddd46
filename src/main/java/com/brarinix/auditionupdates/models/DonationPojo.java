/*
 * Maps a donation document's userName, userProfile and amount through the setters. amount is a
 * long because Firestore returns whole numbers as 64-bit integers. With no id field, this object
 * keeps no link back to its document.
 */
package com.brarinix.auditionupdates.models;

/**
 * A donation, mapped from the donations collection.
 */
public class DonationPojo {
    private String userName;
    private String userProfile;
    private long amount;

    public DonationPojo() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
