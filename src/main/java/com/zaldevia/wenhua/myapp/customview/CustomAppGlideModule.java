package com.zaldevia.wenhua.myapp.customview;

import com.bumptech.glide.module.AppGlideModule;

/**
 * 自定义glide模块
 */
public class CustomAppGlideModule extends AppGlideModule{


}
