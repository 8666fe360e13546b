/*
 * Checks the wrong-answer screen: my_errors fills the total, today's count, a pie of today's share
 * and a subject list, and each entry starts PracticeActivity with type 2 plus its own kid and
 * title.
 */
package com.yd.bdy.activity.newac;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.yd.bdy.R;
import com.yd.bdy.ScreenTest;
import com.yd.bdy.activity.home.learnself.PracticeActivity;

import java.util.Arrays;

import org.junit.Test;

public class MyErrorActivityTest extends ScreenTest {

    private MyErrorActivity open(String today) {
        reply("my_errors", "{\"errors_count\":\"20\",\"errors_today\":\"" + today + "\","
                + "\"errors_kemu\":[{\"kid\":\"3\",\"kemu\":\"安全管理\",\"count\":\"4\"}]}");
        signIn();
        MyErrorActivity activity = openFromMain(MyErrorActivity.class, R.id.tv_wdct);
        // The pie entries fill only after my_errors has loaded, so this waits on them.
        await(() -> !activity.entries.isEmpty());
        return activity;
    }

    private static void assertPractice(String kid, String title) {
        Intent practice = started(PracticeActivity.class);
        assertEquals(2, practice.getIntExtra("type", 0));
        assertEquals(kid, practice.getStringExtra("kid"));
        assertEquals(title, practice.getStringExtra("title"));
    }

    @Test
    public void wrongAnswersShowCountsPieAndSubjects() {
        MyErrorActivity activity = open("5");
        assertEquals("20", text(activity, R.id.tv_cts));
        assertEquals("5", text(activity, R.id.tv_ct_num));
        // 5 of 20 today gives slices of 75 and 25: the first slice, the rest, is white and the
        // second, today, is yellow.
        assertEquals(75f, activity.entries.get(0).getValue(), 0.01f);
        assertEquals(25f, activity.entries.get(1).getValue(), 0.01f);
        assertEquals(Arrays.asList(Color.WHITE, Color.parseColor("#FFDD23")), activity.colors);
        RecyclerView subjects = activity.findViewById(R.id.rv_classify);
        await(() -> subjects.getChildCount() == 1);
        click(subjects.getChildAt(0));
        assertPractice("3", "安全管理");
        click(activity.findViewById(R.id.tv_add_ct));
        // The all-answers entry uses kid -1, and today's entry below uses an empty kid.
        assertPractice("-1", "全部错题");
        click(activity.findViewById(R.id.rl_ct));
        assertPractice("", "今日错题");
    }

    @Test
    public void noWrongAnswersTodayIsOneWhiteSlice() {
        MyErrorActivity activity = open("0");
        assertEquals(1, activity.entries.size());
        // With none today the pie is a single white slice of 100 rather than a zero-sized second
        // slice.
        assertEquals(100f, activity.entries.get(0).getValue(), 0f);
        assertEquals(Arrays.asList(Color.WHITE), activity.colors);
    }
}
