/*
 * Wraps Glide request chains that load a URL or a local file into an ImageView. The overloads
 * differ in the Glide scope they bind to and in the options they set. The Activity, Fragment and
 * FragmentActivity overloads tie the request to that component's lifecycle, while the Context
 * variants use the scope Glide derives from the given Context. Most methods reuse one drawable
 * resource as both placeholder and error image. The SimpleTarget variants instead put the result
 * on the view from their own callbacks, so the image is loaded at its original size rather than at
 * the view's size.
 */
package com.pellarix.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

public class ImageUtils {

  /**
   * 显示网络图片
   * @param context
   * @param url
   * @param imageView
   * @param defaultImage
   */
  public static void displayImage(Context context, String url, ImageView imageView,
      int defaultImage) {
    // DiskCacheStrategy.ALL keeps both the fetched source and the resized result on disk, so a
    // later load of the same URL at another size can be served without fetching it again.
    Glide.with(context)
        .load(url)
        .placeholder(defaultImage)
        .error(defaultImage)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(imageView);
  }

  /**
   * Activity 显示图片
   * @param activity
   * @param url
   * @param imageView
   * @param defaultImage
   */
  public static void displayImage(Activity activity, String url, ImageView imageView,
      int defaultImage) {
    Glide.with(activity)
        .load(url)
        .placeholder(defaultImage)
        .error(defaultImage)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(imageView);
  }

  /**
   * Fragment 显示图片
   * @param fragment
   * @param url
   * @param imageView
   * @param defaultImage
   */
  public static void displayImage(Fragment fragment, String url, ImageView imageView,
      int defaultImage) {
    Glide.with(fragment)
        .load(url)
        .placeholder(defaultImage)
        .error(defaultImage)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(imageView);
  }

  /**
   * FragmentActivity显示图片
   * @param activity
   * @param url
   * @param imageView
   * @param defaultImage
   */
  public static void displayImage(FragmentActivity activity, String url, ImageView imageView,
      int defaultImage) {
    Glide.with(activity)
        .load(url)
        .placeholder(defaultImage)
        .error(defaultImage)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(imageView);
  }

  /**
   * 显示网络图片
   * @param context
   * @param url
   * @param imageView
   * @param defaultImage
   */
  public static void displayImageThumb(Context context, String url, ImageView imageView,
      int defaultImage) {
    // thumbnail(0.1f) first shows a copy at one tenth of the target size while the full image
    // loads; for example, a 400 by 300 view gets a 40 by 30 preview that is then replaced.
    Glide.with(context)
        .load(url)
        .placeholder(defaultImage)
        .error(defaultImage)
        .thumbnail(0.1f)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(imageView);
  }

  /**
   * 显示gif图片
   * @param context
   * @param url
   * @param imageView
   * @param defaultImage
   */
  public static void displayImageGif(Context context, String url, ImageView imageView,
      int defaultImage) {
    // asGif() restricts decoding to animated GIF data, so a URL that is not a GIF ends in the
    // error drawable. No placeholder is set, so the view keeps its previous content until the load
    // completes.
    Glide.with(context)
        .load(url)
        .asGif()
        .error(defaultImage)
        .into(imageView);
  }

  /**
   * 显示本地视频图片
   * @param context
   * @param url
   * @param imageView
   * @param defaultImage
   */
  public static void displayLocalVideo(Context context, String url, ImageView imageView,
      int defaultImage) {
    // The path is turned into a file Uri and decoded with asBitmap(), which for a local video file
    // yields a still frame instead of playback. No disk cache strategy is set here, so Glide's
    // default applies.
    Glide.with(context)
        .load(Uri.fromFile(new File(url)))
        .asBitmap()
        .error(defaultImage)
        .into(imageView);
  }

  /**
   * 不指定显示大小，显示图片
   * @param context
   * @param url
   * @param imageView
   * @param defaultImage
   */
  public static void displaySimepleTarget(Context context, String url, final ImageView imageView,
      final int defaultImage) {

    // With a SimpleTarget instead of the view itself, Glide does not measure the ImageView. The
    // drawable arrives at its original size, and only the two callbacks below change the view.
    Glide.with(context)
        .load(url)
        .placeholder(defaultImage)
        .into(new SimpleTarget<GlideDrawable>() {
          @Override
          public void onResourceReady(GlideDrawable resource,
              GlideAnimation<? super GlideDrawable> glideAnimation) {
            imageView.setImageDrawable(resource);
          }

          @Override
          public void onLoadFailed(Exception e, Drawable errorDrawable) {
            // On failure the default resource becomes the background, not the image, so any
            // drawable already set as the image still draws over it.
            imageView.setBackgroundResource(defaultImage);
          }
        });
  }

  /**
   * 不指定显示大小
   *
   * @param context
   * @param url
   * @param defaultImage
   * @param imageView
   */
  public static void displaySimepleTarget(Context context, String url, final ImageView imageView,
      final int defaultImage, Transformation transformation) {
    // bitmapTransform applies the given transformation to the decoded bitmap in place of Glide's
    // default fit or crop, before the result reaches onResourceReady.
    Glide.with(context).load(url)
        .bitmapTransform(transformation)
        .placeholder(defaultImage)
        .error(defaultImage)
        .into(new SimpleTarget<GlideDrawable>() {
          @Override
          public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
            imageView.setImageDrawable(resource);
          }

          @Override
          public void onLoadFailed(Exception e, Drawable errorDrawable) {
            imageView.setBackgroundResource(defaultImage);
          }
        });
  }

  public static void displaySimepleTargetThumb(Context context, String url, final ImageView imageView,
      final int defaultImage) {
    Glide.with(context).load(url)
        .placeholder(defaultImage)
        .error(defaultImage)
        .thumbnail(0.1f)
        .into(new SimpleTarget<GlideDrawable>() {
          // With thumbnail set, this callback can run twice: once for the one-tenth preview and
          // again for the full image, each replacing the drawable.
          @Override
          public void onResourceReady(GlideDrawable resource,
              GlideAnimation<? super GlideDrawable> glideAnimation) {
            imageView.setImageDrawable(resource);
          }

          @Override
          public void onLoadFailed(Exception e, Drawable errorDrawable) {
            // Unlike the two target methods above, a failure here sets the default as the image
            // itself.
            imageView.setImageResource(defaultImage);
          }
        });
  }
}
