/*
 * Pairs an Android URLSpan with the start and end offsets it covers.
 */
package com.fenretia.chatbot.internal.model

import android.text.style.URLSpan

internal data class HtmlLink(
    val urlSpan: URLSpan,
    val spanStart: Int,
    val spanEnd: Int,
)
