/*
 * Records one payment: who paid, the payment and order ids, the method, status and amount, two
 * refund flags and a TransactionForModel for what was bought. Unlike the other models here it has
 * no Room annotations and is not Serializable. orderedAt carries no server timestamp, so the
 * caller has to set it. id is kept out of Firestore writes by @Exclude and is set apart from the
 * constructor.
 */
package com.brarinix.auditionupdates.models;

import com.google.firebase.firestore.Exclude;

import java.util.Date;

public class TransactionModel {
    private String id;
    private String userId;
    private String transationId;
    private String orderId;
    private String payBy;
    private String paymentstatus;
    /**
     * A whole-number long; this class does not fix its unit.
     */
    private long amount;
    private Date orderedAt;
    /**
     * Two independent flags, both false after the empty constructor.
     */
    private boolean isRefundQuery;
    private boolean isRefund;

    /**
     * Package-private, so code in this package can read it directly as well as through the getter.
     */
    TransactionForModel transactionForModel;

    /**
     * Empty constructor for Firestore, which fills the fields through the setters.
     */
    public TransactionModel() {
    }

    /**
     * Fills every field except id and orderedAt, which stay null until their setters run.
     */
    public TransactionModel(String userId, String transationId, String orderId, String payBy, String paymentstatus, long amount, boolean isRefundQuery, boolean isRefund, TransactionForModel transactionForModel) {
        this.userId = userId;
        this.transationId = transationId;
        this.orderId = orderId;
        this.payBy = payBy;
        this.paymentstatus = paymentstatus;
        this.amount = amount;
        this.isRefundQuery = isRefundQuery;
        this.isRefund = isRefund;
        this.transactionForModel = transactionForModel;
    }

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

    public String getTransationId() {
        return transationId;
    }

    public void setTransationId(String transationId) {
        this.transationId = transationId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayBy() {
        return payBy;
    }

    public void setPayBy(String payBy) {
        this.payBy = payBy;
    }

    public String getPaymentstatus() {
        return paymentstatus;
    }

    public void setPaymentstatus(String paymentstatus) {
        this.paymentstatus = paymentstatus;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public Date getOrderedAt() {
        return orderedAt;
    }

    public void setOrderedAt(Date orderedAt) {
        this.orderedAt = orderedAt;
    }

    public boolean isRefundQuery() {
        return isRefundQuery;
    }

    public void setRefundQuery(boolean refundQuery) {
        isRefundQuery = refundQuery;
    }

    public boolean isRefund() {
        return isRefund;
    }

    public void setRefund(boolean refund) {
        isRefund = refund;
    }

    public TransactionForModel getTransactionForModel() {
        return transactionForModel;
    }

    public void setTransactionForModel(TransactionForModel transactionForModel) {
        this.transactionForModel = transactionForModel;
    }
}
