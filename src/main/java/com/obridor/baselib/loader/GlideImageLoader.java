/*
 * Renders banner images by passing each item's path, whatever its type, to Glide for loading into
 * the supplied ImageView.
 */
package com.obridor.baselib.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zk.banner.listener.OnVideoStateListener;
import com.zk.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
	@Override
	public void displayView(Context context, Object path, ImageView imageView, OnVideoStateListener videoStateListener) {
		Glide.with(context).load(path).into(imageView);
	}
}
