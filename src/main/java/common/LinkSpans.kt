package common

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Patterns
import app.common.ArticleLinkSpan
import com.ixrevio.doctorsapp.ui.article.ArticleAction

/** Puts a link span over every web address in [builder]; a tap hands the address to [onLinkClick]. */
fun applyLinkSpans(builder: SpannableStringBuilder, text: String, onLinkClick: (ArticleAction.OpenLinkAction) -> Unit) {
    val matcher = Patterns.WEB_URL.matcher(builder)
    while (matcher.find()) {
        val url = builder.toString().substring(matcher.start(), matcher.end())
        builder.setSpan(ArticleLinkSpan(text, url, onLinkClick), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
