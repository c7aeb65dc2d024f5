/*
 * Turns optional additional support info into a UI model and fills each missing value with a fixed
 * default.
 */
package com.fenretia.wallet.helpcenter.ui.helpcenter.mapper

import support.additional.AdditionalSupportUiModel
import app.helpcenter4.AdditionalSupportInfo

class AdditionalSupportUiModelMapper {
    /**
     * Each field falls back on its own; for example, null info yields false, 8 and 24.
     */
    fun map(additionalSupportInfo: AdditionalSupportInfo?): AdditionalSupportUiModel {
        return AdditionalSupportUiModel(
            hasActiveSupportCase = additionalSupportInfo?.hasActiveSupportCase ?: false,
            callUsWaitingTime = additionalSupportInfo?.callUsWaitingTime ?: 8,
            messageUsWaitingTime = additionalSupportInfo?.messageUsWaitingTime ?: 24
        )
    }
}
