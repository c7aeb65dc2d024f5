/*
 * Builds a styled HTML page for one FAQ article. It reads a template from the app's assets and
 * substitutes placeholder tokens with the model's title, HTML body and colours. Colours arrive as
 * Android ARGB ints and are rewritten as CSS #RRGGBBAA strings before insertion. The template is
 * read again on every call.
 */
package com.fenretia.wallet.helpcenter.ui.faq.mapper

import android.content.Context
import androidx.annotation.ColorInt
import helpcenter.faq.FaqHtmlPageUiModel

class FaqHtmlMapper(
    private val context: Context
) {

    fun buildHtml(faqHtmlPageUiModel: FaqHtmlPageUiModel): String {
        val skeleton = loadSkeleton()
        // String.replace swaps every occurrence of a token, and the calls run in sequence. Any
        // token text inside the inserted title or HTML body is therefore also substituted by the
        // later calls.
        return skeleton
            .replace(TEXT_COLOR_PLACEHOLDER, faqHtmlPageUiModel.textColor.toCssColor())
            .replace(LINK_COLOR_PLACEHOLDER, faqHtmlPageUiModel.hyperLinkColor.toCssColor())
            .replace(TITLE_PLACEHOLDER, faqHtmlPageUiModel.title)
            .replace(HTML_PLACEHOLDER, faqHtmlPageUiModel.htmlContent)
            .replace(BACKGROUND_COLOR_PLACEHOLDER, faqHtmlPageUiModel.backgroundColor.toCssColor())
            .replace(
                INFO_DISCLAIMER_BACKGROUND_COLOR_PLACEHOLDER,
                faqHtmlPageUiModel.infoDisclaimerConfig.backgroundColor.toCssColor()
            )
            .replace(
                INFO_DISCLAIMER_ICON_COLOR_PLACEHOLDER,
                faqHtmlPageUiModel.infoDisclaimerConfig.iconTint.toCssColor()
            )
    }

    private fun loadSkeleton(): String {
        // use closes the reader even if reading throws. A missing asset makes open throw
        // IOException, which reaches the caller of buildHtml.
        return context.assets
            .open(SKELETON_NAME)
            .bufferedReader()
            .use { it.readText() }
    }

    // Moves the alpha byte from ARGB to the end, giving a CSS #RRGGBBAA value
    private fun @receiver:ColorInt Int.toCssColor(): String {
        // Example: for 0x80FF0000, ushr 24 gives 0x80 and shl 8 gives 0xFF000000, which combine to
        // #FF000080. %08X pads with zeros, so the result always has eight hex digits.
        return String.format("#%08X", (this ushr 24) or (this shl 8))
    }

    companion object {
        private const val SKELETON_NAME = "faqHtmlSkeleton"

        private const val TITLE_PLACEHOLDER = "<!TITLE!>"
        private const val HTML_PLACEHOLDER = "<!INNERHTML!>"
        private const val TEXT_COLOR_PLACEHOLDER = "<!TEXTCOLOR!>"
        private const val LINK_COLOR_PLACEHOLDER = "<!LINKCOLOR!>"
        private const val BACKGROUND_COLOR_PLACEHOLDER = "<!BACKGROUNDCOLOR!>"
        private const val INFO_DISCLAIMER_BACKGROUND_COLOR_PLACEHOLDER = "<!INFO_DISCLAIMER_BACKGROUND_COLOR!>"
        private const val INFO_DISCLAIMER_ICON_COLOR_PLACEHOLDER = "<!INFO_DISCLAIMER_ICON_COLOR!>"
    }
}
