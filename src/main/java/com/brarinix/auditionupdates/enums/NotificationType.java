/*
 * Lists the twelve kinds a notification can be tagged with.
 */
package com.brarinix.auditionupdates.enums;

public enum  NotificationType {
    SCRIPT,AUDITION,AUDITION_DELETE,SUBSCRIPTION,RESULT, QUIZ,DELETE_ITEM, STATE_ADD, STATE_DELETE,STATE_UPDATE,INSTITUTE_ADD,INSTITUTE_DELETE
}
