/*
 * Bundles a message, its subject and the sending UserPojo into one object that Firestore writes as
 * a document, with user nested as a map built from UserPojo's getters. The three-argument
 * constructor fills it in one step, and the empty one serves Firestore's mapping.
 */
package com.brarinix.auditionupdates.models;

/**
 * A message to the admin, written to the quries collection.
 */
public class ContactUs_Pojo {
    private String message;
    private String subject;
    private UserPojo user;

    public ContactUs_Pojo() {
    }

    public ContactUs_Pojo(String message, String subject, UserPojo user) {
        this.message = message;
        this.subject = subject;
        this.user = user;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public UserPojo getUser() {
        return user;
    }

    public void setUser(UserPojo user) {
        this.user = user;
    }
}
