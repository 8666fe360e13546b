/*
 * Shows a score leaderboard: the header carries the signed-in user's name and avatar from
 * preferences, and getMyRank fetches the user's own rank plus the ranked list. The same request
 * runs at start and on each pull-to-refresh. Its callbacks update the rank text, hand the rows to
 * the adapter, and close both the loading dialog and the refresh indicator. RankListAdapter draws
 * each row, using medal images for the first three places and a number for the rest.
 */
package com.yd.bdy.activity.newac;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yd.bdy.R;
import com.yd.bdy.api.APIManager;
import com.yd.bdy.app.MyApp;
import com.yd.bdy.model.RankModel;
import com.yd.bdy.utils.CircleImageView;
import com.yd.bdy.utils.immersionbar.ImmersionBar;
import com.yd.common.Global;
import com.yd.common.PrefsUtil;
import com.yd.common.ui.BaseActivity;
import com.yd.common.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RankListNewActivit extends BaseActivity {

    @BindView(R.id.title_text)
    TextView tvTitle;
    @BindView(R.id.rv_rank)
    RecyclerView rvRank;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bcpm)
    TextView tvBcpm;
    @BindView(R.id.civ_header)
    CircleImageView civHeader;

    RankListAdapter rankAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_rank_list_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tvTitle.setText("排行榜");
        // Both values come from stored preferences, and the stored avatar value is appended to
        // Global.HeaderHOST to form the image address.
        tvName.setText(PrefsUtil.getString(MyApp.getContext(), "username"));
        ImageUtils.setHeaderImage(this, civHeader, Global.HeaderHOST +
                PrefsUtil.getString(MyApp.getContext(), "avatar"));
        // The adapter is created before the first request because the success callback calls
        // rankAdapter.setDatas.
        initAdapter();
        getMyRank("");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh repeats the initial request with an empty pid.
                getMyRank("");
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }


    public void getMyRank(String pid) {
        showBlackLoading();
        APIManager.getInstance().getMyRank(MyApp.getContext(), pid, new APIManager.APIManagerInterface.common_object<RankModel>() {
            @Override
            public void Success(Context context, RankModel model) {
                // The rank is shown as "第N名", with N taken straight from the response.
                tvBcpm.setText("第" + model.getMy_rank() + "名");
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                rankAdapter.setDatas(model.getRank_list());
                hideProgressDialog();
            }

            @Override
            public void Failure(Context context, JSONObject response) {
                // On failure the adapter's rows are left as they were; only the dialog and the
                // refresh indicator are closed.
                hideProgressDialog();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }

        });
    }

    void initAdapter() {
        rankAdapter = new RankListAdapter(MyApp.getContext(), new ArrayList<RankModel.RankListBean>(), R.layout.item_rank_new);
        rvRank.setLayoutManager(new LinearLayoutManager(this));
        rvRank.setAdapter(rankAdapter);
    }

    /**
     * Binds one leaderboard row: the score with a 分 suffix, the name, and the avatar loaded from
     * Global.HeaderHOST plus the row's avatar path.
     */
    public class RankListAdapter extends CommonAdapter<RankModel.RankListBean> {

        public RankListAdapter(Context context, List<RankModel.RankListBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, RankModel.RankListBean rankModel) {
            CircleImageView civ_header = holder.getView(R.id.civ_header);
            holder.setText(R.id.tv_fen, rankModel.getScore() + "分");
            holder.setText(R.id.tv_name, rankModel.getUsername());
            ImageUtils.setHeaderImage(RankListNewActivit.this, civ_header, Global.HeaderHOST + rankModel.getAvatar());
            // Layout positions 0 to 2 show the first, second and third medal images and hide the
            // number; both views' visibility is set in every branch because a recycled row may
            // still show the other one.
            if (holder.getLayoutPosition() == 0) {
                holder.setImageResource(R.id.iv_no, R.mipmap.first);
                holder.setVisible(R.id.iv_no, true);
                holder.setVisible(R.id.tv_no, false);
            } else if (holder.getLayoutPosition() == 1) {
                holder.setImageResource(R.id.iv_no, R.mipmap.second);
                holder.setVisible(R.id.iv_no, true);
                holder.setVisible(R.id.tv_no, false);
            } else if (holder.getLayoutPosition() == 2) {
                holder.setImageResource(R.id.iv_no, R.mipmap.third);
                holder.setVisible(R.id.iv_no, true);
                holder.setVisible(R.id.tv_no, false);
            } else {
                holder.setVisible(R.id.tv_no, true);
                holder.setVisible(R.id.iv_no, false);
                // Later rows show a one-based place, so layout position 3 displays "4".
                holder.setText(R.id.tv_no, (holder.getLayoutPosition() + 1) + "");
            }
        }
    }

}
