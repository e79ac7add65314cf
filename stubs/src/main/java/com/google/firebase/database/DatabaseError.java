// Stand-in for the Firebase Realtime Database client: the error a read is cancelled with. The
// in-process replacement never cancels a read.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
