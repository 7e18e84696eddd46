package com.brarinix.auditionupdates.models;

/**
 * What a transaction paid for: a description, a type and the id of the plan or category bought.
 */
public class TransactionForModel {
    private String discription;
    private String type;
    private String itemId;

    public TransactionForModel() {
    }

    public TransactionForModel(String discription, String type, String itemId) {
        this.discription = discription;
        this.type = type;
        this.itemId = itemId;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
