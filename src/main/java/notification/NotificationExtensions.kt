package notification

import androidx.core.app.NotificationCompat

/**
 * Sets the notification's text and shows the same or a longer text when it is expanded.
 */
fun NotificationCompat.Builder.addEntry(contentText: CharSequence?, bigText: CharSequence?): NotificationCompat.Builder {
    setContentText(contentText)
    setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
    return this
}
