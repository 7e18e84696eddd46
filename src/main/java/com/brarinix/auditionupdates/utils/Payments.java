/*
 * Drives the payment checkout and the Firestore records that follow it. startPayment opens the
 * Razorpay checkout for an order that was created beforehand. The history helpers add a
 * transaction document and stamp it with a server time. For plans, they chain on to creating a
 * purchased-plan document and copying it onto the signed-in user's document. The wallet helpers
 * change the user's balance with atomic increments. Every write is asynchronous, and callers hear
 * back through TransactionResponse only about the first add.
 */
package com.brarinix.auditionupdates.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.brarinix.auditionupdates.interfaces.TransactionResponse;
import com.brarinix.auditionupdates.models.TransactionModel;
import com.brarinix.auditionupdates.models.UserSubscription;
import com.razorpay.Checkout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Payments {
    /**
     * Builds the checkout options and opens the checkout over activity. Any exception while
     * building the options or opening the checkout becomes a short toast, and this method itself
     * returns no payment outcome.
     */
    public static void startPayment(Activity activity, String name, String contact, String email, String orderId) {
        JSONObject options = new JSONObject();
        // The method object switches on four payment method families, each with the value "1".
        JSONObject payload=new JSONObject();
        try {
            payload.put("netbanking","1");
            payload.put("card","1");
            payload.put("upi","1");
            payload.put("wallet","1");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        final Checkout co = new Checkout();
        try {
            options.put("name", "Audition Update");
            options.put("description", "");
            options.put("currency", "INR");
            options.put("method",payload);
            // The order id ties this checkout to an order that must already exist.
            options.put("order_id", orderId);
            JSONObject preFill = new JSONObject();
            preFill.put("email",email );
            preFill.put("contact",contact );

            options.put("prefill", preFill);
            Log.d("askndkbasdbasjb", "startPayment: "+options.toString());
            co.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT)
                    .show();
            e.printStackTrace();
        }
    }
    /**
     * Adds the model as a new document and, on success, merges an orderedAt server timestamp into
     * that same document. It then reports success at once, without waiting for the timestamp
     * write. When the add fails, only the exception message reaches the callback.
     */
    public static void generatehistory(TransactionModel transactionModel,TransactionResponse response){
        FirebaseFirestore.getInstance().collection(Utils.TRANSACTIONS_COLLECTION)
                .add(transactionModel).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        Map m=new HashMap();
                        // A merge keeps the fields written by add. The server timestamp takes
                        // Firestore's clock rather than the device's.
                        m.put("orderedAt", FieldValue.serverTimestamp());
                        FirebaseFirestore.getInstance().collection(Utils.TRANSACTIONS_COLLECTION)
                                .document(documentReference.getId())
                                .set(m, SetOptions.merge());
                        response.onSuccess();
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        response.onFailure(e.getMessage());
                    }
                });
    }
    /**
     * Works like generatehistory, but the subscription first receives the new transaction's
     * document id, so the purchased plan points back to its transaction. response.onSuccess fires
     * before the subscription writes finish.
     */
    public static void generatehistoryForPlan(TransactionModel transactionModel, TransactionResponse response, UserSubscription sub){
        FirebaseFirestore.getInstance().collection(Utils.TRANSACTIONS_COLLECTION)
                .add(transactionModel).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
            @Override
            public void onSuccess(DocumentReference documentReference) {
                Map m=new HashMap();
                m.put("orderedAt", FieldValue.serverTimestamp());
                FirebaseFirestore.getInstance().collection(Utils.TRANSACTIONS_COLLECTION)
                        .document(documentReference.getId())
                        .set(m, SetOptions.merge());

                sub.setTransactionId(documentReference.getId());
                generateSubscription(sub);

                response.onSuccess();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                response.onFailure(e.getMessage());
            }
        });
    }
    /**
     * Adds the subscription as a document, stores the generated id on the object and then copies
     * it onto the user. No failure listener is attached, so a failed add ends the chain without
     * any callback.
     */
    public static void generateSubscription(UserSubscription subscription){
        FirebaseFirestore.getInstance().collection(Utils.PURCHASES_SUBSCRIPTION)
                .add(subscription)
                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        // The id must be set before addSubsToUser, so the copy kept on the user
                        // carries its own document id.
                        subscription.setId(documentReference.getId());
                        addSubsToUser(subscription);
                    }
                });
    }
    /**
     * update replaces the whole userSubscription field with this object, and Firestore rejects
     * update when the user document does not exist.
     */
    public static void addSubsToUser(UserSubscription userSubscription) {
        FirebaseFirestore.getInstance().collection(Utils.USERS_COLLECTION)
                .document(FirebaseAuth.getInstance().getUid())
                .update("userSubscription",userSubscription);
    }

    /**
     * The increment is applied on the server, so concurrent changes combine. For example, a
     * balance of 100 with addBalance(50) and useBalance(30) ends at 120. A signed-in user is
     * required.
     */
    public static void addBalance(long balance) {
        FirebaseFirestore.getInstance().collection(Utils.USERS_COLLECTION)
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .update("walletBalance", FieldValue.increment(balance));
    }
    /**
     * Negates the amount before incrementing, and nothing here stops the result going below zero:
     * a balance of 20 with useBalance(30) becomes -10.
     */
    public static void useBalance(long balance) {
        FirebaseFirestore.getInstance().collection(Utils.USERS_COLLECTION)
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .update("walletBalance", FieldValue.increment(-balance));
    }
}
