/*
 * Maps currency ids and card type names to drawable resource ids for icons. Currency lookups go to
 * CurrencyMapper, while card types are looked up in a fixed table with an empty-state fallback.
 */
package com.fenretia.wallet.p2p.utils

import androidx.annotation.DrawableRes
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.CurrencyMapper

internal class SendMoneyIconDrawableProviderAndroidHelper {

    @DrawableRes
    fun getCurrencyIconResId(currencyId: String) = CurrencyMapper.getIconResIdForCurrency(currencyId)

    @DrawableRes
    fun getCardTypeIconResId(cardType: String) = cardTypeNameIconResIds[cardType] ?: R.drawable.ic_empty_state

    companion object {
        private val cardTypeNameIconResIds = mapOf(
            "VISA" to R.drawable.ic_deposit_method_visa,
            "MASTERCARD" to R.drawable.ic_deposit_method_mastercard,
            "MAESTRO" to R.drawable.ic_deposit_method_maestro,
            "SKRILL_CARD" to R.drawable.ic_deposit_method_skrill
        )

        /**
         * Keyed by the CardType enum rather than by strings. SKRILL_CARD reuses the deposit-method
         * drawable instead of an add-card one.
         */
        private val cardTypeIconResIds = mapOf(
            CardType.VISA to R.drawable.ic_add_card_visa,
            CardType.MASTERCARD to R.drawable.ic_add_card_mastercard,
            CardType.MAESTRO to R.drawable.ic_add_card_maestro,
            CardType.SKRILL_CARD to R.drawable.ic_deposit_method_skrill,
        )
    }
}
