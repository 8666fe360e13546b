/*
 * Shows one image page per banner and can turn pages on a repeating timer. Callers chain
 * initBanner, then optionally addPageMargin and addStartTimer, then finishConfig, which attaches
 * the adapter that reads the image list. Calling initBanner after finishConfig changes the list
 * without notifying that adapter. A click reports only the page position, so the listener must
 * look up the banner itself.
 */
package com.yd.common.custom;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yd.bdy.model.HomeModel;
import com.yd.common.Global;
import com.yd.common.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/** A banner: one image page per banner, turned by a timer, reporting clicks with their position. */
public class BannerViewPager extends ViewPager {
    private final List<String> images = new ArrayList<>();
    /**
     * When false, the timer stops at the last page instead of wrapping to the first.
     */
    private boolean loop;
    private long interval;
    private OnClickBannerListener listener;
    /**
     * Reposts itself after every interval whether or not it turned a page, so it keeps running
     * until removed.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            // With one page or none, nothing turns. With 3 pages and loop off, the pages go 0, 1,
            // 2 and then stay; with loop on, page 2 wraps to 0.
            if (count > 1 && (loop || getCurrentItem() < count - 1)) {
                setCurrentItem((getCurrentItem() + 1) % count);
            }
            postDelayed(this, interval);
        }
    };

    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loop: after the last page the timer turns back to the first. */
    public BannerViewPager initBanner(List<HomeModel.BannerBean> banners, boolean loop) {
        this.loop = loop;
        images.clear();
        for (HomeModel.BannerBean banner : banners) {
            images.add(banner.getImg());
        }
        return this;
    }

    public BannerViewPager addPageMargin(int padding, int margin) {
        setPadding(padding, 0, padding, 0);
        setPageMargin(margin);
        return this;
    }

    public BannerViewPager addStartTimer(int seconds) {
        // Converts seconds to milliseconds; 3 gives 3000. The long literal keeps large values from
        // overflowing int.
        interval = seconds * 1000L;
        // Removing first keeps a second call from starting a second chain of turns.
        removeCallbacks(turn);
        postDelayed(turn, interval);
        return this;
    }

    public BannerViewPager finishConfig() {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The banner's image path is appended to HeaderHOST.
                ImageUtils.setHeaderImage(getContext(), image, Global.HeaderHOST + images.get(position));
                // position is captured per page, so each page reports its own index. The listener
                // field is read at click time, so a listener set later is still used.
                image.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onBannerClick(position);
                    }
                });
                // The page must be added and then returned, because isViewFromObject matches the
                // view against this returned object.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages removed here are rebuilt by instantiateItem when they come back into
                // range.
                container.removeView((View) object);
            }
        });
        return this;
    }

    /**
     * Keeps one listener only; a new call replaces the old one.
     */
    public void addBannerListener(OnClickBannerListener listener) {
        this.listener = listener;
    }
}
