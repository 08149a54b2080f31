/*
 * Both services are created and their URLs put into Constants before launch(), because startup
 * reads them. The run then waits for both the update answer and the stored ad_img before printing,
 * so the output reflects finished background work.
 */
package com.nornezo.cu.zhejiang;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornezo.cu.zhejiang.utils.Constants;
import com.nornezo.cu.zhejiang.utils.StoragePreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.CatalogService;
import standin.UpdateService;

/**
 * The app's start here (not part of the test run): ActivityMain launched under Robolectric from
 * the manifest's launcher entry, with the catalog and update stand-ins on 127.0.0.1 holding a
 * release newer than the app. Prints what the screen shows and the stored launcher image.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        CatalogService catalog = new CatalogService();
        // The release's versionCode is one above the app's, so an update dialog is offered.
        UpdateService update = new UpdateService(Constants.versionCode + 1, "9.9", "新版本：播放更流畅",
                "http://127.0.0.1/app.apk", false);
        Constants.catalogUrl = catalog.url();
        Constants.updateUrl = update.url();

        ActivityMain activity = launch().get();
        waitFor(() -> updateAnswered() && StoragePreference.ShareInstance().get("ad_img") != null);

        // This uses the same lookup as the tests: the tab views sit one level inside
        // main_indicator.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_indicator)).getChildAt(0);
        StringBuilder titles = new StringBuilder("tabs:");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.append(' ').append(((TextView) tabs.getChildAt(i)).getText());
        }
        System.out.println(titles);
        // getShownDialogs keeps every dialog shown during the run, so only the ones still showing
        // are printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("dialog: " + shadowOf((AlertDialog) dialog).getMessage());
            }
        }
        System.out.println("ad_img: " + StoragePreference.ShareInstance().get("ad_img"));
        catalog.stop();
        update.stop();
    }
}
