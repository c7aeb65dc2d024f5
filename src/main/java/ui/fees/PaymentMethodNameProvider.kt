/*
 * Picks the display name for a withdrawal method by mapping its type to a string resource and
 * resolving it with the given Resources.
 */
package ui.fees

import android.content.res.Resources
import app.withdraw.WithdrawOption
import payments.R

class PaymentMethodNameProvider(private val resources: Resources) {
    fun getPaymentTypeName(type: WithdrawOption.WithdrawType) = resources.getString(
        when (type) {
            WithdrawOption.WithdrawType.CARD ->
                R.string.pay_and_play_withdraw_card

            // These five types, UNKNOWN included, share the e-wallet label; with no else branch, a
            // new type must be placed in a branch before this compiles.
            WithdrawOption.WithdrawType.CRYPTO_WALLET,
            WithdrawOption.WithdrawType.PREPAID_CARD,
            WithdrawOption.WithdrawType.PIX,
            WithdrawOption.WithdrawType.INTERAC_ETRANSFER,
            WithdrawOption.WithdrawType.UNKNOWN ->
                R.string.pay_and_play_withdraw_eWallet

            WithdrawOption.WithdrawType.BANK_ACCOUNT ->
                R.string.pay_and_play_withdraw_bankTransfer

            WithdrawOption.WithdrawType.MOBILE_WALLET ->
                R.string.pay_and_play_withdraw_mobileWallet
        }
    )
}
