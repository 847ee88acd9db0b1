/*
 * Robolectric tests that start the push service with intents whose extras form the push data. They
 * check the notification it posts, the page MainActivity opens when that notification is tapped,
 * the badge broadcasts, the release of the wake lock and the text ShowMsg shows.
 */
package kr.quaverel.MiraeducokrApp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    Application mApp = RuntimeEnvironment.getApplication();
    /**
     * This is a shared template holding only the title and message; each test copies it before
     * adding extras, so the template itself never changes.
     */
    Intent mMessage = new Intent().putExtra("title", "T").putExtra("msg", "M");

    void deliver(String url, String badgeCount) {
        // The push puts its link under the key URL, while MainActivity and ShowMsg read the
        // lowercase key url.
        Intent push = new Intent(this.mMessage).putExtra("URL", url).putExtra("badgeCount", badgeCount);
        // create followed by startCommand runs onStartCommand, which the stub passes to
        // onMessageReceived with the intent's extras.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
    }

    @Test
    public void pushPostsNotificationOpeningItsUrlAndSetsBadge() {
        deliver("http://a/16", null);
        deliver("http://a/17", "1");
        deliver("http://a/18", "2");
        // All three pushes are read back through notification id 0, so the last push must replace
        // the earlier ones; this is why the tap is expected to open the 18 link.
        Notification notification = shadowOf((NotificationManager) this.mApp.getSystemService("notification")).getNotification(0);
        assertEquals("M", notification.extras.getString("android.text"));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        WebView webView = Robolectric.buildActivity(MainActivity.class, tap).setup().get().mWebView;
        assertEquals("http://a/18", shadowOf(webView).getLastLoadedUrl());
        // Expects the second broadcast to carry count 2, from the third push; a missing extra
        // gives 0 and fails the check.
        assertEquals(2, shadowOf(this.mApp).getBroadcastIntents().get(1).getIntExtra("badge_count", 0));
        // The latest wake lock must be released once the push has been handled.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void badgeCount1000SendsNoBadge() {
        deliver("http://a/17", "1000");
        // A badge count of 1000 must produce no broadcast at all.
        assertEquals(0, shadowOf(this.mApp).getBroadcastIntents().size());
    }

    @Test
    public void showMsgShowsTitleAndMessage() {
        ShowMsg activity = Robolectric.buildActivity(ShowMsg.class, new Intent(this.mMessage).putExtra("url", "http://a/17")).setup().get();
        assertEquals("T", activity.getTitle());
        assertEquals("M\nhttp://a/17", activity.mTextView.getText().toString());
    }
}
