/*
 * Drives screen navigation through one shared instance. Screens bind themselves as Panels into an
 * ordered list whose last entry is treated as the current screen, and each navigation call uses
 * that entry's Activity as the context for starting or finishing Activities. Panel IDs are
 * resolved to Activity class names through a fixed table, and an ID missing from the table makes
 * the push and replace calls do nothing. Push calls start the new Activity without touching the
 * list, while the replace, pop and unwind calls finish Activities and remove their entries.
 * Popping a lone main-screen entry goes through a two-call exit window that ends by killing the
 * process.
 */
package com.nornezo.cu.zhejiang.panel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nornezo.cu.zhejiang.ActivityDetail;
import com.nornezo.cu.zhejiang.ActivityMain;
import com.nornezo.cu.zhejiang.BookingActivity;
import com.nornezo.cu.zhejiang.DownloadingActivity;
import com.nornezo.cu.zhejiang.LocalActivity;
import com.nornezo.cu.zhejiang.LoginActivity2;
import com.nornezo.cu.zhejiang.NewsVideoListActivity;
import com.nornezo.cu.zhejiang.R;
import com.nornezo.cu.zhejiang.TVDownloadActivity;
import com.nornezo.cu.zhejiang.VarietyDownloadActivity;
import com.nornezo.cu.zhejiang.utils.Constants;
import com.nornezo.cu.zhejiang.utils.MyLog;
import com.nornezo.cu.zhejiang.utils.ShowMessage;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PanelManage {

    public static final String Bundle_Key = "finishdata";
    private static PanelManage panelmgr = null;
    private boolean isExiting;
    private Timer exitTimer;
    private TimerTask task;
    /**
     * This is an ordered stack of bound panels, and index size()-1 is the current screen used as
     * the launch context. It must be non-empty before ReplaceView, the three-argument PushView or
     * PushViewForResult are called, since otherwise get(-1) throws.
     */
    private ArrayList<Panel> panelcontext;

    /**
     * Maps panel IDs to Activity class names. GetClassName scans it in order and returns the first
     * match, so each ID should appear once, and navigation to an ID left out of the table is a
     * no-op.
     */
    private PanelInfo panelInfolist[] = { new PanelInfo(PanelInfo.ID_Live,
            "com.nornezo.cu.zhejiang.LiveActivity"),
            new PanelInfo(PanelInfo.ID_Series,
                    "com.nornezo.cu.zhejiang.SeriesActivity"),
            new PanelInfo(PanelInfo.ID_History,
                    "com.nornezo.cu.zhejiang.CollectionActivity"),
            new PanelInfo(PanelInfo.ID_TvDetail,
                    "com.nornezo.cu.zhejiang.TVDetailActivity"),
            new PanelInfo(PanelInfo.ID_LiveDetail,
                    "com.nornezo.cu.zhejiang.LiveDetailActivity"),
            new PanelInfo(PanelInfo.ID_AmuseDetail,
                    "com.nornezo.cu.zhejiang.AmuseDetailActivity"),
            new PanelInfo(PanelInfo.ID_FilmDetail,
                    "com.nornezo.cu.zhejiang.FilmDetailActivity"),
            new PanelInfo(PanelInfo.ID_InfoDetail,
                    "com.nornezo.hdcu.zhejiangvideo.InfoDetailActivity"),
            new PanelInfo(PanelInfo.ID_Amuse,
                    "com.nornezo.cu.zhejiang.AmuseActivity"),
            new PanelInfo(PanelInfo.ID_Film,
                    "com.nornezo.cu.zhejiang.FilmActivity"),
            new PanelInfo(PanelInfo.ID_Animation,
                    "com.nornezo.cu.zhejiang.AnimationActivity"),
            new PanelInfo(PanelInfo.ID_Info,
                    "com.nornezo.cu.zhejiang.InfoActivity"),
            new PanelInfo(PanelInfo.ID_AnimDetail,
                    "com.nornezo.cu.zhejiang.AnimationDetailActivity"),
            new PanelInfo(PanelInfo.ID_Web,
                    "com.nornezo.cu.zhejiang.WebActivity"),
            new PanelInfo(PanelInfo.ID_Search,
                    "com.nornezo.cu.zhejiang.SearchActivity"),
            new PanelInfo(PanelInfo.ID_SearchMore,
                    "com.nornezo.cu.zhejiang.SearchMoreActivity"),
            new PanelInfo(PanelInfo.ID_Variety,
                    "com.nornezo.cu.zhejiang.VarietyActivity"),
            new PanelInfo(PanelInfo.ID_VarietyDetail,
                    "com.nornezo.cu.zhejiang.VarietyDetailActivity"),
            new PanelInfo(PanelInfo.ID_PlayHistory,
                    "com.nornezo.cu.zhejiang.PlayHistoryActivity"),
            new PanelInfo(PanelInfo.ID_Player,
                    "com.nornezo.cu.zhejiang.WasuDetailPlayerActivity"),
            new PanelInfo(PanelInfo.ID_USERINFO,
                    "com.nornezo.cu.zhejiang.UserCenterActivity"),
            new PanelInfo(PanelInfo.ID_ABOUT,
                    "com.nornezo.cu.zhejiang.AboutActivity"),
            new PanelInfo(PanelInfo.ID_LOGIN, LoginActivity2.class.getName()),
            new PanelInfo(PanelInfo.ID_AssertList,
                    "com.nornezo.cu.zhejiang.AssertListActivity"),
            new PanelInfo(PanelInfo.ID_ALL_TEXT_NEWS,
                    "com.nornezo.cu.zhejiang.NewsListActivity"),
            new PanelInfo(PanelInfo.ID_NEWS_DETAIL,
                    "com.nornezo.cu.zhejiang.NewsDetailActivity"),
            new PanelInfo(PanelInfo.ID_ACTIVITY_MAIN,
                    ActivityMain.class.getName()),
            new PanelInfo(PanelInfo.ID_ACTIVITY_DETAIL,
                    ActivityDetail.class.getName()),
            new PanelInfo(PanelInfo.ID_Booking,
                    BookingActivity.class.getName()),
            new PanelInfo(PanelInfo.ID_Tvdownload,
                    TVDownloadActivity.class.getName()),
            new PanelInfo(PanelInfo.ID_VarietyDownload,
                    VarietyDownloadActivity.class.getName()),
            new PanelInfo(PanelInfo.ID_Local, LocalActivity.class.getName()),
            new PanelInfo(PanelInfo.ID_DOWNLOADING,
                    DownloadingActivity.class.getName()),
            new PanelInfo(PanelInfo.ID_VIDEO_NEWS,
                    NewsVideoListActivity.class.getName()) };

	protected PanelManage() {
		 isExiting = false;

		 exitTimer = null;
		 task = null;

		 panelcontext = new ArrayList<Panel>();
	}

	private String GetClassName(int panelid) {
		// The name starts empty, so an unmapped ID yields a zero-length name, which callers test
		// with length() > 0 rather than a null check.
		String classname = "";
		for (PanelInfo item : panelInfolist) {
			if (item.panelid == panelid) {
				classname = item.panelname;
				break;
			}
		}
		return classname;
	}

	/**
	 * Searches the bound panels linearly and returns the first one with the given ID, or null if
	 * none is bound.
	 */
	public Panel getPanel(int panelId){
		for(Panel panel : panelcontext){
			if(panel.getPanelID() == panelId){
				return panel;
			}
		}
		return null;
	}
	
	/**
	 * Lazily creates the single shared instance; it is synchronized so that two threads calling it
	 * first cannot build two managers holding separate stacks.
	 */
	public static synchronized PanelManage getInstance() {
		if (panelmgr == null) {
			panelmgr = new PanelManage();
		}
		return panelmgr;
	}

	/**
	 * Returns the top panel's Activity, or null (after logging) when nothing is bound; RequestExit
	 * and PushViewFromStack dereference this result directly.
	 */
	public Activity getLastWyActivity() {
		Activity ret = null;
		if (panelcontext.size() >= 1) {
			ret = panelcontext.get(panelcontext.size() - 1).getActivity();
		} else {
			MyLog.Loge(getClass().getName(), "panelcontext size");
		}
		return ret;
	}

	public void ReplaceView(int panelid, Bundle bundle) {
		String classname = GetClassName(panelid);
		Activity curActivity = null;
		if (classname.length() > 0) {
			curActivity = panelcontext.get(panelcontext.size() - 1)
					.getActivity();
			Intent intent = new Intent();
			try {
				intent.setClass(curActivity, Class.forName(GetClassName(panelid)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (bundle != null) {
				intent.putExtras(bundle);
			}
			// The whole list is cleared here, not just the top entry, so every earlier panel is
			// forgotten even though only curActivity is finished; the next bound panel becomes the
			// sole entry.
			panelcontext.clear();
			curActivity.startActivity(intent);
			overridePendingTransition(curActivity, R.anim.push_left_in,
					R.anim.push_left_out);
			curActivity.finish();
		}
	}

	public void PushView(int panelid, Bundle bundle) {
		String classname = GetClassName(panelid);
		MyLog.Loge("PushView", classname);
		Activity curActivity = null;
		if (classname.length() > 0) {
			// i is the top index. The clamp keeps it at 0 for a list of size 0 or 1, and the size
			// check below skips the launch entirely when nothing is bound.
			int i = panelcontext.size() - 1;
			if(i<=0){
				i = 0;
			}
			if(panelcontext.size() > 0){
				curActivity = panelcontext.get(i).getActivity();
				
				MyLog.Loge("curActivity", curActivity.getClass().getName());
				Intent intent = new Intent();
				try {
	
					intent.setClass(curActivity, Class.forName(GetClassName(panelid)));
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (bundle != null) {
					intent.putExtras(bundle);
				}
				// The stack is not changed here; the new screen enters panelcontext only through
				// bindPanel.
				curActivity.startActivity(intent);
				overridePendingTransition(curActivity, R.anim.push_left_in,
						R.anim.push_left_out);
			}
		}
	}

	public void PushView(int panelid, Bundle bundle, int anim) {
		String classname = GetClassName(panelid);
		MyLog.Loge("PushView", classname);
		Activity curActivity = null;
		if (classname.length() > 0) {
			curActivity = panelcontext.get(panelcontext.size() - 1)
					.getActivity();
			MyLog.Loge("curActivity", curActivity.getClass().getName());
			Intent intent = new Intent();
			try {
				intent.setClass(curActivity, Class.forName(GetClassName(panelid)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (bundle != null) {
				intent.putExtras(bundle);
			}
			curActivity.startActivity(intent);
			MyLog.Loge("PanelManage:PushView_anim", anim + "");
			// The cases switch on animation resource IDs. push_left_in pairs with push_left_out
			// and push_bottom_in with push_bottom_out, while push_right_in and push_bottom_out
			// serve as the enter animation with 0 for the exit; any other value keeps the default
			// transition.
			switch (anim) {
			case R.anim.push_left_in:
				overridePendingTransition(curActivity, R.anim.push_left_in,
						R.anim.push_left_out);
				break;
			case R.anim.push_right_in:
				overridePendingTransition(curActivity, R.anim.push_right_in, 0);
				break;
			case R.anim.push_bottom_in:
				overridePendingTransition(curActivity, R.anim.push_bottom_in,
						R.anim.push_bottom_out);
				break;
			case R.anim.push_bottom_out:
				overridePendingTransition(curActivity, R.anim.push_bottom_out, 0);
				break;

			default:
				break;
			}

		}
	}

	public void PushViewForResult(int panelid, Bundle bundle) {
		String classname = GetClassName(panelid);
		Activity curActivity = null;
		if (classname.length() > 0) {
			curActivity = panelcontext.get(panelcontext.size() - 1)
					.getActivity();
			Intent intent = new Intent();
			try {
				intent.setClass(curActivity, Class.forName(GetClassName(panelid)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (bundle != null) {
				intent.putExtras(bundle);
			}
			// The request code is fixed at 0, so the caller's onActivityResult cannot tell apart
			// several screens opened this way.
			curActivity.startActivityForResult(intent, 0);
			overridePendingTransition(curActivity, R.anim.push_left_in,
					R.anim.push_left_out);
		}
	}

	public void PushViewFromStack(int panelid, Bundle bundle) {
		Panel findpanel = null;
		int i = 0;
		// Finds the lowest index holding the target ID; when the ID is absent, i ends equal to
		// size() and the case is handled by a plain push.
		for (i = 0; i < panelcontext.size(); i++) {
			Panel item = panelcontext.get(i);
			if (item.getPanelID() == panelid) {
				findpanel = item;
				break;
			}
		}
		if (findpanel == null) {
			PushView(panelid, bundle);
		} else {
			MyLog.Loge(getClass().getName(), "i=" + i + "size="
					+ panelcontext.size());
			// Nothing is unwound when the target is already the top entry (i == size()-1).
			if (i < 0 || i >= panelcontext.size() - 1) {

			} else {
				// Finishes and removes entries from the top down to index i+2, leaving i+1 on top.
				// For example, with size 5 and i=1, indexes 4 and 3 are removed, then the lines
				// below finish index 2 so the target at 1 is exposed.
				for (int j = panelcontext.size() - 1; j > i + 1; j--) {
					panelcontext.get(j).getActivity().finish();
					panelcontext.remove(j);
				}
				Activity uiactiviy = getLastWyActivity();
				if (bundle != null) {
					Intent intent = new Intent();
					intent.putExtras(bundle);
					// The bundle reaches the revealed screen as result data with RESULT_CANCELED,
					// which is delivered only if that screen started this one for a result.
					uiactiviy.setResult(Activity.RESULT_CANCELED, intent);
				}
				uiactiviy.finish();
				overridePendingTransition(uiactiviy, R.anim.push_left_in,
						R.anim.push_left_out);
				// remove(Object) matches by equals, so this entry leaves the list only when the
				// bound Panel is the Activity object itself.
				panelcontext.remove(uiactiviy);
			}
		}
	}

	public void RequestExit() {

		// The Timer is created once and reused for every exit window.
		if (exitTimer == null) {
			exitTimer = new Timer();
		}
		// The first call opens a 2000 ms window in which a second call exits. When the window
		// expires, the TimerTask resets the flag on the Timer's background thread.
		if (isExiting == false) {
			isExiting = true;
			ShowMessage.TostMsg("再按一次退出");

			task = new TimerTask() {

				@Override
				public void run() {
					isExiting = false;
				}
			};
			try {
				exitTimer.schedule(task, 2000);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			// Clears the shared open flag before finishing the top Activity and killing the whole
			// process, so the other screens on the stack never get a normal finish.
			Constants.isAppOpening = false;
			MyLog.Loge(getClass().getName(), "finish exit");
			getLastWyActivity().finish();

			// 完全退出应用，清内存
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	
	public void PopView(Bundle bundle,int anim){
	    MyLog.Loge(this.getClass().getName(), "PopView(Bundle bundle)");
		// With two or more entries, the top screen is removed and finished, exposing the one
		// below, and the bundle goes back with RESULT_CANCELED.
		if(panelcontext.size() >= 2){
			Activity uiactiviy = panelcontext.get(panelcontext.size()-1).getActivity();
			if(bundle!=null){
				Intent intent = new Intent();
				intent.putExtras(bundle);
				uiactiviy.setResult(Activity.RESULT_CANCELED, intent);
			}
			panelcontext.remove(uiactiviy);
	        uiactiviy.finish();
			// Only push_left_in and push_bottom_in select a transition here; any other anim value
			// keeps the default.
			switch (anim) {
			case R.anim.push_left_in:
				overridePendingTransition(uiactiviy, R.anim.push_left_in,
						R.anim.push_left_out);
				break;

			case R.anim.push_bottom_in:
				overridePendingTransition(uiactiviy, R.anim.push_bottom_in,
						R.anim.push_bottom_out);
				break;

			default:
				break;
			}

		}else if(panelcontext.size() == 1){
			
				// A lone main screen starts the two-call exit. Any other lone screen is replaced
				// by the main screen, which is pushed before removal because PushView needs this
				// entry as its launch context.
				if(panelcontext.get(0).getPanelID() == PanelInfo.ID_ACTIVITY_MAIN){
					RequestExit();
				}else{
					PushView(PanelInfo.ID_ACTIVITY_MAIN, bundle);
					Activity uiactiviy = panelcontext.get(0).getActivity();
	                uiactiviy.finish();
					panelcontext.remove(uiactiviy);
				}
			}
		else{
			PushView(PanelInfo.ID_ACTIVITY_MAIN, bundle);
		}
	}
	
	public void PopView(Bundle bundle) {
		MyLog.Loge(this.getClass().getName(), "PopView(Bundle bundle)"+ panelcontext.size());
		// Follows the same flow as the two-argument overload, except that results are sent as
		// RESULT_OK, the Activity is finished before its entry is removed, and the right-in
		// transition is always applied.
		if(panelcontext.size() >= 2){
			Activity uiactiviy = panelcontext.get(panelcontext.size()-1).getActivity();
			if(bundle!=null){
				Intent intent = new Intent();
				intent.putExtras(bundle);
				uiactiviy.setResult(Activity.RESULT_OK, intent);
			}
			uiactiviy.finish();
			panelcontext.remove(uiactiviy);
			overridePendingTransition(uiactiviy, R.anim.push_right_in,
					R.anim.push_right_out3);

		}else if(panelcontext.size() == 1){
			if(panelcontext.get(0).getPanelID() == PanelInfo.ID_ACTIVITY_MAIN){
				RequestExit();
			}else{
				PushView(PanelInfo.ID_ACTIVITY_MAIN, bundle);
				Activity uiactiviy = panelcontext.get(0).getActivity();
                uiactiviy.finish();
				panelcontext.remove(uiactiviy);
			}
		}else{
			PushView(PanelInfo.ID_ACTIVITY_MAIN, bundle);
		}
}

	/**
	 * Calls Activity.overridePendingTransition through reflection, looking up the public two-int
	 * method on the runtime class. Any lookup or invocation failure is only printed, so navigation
	 * continues with the default animation.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void overridePendingTransition(final Activity activity,
			int inanimid, int outanimid) {
		try {
			Class activityClass = activity.getClass();
			Method method = activityClass.getMethod("overridePendingTransition",
					new Class[] { int.class, int.class });
			method.invoke(activity, inanimid, outanimid);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 绑定到panel容器
	 * 
	 * @param panel
	 *            Panel
	 */
	public void bindPanel(Panel panel) {
		// The contains check keeps a panel from being added twice, so rebinding an already bound
		// screen does not move it to the top.
		if (!panelcontext.contains(panel)) {
			panelcontext.add(panel);
		}
	}

	/**
	 * 移除panel
	 * 
	 */
	public void RemovePanel(Panel panel) {
		if (panel == null) {
			return;
		}
		// Only a bound panel is finished; an unbound one is left running and the list stays
		// unchanged.
		if (panelcontext.contains(panel)) {
			panelcontext.remove(panel);
			panel.getActivity().finish();
		}
	}

}
