/*
 * Inflates FragmentInstructionsBinding each time the view is created and wires its Next button;
 * the fragment holds no state beyond that binding.
 */
package com.brarinix.auditionupdates.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarinix.auditionupdates.activities.TestAuditionActivity;
import com.brarinix.auditionupdates.databinding.FragmentInstructionsBinding;
import com.brarinix.auditionupdates.models.Category_Pojo;
import com.brarinix.auditionupdates.utils.FullScreenBottomSheet;

/**
 * Full-height sheet with the upload instructions of the layout. Next dismisses it and opens the
 * user's audition tests.
 */
public class InstructionsFragment extends FullScreenBottomSheet {

    /**
     * Reassigned on every onCreateView call.
     */
    FragmentInstructionsBinding binding;

    public InstructionsFragment() {
    }

    /**
     * The Category_Pojo argument is not stored, so an instance built this way behaves exactly like
     * the no-argument one.
     */
    public InstructionsFragment(Category_Pojo category_pojo) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInstructionsBinding.inflate(inflater, container, false);

        binding.btNext.setOnClickListener(view -> {
            // The sheet is dismissed first, and the activity is then started with the fragment's
            // context in the same click.
            dismiss();
            startActivity(new Intent(getContext(), TestAuditionActivity.class));
        });

        return binding.getRoot();
    }
}
