/*
 * Exposes top-rated institutes as paged LiveData filtered by category and state. It passes a
 * repository built from the Application the same paging settings used for every query.
 */
package com.brarinix.auditionupdates.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.brarinix.auditionupdates.database.repository.TopInstituteRepo;
import com.brarinix.auditionupdates.models.TopInstituteModel;
import com.brarinix.auditionupdates.utils.Utils;

public class TopRatedInstituteViewModel extends AndroidViewModel {
    TopInstituteRepo repo;
    /**
     * Static, so every instance and every category/state combination pages the same way.
     * Placeholders are off, so the list holds only loaded items.
     */
    private static final PagedList.Config config = new PagedList.Config.Builder()
            .setPageSize(Utils.LIMIT)
            .setInitialLoadSizeHint(Utils.PAGE_INITIAL_LOAD_SIZE_HINT)
            .setPrefetchDistance(Utils.PAGE_PREFETCH_DISTANCE)
            .setEnablePlaceholders(false)
            .build();

    public TopRatedInstituteViewModel(@NonNull Application application) {
        super(application);
        repo = new TopInstituteRepo(application);
    }

    /**
     * The categoryId and stateId go to the repository unchanged, together with the shared config.
     */
    public LiveData<PagedList<TopInstituteModel>> getTopinstitute(String categoryId, String stateId) {
        return repo.getTopInstitute(config, categoryId, stateId);
    }
}
