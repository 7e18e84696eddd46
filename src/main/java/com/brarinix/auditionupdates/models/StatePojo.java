package com.brarinix.auditionupdates.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.firebase.firestore.Exclude;

/**
 * A state from the state collection or a push message, kept in the local state table.
 */
@Entity(tableName = "state")
public class StatePojo {
    @PrimaryKey
    @NonNull
    private String stateId;
    private String name;
    private long countryId;

    public StatePojo() {
    }

    /**
     * Excluded from the stored document; callers set it from the document id.
     */
    @Exclude
    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCountryId() {
        return countryId;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    /**
     * The state drop-downs show this text.
     */
    @Override
    public String toString() {
        return name;
    }
}
