/*
 * Loads an image URL into an ImageView with Glide, showing icon_goods_placeholder until the image
 * arrives; the request follows the given context's lifecycle.
 */
package com.teldedex.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app696567.R;

/**
 * 图片加载
 */
public class PicLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.icon_goods_placeholder).into(imageView);
    }
}
