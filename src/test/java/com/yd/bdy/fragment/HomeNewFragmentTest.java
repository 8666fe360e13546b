/*
 * Checks the tab the main screen opens on: it loads case_list with limit 6 and page 1, each row
 * opens its link in BannerWebViewActivity, entries that need a login only toast until a token is
 * stored, and the drop-down writes the chosen item into its anchor and can be shown again.
 */
package com.yd.bdy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yd.bdy.R;
import com.yd.bdy.ScreenTest;
import com.yd.bdy.activity.MainActivity;
import com.yd.bdy.activity.home.CaseActivity;
import com.yd.bdy.activity.policetest.MyCollectActivity;
import com.yd.bdy.activity.web.BannerWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeNewFragmentTest extends ScreenTest {

    @Test
    public void startShowsTheCasesAndARowOpensItsPage() {
        reply("case_list", "[{\"title\":\"高处坠落事故\",\"link\":\"http://127.0.0.1/c1\"}]");
        MainActivity activity = main();
        RecyclerView list = activity.findViewById(R.id.new_recycleview);
        await(() -> list.getChildCount() == 1);
        // case_list is the first request made when the main screen starts.
        assertTrue(calls.get(0).startsWith("case_list?token=&limit=6&page=1"));
        TextView row = (TextView) list.getChildAt(0);
        assertEquals("高处坠落事故", row.getText().toString());
        click(row);
        assertEquals("http://127.0.0.1/c1", started(BannerWebViewActivity.class).getStringExtra("link"));
        click(activity.findViewById(R.id.more_ll));
        started(CaseActivity.class);
    }

    @Test
    public void loginEntriesOpenOnlyWhenSignedIn() {
        MainActivity activity = main();
        click(activity.findViewById(R.id.tv_wdsc));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Without a token the entry only toasts and starts nothing.
        assertNull(nextStarted());
        signIn();
        // After signIn stores token t1, the same click opens the screen.
        click(activity.findViewById(R.id.tv_wdsc));
        started(MyCollectActivity.class);
    }

    @Test
    public void dropDownShowsTheChoiceInItsAnchor() {
        MainActivity activity = main();
        click(activity.findViewById(R.id.rela));
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        shadowOf(list).performItemClick(0);
        assertEquals("安全员A证", text(activity, R.id.rela));
        click(activity.findViewById(R.id.rela));
        // A second click reuses the same popup and shows it again.
        assertEquals(popup, shadowOf(activity.getApplication()).getLatestPopupWindow());
        assertTrue(popup.isShowing());
    }
}
