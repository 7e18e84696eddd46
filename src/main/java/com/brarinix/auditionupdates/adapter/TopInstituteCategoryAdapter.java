package com.brarinix.auditionupdates.adapter;

import com.brarinix.auditionupdates.models.UserPojo;

/**
 * The top-rated institute categories, shown like the paid categories.
 */
public class TopInstituteCategoryAdapter extends PaidCategoryAdapter {

    public TopInstituteCategoryAdapter(FreeCategory_Adapter.CategoryListener listener, UserPojo userPojo) {
        super(listener, userPojo);
    }
}
