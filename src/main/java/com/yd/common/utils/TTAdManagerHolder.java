package com.yd.common.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import adnetwork.AdNetwork;

import com.yd.bdy.model.TestIntroModel;

public class TTAdManagerHolder {
    /** The loaded reward video, null until the ad network fills one. */
    public static AdNetwork.Ad mttRewardVideoAd;
    /** The test to start once the reward video has been watched. */
    public static int testType;
    public static String tid;
    public static TestIntroModel introModel;

    /** Asks for the ad under codeId: a reward video (type 2) is kept for later, other types show at once. */
    public static void adShow(Activity activity, int type, ViewGroup container, View closeView, String codeId) {
        AdNetwork.load(codeId, ad -> {
            if (type == 2) {
                mttRewardVideoAd = ad;
            } else {
                ad.showRewardVideoAd(activity);
            }
        });
    }
}
