/*
 * Exercises PanelManage, the singleton that keeps the stack of open panels and starts, finishes
 * and replaces them. Robolectric records started activities without creating them, so after each
 * move the next screen is built from the recorded Intent. That lets the screen register itself and
 * become getLastWyActivity(). The tests then check which activities are finishing, what result
 * codes and extras they return, which transitions were set, and what is left in the registry.
 */
package com.nornezo.cu.zhejiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nornezo.cu.zhejiang.panel.PanelInfo;
import com.nornezo.cu.zhejiang.panel.PanelManage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class PanelManageTest extends AppTestBase {

    private static PanelManage panels() {
        return PanelManage.getInstance();
    }

    /** The screen that the last start asked for, created as Android would. */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Fails at once if the last start went to a different class, then creates and resumes that
        // screen so it joins the panel stack.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Bundle bundle() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        return bundle;
    }

    /**
     * Set by stackOfThree for the tests that need a full stack. JUnit makes a new instance for
     * each test, so these fields never carry over between tests.
     */
    private ActivityMain main;
    private UserCenterActivity user;
    private LoginActivity2 login;

    /** main, then the user centre, then login on top. */
    private void stackOfThree() {
        main = launch().get();
        // Each push records a start from the current top panel, so the user centre is opened from
        // main and login from the user centre.
        panels().PushView(PanelInfo.ID_USERINFO, null);
        user = open(main, UserCenterActivity.class);
        panels().PushView(PanelInfo.ID_LOGIN, null);
        login = open(user, LoginActivity2.class);
    }

    @Test
    public void pushViewOpensThePanelWithTheChosenTransition() {
        ActivityMain main = launch().get();

        panels().PushView(PanelInfo.ID_USERINFO, bundle());
        UserCenterActivity user = open(main, UserCenterActivity.class);
        assertEquals("v", user.getIntent().getStringExtra("k"));
        // Without an explicit animation, PushView uses push_left_in. The transition is recorded on
        // the activity that started the new one.
        assertEquals(R.anim.push_left_in, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
        assertSame(user, panels().getLastWyActivity());

        panels().PushView(PanelInfo.ID_LOGIN, null, R.anim.push_bottom_in);
        LoginActivity2 login = open(user, LoginActivity2.class);
        assertEquals(R.anim.push_bottom_in, shadowOf(user).getPendingTransitionEnterAnimationResourceId());
        // Given push_bottom_in as the enter animation, the exit animation is expected to be its
        // pair, push_bottom_out.
        assertEquals(R.anim.push_bottom_out, shadowOf(user).getPendingTransitionExitAnimationResourceId());

        panels().PushView(1, null);
        // The push for id 1 is expected to start no activity from the current top.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void pushViewForResultUsesRequestCodeZero() {
        ActivityMain main = launch().get();

        panels().PushViewForResult(PanelInfo.ID_LOGIN, null);

        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(0, started.requestCode);
        assertEquals(LoginActivity2.class.getName(), started.intent.getComponent().getClassName());
    }

    @Test
    public void popViewClosesTheTopWithItsResultAndTheLoneMainAsksToExit() {
        stackOfThree();

        // The one-argument PopView finishes the top panel with RESULT_OK and returns the bundle as
        // its result extras.
        panels().PopView(bundle());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("v", shadowOf(login).getResultIntent().getStringExtra("k"));
        assertSame(user, panels().getLastWyActivity());

        panels().PopView(bundle(), R.anim.push_bottom_in);
        assertTrue(user.isFinishing());
        // The form with an animation also attaches the bundle, but it is expected to return
        // RESULT_CANCELED, unlike the one-argument form.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(user).getResultCode());
        assertEquals("v", shadowOf(user).getResultIntent().getStringExtra("k"));
        assertEquals(R.anim.push_bottom_in, shadowOf(user).getPendingTransitionEnterAnimationResourceId());
        assertSame(main, panels().getLastWyActivity());

        panels().PopView(null);
        // With only main left, PopView shows the exit prompt toast instead of finishing it.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void popViewOfALoneOtherPanelGivesWayToMain() {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();

        // When the lone panel is not main, popping it starts ActivityMain from it before it
        // finishes.
        panels().PopView(null, 0);

        open(login, ActivityMain.class);
        assertTrue(login.isFinishing());
        assertNull(panels().getPanel(PanelInfo.ID_LOGIN));
    }

    @Test
    public void pushViewFromStackReturnsToMainFromTwoPanelsUp() {
        stackOfThree();

        // Returning to main from two panels up finishes both panels above it. The user centre,
        // directly above main, gets RESULT_CANCELED with the bundle.
        panels().PushViewFromStack(PanelInfo.ID_ACTIVITY_MAIN, bundle());

        assertTrue(login.isFinishing());
        assertTrue(user.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(user).getResultCode());
        assertEquals("v", shadowOf(user).getResultIntent().getStringExtra("k"));
        assertSame(main, panels().getLastWyActivity());
        assertNull(panels().getPanel(PanelInfo.ID_USERINFO));

        // A panel that is not on the stack is started fresh from main instead.
        panels().PushViewFromStack(PanelInfo.ID_LOGIN, null);
        open(main, LoginActivity2.class);
    }

    @Test
    public void replaceViewStartsThePanelAndFinishesTheCurrentOne() {
        ActivityMain main = launch().get();

        panels().ReplaceView(PanelInfo.ID_LOGIN, null);

        assertTrue(main.isFinishing());
        // The finished main is dropped at once, so there is no last activity until LoginActivity2
        // is created.
        assertNull(panels().getLastWyActivity());
        open(main, LoginActivity2.class);
    }

    @Test
    public void removePanelFinishesABoundPanelAndIgnoresNull() {
        ActivityMain main = launch().get();
        panels().PushView(PanelInfo.ID_USERINFO, null);
        UserCenterActivity user = open(main, UserCenterActivity.class);

        // A null panel is ignored without error.
        panels().RemovePanel(null);
        panels().RemovePanel(user);

        assertTrue(user.isFinishing());
        assertNull(panels().getPanel(PanelInfo.ID_USERINFO));
        assertSame(main, panels().getLastWyActivity());
    }
}
