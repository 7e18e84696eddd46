package com.brarinix.auditionupdates;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.brarinix.auditionupdates.database.AppDatabase;
import com.brarinix.fcmstub.FcmStubServer;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.FirebaseException;
import com.google.firebase.firestore.FirebaseFirestore;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Shared set-up for the Robolectric tests: a clean store, no user, a fresh database. */
public final class TestSupport {
    private TestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Call from @Before: empties the stand-in store, signs out, drops the cached database,
     * gives WorkManager synchronous executors (what work-testing would do), and points "fcm.api"
     * at the local FCM stand-in. */
    public static void reset() {
        try {
            FcmStubServer.start();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        FirebaseFirestore.getInstance().clearPersistence();
        FirebaseAuth.getInstance().signOut();
        AppDatabase.INSTANCE = null;
        Configuration config = new Configuration.Builder()
                .setExecutor(new SynchronousExecutor())
                .setTaskExecutor(new SynchronousExecutor()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app(), config,
                new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
    }

    /** Call from @After. */
    public static void tearDown() {
        WorkManagerImpl impl = WorkManagerImpl.getInstance(app());
        if (impl != null) impl.getWorkDatabase().close();
        WorkManagerImpl.setDelegate(null);
        // Not closed: a background write of the app may still hold it, and close() would wait on it.
        AppDatabase.INSTANCE = null;
    }

    /** Runs the main looper until background threads have had time to post back. */
    public static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until the condition holds (Room and executors work off the main thread). */
    public static <T> T await(Callable<T> value) throws Exception {
        for (int i = 0; i < 100; i++) {
            T v = value.call();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            idle();
        }
        throw new AssertionError("condition not met");
    }

    /** Signs in through the phone sign-in flow the app uses. */
    public static FirebaseUser signIn(String phone) throws Exception {
        PhoneAuthCredential[] credential = new PhoneAuthCredential[1];
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber(phone).setTimeout(60L, TimeUnit.SECONDS).setActivity(null)
                .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential c) {
                        credential[0] = c;
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                    }
                }).build());
        idle();
        FirebaseAuth.getInstance().signInWithCredential(credential[0]);
        idle();
        return FirebaseAuth.getInstance().getCurrentUser();
    }
}
