/*
 * Hands out the subscription list from the app database as LiveData, using the DAO it takes once
 * from the database singleton at construction; no filtering or threading is added here.
 */
package com.brarinix.auditionupdates.database.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.brarinix.auditionupdates.database.AppDao;
import com.brarinix.auditionupdates.database.AppDatabase;
import com.brarinix.auditionupdates.models.SubscriptionPojo;

import java.util.List;

public class SubscriptionRepo {
    AppDao appDao;

    public SubscriptionRepo(Application application){
        AppDatabase db = AppDatabase.getInstance(application);
        appDao = db.appDao();
    }

    public LiveData<List<SubscriptionPojo>> getSubscriptions() {
       return appDao.getSubscriptions();
    }
}
