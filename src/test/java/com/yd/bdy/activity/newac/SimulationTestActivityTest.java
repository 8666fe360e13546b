/*
 * Checks the exam intro screen in two modes: opened from the main screen it shows fixed rules and
 * starts TestActivity with type 0, while opened through newInstance with type 1 and tid 2 it loads
 * test_intro and hands the loaded intro to TestActivity. Without that intro the start button does
 * nothing.
 */
package com.yd.bdy.activity.newac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.yd.bdy.R;
import com.yd.bdy.ScreenTest;
import com.yd.bdy.activity.policetest.TestActivity;
import com.yd.bdy.model.TestIntroModel;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SimulationTestActivityTest extends ScreenTest {

    private SimulationTestActivity openOnlineExam() {
        // newInstance starts the screen from a main activity; the intent it started is then used
        // to build it.
        SimulationTestActivity.newInstance(main(), 1, "2");
        SimulationTestActivity activity = Robolectric.buildActivity(SimulationTestActivity.class,
                started(SimulationTestActivity.class)).setup().get();
        awaitLoaded();
        return activity;
    }

    @Test
    public void mockExamShowsFixedRulesAndStartsTheTest() {
        signIn();
        SimulationTestActivity activity = openFromMain(SimulationTestActivity.class, R.id.ll_mnks);
        assertEquals("安全员全真模拟考试", text(activity, R.id.title_text));
        assertEquals("考试时间：60分钟", text(activity, R.id.exam_time_tv));
        assertEquals("合格标准：90分", text(activity, R.id.exam_eligibility_criteria_tv));
        assertEquals("张三", text(activity, R.id.exam_name_tv));
        click(activity.findViewById(R.id.tv_to_test));
        assertEquals(0, started(TestActivity.class).getIntExtra("type", -1));
        // Starting the mock test also finishes the intro screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlineExamStartsWithTheLoadedIntro() {
        reply("test_intro", "{\"title\":\"安全员B证\",\"exam_time\":\"90\",\"exam_score\":\"80\"}");
        SimulationTestActivity activity = openOnlineExam();
        // No token is stored in this test, so the token parameter is empty.
        assertTrue(calls.get(calls.size() - 1).startsWith("test_intro?token=&tid=2"));
        assertEquals("考试类型：安全员B证", text(activity, R.id.title_text));
        assertEquals("考试时间：90分钟", text(activity, R.id.exam_time_tv));
        assertEquals("合格标准：80分", text(activity, R.id.exam_eligibility_criteria_tv));
        click(activity.findViewById(R.id.tv_to_test));
        Intent test = started(TestActivity.class);
        assertEquals(1, test.getIntExtra("type", -1));
        // The intro travels as a serializable extra carrying the loaded pass mark.
        assertEquals("80", ((TestIntroModel) test.getSerializableExtra("introModel")).getExam_score());
    }

    @Test
    public void onlineExamDoesNothingWithoutItsIntro() {
        // With the server stopped the intro never loads, so the start button must neither start a
        // test nor finish the screen.
        stopServer();
        SimulationTestActivity activity = openOnlineExam();
        click(activity.findViewById(R.id.tv_to_test));
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());
    }
}
