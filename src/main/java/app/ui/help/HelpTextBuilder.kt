/*
 * Assembles plain-text help documents from string resources, chosen by HelpDocType in textFor,
 * which dispatches to one private builder per type. Each builder writes a title line, in most
 * cases a subtitle and a blank line, then the shared list header, then bullet items prefixed with
 * "• ", each ending in a newline. Several resource strings are reused across documents, so editing
 * one changes every document that appends it. Resources are read again on every call.
 */
package app.ui.help

import android.content.res.Resources
import app.resources3.ResourceIds

class HelpTextBuilder(private val resources: Resources) {

    /**
     * The when is exhaustive over the enum, so adding a HelpDocType constant fails compilation
     * until it gets a branch here. UNKNOWN returns an empty string without reading any resources.
     */
    fun textFor(docId: HelpDocType): String {
        return when (docId) {
            HelpDocType.BS -> buildBsText()
            HelpDocType.UB -> buildUbText()
            HelpDocType.TR -> buildTrText()
            HelpDocType.CB -> buildCbText()
            HelpDocType.SEL -> buildSelText()
            HelpDocType.CUS_CD -> buildCusCdText()
            HelpDocType.CUS_PD -> buildCusPdText()
            HelpDocType.CUS_LTC -> buildCusLtcText()
            HelpDocType.CCS -> buildCcsText()
            HelpDocType.UNKNOWN -> ""
        }
    }

    /**
     * This document has three bullets; its subtitle and last two bullets are the same resources
     * the CCS document uses.
     */
    private fun buildBsText(): String =
        buildString {
            append(resources.getString(ResourceIds.bsTitle)).append("\n")
            append(resources.getString(ResourceIds.bsCcsSubtitle)).append("\n\n")

            append(resources.getString(ResourceIds.listHeader)).append("\n")
            // The semicolon puts two statements on one line: the bullet marker first, then the
            // item text with its newline.
            append("• "); append(resources.getString(ResourceIds.bsFirstItem)).append("\n")
            append("• "); append(resources.getString(ResourceIds.bsCcsSecondItem)).append("\n")
            append("• "); append(resources.getString(ResourceIds.bsCcsThirdItem)).append("\n")
        }

    private fun buildUbText(): String =
        buildString {
            append(resources.getString(ResourceIds.ubTitle)).append("\n")
            append(resources.getString(ResourceIds.ubSubtitle)).append("\n\n")

            append(resources.getString(ResourceIds.ubIntro)).append("\n")
            // This line ends in a newline plus a space, and the next line adds another newline, so
            // a line holding a single space sits between the intro details and the list header.
            append(resources.getString(ResourceIds.ubIntroDetails)).append("\n ")
            append("\n")


            append(resources.getString(ResourceIds.listHeader)).append("\n")
            append("• "); append(resources.getString(ResourceIds.ubFirstItem)).append("\n")
            append("• "); append(resources.getString(ResourceIds.sharedItem)).append("\n")
            append("• "); append(resources.getString(ResourceIds.ubThirdItem)).append("\n")
        }

    /**
     * This document has only two bullets. The first is sharedItem, which UB, CB, SEL, CUS_CD,
     * CUS_PD and CUS_LTC also append.
     */
    private fun buildTrText(): String =
        buildString {
            append(resources.getString(ResourceIds.trTitle)).append("\n")
            append(resources.getString(ResourceIds.trSubtitle)).append("\n\n")

            append(resources.getString(ResourceIds.listHeader)).append("\n")
            append("• "); append(resources.getString(ResourceIds.sharedItem)).append("\n")
            append("• "); append(resources.getString(ResourceIds.trSecondItem)).append("\n")
        }

    /**
     * CB, CUS_CD and CUS_PD differ only in their title; the subtitle and both bullets are the same
     * resources.
     */
    private fun buildCbText(): String =
        buildString {
            append(resources.getString(ResourceIds.cbTitle)).append("\n")
            append(resources.getString(ResourceIds.cbCusSubtitle)).append("\n\n")

            append(resources.getString(ResourceIds.listHeader)).append("\n")
            append("• "); append(resources.getString(ResourceIds.sharedItem)).append("\n")
            append("• "); append(resources.getString(ResourceIds.cbCusSecondItem)).append("\n")
        }

    private fun buildSelText(): String =
        buildString {
            append(resources.getString(ResourceIds.selTitle)).append("\n")
            append(resources.getString(ResourceIds.selSubtitle)).append("\n\n")

            append(resources.getString(ResourceIds.listHeader)).append("\n")
            // Here sharedItem comes second, after the SEL-specific item, whereas TR, CB and the
            // CUS documents list it first.
            append("• "); append(resources.getString(ResourceIds.selFirstItem)).append("\n")
            append("• "); append(resources.getString(ResourceIds.sharedItem)).append("\n")
        }

    private fun buildCusCdText(): String =
        buildString {
            append(resources.getString(ResourceIds.cusCdTitle)).append("\n")
            append(resources.getString(ResourceIds.cbCusSubtitle)).append("\n\n")

            append(resources.getString(ResourceIds.listHeader)).append("\n")
            append("• "); append(resources.getString(ResourceIds.sharedItem)).append("\n")
            append("• "); append(resources.getString(ResourceIds.cbCusSecondItem)).append("\n")
        }

    private fun buildCusPdText(): String =
        buildString {
            append(resources.getString(ResourceIds.cusPdTitle)).append("\n")
            append(resources.getString(ResourceIds.cbCusSubtitle)).append("\n\n")

            append(resources.getString(ResourceIds.listHeader)).append("\n")
            append("• "); append(resources.getString(ResourceIds.sharedItem)).append("\n")
            append("• "); append(resources.getString(ResourceIds.cbCusSecondItem)).append("\n")
        }

    private fun buildCusLtcText(): String =
        buildString {
            // This document has no subtitle. The title is followed directly by a blank line, so
            // the list header is the third line of the text.
            append(resources.getString(ResourceIds.cusLtcTitle)).append("\n\n")

            append(resources.getString(ResourceIds.listHeader)).append("\n")
            append("• "); append(resources.getString(ResourceIds.sharedItem)).append("\n")
            append("• "); append(resources.getString(ResourceIds.cusLtcSecondItem)).append("\n")
        }

    /**
     * This is the longest document, with four bullets; the middle two are the same bsCcs resources
     * that BS uses.
     */
    private fun buildCcsText(): String =
        buildString {
            append(resources.getString(ResourceIds.ccsTitle)).append("\n")
            append(resources.getString(ResourceIds.bsCcsSubtitle)).append("\n\n")

            append(resources.getString(ResourceIds.listHeader)).append("\n")
            append("• "); append(resources.getString(ResourceIds.ccsFirstItem)).append("\n")
            append("• "); append(resources.getString(ResourceIds.bsCcsSecondItem)).append("\n")
            append("• "); append(resources.getString(ResourceIds.bsCcsThirdItem)).append("\n")
            // As in every builder, the text ends with a newline after the last bullet.
            append("• "); append(resources.getString(ResourceIds.ccsFourthItem)).append("\n")
        }
}
