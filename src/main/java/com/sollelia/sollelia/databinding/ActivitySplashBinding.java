/*
 * Gives typed access to the activity_splash layout by exposing five of its views: an image, a
 * video view, a web view, a plain cover view and a text view. The inflate and bind entry points
 * all end in DataBindingUtil with R.layout.activity_splash. DataBinderMapperImpl builds an
 * ActivitySplashBindingImpl only for a root tagged "layout/activity_splash_0".
 */
package com.sollelia.sollelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sollelia.sollelia.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView advertImage;

  @NonNull
  public final VideoView advertVideo;

  @NonNull
  public final WebView advertWebView;

  @NonNull
  public final View coverView;

  @NonNull
  public final TextView getOverText;

  /**
   * Called by the Impl subclass with 0 observed fields and the five views it found by id, in the
   * order advert_image, advert_video, advert_web_view, cover_view, get_over_text.
   */
  protected ActivitySplashBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView advertImage, VideoView advertVideo, WebView advertWebView, View coverView, TextView getOverText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertImage = advertImage;
    this.advertVideo = advertVideo;
    this.advertWebView = advertWebView;
    this.coverView = coverView;
    this.getOverText = getOverText;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads end here. With a null root and attachToRoot false, the returned
   * binding's root has no parent yet.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind passes R.layout.activity_splash, so the mapper throws IllegalArgumentException for a view
   * tagged for another layout and RuntimeException for an untagged one.
   */
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySplashBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
