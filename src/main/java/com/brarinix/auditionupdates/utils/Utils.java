/*
 * Holds shared constants and small helpers: Firestore collection names, age range labels, paging
 * sizes, messaging endpoint settings, a progress dialog factory and a fixed list of slider items.
 * It also has read and write pairs for timestamps and a first-launch flag, kept in the "UPDATE"
 * shared preferences file. Many collection names are non-final static fields, so a reassignment
 * anywhere changes the name used by every later query.
 */
package com.brarinix.auditionupdates.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.brarinix.auditionupdates.R;
import com.brarinix.auditionupdates.models.SliderPojo;

import java.util.ArrayList;
import java.util.List;

public class Utils {
    public static final String INSTITUTES = "institutes";
    public static final String STATE_COLLECTION = "state";
    public static final String CITY_COLLECTION = "city";
    public static final String NOTICE_COLLECTION = "notice";
    public static String CATEGORY_COLLECTION = "category";
    public static String QUIZ_LEVELS_COLLECTION = "quizlevel";
    public static String QUIZ_COLLECTION = "quiz";
    public static String QUIZE_RESULT_COLLECTION = "quizresult";
    public static String USERAUDITIONTEST_COLLECTION = "userauditiontest";
    public static String AUDITION_COLLECTION = "auditions";
    public static String NOTIFICATIONS_COLLECTION = "notifications";
    public static String SUBSCRIPTION_COLLECTION = "subscriptions";
    public static final String VERSION = "version";
    public static String AGE_016 = "0-16 Years";
    public static String AGE_1630 = "16-30 Years";
    public static String AGE_3045 = "30-45 Years";
    public static String AGE_45U = "45-Above Years";
    /**
     * Holds the dialog made by the most recent progressDialog call, and each call replaces it.
     * Only the newest one is reachable here, and it keeps a reference to its Context.
     */
    public static ProgressDialog progressDialog;
    public static int LIMIT = 10;
    public static int AU_LIMIT = 40;
    public static final String contentType="application/json";
    public static final String FCM_API="https://fcm.googleapis.com/fcm/send";
    public static final String SERVERKEY="key=YOUR_FCM_SERVER_KEY";

    /**
     * The dialog cannot be cancelled by the user, and it is not shown here, so the caller must
     * both show and dismiss it.
     */
    public static ProgressDialog progressDialog(Context context) {
        progressDialog=new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Verification");
        progressDialog.setMessage("Please wait for verification");
        return progressDialog;
    }

    public static final int PAGE_INITIAL_LOAD_SIZE_HINT = 10;
    public static final int PAGE_PREFETCH_DISTANCE = 10;

    /**
     * Builds a new list on each call, with three drawable-backed items in the order offer1,
     * offer2, offer3.
     */
    public static List<SliderPojo> getDummyAds(){
        List<SliderPojo> adList=new ArrayList<>();
        adList.add(new SliderPojo(R.drawable.offer1));
        adList.add(new SliderPojo(R.drawable.offer2));
        adList.add(new SliderPojo(R.drawable.offer3));
        return adList;
    }
    /**
     * Payments reads these names for transactions, purchased plans and user documents.
     */
    public static String TRANSACTIONS_COLLECTION="transactions";
    public static String PURCHASES_SUBSCRIPTION = "purchasedPlans";
    public static String USERS_COLLECTION="users";
    public static String DONATIONS_COLLECTION="donations";
    public static String MANUALADS_COLLECTION="manualads";
    /**
     * commit writes synchronously and blocks the calling thread until the value is stored.
     */
    public static void saveLastTime(Context context, long time){
        SharedPreferences.Editor editor=context.getSharedPreferences("UPDATE",Context.MODE_PRIVATE).edit();
        editor.putLong("LASTTIME",time).commit();
    }
    /**
     * Returns 0 when nothing has been saved, so any real saved time compares as later.
     */
    public static long getLastTime(Context context){
        return context.getSharedPreferences("UPDATE",Context.MODE_PRIVATE).getLong("LASTTIME",0);
    }
    public static void saveFirstLaunch(Context context, boolean isFirstLaunch){
        SharedPreferences.Editor editor=context.getSharedPreferences("UPDATE",Context.MODE_PRIVATE).edit();
        editor.putBoolean("FirstLaunch",isFirstLaunch).commit();
    }
    /**
     * Reads false until saveFirstLaunch has stored true, including on a fresh install.
     */
    public static boolean getFirstLaunch(Context context){
        return context.getSharedPreferences("UPDATE",Context.MODE_PRIVATE).getBoolean("FirstLaunch",false);
    }

    /**
     * Uses its own key in the same file, so it is independent of the value kept by saveLastTime.
     */
    public static void saveNotificationLastTime(Context context, long time){
        SharedPreferences.Editor editor=context.getSharedPreferences("UPDATE",Context.MODE_PRIVATE).edit();
        editor.putLong("NOTIFICATIONLASTTIME",time).commit();
    }
    public static long getNotificationLastTime(Context context){
        return context.getSharedPreferences("UPDATE",Context.MODE_PRIVATE).getLong("NOTIFICATIONLASTTIME",0);
    }

}
