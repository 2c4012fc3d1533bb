package app.util

import android.os.LocaleList
import java.util.Locale

/** The first locale of the list, the one the app is shown in. */
fun LocaleList.firstLocale(): Locale = this[0]
