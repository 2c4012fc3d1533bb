/*
 * Handles a tap on a comment author as a function bound to DetailScreenActivity. A doctor author
 * opens DoctorDetailActivity, with the id (passed through intOrZero) and the name (passed through
 * stringOrEmpty) as extras. Any other author gets the patient mini profile for the id instead. The
 * row position is only logged.
 */
package com.ixrevio.doctorsapp.ui.article;

import android.content.Intent;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;

import app.common.UtilsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class DoctorClickHandler extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int position = ((Number) obj).intValue();
        ArticleComments p1 = (ArticleComments) obj2;
        Intrinsics.checkNotNullParameter(p1, "p1");
        DetailScreenActivity activity = (DetailScreenActivity) this.receiver;
        Timber.Forest.i("onDoctor: position is " + position + ", item is " + p1);
        // Only isDoctor == 1 counts as a doctor; every other value takes the patient branch.
        if (p1.getAuthor().isDoctor() == 1) {
            Intent intent = new Intent(activity, DoctorDetailActivity.class);
            intent.putExtra("bundle_extra_params_id", UtilsKt.intOrZero(Integer.valueOf(p1.getAuthor().getId())));
            intent.putExtra("bundle_extra_params_name", UtilsKt.stringOrEmpty(p1.getAuthor().getName()));
            activity.startActivity(intent);
        } else {
            UtilsKt.showPatientMiniProfile(activity, String.valueOf(p1.getAuthor().getId()));
        }
        return Unit.INSTANCE;
    }

    public DoctorClickHandler(Object obj) {
        // Arity 2, bound to the activity, naming onDoctor and its signature.
        super(2,
                obj, DetailScreenActivity.class,
                "onDoctor",
                "onDoctor(ILcom/ixrevio/doctorsapp/entities/articlecomments/ArticleComments;)V", 0);
    }
}
