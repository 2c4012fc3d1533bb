/*
 * Handles the send, cancel and translate controls of the topic post comment screen, picked by the
 * type given at construction. Sending checks the input first. It then either dismisses an active
 * edit session or posts a new comment with its doctor mentions and observes the result with
 * CommentPostResultHandler. The translate control switches the post description between original
 * and translated text. When no translation exists yet, it requests one and returns without
 * rebinding. The binding, edit session and post are all read from the activity at click time.
 */
package app.discussion;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.binding.ArticleDetailViews;
import app.common.UtilsKt;
import app.contenttranslation.ContentTranslation;
import mentiontag.MentionInputController;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import discussion.AddCommentCoroutine;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class TopicPostCommentClickListener implements View.OnClickListener {
    public final int type;
    public final TopicPostCommentActivity activity;

    // 0: send the comment (or save the edit), 1: cancel editing, otherwise toggle the description translation
    @Override
    public final void onClick(View view) {
        TopicPostCommentActivity activity = this.activity;
        ContentTranslation translation = null;
        switch (type) {
            case 0:
                {
                    ArticleDetailViews binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Only a fully empty input is refused; text made only of spaces passes this
                    // check and is sent as it is.
                    if (String.valueOf(binding.edText.getText()).length() == 0) {
                        String string = activity.getString(R.string.please_enter_text);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        UtilsKt.showActivityToast(activity, string);
                    } else {
                        // An active edit session takes over the send: it is dismissed, and no new
                        // comment is posted here.
                        MentionInputController editSession = activity.shareHelper;
                        if (editSession != null) {
                            editSession.dismiss();
                        } else {
                            DiscussionPostItem item = activity.post;
                            // Without a post, the null id goes through intOrZero before it becomes
                            // the post id string.
                            String postId = String.valueOf(UtilsKt.intOrZero(item != null ? Integer.valueOf(item.getId()) : null));
                            ArticleDetailViews binding1 = activity.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String comment = String.valueOf(binding1.edText.getText()).toString();
                            // Progress shows and the keyboard hides before the request starts, and
                            // CommentPostResultHandler is given the activity to handle the
                            // outcome.
                            UtilsKt.showActivityProgress(activity);
                            UtilsKt.hideKeyboard(activity);
                            String userId = activity.getApp().getUserId();
                            ArticleDetailViews binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The mentions come from the input field, so the tagged doctors are
                            // sent along with the text.
                            ArrayList<MentionTagEditText.DoctorMention> doctorMentions = binding2.edText.getDoctorMentions();
                            LiveData data = discussion.DiscussionViewModelCallsKt.addCommentLiveData(postId, userId, comment, doctorMentions);
                            CommentPostResultHandler resultHandler = new CommentPostResultHandler(activity);
                            // Observing with the activity as owner ties delivery of the result to
                            // the activity's lifecycle.
                            data.observe(activity, new com.ixrevio.doctorsapp.ui.discussion.post.ObserverAdapter(resultHandler));
                        }
                    }
                    return;
                }
            case 1:
                {
                    MentionInputController editSession = activity.shareHelper;
                    // Same clearing as type 0 of TopicPostActionClickListener; with no session the
                    // tap is ignored.
                    if (editSession != null) {
                        editSession.clearText();
                    }
                    return;
                }
            default:
                {
                    DiscussionPostItem item = activity.post;
                    ContentTranslation descriptionTranslation;
                    // A missing post or a missing translation counts as not showing a translation.
                    boolean showingTranslation = item != null && (descriptionTranslation = item.getDescriptionTranslation()) != null
                            && descriptionTranslation.showingTranslatedContent;
                    if (showingTranslation) {
                        DiscussionPostItem item1 = activity.post;
                        if (item1 != null) {
                            translation = item1.getDescriptionTranslation();
                        }
                        if (translation != null) {
                            // Switching back to the original needs no request, and the stored
                            // translation is kept for the next toggle.
                            translation.showingTranslatedContent = false;
                        }
                    } else {
                        boolean hasTranslation = false;
                        DiscussionPostItem item1 = activity.post;
                        if (item1 != null) {
                            ContentTranslation descriptionTranslation1 = item1.getDescriptionTranslation();
                            if (descriptionTranslation1 != null) {
                                String translatedContent = descriptionTranslation1.translatedContent;
                                // Blank translated text counts as no translation, so a value of "
                                // " leads to a new request instead of showing empty text.
                                if (translatedContent != null && !StringsKt.isBlank(translatedContent)) {
                                    hasTranslation = true;
                                }
                            }
                        }
                        // Nothing translated yet: fetch the translation first
                        if (!hasTranslation) {
                            ArticleDetailViews binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The label reads loading while the request runs, and the early return
                            // below skips bindDescription and updateTranslateLabel, so that label
                            // stays in place.
                            binding.translateTxt.setText(R.string.loading);
                            DiscussionPostItem item2 = activity.post;
                            String description;
                            // A missing post or description sends an empty string for translation.
                            if (item2 == null || (description = item2.getDescription()) == null) {
                                description = "";
                            }
                            activity.translateContent(description, new com.ixrevio.doctorsapp.ui.discussion.comment.TranslationResultHandler(activity));
                            return;
                        }
                        DiscussionPostItem item2 = activity.post;
                        if (item2 != null) {
                            translation = item2.getDescriptionTranslation();
                        }
                        if (translation != null) {
                            translation.showingTranslatedContent = true;
                        }
                    }
                    // Both toggle directions end here: the description is rebound first, then the
                    // label is updated to match the new flag.
                    activity.bindDescription();
                    activity.updateTranslateLabel();
                    return;
                }
        }
    }

    public TopicPostCommentClickListener(TopicPostCommentActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
