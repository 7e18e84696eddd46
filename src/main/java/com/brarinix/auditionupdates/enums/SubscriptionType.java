/*
 * Lists the two subscription types, one-time and every-time.
 */
package com.brarinix.auditionupdates.enums;

public enum  SubscriptionType {
    ONETIME, EVERYTIME
}
