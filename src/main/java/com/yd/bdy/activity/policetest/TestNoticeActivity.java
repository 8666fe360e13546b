/*
 * Adds nothing to the shared title bar screen and its behaviour.
 */
package com.yd.bdy.activity.policetest;

import com.yd.bdy.activity.TitleBarActivity;

public class TestNoticeActivity extends TitleBarActivity {
}
