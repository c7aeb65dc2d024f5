/*
 * Builds the restricted fiat fund model for one currency. It sums the ineligible balances and adds
 * the eligible balance to get the total. It formats the restricted, total and eligible amounts
 * with the currency's fraction digits. The per-balance rows come from
 * RestrictedFiatFundUiModelMapper, and titles and labels come from Resources.
 */
package app.wallet.mapping

import activityresult.formatCurrency
import activityresult.getCurrencyFractionDigits
import android.content.res.Resources
import app.form.WithdrawBalance
import app.balance3.MeltaRioUiModel
import app.resources2.Resources2
import com.fenretia.wallet.gui.utils.CurrencyMapper
import java.math.BigDecimal

class RestrictedFiatFundMapper(
    private val restrictedFiatFundUiModelMapper: RestrictedFiatFundUiModelMapper,
    private val resources: Resources
) {

    fun mapFiatFund(
        ineligibleBalances: List<WithdrawBalance>,
        eligibleBalance: BigDecimal,
        currencyCode: String
    ): MeltaRioUiModel {

        // A balance with a null availableAmount is skipped, so an empty or all-null list gives
        // zero. For example, amounts 10.50, null and 4 sum to 14.50.
        val totalRestrictedBalance =
            ineligibleBalances.fold(BigDecimal.valueOf(0)) { acc, balance ->
                balance.availableAmount?.let { acc.add(BigDecimal(it)) } ?: acc
            }

        // The total is derived here rather than read from a balance: eligible 100 plus restricted
        // 14.50 shows as 114.50.
        val totalBalance = eligibleBalance.add(totalRestrictedBalance)

        val currencyIcon = CurrencyMapper.getIconResIdForCurrency(currencyCode)
        val formattedTotalRestrictedBalance =
            totalRestrictedBalance.formatCurrency(currencyCode, currencyCode.getCurrencyFractionDigits())
        val disclaimerTitle = resources.getString(Resources2.StringResources.disclaimerTitle)
        val restrictedFiatFund = restrictedFiatFundUiModelMapper.mapBalances(ineligibleBalances, currencyCode)
        val formattedTotalBalance =
            totalBalance.formatCurrency(currencyCode, currencyCode.getCurrencyFractionDigits())
        val formattedEligibleBalance =
            eligibleBalance.formatCurrency(currencyCode, currencyCode.getCurrencyFractionDigits())

        return MeltaRioUiModel(
            screenTitle = resources.getString(Resources2.StringResources.screenTitle),
            icon = currencyIcon,
            currency = currencyCode,
            disclaimerTitle = disclaimerTitle,
            availableFor = resources.getString(Resources2.StringResources.availableFor),
            restrictedFunds = restrictedFiatFund,
            totalAmountExcluded = formattedTotalRestrictedBalance,
            totalBalanceAmount = formattedTotalBalance,
            availableBalanceAmount = formattedEligibleBalance
        )
    }
}
