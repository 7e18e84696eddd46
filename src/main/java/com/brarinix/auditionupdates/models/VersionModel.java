package com.brarinix.auditionupdates.models;

/**
 * The version/Version document: code is the latest published version code.
 */
public class VersionModel {
    private long code;

    public VersionModel() {
    }

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }
}
