/*
 * An empty ViewModel that adds nothing to the base ViewModel class.
 */
package com.brarinix.auditionupdates.viewmodels;

import androidx.lifecycle.ViewModel;

public class WalletViewModel extends ViewModel {
}
