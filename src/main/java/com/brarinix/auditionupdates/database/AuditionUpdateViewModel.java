/*
 * Exposes audition, state and city data to the UI by forwarding calls to a Repository created
 * along with the ViewModel. The paged audition getters all share one PagedList configuration, and
 * each call builds a new LiveData, so observers should keep the returned object rather than call
 * again. Writes return at once because Repository runs them on background executors.
 */
package com.brarinix.auditionupdates.database;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.brarinix.auditionupdates.models.Audition_Pojo;
import com.brarinix.auditionupdates.models.CityPojo;
import com.brarinix.auditionupdates.models.StatePojo;
import com.brarinix.auditionupdates.utils.Utils;

import java.util.List;

public class AuditionUpdateViewModel extends AndroidViewModel {

    Repository repository;
    LiveData<List<CityPojo>> citylistLiveData;

    /**
     * Page size, initial load hint and prefetch distance come from Utils. With placeholders off,
     * the list holds only loaded items, with no null slots for pages not yet loaded.
     */
    private static final PagedList.Config config= new PagedList.Config.Builder()
            .setPageSize(Utils.LIMIT)
            .setInitialLoadSizeHint(Utils.PAGE_INITIAL_LOAD_SIZE_HINT)
            .setPrefetchDistance(Utils.PAGE_PREFETCH_DISTANCE)
            .setEnablePlaceholders(false).build();

    public AuditionUpdateViewModel(@NonNull Application application) {
        super(application);
        repository= new Repository(application);
        // Holds the Repository's own city LiveData field, not the result of a database query.
        citylistLiveData= repository.getCity();
    }

    public LiveData<PagedList<Audition_Pojo>> getListLiveData(String catid, String ageGrp, String gender) {
        return repository.getAuditions(config, catid, ageGrp, gender);
    }

    public LiveData<PagedList<Audition_Pojo>> getAuditionByState(String stateId, String age, String gender){
        return repository.getAuditionsByState(config, stateId, age, gender);
    }
    public LiveData<PagedList<Audition_Pojo>> getAuditionByState(String stateId){
        return repository.getAuditionsByState(config, stateId);
    }
    public void inserAudition(Audition_Pojo audition_pojo){
        repository.insertAudition(audition_pojo);
    }

    public void delete(){
        repository.delete();
    }

    public void deleteOne(Audition_Pojo audition_pojo){
        repository.deleteOne(audition_pojo);
    }

    public LiveData<List<StatePojo>> getState(){
        return repository.getState();
    }

    public LiveData<List<CityPojo>> getCity(String id) {
        return repository.getCity(id);
    }

    /**
     * Reloads the field from the Repository's no-argument getCity() and returns it; getCity(id) is
     * the version that queries the cities of a state.
     */
    public LiveData<List<CityPojo>> getCity(){
        citylistLiveData= repository.getCity();
        return citylistLiveData;
    }

    /**
     * The update is queued on a background executor, so this returns before the rows change.
     */
    public void messageSeen(String catId){
        repository.messageSeen(catId);
    }

}
