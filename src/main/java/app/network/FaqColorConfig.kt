/*
 * Mutable set of eight packed color integers for FAQ message display; @ColorInt lets lint flag
 * resource IDs passed by mistake.
 */
package app.network

import androidx.annotation.ColorInt

data class FaqColorConfig(
    @ColorInt var messageBackground: Int,
    @ColorInt var chatbotBackground: Int,
    @ColorInt var messageTextColor: Int,
    @ColorInt var linksReferenceBackground: Int,
    @ColorInt var linksColor: Int,
    @ColorInt var disclaimerMessageColor: Int,
    @ColorInt var separatorColor: Int,
    @ColorInt var linksReferenceDigitColor: Int
)
