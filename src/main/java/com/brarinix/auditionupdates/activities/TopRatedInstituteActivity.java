/*
 * Lists the top-rated institutes of one category in one state, with the category's title and image
 * in the toolbar and a banner ad below. Two LiveData sources feed the one TopInstituteAdapter. The
 * state list only supplies the display name of the chosen state, which the adapter repaints into
 * every row, while the paged institute list supplies the rows themselves. The two arrive
 * independently, so rows can first appear without a state name and be rebound once it comes in.
 */
package com.brarinix.auditionupdates.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.brarinix.auditionupdates.R;
import com.brarinix.auditionupdates.adapter.TopInstituteAdapter;
import com.brarinix.auditionupdates.database.AuditionUpdateViewModel;
import com.brarinix.auditionupdates.databinding.ActivityAdvanceSearchDataBinding;
import com.brarinix.auditionupdates.models.Category_Pojo;
import com.brarinix.auditionupdates.models.StatePojo;
import com.brarinix.auditionupdates.models.TopInstituteModel;
import com.brarinix.auditionupdates.viewmodels.TopRatedInstituteViewModel;

import java.util.List;

/**
 * The top-rated institutes of one category ("category" extra) in the state chosen in
 * StateFilterFragment ("stateid" extra).
 */
public class TopRatedInstituteActivity extends AppCompatActivity {

    /**
     * Kept as fields so the observers created in onCreate can reach the views and the adapter.
     */
    ActivityAdvanceSearchDataBinding binding;
    TopInstituteAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdvanceSearchDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        // getSupportActionBar returns the toolbar here only because setSupportActionBar ran just
        // before.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The category gives the title, the image and the id for the query, while stateId is used
        // both for the query and for the name lookup below.
        Category_Pojo category_pojo = (Category_Pojo) getIntent().getSerializableExtra("category");
        String stateId = getIntent().getStringExtra("stateid");
        binding.title.setText(category_pojo.getTitle());
        Glide.with(this).load(category_pojo.getImgUrl()).error(R.mipmap.icon).into(binding.civProfile);
        binding.emptyView.setText("No institutes yet");

        adapter = new TopInstituteAdapter();
        binding.rvScripts.setLayoutManager(new LinearLayoutManager(this));
        binding.rvScripts.setAdapter(adapter);

        new ViewModelProvider(this).get(AuditionUpdateViewModel.class).getState().observe(this, new Observer<List<StatePojo>>() {
            @Override
            public void onChanged(List<StatePojo> statePojos) {
                // Checks every state against stateId. If several match, the last one's name stays,
                // and with no match the adapter keeps the name it already had.
                for (StatePojo statePojo : statePojos) {
                    if (statePojo.getStateId().equals(stateId))
                        adapter.setStateName(statePojo.getName());
                }
            }
        });

        TopRatedInstituteViewModel viewModel = new ViewModelProvider(this).get(TopRatedInstituteViewModel.class);
        // Each emitted page list replaces the adapter's list and hides the spinner. The empty
        // label shows only when the list has no items, for example zero institutes for that
        // category in that state.
        viewModel.getTopinstitute(category_pojo.getId(), stateId).observe(this, new Observer<PagedList<TopInstituteModel>>() {
            @Override
            public void onChanged(PagedList<TopInstituteModel> topInstituteModels) {
                adapter.submitList(topInstituteModels);
                binding.progressBar.setVisibility(View.INVISIBLE);
                binding.tvEmptyView.setVisibility(topInstituteModels.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });

        binding.adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow closes the screen, and super is still called so other items keep their
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
