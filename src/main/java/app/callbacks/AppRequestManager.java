/*
 * Glide request manager whose builders and stored default options are this package's subclasses.
 * Builders come from as, and options set on the manager are converted in setRequestOptions.
 */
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
	public AppRequestBuilder<Drawable> load(String userId) {
		return (AppRequestBuilder)super.load(userId);
	}

	@Override
	public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
		// Glide's asBitmap, asDrawable and load overloads go through as, so building the subclass
		// here is what lets their casts in this class succeed.
		return new AppRequestBuilder<>(this.glide, this, resourceClass, this.context);
	}

	@Override
	public AppRequestBuilder<android.graphics.Bitmap> asBitmap() {
		return (AppRequestBuilder)super.asBitmap();
	}

	@Override
	public AppRequestBuilder<Drawable> asDrawable() {
		return (AppRequestBuilder)super.asDrawable();
	}

	@Override
	public AppRequestBuilder<Drawable> load(Drawable drawable) {
		return (AppRequestBuilder)super.load(drawable);
	}

	@Override
	public AppRequestBuilder<Drawable> load(Uri uri) {
		return (AppRequestBuilder)super.load(uri);
	}

	@Override
	public AppRequestBuilder<Drawable> load(Integer userId) {
		return (AppRequestBuilder)super.load(userId);
	}

	@Override
	protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
		// Copies options of any other type onto a new AppRequestOptions, so the stored options
		// always have the subclass type; options already of that type are stored as given.
		if (!(options instanceof AppRequestOptions)) {
			options = new AppRequestOptions().apply(options);
		}
		// Holds this manager's monitor while storing, so the store does not overlap other
		// synchronized calls on the same manager.
		synchronized (this) {
			super.setRequestOptions(options);
		}
	}
}
