/*
 * Robolectric tests that type a phone number into LoginActivity, press its login button and check
 * where the activity sends the user. submit fills the field, clicks, then idles TestSupport so
 * sign-in and lookup callbacks have run before any assertion. The first test expects bad numbers
 * to be refused. The second signs in the same number twice: first with no users document, which
 * leads to RegisterActivity, then after one is written for that uid, which leads to MainActivity.
 */
package com.brarinix.auditionupdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brarinix.auditionupdates.activities.MainActivity;
import com.brarinix.auditionupdates.auth.LoginActivity;
import com.brarinix.auditionupdates.auth.RegisterActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    /** An empty or short number is refused with a message and nobody is signed in. */
    @Test
    public void refusesEmptyAndShortNumbers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // LoginActivity is built from the intent MainActivity starts when nobody is signed in, so
        // it is launched the way the app launches it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Both the empty string and a nine-digit number with a space must produce the same field
        // error; one activity is reused, so the second pass checks the error is set again.
        for (String phone : new String[]{"", "98765 4321"}) {
            submit(login, phone);
            assertEquals("Enter a valid mobile number",
                    ((TextInputLayout) login.findViewById(R.id.tl_phone)).getError().toString());
        }
        // No started activity and no current user show that refusal stops before any sign-in is
        // attempted.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    /** After phone sign-in a new user goes on to registration, a registered one to the main screen. */
    @Test
    public void signInRoutesNewAndRegisteredUsers() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A bare ten-digit number is accepted; the next assertions expect it passed on with a
        // "+91" prefix.
        submit(login, "9876543210");
        Intent register = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("+919876543210", register.getStringExtra("phone"));
        String uid = FirebaseAuth.getInstance().getUid();
        // Signing the prefixed number in again through TestSupport must give the same uid, tying
        // the activity's sign-in to that phone number.
        assertEquals(uid, TestSupport.signIn("+919876543210").getUid());
        assertTrue(login.isFinishing());

        FirebaseAuth.getInstance().signOut();
        // A users document under this uid is what marks the account as registered for the second
        // login.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(MainActivityTest.user(uid));
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The already-prefixed form must reach MainActivity, so it resolves to the same uid as the
        // bare form used above.
        submit(login, "+919876543210");
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags are compared exactly, so any added flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
    }

    private static void submit(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.bt_login).performClick();
        // Idling runs the work the click posted, so callers can assert on the outcome straight
        // away.
        TestSupport.idle();
    }
}
