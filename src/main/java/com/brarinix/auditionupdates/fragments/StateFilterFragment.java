/*
 * Bottom sheet that lets the user pick a state for a category, then opens
 * TopRatedInstituteActivity with that category and the chosen state id. States arrive as LiveData
 * from AuditionUpdateViewModel and fill the dropdown. Picking an entry stores its id in stateId,
 * which the search button checks before it leaves. The category comes in through the arguments
 * under "category" and is forwarded unchanged.
 */
package com.brarinix.auditionupdates.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brarinix.auditionupdates.activities.TopRatedInstituteActivity;
import com.brarinix.auditionupdates.database.AuditionUpdateViewModel;
import com.brarinix.auditionupdates.databinding.FragmentStateFilterBinding;
import com.brarinix.auditionupdates.models.Category_Pojo;
import com.brarinix.auditionupdates.models.StatePojo;

import java.util.List;

public class StateFilterFragment extends BottomSheetDialogFragment {

    private FragmentStateFilterBinding binding;
    AuditionUpdateViewModel viewModel;
    /**
     * Stays empty until an entry is picked from the dropdown; typing text alone never sets it, so
     * search is refused until a pick happens.
     */
    private String stateId = "";
    Category_Pojo category_pojo;

    public StateFilterFragment() {
    }

    public StateFilterFragment(Category_Pojo category_pojo) {
        this.category_pojo = category_pojo;
        Bundle args = new Bundle();
        args.putSerializable("category", category_pojo);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStateFilterBinding.inflate(inflater, container, false);
        // Read back from the arguments, which also survive the sheet being re-created.
        category_pojo = (Category_Pojo) getArguments().getSerializable("category");
        init();
        return binding.getRoot();
    }

    private void init() {
        viewModel = new ViewModelProvider(this).get(AuditionUpdateViewModel.class);
        // Observed with the fragment itself as owner; an empty list leaves any earlier adapter and
        // item listener in place.
        viewModel.getState().observe(this, new Observer<List<StatePojo>>() {
            @Override
            public void onChanged(List<StatePojo> statePojos) {
                if (!statePojos.isEmpty()) {
                    // ArrayAdapter with simple_list_item_1 shows each StatePojo through its
                    // toString.
                    binding.actState.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, statePojos));
                    binding.actState.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Reads from the list captured by this onChanged call, so the id comes
                            // from the latest emitted list at the clicked position.
                            stateId = statePojos.get(position).getStateId();
                        }
                    });
                }
            }
        });
        binding.actState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full list on tap instead of waiting for typed text to match.
                binding.actState.showDropDown();
            }
        });
        binding.actState.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only clears the error set by the search button; emptying the text does not bring
                // the error back.
                if (s.length() > 0) {
                    binding.tlState.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.btSearch.setOnClickListener(view -> {
            // Checks the picked id, not the text, so a typed state name with no pick still shows
            // "Select State".
            if (stateId.isEmpty()) {
                binding.tlState.setError("Select State");
                return;
            }
            dismiss();
            // Passes the category and the state id as extras named "category" and "stateid".
            startActivity(new Intent(getContext(), TopRatedInstituteActivity.class).putExtra("category", category_pojo).putExtra("stateid", stateId));
        });

    }
}
