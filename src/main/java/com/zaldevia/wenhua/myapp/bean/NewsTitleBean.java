/*
 * Gson fills data.cate with the categories, each carrying a numeric cateid and a label string;
 * keys the reply lacks leave null or 0.
 */
package com.zaldevia.wenhua.myapp.bean;

import java.util.List;

/**
 * a=cate 的结果：新闻分类
 */
public class NewsTitleBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<CateBean> cate;

        public List<CateBean> getCate() { return cate; }

        public static class CateBean {
            private int cateid;
            private String label;

            public int getCateid() { return cateid; }

            public String getLabel() { return label; }
        }
    }
}
