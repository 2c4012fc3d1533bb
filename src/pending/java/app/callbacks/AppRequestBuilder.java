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
public final class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.n_2<TranscodeType> {

	public AppRequestBuilder(
			com.bumptech.glide.c_2 glide,
			com.bumptech.glide.o_2 requestManager,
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
	public com.bumptech.glide.n_2<TranscodeType> H(a4.f_2 requestListener) {
		return (AppRequestBuilder)super.H(requestListener);
	}

	public AppRequestBuilder<TranscodeType> P(a4.f_2<TranscodeType> requestListener) {
		return (AppRequestBuilder)super.P(requestListener);
	}

	@Override
	public com.bumptech.glide.n_2<TranscodeType> Q(Drawable drawable) {
		return (AppRequestBuilder)super.Q(drawable);
	}

	@Override
	public com.bumptech.glide.n_2<TranscodeType> R(Uri uri) {
		return (AppRequestBuilder)super.R(uri);
	}

	@Override
	public com.bumptech.glide.n_2<TranscodeType> S(h3.a_2 model) {
		// S, T and V all load their model through W, while R and U go through super.
		return (AppRequestBuilder)W(model);
	}

	@Override
	public com.bumptech.glide.n_2<TranscodeType> T(File model) {
		return (AppRequestBuilder)W(model);
	}

	@Override
	public com.bumptech.glide.n_2<TranscodeType> U(Integer resourceId) {
		return (AppRequestBuilder)super.U(resourceId);
	}

	@Override
	public com.bumptech.glide.n_2<TranscodeType> V(String string) {
		return (AppRequestBuilder)W(string);
	}

	@Override
	public com.bumptech.glide.n_2<TranscodeType> t(int quality) {
		return (AppRequestBuilder)super.t(quality);
	}

	@Override
	public com.bumptech.glide.n_2<TranscodeType> I_2(a4.a_2 requestOptions) {
		return (AppRequestBuilder)super.I_2(requestOptions);
	}

	@Override
	public com.bumptech.glide.n_2<TranscodeType> M_2() {
		return (AppRequestBuilder)super.M_2();
	}

	/**
	 * Passes true as the second argument of C, as AppRequestOptions.E does.
	 */
	public AppRequestBuilder<TranscodeType> applyBitmapOptions(j3.m_2<Bitmap> transformation) {
		return (AppRequestBuilder)super.C(transformation, true);
	}

	@Override
	public a4.a_2 A() {
		return (AppRequestBuilder)super.A();
	}

	@Override
	public a4.a_2 B(Resources.Theme arg1) {
		return (AppRequestBuilder)super.B(arg1);
	}

	@Override
	public a4.a_2 E(s3.e_2 strategy) {
		// The argument must be a j3.m_2, or this cast throws ClassCastException before any option
		// is applied.
		return this.applyBitmapOptions((j3.m_2<Bitmap>)strategy);
	}

	@Override
	public a4.a_2 G() {
		return (AppRequestBuilder)super.G();
	}

	@Override
	public final a4.a_2 b(a4.a_2 other) {
		// b routes to I_2, so merging another option set and applying it are one call here.
		return (AppRequestBuilder)super.I_2(other);
	}

	@Override
	public final Object clone() {
		// clone and f_5 both return M_2's result.
		return (AppRequestBuilder)super.M_2();
	}

	@Override
	public final a4.a_2 f_5() {
		return (AppRequestBuilder)super.M_2();
	}

	@Override
	public a4.a_2 g(Class transcodeClass) {
		return (AppRequestBuilder)super.g(transcodeClass);
	}

	@Override
	public a4.a_2 j(l3.l_2 diskCacheStrategy) {
		return (AppRequestBuilder)super.j(diskCacheStrategy);
	}

	@Override
	public a4.a_2 k(s3.l_2 transformation) {
		return (AppRequestBuilder)super.k(transformation);
	}

	@Override
	public a4.a_2 n() {
		// n does not call super. It only sets field C to true and returns this builder.
		this.C = true;
		return this;
	}

	@Override
	public a4.a_2 o() {
		return (AppRequestBuilder)super.o();
	}

	@Override
	public a4.a_2 p() {
		return (AppRequestBuilder)super.p();
	}

	@Override
	public a4.a_2 q() {
		return (AppRequestBuilder)super.q();
	}

	@Override
	public a4.a_2 s(int width, int height) {
		return (AppRequestBuilder)super.s(width, height);
	}

	@Override
	public a4.a_2 u(com.bumptech.glide.j_2 priority) {
		return (AppRequestBuilder)super.u(priority);
	}

	@Override
	public a4.a_2 y(j3.h_2 option, Object value) {
		return (AppRequestBuilder)super.y(option, value);
	}

	@Override
	public a4.a_2 z(j3.f_2 decodeFormat) {
		return (AppRequestBuilder)super.z(decodeFormat);
	}
}
