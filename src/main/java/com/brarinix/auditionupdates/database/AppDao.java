package com.brarinix.auditionupdates.database;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.brarinix.auditionupdates.models.AuditionTestPojo;
import com.brarinix.auditionupdates.models.Audition_Pojo;
import com.brarinix.auditionupdates.models.Category_Pojo;
import com.brarinix.auditionupdates.models.CityPojo;
import com.brarinix.auditionupdates.models.ManualAdsPojo;
import com.brarinix.auditionupdates.models.NotificatioModel;
import com.brarinix.auditionupdates.models.StatePojo;
import com.brarinix.auditionupdates.models.SubscriptionPojo;
import com.brarinix.auditionupdates.models.TopInstituteModel;
import com.brarinix.auditionupdates.models.UserPojo;

import java.util.List;

/**
 * Room DAO. Methods returning LiveData or DataSource.Factory re-query when their tables change.
 * The others must run off the main thread.
 */
@Dao
public interface AppDao {
    /**
     * With an empty ageGrp or gender, LIKE '%%' matches every row. Rows with gender 'All' always
     * pass. Rows whose positions is '' or NULL are excluded.
     */
    @Query("select * from auditions where categoryId= :catid and age_group LIKE '%' || :ageGrp || '%'  and ( gender LIKE '%' || :gender || '%' OR gender= 'All') and positions!= '' order by createdAt desc")
    DataSource.Factory<Integer, Audition_Pojo> getAuditions(String catid, String ageGrp, String gender);

    /**
     * Unlike the one-argument overload, this one has no ORDER BY, so row order is not defined.
     */
    @Query("select * from auditions where state= :stateId and age_group LIKE '%' || :age || '%'  and ( gender LIKE '%' || :gender || '%' OR gender= 'All')")
    DataSource.Factory<Integer, Audition_Pojo> getAuditionsByState(String stateId, String age, String gender);

    @Query("select * from auditions where state= :stateId order by createdAt desc" )
    DataSource.Factory<Integer, Audition_Pojo> getAuditionsByState(String stateId);

    /**
     * IGNORE keeps the existing row when the primary key already exists. Changed data has to go
     * through auUpdate instead.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void auInsert(Audition_Pojo audition_pojo);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void auInsertAll(List<Audition_Pojo> audition_pojos);

    @Update(onConflict = OnConflictStrategy.IGNORE)
    void auUpdate(Audition_Pojo audition_pojo);

    @Query("delete from auditions")
    void delete();

    @Delete
    void deleteOne(Audition_Pojo audition_pojo);

    /**
     * group by id returns one row per id.
     */
    @Query("select * from categorys where badge= 1 group by id")
    LiveData<List<Category_Pojo>> getTopRatedByCount();

    /**
     * AND binds tighter than OR, so this reads as (isFree AND relatedTo = ageGroup) OR (isFree AND
     * relatedTo = relatedTo).
     */
    @Query("select * from categorys where isFree= :isFree and relatedTo= :ageGroup or isFree= :isFree and relatedTo= :relatedTo")
    LiveData<List<Category_Pojo>> getFreeCategorysByCount(boolean isFree, String ageGroup, String relatedTo);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void categoryInsert(Category_Pojo category_pojo);

    @Delete
    void categoryDelete(Category_Pojo category_pojo);

    @Update(onConflict = OnConflictStrategy.IGNORE)
    void categoryUpdate(Category_Pojo category_pojo);

    @Query("SELECT * FROM ads where position= :id order by timestamp desc")
    LiveData<List<ManualAdsPojo>> getManualAds(String id);

    /**
     * Sorting on seen puts unseen rows (0) first, because notificationsSeen() sets seen to 1.
     */
    @Query("SELECT * from usernotification where sendTo LIKE '%' || :userId || '%'  OR sendTo LIKE '%' || :type || '%' order by seen")
    LiveData<List<NotificatioModel>> getNotifications(String userId, String type);

    @Query("SELECT count(id) from auditions where categoryId= :categoryId and gender LIKE '%'|| :gender || '%' ")
    LiveData<Integer> getCount(String categoryId, String gender);

    /**
     * ABORT throws a constraint exception on a duplicate key instead of skipping it.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void notificationInsert(NotificatioModel notificatioModel);

    @Update(onConflict = OnConflictStrategy.IGNORE)
    void notificationUpdate(NotificatioModel notificatioModel);

    @Delete
    void notificationDelete(NotificatioModel notificatioModel);

    /**
     * Marks every notification as seen, whatever the user or type.
     */
    @Query("update usernotification set seen= 1")
    void notificationsSeen();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void adsInsert(ManualAdsPojo manualAdsPojo);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void adsUpdate(ManualAdsPojo manualAdsPojo);

    @Delete
    void deleteAd(ManualAdsPojo manualAdsPojo);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertCity(CityPojo cityPojo);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertState(StatePojo statePojo);
    
    @Query("select * from state where countryId= 101 order by name ASC")
    LiveData<List<StatePojo>> getState();

    @Update(onConflict = OnConflictStrategy.IGNORE)
    void updateState(StatePojo statePojo);

    @Delete
    void removeState(StatePojo statePojo);

    @Query("select * from city where state_id= :id order by name asc")
    LiveData<List<CityPojo>> getCity(String id);

    @Query("SELECT * from ads where id= :id")
    LiveData<ManualAdsPojo> getManualAd(String id);

    @Delete
    void deleteCity(CityPojo cityPojo);

    /**
     * Clears only the categorys table; all other tables keep their rows.
     */
    @Query("delete from categorys")
    void logout();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void loginUser(UserPojo userPojo);

    /**
     * Returns a single row even if several exist. Without ORDER BY, which row that is is not
     * defined.
     */
    @Query("select * from user limit 1")
    LiveData<UserPojo> getUserData();

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void subscriptionInsert(SubscriptionPojo subscriptionPojo);
    @Query("SELECT * from subscription")
    LiveData<List<SubscriptionPojo>> getSubscriptions();
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateSubscription(SubscriptionPojo subscriptionPojo);

    @Delete
    void deleteSubscription(SubscriptionPojo subscriptionPojo);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void myAuditionInsert(AuditionTestPojo auditionTestPojo);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void myAuditionUpdate(AuditionTestPojo auditionTestPojo);

    @Delete
    void deleteMyAu(AuditionTestPojo auditionTestPojo);

    @Query("Select * from myaudition where categoryId= :catId")
    DataSource.Factory<Integer, AuditionTestPojo> getAuditionTest(String catId);

    @Query("update myaudition set msg= 0 where categoryId= :catid")
    void messageSeen(String catid);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void topInstInsert(TopInstituteModel topInstituteModel);

    @Query("select * from topinstitutes where category= :category and sub_Category LIKE '%'|| :sub_category ||'%' order by timeStamp DESC")
    DataSource.Factory<Integer, TopInstituteModel> gettopInstitute(String category, String sub_category);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updatetopInst(TopInstituteModel topInstituteModel);

    @Delete
    void deletetopInst(TopInstituteModel topInstituteModel);
}
