/*
 * Shows a manual ad as a popup image that opens the ad's link when tapped and counts that tap in
 * Firestore. The ad travels in the fragment arguments under "ad", so onCreateView reads it back
 * before init wires the listeners. The close button also records a flag in the "ADS" preferences.
 */
package com.brarinix.auditionupdates.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.brarinix.auditionupdates.R;
import com.brarinix.auditionupdates.databinding.FragmentPopupAdsBinding;
import com.brarinix.auditionupdates.models.ManualAdsPojo;
import com.brarinix.auditionupdates.utils.Utils;

public class PopupAdsFragment extends DialogFragment {

    private FragmentPopupAdsBinding binding;
    private ManualAdsPojo pojo;
    public PopupAdsFragment() {
    }
    /**
     * Keeps the ad in the field and also puts it in the arguments as a serializable value under
     * "ad".
     */
    public PopupAdsFragment(ManualAdsPojo pojo) {
        this.pojo=pojo;
        Bundle args=new Bundle();
        args.putSerializable("ad",pojo);
        setArguments(args);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=FragmentPopupAdsBinding.inflate(inflater,container,false);
        // Read back from the arguments, which also survive the popup being re-created.
        pojo=(ManualAdsPojo) getArguments().getSerializable("ad");
        init();


        return binding.getRoot();
    }

    private void init() {
        binding.btClose.setOnClickListener(view -> {
            dismiss();
            // Writes true under "ads" in the private "ADS" preferences synchronously through
            // commit, after the dismiss request.
            getContext().getSharedPreferences("ADS",Context.MODE_PRIVATE).edit().putBoolean("ads",true).commit();
        });
       try{
           // Shows the app icon while the image loads.
           Glide.with(binding.ivImage.getContext()).load(pojo.getFileUrl()).placeholder(R.mipmap.icon).into(binding.ivImage);
       }catch (Exception e){
           e.printStackTrace();
       }
       binding.ivImage.setOnClickListener(view -> {
           try {
               Intent intent=new Intent(Intent.ACTION_VIEW);
               intent.setData(Uri.parse(pojo.getLink()));
               startActivity(intent);
               // Runs only after startActivity returns, so the ad document's totalClick goes up by
               // one and the popup closes only when an app opened the link. If no app can handle
               // it, ActivityNotFoundException skips both steps and the popup stays open.
               FirebaseFirestore.getInstance().collection(Utils.MANUALADS_COLLECTION).document(pojo.getId()).update("totalClick", FieldValue.increment(1L));
               dismiss();
           }catch (ActivityNotFoundException e){
               e.printStackTrace();
           }
       });

    }
}
