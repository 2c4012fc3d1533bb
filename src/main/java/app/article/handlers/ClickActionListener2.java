/*
 * Click listener shared by three screens, where actionType picks the behaviour and the three
 * untyped fields are read differently in each case. Types 0 and 1 flip a shared boolean box and
 * reload a checkbox image through the activity's image request manager: type 0 on the reply
 * screen, type 1 on the topic comment screen. Any other type opens a map app centred on a doctor's
 * coordinates and labelled with a prepared address. Each branch casts data, extra and view to the
 * types it expects, so the constructor arguments must match the actionType or the click throws
 * ClassCastException.
 */
package app.article.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.maps.model.LatLng;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetailData;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;

import app.logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ClickActionListener2 implements View.OnClickListener {
    public final int actionType;
    public final Object data;
    public final Object extra;
    public final KeyEvent.Callback view;

    public ClickActionListener2(Object data, Object extra, KeyEvent.Callback view, int actionType) {
        this.actionType = actionType;
        this.data = data;
        this.extra = extra;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        if (i == 0) {
            Ref.BooleanRef booleanRef = (Ref.BooleanRef) this.data;
            ArticleReplyActivity articleReplyActivity = (ArticleReplyActivity) this.extra;
            AppCompatImageView appCompatImageView = (AppCompatImageView) this.view;
            int i2 = ArticleReplyActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(booleanRef, "$block");
            Intrinsics.checkNotNullParameter(articleReplyActivity, "this$0");
            Intrinsics.checkNotNullParameter(appCompatImageView, "$blockImage");
            AppLogger.INSTANCE.log("Testing block: " + booleanRef.element);
            // XOR with true inverts the flag. Because the box is a shared mutable reference, any
            // other holder of the same box sees the new value when it reads it later.
            booleanRef.element = booleanRef.element ^ true;
            AppLogger.INSTANCE.log("Testing block: " + booleanRef.element);
            // The image follows the new state: true loads the blue tick and false loads the
            // unselected checkbox.
            articleReplyActivity.getRequestManager().load(booleanRef.element ? R.drawable.blue_tick : R.drawable.checkbox_unsel).into(appCompatImageView);
        } else if (i == 1) {
            Ref.BooleanRef booleanRef2 = (Ref.BooleanRef) this.data;
            TopicPostCommentActivity topicPostCommentActivity = (TopicPostCommentActivity) this.extra;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) this.view;
            int i3 = TopicPostCommentActivity.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(booleanRef2, "$block");
            Intrinsics.checkNotNullParameter(topicPostCommentActivity, "this$0");
            Intrinsics.checkNotNullParameter(appCompatImageView2, "$blockImage");
            AppLogger.INSTANCE.log("Testing block: " + booleanRef2.element);
            booleanRef2.element = booleanRef2.element ^ true;
            AppLogger.INSTANCE.log("Testing block: " + booleanRef2.element);
            topicPostCommentActivity.getRequestManager().load(booleanRef2.element ? R.drawable.blue_tick : R.drawable.checkbox_unsel).into(appCompatImageView2);
        } else {
            DoctorDetailData doctorDetailData = (DoctorDetailData) this.data;
            String str = (String) this.extra;
            DoctorDetailActivity doctorDetailActivity = (DoctorDetailActivity) this.view;
            int i4 = DoctorDetailActivity.DEFAULT_INT;
            Intrinsics.checkNotNullParameter(doctorDetailData, "$doctor");
            Intrinsics.checkNotNullParameter(str, "$finalAddress");
            Intrinsics.checkNotNullParameter(doctorDetailActivity, "this$0");
            String lat = doctorDetailData.getLat();
            double d = 0.0d;
            Double parsedLat;
            double parseDoubleNullSafe;
            // A missing or non-numeric coordinate becomes 0.0 instead of failing. For example, lat
            // '12.5' gives 12.5, while null or 'abc' gives 0.0; longitude follows the same rule
            // below.
            if (lat != null && (parsedLat = StringsKt.toDoubleOrNull(lat)) != null) {
                parseDoubleNullSafe = parsedLat;
            } else {
                parseDoubleNullSafe = 0.0d;
            }
            String lng = doctorDetailData.getLng();
            if (lng != null) {
                Double parseDouble = StringsKt.toDoubleOrNull(lng);
                if (parseDouble != null) {
                    d = parseDouble;
                }
            }
            LatLng latLng = new LatLng(parseDoubleNullSafe, d);
            // Builds a geo URI whose query repeats the coordinates with the address in
            // parentheses. For example, lat 12.5, lng 77.6 and address 'Main St' give
            // geo:12.5,77.6?q= followed by the encoded text '12.5,77.6(Main St)'.
            Uri parse = Uri.parse("geo:" + latLng.latitude + ',' + latLng.longitude + "?q=" + Uri.encode(latLng.latitude + "," + latLng.longitude + "(" + str + ")"));
            if (parse == null) {
                return;
            }
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            // Pinning the Google Maps package skips the app chooser. If that app is not installed,
            // resolveActivity returns null below and the click does nothing.
            intent.setPackage("com.google.android.apps.maps");
            if (intent.resolveActivity(doctorDetailActivity.getPackageManager()) != null) {
                doctorDetailActivity.startActivity(intent);
            }
        }
    }
}
