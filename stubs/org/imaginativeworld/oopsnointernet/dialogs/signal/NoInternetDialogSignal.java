// Stand-in for org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal: reports the connection state once, without a dialog.
package org.imaginativeworld.oopsnointernet.dialogs.signal;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback;

public class NoInternetDialogSignal {
    private NoInternetDialogSignal() {
    }

    public static class Builder {
        private final Activity activity;
        private final DialogPropertiesSignal properties = new DialogPropertiesSignal();

        /**
         * The lifecycle is ignored, so nothing is tied to the activity's lifecycle here, unlike
         * the library, which follows it to keep watching the connection.
         */
        public Builder(Activity activity, Lifecycle lifecycle) {
            this.activity = activity;
        }

        public DialogPropertiesSignal getDialogProperties() {
            return properties;
        }

        /** Posts hasActiveConnection(...) from ConnectivityManager on the main looper, once. */
        public NoInternetDialogSignal build() {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            boolean connected = info != null && info.isConnected();
            ConnectionCallback callback = properties.connectionCallback;
            if (callback != null)
                new Handler(Looper.getMainLooper()).post(() -> callback.hasActiveConnection(connected));
            return new NoInternetDialogSignal();
        }
    }
}
