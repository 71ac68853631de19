/*
 * Glide reads its app-level setup from here: options, component registrations and the
 * manifest-parsing switch all come from one CustomAppGlideModule held for the object's life, and
 * no manifest module is excluded.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.zaldevia.wenhua.myapp.customview.CustomAppGlideModule;
import com.zaldevia.wenhua.myapp.customview.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * Glide 按此名加载的模块：包装 CustomAppGlideModule，并让 Glide.with() 返回 GlideRequests
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    private final CustomAppGlideModule appGlideModule = new CustomAppGlideModule();

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set excludes nothing, so any module found by manifest parsing, when that is
        // enabled, is still applied.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference matches the factory's build signature, so the request managers
        // Glide's retriever creates are GlideRequests rather than plain RequestManagers.
        return GlideRequests::new;
    }
}
