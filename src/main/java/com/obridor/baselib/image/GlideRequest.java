/*
 * Wraps Glide's RequestBuilder so that every chained option and load call hands back a
 * GlideRequest instead of the plain builder type. Each method forwards to the superclass method of
 * the same name and casts the result, so a chain like load(uri).centerCrop().placeholder(id) keeps
 * the methods declared here. The unchecked casts hold only while the superclass returns an object
 * whose runtime class is this one. The constructors and getDownloadOnlyRequest are how builders of
 * this class come into being.
 */
package com.obridor.baselib.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Request builder whose chained options all return a {@link GlideRequest}.
 *
 * @param <TranscodeType> The type of resource that will be delivered
 *                        to the {@link com.bumptech.glide.request.target.Target}.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
		implements Cloneable {
	/**
	 * Copies the settings of another builder into a new one that delivers transcodeClass;
	 * getDownloadOnlyRequest uses it to turn this request into a File request. Being
	 * package-private, it can be called only from this package.
	 */
	GlideRequest(
			@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
		super(transcodeClass, other);
	}

	/**
	 * Builds a fresh request bound to one Glide instance, request manager and context; the
	 * transcode class fixes what type the target receives, such as Drawable or Bitmap.
	 */
	GlideRequest(
			@NonNull Glide glide,
			@NonNull RequestManager requestManager,
			@NonNull Class<TranscodeType> transcodeClass,
			@NonNull Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	/**
	 * Overridden so that download-only requests are also GlideRequest instances: it copies this
	 * builder with File as the delivered type and layers the inherited DOWNLOAD_ONLY_OPTIONS on
	 * top.
	 */
	@NonNull
	@CheckResult
	@Override
	protected GlideRequest<File> getDownloadOnlyRequest() {
		return new GlideRequest<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
	}

	/**
	 * Loads at a fraction of the target size, and Glide accepts values from 0 to 1; 0.5 on a 200
	 * by 100 target decodes at 100 by 50.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
		return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
	}

	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
		return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
	}

	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
		return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
	}

	/**
	 * When true, the request is served only from memory or disk cache and fails rather than
	 * fetching the source.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
		return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
	}

	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
		return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
	}

	/**
	 * Priority orders this request against others waiting in the same Glide engine; it changes the
	 * order, not whether the load runs.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
		return (GlideRequest<TranscodeType>) super.priority(priority);
	}

	/**
	 * The placeholder shows while the load runs; the Drawable and resource-id overloads set the
	 * same slot.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.placeholder(drawable);
	}

	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
		return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
	}

	/**
	 * The fallback is shown when the model passed to load is null, in place of the error image.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.fallback(drawable);
	}

	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
		return (GlideRequest<TranscodeType>) super.fallback(resourceId);
	}

	/**
	 * The error image shows when the load fails, and also for a null model when no fallback is
	 * set.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.error(drawable);
	}

	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
		return (GlideRequest<TranscodeType>) super.error(resourceId);
	}

	/**
	 * The theme is used when placeholder, fallback and error images are given as resource ids.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
		return (GlideRequest<TranscodeType>) super.theme(theme);
	}

	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
		return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
	}

	/**
	 * Forces the decoded size instead of measuring the target.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> override(int width, int height) {
		return (GlideRequest<TranscodeType>) super.override(width, height);
	}

	/**
	 * Shorthand for a square override, so override(64) means 64 by 64.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> override(int size) {
		return (GlideRequest<TranscodeType>) super.override(size);
	}

	/**
	 * The key becomes part of the cache key, so changing it, for example to a file's modified
	 * time, makes a cached copy of the same model miss.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> signature(@NonNull Key key) {
		return (GlideRequest<TranscodeType>) super.signature(key);
	}

	/**
	 * Sets one typed decode or encode option; a later call with the same option replaces the
	 * earlier value.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
		return (GlideRequest<TranscodeType>) super.set(option, value);
	}

	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
		return (GlideRequest<TranscodeType>) super.decode(resourceClass);
	}

	/**
	 * Format and quality apply when transformed bitmaps are written to the disk cache.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
		return (GlideRequest<TranscodeType>) super.encodeFormat(format);
	}

	/**
	 * Quality runs from 0 to 100; PNG is lossless and ignores it.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> encodeQuality(int quality) {
		return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
	}

	/**
	 * Picks the video frame to decode in microseconds, so 2000000 takes the frame two seconds in.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
		return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
	}

	/**
	 * PREFER_RGB_565 uses two bytes per pixel against four for ARGB_8888.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
		return (GlideRequest<TranscodeType>) super.format(format);
	}

	/**
	 * Keeps hardware bitmaps out, which matters when pixels must be read or drawn on a software
	 * canvas.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> disallowHardwareConfig() {
		return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
	}

	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
		return (GlideRequest<TranscodeType>) super.downsample(strategy);
	}

	/**
	 * Timeout in milliseconds for network fetches.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> timeout(int timeoutMs) {
		return (GlideRequest<TranscodeType>) super.timeout(timeoutMs);
	}

	/**
	 * Each optional variant applies its transformation only to resource types that have one
	 * registered and passes others through, while the plain variant fails the load for such types.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> optionalCenterCrop() {
		return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
	}

	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> centerCrop() {
		return (GlideRequest<TranscodeType>) super.centerCrop();
	}

	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> optionalFitCenter() {
		return (GlideRequest<TranscodeType>) super.optionalFitCenter();
	}

	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> fitCenter() {
		return (GlideRequest<TranscodeType>) super.fitCenter();
	}

	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> optionalCenterInside() {
		return (GlideRequest<TranscodeType>) super.optionalCenterInside();
	}

	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> centerInside() {
		return (GlideRequest<TranscodeType>) super.centerInside();
	}

	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> optionalCircleCrop() {
		return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
	}

	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> circleCrop() {
		return (GlideRequest<TranscodeType>) super.circleCrop();
	}

	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
		return (GlideRequest<TranscodeType>) super.transform(transformation);
	}

	/**
	 * Several transformations run in the order given, each on the output of the one before, for
	 * example a center crop followed by rounded corners.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> transform(
			@NonNull Transformation<Bitmap>... transformations) {
		return (GlideRequest<TranscodeType>) super.transform(transformations);
	}

	/**
	 * Deprecated twin of the varargs transform; it forwards to the superclass's transforms.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	@Deprecated
	public GlideRequest<TranscodeType> transforms(
			@NonNull Transformation<Bitmap>... transformations) {
		return (GlideRequest<TranscodeType>) super.transforms(transformations);
	}

	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> optionalTransform(
			@NonNull Transformation<Bitmap> transformation) {
		return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
	}

	/**
	 * Applies only to resources of resourceClass and leaves other resource classes untouched.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public <Y> GlideRequest<TranscodeType> optionalTransform(
			@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
		return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
	}

	@CheckResult
	@Override
	@SuppressWarnings("unchecked")
	@NonNull
	public <Y> GlideRequest<TranscodeType> transform(
			@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
		return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
	}

	/**
	 * Clears every transformation set so far, including those brought in by apply.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> dontTransform() {
		return (GlideRequest<TranscodeType>) super.dontTransform();
	}

	/**
	 * Turns off the transition animation when the resource arrives.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> dontAnimate() {
		return (GlideRequest<TranscodeType>) super.dontAnimate();
	}

	/**
	 * Merges another options object into this one; values set in other override those already
	 * here, so per-request settings that must win go after it.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> other) {
		return (GlideRequest<TranscodeType>) super.apply(other);
	}

	/**
	 * Sets the transition used when the result replaces the placeholder; its type must accept
	 * TranscodeType.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> transition(
			@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
		return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
	}

	/**
	 * listener replaces any listeners already added, while addListener appends, so calling
	 * listener after addListener drops the appended ones.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> listener(
			@Nullable RequestListener<TranscodeType> requestListener) {
		return (GlideRequest<TranscodeType>) super.listener(requestListener);
	}

	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> addListener(
			@Nullable RequestListener<TranscodeType> requestListener) {
		return (GlideRequest<TranscodeType>) super.addListener(requestListener);
	}

	/**
	 * On failure this second builder runs and its result is shown instead of the error drawable.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> requestBuilder) {
		return (GlideRequest<TranscodeType>) super.error(requestBuilder);
	}

	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> error(@Nullable Object o) {
		return (GlideRequest<TranscodeType>) super.error(o);
	}

	/**
	 * The thumbnail request runs alongside the main one, and its result is shown until the full
	 * load finishes.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> requestBuilder) {
		return (GlideRequest<TranscodeType>) super.thumbnail(requestBuilder);
	}

	@NonNull
	@CheckResult
	@SafeVarargs
	@SuppressWarnings("unchecked")
	public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... requestBuilders) {
		return (GlideRequest<TranscodeType>) super.thumbnail(requestBuilders);
	}

	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> thumbnail(
			@Nullable List<RequestBuilder<TranscodeType>> requestBuilders) {
		return (GlideRequest<TranscodeType>) super.thumbnail(requestBuilders);
	}

	/**
	 * Loads the same model again at a fraction of the size; 0.1 on a 500 by 500 target gives a 50
	 * by 50 preview.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
		return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
	}

	/**
	 * Each load overload sets the model to fetch; the Object form is resolved at run time against
	 * the registered model loaders.
	 */
	@NonNull
	@Override
	@SuppressWarnings("unchecked")
	@CheckResult
	public GlideRequest<TranscodeType> load(@Nullable Object model) {
		return (GlideRequest<TranscodeType>) super.load(model);
	}

	@NonNull
	@Override
	@SuppressWarnings("unchecked")
	@CheckResult
	public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
		return (GlideRequest<TranscodeType>) super.load(bitmap);
	}

	@NonNull
	@Override
	@SuppressWarnings("unchecked")
	@CheckResult
	public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.load(drawable);
	}

	/**
	 * A String may be a URL, a file path or a content URI.
	 */
	@NonNull
	@Override
	@SuppressWarnings("unchecked")
	@CheckResult
	public GlideRequest<TranscodeType> load(@Nullable String string) {
		return (GlideRequest<TranscodeType>) super.load(string);
	}

	@NonNull
	@Override
	@SuppressWarnings("unchecked")
	@CheckResult
	public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
		return (GlideRequest<TranscodeType>) super.load(uri);
	}

	@NonNull
	@Override
	@SuppressWarnings("unchecked")
	@CheckResult
	public GlideRequest<TranscodeType> load(@Nullable File file) {
		return (GlideRequest<TranscodeType>) super.load(file);
	}

	/**
	 * The Integer names a raw or drawable resource.
	 */
	@NonNull
	@Override
	@SuppressWarnings("unchecked")
	@CheckResult
	public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
		return (GlideRequest<TranscodeType>) super.load(resourceId);
	}

	@NonNull
	@Override
	@SuppressWarnings("unchecked")
	@Deprecated
	@CheckResult
	public GlideRequest<TranscodeType> load(@Nullable URL url) {
		return (GlideRequest<TranscodeType>) super.load(url);
	}

	@NonNull
	@Override
	@SuppressWarnings("unchecked")
	@CheckResult
	public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
		return (GlideRequest<TranscodeType>) super.load(model);
	}

	/**
	 * Clone a shared chain before adding options, so changes to one copy don't reach the other.
	 */
	@NonNull
	@CheckResult
	@SuppressWarnings("unchecked")
	@Override
	public GlideRequest<TranscodeType> clone() {
		return (GlideRequest<TranscodeType>) super.clone();
	}
}
