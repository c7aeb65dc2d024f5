/*
 * Resolves drawable resource ids for send-money screens. Currency icons are looked up through
 * CurrencyMapper, and card icons come from a fixed table keyed by card-type name.
 */
package com.fenretia.wallet.p2p.utils

import androidx.annotation.DrawableRes
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.CurrencyMapper

class SendMoneyIconDrawableProvider {

    @DrawableRes
    fun getCurrencyIconRes(currencyId: String): Int =
        CurrencyMapper.getIconResIdForCurrency(currencyId)

    /**
     * The key must match exactly and is case-sensitive. For example, "VISA" gives the Visa deposit
     * icon, but "visa" or an unknown name falls back to ic_il_wallet_empty.
     */
    @DrawableRes
    fun getCardTypeIconRes(cardType: String): Int =
        (stringCardIconResIds[cardType] ?: R.drawable.ic_il_wallet_empty)

    companion object {
        // Card-type names map to deposit-method icons, and SKRILL_CARD uses the 48x48 Skrill logo.
        private val stringCardIconResIds = mapOf(
            "VISA" to R.drawable.ic_deposit_method_visa,
            "MASTERCARD" to R.drawable.ic_deposit_method_mastercard,
            "MAESTRO" to R.drawable.ic_deposit_method_maestro,
            "SKRILL_CARD" to R.drawable.ic_logo_skrill_48x48
        )

        private val cardTypeIconResIds = mapOf(
            CardType.VISA to R.drawable.ic_add_card_visa,
            CardType.MASTERCARD to R.drawable.ic_add_card_mastercard,
            CardType.MAESTRO to R.drawable.ic_add_card_maestro,
            CardType.SKRILL_CARD to R.drawable.ic_logo_skrill_48x48
        )
    }
}
