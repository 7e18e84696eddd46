/*
 * Exposes the audition list to the UI as paged LiveData. The ViewModel builds its own repository
 * from the Application and hands it one shared paging configuration, so every page request goes
 * through that repository.
 */
package com.brarinix.auditionupdates.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.brarinix.auditionupdates.database.repository.AuditionTestRepo;
import com.brarinix.auditionupdates.models.AuditionTestPojo;
import com.brarinix.auditionupdates.utils.Utils;

public class AuditionTestViewModel extends AndroidViewModel {
    AuditionTestRepo repo;
    /**
     * Static, so every instance shares it. With placeholders off, the list grows only as pages
     * load instead of reporting a full size up front.
     */
    private static final PagedList.Config config = new PagedList.Config.Builder()
            .setPageSize(Utils.LIMIT)
            .setInitialLoadSizeHint(Utils.PAGE_INITIAL_LOAD_SIZE_HINT)
            .setPrefetchDistance(Utils.PAGE_PREFETCH_DISTANCE)
            .setEnablePlaceholders(false)
            .build();

    public AuditionTestViewModel(@NonNull Application application) {
        super(application);
        repo = new AuditionTestRepo(application);
    }

    public LiveData<PagedList<AuditionTestPojo>> getAuditions() {
        return repo.getAuditions(config);
    }
}
