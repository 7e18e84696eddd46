/*
 * Builds a paged, observable list of top institutes filtered by category id and state id. The DAO
 * comes from the database singleton at construction. Each getTopInstitute call makes a new data
 * source factory and returns a separate LiveData built with the caller's page config.
 */
package com.brarinix.auditionupdates.database.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.brarinix.auditionupdates.database.AppDao;
import com.brarinix.auditionupdates.database.AppDatabase;
import com.brarinix.auditionupdates.models.TopInstituteModel;

public class TopInstituteRepo {
    AppDao appDao;

    public TopInstituteRepo(Application application){
        AppDatabase db = AppDatabase.getInstance(application);
        appDao = db.appDao();
    }

    public LiveData<PagedList<TopInstituteModel>> getTopInstitute(PagedList.Config config,String categoryId,String stateId) {
        DataSource.Factory<Integer,TopInstituteModel> items= appDao.gettopInstitute(categoryId,stateId);  //gets dataSource factory from db
        return new LivePagedListBuilder(items, config).build();
    }
}
