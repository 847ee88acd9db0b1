/*
 * Keeps the CPU running through one partial wake lock kept in a static field. The lock has no
 * timeout, so it stays held until releaseCpuLock runs, and a second acquire does nothing.
 */
package kr.quaverel.MiraeducokrApp;

import android.content.Context;
import android.os.PowerManager;

public class PushWakeLock {
    static PowerManager.WakeLock mCpuWakeLock;

    public static void acquireCpuWakeLock(Context context) {
        if (mCpuWakeLock == null) {
            // PARTIAL_WAKE_LOCK
            mCpuWakeLock = ((PowerManager) context.getSystemService("power")).newWakeLock(1, "app:push");
            mCpuWakeLock.acquire();
        }
    }

    public static void releaseCpuLock() {
        if (mCpuWakeLock != null) {
            mCpuWakeLock.release();
            // Clearing the field lets a later acquire create a new lock, and it makes a second
            // release do nothing.
            mCpuWakeLock = null;
        }
    }
}
