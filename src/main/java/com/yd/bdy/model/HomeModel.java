/*
 * Holds the home reply: a banner list, whose entries carry name, link and image path, and a list
 * of gonggao titles. Gson leaves either list null when the reply lacks it.
 */
package com.yd.bdy.model;

import java.util.List;

public class HomeModel {
    private List<BannerBean> banner;
    private List<GonggaoBean> gonggao;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<GonggaoBean> getGonggao() {
        return gonggao;
    }

    public static class BannerBean {
        private String name;
        private String link;
        /**
         * A path that BannerViewPager appends to HeaderHOST to load the image.
         */
        private String img;

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }

        public String getImg() {
            return img;
        }
    }

    public static class GonggaoBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
