/*
 * Maps a PrepaidCardInfo to the lost-card header model.
 */
package app.prepaid.mapper

import app.prepaidcard.PrepaidCardInfo
import app.prepaidcard.PrepaidCardLostUiModel
import res.ResourceIds

internal class CardHeaderMapper {

    fun toCardHeaderUi(infoModel: PrepaidCardInfo): PrepaidCardLostUiModel {
        // The card id, with null turned into an empty string, is passed positionally. A missing
        // reissue fee gives a null replacement fee.
        return PrepaidCardLostUiModel(
            configurationUiModel = infoModel.configurationUiModel,
            program = infoModel.program,
            cardBrand = infoModel.cardBrand,
            infoModel.cardId.orEmpty(),
            replacementFeeCurrencyAndAmount = infoModel.reissueFee?.fee,
            cancelScreenTitle = ResourceIds.ACCOUNT_CREATION
        )
    }
}
