/*
 * Callbacks for tapping, editing or deleting an item at a list position.
 */
package com.brarinix.auditionupdates.interfaces;

public interface ItemClickListener<T> {
    void onClick(T product, int position);
    void onEdit(T product, int position);
    void delete(T product, int position);
}
