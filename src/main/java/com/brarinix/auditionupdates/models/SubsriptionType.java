/*
 * Two subscription kinds, ONETIME and EVERYTIME.
 */
package com.brarinix.auditionupdates.models;

public enum SubsriptionType {
    ONETIME,EVERYTIME
}
