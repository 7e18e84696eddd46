/*
 * Room entity for one city row, keyed on id. It has no Firestore annotations, so every property,
 * id included, maps by its getter name. state_id holds, as text, the id of the state the city
 * belongs to.
 */
package com.brarinix.auditionupdates.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A city of a state, kept in the local city table.
 */
@Entity(tableName = "city")
public class CityPojo {
    /**
     * Primary key; it must be set before the row is inserted.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String name;
    private String state_id;

    public CityPojo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState_id() {
        return state_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }
}
