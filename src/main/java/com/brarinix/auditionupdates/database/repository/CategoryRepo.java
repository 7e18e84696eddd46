/*
 * Lets callers observe categories, the user record and manual ads from the app database as
 * LiveData, and runs the DAO's logout off the calling thread. Reads return the DAO's LiveData as
 * is. Only logout goes through the class-wide single-thread executor, so queued logouts run one at
 * a time in the order submitted.
 */
package com.brarinix.auditionupdates.database.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.brarinix.auditionupdates.database.AppDao;
import com.brarinix.auditionupdates.database.AppDatabase;
import com.brarinix.auditionupdates.models.Category_Pojo;
import com.brarinix.auditionupdates.models.ManualAdsPojo;
import com.brarinix.auditionupdates.models.UserPojo;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CategoryRepo {
    AppDao appDao;
    // One background thread for logout, shared by every instance.
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Holds the result of whichever category getter ran last; both getters overwrite it before
     * returning.
     */
    LiveData<List<Category_Pojo>> category;

    public CategoryRepo(Application application) {

        AppDatabase db = AppDatabase.getInstance(application);
        appDao = db.appDao();
    }

    public LiveData<List<Category_Pojo>> getCategory(boolean isPlus,String agegrp,String gender) {
       return category=appDao.getFreeCategorysByCount(isPlus,agegrp,gender);

    }

    public LiveData<List<Category_Pojo>> getTopRatedCategory() {
        return category=appDao.getTopRatedByCount();

    }


    public LiveData<UserPojo> getUser() {
        return appDao.getUserData();

    }

    public LiveData<List<ManualAdsPojo>> getManualAds(String category) {
        return appDao.getManualAds(category);
    }

    public LiveData<ManualAdsPojo> getManualAd(String id) {
        return appDao.getManualAd(id);
    }

    /**
     * Returns without waiting; the DAO call runs later on the shared executor, and the caller gets
     * no signal when it completes.
     */
    public void logout() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                appDao.logout();
            }
        });
    }
}
