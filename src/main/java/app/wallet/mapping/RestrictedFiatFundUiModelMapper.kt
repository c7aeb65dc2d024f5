/*
 * Maps each WithdrawBalance to one GarteTorUiModel row, keeping list order. The icon comes from
 * BalanceNameMapper by balance name. The subtitle is the available amount formatted in the given
 * currency. The title is a localized label chosen from the balance name.
 */
package app.wallet.mapping

import activityresult.formatCurrency
import activityresult.getCurrencyFractionDigits
import android.content.res.Resources
import app.form.WithdrawBalance
import app.balance3.GarteTorUiModel
import app.resources2.Resources2
import balance.ui2.BalanceNameMapper
import java.math.BigDecimal

class RestrictedFiatFundUiModelMapper(
    private val resources: Resources,
    private val meltaRioSharedApi: BalanceNameMapper
) {

    fun mapBalances(
        withdrawBalance: List<WithdrawBalance>,
        currencyCode: String
    ): List<GarteTorUiModel> {

        // Every balance yields a row. A null name goes to the icon lookup as an empty string, and
        // a null availableAmount is shown as zero in the currency instead of being dropped.
        return withdrawBalance.map { balance ->
            GarteTorUiModel(
                icon = meltaRioSharedApi.resolveIconRes(balance.name ?: ""),
                subtitle = (balance.availableAmount?.let { BigDecimal(it) } ?: BigDecimal.ZERO).formatCurrency(
                    currencyCode,
                    currencyCode.getCurrencyFractionDigits()
                ),
                title = getBalanceLabel(balance.name)
            )
        }
    }

    /**
     * Names are matched exactly and case-sensitively. Several names share a label: MASTERCARD,
     * MASTERCARD_US_GAMING, MASTERCARD_NTL_GAMING and MASTERCARD_SKRILL_GAMING all resolve to the
     * mastercard string.
     */
    private fun getBalanceLabel(balanceName: String?): String {
        // Any unlisted name, and null, falls back to the unknownBalance string with the name as
        // its format argument. Null is passed as an empty string.
        return when (balanceName) {
            "INTERAC_ETRANSFER" -> resources.getString(Resources2.StringResources.interacEtransfer)
            "MASTERCARD" -> resources.getString(Resources2.StringResources.mastercard)
            "PAYSAFECARD" -> resources.getString(Resources2.StringResources.paysafecard)
            "VISA_US_NON_GAMING" -> resources.getString(Resources2.StringResources.visaUsNonGaming)
            "CRYPTO_DEPOSIT" -> resources.getString(Resources2.StringResources.cryptoDeposit)
            "BWI_CRYPTO_UNFRIENDLY" -> resources.getString(Resources2.StringResources.bwiCryptoUnfriendly)
            "VISA_US_GAMING" -> resources.getString(Resources2.StringResources.visaUsGaming)
            "NON_GAMING" -> resources.getString(Resources2.StringResources.nonGaming)
            "EFT" -> resources.getString(Resources2.StringResources.eft)
            "BOKU" -> resources.getString(Resources2.StringResources.boku)
            "VISA_US_CC_GAMING" -> resources.getString(Resources2.StringResources.visaUsCcGaming)
            "BONUS" -> resources.getString(Resources2.StringResources.bonus)
            "MASTERCARD_US_GAMING" -> resources.getString(Resources2.StringResources.mastercard)
            "CC_GAMING" -> resources.getString(Resources2.StringResources.ccGaming)
            "MASTERCARD_US_CC_GAMING" -> resources.getString(Resources2.StringResources.mastercardUsCcGaming)
            "MASTERCARD_NTL_GAMING" -> resources.getString(Resources2.StringResources.mastercard)
            "MASTERCARD_US_NON_GAMING" -> resources.getString(Resources2.StringResources.mastercardUsNonGaming)
            "MASTERCARD_SKRILL_GAMING" -> resources.getString(Resources2.StringResources.mastercard)
            "GAMING" -> resources.getString(Resources2.StringResources.gaming)
            else -> resources.getString(Resources2.StringResources.unknownBalance, balanceName ?: "")
        }
    }
}
