/*
 * Checks RegisterActivity's validation and save path: each click on next is followed by an idle,
 * errors appear one field at a time, and a complete form writes the user document, updates the
 * auth profile and starts MainActivity as a new task.
 */
package com.brarinix.auditionupdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.brarinix.auditionupdates.activities.MainActivity;
import com.brarinix.auditionupdates.auth.RegisterActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    /** Each validation error in turn, then the user document, the auth profile and MainActivity. */
    @Test
    public void registerValidatesThenSavesUser() throws Exception {
        // The user is signed in before the activity is built; the saved document is keyed by this
        // uid, and the same phone number goes in as the phone extra.
        FirebaseUser user = TestSupport.signIn("+919876543210");
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("phone", "+919876543210")).setup().get();
        TextInputLayout tlName = activity.findViewById(R.id.tl_name);
        TextInputLayout tlEmail = activity.findViewById(R.id.tl_email);

        next(activity);
        assertEquals("Enter Name", tlName.getError().toString());
        ((EditText) activity.findViewById(R.id.et_name)).setText("  Asha  ");
        // The name error clears as soon as text is entered, without another click on next.
        assertNull(tlName.getError());
        next(activity);
        assertEquals("Enter Email", tlEmail.getError().toString());
        EditText email = activity.findViewById(R.id.et_email);
        email.setText("asha@");
        // Email format is checked while typing: an address ending in @ is rejected at once, before
        // next is pressed.
        assertEquals("Enter Valid Email", tlEmail.getError().toString());
        email.setText("asha@example.org");
        assertNull(tlEmail.getError());
        next(activity);
        assertEquals("Select Gender", ShadowToast.getTextOfLatestToast());

        ((RadioButton) activity.findViewById(R.id.rb_female)).setChecked(true);
        ((Spinner) activity.findViewById(R.id.spAgegroups)).setSelection(2);
        // Index 2 of the age spinner is the group stored as 30-45 Years below.
        TestSupport.idle();
        next(activity);
        assertEquals("Registration Success", ShadowToast.getTextOfLatestToast());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Equality rather than a bitmask test, so no other flag may be set; clearing the task
        // removes the registration screen from the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());

        DocumentSnapshot saved = FirebaseFirestore.getInstance().collection("users").document(user.getUid()).get().getResult();
        // The padded name is stored trimmed.
        assertEquals("Asha", saved.get("name"));
        assertEquals("asha@example.org", saved.get("email"));
        assertEquals("Female", saved.get("gender"));
        assertEquals("30-45 Years", saved.get("ageGroup"));
        assertEquals("+919876543210", saved.get("phone"));
        // The referral code is AU followed by the first six characters of the uid; a uid shorter
        // than six would make substring throw.
        assertEquals("AU" + user.getUid().substring(0, 6), saved.get("myreferalCode"));
        // A new user starts with a Long balance of zero.
        assertEquals(0L, saved.get("walletBalance"));
        assertEquals("asha@example.org", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals("Asha", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
    }

    /**
     * Every click is followed by an idle before the caller asserts on toasts, errors or stored
     * data.
     */
    private static void next(RegisterActivity activity) {
        activity.findViewById(R.id.bt_next).performClick();
        TestSupport.idle();
    }
}
