/*
 * Serves notification data to the UI by forwarding each request to one NotificatioRepo built from
 * the Application. It offers a count filtered by category and gender, a list filtered by user and
 * type, and a call that marks notifications seen.
 */
package com.brarinix.auditionupdates.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.brarinix.auditionupdates.database.repository.NotificatioRepo;
import com.brarinix.auditionupdates.models.NotificatioModel;

import java.util.List;

public class NotificationsViewmodel extends AndroidViewModel {

    NotificatioRepo repo;
    LiveData<Integer> getNotificationCount;
    LiveData<List<NotificatioModel>> getNotifications;

    public NotificationsViewmodel(@NonNull Application application) {
        super(application);
        repo = new NotificatioRepo(application);
    }

    /**
     * The count and the list below pass their arguments to the repository unchanged.
     */
    public LiveData<Integer> getGetNotificationCount(String categoryId, String gender) {
        return repo.getGetCount(categoryId, gender);
    }

    /**
     * Takes no arguments, so which notifications count as seen is decided entirely by the
     * repository.
     */
    public void notificationSeen() {
        repo.seenNotification();
    }

    public LiveData<List<NotificatioModel>> getGetNotifications(String userId, String type) {
        return repo.getNotifications(userId, type);
    }
}
