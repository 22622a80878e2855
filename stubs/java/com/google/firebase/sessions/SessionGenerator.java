/*
 * Stand-in for Firebase Sessions' session generator (firebase-sessions is not served). The app only
 * looks it up as a Firebase component by its class; it is never registered here, so the lookup
 * fails as it does without the Firebase Sessions SDK.
 */
package com.google.firebase.sessions;

public final class SessionGenerator {
}
