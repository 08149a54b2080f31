/*
 * Drives ActivityMain under Robolectric and checks what the user sees and touches: the header, the
 * eight tabs and their pager fragments, tab and logo taps, the user button, player and downloader
 * setup and release, the search bar reacting to vertical drags, and the double back press to exit.
 * Every test starts with launch(), and touch and key input go through the activity's dispatch
 * methods so that the activity's own handling runs. Robolectric records a started activity without
 * creating it, so a test that needs the next screen builds it from the recorded Intent.
 */
package com.nornezo.cu.zhejiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.nornezo.cu.zhejiang.fragment.MainCommonFragment;
import com.nornezo.cu.zhejiang.fragment.MainFragment;
import com.nornezo.cu.zhejiang.fragment.MainLiveFragment;
import com.nornezo.cu.zhejiang.panel.Panel;
import com.nornezo.cu.zhejiang.panel.PanelInfo;
import com.nornezo.cu.zhejiang.panel.PanelManage;
import com.nornezo.cu.zhejiang.player.PlayerBehavior.AppBehaviorManagerImpl;
import com.nornezo.cu.zhejiang.player.PlayerCommonFeatures.CDownloader;
import com.nornezo.cu.zhejiang.player.PlayerCommonFeatures.CPlayer;
import com.nornezo.cu.zhejiang.player.PlayerCommonFeatures.CommonFunc;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainScreenTest extends AppTestBase {

    /**
     * The tab views sit inside the first child of the main_indicator view, not directly in it, so
     * every tab lookup goes one level down.
     */
    private static ViewGroup tabs(ActivityMain activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_indicator)).getChildAt(0);
    }

    @Test
    public void startShowsHeaderAndEightTabsWithTheirFragments() {
        ActivityMain activity = launch().get();

        // During startup the activity registers itself with PanelManage under the main panel id.
        assertEquals(activity, PanelManage.getInstance().getPanel(PanelInfo.ID_ACTIVITY_MAIN));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_logo_imgV).getVisibility());
        assertEquals("我的", ((Button) activity.findViewById(R.id.main_user_btn)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_search_layout).getVisibility());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs(activity).getChildCount(); i++) {
            titles.add(((TextView) tabs(activity).getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("首页", "直播", "4K", "剧场", "求索", "少儿", "院线", "综艺"), titles);
        assertTrue(tabs(activity).getChildAt(0).isSelected());

        ViewPager pager = activity.findViewById(R.id.main_activity_viewPager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertTrue(adapter.getItem(0) instanceof MainFragment);
        assertTrue(adapter.getItem(1) instanceof MainLiveFragment);
        // Pager positions 2 to 7 are all MainCommonFragment pages, told apart only by their
        // ARG_TYPE argument. types[i - 2] lines the two up, so position 2 expects 1 and position 7
        // expects 4.
        int[] types = {1, 5, 3, 6, 2, 4};
        for (int i = 2; i < 8; i++) {
            assertEquals(types[i - 2], adapter.getItem(i).getArguments().getInt(MainCommonFragment.ARG_TYPE));
        }
    }

    @Test
    public void tabTapMovesThePagerAndLogoTapReturnsToTheFirstTab() {
        ActivityMain activity = launch().get();
        ViewPager pager = activity.findViewById(R.id.main_activity_viewPager);

        // A tab click must move both the pager and the selected state. The logo click below is
        // checked the same way, including that tab 3 loses its selection.
        tabs(activity).getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(tabs(activity).getChildAt(3).isSelected());

        activity.findViewById(R.id.main_logo_imgV).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tabs(activity).getChildAt(0).isSelected());
        assertFalse(tabs(activity).getChildAt(3).isSelected());
    }

    @Test
    public void userButtonOpensTheUserCentre() {
        ActivityMain activity = launch().get();

        activity.findViewById(R.id.main_user_btn).performClick();
        // Robolectric only records this Intent, so the user centre is built from it here, which
        // lets it register with PanelManage.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        Robolectric.buildActivity(UserCenterActivity.class, opened).setup();

        assertEquals(PanelInfo.ID_USERINFO, ((Panel) PanelManage.getInstance().getLastWyActivity()).getPanelID());
    }

    @Test
    public void playerAndDownloaderAreSetUpOnCreateAndReleasedOnDestroy() {
        ActivityController<ActivityMain> controller = launch();
        // The player and downloader are read once after launch and kept, so the same objects can
        // be checked again after destroy.
        String userPath = CommonFunc.getUserPath(controller.get());
        CPlayer player = CommonFunc.getCPlayer();
        CDownloader downloader = CommonFunc.getCDownloader();

        assertTrue(new File(userPath, "cap.xml").isFile());
        assertTrue(new File(userPath, "appcfg.xml").isFile());
        assertEquals("/sdcard/SamplePlayer/Downloader",
                ((AppBehaviorManagerImpl) player.getBehavior()).getSetting("download_path"));
        // The downloader must hold the very behaviour object the player holds, not an equal copy.
        assertEquals(player.getBehavior(), downloader.getBehavior());

        // destroy() runs onDestroy, after which both objects are expected to have dropped that
        // behaviour.
        controller.destroy();
        assertNull(player.getBehavior());
        assertNull(downloader.getBehavior());
    }

    /**
     * Sends one touch event at x 100 and the given y. After a move it advances the main looper
     * clock by one second, so any delayed work the move posted has run before the next event.
     */
    private static void move(ActivityMain activity, int action, float y) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
        if (action == MotionEvent.ACTION_MOVE) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void dragUpBeyondTheSearchBarHidesItAndDragDownShowsIt() {
        ActivityMain activity = launch().get();
        View bar = activity.findViewById(R.id.main_search_layout);
        // The drag distances below are measured against the bar's laid-out height, so the height
        // must be non-zero for them to mean anything.
        int height = bar.getHeight();
        assertTrue(height > 0);

        move(activity, MotionEvent.ACTION_DOWN, 300);
        // With a height of 120, this drag goes from 300 to 240, only half the height, and the bar
        // must stay visible.
        move(activity, MotionEvent.ACTION_MOVE, 300 - height / 2f);
        move(activity, MotionEvent.ACTION_UP, 300 - height / 2f);
        assertEquals(View.VISIBLE, bar.getVisibility());

        move(activity, MotionEvent.ACTION_DOWN, 300);
        // In the same example, 300 to 179 is 121 pixels, one more than the height, and that must
        // hide the bar.
        move(activity, MotionEvent.ACTION_MOVE, 299 - height);
        move(activity, MotionEvent.ACTION_UP, 299 - height);
        assertEquals(View.GONE, bar.getVisibility());

        move(activity, MotionEvent.ACTION_DOWN, 200);
        // A downward drag of only 10 pixels is enough to bring the bar back.
        move(activity, MotionEvent.ACTION_MOVE, 210);
        move(activity, MotionEvent.ACTION_UP, 210);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    private static void back(ActivityMain activity) {
        // Only the key-down event is sent, and each call counts as one back press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void secondBackWithinTwoSecondsExits() throws Exception {
        ActivityMain activity = launch().get();

        back(activity);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // A real 2.3 second pause outlasts the two-second window, so the next press counts as a
        // first press again: it shows a second toast and does not finish the activity.
        Thread.sleep(2300);
        back(activity);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        // This press comes right after the previous one, inside the window, so the activity
        // finishes and the process is reported killed.
        back(activity);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
