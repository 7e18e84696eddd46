/*
 * Records one purchase, linking a plan (planId), a buyer (userId, with name and profile) and the
 * payment (transactionId and amount). It is Serializable, so it can be passed whole between
 * components. It has no Room or Firestore annotations, so every property, id included, is written
 * under its getter name; unlike the other models, id is not excluded.
 */
package com.brarinix.auditionupdates.models;

import java.io.Serializable;

/**
 * A purchased plan. Written to the purchasedPlans collection, then, with the id of that document,
 * into the user document's userSubscription. expiryDate is dd-MM-yyyy text.
 */
public class UserSubscription implements Serializable {
    /**
     * Empty when first written to purchasedPlans. The copy placed in the user document carries
     * that document's id.
     */
    private String id;
    private String planId;
    private String userId;
    private String userName;
    private String userProfile;
    private String transactionId;
    private long amount;
    /**
     * A stored flag rather than a value derived from expiryDate, so it changes only when
     * setExpired is called.
     */
    private boolean expired;
    /**
     * Because the text is day-first, sorting these strings does not sort by date. Parse them with
     * the same dd-MM-yyyy pattern before comparing.
     */
    private String expiryDate;

    public UserSubscription() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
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

    public String getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
