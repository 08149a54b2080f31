/*
 * Robolectric base for the app tests. Before each test it clears the PanelManage singleton, the
 * static Constants and the receiver state, which would otherwise carry over between tests in one
 * JVM, and points both service URLs at a closed local port. The static helpers launch the main
 * activity as the launcher would, click dialog buttons and let the main looper deliver the result,
 * detect the logged update answer, and poll a condition under a time limit.
 */
package com.nornezo.cu.zhejiang;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.nornezo.cu.zhejiang.panel.PanelManage;
import com.nornezo.cu.zhejiang.utils.Constants;
import com.nornezo.cu.zhejiang.utils.TANetworkStateReceiver;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Starts each test with a fresh navigation stack and app state, as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void resetApp() throws Exception {
        // Reflection reaches the private static field; passing null as the target works because
        // the field is static.
        Field instance = PanelManage.class.getDeclaredField("panelmgr");
        instance.setAccessible(true);
        instance.set(null, null);
        Constants.searchHistoryWords.clear();
        Constants.downloads.clear();
        Constants.isSwitchOn = false;
        Constants.phone = null;
        Constants.openId = null;
        TANetworkStateReceiver.netType = null;
        // No request leaves this machine: a closed local port refuses at once.
        Constants.catalogUrl = "http://127.0.0.1:1/";
        Constants.updateUrl = "http://127.0.0.1:1/";
    }

    /** ActivityMain as the manifest's launcher entry starts it. */
    static ActivityController<ActivityMain> launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Uses the manifest's own launch intent, so the action and category match a real launch;
        // setup() then drives the activity through create, start, resume and visible.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(ActivityMain.class, intent).setup();
    }

    /** A dialog button's click, handled as the main looper delivers it. */
    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling the main looper runs the messages the click queued, so their effects are visible
        // once this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether ActivityMain has had the update service's answer (it logs each one). */
    static boolean updateAnswered() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyLog")) {
            // An update answer is recognised by a quoted "code" key appearing in any message
            // logged under the MyLog tag.
            if (item.msg.contains("\"code\"")) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten-second limit measured on the wall clock.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Fails the test with "timed out" once the limit passes while the condition is still
            // false.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            // Each pass idles the main looper so results that background work posts to the main
            // thread are delivered.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
