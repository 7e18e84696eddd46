/*
 * Reports how a transaction ended: success, or failure with a message.
 */
package com.brarinix.auditionupdates.interfaces;

public interface TransactionResponse {
    void onSuccess();
    void onFailure(String msg);
}
