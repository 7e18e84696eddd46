/*
 * Shows a paged list for the category in the "category" extra, filtered by the "age" and "gender"
 * extras rather than by stored preferences. It uses the same results layout as
 * AdvanceSearchActivity's second screen and the same getListLiveData query as AuditionActivity.
 * Tapping an image opens its URL in PhotoFullPopupWindow.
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
import com.brarinix.auditionupdates.adapter.AuditionAdapter;
import com.brarinix.auditionupdates.database.AuditionUpdateViewModel;
import com.brarinix.auditionupdates.databinding.ActivityAdvanceSearchDataBinding;
import com.brarinix.auditionupdates.models.Audition_Pojo;
import com.brarinix.auditionupdates.models.Category_Pojo;
import com.brarinix.auditionupdates.utils.PhotoFullPopupWindow;

/**
 * The scripts of one category ("category" extra) for the age group and gender chosen in
 * GenderAgeFragment ("age" and "gender" extras).
 */
public class ScriptsActivity extends AppCompatActivity {

    ActivityAdvanceSearchDataBinding binding;
    AuditionUpdateViewModel viewModel;
    AuditionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared results layout names its list rvScripts, which is the view used below.
        binding = ActivityAdvanceSearchDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Category_Pojo category_pojo = (Category_Pojo) getIntent().getSerializableExtra("category");
        binding.title.setText(category_pojo.getTitle());
        Glide.with(this).load(category_pojo.getImgUrl()).error(R.mipmap.icon).into(binding.civProfile);

        adapter = new AuditionAdapter(this, new AuditionAdapter.AuditionListener() {
            @Override
            public void onImageView(Audition_Pojo pojo) {
                new PhotoFullPopupWindow(ScriptsActivity.this, R.layout.popup_imageview_layout, binding.getRoot(), pojo.getImageUrl(), null);
            }
        });
        binding.rvScripts.setLayoutManager(new LinearLayoutManager(this));
        binding.rvScripts.setAdapter(adapter);

        viewModel = new ViewModelProvider(this).get(AuditionUpdateViewModel.class);
        // A missing age or gender extra passes null to the query, while AuditionActivity falls
        // back to empty strings.
        viewModel.getListLiveData(category_pojo.getId(), getIntent().getStringExtra("age"), getIntent().getStringExtra("gender"))
                .observe(this, new Observer<PagedList<Audition_Pojo>>() {
                    @Override
                    public void onChanged(PagedList<Audition_Pojo> audition_pojos) {
                        adapter.submitList(audition_pojos);
                        // The progress bar hides on the first emission; the empty view shows only
                        // while the list has no items.
                        binding.progressBar.setVisibility(View.INVISIBLE);
                        binding.tvEmptyView.setVisibility(audition_pojos.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });

        binding.adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow finishes the activity; the call still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
