/*
 * Collects a name, email, gender and age group, checks them, and writes them to the signed-in
 * Firebase account and to a Firestore user document before opening MainActivity. onCreate fills
 * the age spinner and wires listeners that store the gender and age choices in fields. The Next
 * button sends the trimmed text to validate, which builds a UserPojo and hands it to update.
 * update chains the email change, the display-name change and a merged Firestore write, and starts
 * each one only after the previous one succeeds. checkReferalCode is a second way into update that
 * also calls a cloud function through amountDistribution, and onStart attaches a no-internet
 * dialog on every start.
 */
package com.brarinix.auditionupdates.auth;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;
import com.google.gson.Gson;
import com.brarinix.auditionupdates.R;
import com.brarinix.auditionupdates.activities.MainActivity;
import com.brarinix.auditionupdates.databinding.ActivityRegisterBinding;
import com.brarinix.auditionupdates.models.UserPojo;
import com.brarinix.auditionupdates.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback;
import org.imaginativeworld.oopsnointernet.dialogs.signal.DialogPropertiesSignal;
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal;

public class RegisterActivity extends AppCompatActivity {
    /**
     * View binding inflated in onCreate; every listener and validator reads inputs and sets errors
     * through it, so it must exist before textWatch or any listener runs.
     */
    ActivityRegisterBinding binding;
    FirebaseAuth mAuth;
    ProgressDialog progressDialog;
    /**
     * Spinner entries in display order; onItemSelected indexes this same list by position, so the
     * adapter and this list must keep the same order.
     */
    List<String> ageGroups;
    /**
     * An empty string means no gender has been picked yet; validate refuses to continue until the
     * radio listener sets "Male" or "Female".
     */
    String gender="";
    /**
     * An empty string means no age group has been reported by the spinner yet, which validate also
     * treats as missing.
     */
    String ageGroup="";
    /**
     * The record last built for submission; validate or a referral match replaces it just before
     * calling update.
     */
    UserPojo user_pojo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mAuth = FirebaseAuth.getInstance();

        // The adapter is given this list, so spinner positions 0 to 3 match these four constants
        // in the order they are added.
        ageGroups= new ArrayList<>();
        ageGroups.add(Utils.AGE_016);
        ageGroups.add(Utils.AGE_1630);
        ageGroups.add(Utils.AGE_3045);
        ageGroups.add(Utils.AGE_45U);

        // A single dialog shared by the success and failure callbacks of update and
        // amountDistribution, which dismiss it.
        progressDialog= Utils.progressDialog(this);
        // Registers live error feedback on the name and email fields before any input arrives.
        textWatch();

