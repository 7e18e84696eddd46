/*
 * Opens a bottom sheet dialog at the full display height and already expanded. The superclass
 * builds the dialog, and a show listener then sets the peek height and the sheet container's
 * height to the display height and expands the sheet. This work runs in the listener, so the sheet
 * view looked up by its id is in place when it is resized.
 */
package com.brarinix.auditionupdates.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brarinix.auditionupdates.R;

public class FullScreenBottomSheet extends BottomSheetDialogFragment {
    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
       Dialog dialog= super.onCreateDialog(savedInstanceState);
       dialog.setOnShowListener(new DialogInterface.OnShowListener() {
           @Override
           public void onShow(DialogInterface dialog) {
               BottomSheetDialog d = (BottomSheetDialog) dialog;
               // A peek height equal to the whole display height makes the collapsed position as
               // tall as the expanded one.
               d.getBehavior().setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
               setupFullHeight(d);
           }
       });
       return dialog;
    }
    /**
     * Finds the Material sheet container by its library id, stretches its layout height to the
     * display height and forces the expanded state. Null layout params leave the height unchanged,
     * but they are still reapplied.
     */
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        // Resources.getSystem() reports the whole display, not this window, so on a 2400 px tall
        // screen the sheet is set to 2400 px.
        int windowHeight = (Resources.getSystem().getDisplayMetrics().heightPixels);
        if (layoutParams != null)
            layoutParams.height = windowHeight;

        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
