/*
 * Copies text to the system clipboard as a plain-text clip with an optional label; the sensitive
 * variant also flags the clip description before setting it as the primary clip.
 */
package activityresult

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.PersistableBundle

fun Context.copyToClipboard(text: String, label: String? = null) {

    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    val clip = ClipData.newPlainText(label, text)

    clipboard.setPrimaryClip(clip)
}

fun Context.copyToClipboardSensitive(text: String, label: String? = null) {

    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    val clip = ClipData.newPlainText(label, text).also {
        val extras = PersistableBundle().apply {
            putBoolean(getSensitiveExtraKey(), true)
        }
        // Sets the description's extras to a bundle holding only the true sensitive flag.
        it.description.extras = extras
    }

    clipboard.setPrimaryClip(clip)
}

private fun getSensitiveExtraKey(): String =
    "android.content.extra.IS_SENSITIVE"
