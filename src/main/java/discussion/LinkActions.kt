package discussion

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ixrevio.doctorsapp.ui.article.ArticleAction

/** Opens the tapped link in the app that handles it; nothing happens when none does. */
fun ArticleAction.OpenLinkAction.open(context: Context) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
    }
}
