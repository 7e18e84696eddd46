/*
 * Defines the Room database over ten entity tables and hands out one shared instance together with
 * a shared write executor. getInstance builds the database on the first call and returns the same
 * object afterwards. Repository takes its DAO from that instance and queues writes on
 * databaseWriteExecutor.
 */
package com.brarinix.auditionupdates.database;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteDatabase;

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

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Database(entities = {Category_Pojo.class, Audition_Pojo.class, NotificatioModel.class, ManualAdsPojo.class, StatePojo.class, CityPojo.class
        , UserPojo.class, SubscriptionPojo.class, AuditionTestPojo.class, TopInstituteModel.class}, version = 1, exportSchema = true)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {

    public abstract AppDao appDao();

    // volatile so that a thread reading INSTANCE sees the fully built object after another thread
    // assigns it in getInstance.
    public static volatile AppDatabase INSTANCE;

    private static final int NUMBER_OF_THREADS = 4;
    // Four threads, so writes queued here can run concurrently and finish in a different order
    // from the one they were submitted in.
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    // onOpen only calls super; it is a hook that does no extra work.
    public static RoomDatabase.Callback callback= new Callback(){
        @Override
        public void onOpen(@NonNull SupportSQLiteDatabase db) {
            super.onOpen(db);

        }
    };

    public static AppDatabase getInstance(final Application application) {
        if (INSTANCE == null) {
            // Double-checked locking: the second null test inside the lock stops two threads that
            // both passed the first test from each building a database.
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // fallbackToDestructiveMigration drops and recreates the tables, losing cached
                    // rows, when the version changes without a migration. The application context
                    // keeps the instance from holding on to an activity.
                    INSTANCE = Room.databaseBuilder(application.getApplicationContext()
                            ,AppDatabase.class, "audition.db")
                            .fallbackToDestructiveMigration()
                            .addCallback(callback)
                            .build();

                }
            }
        }
        return INSTANCE;
    }


}
