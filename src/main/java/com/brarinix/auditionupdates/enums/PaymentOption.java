/*
 * Lists the two options a payment can be made through.
 */
package com.brarinix.auditionupdates.enums;

public enum  PaymentOption {
    WALLET, RAZORPAY
}
