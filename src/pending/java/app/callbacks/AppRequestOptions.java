package app.callbacks;

import android.content.res.Resources;

/**
 * Request options subclass whose overridden mutators return this type.
 */
public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions {
	public AppRequestOptions() {
	}

	/**
	 * E goes through C(arg1, true) rather than super.E. The cast requires C to return an
	 * AppRequestOptions, or ClassCastException is thrown.
	 */
	@Override
	public com.bumptech.glide.request.BaseRequestOptions E(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy arg1) {
		return (AppRequestOptions) this.C(arg1, true);
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions A() {
		// Each override below casts the super result back to this type; the cast throws if super
		// returns any other type.
		return (AppRequestOptions) super.A();
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions B(Resources.Theme arg1) {
		return (AppRequestOptions) super.B(arg1);
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions G() {
		return (AppRequestOptions) super.G();
	}

	@Override
	public final AppRequestOptions b(com.bumptech.glide.request.BaseRequestOptions other) {
		return (AppRequestOptions) super.b(other);
	}

	@Override
	public final com.bumptech.glide.request.BaseRequestOptions c() {
		return (AppRequestOptions)super.c();
	}

	/**
	 * clone and f_5 share one path, so both give the same result.
	 */
	@Override
	public final Object clone() {
		return (AppRequestOptions) super.f_5();
	}

	@Override
	public final AppRequestOptions f_5() {
		return (AppRequestOptions)super.f_5();
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions g(Class transcodeClass) {
		return (AppRequestOptions) super.g(transcodeClass);
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions j(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
		return (AppRequestOptions) super.j(diskCacheStrategy);
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions k(s3.l_2 transformation) {
		return (AppRequestOptions) super.k(transformation);
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions n() {
		// Unlike the other mutators, n does not call super. It only sets field C to true and
		// returns this instance.
		this.C = true;
		return this;
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions o() {
		return (AppRequestOptions) super.o();
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions p() {
		return (AppRequestOptions) super.p();
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions q() {
		return (AppRequestOptions) super.q();
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions s(int width, int height) {
		return (AppRequestOptions) super.s(width, height);
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions t(int resourceId) {
		return (AppRequestOptions) super.t(resourceId);
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions u(com.bumptech.glide.Priority priority) {
		return (AppRequestOptions) super.u(priority);
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions y(com.bumptech.glide.load.Option option, Object value) {
		return (AppRequestOptions) super.y(option, value);
	}

	@Override
	public com.bumptech.glide.request.BaseRequestOptions z(com.bumptech.glide.load.DecodeFormat decodeFormat) {
		return (AppRequestOptions) super.z(decodeFormat);
	}
}
