/*
 * Narrows Glide's RequestOptions so that chained option calls return AppRequestOptions, which lets
 * AppRequestManager store and hand back the subclass. Each method forwards to the superclass and
 * casts its result without adding behaviour. The casts therefore depend on the superclass
 * returning this object or a copy of the same class.
 */
package app.callbacks;

import android.content.res.Resources;

/**
 * Request options subclass whose overridden mutators return this type.
 */
public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions {
	/**
	 * Starts from Glide's default options; AppRequestManager creates one this way and then applies
	 * the options it was given onto it.
	 */
	public AppRequestOptions() {
	}

	/**
	 * The cast requires downsample to return an AppRequestOptions, or ClassCastException is thrown.
	 */
	@Override
	public AppRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy arg1) {
		return (AppRequestOptions) super.downsample(arg1);
	}

	@Override
	public AppRequestOptions autoClone() {
		// Once set, option changes made after lock work on a copy instead of throwing.
		return (AppRequestOptions) super.autoClone();
	}

	@Override
	public AppRequestOptions theme(Resources.Theme arg1) {
		return (AppRequestOptions) super.theme(arg1);
	}

	@Override
	public AppRequestOptions dontAnimate() {
		return (AppRequestOptions) super.dontAnimate();
	}

	@Override
	public final AppRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
		// Merges other's settings into these options; values set in other take precedence over the
		// current ones.
		return (AppRequestOptions) super.apply(other);
	}

	@Override
	public final AppRequestOptions centerCrop() {
		return (AppRequestOptions)super.centerCrop();
	}

	@Override
	public final AppRequestOptions clone() {
		// Returns a separate copy, so option calls on the copy do not change this object.
		return (AppRequestOptions)super.clone();
	}

	@Override
	public AppRequestOptions decode(Class<?> transcodeClass) {
		return (AppRequestOptions) super.decode(transcodeClass);
	}

	@Override
	public AppRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
		return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
	}

	@Override
	public AppRequestOptions optionalTransform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
		return (AppRequestOptions) super.optionalTransform(transformation);
	}

	@Override
	public AppRequestOptions lock() {
		// lock only marks these options locked and returns this instance.
		return (AppRequestOptions) super.lock();
	}

	@Override
	public AppRequestOptions circleCrop() {
		return (AppRequestOptions) super.circleCrop();
	}

	@Override
	public AppRequestOptions fitCenter() {
		return (AppRequestOptions) super.fitCenter();
	}

	@Override
	public AppRequestOptions centerInside() {
		return (AppRequestOptions) super.centerInside();
	}

	@Override
	public AppRequestOptions override(int width, int height) {
		// width and height are the pixel size the load targets, instead of the view's measured
		// size.
		return (AppRequestOptions) super.override(width, height);
	}

	@Override
	public AppRequestOptions placeholder(int resourceId) {
		return (AppRequestOptions) super.placeholder(resourceId);
	}

	@Override
	public AppRequestOptions priority(com.bumptech.glide.Priority priority) {
		return (AppRequestOptions) super.priority(priority);
	}

	@Override
	public <Y> AppRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
		// Y binds the value type to the option, so a mismatched value does not compile.
		return (AppRequestOptions) super.set(option, value);
	}

	@Override
	public AppRequestOptions format(com.bumptech.glide.load.DecodeFormat decodeFormat) {
		return (AppRequestOptions) super.format(decodeFormat);
	}
}
