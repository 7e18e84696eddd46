/*
 * Handles messaging token refreshes: each new token subscribes the app to the SUBSCRIBE_TO topic
 * and is saved to the TokenID preferences under tokenId. Received messages get only the default
 * handling.
 */
package com.brarinix.auditionupdates.notificationservice;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    private static final String TAG = "mFirebaseIIDService";
    private static final String SUBSCRIBE_TO = "userABC";
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        FirebaseMessaging.getInstance().subscribeToTopic(SUBSCRIBE_TO);
        Log.i(TAG, "onTokenRefresh completed with token: " + token);
        // commit writes synchronously, so the token is on disk when the method returns;
        // MyFirebaseMessagingService saves tokens under other names.
        SharedPreferences.Editor editor = getSharedPreferences("TokenID",MODE_PRIVATE).edit();
        editor.putString("tokenId", token);
        editor.commit();
    }
}
