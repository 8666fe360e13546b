/*
 * Holds the my_rank reply: the user's own rank, plus a rank list whose entries carry username,
 * avatar and score, all as strings.
 */
package com.yd.bdy.model;

import java.util.List;

public class RankModel {
    private String my_rank;
    private List<RankListBean> rank_list;

    public String getMy_rank() {
        return my_rank;
    }

    public List<RankListBean> getRank_list() {
        return rank_list;
    }

    public static class RankListBean {
        private String username;
        private String avatar;
        private String score;

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getScore() {
            return score;
        }
    }
}
