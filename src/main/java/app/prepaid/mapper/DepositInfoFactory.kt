/*
 * Builds the deposit info screen configuration through its builder, setting the image, title,
 * button, status bar color, card id and screen type, and passing the formatted fee as the title's
 * extras. The two public methods differ only in the title resource, so a change to any other
 * setter has to be made in both.
 */
package app.prepaid.mapper

import activityresult.CurrencyFormatter as ResultParsing
import app.prepaidcard.PrepaidCardFeeConfiguration
import app.resources2.ColorResources
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.prepaid.ui.deposit.info.PrepaidCardDepositConfiguration as DepositInfo
import com.fenretia.wallet.prepaid.ui.deposit.info.DepositScreenType
import java.math.BigDecimal
import prepaidstrings.ResourceIds

class DepositInfoFactory {

    fun createDepositInfo(
        fee: PrepaidCardFeeConfiguration,
        cardId: String,
        screenType: DepositScreenType
    ): DepositInfo {
        return DepositInfo.DepositInfoBuilder()
            .setScreenType(screenType)
            .setImageResId(R.drawable.ic_il_deposit)
            .setTitleResId(ResourceIds.depositInfoTitle)
            .setTitleExtras(formatFee(fee.feeAmount, fee.feeCurrency))
            .setButtonResId(ResourceIds.depositInfoButton)
            .setStatusBarColor(ColorResources.depositInfoColor)
            .setCardId(cardId)
            .build()
    }

    /**
     * Identical to createDepositInfo apart from using the secondary title resource.
     */
    fun createDepositInfoSecondary(
        fee: PrepaidCardFeeConfiguration,
        cardId: String,
        screenType: DepositScreenType
    ): DepositInfo {
        return DepositInfo.DepositInfoBuilder()
            .setScreenType(screenType)
            .setImageResId(R.drawable.ic_il_deposit)
            .setTitleResId(ResourceIds.depositInfoSecondaryTitle)
            .setTitleExtras(formatFee(fee.feeAmount, fee.feeCurrency))
            .setButtonResId(ResourceIds.depositInfoButton)
            .setStatusBarColor(ColorResources.depositInfoColor)
            .setCardId(cardId)
            .build()
    }

    /**
     * Both screens format the fee through this one call, so the amount text in either title stays
     * consistent.
     */
    private fun formatFee(amount: BigDecimal, currency: String): String {
        return ResultParsing.formatCurrency(amount, currency, 2)
    }
}
