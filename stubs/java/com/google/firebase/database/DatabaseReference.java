// Stand-in for Firebase Realtime Database's DatabaseReference (a cloud service not reachable here).
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference() {
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference();
    }
}
