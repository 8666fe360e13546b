/*
 * Intro screen shown before an exam: type 0 is the full mock exam with a fixed time and pass mark,
 * and type 1 is an online exam whose details are fetched by tid. Ads are requested when the screen
 * opens. The start button either shows a loaded reward video, after leaving type, tid and
 * introModel in TTAdManagerHolder's static fields, or opens TestActivity directly and closes this
 * screen.
 */
package com.yd.bdy.activity.newac;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yd.bdy.R;
import com.yd.bdy.activity.policetest.TestActivity;
import com.yd.bdy.api.APIManager;
import com.yd.bdy.model.TestIntroModel;
import com.yd.bdy.utils.CircleImageView;
import com.yd.bdy.utils.immersionbar.ImmersionBar;
import com.yd.common.Global;
import com.yd.common.PrefsUtil;
import com.yd.common.ui.BaseActivity;
import com.yd.common.utils.ImageUtils;
import com.yd.common.utils.TTAdManagerHolder;

import org.json.JSONObject;

public class SimulationTestActivity extends BaseActivity {
    @BindView(R.id.exam_head_img)
    CircleImageView exam_head_img;
    @BindView(R.id.exam_time_tv)
    TextView exam_time_tv;
    @BindView(R.id.title_text)
    TextView tvTitle;
    @BindView(R.id.exam_name_tv)
    TextView exam_name_tv;
    @BindView(R.id.exam_eligibility_criteria_tv)
    TextView exam_eligibility_criteria_tv;
    @BindView(R.id.exam_draw_tv)
    TextView exam_draw_tv;

    /**
     * Read from the intent in initView and used by initData and the start button; a missing extra
     * means 0, the mock exam.
     */
    private int type;
    /**
     * Only replaced from the intent for type 1, so the mock exam keeps the empty string.
     */
    private String tid = "";
    /**
     * Filled only by a successful getTestIntro, so it stays null for type 0 and for a type 1 exam
     * whose request failed or is still pending.
     */
    private TestIntroModel introModel=null;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_simulation_test;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        type = getIntent().getIntExtra("type", 0);
        // Any type other than 0 gets the online exam title.
        tvTitle.setText(type==0?"安全员全真模拟考试":"在线考试");
        exam_name_tv.setText(PrefsUtil.getString(this, "username"));
        ImageUtils.setHeaderImage(this, exam_head_img, Global.HeaderHOST +
                PrefsUtil.getString(this, "avatar"));

        TTAdManagerHolder.adShow(this,2,null,null,"kaoshi_video_ad");
        TTAdManagerHolder.adShow(this,3,null,null,"kaoshi_chaping_ad");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
       // Depends on type having already been set by initView.
       if (type==1){
           tid=getIntent().getStringExtra("tid");
           getTestIntro();
       }else {
           exam_time_tv.setText("考试时间：60分钟");
           exam_eligibility_criteria_tv.setText("合格标准：90分");
       }
    }

    @Override
    protected void initEvent() {

    }

    private void getTestIntro(){
        showBlackLoading();
        APIManager.getInstance().getTestIntro(this, tid, new APIManager.APIManagerInterface.common_object<TestIntroModel>() {
            @Override
            public void Success(Context context, TestIntroModel model) {
                hideProgressDialog();
                introModel=model;
                exam_time_tv.setText("考试时间："+model.getExam_time()+"分钟");
                exam_eligibility_criteria_tv.setText("合格标准："+model.getExam_score()+"分");
                // The title is replaced by the exam type from the response.
                tvTitle.setText("考试类型："+model.getTitle());
            }

            @Override
            public void Failure(Context context, JSONObject response) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Starts this screen; the tid extra is read back only when type is 1.
     */
    public static void newInstance(Activity activity,int type,String tid){
        Intent intent=new Intent(activity,SimulationTestActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("tid",tid);
        activity.startActivity(intent);
    }

    @OnClick({R.id.ll_back, R.id.tv_to_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_to_test:
                if (type==0){
                    // With a reward video loaded, the exam parameters are placed in
                    // TTAdManagerHolder's static fields and the video is shown instead of starting
                    // the test here.
                    if (TTAdManagerHolder.mttRewardVideoAd!=null){
                        TTAdManagerHolder.testType=type;
                        TTAdManagerHolder.tid=tid;
                        TTAdManagerHolder.introModel=introModel;
                        TTAdManagerHolder.mttRewardVideoAd.showRewardVideoAd(this);
                    }else {
                        // Without a video the mock exam starts at once with a null introModel, and
                        // this screen finishes.
                        TestActivity.newInstance(this,type,tid,introModel);
                        finish();
                    }
                }else {
                    // The online exam needs introModel, so while it is still null the tap does
                    // nothing.
                    if (TTAdManagerHolder.mttRewardVideoAd!=null&&introModel!=null){
                        TTAdManagerHolder.testType=type;
                        TTAdManagerHolder.tid=tid;
                        TTAdManagerHolder.introModel=introModel;
                        TTAdManagerHolder.mttRewardVideoAd.showRewardVideoAd(this);
                    }else {
                        if (introModel!=null){
                            TestActivity.newInstance(this,type,tid,introModel);
                            finish();
                        }

                    }
                }

                break;
        }
    }
}
