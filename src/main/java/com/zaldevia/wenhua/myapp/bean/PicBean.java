/*
 * Gson maps keys by field name, so data.list entries need exactly newsid, imgTit and newsImg in
 * the JSON; a missing key leaves null, or 0 for the numeric newsid.
 */
package com.zaldevia.wenhua.myapp.bean;

import java.util.List;

/**
 * a=piclist 的结果：一页图集
 */
public class PicBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private int newsid;
            private String imgTit;
            private String newsImg;

            public int getNewsid() { return newsid; }

            public String getImgTit() { return imgTit; }

            public String getNewsImg() { return newsImg; }
        }
    }
}
