package com.zaldevia.wenhua.myapp.customview;

import com.bumptech.glide.request.RequestOptions;

/**
 * 本应用的请求选项类型，GlideRequests 保存的选项都是它
 */
public final class GlideOptions extends RequestOptions {
}
