// Stand-in for org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback: told whether the device is online.
package org.imaginativeworld.oopsnointernet.callbacks;

public interface ConnectionCallback {
    void hasActiveConnection(boolean hasActiveConnection);
}
