/*
 * Turns incoming Firebase data messages into a launcher badge broadcast and a status-bar
 * notification. onMessageReceived reads the payload keys and takes a CPU wake lock. It broadcasts
 * the badge count if one was sent, then calls sendNotification. sendNotification builds a
 * notification that opens MainActivity with the pushed URL, and releases the wake lock before
 * posting it. handleMessage instead starts ShowMsg directly with the same fields.
 */
package kr.quaverel.MiraeducokrApp;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    Context mContext;
    /**
     * Notification id passed to notify; nothing in this class changes it from 0, so each new push
     * replaces the previous notification instead of stacking.
     */
    int mIntId = 0;

    public void onMessageReceived(RemoteMessage remoteMessage) {
        this.mContext = this;
        Map<String, String> data = remoteMessage.getData();
        String tickerText = data.get("tickerText");
        String title = data.get("title");
        String msg = data.get("msg");
        String url = data.get("URL");
        String badgeCount = data.get("badgeCount");
        // Paired with the release in sendNotification, so the two calls must stay in this order.
        PushWakeLock.acquireCpuWakeLock(this);
        // 1000 means no badge update: parseInt throws NumberFormatException for a null or
        // non-numeric badgeCount, leaving 1000 in place, while "5" broadcasts badge_count 5.
        int count = 1000;
        try {
            count = Integer.parseInt(badgeCount);
        } catch (NumberFormatException e) {
        }
        // A badge count of 1000 leaves the launcher badge untouched
        if (count != 1000) {
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", "kr.quaverel.MiraeducokrApp");
            intent.putExtra("badge_count_class_name", "kr.quaverel.MiraeducokrApp.IntroActivity");
            if (Build.VERSION.SDK_INT > 10) {
                // FLAG_INCLUDE_STOPPED_PACKAGES
                intent.setFlags(32);
            }
            sendBroadcast(intent);
        }
        sendNotification(title, msg, url, tickerText);
    }

    /**
     * Puts title, message and URL in a bundle and starts ShowMsg from the given context, rather
     * than posting a notification.
     */
    private void handleMessage(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String title = data.get("title");
        String msg = data.get("msg");
        String url = data.get("URL");
        PushWakeLock.acquireCpuWakeLock(context);
        Intent intent = new Intent(context, ShowMsg.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("msg", msg);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP
        intent.setFlags(805306368);
        context.startActivity(intent);
    }

    private void sendNotification(String title, String message, String url, String ticker) {
        Intent intent = new Intent(this, MainActivity.class);
        // The URL travels as the "url" extra of the intent launched on tap.
        intent.putExtra("url", url);
        intent.addFlags(67108864);
        // FLAG_ONE_SHOT | FLAG_UPDATE_CURRENT: sent only once, carrying this push's URL.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 1207959552);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(2);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.ic_stat_jp).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon)).setTicker(ticker).setContentTitle(title).setContentText(message).setPriority(2).setAutoCancel(true).setColor(0).setSound(defaultSoundUri).setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        // Drops the wake lock once the notification is built, just before it is posted.
        PushWakeLock.releaseCpuLock();
        notificationManager.notify(this.mIntId, notificationBuilder.build());
    }
}
