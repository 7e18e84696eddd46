/*
 * Sits between the ViewModel and Room. Plain reads return LiveData straight from AppDao, paged
 * reads wrap the DAO's data source factories in LivePagedListBuilder, and writes are queued on
 * background executors instead of running on the calling thread. Every instance takes its DAO from
 * the shared AppDatabase, so separate repositories work on the same database.
 */
package com.brarinix.auditionupdates.database;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.brarinix.auditionupdates.models.Audition_Pojo;
import com.brarinix.auditionupdates.models.CityPojo;
import com.brarinix.auditionupdates.models.StatePojo;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Repository {
    /**
     * Created empty in the constructor and returned as-is by getListLiveData.
     */
    LiveData<List<Audition_Pojo>> listLiveData;
    /**
     * Created empty in the constructor and returned as-is by the no-argument getCity().
     */
    LiveData<List<CityPojo>> citylistLiveData;
    AppDao appDao;
    // One background thread for messageSeen, shared by every instance.
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public Repository(Application application) {
        // The DAO comes from the process-wide AppDatabase instance.
        appDao= AppDatabase.getInstance(application).appDao();
        listLiveData= new MutableLiveData<>();
        citylistLiveData= new MutableLiveData<>();
    }

    public LiveData<PagedList<Audition_Pojo>> getAuditions(PagedList.Config pagedConfig, String catId, String ageGrp, String gender) {
        DataSource.Factory<Integer, Audition_Pojo> dataSource= appDao.getAuditions(catId, ageGrp, gender);
        // Each call builds a new LiveData; Room invalidates the data source when the auditions
        // table changes, and the paged list then reloads.
        return new LivePagedListBuilder<Integer, Audition_Pojo>(dataSource, pagedConfig).build();
    }

    public LiveData<List<Audition_Pojo>> getListLiveData() {
        return listLiveData;
    }

    public LiveData<PagedList<Audition_Pojo>> getAuditionsByState(PagedList.Config pagedConfig, String stateId, String age, String gender){
        DataSource.Factory<Integer, Audition_Pojo> dataSource= appDao.getAuditionsByState(stateId, age, gender);
        return new LivePagedListBuilder<Integer, Audition_Pojo>(dataSource, pagedConfig).build();
    }
    public LiveData<PagedList<Audition_Pojo>> getAuditionsByState(PagedList.Config pagedConfig, String stateId){
        DataSource.Factory<Integer, Audition_Pojo> dataSource= appDao.getAuditionsByState(stateId);
        return new LivePagedListBuilder<Integer, Audition_Pojo>(dataSource, pagedConfig).build();
    }

    public void insertAudition(Audition_Pojo audition_pojo){
        // Writes go to the shared four-thread pool because Room rejects queries on the main thread
        // by default; the method returns before the insert runs.
        AppDatabase.databaseWriteExecutor.execute(new Runnable() {
            @Override
            public void run() {
                appDao.auInsert(audition_pojo);
            }
        });
    }

    public void delete(){
        // Clears every audition row; an insert queued on another pool thread may run before or
        // after this delete.
        AppDatabase.databaseWriteExecutor.execute(new Runnable() {
            @Override
            public void run() {
                appDao.delete();
            }
        });
    }

    public void deleteOne(Audition_Pojo audition_pojo){
        AppDatabase.databaseWriteExecutor.execute(new Runnable() {
            @Override
            public void run() {
                appDao.deleteOne(audition_pojo);
            }
        });
    }

    public LiveData<List<StatePojo>> getState() {
        // Room's LiveData runs the query off the main thread and emits again when the state table
        // changes.
        return appDao.getState();
    }

    public LiveData<List<CityPojo>> getCity() {
        return citylistLiveData;
    }

    public LiveData<List<CityPojo>> getCity(String id){
        // Cities are filtered by state id and come back in name order, as the DAO query defines.
        return appDao.getCity(id);
    }

    public void messageSeen(String catid) {
        // Uses this class's single-thread executor instead of databaseWriteExecutor, so this update
        // has no ordering with writes queued on the shared pool.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                appDao.messageSeen(catid);
            }
        });
    }
}
