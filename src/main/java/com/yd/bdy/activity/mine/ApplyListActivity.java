/*
 * Adds nothing to the shared title bar screen and its behaviour.
 */
package com.yd.bdy.activity.mine;

import com.yd.bdy.activity.TitleBarActivity;

public class ApplyListActivity extends TitleBarActivity {
}
