/*
 * Bound method reference that the reply list calls with a row position and its comment. It logs
 * both and then routes to the author's profile. Authors whose isDoctor() equals 1 open
 * DoctorDetailActivity with id and name extras. Every other value shows the patient mini profile,
 * keyed by the author id as a string.
 */
package com.ixrevio.doctorsapp.ui.article;

import android.content.Intent;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.logging.AppLogger;
import app.common.UtilsKt;

/**
 * Opens the profile of a reply author: the doctor detail screen for doctors, the user profile otherwise.
 */
public final class ArticleReplyActivity$c extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object position, Object item) {
        // The position is used only in the log line; where the user is sent depends on the comment
        // alone.
        int intValue = ((Number) position).intValue();
        ArticleComments comments = (ArticleComments) item;
        // receiver is the activity passed to the constructor, so the new screen is started from
        // it.
        ArticleReplyActivity activity = (ArticleReplyActivity) this.receiver;
        AppLogger.TREE.i("onDoctor: position is " + intValue + ", item is " + comments);
        if (comments.getAuthor().isDoctor() == 1) {
            Intent intent = new Intent(activity, DoctorDetailActivity.class);
            // An author with id 42 is sent as bundle_extra_params_id = 42; the name goes through
            // stringOrEmpty before it is put in the extras.
            intent.putExtra("bundle_extra_params_id", UtilsKt.orZero(Integer.valueOf(comments.getAuthor().getId())));
            intent.putExtra("bundle_extra_params_name", UtilsKt.stringOrEmpty(comments.getAuthor().getName()));
            activity.startActivity(intent);
        } else {
            UtilsKt.showPatientMiniProfile(activity, String.valueOf(comments.getAuthor().getId()));
        }
        return Unit.INSTANCE;
    }

    public ArticleReplyActivity$c(Object receiver) {
        // Arity 2 matches invoke; the owner class, name and JVM signature describe the referenced
        // onDoctor method for Kotlin reflection and reference equality.
        super(2, receiver, ArticleReplyActivity.class, "onDoctor",
                "onDoctor(ILcom/ixrevio/doctorsapp/entities/articlecomments/ArticleComments;)V", 0);
    }
}
