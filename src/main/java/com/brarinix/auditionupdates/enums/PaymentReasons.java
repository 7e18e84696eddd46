/*
 * Lists the one payment reason, built with a descriptive label.
 */
package com.brarinix.auditionupdates.enums;

public enum  PaymentReasons {
    ONETIMEBUY("Buy One Time Subscription");
    PaymentReasons(String s) {
    }
}
