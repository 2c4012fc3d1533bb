package app.callbacks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Request manager that creates {@link AppRequestBuilder} instances and stores
 * its options as {@link AppRequestOptions}.
 */
public final class AppRequestManager extends com.bumptech.glide.RequestManager {
	public AppRequestManager(
			com.bumptech.glide.Glide glide,
			com.bumptech.glide.manager.Lifecycle lifecycle,
			com.bumptech.glide.manager.RequestManagerTreeNode treeNode,
			Context context) {
		super(glide, lifecycle, treeNode, context);
	}

	@Override
	public AppRequestBuilder<Drawable> t(String userId) {
		return (AppRequestBuilder)super.t(userId);
	}

	@Override
	public com.bumptech.glide.RequestBuilder l(Class resourceClass) {
		// Every builder created here is an AppRequestBuilder. The casts in t, m, n, q, r and s
		// hold only while those super methods build through l.
		return new AppRequestBuilder(this.a, this, resourceClass, this.b);
	}

	@Override
	public com.bumptech.glide.RequestBuilder m() {
		return (AppRequestBuilder)super.m();
	}

	@Override
	public com.bumptech.glide.RequestBuilder n() {
		return (AppRequestBuilder)super.n();
	}

	@Override
	public com.bumptech.glide.RequestBuilder q(Drawable drawable) {
		return (AppRequestBuilder)super.q(drawable);
	}

	@Override
	public AppRequestBuilder<Drawable> r(Uri uri) {
		return (AppRequestBuilder)super.r(uri);
	}

	@Override
	public AppRequestBuilder<Drawable> s(Integer userId) {
		return (AppRequestBuilder)super.s(userId);
	}

	@Override
	public void w(com.bumptech.glide.request.RequestOptions options) {
		// Options of any other type are merged into a fresh AppRequestOptions, so s always holds
		// this type.
		if (!(options instanceof AppRequestOptions)) {
			options = new AppRequestOptions().b(options);
		}
		// s is written while holding this manager's lock, so reads of s should take the same lock.
		synchronized (this) {
			s = options.f_5().c();
		}
	}
}
