/*
 * Turns each web address that Patterns.WEB_URL finds in the given text into a clickable,
 * non-underlined link that opens a browser with ACTION_VIEW. It then sets the text, the link
 * handling and the themed link colour on the TextView.
 */
package app.image

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources2.ColorResources
import app.ui.util.getThemeColor

fun TextView.linkify(text: String) {
    val mSpannableString = SpannableString(text)
    val pattern = Patterns.WEB_URL
    val matcher = pattern.matcher(mSpannableString)
    while (matcher.find()) {
        // The matched URL is captured now, the matcher has moved on when the span is clicked.
        var url = mSpannableString.toString().substring(matcher.start(), matcher.end())

        // Declared inside the loop so that each span's onClick reads the url of its own match.
        class MyURLSpan(spanUrl: String) : URLSpan(spanUrl) {

            override fun onClick(widget: View) {
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://$url"
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                ContextCompat.startActivity(getContext(), browserIntent, null)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }


        mSpannableString.setSpan(
            MyURLSpan(text), matcher.start(), matcher.end(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    this.text = mSpannableString
    // Without LinkMovementMethod, taps on the spans would not reach onClick.
    movementMethod = LinkMovementMethod.getInstance()
    setLinkTextColor(context.getThemeColor(ColorResources.linkTextColor))
}
