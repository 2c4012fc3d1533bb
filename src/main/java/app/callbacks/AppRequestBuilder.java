/*
 * Narrows Glide's RequestBuilder so that each chained call returns AppRequestBuilder and keeps the
 * chain typed. Every method forwards to the same method of the superclass and casts the result, so
 * the loading behaviour is Glide's own. The only added name, applyBitmapOptions, forwards to
 * transform. The casts hold only while the superclass returns an object created as this class;
 * AppRequestManager.as constructs these builders directly.
 */
package app.callbacks;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

/**
 * Request builder subclass whose overridden methods return this type.
 */
public final class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> {

	/**
	 * The arguments go straight to Glide's constructor; transcodeClass sets the resource type the
	 * request produces, for example Drawable for load calls made through AppRequestManager.
	 */
	public AppRequestBuilder(
			com.bumptech.glide.Glide glide,
			com.bumptech.glide.RequestManager requestManager,
			Class transcodeClass,
			Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	@Override
	public AppRequestBuilder<TranscodeType> dontTransform() {
		// As with every override here, the cast succeeds only if the returned object was created
		// as an AppRequestBuilder.
		return (AppRequestBuilder)super.dontTransform();
	}

	@Override
	public AppRequestBuilder<TranscodeType> circleCrop() {
		return (AppRequestBuilder)super.circleCrop();
	}

	@Override
	public AppRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
		// listener replaces any listeners set earlier, while addListener below appends to them.
		return (AppRequestBuilder)super.listener(requestListener);
	}

	@Override
	public AppRequestBuilder<TranscodeType> addListener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
		return (AppRequestBuilder)super.addListener(requestListener);
	}

	@Override
	public AppRequestBuilder<TranscodeType> load(Drawable drawable) {
		return (AppRequestBuilder)super.load(drawable);
	}

	@Override
	public AppRequestBuilder<TranscodeType> load(Uri uri) {
		return (AppRequestBuilder)super.load(uri);
	}

	@Override
	public AppRequestBuilder<TranscodeType> load(Object model) {
		return (AppRequestBuilder)super.load(model);
	}

	@Override
	public AppRequestBuilder<TranscodeType> load(File model) {
		return (AppRequestBuilder)super.load(model);
	}

	@Override
	public AppRequestBuilder<TranscodeType> load(Integer resourceId) {
		return (AppRequestBuilder)super.load(resourceId);
	}

	@Override
	public AppRequestBuilder<TranscodeType> load(String string) {
		return (AppRequestBuilder)super.load(string);
	}

	@Override
	public AppRequestBuilder<TranscodeType> placeholder(int quality) {
		return (AppRequestBuilder)super.placeholder(quality);
	}

	@Override
	public AppRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
		return (AppRequestBuilder)super.apply(requestOptions);
	}

	/**
	 * The copy can take further options without changing this builder; the cast needs the copy to
	 * keep this runtime class.
	 */
	@Override
	public AppRequestBuilder<TranscodeType> clone() {
		return (AppRequestBuilder)super.clone();
	}

	/**
	 * Applies a bitmap transformation (transform(transformation, true) in Glide).
	 */
	public AppRequestBuilder<TranscodeType> applyBitmapOptions(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
		// Unlike optionalTransform below, this marks the transformation as required, so Glide does
		// not silently skip it for resources it cannot transform.
		return (AppRequestBuilder)super.transform(transformation);
	}

	@Override
	public AppRequestBuilder<TranscodeType> autoClone() {
		// After this call, option changes on a locked builder act on a copy instead of throwing.
		return (AppRequestBuilder)super.autoClone();
	}

	@Override
	public AppRequestBuilder<TranscodeType> theme(Resources.Theme arg1) {
		return (AppRequestBuilder)super.theme(arg1);
	}

	@Override
	public AppRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
		return (AppRequestBuilder)super.downsample(strategy);
	}

	@Override
	public AppRequestBuilder<TranscodeType> dontAnimate() {
		return (AppRequestBuilder)super.dontAnimate();
	}

	@Override
	public AppRequestBuilder<TranscodeType> decode(Class<?> transcodeClass) {
		return (AppRequestBuilder)super.decode(transcodeClass);
	}

	@Override
	public AppRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
		return (AppRequestBuilder)super.diskCacheStrategy(diskCacheStrategy);
	}

	@Override
	public AppRequestBuilder<TranscodeType> optionalTransform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
		return (AppRequestBuilder)super.optionalTransform(transformation);
	}

	@Override
	public AppRequestBuilder<TranscodeType> lock() {
		// Once locked, changing this builder throws unless autoClone was set, so lock only after
		// the last option call.
		return (AppRequestBuilder)super.lock();
	}

	@Override
	public AppRequestBuilder<TranscodeType> optionalCircleCrop() {
		return (AppRequestBuilder)super.optionalCircleCrop();
	}

	@Override
	public AppRequestBuilder<TranscodeType> fitCenter() {
		return (AppRequestBuilder)super.fitCenter();
	}

	@Override
	public AppRequestBuilder<TranscodeType> centerInside() {
		return (AppRequestBuilder)super.centerInside();
	}

	@Override
	public AppRequestBuilder<TranscodeType> override(int width, int height) {
		// width and height are the pixel size the request loads at, in place of the target view's
		// measured size.
		return (AppRequestBuilder)super.override(width, height);
	}

	@Override
	public AppRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
		return (AppRequestBuilder)super.priority(priority);
	}

	@Override
	public <Y> AppRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<Y> option, Y value) {
		// The type parameter Y ties the value to the option's declared type, so a mismatched value
		// fails at compile time.
		return (AppRequestBuilder)super.set(option, value);
	}

	@Override
	public AppRequestBuilder<TranscodeType> format(com.bumptech.glide.load.DecodeFormat decodeFormat) {
		return (AppRequestBuilder)super.format(decodeFormat);
	}
}
