/*
 * Entry screen that sends signed-out users to LoginActivity and otherwise hosts four tabs, each
 * swapping a fragment into one container through showTab. On start it enqueues a one-time
 * BackupManager job and watches the user record from HomeViewModel. A subscription enqueues a
 * PremiumBackup job once per activity instance. The user's age group and gender are copied to the
 * userData preferences that the audition screens read, and a change in them reloads the Home tab.
 */
package com.brarinix.auditionupdates.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.brarinix.auditionupdates.R;
import com.brarinix.auditionupdates.auth.LoginActivity;
import com.brarinix.auditionupdates.databinding.ActivityMainBinding;
import com.brarinix.auditionupdates.fragments.ContactAdminFragment;
import com.brarinix.auditionupdates.fragments.HomeFragment;
import com.brarinix.auditionupdates.fragments.MoreFragment;
import com.brarinix.auditionupdates.fragments.NotificationsFragment;
import com.brarinix.auditionupdates.models.UserPojo;
import com.brarinix.auditionupdates.viewmodels.HomeViewModel;
import com.brarinix.auditionupdates.worker.BackupManager;
import com.brarinix.auditionupdates.worker.PremiumBackup;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;
    /**
     * Stops later user updates in the same instance from enqueuing PremiumBackup again; it starts
     * false again when the activity is recreated.
     */
    boolean premiumSyncStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before inflating, so nothing else in onCreate runs for a signed-out user.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        WorkManager.getInstance(this).enqueue(new OneTimeWorkRequest.Builder(BackupManager.class).build());

        // The tab order must match the positions in showTab: 0 Home, 1 Notifications, 2 Contact, 3
        // More.
        for (String title : new String[]{"Home", "Notifications", "Contact", "More"})
            binding.tabs.addTab(binding.tabs.newTab().setText(title));
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first tab added is selected before the listener is attached, so the listener never
        // fires for it and Home is shown directly here.
        showTab(0);

        new ViewModelProvider(this).get(HomeViewModel.class).getUser().observe(this, new Observer<UserPojo>() {
            @Override
            public void onChanged(UserPojo user) {
                if (user == null)
                    return;
                // A plan bought earlier: the premium categories sync again, once per start.
                if (user.getUserSubscription() != null && !premiumSyncStarted) {
                    premiumSyncStarted = true;
                    WorkManager.getInstance(MainActivity.this).enqueue(new OneTimeWorkRequest.Builder(PremiumBackup.class).build());
                }
                SharedPreferences preferences = getSharedPreferences("userData", MODE_PRIVATE);
                // Objects.equals handles null on either side. Stored "male" against a new "female"
                // counts as a change. On a first run with nothing stored, it counts as a change
                // only when the user's values are non-null.
                boolean changed = !Objects.equals(user.getAgeGroup(), preferences.getString("age", null))
                        || !Objects.equals(user.getGender(), preferences.getString("gender", null));
                // apply() updates the in-memory preferences at once, so a fragment created right
                // after reads the new values.
                preferences.edit().putString("age", user.getAgeGroup()).putString("gender", user.getGender()).apply();
                // HomeFragment picks its categories by age and gender when its view is made.
                if (changed && binding.tabs.getSelectedTabPosition() == 0)
                    showTab(0);
            }
        });
    }

    /**
     * Any position other than 1 to 3 falls to Home. Each call builds a new fragment and replaces
     * whatever is in fl_container, so fragment state is not kept across tab switches.
     */
    private void showTab(int position) {
        Fragment fragment;
        switch (position) {
            case 1:
                fragment = new NotificationsFragment();
                break;
            case 2:
                fragment = new ContactAdminFragment();
                break;
            case 3:
                fragment = new MoreFragment();
                break;
            default:
                fragment = HomeFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }
}
