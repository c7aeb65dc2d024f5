/*
 * Maps a withdraw option to the drawable shown for it, plus the list of supported card-brand
 * icons. Most types map straight to a fixed drawable. Cards split further: a saved card instrument
 * asks DepositDataSource for an icon by its payment type id, and any other card subtype shows the
 * add-card drawable.
 */
package withdraw.ui

import androidx.annotation.DrawableRes
import app.withdraw.WithdrawOption
import card.display.CardIconMapper
import com.fenretia.wallet.gui.components.ComponentResources
import app.deposit3.DepositDataSource

class WithdrawIconResolver(
    private val cardIconMapper: CardIconMapper,
    private val depositSharedApi: DepositDataSource,
) {
    /**
     * An UNKNOWN type returns 0, the Android value for "no resource", so callers must not treat
     * the result as a valid drawable in that case.
     */
    @DrawableRes
    fun iconResource(from: WithdrawOption): Int {
        return when (from.type) {
            WithdrawOption.WithdrawType.BANK_ACCOUNT -> ComponentResources.drawable.ic_il_bank
            WithdrawOption.WithdrawType.CARD -> {
                if (from.subtype == WithdrawOption.WithdrawSubtype.INSTRUMENT) {
                    // If paymentTypeId is null, no lookup happens and the blank payment drawable
                    // is used.
                    from.paymentTypeId?.let(depositSharedApi::getIconResId)
                        ?: ComponentResources.drawable.payment_blank
                } else {
                    ComponentResources.drawable.ic_il_card_add
                }
            }
            WithdrawOption.WithdrawType.CRYPTO_WALLET -> ComponentResources.drawable.ic_il_withdraw_to_crypto_wallet
            WithdrawOption.WithdrawType.PREPAID_CARD -> ComponentResources.drawable.ic_il_prepaid_card
            WithdrawOption.WithdrawType.MOBILE_WALLET -> ComponentResources.drawable.ic_il_mobile_wallet
            WithdrawOption.WithdrawType.PIX -> ComponentResources.drawable.ic_pix
            WithdrawOption.WithdrawType.INTERAC_ETRANSFER -> ComponentResources.drawable.ic_interac
            WithdrawOption.WithdrawType.UNKNOWN -> 0
        }
    }

    /**
     * Brand icons come wholly from CardIconMapper, based on the option's supportedBrands; the
     * option's type is not consulted here.
     */
    @DrawableRes
    fun cardIcons(from: WithdrawOption): List<Int> {
        return cardIconMapper.getIconResList(from.supportedBrands)
    }
}
