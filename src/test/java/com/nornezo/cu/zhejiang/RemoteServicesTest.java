/*
 * Runs ActivityMain against local HTTP services for the catalog and for update checks. Their URLs
 * are put into Constants before launch() so that startup calls them. The work runs on background
 * threads and its results are posted to the main looper, so the tests poll with waitFor until a
 * stored preference, a dialog or a request count appears. The catalog tests check the stored
 * launcher image, and the update tests check the update dialog, its buttons and the Intent for
 * UpdateActivity.
 */
package com.nornezo.cu.zhejiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.nornezo.cu.zhejiang.bean.AsyncTaskUtil;
import com.nornezo.cu.zhejiang.bean.RequestAndParserXml;
import com.nornezo.cu.zhejiang.utils.Constants;
import com.nornezo.cu.zhejiang.utils.StoragePreference;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import standin.CatalogService;
import standin.UpdateService;

public class RemoteServicesTest extends AppTestBase {
    private static final String APK = "http://127.0.0.1/app.apk";
    private CatalogService catalog;
    private UpdateService update;

    /**
     * Stops whichever service this test created, so its socket and thread do not carry into the
     * next test. Each test creates at most one of the two, hence the null checks.
     */
    @After
    public void stopServices() {
        if (catalog != null) {
            catalog.stop();
        }
        if (update != null) {
            update.stop();
        }
    }

    private static String stored(String key) {
        return StoragePreference.ShareInstance().get(key);
    }

    @Test
    public void launcherImageOfTheFirstContentIsSavedAndStored() throws Exception {
        catalog = new CatalogService();
        Constants.catalogUrl = catalog.url();

        launch();
        waitFor(() -> stored("ad_img") != null);

        // The expected URL swaps the catalog path for images/1565C0.png on the same base URL, so
        // it follows whatever address the service was given.
        assertEquals(catalog.url().replace("catalog_service/catalog", "images/1565C0.png"), stored("ad_img_url"));
        assertTrue(new File(stored("ad_img")).length() > 0);
    }

    @Test
    public void folderWithoutContentsStoresNothing() throws Exception {
        catalog = new CatalogService();
        Constants.catalogUrl = catalog.url();
        ActivityMain activity = launch().get();
        waitFor(() -> stored("ad_img") != null);
        String saved = stored("ad_img");

        // Runs getImageTask by hand for folder 999, whose answer is expected to hold no contents.
        AsyncTaskUtil.startTaskWithString(activity.new getImageTask(RequestAndParserXml.requestFactory(
                "RELATIVE_CONTENT_QUERY", "999", "wasu", null, null, "1", "2", null), 0));
        // answered() reaching 2 counts the startup request plus this one. The sleeps and the idle
        // give the task's result time to be posted and run on the main looper before the stored
        // value is compared.
        waitFor(() -> catalog.answered() == 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);

        assertEquals(saved, stored("ad_img"));
    }

    private ActivityMain launchWithRelease(int versionCode, String message, boolean force) throws Exception {
        update = new UpdateService(versionCode, "1.9", message, APK, force);
        Constants.updateUrl = update.url();
        return launch().get();
    }

    private static AlertDialog updateDialog() throws Exception {
        // Waits for a dialog with the update title because, with no stored user, the login dialog
        // is also shown and may be the latest one.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "版本更新".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerReleaseOffersAnOptionalUpdateThatOpensUpdateActivity() throws Exception {
        ActivityMain activity = launchWithRelease(Constants.versionCode + 1, "新版本", false);
        AlertDialog dialog = updateDialog();
        assertEquals("新版本", shadowOf(dialog).getMessage().toString());

        click(dialog, AlertDialog.BUTTON_POSITIVE);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());
        // An optional update passes which_update 1, while the forced one below expects 0.
        assertEquals(1, intent.getIntExtra("which_update", -1));
        assertEquals(APK, intent.getStringExtra("updateFile"));
        // Accepting the update finishes ActivityMain as UpdateActivity starts.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionalUpdateWithoutMessageShowsTheAppsOwnAndCancelCloses() throws Exception {
        ActivityMain activity = launchWithRelease(Constants.versionCode + 1, null, false);
        AlertDialog dialog = updateDialog();
        // A null message makes the dialog fall back to the app's update_message string.
        assertEquals(activity.getString(R.string.update_message), shadowOf(dialog).getMessage().toString());

        click(dialog, AlertDialog.BUTTON_NEGATIVE);

        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void forcedUpdateHasNoCancel() throws Exception {
        ActivityMain activity = launchWithRelease(Constants.versionCode + 1, "必须更新", true);
        AlertDialog dialog = updateDialog();
        View cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        // Either no negative button was built or it is not visible.
        assertTrue(cancel == null || cancel.getVisibility() != View.VISIBLE);

        click(dialog, AlertDialog.BUTTON_POSITIVE);

        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("which_update", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void releaseThatIsNotNewerShowsNoDialog() throws Exception {
        // A stored user keeps the login dialog away, so any dialog seen here could only be the
        // update's.
        StoragePreference.ShareInstance().put("UserInfo", "{\"phone\":\"1\",\"openId\":\"o\"}");
        Constants.versionName = "1.10"; // a later version than the release's 1.9
        launchWithRelease(Constants.versionCode, "旧版本", false);
        // Polls until the update answer has arrived, so the null check does not run before the
        // version check has happened.
        waitFor(AppTestBase::updateAnswered);

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
