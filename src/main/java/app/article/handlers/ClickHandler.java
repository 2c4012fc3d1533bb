/*
 * Click listener whose action is chosen by the integer given to its constructor; onClick reads a
 * static index from one of two activity classes into a local and then returns.
 */
package app.article.handlers;

import android.view.View;

import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.auth.SignInActivity;

public final class ClickHandler implements View.OnClickListener {
    public final   int type;

    public ClickHandler(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        // Type 0 selects ArticleReplyActivity; every other value, negatives included, takes the
        // default branch and reads from SignInActivity.
        switch (i) {
            case 0: {
                 int index = ArticleReplyActivity.DEFAULT_INDEX;
                return;
            }
            default: {
                 int index = SignInActivity.DEFAULT_INDEX;
                return;
            }
        }
    }
}
