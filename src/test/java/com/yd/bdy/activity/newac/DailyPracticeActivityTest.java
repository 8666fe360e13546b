/*
 * Checks the practice screen from two main-screen entries: the daily entry loads day_intro and
 * starts PracticeActivity with type 4, while the category entry refuses to start until a category
 * is picked through SelectClassifyActivity, then starts type 5 with the picked kid. A failed
 * day_intro leaves the default counters in place.
 */
package com.yd.bdy.activity.newac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.yd.bdy.R;
import com.yd.bdy.ScreenTest;
import com.yd.bdy.activity.home.learnself.PracticeActivity;
import com.yd.bdy.activity.policetest.SelectClassifyActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class DailyPracticeActivityTest extends ScreenTest {

    @Test
    public void dailyPracticeShowsTheDaysAndQuestions() {
        reply("day_intro", "{\"day_num\":\"3\",\"shiti_num\":\"20\"}");
        DailyPracticeActivity activity = openFromMain(DailyPracticeActivity.class, R.id.tv_mryl);
        assertEquals("每日一练", text(activity, R.id.title_text));
        // The expected date keeps a trailing space, matching the text the screen shows.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd ").format(new Date()), text(activity, R.id.current_time_tv));
        awaitLoaded();
        assertEquals("3 天", text(activity, R.id.tv_lb));
        assertEquals("20 题", text(activity, R.id.tv_ts));
        click(activity.findViewById(R.id.tv_enter));
        Intent practice = started(PracticeActivity.class);
        assertEquals(4, practice.getIntExtra("type", 0));
        assertEquals("每日一练", practice.getStringExtra("title"));
    }

    @Test
    public void failedDailyIntroOnlyHidesTheDialog() {
        DailyPracticeActivity activity = openFromMain(DailyPracticeActivity.class, R.id.tv_mryl);
        awaitLoaded();
        // No reply is set, so day_intro fails and the counters keep their defaults, which have no
        // space before the unit.
        assertEquals("0天", text(activity, R.id.tv_lb));
        assertEquals("0题", text(activity, R.id.tv_ts));
    }

    @Test
    public void categoryPracticeNeedsAPickedCategory() {
        reply("classify_list", "[{\"kid\":\"7\",\"name\":\"安全管理\",\"shiti_count\":\"12\"}]");
        DailyPracticeActivity activity = openFromMain(DailyPracticeActivity.class, R.id.tv_fllx);
        click(activity.findViewById(R.id.tv_enter));
        assertEquals("请点击右上角按钮选择分类", ShadowToast.getTextOfLatestToast());
        // The toast must come with nothing started.
        assertNull(nextStarted());

        click(activity.findViewById(R.id.kkll));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picker runs for a result under request code 10; a cancel keeps the not-chosen label.
        assertEquals(10, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals("未选择类型", text(activity, R.id.tv_lb_detail));

        // The picker is built on the same intent so its result can be fed back to the practice
        // screen by hand.
        SelectClassifyActivity picker = Robolectric.buildActivity(SelectClassifyActivity.class, pick.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_list);
        // Waits until the classify_list reply has filled one row.
        await(() -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("安全管理", text(activity, R.id.tv_lb_detail));
        // The question count switches to the picked category's shiti_count, 12.
        assertEquals("12 题", text(activity, R.id.tv_ts));

        shadowOf(activity).clearNextStartedActivities();
        click(activity.findViewById(R.id.kkll));
        // Once a category is picked, the corner button starts nothing more.
        assertNull(nextStarted());
        click(activity.findViewById(R.id.tv_enter));
        Intent practice = started(PracticeActivity.class);
        // Type 5 carries the picked category's kid, 7 from the reply.
        assertEquals(5, practice.getIntExtra("type", 0));
        assertEquals("7", practice.getStringExtra("kid"));
    }
}
