/*
 * Builds the card education configuration from the card info and the reissue fee, picking one
 * disclaimer and handing the benefit list to BenefitItemMapper.
 */
package app.prepaid.mapper

import app.cards3.CardFeature
import app.cards3.DisclaimerType
import app.prepaidcard.PrepaidCardEducationConfiguration
import app.prepaidcard.PrepaidCardInfo
import app.prepaidcard.PrepaidCardReissueFeeUiModel

class CardInfoMapper(
    private val benefitItemMapper: BenefitItemMapper
) {

    fun createCardInfo(
        infoModel: PrepaidCardInfo,
        issueCardFee: PrepaidCardReissueFeeUiModel
    ): PrepaidCardEducationConfiguration {
        // DOMESTIC_USE wins over POSITIVE_BALANCE when both are listed; any other disclaimer type
        // is dropped and gives null.
        val disclaimer = if (infoModel.disclaimers.contains(DisclaimerType.DOMESTIC_USE))
            DisclaimerType.DOMESTIC_USE
        else if (infoModel.disclaimers.contains(DisclaimerType.POSITIVE_BALANCE))
            DisclaimerType.POSITIVE_BALANCE
        else null
        // The fee flags feed both the top-level fields and the benefit builder, while the wallet
        // flag checks the raw benefits, not the built models.
        return PrepaidCardEducationConfiguration(
            isZeroFee = issueCardFee.isZeroFee,
            fee = issueCardFee.fee,
            cardType = infoModel.cardType,
            disclaimer = disclaimer,
            isDigital = infoModel.isDigital,
            program = infoModel.program,
            provider = infoModel.provider,
            configurationUiModel = infoModel.configurationUiModel,
            checkListAboutCardButtonName = infoModel.cardPurpose.checkListAboutCardButtonName,
            educationUiModels = benefitItemMapper.buildBenefits(infoModel.benefits, issueCardFee.isZeroFee, issueCardFee.fee),
            hasWalletBenefit = CardFeature.WALLET in infoModel.benefits
        )
    }

}
