/*
 * Hands whatever path object the banner gives straight to Glide and shows the zhanwei drawable in
 * the view until the load completes.
 */
package com.zaldevia.wenhua.lalala.utils;

import android.content.Context;
import android.widget.ImageView;

import com.zaldevia.wenhua.R;
import com.zaldevia.wenhua.myapp.customview.GlideApp;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载器
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideApp.with(context).load(path).placeholder(R.drawable.zhanwei).into(imageView);
    }
}
