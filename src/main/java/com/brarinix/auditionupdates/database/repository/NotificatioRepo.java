/*
 * Reads notification data from the app database as LiveData: a count filtered by category and
 * gender, and a list filtered by user and type. It also marks notifications seen. The seen update
 * is queued on a class-wide single-thread executor, so it may still be pending when
 * seenNotification returns, and updates run in submission order.
 */
package com.brarinix.auditionupdates.database.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.brarinix.auditionupdates.database.AppDao;
import com.brarinix.auditionupdates.database.AppDatabase;
import com.brarinix.auditionupdates.models.NotificatioModel;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NotificatioRepo {
    AppDao appDao;
    LiveData<Integer> getCount;
    // One background thread for seenNotification, shared by every instance.
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public NotificatioRepo(Application application){
        AppDatabase db = AppDatabase.getInstance(application);
        appDao = db.appDao();
    }

    public LiveData<Integer> getGetCount(String categoryId,String gender) {
        return appDao.getCount(categoryId,gender);
    }

    /**
     * Fire and forget: nothing reports when the update has been applied.
     */
    public void seenNotification() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                appDao.notificationsSeen();
            }
        });
    }

    public LiveData<List<NotificatioModel>> getNotifications(String userId,String type) {
        return appDao.getNotifications(userId,type);
    }
}
