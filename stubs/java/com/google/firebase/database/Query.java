// Stand-in for Firebase Realtime Database's Query (a cloud service not reachable here); the app only holds one.
package com.google.firebase.database;

public class Query {
}
