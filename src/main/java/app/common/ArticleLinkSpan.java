/*
 * A clickable text span that, when tapped, makes its stored url absolute and hands it to the
 * onClick callback as an open-link action instead of opening it itself.
 */
package app.common;

import android.text.style.URLSpan;
import android.view.View;

import com.ixrevio.doctorsapp.ui.article.ArticleAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ArticleLinkSpan extends URLSpan {
    public final Function1<ArticleAction.OpenLinkAction, Unit> onClick;
    public final String url;

    public ArticleLinkSpan(String spanUrl, String url, Function1 onClick) {
        super(spanUrl);
        this.onClick = onClick;
        this.url = url;
    }

    @Override
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        String link = url;
        
        String str = "https://";
        if (!StringsKt.startsWith(link, "http", false)) {
            link = str + link;
        }
        onClick.invoke(new ArticleAction.OpenLinkAction(link));
    }
}
