/*
 * Holds one user profile, both as the row of the local user table and as a Firestore document. It
 * covers contact details, age group and gender, referral data, wallet balance, subscription and
 * messaging token. Room keys the row on userid, but @Exclude keeps userid out of Firestore writes,
 * so it must be set from the document id or the account before the row is inserted. addedAt stays
 * null on new objects so that Firestore stamps the server time. Room builds rows through the empty
 * constructor because the other one is marked @Ignore.
 */
package com.brarinix.auditionupdates.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.ServerTimestamp;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Entity(tableName = "user")
public class UserPojo implements Serializable {
    /**
     * Non-null as the Room key; both constructors leave it null, so setUserid must run before an
     * insert.
     */
    @PrimaryKey
    @NonNull
    private String userid;
    private String name;
    private String email;
    private String phone;
    private String ageGroup;
    private String imgUrl;
    private String gender;
    private String myreferalCode;
    private String referedBy;
    private String firebaseToken;
    private boolean privacyAccepted;
    /**
     * These four fields are package-private, so same-package code can read them without getters;
     * all the other fields are private.
     */
    boolean isRefered;
    /**
     * Kept as a whole-number long; no bound is checked in this class.
     */
    long walletBalance;
    List<String> myReferals;
    UserSubscription userSubscription;
    @ServerTimestamp
    private Date addedAt;

    public UserPojo(){
    }

    /**
     * Sets the profile and referral fields for a new user. userid, myreferalCode, firebaseToken,
     * privacyAccepted, myReferals, userSubscription and addedAt keep their defaults of null or
     * false.
     */
    @Ignore
    public UserPojo(String name, String email, String gender, String phone, String ageGroup,String imgUrl,String referedBy, boolean isRefered, long walletbalance) {
        this.name = name;
        this.email = email;
        this.gender = gender;
        this.phone = phone;
        this.ageGroup = ageGroup;
        this.imgUrl = imgUrl;
        this.referedBy = referedBy;
        this.isRefered = isRefered;
        this.walletBalance = walletbalance;
    }

    @Exclude
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAgeGroup() {
        return ageGroup;
    }

    public void setAgeGroup(String ageGroup) {
        this.ageGroup = ageGroup;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMyreferalCode() {
        return myreferalCode;
    }

    public void setMyreferalCode(String myreferalCode) {
        this.myreferalCode = myreferalCode;
    }

    public String getReferedBy() {
        return referedBy;
    }

    public void setReferedBy(String referedBy) {
        this.referedBy = referedBy;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public boolean isRefered() {
        return isRefered;
    }

    public void setRefered(boolean refered) {
        isRefered = refered;
    }

    /**
     * Returns the stored list itself, so changes made to it change this user's referrals.
     */
    public List<String> getMyReferals() {
        return myReferals;
    }

    /**
     * Keeps the given list reference rather than a copy.
     */
    public void setMyReferals(List<String> myReferals) {
        this.myReferals = myReferals;
    }

    public long getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(long walletBalance) {
        this.walletBalance = walletBalance;
    }

    public UserSubscription getUserSubscription() {
        return userSubscription;
    }

    public void setUserSubscription(UserSubscription userSubscription) {
        this.userSubscription = userSubscription;
    }

    public Date getAddedAt() {
        return addedAt;
    }

    public void setAddedAt(Date addedAt) {
        this.addedAt = addedAt;
    }

    /**
     * False unless set, including after the longer constructor.
     */
    public boolean isPrivacyAccepted() {
        return privacyAccepted;
    }

    public void setPrivacyAccepted(boolean privacyAccepted) {
        this.privacyAccepted = privacyAccepted;
    }
}
