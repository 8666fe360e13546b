/*
 * Checks the exam record and ranking screens against canned replies: my_grade fills the summary
 * text and two bars, grade_list pages the records through load-more and refresh, and my_rank fills
 * the ranking, where the first three rows show medal images and later rows show their number.
 */
package com.yd.bdy.activity.newac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.yd.bdy.R;
import com.yd.bdy.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ExamRecordActivityTest extends ScreenTest {

    /**
     * Builds a JSON array of count records whose scores run 90, 91 and so on, so rows can be told
     * apart; count 0 gives [].
     */
    private static String records(int count) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < count; i++) {
            list.append(i == 0 ? "" : ",").append("{\"title\":\"模拟考试\",\"score\":\"9").append(i).append("\",\"time\":\"2026-12-0").append(i + 1).append("\"}");
        }
        return "[" + list + "]";
    }

    @Test
    public void recordsShowTheSummaryAndPageOnAndRefresh() {
        reply("my_grade", "{\"count_record\":\"10\",\"jige_record\":\"7\",\"bujige_record\":\"3\",\"max_record\":\"98\",\"average_record\":\"85\"}");
        reply("grade_list", records(2));
        signIn();
        ExamRecordActivity activity = openFromMain(ExamRecordActivity.class, R.id.tv_lsks);
        RecyclerView list = activity.rvLsjl;
        // Waits for both replies: two rows and the bar maximum taken from count_record, 10.
        await(() -> list.getChildCount() == 2 && activity.number_progress_bar.getMax() == 10);
        assertEquals("7", text(activity, R.id.tv_hgcs));
        assertEquals("您的历史最高成绩98分", text(activity, R.id.tv_lszg));
        assertEquals("平均成绩85分", text(activity, R.id.tv_pjf));
        // Passed and failed counts, 7 and 3, become the two bars' progress out of 10.
        assertEquals(7, activity.number_progress_bar.getProgress());
        assertEquals(3, activity.number_progress_bar1.getProgress());

        reply("grade_list", records(1));
        // A nested scroll of 40 at the list's end triggers load-more, which asks page 2 and
        // appends its row to make three.
        activity.refreshLayout.onNestedScroll(list, 0, 0, 0, 40);
        await(() -> list.getChildCount() == 3);
        assertTrue(calls.get(calls.size() - 1).endsWith("page=2"));

        // a failed page is asked again by the next load-more
        refuse("grade_list");
        activity.refreshLayout.onNestedScroll(list, 0, 0, 0, 40);
        awaitLoaded();
        reply("grade_list", records(0));
        activity.refreshLayout.onNestedScroll(list, 0, 0, 0, 40);
        // Both the refused and the empty request asked page 3, so a failed page leaves the page
        // counter where it was.
        await(() -> calls.stream().filter(c -> c.endsWith("page=3")).count() == 2);
        awaitLoaded();
        // An empty page appends nothing, so three items remain.
        assertEquals(3, list.getAdapter().getItemCount());

        reply("grade_list", records(1));
        // Refresh reloads the summary and restarts at page 1, replacing the list with the single
        // new row.
        activity.refreshLayout.onRefresh();
        await(() -> list.getChildCount() == 1);
        // my_grade is asked twice: once on open and once on refresh.
        assertEquals(2, calls.stream().filter(c -> c.startsWith("my_grade")).count());
        assertTrue(calls.stream().anyMatch(c -> c.startsWith("grade_list") && c.endsWith("page=1")));
        click(activity.findViewById(R.id.tv_enter));
        started(RankListNewActivit.class);
    }

    @Test
    public void rankingShowsMedalsThenNumbers() {
        StringBuilder users = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // Scores fall 99, 98, 97, 96, so the fourth row shows 96.
            users.append(i == 0 ? "" : ",").append("{\"username\":\"用户").append(i).append("\",\"avatar\":\"a.png\",\"score\":\"9").append(9 - i).append("\"}");
        }
        reply("my_rank", "{\"my_rank\":\"2\",\"rank_list\":[" + users + "]}");
        signIn();
        RankListNewActivit activity = Robolectric.buildActivity(RankListNewActivit.class).setup().get();
        RecyclerView list = activity.rvRank;
        await(() -> list.getChildCount() == 4);
        // The name comes from the username stored by signIn.
        assertEquals("张三", activity.tvName.getText().toString());
        assertEquals("第2名", activity.tvBcpm.getText().toString());
        int[] medals = {R.mipmap.first, R.mipmap.second, R.mipmap.third};
        for (int i = 0; i < 3; i++) {
            ImageView medal = list.getChildAt(i).findViewById(R.id.iv_no);
            assertEquals(View.VISIBLE, medal.getVisibility());
            // Rows 0 to 2 show the first, second and third medal images and hide the number text.
            assertEquals(medals[i], shadowOf(medal.getDrawable()).getCreatedFromResId());
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.tv_no).getVisibility());
        }
        View fourth = list.getChildAt(3);
        assertEquals(View.GONE, fourth.findViewById(R.id.iv_no).getVisibility());
        assertEquals("4", ((android.widget.TextView) fourth.findViewById(R.id.tv_no)).getText().toString());
        assertEquals("96分", ((android.widget.TextView) fourth.findViewById(R.id.tv_fen)).getText().toString());

        activity.refreshLayout.onRefresh();
        // Refresh repeats my_rank with the stored token t1.
        await(() -> calls.stream().filter(c -> c.startsWith("my_rank?token=t1&pid=")).count() == 2);
    }
}
