/*
 * Shows a paged list of auditions for the category in the "category" extra, filtered by the age
 * group and gender stored in the userData preferences. onCreate sets up the toolbar and header and
 * builds the adapter with the listener field. It then observes the view model's LiveData, which
 * hands each new paged list to the adapter. Tapping an audition image opens its URL in
 * PhotoFullPopupWindow.
 */
package com.brarinix.auditionupdates.activities;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.brarinix.auditionupdates.adapter.AuditionAdapter;
import com.brarinix.auditionupdates.database.AuditionUpdateViewModel;
import com.brarinix.auditionupdates.databinding.ActivityAuditionBinding;
import com.brarinix.auditionupdates.models.Audition_Pojo;
import com.brarinix.auditionupdates.models.Category_Pojo;
import com.brarinix.auditionupdates.utils.PhotoFullPopupWindow;

/**
 * The auditions of one category ("category" extra) for the user's age group and gender.
 */
public class AuditionActivity extends AppCompatActivity {

    ActivityAuditionBinding binding;
    AuditionUpdateViewModel viewModel;
    AuditionAdapter adapter;
    Category_Pojo category_pojo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAuditionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Without this extra, getTitle on the next line is called on null and throws.
        category_pojo = (Category_Pojo) getIntent().getSerializableExtra("category");
        binding.title.setText(category_pojo.getTitle());
        Glide.with(this).load(category_pojo.getImgUrl()).error(R.mipmap.icon).into(binding.civProfile);

        SharedPreferences userData = getSharedPreferences("userData", Context.MODE_PRIVATE);
        // Both fall back to an empty string when MainActivity has not yet stored the user's
        // values.
        String age = userData.getString("age", "");
        String gender = userData.getString("gender", "");

        // The listener field is set by its initializer when the instance is built, before onCreate
        // runs, so it is already non-null here.
        adapter = new AuditionAdapter(this, listener);
        binding.rvAuditions.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAuditions.setAdapter(adapter);

        viewModel = new ViewModelProvider(this).get(AuditionUpdateViewModel.class);
        viewModel.getListLiveData(category_pojo.getId(), age, gender).observe(this, new Observer<PagedList<Audition_Pojo>>() {
            @Override
            public void onChanged(PagedList<Audition_Pojo> audition_pojos) {
                adapter.submitList(audition_pojos);
                binding.progressBar.setVisibility(View.INVISIBLE);
                // The progress bar hides on the first emission, and the empty view follows whether
                // the current list has no items.
                binding.tvEmptyView.setVisibility(audition_pojos.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });

        binding.adView.loadAd(new AdRequest.Builder().build());
    }

    AuditionAdapter.AuditionListener listener = new AuditionAdapter.AuditionListener() {
        @Override
        public void onImageView(Audition_Pojo pojo) {
            // binding is assigned in onCreate before any item can be shown, so it is set when an
            // image is tapped.
            new PhotoFullPopupWindow(AuditionActivity.this, R.layout.popup_imageview_layout, binding.getRoot(), pojo.getImageUrl(), null);
        }
    };

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow finishes the activity; the call still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
