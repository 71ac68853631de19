/*
 * Holds one gallery: data.content is a single string for the whole gallery and data.detail lists
 * its pictures, each reduced to a newsImg string; absent keys stay null.
 */
package com.zaldevia.wenhua.myapp.bean;

import java.util.List;

/**
 * a=picdetail 的结果：图集的图片和文字
 */
public class PicDetailBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String content;
        private List<DetailBean> detail;

        public String getContent() { return content; }

        public List<DetailBean> getDetail() { return detail; }

        public static class DetailBean {
            private String newsImg;

            public String getNewsImg() { return newsImg; }
        }
    }
}
