/*
 * Turns each incoming push message into a local database change and, for some types, a visible
 * notification. onMessageReceived parses the audition, state and institute JSON fields and queues
 * the database write for the message's type on a shared background thread. It then checks the
 * type, the signed-in user and the stored age and gender before it builds the notification. On
 * Android O and later, setupChannels has to create the channel the builder names before notify
 * runs. onNewToken saves each refreshed token to private preferences.
 */
package com.brarinix.auditionupdates.notificationservice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.brarinix.auditionupdates.R;
import com.brarinix.auditionupdates.activities.MainActivity;
import com.brarinix.auditionupdates.auth.LoginActivity;
import com.brarinix.auditionupdates.database.AppDatabase;
import com.brarinix.auditionupdates.enums.NotificationType;
import com.brarinix.auditionupdates.models.Audition_Pojo;
import com.brarinix.auditionupdates.models.StatePojo;
import com.brarinix.auditionupdates.models.TopInstituteModel;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Used by both setupChannels and the builder; if the two ids differed, notifications on
     * Android O and later would have no channel and would not show.
     */
    private final String ADMIN_CHANNEL_ID ="admin_channel";
    // One background thread for every message's database writes.
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public MyFirebaseMessagingService() {
        super();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("samdlslddsa", "onMessageReceived: "+remoteMessage.getData());
        // Gson returns null for a missing field, so a message with no audition entry leaves
        // audition_pojo null, which matters in the age and gender filter below.
        final Audition_Pojo audition_pojo = new Gson().fromJson(remoteMessage.getData().get("audition"),Audition_Pojo.class);
        final StatePojo statePojo = new Gson().fromJson(remoteMessage.getData().get("state"),StatePojo.class);
        final TopInstituteModel topInstituteModel = new Gson().fromJson(remoteMessage.getData().get("institute"),TopInstituteModel.class);
        // The database writes run on the shared background thread. The notification logic below
        // continues without waiting for them.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Picks the write by comparing the type field with NotificationType names, and
                    // a type with no branch, such as CHAT, writes nothing. With one thread, writes
                    // from successive messages run in arrival order. A missing type makes equals
                    // throw, and the catch drops only that message's write.
                    if(remoteMessage.getData().get("type").equals(NotificationType.AUDITION_DELETE.name())){
                        AppDatabase.getInstance(getApplication()).appDao().deleteOne(audition_pojo);
                    }else if(remoteMessage.getData().get("type").equals(NotificationType.AUDITION.name())){
                        AppDatabase.getInstance(getApplication()).appDao().auInsert(audition_pojo);
                    }else if(remoteMessage.getData().get("type").equals(NotificationType.STATE_ADD.name())){
                        AppDatabase.getInstance(getApplication()).appDao().insertState(statePojo);
                    }else if(remoteMessage.getData().get("type").equals(NotificationType.STATE_DELETE.name())){
                        AppDatabase.getInstance(getApplication()).appDao().removeState(statePojo);
                    }else if(remoteMessage.getData().get("type").equals(NotificationType.INSTITUTE_ADD.name())){
                        AppDatabase.getInstance(getApplication()).appDao().topInstInsert(topInstituteModel);
                    }else if(remoteMessage.getData().get("type").equals(NotificationType.INSTITUTE_DELETE.name())) {
                        AppDatabase.getInstance(getApplication()).appDao().deletetopInst(topInstituteModel);
                    }else if(remoteMessage.getData().get("type").equals(NotificationType.STATE_UPDATE.name())){
                        AppDatabase.getInstance(getApplication()).appDao().updateState(statePojo);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        try {
            String c_type = remoteMessage.getData().get("type");
            String userId = remoteMessage.getData().get("userid");

            // CHAT notifications go only to the signed-in user whose uid equals the userid field;
            // the null check comes first so getUid is never called without a user.
            if(c_type.equals("CHAT") && FirebaseAuth.getInstance().getCurrentUser()==null){
                return;
            }
            if(c_type.equals("CHAT") && !FirebaseAuth.getInstance().getCurrentUser().getUid().equals(userId)){
                return;
            }
            // These types only change the local database, so they stop here after their write was
            // queued; a STATE_ADD message, for example, inserts the state but shows nothing.
            // DELETE_ITEM has no database branch, so it does nothing at all.
            if (c_type.equals(NotificationType.DELETE_ITEM.name())) {
                return;
            } else if (c_type.equals(NotificationType.INSTITUTE_DELETE.name())) {
                return;
            }else if (c_type.equals(NotificationType.STATE_DELETE.name())) {
                return;
            }else if (c_type.equals(NotificationType.AUDITION_DELETE.name())) {
                return;
            }else if (c_type.equals(NotificationType.STATE_ADD.name())) {
                return;
            }
            else if (c_type.equals(NotificationType.STATE_UPDATE.name())) {
                return;
            }
            else if(FirebaseAuth.getInstance().getCurrentUser()==null){
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With age and gender never saved, both read as empty, and an audition with non-empty
        // values then passes only when it is marked Any Gender and All Age Group.
        SharedPreferences preferencesDATA = getSharedPreferences("userData", MODE_PRIVATE);
        String user_age = preferencesDATA.getString("age", "");
        String user_gender = preferencesDATA.getString("gender", "");
        Log.d("lslksnlnlsanlk", "onstart : "+user_age + "  " + user_gender);
        try {
            // && binds tighter than ||, so this is four alternatives: exact age and gender, Any
            // Gender with matching age, All Age Group with matching gender, or both wildcards. For
            // a user with age A and gender G, an Any Gender audition for age A passes, while one
            // for another gender and age A fails and returns.
            if (audition_pojo.getAge_group().equals(user_age) && audition_pojo.getGender().equals(user_gender)
                    || audition_pojo.getGender().equals("Any Gender") && audition_pojo.getAge_group().equals(user_age)
                    || audition_pojo.getAge_group().equals("All Age Group") && audition_pojo.getGender().equals(user_gender)
                    || audition_pojo.getGender().equals("Any Gender") && audition_pojo.getAge_group().equals("All Age Group")) {
            } else {
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        Intent intent;
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Random random = new Random();
        // Ids fall in 0 to 2999; notify with an id already in use replaces that notification, so
        // two messages that draw the same id show as one.
        int notificationId = random.nextInt(3000);

        // Channels exist only from Android O. Re-creating an existing channel id on each message
        // updates only its name and description, not the importance or settings the user has
        // changed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            setupChannels(notificationManager);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The notification id as request code gives each notification its own one-shot intent.
        // An intent with no extras means every notification opens the same screen with no
        // message data.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
        // If decoding the icon runs out of memory, myBitmap stays null and the notification has no
        // large icon.
        Bitmap myBitmap = null;
        try {
            myBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Title and text come straight from the title and message data fields; older Android
        // versions ignore the channel id.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, ADMIN_CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon)
                .setLargeIcon(myBitmap)
                .setContentTitle(remoteMessage.getData().get("title"))
                .setContentText(remoteMessage.getData().get("message"))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(getResources().getColor(R.color.green));
        }

        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setupChannels(NotificationManager notificationManager) {
        CharSequence adminChannelName = "New notification";
        String adminChannelDescription = "Device to device notification";

        NotificationChannel adminChannel = new NotificationChannel(ADMIN_CHANNEL_ID, adminChannelName, NotificationManager.IMPORTANCE_HIGH);
        adminChannel.setDescription(adminChannelDescription);
        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.RED);
        adminChannel.enableVibration(true);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(adminChannel);
        }
    }

    /**
     * Saves each new token to the deviceId preferences under deviceID, written synchronously by
     * commit; MyFirebaseInstanceIDService keeps tokens in TokenID under tokenId instead.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        SharedPreferences.Editor editor = getSharedPreferences("deviceId", MODE_PRIVATE).edit();
        editor.putString("deviceID", token);
        editor.commit();
    }
}