        ArrayAdapter<String> arrayAdapter= new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,ageGroups);
        binding.spAgegroups.setAdapter(arrayAdapter);
        binding.spAgegroups.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into ageGroups; for example, position 2 gives
                // Utils.AGE_3045.
                ageGroup=ageGroups.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_male, including the female button, yields "Female".
                if (group.getCheckedRadioButtonId()== R.id.rb_male)
                    gender= "Male";
                else
                    gender= "Female";
            }
        });

        binding.btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that a field holding only spaces counts as empty in validate.
                String name= binding.etName.getText().toString().trim();
                String email= binding.etEmail.getText().toString().trim();
               validate(name,email);
            }
        });



    }

    private void validate(String name, String email) {
        // The checks run in this order and stop at the first missing value, so one tap reports
        // only one problem. Email is tested here only for emptiness, so the format error shown by
        // textWatch does not block this path.
        if (name.isEmpty())
            binding.tlName.setError("Enter Name");
        else if (email.isEmpty())
            binding.tlEmail.setError("Enter Email");
        else if (gender.isEmpty())
            Toast.makeText(this, "Select Gender", Toast.LENGTH_SHORT).show();
        else if (ageGroup.isEmpty())
            Toast.makeText(this, "Select Age Group", Toast.LENGTH_SHORT).show();
        else {
            // The phone comes from the "phone" extra of the launching Intent; getStringExtra gives
            // null if that extra was not supplied.
            user_pojo= new UserPojo(name,email,gender,
                    getIntent().getStringExtra("phone"),ageGroup,"","",false
            , 0);

            // update calls getCurrentUser() without a null check, so a Firebase user must already
            // be signed in when Next is tapped.
            update(user_pojo);
        }
    }

    /**
     * Returns the last ten characters of mobile in their original order, or the input unchanged
     * when it has fewer than ten. Any character counts, not only digits. Example: "+910123456789"
     * has 13 characters, so i runs from 12 down to 3 and the result is "0123456789".
     */
    public  String getValidMobile(String mobile){
        String mobileNum=""; StringBuilder x= new StringBuilder();
        if (mobile.length() < 10)
            return mobile;
        // keep only the last 10 digits
        for (int i=(mobile.length()-1);i >= (mobile.length()-10); i--){
            // Characters are appended from the end backwards, so mobileNum holds the tail
            // reversed; the reverse() on return restores the order.
            mobileNum= mobileNum + mobile.charAt(i);
        }
        x.append(mobileNum);

        return x.reverse().toString();
    }

    /**
     * Attaches watchers that refresh the name and email errors on every edit, independently of the
     * checks in validate.
     */
    void textWatch(){
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the error with null removes the message as soon as the field holds at
                // least one character.
                if (s.length() ==0)
                    binding.tlName.setError("Enter Name");
                else
                    binding.tlName.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The error moves through three states: an empty field shows Enter Email, text
                // that fails Android's EMAIL_ADDRESS pattern shows Enter Valid Email, and a match
                // clears the error.
                if (s.length() ==0)
                    binding.tlEmail.setError("Enter Email");
                else if (!Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches())
                    binding.tlEmail.setError("Enter Valid Email");
                else
                    binding.tlEmail.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen builds a fresh dialog bound to this
        // activity's lifecycle.
        noInternet();
    }

    //no internet
    void noInternet(){
        // Passing getLifecycle() ties the dialog to this activity's lifecycle.
        NoInternetDialogSignal.Builder builder= new NoInternetDialogSignal.Builder(this,getLifecycle());
        DialogPropertiesSignal dialogPropertiesSignal= builder.getDialogProperties();

        // The callback body is empty, so connection changes run no code in this class.
        dialogPropertiesSignal.setConnectionCallback(new ConnectionCallback() {
            @Override
            public void hasActiveConnection(boolean hasActiveConnection) {
            }
        });

        // Not cancelable, so a back press or an outside tap cannot dismiss the dialog.
        dialogPropertiesSignal.setCancelable(false);
        dialogPropertiesSignal.setNoInternetConnectionTitle("No Internet");
        dialogPropertiesSignal.setNoInternetConnectionMessage("Check your Internet connection and try again");
        dialogPropertiesSignal.setShowInternetOnButtons(true);
        dialogPropertiesSignal.setPleaseTurnOnText("Please turn on");
        dialogPropertiesSignal.setWifiOnButtonText("Wifi");
        dialogPropertiesSignal.setMobileDataOnButtonText("Mobile data");

        dialogPropertiesSignal.setOnAirplaneModeTitle("No Internet");
        dialogPropertiesSignal.setOnAirplaneModeMessage("You have turned on the airplane mode.");
        dialogPropertiesSignal.setPleaseTurnOffText("Please turn off");
        dialogPropertiesSignal.setAirplaneModeOffButtonText("Airplane mode");
        dialogPropertiesSignal.setShowAirplaneModeOffButtons(true); //end of no internet
        // Properties are read when build runs, so every setting has to be applied above this call.
        builder.build();

    }

    //check refral code
    private void checkReferalCode(String name, String email, String referal) {
        // Finds users whose myreferalCode equals the code entered.
        FirebaseFirestore.getInstance().collection(Utils.USERS_COLLECTION)
                .whereEqualTo("myreferalCode",referal)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    // addSnapshotListener keeps the listener registered, so onEvent runs for the
                    // first result and again whenever the set of matching documents changes.
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // On a query error the event is dropped without any message to the user.
                        if (error != null)
                            return;
                        if (value.size()>0){
                            UserPojo userPojo= new UserPojo();
                            // If several users share the code, each pass overwrites userPojo, so
                            // the last document returned wins. Its document id is copied into
                            // userid by hand.
                            for (DocumentSnapshot documentSnapshot: value){
                                userPojo= documentSnapshot.toObject(UserPojo.class);
                                userPojo.setUserid(documentSnapshot.getId());
                            }

                            // Unlike validate, the eighth argument here is true, and the seventh
                            // takes the matched user's getReferedBy value.
                            user_pojo= new UserPojo(name,email,gender,getIntent().getStringExtra("phone"),ageGroup,
                                    "",userPojo.getReferedBy(),true,0);
                            // update runs asynchronously, so the distribution call below is sent
                            // without waiting for the registration writes to finish.
                            update(user_pojo);

                            // The cloud function receives the matched user's document id under the
                            // key referedBy.
                            Map map= new HashMap();
                            map.put("referedBy",userPojo.getUserid());

                            //distribute amount
                            amountDistribution(map);
                        }else
                            Toast.makeText(RegisterActivity.this, "Invalid Referal Code", Toast.LENGTH_SHORT).show();

                    }
                });

    }

    //update user
    private void update(UserPojo user_pojo) {
        // Each step starts only after the previous one succeeds: email, then display name, then
        // the Firestore document, then MainActivity. A failed email or display-name update
        // dismisses the progress dialog and shows the error.
        mAuth.getCurrentUser().updateEmail(user_pojo.getEmail())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        // Reached only after the email change has succeeded; the display name
                        // comes from the same UserPojo.
                        UserProfileChangeRequest userProfileChangeRequest= new UserProfileChangeRequest.Builder()
                                .setDisplayName(user_pojo.getName())
                                .build();

                        mAuth.getCurrentUser().updateProfile(userProfileChangeRequest)
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void unused) {


                                        // The referral code is AU followed by the first six
                                        // characters of the uid; for example, uid abcdef1234 gives
                                        // AUabcdef. substring(0,6) throws if the uid is shorter
                                        // than six characters.
                                        user_pojo.setMyreferalCode("AU"+mAuth.getCurrentUser().getUid().substring(0,6));

                                        // merge() keeps fields already on the document that this
                                        // UserPojo does not set, instead of replacing the whole
                                        // document.
                                        FirebaseFirestore.getInstance()
                                                .collection(Utils.USERS_COLLECTION)
                                                .document(mAuth.getCurrentUser().getUid())
                                                .set(user_pojo, SetOptions.merge())
                                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                    @Override
                                                    public void onSuccess(Void unused) {
                                                        progressDialog.dismiss();

                                                            Toast.makeText(RegisterActivity.this, "Registration Success", Toast.LENGTH_SHORT).show();
                                                            // NEW_TASK combined with CLEAR_TASK removes this
                                                            // activity and the rest of the task, so pressing
                                                            // back does not return to registration.
                                                            startActivity(new Intent(RegisterActivity.this, MainActivity.class)
                                                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                            );

                                                    }
                                                }).addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                Toast.makeText(RegisterActivity.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        progressDialog.dismiss();
                                        Toast.makeText(RegisterActivity.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(RegisterActivity.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //amount distribution call cloud function
    private void amountDistribution(Map map) {
        // The callable name must match the deployed function's name exactly; the map is sent as
        // the call's data.
        FirebaseFunctions.getInstance().getHttpsCallable("referalDistibution")
                .call(map)
                .addOnSuccessListener(new OnSuccessListener<HttpsCallableResult>() {
                    @Override
                    public void onSuccess(HttpsCallableResult httpsCallableResult) {
                        // On success the returned data is only logged as JSON; the screen does not
                        // change.
                        Log.d("HomeControllerResponse","response: " + new Gson().toJson(httpsCallableResult.getData()));
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull  Exception e) {
                // A failure here dismisses the shared progress dialog too, even while update may
                // still be running.
                progressDialog.dismiss();
                Log.d("HomeControllerResponse","exception: " + e.getMessage());
            }
        });
    }
}
