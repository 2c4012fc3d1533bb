package app.callbacks;

import android.content.res.Resources;

/**
 * Request options subclass whose overridden mutators return this type.
 */
public final class AppRequestOptions extends a4.g {
	public AppRequestOptions() {
	}

	/**
	 * E goes through C(arg1, true) rather than super.E. The cast requires C to return an
	 * AppRequestOptions, or ClassCastException is thrown.
	 */
	@Override
	public a4.a_2 E(s3.e_2 arg1) {
		return (AppRequestOptions) this.C(arg1, true);
	}

	@Override
	public a4.a_2 A() {
		// Each override below casts the super result back to this type; the cast throws if super
		// returns any other type.
		return (AppRequestOptions) super.A();
	}

	@Override
	public a4.a_2 B(Resources.Theme arg1) {
		return (AppRequestOptions) super.B(arg1);
	}

	@Override
	public a4.a_2 G() {
		return (AppRequestOptions) super.G();
	}

	@Override
	public final AppRequestOptions b(a4.a_2 other) {
		return (AppRequestOptions) super.b(other);
	}

	@Override
	public final a4.a_2 c() {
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
	public a4.a_2 g(Class transcodeClass) {
		return (AppRequestOptions) super.g(transcodeClass);
	}

	@Override
	public a4.a_2 j(l3.l_2 diskCacheStrategy) {
		return (AppRequestOptions) super.j(diskCacheStrategy);
	}

	@Override
	public a4.a_2 k(s3.l_2 transformation) {
		return (AppRequestOptions) super.k(transformation);
	}

	@Override
	public a4.a_2 n() {
		// Unlike the other mutators, n does not call super. It only sets field C to true and
		// returns this instance.
		this.C = true;
		return this;
	}

	@Override
	public a4.a_2 o() {
		return (AppRequestOptions) super.o();
	}

	@Override
	public a4.a_2 p() {
		return (AppRequestOptions) super.p();
	}

	@Override
	public a4.a_2 q() {
		return (AppRequestOptions) super.q();
	}

	@Override
	public a4.a_2 s(int width, int height) {
		return (AppRequestOptions) super.s(width, height);
	}

	@Override
	public a4.a_2 t(int resourceId) {
		return (AppRequestOptions) super.t(resourceId);
	}

	@Override
	public a4.a_2 u(com.bumptech.glide.j_2 priority) {
		return (AppRequestOptions) super.u(priority);
	}

	@Override
	public a4.a_2 y(j3.h_2 option, Object value) {
		return (AppRequestOptions) super.y(option, value);
	}

	@Override
	public a4.a_2 z(j3.f_2 decodeFormat) {
		return (AppRequestOptions) super.z(decodeFormat);
	}
}
