package app.discussion.reply;

import com.ixrevio.doctorsapp.ui.article.ArticleAction;

/**
 * Shared action handler that accepts any ArticleAction and ignores it. The argument must be
 * non-null.
 */
public final class ArticleNoOpLambda extends qk.l_2 implements pk.l_2 {
    public static final ArticleNoOpLambda INSTANCE = new ArticleNoOpLambda();

    public ArticleNoOpLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        qk.k_2.e((ArticleAction) obj, "it");
        return ck.z_2.a;
    }
}
