/*
 * Abstract binding for the timeline group item. It keeps the group image, banner, header layout,
 * members and title views handed over by a subclass, and the TopicAdapter in mAdapter. inflate
 * creates the item_view_timeline_group layout through ViewDataBinding.inflateInternal, which
 * returns the binding registered for that layout; the result is cast here to this type.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.timeline.TopicAdapter;

public abstract class GroupHeaderBinding extends ViewDataBinding {

    public static final int NONE;
    public TopicAdapter mAdapter;
    @NonNull
    public final AppCompatImageView groupImage;
    @NonNull
    public final AppCompatImageView bannerImage;
    @NonNull
    public final LinearLayoutCompat headerLayout;
    @NonNull
    public final MaterialTextView membersView;
    @NonNull
    public final MaterialTextView titleView;

    static {
        NONE = 0;
    }

    public GroupHeaderBinding(Object iBindingComponent,
            View iRoot,
            AppCompatImageView iFieldGroupImage,
            AppCompatImageView iFieldBannerImage,
            LinearLayoutCompat iFieldHeaderLayout,
            MaterialTextView iFieldMembersView,
            MaterialTextView iFieldTitleView) {
        // Zero observed local fields: changes inside the adapter never trigger a rebind of this
        // binding.
        super(iBindingComponent, iRoot, 0);
        this.groupImage = iFieldGroupImage;
        this.bannerImage = iFieldBannerImage;
        this.headerLayout = iFieldHeaderLayout;
        this.membersView = iFieldMembersView;
        this.titleView = iFieldTitleView;
    }

    public abstract void setAdapter(@Nullable TopicAdapter adapter);

    public static GroupHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The cast requires the layout's binding class to extend GroupHeaderBinding. With
        // attachToRoot false, root is used only for layout parameters, and the caller adds the
        // view itself.
        return (GroupHeaderBinding) ViewDataBinding.inflateInternal(inflater, com.ixrevio.doctorsapp.R.layout.item_view_timeline_group, root, attachToRoot, null);
    }
}
