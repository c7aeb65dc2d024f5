/*
 * Turns optional additional-support info into a complete UI model, filling each missing value with
 * a fixed default, so a null argument or a null field still yields a full model.
 */
package com.fenretia.wallet.contactus.ui.helpcenter.mapper

import supportinfo.AdditionalSupportInfo
import supportui.AdditionalSupportUiModel

internal class AdditionalSupportUiModelMapper {

    /**
     * A null argument gives a hidden call to action, icon size 8 and bottom padding 24.
     */
    fun mapToUiModel(additionalSupportInfo: AdditionalSupportInfo?): AdditionalSupportUiModel {
        return AdditionalSupportUiModel(
            isCallToActionVisible = additionalSupportInfo?.isCallToActionVisible ?: false,
            iconSize = additionalSupportInfo?.iconSize ?: ICON_SIZE_DEFAULT,
            bottomPadding = additionalSupportInfo?.bottomPadding ?: BOTTOM_PADDING_DEFAULT
        )
    }

    companion object {
        private const val ICON_SIZE_DEFAULT = 8
        private const val BOTTOM_PADDING_DEFAULT = 24
    }
}
