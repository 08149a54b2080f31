/*
 * Checks the work ActivityMain does while it starts: choosing between the login dialog and a
 * stored user, loading search history, resuming unfinished downloads by network type and switch,
 * and reacting to connectivity broadcasts. Each input is put in place before launch(), in stored
 * preferences, in an SQLite table or in the shadow ConnectivityManager. The results are read from
 * the static fields of Constants and from the recorded toasts and dialogs.
 */
package com.nornezo.cu.zhejiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.nornezo.cu.zhejiang.utils.Constants;
import com.nornezo.cu.zhejiang.utils.StoragePreference;
import com.nornezo.cu.zhejiang.utils.TANetWorkUtil;
import com.nornezo.cu.zhejiang.utils.TANetworkStateReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

public class MainStartupTest extends AppTestBase {

    @Test
    public void withoutStoredUserTheLoginDialogOpensTheLoginPanel() {
        ActivityMain activity = launch().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.login_message), shadowOf(dialog).getMessage().toString());

        // Pressing the positive button must start LoginActivity2, which Robolectric records as the
        // next started activity.
        click(dialog, AlertDialog.BUTTON_POSITIVE);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity2.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void storedUserFillsPhoneAndOpenIdWithoutDialog() {
        // With UserInfo stored as JSON, startup copies its phone and openId into Constants and
        // shows no login dialog.
        StoragePreference.ShareInstance().put("UserInfo", "{\"phone\":\"13800000000\",\"openId\":\"open-1\"}");

        launch();

        assertEquals("13800000000", Constants.phone);
        assertEquals("open-1", Constants.openId);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void searchHistoryIsSplitOnTheSymbolAndSkipsEmptyWords() {
        // Where separators are doubled, splitting leaves empty pieces that must be dropped. The
        // word a.b checks that a dot inside a word stays part of it.
        StoragePreference.ShareInstance().put("s_history", "电影~~a.b~~~~综艺");

        launch();

        assertEquals(Arrays.asList("电影", "a.b", "综艺"), Constants.searchHistoryWords);
    }

    private static void activeNetwork(int type) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type sets no active network at all, which these tests use for a lost
        // connection.
        shadowOf(manager).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void unfinishedDownloadsResumeOnWifiOrWithTheSwitchOn() {
        // The table is created in video.db before launch, so startup finds three rows, two of
        // which are expected to count as unfinished.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("video.db", 0, null);
        db.execSQL("CREATE TABLE tb_downloading (id INTEGER PRIMARY KEY, process TEXT)");
        for (String process : new String[]{"35%", "下载已完成", "暂停"}) {
            db.execSQL("INSERT INTO tb_downloading (process) VALUES (?)", new Object[]{process});
        }

        activeNetwork(ConnectivityManager.TYPE_MOBILE);
        // On mobile data with the switch off, nothing resumes.
        launch();
        assertEquals(0, Constants.downloads.size());

        Constants.isSwitchOn = true;
        // Each launch runs startup again, and with the switch on the two unfinished rows are
        // added.
        launch();
        assertEquals(2, Constants.downloads.size());

        // Constants.downloads is static and still holds the two entries from the previous launch.
        // It is cleared here so the next check shows that Wi-Fi alone resumes them.
        Constants.downloads.clear();
        Constants.isSwitchOn = false;
        activeNetwork(ConnectivityManager.TYPE_WIFI);
        launch();
        assertEquals(2, Constants.downloads.size());
    }

    private static void networkChangesTo(int type) {
        activeNetwork(type);
        // The broadcast is delivered through the main looper, so the looper is idled for three
        // seconds to let the receiver and any delayed toast run.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void networkChangesFromTheWifiBaselineShowTheirToasts() {
        activeNetwork(ConnectivityManager.TYPE_WIFI);
        launch();
        // Startup records Wi-Fi as the baseline in TANetworkStateReceiver.netType, and later
        // changes are compared against it.
        assertEquals(TANetWorkUtil.netType.wifi, TANetworkStateReceiver.netType);

        networkChangesTo(ConnectivityManager.TYPE_WIFI);
        // A change to the same type as before shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());

        networkChangesTo(ConnectivityManager.TYPE_MOBILE);
        assertEquals("正在使用3G/4G流量", ShadowToast.getTextOfLatestToast());

        networkChangesTo(-1);
        assertEquals("连接网络失败", ShadowToast.getTextOfLatestToast());

        int shown = ShadowToast.shownToastCount();
        networkChangesTo(ConnectivityManager.TYPE_WIFI);
        // Coming back to Wi-Fi after losing the connection adds no toast.
        assertEquals(shown, ShadowToast.shownToastCount());
    }
}
