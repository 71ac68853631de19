/*
 * The article sits at data.news with title, author and content strings, filled by Gson from
 * matching JSON keys; a missing object or key stays null.
 */
package com.zaldevia.wenhua.myapp.bean;

/**
 * a=viewnews 的结果：新闻正文
 */
public class NewsDetailBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private NewsBean news;

        public NewsBean getNews() { return news; }

        public static class NewsBean {
            private String title;
            private String author;
            private String content;

            public String getTitle() { return title; }

            public String getAuthor() { return author; }

            public String getContent() { return content; }
        }
    }
}
