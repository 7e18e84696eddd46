/*
 * Supplies a LiveData of paged audition test rows for the signed-in user. The constructor takes
 * the DAO once from the database singleton. getAuditions asks the DAO for a data source factory
 * keyed by the current auth uid, then builds a live paged list using the caller's config.
 */
package com.brarinix.auditionupdates.database.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.google.firebase.auth.FirebaseAuth;
import com.brarinix.auditionupdates.database.AppDao;
import com.brarinix.auditionupdates.database.AppDatabase;
import com.brarinix.auditionupdates.models.AuditionTestPojo;

public class AuditionTestRepo {
    AppDao appDao;

    public AuditionTestRepo(Application application){
        AppDatabase db = AppDatabase.getInstance(application);
        appDao = db.appDao();
    }


    public LiveData<PagedList<AuditionTestPojo>> getAuditions(PagedList.Config config){
        DataSource.Factory<Integer,AuditionTestPojo> items= appDao.getAuditionTest(FirebaseAuth.getInstance().getUid());  //gets dataSource factory from db
        // Each call builds a new LiveData, so observers of an earlier one are not moved over.
        return  new LivePagedListBuilder(items, config).build();  //creates a paged list from source factory
    }
}
