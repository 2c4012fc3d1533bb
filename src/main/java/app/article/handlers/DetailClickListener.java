/*
 * Handles clicks on DetailScreenActivity's views, using the action code fixed at construction so
 * one listener class serves several buttons. The longest path is sending a comment. It trims and
 * checks the input text, then hands off to an open mention input session if one exists. Otherwise
 * it copies the input's doctor mentions into the activity, starts a CommentArticleJob through
 * launchLiveData, and observes the resulting LiveData with a CommentSubmitHandler. Each branch
 * reads activity fields such as item and binding, which must be set before a click reaches them or
 * an UninitializedPropertyAccessException is thrown.
 */
package app.article.handlers;

import com.ixrevio.doctorsapp.ui.article.CallbackObserver;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.binding.PostDetailBinding;
import app.common.UtilsKt;
import mentiontag.MentionInputController;
import app.timeline.CommentArticleJob;
import app.bramedor.BrameDorBottomSheet;
import app.bramedor.BrameDorInfo;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.ArticleModel;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One instance is made per button, and $action picks the branch that onClick runs.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final int $action;
    public final DetailScreenActivity this$0;

    public DetailClickListener(DetailScreenActivity detailScreenActivity, int i) {
        this.$action = i;
        this.this$0 = detailScreenActivity;
    }

    // 0: back, 1: verified badge, 2: send comment, otherwise: cancel the edit in progress
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DetailScreenActivity this_ = this.this$0;
        switch (this.$action) {
            case 0:
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // Back goes through the OnBackPressedDispatcher, so any registered back callbacks
                // run before the default handling.
                this_.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1: {
                Intrinsics.checkNotNullParameter(this_, "this$0");
                ArticleModel item = this_.item;
                if (item == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                // The sheet opens only when isIxrevioVerified returns exactly 1; any other value
                // makes the click do nothing.
                if (item.getAuthor().isIxrevioVerified() == 1) {
                    FragmentManager supportFragmentManager = this_.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    ArticleModel item2 = this_.item;
                    if (item2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("item");
                        throw null;
                    }
                    String name = item2.getAuthor().getName();
                    ArticleModel item3 = this_.item;
                    if (item3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("item");
                        throw null;
                    }
                    String verifiedDate = item3.getAuthor().getVerifiedDate();
                    // The author's name and verified date travel together to the bottom sheet in
                    // one BrameDorInfo.
                    BrameDorBottomSheet.Launcher.show(supportFragmentManager, new BrameDorInfo(name, verifiedDate));
                    break;
                }
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this_, "this$0");
                PostDetailBinding binding = this_.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Trimming first means input of only spaces or newlines counts as empty; e.g. "  "
                // trims to "" of length 0, so the validation toast shows and no request is made.
                String obj = StringsKt.trim(String.valueOf(binding.etComment.getText())).toString();
                if (!(obj.length() > 0)) {
                    String string = this_.getString(R.string.comment_validation);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    UtilsKt.showActivityToast(this_, string);
                    break;
                }
                // While a mention input controller is set, a send click only dismisses it; no
                // progress is shown and no job starts on this path.
                MentionInputController mentionInputController = this_.mentionInputController;
                if (mentionInputController != null) {
                    mentionInputController.dismiss();
                    break;
                }
                // Progress is shown only after the text passes the check and no controller is
                // open.
                UtilsKt.showActivityProgress(this_);
                ArrayList<MentionTagEditText.DoctorMention> mentions = this_.mentions;
                // The activity's mentions list is cleared and then refilled, so it holds only the
                // current input's mentions instead of piling up across sends.
                mentions.clear();
                PostDetailBinding binding2 = this_.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mentions.addAll(binding2.etComment.getDoctorMentions());
                // Only the initialisation of feedViewModel is checked here; the job is built
                // directly below.
                if (this_.feedViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feedViewModel");
                    throw null;
                }
                ArticleModel item = this_.item;
                if (item == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                String valueOf = String.valueOf(item.getId());
                String doctorId = this_.getSessionManager().getDoctorId();
                PostDetailBinding binding3 = this_.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The job gets the mention list read again from the input, not the activity's
                // mentions copy.
                ArrayList<MentionTagEditText.DoctorMention> doctorMentions = binding3.etComment.getDoctorMentions();
                Intrinsics.checkNotNullParameter(valueOf, "articleId");
                Intrinsics.checkNotNullParameter(doctorMentions, "mentions");
                // Observing with the activity as LifecycleOwner delivers the job's result to
                // CommentSubmitHandler, together with the sent text, only while the activity is
                // active, and removes the observer when the activity is destroyed.
                LiveData doWork = UtilsKt.launchLiveData(new CommentArticleJob(valueOf, obj, doctorId, doctorMentions, null));
                CommentSubmitHandler commentSubmitHandler = new CommentSubmitHandler(this_, obj);
                doWork.observe(this_, new CallbackObserver(commentSubmitHandler));
                break;
            }
            default:
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // clearText runs only when an input session exists; with none, the click is
                // ignored.
                MentionInputController mentionInputController2 = this_.mentionInputController;
                if (mentionInputController2 != null) {
                    mentionInputController2.clearText();
                    break;
                }
                break;
        }
    }
}
