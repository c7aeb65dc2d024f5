/*
 * Makes web addresses inside a TextView's text tappable. Each match of the platform web-URL
 * pattern is wrapped in a span whose click builds a view intent for that address, and the view
 * then gets the link movement method and a themed link color.
 */
package com.fenretia.wallet.gui.utils

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenretia.wallet.gui.components.R
import java.util.regex.Matcher

fun TextView.setTextWithLinkSupport(text: String) {
    val spannableString = SpannableString(text)
    // The matcher runs over the spannable copy, so its match offsets index directly into the spans
    // set below.
    val matcher: Matcher = Patterns.WEB_URL.matcher(spannableString)

    while (matcher.find()) {
        val url = spannableString.substring(matcher.start(), matcher.end())
        val clickableSpan = object : URLSpan(text) {
            override fun onClick(widget: View) {
                val formattedUrl = if (url.startsWith("http://") || url.startsWith("https://")) {
                    url
                } else {
                    "http://$url"
                }
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(formattedUrl)
                }
                ContextCompat.startActivity(context, intent, null)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the color applied by super but drops the underline.
                ds.isUnderlineText = false
            }
        }

        spannableString.setSpan(
            clickableSpan,
            matcher.start(),
            matcher.end(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    this.text = spannableString
    // Without this movement method, taps are not delivered to the spans.
    this.movementMethod = LinkMovementMethod.getInstance()
    setLinkTextColor(ContextCompat.getColor(context, R.color.action_secondary_normal))
}
