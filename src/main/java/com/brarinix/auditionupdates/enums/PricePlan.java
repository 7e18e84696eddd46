/*
 * Marks whether something costs nothing or must be paid for.
 */
package com.brarinix.auditionupdates.enums;

public enum  PricePlan {
    FREE, PAID
}
