/*
 * A form screen that lets a signed-in user send a subject and message to the admins. Pressing the
 * button validates both fields, then saveQuery adds a query document to Firestore. Only when that
 * add succeeds does it stamp a server time, notify the admin topic, clear the form and show an
 * interstitial ad if one is loaded. The ad is requested afresh on every onStart and held in a
 * field until shown or dismissed, so a submit shows an ad only if loading finished beforehand.
 * Text watchers clear each field's error as soon as it has text.
 */
package com.brarinix.auditionupdates.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.brarinix.auditionupdates.R;
import com.brarinix.auditionupdates.databinding.FragmentContactAdminBinding;
import com.brarinix.auditionupdates.models.ContactUs_Pojo;
import com.brarinix.auditionupdates.models.UserPojo;
import com.brarinix.auditionupdates.notificationservice.NotificationController;
import com.brarinix.auditionupdates.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class ContactAdminFragment extends Fragment implements NotificationController.NotificationView{

    private FragmentContactAdminBinding binding;
    private ProgressDialog progressDialog;
    NotificationController controller;
    /**
     * Null until a load finishes, and set back to null after the ad is dismissed or fails to load.
     */
    private InterstitialAd interstitialAd;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentContactAdminBinding.inflate(inflater, container, false);
        init();

        return binding.getRoot();
    }

    private void init(){
        controller=new NotificationController(getContext(),this);
        // Created once per view and shown only while a submit is in flight.
        progressDialog=Utils.progressDialog(getContext());
        progressDialog.setTitle("Sending..");
        binding.etMsg.setMovementMethod(new ScrollingMovementMethod());
        ScrollingMovementMethod.getInstance();
        // Stops scrolling parents from taking the gesture so the message box can scroll its own
        // text; returning false still lets the text field handle the touch as usual.
        binding.etMsg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
               binding.etMsg.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        textWatch();
        binding.btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg=binding.etMsg.getText().toString().trim();
                String subject=binding.etSubject.getText().toString().trim();
                // Subject is checked first, so with both fields empty only the subject error
                // shows.
                if(subject.isEmpty()){
                    binding.tlSubject.setError("Enter Subject");
                }else if(msg.isEmpty()){
                    binding.tlMsg.setError("Enter Message");
                }else{
                    saveQuery(msg,subject);
                    // Showing the dialog after starting the add still works because the add's
                    // listeners run later on the main thread.
                    progressDialog.show();
                }
            }
        });
    }

    private void saveQuery(String msg, String subject){

        UserPojo userPojo=new UserPojo();
        // Requires a signed-in user; the phone, name and email copied from the account may each be
        // null depending on how the user signed in.
        userPojo.setPhone(FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());
        userPojo.setName(FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        userPojo.setEmail(FirebaseAuth.getInstance().getCurrentUser().getEmail());
        ContactUs_Pojo pojo=new ContactUs_Pojo(msg,subject,userPojo);
        FirebaseFirestore.getInstance().collection("quries").add(pojo)
                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        // The timestamp goes in a second write, merged so the fields of the added
                        // query stay; until it lands the document has no addedAt.
                        Map<String,Object> update=new HashMap<>();
                        update.put("addedAt", FieldValue.serverTimestamp());
                        FirebaseFirestore.getInstance().collection("quries").
                                document(documentReference.getId()).set(update, SetOptions.merge());
                        // Subject and message go to the admin topic, the same topic the chat
                        // screen notifies.
                        controller.sendNotification(subject, msg,"/topics/admin");
                        Toast.makeText(getContext(), "Submited", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        // An ad appears only if loading finished before this success; otherwise
                        // only a log line is written.
                        if (interstitialAd != null) {
                            interstitialAd.show(getActivity());
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                        // Clearing the fields fires the watchers with empty text, which leave the
                        // errors unset.
                        setNull();
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // On failure the form keeps its text so the user can submit again.
                        progressDialog.dismiss();
                        Toast.makeText(getContext(), ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
 private void setNull(){
     binding.etMsg.setText(null);
     binding.etSubject.setText(null);
 }
    void textWatch() {
        binding.etSubject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a non-empty field clears the error; emptying it again does not bring the
                // error back until the next submit.
                if (s.length() > 0)
                    binding.tlSubject.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0)
                    binding.tlMsg.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @Override
    public void onNotificationSend(String msg) {

    }

    @Override
    public void onNotificationFail(String msg) {

    }
    public void loadintertatialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // Runs on every onStart, so returning to this screen replaces any ad loaded earlier.
        InterstitialAd.load(getContext(),getString(R.string.intertatial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {

                        interstitialAd=ad;
                        Log.i("dasdas", "onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }

                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("TAG", loadAdError.getMessage());
                        // With no ad held, a submit shows none until the next start loads one.
                        interstitialAd = null;

                    }
                });
    }
    @Override
    public void onStart() {
        super.onStart();
        loadintertatialAd();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

}
