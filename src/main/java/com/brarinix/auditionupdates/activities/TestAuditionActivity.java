/*
 * Lists the signed-in user's audition test entries in a paged RecyclerView and opens one when it
 * is tapped. While the activity is started, a Firestore snapshot listener filtered on the user's
 * id mirrors added, modified and removed entries into the local database on a single-thread
 * executor. The list itself is filled from the view model's PagedList LiveData. Each start also
 * builds the no-internet dialog and loads a banner ad, and onStop removes the listener.
 */
package com.brarinix.auditionupdates.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.brarinix.auditionupdates.R;
import com.brarinix.auditionupdates.adapter.AuditionTestAdapter;
import com.brarinix.auditionupdates.database.AppDatabase;
import com.brarinix.auditionupdates.databinding.ActivityTestAuditionBinding;
import com.brarinix.auditionupdates.fragments.ChatingFragment;
import com.brarinix.auditionupdates.interfaces.ItemClickListener;
import com.brarinix.auditionupdates.models.AuditionTestPojo;
import com.brarinix.auditionupdates.utils.Utils;
import com.brarinix.auditionupdates.viewmodels.AuditionTestViewModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback;
import org.imaginativeworld.oopsnointernet.dialogs.signal.DialogPropertiesSignal;
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal;

public class TestAuditionActivity extends AppCompatActivity {

    ActivityTestAuditionBinding binding;

    private AuditionTestViewModel viewModel;
    private AuditionTestAdapter adapter;
    /**
     * Stays null when no user is signed in at start, since getMyAuditions then returns before
     * registering; onStop checks for that.
     */
    private ListenerRegistration myAuditionsRegistration;
    /** One thread for the list's database writes, in the order the changes come. */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTestAuditionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        init();
    }

    /**
     * setUpRecycleView runs first so that adapter is set before onChanged can call submitList on
     * it.
     */
    public void init() {
        setUpRecycleView();
        viewModel = new ViewModelProvider(TestAuditionActivity.this).get(AuditionTestViewModel.class);
        viewModel.getAuditions().observe(TestAuditionActivity.this, new Observer<PagedList<AuditionTestPojo>>() {
            @Override
            public void onChanged(PagedList<AuditionTestPojo> auditionTestPojos) {
                adapter.submitList(auditionTestPojos);
                // Either way the progress bar is hidden once a list arrives; the empty text shows
                // only when the list has no items.
                if (auditionTestPojos.isEmpty()) {
                    binding.progressBar.setVisibility(View.INVISIBLE);
                    binding.tvEmptyView.setVisibility(View.VISIBLE);
                } else {
                    binding.progressBar.setVisibility(View.INVISIBLE);
                    binding.tvEmptyView.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    private void setUpRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(TestAuditionActivity.this);
        binding.rvTestAuditions.setLayoutManager(layoutManager);
        adapter = new AuditionTestAdapter(listener);
        binding.rvTestAuditions.setAdapter(adapter);
    }

    /**
     * Only onClick acts; delete and onEdit have empty bodies.
     */
    ItemClickListener<AuditionTestPojo> listener = new ItemClickListener<AuditionTestPojo>() {
        @Override
        public void onClick(AuditionTestPojo auditionTestPojo, int pos) {

            // The tapped entry travels as the "data" extra, which putExtra accepts only because
            // AuditionTestPojo is Parcelable or Serializable.
            startActivity(new Intent(TestAuditionActivity.this, ChatingFragment.class).putExtra("data", auditionTestPojo));

        }

        @Override
        public void delete(AuditionTestPojo auditionTestPojo, int pos) {

        }

        @Override
        public void onEdit(AuditionTestPojo auditionTestPojo, int pos) {

        }
    };


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow closes the screen; the event is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start in this order: register the listener, build the no-internet dialog,
        // load the banner ad.
        getMyAuditions();

        noInternet();

        loadBannerAds();
    }

    private void getMyAuditions() {
        // Without a signed-in user there is no id to filter on, so no listener is registered.
        if (FirebaseAuth.getInstance().getCurrentUser() == null)
            return;

        Log.d("workerresponse", "onEvent: MyAudition");

        // Only documents whose userId equals the current user's id are delivered; the first
        // snapshot lists all of them as ADDED, later ones only the changes.
        myAuditionsRegistration = FirebaseFirestore.getInstance().collection(Utils.USERAUDITIONTEST_COLLECTION)
                .whereEqualTo("userId", FirebaseAuth.getInstance().getUid())
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {

                        // On error the message is logged and the snapshot skipped, leaving the
                        // local rows untouched.
                        if (error != null) {
                            Log.d("saslfkaslllll", "onEvent: " + error.getMessage());
                            return;
                        }


                        for (DocumentChange dc : value.getDocumentChanges()) {
                            switch (dc.getType()) {
                                case ADDED:
                                    // Each change becomes an AuditionTestPojo carrying its
                                    // document id, which is then inserted, updated or deleted on
                                    // the shared executor.
                                    AuditionTestPojo auditionTestPojo = dc.getDocument().toObject(AuditionTestPojo.class);
                                    auditionTestPojo.setId(dc.getDocument().getId());
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppDatabase.getInstance(TestAuditionActivity.this.getApplication()).appDao().myAuditionInsert(auditionTestPojo);
                                        }
                                    });
                                    break;
                                case MODIFIED:
                                    AuditionTestPojo modifiedAudition = dc.getDocument().toObject(AuditionTestPojo.class);
                                    modifiedAudition.setId(dc.getDocument().getId());
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppDatabase.getInstance(TestAuditionActivity.this.getApplication()).appDao().myAuditionUpdate(modifiedAudition);
                                        }
                                    });
                                    break;
                                case REMOVED:
                                    AuditionTestPojo removedAudition = dc.getDocument().toObject(AuditionTestPojo.class);
                                    removedAudition.setId(dc.getDocument().getId());
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppDatabase.getInstance(TestAuditionActivity.this.getApplication()).appDao().deleteMyAu(removedAudition);
                                        }
                                    });
                                    break;
                            }
                        }

                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (myAuditionsRegistration != null)
            myAuditionsRegistration.remove();
    }

    private void loadBannerAds() {
        // Ads are initialised on every start, and the request is loaded without waiting for
        // initialisation to finish; the completion callback is empty.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }


    /**
     * Builds a no-internet dialog bound to this lifecycle that the user can't dismiss, with Wi-Fi,
     * mobile-data and airplane-mode buttons and a connection callback that does nothing.
     */
    void noInternet() {

        final NoInternetDialogSignal.Builder noInternetDialogBuilder = new NoInternetDialogSignal.Builder(
                this,
                getLifecycle()
        );

        DialogPropertiesSignal properties = noInternetDialogBuilder.getDialogProperties();

        properties.setConnectionCallback(new ConnectionCallback() {
            @Override
            public void hasActiveConnection(boolean hasActiveConnection) {
            }
        });

        properties.setCancelable(false);
        properties.setNoInternetConnectionTitle("No Internet");
        properties.setNoInternetConnectionMessage("Check your Internet connection and try again");
        properties.setShowInternetOnButtons(true);
        properties.setPleaseTurnOnText("Please turn on");
        properties.setWifiOnButtonText("Wifi");
        properties.setMobileDataOnButtonText("Mobile data");

        properties.setOnAirplaneModeTitle("No Internet");
        properties.setOnAirplaneModeMessage("You have turned on the airplane mode.");
        properties.setPleaseTurnOffText("Please turn off");
        properties.setAirplaneModeOffButtonText("Airplane mode");
        properties.setShowAirplaneModeOffButtons(true);

        noInternetDialogBuilder.build();

    }
}
