// Stand-in for Firebase's messaging service: a push is the intent that starts it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs synchronously on this thread, unlike Firebase, which delivers on a background
        // thread.
        onMessageReceived(new RemoteMessage(intent.getExtras()));
        // START_NOT_STICKY
        return 2;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public IBinder onBind(Intent intent) {
        return null;
    }
}
