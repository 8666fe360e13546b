/*
 * Checks the home tab of the main screen: the home reply fills the banner pager and the notice
 * flipper, message_is_read sets the unread dot and is asked again each time the tab is shown, the
 * search box needs a non-blank keyword, and each shortcut opens its screen.
 */
package com.yd.bdy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.yd.bdy.R;
import com.yd.bdy.ScreenTest;
import com.yd.bdy.activity.MainActivity;
import com.yd.bdy.activity.home.CaseActivity;
import com.yd.bdy.activity.home.LawsStairListActivity;
import com.yd.bdy.activity.home.SearchActivity;
import com.yd.bdy.activity.home.SystemMessageActivity;
import com.yd.bdy.activity.home.learnself.LearnSelfActivity;
import com.yd.bdy.activity.newac.SimulationTestActivity;
import com.yd.bdy.activity.web.BannerWebViewActivity;
import com.yd.common.custom.BannerViewPager;
import com.yd.common.custom.UpView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeFragmentTest extends ScreenTest {

    /**
     * The home tab is reached by clicking its tab on a freshly built main screen.
     */
    private MainActivity openHomeTab() {
        MainActivity activity = main();
        click(activity.findViewById(R.id.tab_home));
        return activity;
    }

    @Test
    public void homeTabShowsBannersNoticesAndTheUnreadDot() {
        reply("home", "{\"banner\":[{\"name\":\"报名\",\"link\":\"http://127.0.0.1/b\",\"img\":\"b1.png\"},"
                + "{\"name\":\"安全月\",\"link\":\"\",\"img\":\"b2.png\"}],\"gonggao\":[{\"title\":\"通知一\"},{\"title\":\"通知二\"}]}");
        // "1" shows the dot; "0" hides it, as the next test checks.
        reply("message_is_read", "\"1\"");
        MainActivity activity = openHomeTab();
        BannerViewPager banner = activity.findViewById(R.id.home_view_pager);
        UpView notices = activity.findViewById(R.id.vf_advertising);
        await(() -> notices.getChildCount() == 2 && banner.getChildCount() == 2
                && activity.findViewById(R.id.iv_baidian).getVisibility() == View.VISIBLE);
        assertEquals("通知一", text(activity, R.id.tv1));
        banner.getChildAt(0).performClick();
        // A banner with a link opens it in a web page titled with the banner name.
        assertEquals("报名", started(BannerWebViewActivity.class).getStringExtra("title"));
        banner.getChildAt(1).performClick();
        // The second banner's link is empty, so clicking it starts nothing.
        assertNull(nextStarted());

        // a failed refresh stops the spinner
        refuse("home");
        // Fragment index 1 of the main screen is the home fragment.
        HomeFragment home = (HomeFragment) activity.getFragmentManager().getFragments().get(1);
        // The spinner is turned on by hand so the test can see the failed refresh turn it off.
        home.refreshLayout.setRefreshing(true);
        home.refreshLayout.onRefresh();
        await(() -> !home.refreshLayout.isRefreshing());
    }

    @Test
    public void unreadDotIsAskedAgainEachTimeTheTabIsShown() {
        reply("message_is_read", "\"0\"");
        MainActivity activity = openHomeTab();
        // once when the tab is made, once when it is shown
        await(() -> calls.stream().filter(c -> c.startsWith("message_is_read?token=&type=1")).count() == 2);
        // Switching to another tab and back asks once more, three calls in all.
        click(activity.findViewById(R.id.tab_home_new));
        click(activity.findViewById(R.id.tab_home));
        await(() -> calls.stream().filter(c -> c.startsWith("message_is_read")).count() == 3);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_baidian).getVisibility());
    }

    @Test
    public void searchNeedsAKeyword() {
        MainActivity activity = openHomeTab();
        EditText search = activity.findViewById(R.id.et_search);
        // Blank text counts as no keyword, so spaces alone give the toast and start nothing.
        search.setText("  ");
        // An Enter key press starts the search.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        search.setText("脚手架");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("脚手架", started(SearchActivity.class).getStringExtra("keyword"));
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        MainActivity activity = openHomeTab();
        // ids and screens pair up by index; each click must start the matching screen.
        int[] ids = {R.id.iv_message, R.id.ll_zxzl, R.id.ll_flfg, R.id.ll_aljx, R.id.ll_mncs, R.id.ll_zxss};
        Class<?>[] screens = {SystemMessageActivity.class, LearnSelfActivity.class, LawsStairListActivity.class,
                CaseActivity.class, SimulationTestActivity.class, SearchActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(activity.getFragmentManager().getFragments().get(1).getView().findViewById(ids[i]));
            started(screens[i]);
        }
        // The last shortcut starts no screen and instead shows ll_mine.
        click(activity.findViewById(R.id.ll_grzx));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_mine).getVisibility());
    }
}
