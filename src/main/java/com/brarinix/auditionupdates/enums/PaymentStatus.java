/*
 * Lists the three outcomes a payment can have: success, failure, pending.
 */
package com.brarinix.auditionupdates.enums;

public enum  PaymentStatus {
    SUCCESS, FAILED, PENDING
}
