/*
 * Inflates the More screen and wires its items: the legal sheet, a store-page intent, a
 * referral-share intent and a version label. The user profile arrives asynchronously from
 * HomeViewModel's getUser LiveData and is cached in userData. Only the refer-and-earn click reads
 * userData, and until the first value arrives that click does nothing. The version text is filled
 * once, at view creation, from the package manager.
 */
package com.brarinix.auditionupdates.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.brarinix.auditionupdates.databinding.FragmentMoreBinding;
import com.brarinix.auditionupdates.models.UserPojo;
import com.brarinix.auditionupdates.viewmodels.HomeViewModel;

/**
 * The More tab: legal text, rating the app in the store, sharing the user's referral code, and
 * the version.
 */
public class MoreFragment extends Fragment {
    /**
     * Used as the rate-us target and also appended to the shared referral text.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.brarinix.auditionupdates";
    private FragmentMoreBinding binding;
    private UserPojo userData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMoreBinding.inflate(inflater, container, false);

        // ViewModelProvider(this) scopes HomeViewModel to this fragment. Observing with the view
        // lifecycle owner stops updates once the view is destroyed.
        new ViewModelProvider(this).get(HomeViewModel.class).getUser().observe(getViewLifecycleOwner(), new Observer<UserPojo>() {
            @Override
            public void onChanged(UserPojo userPojo) {
                userData = userPojo;
            }
        });

        binding.tvLegal.setOnClickListener(view -> new LegalFragment().show(getChildFragmentManager(), null));
        binding.tvRateUs.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_LINK))));
        binding.tvRefreEarn.setOnClickListener(view -> {
            // Covers both a user that has not loaded yet and a user without a referral code;
            // either way the tap is ignored.
            if (userData == null || userData.getMyreferalCode() == null)
                return;
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "Join Audition Updates with my referral code "
                            + userData.getMyreferalCode() + "\n" + STORE_LINK);
            startActivity(Intent.createChooser(share, "Refer & earn"));
        });
        try {
            // PackageInfoCompat gives the long version code, not the version name, so version code
            // 12 shows as Version 12.
            binding.tvVersion.setText("Version " + PackageInfoCompat.getLongVersionCode(
                    requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }
}
