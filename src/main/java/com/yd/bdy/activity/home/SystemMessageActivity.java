/*
 * Adds nothing to the shared title bar screen and its behaviour.
 */
package com.yd.bdy.activity.home;

import com.yd.bdy.activity.TitleBarActivity;

public class SystemMessageActivity extends TitleBarActivity {
}
