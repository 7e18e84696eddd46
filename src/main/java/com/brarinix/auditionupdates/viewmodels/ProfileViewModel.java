/*
 * An empty ViewModel: it adds no state or behaviour to the base class.
 */
package com.brarinix.auditionupdates.viewmodels;

import androidx.lifecycle.ViewModel;

public class ProfileViewModel extends ViewModel {
}
