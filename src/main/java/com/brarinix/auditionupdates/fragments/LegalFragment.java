/*
 * Full-screen bottom sheet that shows the legal text from its layout; its one button only closes
 * the sheet.
 */
package com.brarinix.auditionupdates.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarinix.auditionupdates.databinding.FragmentLegalBinding;
import com.brarinix.auditionupdates.utils.FullScreenBottomSheet;

public class LegalFragment extends FullScreenBottomSheet{

    FragmentLegalBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLegalBinding.inflate(inflater,container,false);

        // Dismissing is all the button does; nothing is saved.
        binding.btNext.setOnClickListener(view -> dismiss());

        return binding.getRoot();
    }
}
