// Stand-in for com.google.firebase.auth.AuthCredential: proof of identity handed to signInWithCredential.
package com.google.firebase.auth;

public abstract class AuthCredential {
    AuthCredential() {
    }
}
