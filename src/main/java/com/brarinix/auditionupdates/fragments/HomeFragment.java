/*
 * Drives the home screen: it observes HomeViewModel LiveData for the user, free and paid
 * categories, top-rated institute categories and three kinds of manual ads, and shows or hides
 * each section depending on whether its list is empty. One shared category listener routes every
 * tap to a dialog, an activity or the subscription screen, sometimes after an interstitial ad.
 * While the fragment is started, Firestore listeners watch a version document, which drives the
 * update card, and the manual-ads collection, whose changes are written into the local AppDatabase
 * on one background thread. onStop removes both listeners, and onDestroyView stops the looping
 * scroll-hint animation.
 */
package com.brarinix.auditionupdates.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.brarinix.auditionupdates.R;
import com.brarinix.auditionupdates.activities.AdvanceSearchActivity;
import com.brarinix.auditionupdates.activities.AuditionActivity;
import com.brarinix.auditionupdates.activities.DonationActivity;
import com.brarinix.auditionupdates.activities.LevelsActivity;
import com.brarinix.auditionupdates.activities.SubscriptionActivity;
import com.brarinix.auditionupdates.activities.WalletActivity;
import com.brarinix.auditionupdates.adapter.FreeCategory_Adapter;
import com.brarinix.auditionupdates.adapter.ManualAdSliderAdapter;
import com.brarinix.auditionupdates.adapter.PaidCategoryAdapter;
import com.brarinix.auditionupdates.adapter.SponserLinkAdapter;
import com.brarinix.auditionupdates.adapter.TopInstituteCategoryAdapter;
import com.brarinix.auditionupdates.database.AppDatabase;
import com.brarinix.auditionupdates.databinding.HomeFragmentBinding;
import com.brarinix.auditionupdates.models.Category_Pojo;
import com.brarinix.auditionupdates.models.ManualAdsPojo;
import com.brarinix.auditionupdates.models.UserPojo;
import com.brarinix.auditionupdates.models.VersionModel;
import com.brarinix.auditionupdates.utils.Utils;
import com.brarinix.auditionupdates.viewmodels.HomeViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeFragment extends Fragment implements OnUserEarnedRewardListener {

    private static String TAG = "HomeFragment";
    private HomeViewModel homeViewModel;
    private HomeFragmentBinding binding;
    private ManualAdSliderAdapter manualAdSliderAdapter;
    private FreeCategory_Adapter freeCategory_adapter;
    private PaidCategoryAdapter paidCategoryAdapter;
    private TopInstituteCategoryAdapter topInstituteCategoryAdapter;
    private SponserLinkAdapter sponserLinkAdapter;
    /**
     * Set by the user observer, so it is null until the first emission; the paid and top-rated
     * adapters receive whatever value it holds each time their lists change.
     */
    private UserPojo userData;
    /**
     * Read from the "userData" preferences, defaulting to an empty string, and passed to
     * getCategory as filters.
     */
    private String age, gender;
    /**
     * Non-null only between a successful load and the dismissal of that ad, so every show is
     * guarded by a null check.
     */
    private InterstitialAd interstitialAd;
    private RewardedAd mRewardedVideoAd;
    /**
     * The full free list, with a "See All" or "View Less" marker mixed in when there are more than
     * 8 items; the category listener edits it in place to expand or collapse the grid.
     */
    private List<Category_Pojo> freeCategory;
    /**
     * Both registrations are created in onStart and removed in onStop, so each start/stop pair
     * leaves no listener behind.
     */
    private ListenerRegistration adslistenerRegistration;
    private ListenerRegistration updateListenerRegistration;
    /** One thread for the ad writes, in the order the changes come. */
    private static final ExecutorService adsExecutor = Executors.newSingleThreadExecutor();

    /**
     * Static, so other classes can read the last selected category; it is overwritten on every tap
     * before routing.
     */
    public static Category_Pojo category_pojoShare;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = HomeFragmentBinding.inflate(inflater, container, false);
        // Age and gender must be read before the getCategory calls below, which take them as
        // arguments.
        age = getContext().getSharedPreferences("userData", Context.MODE_PRIVATE).getString("age", "");
        gender = getContext().getSharedPreferences("userData", Context.MODE_PRIVATE).getString("gender", "");
        // init creates the ViewModel and adapters, so it has to run before any observer below uses
        // them.
        init();

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again for each new view.
        homeViewModel.getUser().observe(getViewLifecycleOwner(), new Observer<UserPojo>() {
            @Override
            public void onChanged(UserPojo userPojo) {
                userData = userPojo;
            }
        });

        homeViewModel.getCategory(false, age, gender).observe(getViewLifecycleOwner(), new Observer<List<Category_Pojo>>() {
            @Override
            public void onChanged(List<Category_Pojo> category_pojos) {

                if (category_pojos != null && !category_pojos.isEmpty()) {
                    binding.llFreeCategory.setVisibility(View.VISIBLE);
                    // A copy is built so that inserting the marker does not change the list the
                    // LiveData holds.
                    List<Category_Pojo> temp = new ArrayList<>();
                    for (Category_Pojo category : category_pojos) {
                        temp.add(category);
                    }

                    // Example: 10 categories give temp = items 0–6, then "See All" at index 7,
                    // then items 7–9 shifted to 8–10 (11 entries), and the adapter shows the first
                    // 8. With exactly 8 categories no marker is added and all 8 are shown.
                    if (temp.size() > 8) {
                        Category_Pojo pojo = new Category_Pojo();
                        pojo.setTitle("See All");
                        temp.add(7, pojo);
                        pojo.setPaid(false);
                        freeCategory_adapter.setCategory_pojos(temp.subList(0, 8));
                    } else {
                        freeCategory_adapter.setCategory_pojos(temp);
                    }

                    // The full list is kept even when it has 8 or fewer items, because the See All
                    // / View Less handling edits this field.
                    freeCategory = temp;

                } else {
                    binding.llFreeCategory.setVisibility(View.GONE);
                }
            }
        });

        homeViewModel.getCategory(true, age, gender).observe(getViewLifecycleOwner(), new Observer<List<Category_Pojo>>() {
            @Override
            public void onChanged(List<Category_Pojo> category_pojos) {

                if (category_pojos != null && !category_pojos.isEmpty()) {
                    binding.llPaidCategory.setVisibility(View.VISIBLE);

                    Log.d(TAG, "onChanged: " + category_pojos.get(0).getTitle());
                    // Passes userData as it stands now; if the user has not arrived yet the
                    // adapter receives null.
                    paidCategoryAdapter.setCategory_pojos(category_pojos, userData);

                } else {
                    binding.llPaidCategory.setVisibility(View.GONE);
                }
            }
        });

        homeViewModel.getToRatedInstituteCategory().observe(getViewLifecycleOwner(), new Observer<List<Category_Pojo>>() {
            @Override
            public void onChanged(List<Category_Pojo> category_pojos) {

                if (category_pojos != null && !category_pojos.isEmpty()) {
                    binding.cvTopRated.setVisibility(View.VISIBLE);

                    Log.d(TAG, "onChanged: " + category_pojos.get(0).getTitle());
                    topInstituteCategoryAdapter.setCategory_pojos(category_pojos, userData);

                } else {
                    binding.cvTopRated.setVisibility(View.GONE);
                }
            }
        });

        // Manual ads are fetched by type string; the slider and its indicator are always shown or
        // hidden together.
        homeViewModel.getManualAds("Manual Ads").observe(getViewLifecycleOwner(), new Observer<List<ManualAdsPojo>>() {
            @Override
            public void onChanged(List<ManualAdsPojo> manualAdsPojos) {
                if (manualAdsPojos != null && !manualAdsPojos.isEmpty()) {
                    binding.cardSlider.setVisibility(View.VISIBLE);
                    binding.indicator.setVisibility(View.VISIBLE);

                    manualAdSliderAdapter.setAdsPojos(manualAdsPojos);
                } else {
                    binding.cardSlider.setVisibility(View.GONE);
                    binding.indicator.setVisibility(View.GONE);
                }
            }
        });

        homeViewModel.getManualAds("SponserLink").observe(getViewLifecycleOwner(), new Observer<List<ManualAdsPojo>>() {
            @Override
            public void onChanged(List<ManualAdsPojo> manualAdsPojos) {
                if (manualAdsPojos != null && !manualAdsPojos.isEmpty()) {

                    binding.llSponserLink.setVisibility(View.VISIBLE);
                    sponserLinkAdapter.setManualAdsPojos(manualAdsPojos);
                } else {
                    binding.llSponserLink.setVisibility(View.GONE);
                }
            }
        });

        homeViewModel.getManualAds("Popup Ad").observe(getViewLifecycleOwner(), new Observer<List<ManualAdsPojo>>() {
            @Override
            public void onChanged(List<ManualAdsPojo> manualAdsPojos) {
                // The popup opens only when there is an ad, the "ads" flag in the "ADS"
                // preferences is false (its default), and no fragment tagged "popup" is attached
                // yet.
                if (manualAdsPojos != null && !manualAdsPojos.isEmpty() && !getContext().getSharedPreferences("ADS", Context.MODE_PRIVATE).getBoolean("ads", false)
                        && getChildFragmentManager().findFragmentByTag("popup") == null) {
                    // Only the first ad in the list is shown; showNow commits at once, so an
                    // emission right after this one finds the "popup" tag and does not open a
                    // second popup.
                    PopupAdsFragment popupAdsFragment = new PopupAdsFragment(manualAdsPojos.get(0));
                    popupAdsFragment.showNow(getChildFragmentManager(), "popup");
                }
            }
        });

        return binding.getRoot();
    }

    private void init() {
        // Scoped to this fragment, so the same ViewModel and its LiveData survive when the view is
        // recreated.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        manualAdSliderAdapter = new ManualAdSliderAdapter(adListener);
        binding.cardSlider.setAdapter(manualAdSliderAdapter);

        freeCategory_adapter = new FreeCategory_Adapter(listener);
        // On first creation userData is still null here; the observers pass the real value later
        // with each list.
        paidCategoryAdapter = new PaidCategoryAdapter(listener, userData);
        topInstituteCategoryAdapter = new TopInstituteCategoryAdapter(listener, userData);
        sponserLinkAdapter = new SponserLinkAdapter(sponserLinkListener);

        // All four grids use four columns.
        binding.rvCategory.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvCategory.setAdapter(freeCategory_adapter);

        binding.rvPaidcategory.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvPaidcategory.setAdapter(paidCategoryAdapter);

        binding.rvTopInstituteCategory.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvTopInstituteCategory.setAdapter(topInstituteCategoryAdapter);

        binding.rvSponsers.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvSponsers.setAdapter(sponserLinkAdapter);
        viewListeners();

        // Starts the endless up-and-down hint: 50 px down, then 50 px back, each leg taking one
        // second.
        scrollIconAnimate(50, true);

        binding.llDonation.tvTitle.setText("Donate Us");
        binding.llQuiz.tvTitle.setText("Filmy Quiz");

        binding.llDonation.ivIcon.setImageResource(R.drawable.donation);
        binding.llQuiz.ivIcon.setImageResource(R.drawable.quiz);

        binding.llDonation.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), DonationActivity.class));
            }
        });

        binding.llQuiz.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), LevelsActivity.class));
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loads asynchronously; the field ends up holding the ad on success and null on failure.
        RewardedAd.load(getContext(), getString(R.string.reward_id),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mRewardedVideoAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedVideoAd = rewardedAd;
                    }
                });

        binding.tvDownload.setOnClickListener(view -> {
            try {
                // Opens the fixed listing URL with ACTION_VIEW; any failure, including no app able
                // to handle it, is caught and only printed.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.brarinix.auditionupdates")));

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        binding.tvlater.setOnClickListener(view -> {
            // Hides the card only until the version listener fires again, because each snapshot
            // sets its visibility anew.
            binding.cvUpdate.setVisibility(View.GONE);
        });
    }

    private void viewListeners() {
        binding.scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once the view scrolls away from the top the hint is hidden; nothing here shows
                // it again, even after scrolling back to 0.
                if (scrollY > 0) {
                    binding.scrollIndicatorDown.setVisibility(View.GONE);
                }
            }
        });
        binding.tvTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), WalletActivity.class));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        age = getContext().getSharedPreferences("userData", Context.MODE_PRIVATE).getString("age", "");
        gender = getContext().getSharedPreferences("userData", Context.MODE_PRIVATE).getString("gender", "");
        // Each call adds a fresh Firestore registration; onStop removes it, so repeated starts do
        // not stack listeners.
        getUpdate();
        getAds();
        loadBannerAds();
        // Loaded on every start, replacing any ad that was kept from a previous start.
        loadintertatialAd();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing both listeners stops snapshot callbacks, which touch binding and getActivity,
        // from arriving while the fragment is stopped.
        if (adslistenerRegistration != null)
            adslistenerRegistration.remove();
        if (updateListenerRegistration != null)
            updateListenerRegistration.remove();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The indicator bounces on without end; it stops with its view.
        binding.scrollIndicatorDown.animate().setListener(null).cancel();
    }

    /**
     * deltaY is in pixels and its sign alternates with each leg, so the view moves between its
     * start position and start + deltaY; when animate is false nothing happens.
     */
    public void scrollIconAnimate(final float deltaY, boolean animate) {
        if (animate) {
            DecelerateInterpolator sDecelerator = new DecelerateInterpolator();
            binding.scrollIndicatorDown.animate().translationYBy(deltaY).setDuration(1000).setInterpolator(sDecelerator).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The listener restarts the animation in the opposite direction.
                    // Animator.cancel() also reports an end, which is why onDestroyView clears the
                    // listener before cancelling; otherwise the cancel would start the next leg.
                    scrollIconAnimate(-deltaY, true);
                }
            });
        }
    }

    /**
     * Shared by the free, paid and top-institute adapters. Checks run in order: top-rated first
     * (whether or not the category is paid), then paid behind the subscription check, then free,
     * which covers the See All and View Less markers.
     */
    FreeCategory_Adapter.CategoryListener listener = new FreeCategory_Adapter.CategoryListener() {
        @Override
        public void onSelect(Category_Pojo category_pojo) {
            category_pojoShare = category_pojo;
            if (category_pojo.isTopRated()) {
                // The interstitial is shown when one is loaded, and the state filter dialog opens
                // in either case.
                if (interstitialAd != null) {
                    interstitialAd.show(getActivity());
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                StateFilterFragment fragment = new StateFilterFragment(category_pojo);
                fragment.show(getChildFragmentManager(), null);

            } else if (category_pojo.isPaid()) {
                // A null userData makes getUserSubscription throw; the catch treats that the same
                // as having no subscription and sends the user to SubscriptionActivity.
                try {
                    if (userData.getUserSubscription() == null) {
                        Toast.makeText(getContext(), "Purchase a plan to access premium features", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getContext(), SubscriptionActivity.class));
                        return;
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Purchase a plan to access premium features", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), SubscriptionActivity.class));
                    return;
                }

                // These three paid titles are matched ignoring case and get special screens; any
                // other paid category opens AuditionActivity.
                if (category_pojo.isPaid() && category_pojo.getTitle().equalsIgnoreCase("Monologue Script")) {
                    GenderAgeFragment fragment = new GenderAgeFragment(category_pojo);
                    fragment.show(getChildFragmentManager(), null);
                } else if (category_pojo.isPaid() && category_pojo.getTitle().equalsIgnoreCase("Search Audition")) {
                    startActivity(new Intent(getContext(), AdvanceSearchActivity.class).putExtra("category", category_pojo));
                } else if (category_pojo.isPaid() && category_pojo.getTitle().equalsIgnoreCase("Upload Audition")) {
                    InstructionsFragment fragment = new InstructionsFragment(category_pojo);
                    // Not cancellable, so the back key and taps outside the sheet do not close it.
                    fragment.setCancelable(false);
                    fragment.show(getChildFragmentManager(), null);
                } else {
                    startActivity(new Intent(getContext(), AuditionActivity.class).putExtra("category", category_pojo));
                }
            } else {
                // Expand example: freeCategory has 11 entries with "See All" at 7; remove(7)
                // leaves the 10 real items, "View Less" is appended, and the adapter shows all 11.
                if (!category_pojo.isPaid() && category_pojo.getTitle().equals("See All")) {
                    Category_Pojo pojo = new Category_Pojo();
                    freeCategory.remove(7);
                    pojo.setTitle("View Less");
                    freeCategory.add(pojo);
                    pojo.setPaid(false);
                    freeCategory_adapter.setCategory_pojos(freeCategory);
                } else if (!category_pojo.isPaid() && category_pojo.getTitle().equals("View Less")) {
                    // Collapse example: 11 entries with "View Less" last; removing it leaves 10,
                    // "See All" goes back in at index 7, and the adapter shows the first 8. The
                    // size check stops lists of 8 or fewer from being changed.
                    if (freeCategory.size() > 8) {
                        freeCategory.remove((freeCategory.size() - 1));
                        Category_Pojo pojo = new Category_Pojo();
                        pojo.setTitle("See All");
                        freeCategory.add(7, pojo);
                        category_pojo.setPaid(false);
                    }
                    freeCategory_adapter.setCategory_pojos(freeCategory.subList(0, 8));
                } else {
                    // A plain free category shows the interstitial first when one is loaded, then
                    // opens AuditionActivity with the category as its "category" extra.
                    if (!category_pojo.isPaid()) {
                        if (interstitialAd != null) {
                            interstitialAd.show(getActivity());
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                    }
                    startActivity(new Intent(getContext(), AuditionActivity.class).putExtra("category", category_pojo));

                }
            }
        }
    };

    /**
     * The click count is raised only after startActivity returns; when no app can open the link,
     * ActivityNotFoundException skips the update. FieldValue.increment adds 1 on the server, so
     * clicks counted at the same time are not lost.
     */
    ManualAdSliderAdapter.AdListener adListener = new ManualAdSliderAdapter.AdListener() {
        @Override
        public void onAdClick(ManualAdsPojo adsPojo) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(adsPojo.getLink()));
                startActivity(intent);

                FirebaseFirestore.getInstance()
                        .collection(Utils.MANUALADS_COLLECTION)
                        .document(adsPojo.getId())
                        .update("totalClick", FieldValue.increment(1));

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Same open-then-count steps as the slider ads, used for sponsor links.
     */
    SponserLinkAdapter.SponserLinkListener sponserLinkListener = new SponserLinkAdapter.SponserLinkListener() {
        @Override
        public void onSelect(ManualAdsPojo manualAdsPojo) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(manualAdsPojo.getLink()));
                startActivity(intent);

                FirebaseFirestore.getInstance()
                        .collection(Utils.MANUALADS_COLLECTION)
                        .document(manualAdsPojo.getId())
                        .update("totalClick", FieldValue.increment(1));

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Listens to the whole manual-ads collection; the first snapshot reports every existing
     * document as ADDED, and later snapshots report only what changed.
     */
    private void getAds() {
        adslistenerRegistration = FirebaseFirestore.getInstance()
                .collection(Utils.MANUALADS_COLLECTION)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // On error nothing is written; otherwise value holds the latest snapshot.
                        if (error != null)
                            return;
                        // Taken here, while attached: the writes below may run after the fragment has left.
                        Application application = getActivity().getApplication();

                        List<ManualAdsPojo> adsPojos = new ArrayList<>();
                        for (DocumentSnapshot snapshot : value) {
                            ManualAdsPojo pojo = snapshot.toObject(ManualAdsPojo.class);
                            pojo.setId(snapshot.getId());
                            adsPojos.add(pojo);
                        }

                        // Each change is converted on the listener thread, and its id is set from
                        // the document key before the write is queued.
                        for (DocumentChange change : value.getDocumentChanges()) {
                            switch (change.getType()) {
                                case ADDED:
                                    ManualAdsPojo adsPojo = change.getDocument().toObject(ManualAdsPojo.class);
                                    adsPojo.setId(change.getDocument().getId());

                                    // The single-thread executor keeps database work off the main
                                    // thread, where Firestore delivers events, and runs inserts,
                                    // updates and deletes in the order they arrived.
                                    adsExecutor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppDatabase
                                                    .getInstance(application)
                                                    .appDao()
                                                    .adsInsert(adsPojo);
                                        }
                                    });
                                    break;
                                case MODIFIED:
                                    ManualAdsPojo adsPojoupdate = change.getDocument().toObject(ManualAdsPojo.class);
                                    adsPojoupdate.setId(change.getDocument().getId());

                                    adsExecutor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppDatabase
                                                    .getInstance(application)
                                                    .appDao()
                                                    .adsUpdate(adsPojoupdate);
                                        }
                                    });
                                    break;
                                case REMOVED:
                                    // For REMOVED the snapshot holds the document's last contents
                                    // before deletion, so the pojo passed to deleteAd carries
                                    // those fields and the key.
                                    ManualAdsPojo adsPojoDelete = change.getDocument().toObject(ManualAdsPojo.class);
                                    adsPojoDelete.setId(change.getDocument().getId());

                                    adsExecutor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppDatabase
                                                    .getInstance(application)
                                                    .appDao()
                                                    .deleteAd(adsPojoDelete);
                                        }
                                    });
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Every snapshot of the single "Version" document decides again whether the update card is
     * visible.
     */
    private void getUpdate() {
        updateListenerRegistration = FirebaseFirestore.getInstance().collection(Utils.VERSION)
                .document("Version")
                .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot value, @Nullable FirebaseFirestoreException error) {
                        if (error != null)
                            return;

                        try {
                            // A missing document makes toObject return null; the getCode call then
                            // throws, the exception is caught, and the card keeps its current
                            // visibility.
                            VersionModel update = value.toObject(VersionModel.class);
                            // 17 is this build's version code
                            if (17 < update.getCode()) {
                                // Example: a stored code of 18 shows the card; 17 or lower hides
                                // it.
                                binding.cvUpdate.setVisibility(View.VISIBLE);
                            } else {
                                binding.cvUpdate.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void loadBannerAds() {
        // Initialization runs on every start with an empty callback, and the banner request below
        // is sent without waiting for it to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }

    /**
     * After one interstitial is shown and dismissed, the field is null again, so later taps skip
     * the ad until the next onStart loads a new one.
     */
    public void loadintertatialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getString(R.string.intertatial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i(TAG, "onAdLoaded");

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // On failure the field is cleared, so category taps just log that no ad is
                        // ready.
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        // Adds 5 to walletBalance on the signed-in user's document; the server-side increment
        // keeps rewards that arrive close together from overwriting each other.
        FirebaseFirestore.getInstance().collection(Utils.USERS_COLLECTION)
                .document(FirebaseAuth.getInstance().getUid())
                .update("walletBalance", FieldValue.increment(5));
        // The toast appears right away and does not wait for the Firestore write to succeed.
        Toast.makeText(getContext(), "Reward Amound has been added to wallet", Toast.LENGTH_SHORT).show();
    }
}
