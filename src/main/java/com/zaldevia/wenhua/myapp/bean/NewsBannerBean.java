/*
 * Gson fills these private fields by name from the reply, so slides sit at data.slider and each
 * holds an img string; absent keys leave null.
 */
package com.zaldevia.wenhua.myapp.bean;

import java.util.List;

/**
 * a=slider 的结果：频道轮播图
 */
public class NewsBannerBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<SliderBean> slider;

        public List<SliderBean> getSlider() { return slider; }

        public static class SliderBean {
            private String img;

            public String getImg() { return img; }
        }
    }
}
