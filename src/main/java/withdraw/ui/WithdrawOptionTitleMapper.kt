/*
 * Builds the section header shown above each group of withdraw options, picking its label from the
 * option type. Crypto wallet and unknown types get an empty label instead of a string resource.
 */
package withdraw.ui

import android.content.res.Resources
import app.withdraw.WithdrawOption
import app.withdraw.model.WithdrawListItem

class WithdrawOptionTitleMapper(private val resources: Resources) {

    /**
     * Each call makes a new SectionHeader holding only the resolved label.
     */
    fun createTitle(withdrawOptionType: WithdrawOption.WithdrawType): WithdrawListItem.SectionHeader {
        return WithdrawListItem.SectionHeader(typeLabel(withdrawOptionType))
    }

    private fun typeLabel(
        withdrawOptionType: WithdrawOption.WithdrawType,
    ): String = when (withdrawOptionType) {
        WithdrawOption.WithdrawType.BANK_ACCOUNT -> resources.getString(R.string.b3_wallet_impl_withdraw_header_bank)
        WithdrawOption.WithdrawType.CARD -> resources.getString(R.string.b3_wallet_impl_withdraw_header_card)
        WithdrawOption.WithdrawType.PREPAID_CARD -> resources.getString(R.string.b3_wallet_impl_withdraw_header_prepaid_card)
        WithdrawOption.WithdrawType.MOBILE_WALLET -> resources.getString(R.string.b3_mdw_wallet_otp_payment_method)
        WithdrawOption.WithdrawType.PIX -> resources.getString(R.string.b3_wallet_impl_pix_header_moving_funds)
        WithdrawOption.WithdrawType.INTERAC_ETRANSFER -> resources.getString(R.string.b3_eft_acount_name)
        // These two types return an empty string, so any header created for them has a blank
        // title.
        WithdrawOption.WithdrawType.CRYPTO_WALLET -> ""
        WithdrawOption.WithdrawType.UNKNOWN -> ""
    }
}
