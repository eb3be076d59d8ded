package com.obridor.baselib.image;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * Entry point of the app's Glide API: like Glide.with, but the requests it gives chain as
 * GlideRequest.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return new GlideRequests(Glide.with(context));
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return new GlideRequests(Glide.with(fragment));
    }
}
