/*
 * Pairs a URLSpan with its start and end offsets in the text.
 */
package com.fenretia.chatbot.model

import android.text.style.URLSpan

internal data class HtmlLink(
  val urlSpan: URLSpan,
  val spanStart: Int,
  val spanEnd: Int
)
