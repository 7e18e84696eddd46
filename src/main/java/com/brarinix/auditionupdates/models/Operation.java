/*
 * Pairs an audition with an integer type code, both held in public mutable fields.
 */
package com.brarinix.auditionupdates.models;

public class Operation {
    public Audition_Pojo audition_pojo;
    public int type;

    public Operation(Audition_Pojo audition_pojo, int type) {
        this.audition_pojo = audition_pojo;
        this.type = type;
    }
}
