package adnetwork;

import android.app.Activity;

/**
 * Stand-in for the ad network's SDK behind TTAdManagerHolder. It never fills an ad: a load never
 * calls back, so no ad is ever loaded or shown.
 */
public class AdNetwork {
    public interface Ad {
        void showRewardVideoAd(Activity activity);
    }

    public interface LoadListener {
        void onAdLoad(Ad ad);
    }

    public static void load(String codeId, LoadListener listener) {
    }
}
