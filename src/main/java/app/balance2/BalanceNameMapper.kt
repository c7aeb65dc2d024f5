/*
 * Turns raw balance-name codes into localized display strings through the Android Resources passed
 * to the constructor, and leaves codes it does not know as they are.
 */
package app.balance2

import android.content.res.Resources
import app.paymentstrings.PaymentStrings

public class BalanceNameMapper(
    private val resources: Resources
) {

    /**
     * Matching is exact and case-sensitive. Two codes, MASTERCARD_SKRILL_GAMING and
     * MASTERCARD_NTL_GAMING, resolve to the same mastercardGamingBalanceName string. Any other
     * string falls through to the else branch and comes back unchanged, so "foo" returns "foo".
     */
    public fun localizeBalanceName(balanceName: String): String = when (balanceName) {
        "GAMING" -> resources.getString(PaymentStrings.gamingBalanceName)
        "NON_GAMING" -> resources.getString(PaymentStrings.nonGamingBalanceName)
        "CC_GAMING" -> resources.getString(PaymentStrings.ccGamingBalanceName)
        "MASTERCARD" -> resources.getString(PaymentStrings.mastercardBalanceName)
        "MASTERCARD_US_GAMING" -> resources.getString(PaymentStrings.mastercardUsGamingBalanceName)
        "MASTERCARD_US_NON_GAMING" -> resources.getString(PaymentStrings.mastercardUsNonGamingBalanceName)
        "MASTERCARD_US_CC_GAMING" -> resources.getString(PaymentStrings.mastercardUsCcGamingBalanceName)
        "MASTERCARD_SKRILL_GAMING" -> resources.getString(PaymentStrings.mastercardGamingBalanceName)
        "MASTERCARD_NTL_GAMING" -> resources.getString(PaymentStrings.mastercardGamingBalanceName)
        "PAYSAFECARD" -> resources.getString(PaymentStrings.paysafecardBalanceName)
        "VISA_US_GAMING" -> resources.getString(PaymentStrings.visaUsGamingBalanceName)
        "VISA_US_NON_GAMING" -> resources.getString(PaymentStrings.visaUsNonGamingBalanceName)
        "VISA_US_CC_GAMING" -> resources.getString(PaymentStrings.visaUsCcGamingBalanceName)
        "BOKU" -> resources.getString(PaymentStrings.bokuBalanceName)
        "CRYPTO_DEPOSIT" -> resources.getString(PaymentStrings.cryptoDepositBalanceName)
        "BWI_CRYPTO_UNFRIENDLY" -> resources.getString(PaymentStrings.bwiCryptoUnfriendlyBalanceName)
        else -> balanceName
    }

}
