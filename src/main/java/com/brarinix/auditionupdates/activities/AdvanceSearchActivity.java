/*
 * Runs a two-step search inside one activity. onCreate builds a form where the user picks a state
 * from an autocomplete list fed by the view model's state LiveData and an age group from a
 * spinner. The Search button then calls showResults, which replaces the whole content view with a
 * results layout. The picked values live in the stateId, stateName and ageGroup fields, which the
 * form listeners write and showResults reads; stateId must be non-empty before showResults runs.
 */
package com.brarinix.auditionupdates.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.brarinix.auditionupdates.R;
import com.brarinix.auditionupdates.adapter.AdvanceSearchAdapter;
import com.brarinix.auditionupdates.database.AuditionUpdateViewModel;
import com.brarinix.auditionupdates.databinding.ActivityAdvanceSearchBinding;
import com.brarinix.auditionupdates.databinding.ActivityAdvanceSearchDataBinding;
import com.brarinix.auditionupdates.models.Audition_Pojo;
import com.brarinix.auditionupdates.models.Category_Pojo;
import com.brarinix.auditionupdates.models.StatePojo;
import com.brarinix.auditionupdates.utils.PhotoFullPopupWindow;
import com.brarinix.auditionupdates.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Search form (state and age group) on activity_advance_search; Search swaps the screen to the
 * matching auditions of that state for the user's gender on activity_advance_search_data.
 */
public class AdvanceSearchActivity extends AppCompatActivity {

    ActivityAdvanceSearchBinding binding;
    ActivityAdvanceSearchDataBinding dataBinding;
    AuditionUpdateViewModel viewModel;
    Category_Pojo category_pojo;
    /**
     * Empty until a state is picked from the dropdown, and the Search click refuses to search
     * while it is empty. Typing a state name without picking it from the list leaves it empty.
     */
    private String stateId = "";
    private String stateName = "";
    /**
     * Starts at the spinner's first entry, so a search without touching the spinner still has a
     * valid group.
     */
    String ageGroup = Utils.AGE_016;
    List<String> ageGroups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdvanceSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The category extra gives the toolbar title here and the header image on the results
        // screen; without it, getTitle is called on null and throws.
        category_pojo = (Category_Pojo) getIntent().getSerializableExtra("category");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(category_pojo.getTitle());

        // The order of this list sets the spinner positions that onItemSelected maps back through
        // ageGroups.get(position), so both read the same list.
        ageGroups = new ArrayList<>();
        ageGroups.add(Utils.AGE_016);
        ageGroups.add(Utils.AGE_1630);
        ageGroups.add(Utils.AGE_3045);
        ageGroups.add(Utils.AGE_45U);
        binding.spAgegroups.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, ageGroups));
        binding.spAgegroups.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ageGroup = ageGroups.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        viewModel = new ViewModelProvider(this).get(AuditionUpdateViewModel.class);
        // Each emission of the state list replaces the dropdown adapter and attaches the click
        // listener again, so the choices follow the latest data.
        viewModel.getState().observe(this, new Observer<List<StatePojo>>() {
            @Override
            public void onChanged(List<StatePojo> statePojos) {
                binding.actState.setAdapter(new ArrayAdapter<>(AdvanceSearchActivity.this, android.R.layout.simple_list_item_1, statePojos));
                binding.actState.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The item is read through the dropdown rather than the statePojos list
                        // because the ArrayAdapter filters its entries as the user types, so the
                        // position refers to the filtered list.
                        StatePojo statePojo = (StatePojo) parent.getItemAtPosition(position);
                        stateId = statePojo.getStateId();
                        stateName = statePojo.getName();
                    }
                });
            }
        });
        // Clicking the field opens the list without typing first.
        binding.actState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.actState.showDropDown();
            }
        });
        binding.actState.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the "Select State" error once any text is present; the error comes back
                // only on a Search click with no picked state.
                if (s.length() > 0) {
                    binding.tlState.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stateId.isEmpty()) {
                    binding.tlState.setError("Select State");
                    return;
                }
                showResults();
            }
        });
    }

    /**
     * Swaps the form for the results layout in the same activity, so the toolbar must be set again
     * from the new binding. For example, a state named Goa with the second age group titles the
     * screen "Goa | " followed by the value of Utils.AGE_1630.
     */
    private void showResults() {
        dataBinding = ActivityAdvanceSearchDataBinding.inflate(getLayoutInflater());
        setContentView(dataBinding.getRoot());
        setSupportActionBar(dataBinding.toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        dataBinding.title.setText(stateName + " | " + ageGroup);
        // Falls back to the app icon if the category image fails to load.
        Glide.with(this).load(category_pojo.getImgUrl()).error(R.mipmap.icon).into(dataBinding.civProfile);

        AdvanceSearchAdapter adapter = new AdvanceSearchAdapter(this, new AdvanceSearchAdapter.AuditionListener() {
            @Override
            public void onImageView(Audition_Pojo pojo) {
                new PhotoFullPopupWindow(AdvanceSearchActivity.this, R.layout.popup_imageview_layout, dataBinding.getRoot(), pojo.getImageUrl(), null);
            }
        });
        dataBinding.rvScripts.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.rvScripts.setAdapter(adapter);

        // Gender comes from the userData preferences that MainActivity writes; an empty string is
        // passed if none was stored.
        String gender = getSharedPreferences("userData", Context.MODE_PRIVATE).getString("gender", "");
        // The observer follows this activity's lifecycle. Each new paged list goes to the adapter,
        // hides the progress bar, and shows the empty view only when that list has no items.
        viewModel.getAuditionByState(stateId, ageGroup, gender).observe(this, new Observer<PagedList<Audition_Pojo>>() {
            @Override
            public void onChanged(PagedList<Audition_Pojo> audition_pojos) {
                adapter.submitList(audition_pojos);
                dataBinding.progressBar.setVisibility(View.INVISIBLE);
                dataBinding.tvEmptyView.setVisibility(audition_pojos.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        dataBinding.adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow finishes the activity, which also leaves the results screen rather than
        // going back to the form, since both share one activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
