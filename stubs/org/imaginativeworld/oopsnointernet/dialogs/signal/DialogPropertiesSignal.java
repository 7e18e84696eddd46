// Stand-in for org.imaginativeworld.oopsnointernet.dialogs.signal.DialogPropertiesSignal: settings of the no-internet dialog (only the callback is used; no dialog is shown).
package org.imaginativeworld.oopsnointernet.dialogs.signal;

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback;

public class DialogPropertiesSignal {
    ConnectionCallback connectionCallback;

    DialogPropertiesSignal() {
    }

    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    // The dialog's texts and buttons: no dialog is shown here, so they are not kept.

    public void setCancelable(boolean cancelable) {
    }

    public void setNoInternetConnectionTitle(String title) {
    }

    public void setNoInternetConnectionMessage(String message) {
    }

    public void setShowInternetOnButtons(boolean show) {
    }

    public void setPleaseTurnOnText(String text) {
    }

    public void setWifiOnButtonText(String text) {
    }

    public void setMobileDataOnButtonText(String text) {
    }

    public void setOnAirplaneModeTitle(String title) {
    }

    public void setOnAirplaneModeMessage(String message) {
    }

    public void setPleaseTurnOffText(String text) {
    }

    public void setAirplaneModeOffButtonText(String text) {
    }

    public void setShowAirplaneModeOffButtons(boolean show) {
    }
}
