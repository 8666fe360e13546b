/*
 * Home screen fragment that sizes its banner and status-bar spacer, then loads home data through
 * APIManager. getHomeData fills the notice list into the UpView and the banner list into the
 * BannerViewPager. It runs once from initData and again on every pull-to-refresh, and both of its
 * callbacks end the refresh animation. getSystemMessagecount shows or hides an indicator image; it
 * runs from initView and again each time the fragment becomes visible. Clicks on fixed views and
 * the Enter key in the search field open other screens or call back into MainActivity.
 */
package com.yd.bdy.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yd.bdy.R;
import com.yd.bdy.activity.MainActivity;
import com.yd.bdy.activity.home.CaseActivity;
import com.yd.bdy.activity.home.LawsStairListActivity;
import com.yd.bdy.activity.home.SearchActivity;
import com.yd.bdy.activity.home.SystemMessageActivity;
import com.yd.bdy.activity.home.learnself.LearnSelfActivity;
import com.yd.bdy.activity.newac.SimulationTestActivity;
import com.yd.bdy.activity.web.BannerWebViewActivity;
import com.yd.bdy.api.APIManager;
import com.yd.bdy.model.HomeModel;
import com.yd.common.PrefsUtil;
import com.yd.common.custom.BannerViewPager;
import com.yd.common.custom.UpView;
import com.yd.common.ui.BaseLazyFragment;
import com.yd.common.utils.DeviceUtil;
import com.yd.common.utils.IntentUtil;
import com.yd.common.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeFragment extends BaseLazyFragment {
    /**
     * ButterKnife fills these view fields by id from the inflated layout; they are null until that
     * binding has happened.
     */
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.vf_advertising)
    UpView vfAdvertising;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.home_banner_container)
    FrameLayout mBannerContainer;
    @BindView(R.id.iv_baidian)
    ImageView ivBaidian;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.home_view_pager)
    BannerViewPager bannerViewPager;
    /**
     * These lists keep the latest server response. Each load clears and refills them, so the
     * banner click listener always indexes the current entries.
     */
    List<HomeModel.GonggaoBean> noticeList = new ArrayList<>();
    List<HomeModel.BannerBean> bannerList = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_home;
    }


    @Override
    protected void initView() {
        // The banner is sized here, before any data arrives, so its pages are laid out at the
        // final height.
        initBannerHeight();
        getSystemMessagecount();
        // The cast requires the spacer view's parent to be a RelativeLayout. The spacer is then
        // stretched to the status bar height so the content below starts under the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams(); //取控件view当前的布局参数
        layoutParams.height = PrefsUtil.getStatusBarHeight(getContext());// 控件的高设成状态栏高度


        view.setLayoutParams(layoutParams);


    }

    @Override
    protected void initData() {

        getHomeData();


    }

    @Override
    public void onUserVisible() {
        // Each time the fragment becomes visible again, the unread indicator is fetched anew; the
        // home data itself is not reloaded here.
        super.onUserVisible();
        getSystemMessagecount();
    }

    private void getHomeData() {
        // Both callbacks stop the pull-to-refresh animation. Only success rebuilds the notices and
        // the banner.
        APIManager.getInstance().getHome(getContext(), new APIManager.APIManagerInterface.common_object<HomeModel>() {
            @Override
            public void Success(Context context, HomeModel model) {
                // The null check lets the callback still run when the layout field is not bound.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                noticeList.clear();
                noticeList.addAll(model.getGonggao());
                // With an empty notice list the flipper is not rebuilt, so it keeps the views from
                // the previous load.
                if (noticeList.size() != 0) {
                    setViewFlipperData();
                }
                bannerList.clear();
                bannerList.addAll(model.getBanner());
                // Removes the pager's existing child views before initBanner configures it again
                // with the refreshed list.
                bannerViewPager.removeAllViews();
                // The configuration chain must end with finishConfig before the click listener is
                // attached.
                bannerViewPager.initBanner(bannerList, true)
                        .addPageMargin(0, 20)
                        .addStartTimer(3)
                        .finishConfig().addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int position) {
                        // Only entries with a non-empty link open BannerWebViewActivity, which
                        // receives that entry's name and link.
                        if (!bannerList.get(position).getLink().equals("")) {
                            BannerWebViewActivity.newInstance(getActivity(), bannerList.get(position).getName(), bannerList.get(position).getLink());
                        }

                    }
                });
            }

            @Override
            public void Failure(Context context, JSONObject response) {
                // A failed load leaves the lists and views as they were; the only effect is ending
                // the refresh.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh reuses the same load path. The callback parameter shadows the
        // refreshLayout field.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getHomeData();
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN half of an Enter press is handled, so one key press
                // triggers one search. Returning true consumes Enter, and other keys fall through
                // as unhandled.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Input that is empty or only whitespace shows a toast asking for a keyword.
                    // Otherwise the untrimmed text is passed to SearchActivity.
                    if (etSearch.getText().toString().trim().isEmpty()) {
                        MyToast.showToast(getContext(), "请输入搜索关键词");
                    } else {
                        SearchActivity.newInstance(getActivity(), etSearch.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    void getSystemMessagecount() {
        // A result of exactly "1" shows the indicator, and any other string hides it. On failure
        // the indicator keeps its current state.
        APIManager.getInstance().getMessageIsRead(getContext(), "1", new APIManager.APIManagerInterface.common_object<String>() {
            @Override
            public void Success(Context context, String model) {
                if (model.equals("1")) {
                    ivBaidian.setVisibility(View.VISIBLE);
                } else {
                    ivBaidian.setVisibility(View.GONE);
                }
            }

            @Override
            public void Failure(Context context, JSONObject response) {

            }
        });
    }

    /**
     * Inflates one item view per notice, sets that notice's title on it, and hands the full list
     * of views to the UpView.
     */
    private void setViewFlipperData() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < noticeList.size(); i++) {
            View v = View.inflate(getContext(), R.layout.item_viewflipper, null);
            TextView tv1 = v.findViewById(R.id.tv1);
            tv1.setText(noticeList.get(i).getTitle());
            views.add(v);
        }
        vfAdvertising.setViews(views);
    }

    @OnClick({R.id.iv_message, R.id.ll_zxzl, R.id.ll_flfg, R.id.ll_grzx, R.id.ll_aljx, R.id.ll_mncs, R.id.ll_zxss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                IntentUtil.get().goActivity(getActivity(), SystemMessageActivity.class);
                break;
            case R.id.ll_zxzl:
                IntentUtil.get().goActivity(getActivity(), LearnSelfActivity.class);
                break;
            case R.id.ll_flfg:
                LawsStairListActivity.newInstance(getActivity(), "");
                break;
            case R.id.ll_grzx:
                ((MainActivity) getActivity()).selMine();
                break;
            case R.id.ll_aljx:
                IntentUtil.get().goActivity(getActivity(), CaseActivity.class);
                break;
            case R.id.ll_mncs:
                SimulationTestActivity.newInstance(getActivity(), 0, "");

                break;
            case R.id.ll_zxss:
                SearchActivity.newInstance(getActivity(), "");
                break;
        }
    }

    /**
     * 初始化广告轮播大小
     */
    void initBannerHeight() {
        // Width is the full screen width. Height is (screen width − 23dp in px) × 128 / 329. For
        // example, with a width of 1080 px and 69 px for 23dp: (1080 − 69) × 128 / 329 ≈ 393.3,
        // stored as 393.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerViewPager.getLayoutParams();
        int screen_width = DeviceUtil.getScreenSize(getActivity())[0];
        double banner_height = ((DeviceUtil.getScreenSize(getActivity())[0] - DeviceUtil.dip2px(getContext(), 23)) * 128 / 329);
        // 按128:329的比例设置Banner大小
        params.height = (int) banner_height;
        params.width = screen_width;
        bannerViewPager.setLayoutParams(params);
    }
}
