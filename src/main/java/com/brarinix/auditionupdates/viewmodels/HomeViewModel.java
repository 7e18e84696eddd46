/*
 * Gives the home screen its categories, top-rated categories, the current user, manual ads and
 * logout. Each one is delegated straight to a single CategoryRepo, which is created from the
 * Application when the ViewModel is built.
 */
package com.brarinix.auditionupdates.viewmodels;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.brarinix.auditionupdates.database.repository.CategoryRepo;
import com.brarinix.auditionupdates.models.Category_Pojo;
import com.brarinix.auditionupdates.models.ManualAdsPojo;
import com.brarinix.auditionupdates.models.UserPojo;

import java.util.List;

public class HomeViewModel extends AndroidViewModel {
    CategoryRepo categoryRepo;

    public HomeViewModel(@NonNull Application application) {
        super(application);
        categoryRepo = new CategoryRepo(application);
    }

    /**
     * Writes the age group and gender to the debug log, then passes all three filters to the
     * repository unchanged.
     */
    public LiveData<List<Category_Pojo>> getCategory(boolean status, String ageGrp, String gender) {
        Log.d("lslksnlnlsanlk", "getCategory: " + ageGrp + "  " + gender);
        return categoryRepo.getCategory(status, ageGrp, gender);
    }

    /**
     * Returns the repository's top-rated category list with no filters of its own.
     */
    public LiveData<List<Category_Pojo>> getToRatedInstituteCategory() {
        return categoryRepo.getTopRatedCategory();
    }

    public LiveData<UserPojo> getUser() {
        return categoryRepo.getUser();
    }

    public LiveData<List<ManualAdsPojo>> getManualAds(String position) {
        return categoryRepo.getManualAds(position);
    }

    public LiveData<ManualAdsPojo> getManualAd(String id) {
        return categoryRepo.getManualAd(id);
    }

    /**
     * Logout is delegated entirely; this ViewModel keeps no user state of its own to clear.
     */
    public void logout() {
        categoryRepo.logout();
    }
}
