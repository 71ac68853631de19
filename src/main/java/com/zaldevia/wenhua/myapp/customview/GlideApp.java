/*
 * Static entry point that forwards each call to the Glide static method of the same name. The with
 * overloads cast Glide's result to GlideRequests, so they throw ClassCastException unless Glide is
 * set up to produce GlideRequests. init and tearDown are annotated for tests only.
 */
package com.zaldevia.wenhua.myapp.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Glide 的静态入口，with() 返回 GlideRequests
 */
public final class GlideApp {
  private GlideApp() { }

  /**
   * The result may be null, as its annotation allows.
   */
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  @Nullable
  public static File getPhotoCacheDir(
      @NonNull Context context, @NonNull String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }

  @SuppressWarnings("deprecation")
  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(Glide glide) {
    // init must run before the first get or with call, since Glide builds its singleton on first
    // use.
    Glide.init(glide);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(
      @NonNull Context context, @NonNull GlideBuilder builder) {
    Glide.init(context, builder);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    // Releases the Glide singleton so that the next get builds a new one.
    Glide.tearDown();
  }

  /**
   * Requests bound to an application context follow the app's lifetime; the Activity, Fragment and
   * View overloads tie requests to that screen's lifecycle.
   */
  @NonNull
  @SuppressWarnings("deprecation")
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static GlideRequests with(@NonNull Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static GlideRequests with(@NonNull android.support.v4.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static GlideRequests with(@NonNull View view) {
    return (GlideRequests) Glide.with(view);
  }
}
