/*
 * TextView helpers that make links in chat text clickable and send each tap to the link listener
 * registered on ChatbotSdk. setHtmlText parses HTML, records the URLSpans from anchors, runs
 * Linkify over the result, and then puts the recorded spans back. This way both HTML anchors and
 * bare URLs, phone numbers and emails become links. Both paths install a new
 * ClickableLinkMovementMethodAndroidHelper whose callback returns null when no listener is set.
 */
package view.extensions

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.fenretia.chatbot.ChatbotSdk
import com.fenretia.chatbot.internal.model.HtmlLink
import com.fenretia.chatbot.internal.presentation.utils.text.ClickableLinkMovementMethodAndroidHelper

/**
 * Linkify scans only the view's current text, so call this after setting the text; text set
 * afterwards is not scanned.
 */
fun TextView.enableLinkClicks() {
    Linkify.addLinks(this, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS or Linkify.EMAIL_ADDRESSES)

    movementMethod = ClickableLinkMovementMethodAndroidHelper.newInstance().apply {
        setOnLinkClickListener(::handleLinkClick)
    }
}

/**
 * The listener is looked up on each click rather than when the movement method is installed, so a
 * listener registered later still receives taps.
 */
private fun handleLinkClick(textView: TextView, url: String): Boolean? {
    val clickListener =
        ChatbotSdk.getInstance().onLinkClickListener
    return clickListener?.onLinkClick(url)
}

fun TextView.setTextAlignmentStart() {
    textAlignment = View.TEXT_ALIGNMENT_VIEW_START
}

fun TextView.setHtmlText(text: String?) {
    // Null, empty or whitespace-only input returns early and leaves the current text and movement
    // method unchanged.
    if(text.isNullOrBlank()) return

    val spanned = Html.fromHtml(
        text,
        Html.FROM_HTML_MODE_COMPACT
    )
    val customLinks = mutableListOf<HtmlLink>()
    // Start and end are read from the parsed HTML before Linkify runs, so they hold each anchor's
    // original character range.
    spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { span ->
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)
        customLinks.add(HtmlLink(span, start, end))
    }

    // Linkify needs a Spannable, so the parsed Spanned is copied, spans included, into a
    // SpannableString.
    val spannableString = SpannableString(spanned)
    Linkify.addLinks(spannableString, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS or Linkify.EMAIL_ADDRESSES)

    movementMethod = ClickableLinkMovementMethodAndroidHelper.newInstance().apply {
        setOnLinkClickListener(::handleHtmlLinkClick)
    }

    // Re-apply the links from the HTML source, which Linkify may have removed
    for (link in customLinks) {
        // A new URLSpan with the same url is attached over the recorded range, rather than reusing
        // the old span object.
        spannableString.setSpan(
            URLSpan(link.urlSpan.url),
            link.spanStart,
            link.spanEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // trim drops leading and trailing whitespace. The resulting subsequence keeps its spans, with
    // offsets shifted by the number of characters removed from the front.
    this.text = spannableString.trim()
}

private fun handleHtmlLinkClick(textView: TextView, url: String): Boolean? {
    val clickListener =
        ChatbotSdk.getInstance().onLinkClickListener
    return clickListener?.onLinkClick(url)
}

fun TextView.setTextColorRes(context: Context, @ColorRes colorId: Int) {
    setTextColor(ContextCompat.getColor(context, colorId))
}
