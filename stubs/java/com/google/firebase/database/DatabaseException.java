// Part of the Firebase Realtime Database stand-in: a misuse of the database.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
