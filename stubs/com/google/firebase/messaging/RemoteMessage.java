// Stand-in for Firebase Cloud Messaging's RemoteMessage: a push's data are its intent's extras.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    Bundle mExtras;

    public RemoteMessage(Bundle extras) {
        this.mExtras = extras;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        // Keeps every extra, unlike Firebase, which drops its reserved keys.
        for (String key : this.mExtras.keySet()) {
            data.put(key, this.mExtras.getString(key));
        }
        return data;
    }
}
