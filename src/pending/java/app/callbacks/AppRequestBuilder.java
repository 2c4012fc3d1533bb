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

	public AppRequestBuilder(
			com.bumptech.glide.Glide glide,
			com.bumptech.glide.RequestManager requestManager,
			Class transcodeClass,
			Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	/**
	 * Each override casts the super result to AppRequestBuilder; the cast throws if super returns
	 * any other type.
	 */
	@Override
	public AppRequestBuilder<TranscodeType> d() {
		return (AppRequestBuilder)super.d();
	}

	@Override
	public AppRequestBuilder<TranscodeType> e() {
		return (AppRequestBuilder)super.e();
	}

	@Override
	public com.bumptech.glide.RequestBuilder<TranscodeType> H(com.bumptech.glide.request.RequestListener requestListener) {
		return (AppRequestBuilder)super.H(requestListener);
	}

	public AppRequestBuilder<TranscodeType> P(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
		return (AppRequestBuilder)super.P(requestListener);
	}

	@Override
	public com.bumptech.glide.RequestBuilder<TranscodeType> Q(Drawable drawable) {
		return (AppRequestBuilder)super.Q(drawable);
	}

	@Override
	public com.bumptech.glide.RequestBuilder<TranscodeType> R(Uri uri) {
		return (AppRequestBuilder)super.R(uri);
	}

	@Override
	public com.bumptech.glide.RequestBuilder<TranscodeType> S(h3.a_2 model) {
		// S, T and V all load their model through W, while R and U go through super.
		return (AppRequestBuilder)W(model);
	}

	@Override
	public com.bumptech.glide.RequestBuilder<TranscodeType> T(File model) {
		return (AppRequestBuilder)W(model);
	}

	@Override
	public com.bumptech.glide.RequestBuilder<TranscodeType> U(Integer resourceId) {
		return (AppRequestBuilder)super.U(resourceId);
	}

	@Override
	public com.bumptech.glide.RequestBuilder<TranscodeType> V(String string) {
		return (AppRequestBuilder)W(string);
	}

	@Override
	public com.bumptech.glide.RequestBuilder<TranscodeType> t(int quality) {
		return (AppRequestBuilder)super.t(quality);
	}

	@Override
	public com.bumptech.glide.RequestBuilder<TranscodeType> I_2(com.bumptech.glide.request.BaseRequestOptions requestOptions) {
		return (AppRequestBuilder)super.I_2(requestOptions);
	}

	@Override
	public com.bumptech.glide.RequestBuilder<TranscodeType> M_2() {
		return (AppRequestBuilder)super.M_2();
	}

	/**
	 * Passes true as the second argument of C, as AppRequestOptions.E does.
	 */
	public AppRequestBuilder<TranscodeType> applyBitmapOptions(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
		return (AppRequestBuilder)super.C(transformation, true);
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions A() {
		return (AppRequestBuilder)super.A();
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions B(Resources.Theme arg1) {
		return (AppRequestBuilder)super.B(arg1);
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions E(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
		// The argument must be a com.bumptech.glide.load.Transformation, or this cast throws ClassCastException before any option
		// is applied.
		return this.applyBitmapOptions((com.bumptech.glide.load.Transformation<Bitmap>)strategy);
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions G() {
		return (AppRequestBuilder)super.G();
	}

	@Override
	public final com.bumptech.glide.request.BaseRequestOptions b(com.bumptech.glide.request.BaseRequestOptions other) {
		// b routes to I_2, so merging another option set and applying it are one call here.
		return (AppRequestBuilder)super.I_2(other);
	}

	@Override
	public final Object clone() {
		// clone and f_5 both return M_2's result.
		return (AppRequestBuilder)super.M_2();
	}

	@Override
	public final com.bumptech.glide.request.BaseRequestOptions f_5() {
		return (AppRequestBuilder)super.M_2();
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions g(Class transcodeClass) {
		return (AppRequestBuilder)super.g(transcodeClass);
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions j(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
		return (AppRequestBuilder)super.j(diskCacheStrategy);
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions k(s3.l_2 transformation) {
		return (AppRequestBuilder)super.k(transformation);
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions n() {
		// n does not call super. It only sets field C to true and returns this builder.
		this.C = true;
		return this;
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions o() {
		return (AppRequestBuilder)super.o();
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions p() {
		return (AppRequestBuilder)super.p();
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions q() {
		return (AppRequestBuilder)super.q();
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions s(int width, int height) {
		return (AppRequestBuilder)super.s(width, height);
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions u(com.bumptech.glide.Priority priority) {
		return (AppRequestBuilder)super.u(priority);
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions y(com.bumptech.glide.load.Option option, Object value) {
		return (AppRequestBuilder)super.y(option, value);
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions z(com.bumptech.glide.load.DecodeFormat decodeFormat) {
		return (AppRequestBuilder)super.z(decodeFormat);
	}
}
