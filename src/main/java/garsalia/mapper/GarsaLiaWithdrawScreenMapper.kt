/*
 * Builds the whole withdraw-screen model from the restricted balances and the wallet account. It
 * sums every restricted amount and subtracts that sum from the wallet balance to get the
 * remainder. It formats the total, the wallet balance and the remainder in the wallet's currency.
 * The per-balance rows are delegated to GarsaLiaWithdrawFundMapper.
 */
package garsalia.mapper

import activityresult.CurrencyFormatter
import activityresult.getCurrencyFractionDigits
import android.content.res.Resources
import app.balance3.MeltaRioUiModel
import app.form.WithdrawBalance
import com.fenretia.wallet.gui.utils.CurrencyMapper
import java.math.BigDecimal
import wallet.model.WalletAccount

class GarsaLiaWithdrawScreenMapper(
    private val garsaLiaWithdrawFundMapper: GarsaLiaWithdrawFundMapper,
    private val resources: Resources
) {
    fun map(
        withdrawBalance: List<WithdrawBalance>,
        walletAccount: WalletAccount
    ): MeltaRioUiModel {
        val currencyCode =  walletAccount.currency.code
        // Sums the unmerged list, which gives the same total as after Mastercard merging. Example:
        // amounts "30" and "20.5" give 50.5. A malformed amount throws here, before any row is
        // built.
        val totalExcludedAmount =  withdrawBalance.fold(BigDecimal.valueOf(0)) { acc, item ->
            item.availableAmount?.let { acc.add(BigDecimal(it)) } ?: acc
        }
        // There is no clamp, so the result is negative when restricted funds exceed the balance.
        // Example: 100 minus 50.5 gives 49.5.
        val totalWalletBalance = walletAccount.balance.subtract(totalExcludedAmount)
        val garteTorIconResDrawable = CurrencyMapper.getIconResIdForCurrency( currencyCode)
        val displayTotalExcludedAmount = CurrencyFormatter.formatCurrency(
            totalExcludedAmount,
            currencyCode,
            getCurrencyFractionDigits(currencyCode)
        )
        val disclaimer = resources.getString(br.com.balance.R.string.label_education_item_6)
        val restrictedFundsList = garsaLiaWithdrawFundMapper.mapToUiModels(withdrawBalance, currencyCode)
        val displayWalletBalanceAmount = CurrencyFormatter.formatCurrency(
            walletAccount.balance,
            currencyCode,
            getCurrencyFractionDigits(currencyCode)
        )
        val displayTotalCryptoAvailableAmount = CurrencyFormatter.formatCurrency(
            totalWalletBalance,
            currencyCode,
            getCurrencyFractionDigits(currencyCode)
        )
        val title = resources.getString(br.com.balance.R.string.title_segregated_crypto)
        val availableForPurchases = resources.getString(br.com.balance.R.string.title_subtitle)

        // Arguments are positional, and several are Strings. Their order must match the
        // MeltaRioUiModel constructor, because a swap would still compile.
        return MeltaRioUiModel(
            title,
            garteTorIconResDrawable,
            currencyCode,
            disclaimer,
            availableForPurchases,
            restrictedFundsList,
            displayTotalExcludedAmount,
            displayWalletBalanceAmount,
            displayTotalCryptoAvailableAmount
        )
    }
}
