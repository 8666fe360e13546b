/*
 * Connects ExamRecordActivity's annotated fields and click handler to the inflated views. The
 * constructor looks up each required view by id under source, assigns it into the target, and
 * gives ll_back and tv_enter a DebouncingOnClickListener that forwards to onViewClicked. unbind
 * reverses this: it nulls every bound field and detaches both listeners, and a second call throws.
 * That nulling is why the activity's callbacks check their views for null.
 */
package com.yd.bdy.activity.newac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yd.bdy.R;
import com.yd.bdy.utils.CircleImageView;

public class ExamRecordActivity_ViewBinding implements Unbinder {
  private ExamRecordActivity target;

  /**
   * Kept only so unbind can detach the listener; the same holds for tvEnterView.
   */
  private View llBackView;

  private View tvEnterView;

  @UiThread
  public ExamRecordActivity_ViewBinding(ExamRecordActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamRecordActivity_ViewBinding(final ExamRecordActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws, naming the field in the message, if the id is
    // absent or the view has another type.
    target.tvKscs = Utils.findRequiredViewAsType(source, R.id.tv_kscs, "field 'tvKscs'", TextView.class);
    target.tvHgcs = Utils.findRequiredViewAsType(source, R.id.tv_hgcs, "field 'tvHgcs'", TextView.class);
    target.tvBhgcs = Utils.findRequiredViewAsType(source, R.id.tv_bhgcs, "field 'tvBhgcs'", TextView.class);
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    target.tvLszg = Utils.findRequiredViewAsType(source, R.id.tv_lszg, "field 'tvLszg'", TextView.class);
    target.tvPjf = Utils.findRequiredViewAsType(source, R.id.tv_pjf, "field 'tvPjf'", TextView.class);
    target.rvLsjl = Utils.findRequiredViewAsType(source, R.id.rv_lsjl, "field 'rvLsjl'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.number_progress_bar = Utils.findRequiredViewAsType(source, R.id.number_progress_bar, "field 'number_progress_bar'", NumberProgressBar.class);
    target.number_progress_bar1 = Utils.findRequiredViewAsType(source, R.id.number_progress_bar1, "field 'number_progress_bar1'", NumberProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tvTitle'", TextView.class);
    // Both clicks go to the same onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onViewClicked'");
    tvEnterView = view;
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
    ExamRecordActivity target = this.target;
    // A null target marks bindings that were already cleared, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKscs = null;
    target.tvHgcs = null;
    target.tvBhgcs = null;
    target.civHeader = null;
    target.tvLszg = null;
    target.tvPjf = null;
    target.rvLsjl = null;
    target.refreshLayout = null;
    target.number_progress_bar = null;
    target.number_progress_bar1 = null;
    target.tvTitle = null;

    // Detaching the listeners stops the views from reaching the activity through target after
    // unbinding.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
