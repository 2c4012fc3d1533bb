/*
 * Exactly three nested subclasses exist, and the private constructor keeps other classes from
 * extending ArticleAction. OpenLinkAction and OpenDoctorDetail start an activity themselves.
 * TagAction only carries its tag.
 */
package com.ixrevio.doctorsapp.ui.article;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * A click inside article or comment text: a link, a tagged doctor or a hashtag.
 */
public abstract class ArticleAction {

    private ArticleAction() {
    }

    public static final class OpenLinkAction extends ArticleAction {
        public final String url;

        public OpenLinkAction(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return this.url;
        }

        public final void open(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK; without it, the start is rejected.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public static final class OpenDoctorDetail extends ArticleAction {
        public final int doctorId;

        public OpenDoctorDetail(int doctorId) {
            this.doctorId = doctorId;
        }

        public final int getDoctorId() {
            return this.doctorId;
        }

        public final void open(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, DoctorDetailActivity.class);
            // The doctor id is passed as an int under the key bundle_extra_params_id.
            intent.putExtra("bundle_extra_params_id", this.doctorId);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public static final class TagAction extends ArticleAction {
        public final String tag;

        public TagAction(String tag) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            this.tag = tag;
        }

        public final String getTag() {
            return this.tag;
        }
    }
}
