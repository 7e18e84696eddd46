/*
 * Supplies the subscription list to the UI as LiveData, fetched through one SubscriptionRepo that
 * the constructor builds from the Application. The ViewModel itself adds no filtering or state.
 */
package com.brarinix.auditionupdates.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.brarinix.auditionupdates.database.repository.SubscriptionRepo;
import com.brarinix.auditionupdates.models.SubscriptionPojo;

import java.util.List;

public class SubscriptionViewModel extends AndroidViewModel {
    SubscriptionRepo repo;

    public SubscriptionViewModel(@NonNull Application application) {
        super(application);
        repo = new SubscriptionRepo(application);
    }

    public LiveData<List<SubscriptionPojo>> getSubscriptions() {
        return repo.getSubscriptions();
    }

}
