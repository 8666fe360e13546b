/*
 * Binds SimulationTestActivity's annotated fields to the views with matching ids and routes clicks
 * on the back and start views to its onViewClicked. The constructor runs the lookups, and unbind
 * reverses them once by clearing the fields and detaching both listeners.
 */
package com.yd.bdy.activity.newac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yd.bdy.R;
import com.yd.bdy.utils.CircleImageView;

public class SimulationTestActivity_ViewBinding implements Unbinder {
  private SimulationTestActivity target;

  /**
   * Kept so unbind can remove the click listeners later.
   */
  private View llBackView;

  private View tvToTestView;

  @UiThread
  public SimulationTestActivity_ViewBinding(SimulationTestActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimulationTestActivity_ViewBinding(final SimulationTestActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception, naming the field, when the id is missing or
    // the view has another type.
    target.exam_head_img = Utils.findRequiredViewAsType(source, R.id.exam_head_img, "field 'exam_head_img'", CircleImageView.class);
    target.exam_name_tv = Utils.findRequiredViewAsType(source, R.id.exam_name_tv, "field 'exam_name_tv'", TextView.class);
    target.exam_time_tv = Utils.findRequiredViewAsType(source, R.id.exam_time_tv, "field 'exam_time_tv'", TextView.class);
    target.exam_eligibility_criteria_tv = Utils.findRequiredViewAsType(source, R.id.exam_eligibility_criteria_tv, "field 'exam_eligibility_criteria_tv'", TextView.class);
    target.exam_draw_tv = Utils.findRequiredViewAsType(source, R.id.exam_draw_tv, "field 'exam_draw_tv'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // Both listeners are debounced and forward the clicked view, so onViewClicked tells them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_test, "method 'onViewClicked'");
    tvToTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimulationTestActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exam_head_img = null;
    target.exam_name_tv = null;
    target.exam_time_tv = null;
    target.exam_eligibility_criteria_tv = null;
    target.exam_draw_tv = null;
    target.tvTitle = null;

    // Removing the listeners drops their references to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvToTestView.setOnClickListener(null);
    tvToTestView = null;
  }
}
