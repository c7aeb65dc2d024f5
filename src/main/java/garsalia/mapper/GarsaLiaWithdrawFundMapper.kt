/*
 * Turns withdraw balances into list-row UI models, each with a localized label, an amount
 * formatted in the given currency, and an icon. mapToUiModels first passes the list through
 * segregateMastercardBalances, which folds every Mastercard variant into one MASTERCARD entry. It
 * then builds one row per remaining entry, taking the label from string resources and the icon
 * from the injected BalanceNameMapper. Amounts arrive as strings and are parsed into BigDecimal,
 * with a null amount counted as zero.
 */
package garsalia.mapper

import activityresult.CurrencyFormatter
import activityresult.getCurrencyFractionDigits
import android.content.res.Resources
import app.balance3.GarteTorUiModel
import app.form.WithdrawBalance
import balance.ui2.BalanceNameMapper
import java.math.BigDecimal

class GarsaLiaWithdrawFundMapper(
    private val resources: Resources,
    private val meltaRioSharedApi: BalanceNameMapper
) {

    // Merges all Mastercard balances into a single MASTERCARD entry holding their sum.
    private fun segregateMastercardBalances(withdrawBalance: List<WithdrawBalance>): List<WithdrawBalance> {
        val mastercardBalances = listOf(
            "MASTERCARD",
            "MASTERCARD_NTL_GAMING",
            "MASTERCARD_US_GAMING",
            "MASTERCARD_US_NON_GAMING",
            "MASTERCARD_US_CC_GAMING",
            "MASTERCARD_SKRILL_GAMING"
        )

        // Returns the input list itself when no variant is present, so no MASTERCARD row with a
        // zero amount is added.
        if (!withdrawBalance.any { it.name in mastercardBalances }) return withdrawBalance

        val groupedMastercards = withdrawBalance.filter { it.name in mastercardBalances}
        // Null amounts are skipped. A non-numeric string makes the BigDecimal constructor throw
        // NumberFormatException. Example: "10.50" plus "4.5" gives 15.00, and toString yields
        // "15.00".
        val totalBalance = groupedMastercards.fold(BigDecimal.valueOf(0)) { acc, item ->
            item.availableAmount?.let { acc.add(BigDecimal(it)) } ?: acc
        }

        // Other entries keep their relative order, but the merged entry is always appended last,
        // whatever position the variants held.
        return withdrawBalance.filter { it.name !in mastercardBalances }.toMutableList().apply {
             add(
                 WithdrawBalance(
                    name = "MASTERCARD",
                    availableAmount = totalBalance.toString()
                 )
             )
        }
    }

    /**
     * All Mastercard variant names resolve to the same mastercard string, so a variant that
     * skipped merging still shows the same label.
     */
    private fun getBalanceLabel(balanceName: String?): String = when (balanceName) {
        "GAMING"       -> resources.getString(br.com.balance.R.string.balance_name_gaming)
        "BONUS"        -> resources.getString(br.com.balance.R.string.balance_name_bonus)
        "CC_GAMING"    -> resources.getString(br.com.balance.R.string.balance_name_cc_gaming)
        "NON_GAMING"   -> resources.getString(br.com.balance.R.string.balance_name_non_gaming)
        "EFT" -> resources.getString(br.com.balance.R.string.balance_name_eft)
        "PAYSAFECARD" -> resources.getString(br.com.balance.R.string.balance_name_paysafecard)
        "INTERAC_ETRANSFER" -> resources.getString(br.com.balance.R.string.balance_name_interac_etransfer)
        "VISA_US_NON_GAMING" -> resources.getString(br.com.balance.R.string.balance_name_visa_us_non_gaming)
        "VISA_US_GAMING" -> resources.getString(br.com.balance.R.string.balance_name_visa_us_gaming)
        "MASTERCARD" -> resources.getString(br.com.balance.R.string.balance_name_mastercard)
        "BOKU" -> resources.getString(br.com.balance.R.string.balance_name_boku)
        "VISA_US_CC_GAMING" -> resources.getString(br.com.balance.R.string.balance_name_visa_us_cc_gaming)
        "BWI_CRYPTO_UNFRIENDLY" -> resources.getString(br.com.balance.R.string.balance_name_bwi_crypto_unfriendly)
        "MASTERCARD_NTL_GAMING",
        "MASTERCARD_US_GAMING",
        "MASTERCARD_US_NON_GAMING",
        "MASTERCARD_US_CC_GAMING",
        "MASTERCARD_SKRILL_GAMING" ->
            resources.getString(br.com.balance.R.string.balance_name_mastercard)

        else -> {
            // Unknown names and null both land here. The raw name, or an empty string for null, is
            // passed as the format argument.
            resources.getString(br.com.balance.R.string.balance_name_other, balanceName.orEmpty())
        }
    }

    fun mapToUiModels(
        withdrawBalance: List<WithdrawBalance>,
        currencyCode: String
    ): List<GarteTorUiModel> {
        return segregateMastercardBalances(withdrawBalance).map {
            GarteTorUiModel(
                subtitle = getBalanceLabel(it.name),
                title = CurrencyFormatter.formatCurrency(
                    amount = it.availableAmount?.let { value -> BigDecimal(value) } ?: BigDecimal.ZERO,
                    currency = currencyCode,
                    decimalPlaces = getCurrencyFractionDigits(
                        currencyCode
                    )
                ),
                icon = meltaRioSharedApi.resolveIconRes(it.name.orEmpty())
            )
        }
    }
}
