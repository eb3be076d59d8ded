package com.obridor.baselib.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.RequestManager;

/**
 * Starts GlideRequest loads for one Glide RequestManager, so the loads follow the lifecycle of
 * the Context or Fragment that manager was taken for.
 */
public class GlideRequests {
    private final RequestManager requestManager;

    GlideRequests(@NonNull RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        return new GlideRequest<Drawable>(Drawable.class, requestManager.asDrawable());
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String string) {
        return asDrawable().load(string);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return asDrawable().load(resourceId);
    }
}
