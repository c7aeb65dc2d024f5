/*
 * Reads the single value CARD_PRODUCT_NAME into the params' cardBrand and formats it as the only
 * argument of a string resource.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import notifications.templates.CardStatusApplicationParams as CardStatusParams

internal class CardStatusApplicationDelegate {

    /**
     * Null when the key is absent.
     */
    fun parseStatusParams(data: Map<String, String>): CardStatusParams? {
        val cardBrand = data[KEY_CARD_PRODUCT_NAME] ?: return null
        return CardStatusParams(cardBrand = cardBrand)
    }

    fun formatStatusText(
        params: CardStatusParams,
        res: Resources,
        @StringRes textResId: Int
    ): String {
        return res.getString(textResId, params.cardBrand)
    }

    companion object {
        /**
         * Public so tests can build maps with the same key.
         */
        @VisibleForTesting
        const val KEY_CARD_PRODUCT_NAME = "CARD_PRODUCT_NAME"
    }
}
