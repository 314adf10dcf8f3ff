/*
 * Wraps two Glide requests that use one drawable as the loading, error and fallback image.
 * Glide.with ties each request to the context's lifecycle.
 */
package com.example.unimpdemo.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows the placeholder while loading, for an empty url and when loading fails.
 */
public class ImageLoader {

    public static void ShowByUrlCenterCrop(Context context, String url, ImageView imageView, int placeholder) {
        // fallback is what Glide shows for a null url; centerCrop fills the view and trims
        // whatever overflows.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).fallback(placeholder)
                .centerCrop().into(imageView);
    }

    public static void ShowGifImg(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).asGif().load(url).placeholder(placeholder).error(placeholder).fallback(placeholder)
                .into(imageView);
    }
}
