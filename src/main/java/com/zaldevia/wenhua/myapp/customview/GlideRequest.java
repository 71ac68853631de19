/*
 * Subclassing RequestBuilder lets the app add chainable option methods that keep returning its own
 * builder type.
 */
package com.zaldevia.wenhua.myapp.customview;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * GlideRequests 返回的请求构建器，带占位图方法
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // apply merges the placeholder into this builder's options; returning this instead of
        // apply's result keeps the GlideRequest type, so a chain like
        // load(path).placeholder(id).into(view) still compiles.
        apply(RequestOptions.placeholderOf(resourceId));
        return this;
    }
}
