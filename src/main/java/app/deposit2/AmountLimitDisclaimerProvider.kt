/*
 * Turns a typed amount into an error disclaimer when it exceeds a maximum. Empty or unparsable
 * text yields no disclaimer, and so does any amount at or below the maximum.
 */
package app.deposit2

import android.content.res.Resources
import app.res3.AppResources
import com.fenretia.wallet.components.disclaimer.DisclaimerView
import deposit.disclaimer.AccountLimitsDisclaimerUiModel
import java.math.BigDecimal

class AmountLimitDisclaimerProvider(private val resources: Resources) {
    fun validateAmount(maxAmount: BigDecimal, amount: String): AccountLimitsDisclaimerUiModel? {
        val bigAmount = try {
            // For example, "12.5" parses, while "" returns null before parsing and "12,5" returns
            // null from the catch.
            amount.takeIf { it.isNotEmpty() }?.let(::BigDecimal) ?: return null
        } catch (e: NumberFormatException) {
            return null
        }
        return if (bigAmount > maxAmount) {
            AccountLimitsDisclaimerUiModel(
                link = resources.getString(AppResources.StyleIds.amountLimitDisclaimerId),
                type = DisclaimerView.DisclaimerType.TYPE_ERROR,
                message = resources.getString(AppResources.StyleIds.amountLimitDisclaimerMessage)
            )
        } else null
    }
}
