/*
 * Supplies the two bottom-sheet options offered for a prepaid card's details, depending on whether
 * showing the details is on offer. Each option carries an icon, a title read from resources and an
 * index that the tap handler uses to tell the options apart.
 */
package com.fenretia.wallet.prepaid.ui.mapper

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.gui.components.R
import resources.ResourceIds
import app.ui.sheet.BottomSheetListItemUiModel as BottomSheetItem

class PrepaidCardShowCardDetailsAvailableOptionsMapper(private val res: Resources) {

    /**
     * Both copy options share an icon and a title. They differ only in index (0 versus 3), so the
     * caller can tell which of the two lists the tap came from.
     */
    companion object {
        @VisibleForTesting
        const val COPY_CARD_NUMBER_OPTION_INDEX = 0

        @VisibleForTesting
        const val SHOW_CARD_DETAILS_OPTION_INDEX = 1

        @VisibleForTesting
        const val HIDE_CARD_DETAILS_OPTION_INDEX = 2

        @VisibleForTesting
        const val HIDE_DETAILS_COPY_CARD_OPTION_INDEX = 3
    }

    /**
     * True gives copy (index 0) then show (index 1). False gives copy (index 3) then hide (index
     * 2).
     */
    fun getCardDetailsOptions(shouldShowCardDetails: Boolean): List<BottomSheetItem> {
        return if (shouldShowCardDetails) {
            listOf(buildCopyCardOption(), buildShowCardOption())
        } else {
            listOf(buildHideDetailsCopyOption(), buildHideCardOption())
        }
    }

    private fun buildCopyCardOption(): BottomSheetItem {
        return BottomSheetItem(
            iconRes = R.drawable.ic_ui_copy,
            title = res.getString(ResourceIds.copyCardNumber),
            index = COPY_CARD_NUMBER_OPTION_INDEX,
        )
    }

    private fun buildShowCardOption(): BottomSheetItem {
        return BottomSheetItem(
            iconRes = R.drawable.ic_ui_show,
            title = res.getString(ResourceIds.showCardDetails),
            index = SHOW_CARD_DETAILS_OPTION_INDEX,
        )
    }

    private fun buildHideCardOption(): BottomSheetItem {
        return BottomSheetItem(
            iconRes = R.drawable.ic_ui_hide,
            title = res.getString(ResourceIds.hideCardDetails),
            index = HIDE_CARD_DETAILS_OPTION_INDEX,
        )
    }

    private fun buildHideDetailsCopyOption(): BottomSheetItem {
        return BottomSheetItem(
            iconRes = R.drawable.ic_ui_copy,
            title = res.getString(ResourceIds.copyCardNumber),
            index = HIDE_DETAILS_COPY_CARD_OPTION_INDEX,
        )
    }
}
