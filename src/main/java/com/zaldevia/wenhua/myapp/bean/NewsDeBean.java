/*
 * Gson fills this by field name: data.list holds the page's entries, each with a numeric newsid
 * plus title, describe and icon strings. A key missing from the JSON leaves null, or 0 for newsid.
 */
package com.zaldevia.wenhua.myapp.bean;

import java.util.List;

/**
 * a=newslist 的结果：一页新闻
 */
public class NewsDeBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private int newsid;
            private String title;
            private String describe;
            private String icon;

            public int getNewsid() { return newsid; }

            public String getTitle() { return title; }

            public String getDescribe() { return describe; }

            public String getIcon() { return icon; }
        }
    }
}
