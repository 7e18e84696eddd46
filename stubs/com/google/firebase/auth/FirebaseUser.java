// Stand-in for com.google.firebase.auth.FirebaseUser: the signed-in account's uid and profile.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FirebaseUser {
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final String uid;
    private final String phoneNumber;
    private volatile String email;
    private volatile String displayName;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    /** 28 letters and digits derived from the phone number, the same every time. */
    static String uidFor(String phoneNumber) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(phoneNumber.getBytes(StandardCharsets.UTF_8));
            StringBuilder uid = new StringBuilder();
            // Real uids are assigned by the server; here one phone number always gives one uid.
            for (int i = 0; i < 28; i++) uid.append(UID_CHARS.charAt((hash[i] & 0xff) % UID_CHARS.length()));
            return uid.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** No photo is ever set here, so always null. */
    public Uri getPhotoUrl() {
        return null;
    }

    public Task<Void> updateEmail(String email) {
        // Never fails here; the real SDK checks with the server and may demand a recent sign-in.
        this.email = email;
        return Tasks.forResult(null);
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        if (request.displayName != null) displayName = request.displayName;
        return Tasks.forResult(null);
    }
}
