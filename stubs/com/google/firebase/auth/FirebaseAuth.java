// Stand-in for com.google.firebase.auth.FirebaseAuth: in-process sign-in state (phone sign-in without a real code check).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** Accounts already signed in once (uid -> user), so a later sign-in gets the same profile. */
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        FirebaseUser user = currentUser;
        return user == null ? null : user.getUid();
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Only phone credentials are accepted here; the real SDK also takes email, Google and
        // other credential kinds.
        String phone = ((PhoneAuthCredential) credential).phoneNumber;
        String uid = FirebaseUser.uidFor(phone);
        FirebaseUser user;
        synchronized (accounts) {
            user = accounts.get(uid);
            if (user == null) {
                user = new FirebaseUser(uid, phone);
                accounts.put(uid, user);
            }
        }
        currentUser = user;
        FirebaseUser signedIn = user;
        // Resolves at once without a server round trip.
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return signedIn;
            }
        });
    }
}
