/*
 * Reads a card product name and a mobile wallet from a data map and formats them into a string
 * resource, with the product name as the first argument and the wallet as the second.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import androidx.annotation.StringRes
import notifications.templates.CardMobileWalletEnrollmentParams

internal class CardMobileWalletEnrollmentDelegate {

    /**
     * Both keys are required and are checked in this order; a missing key makes the result null,
     * while present values are taken as they are, even when empty.
     */
    fun parseEnrollmentParams(data: Map<String, String>): CardMobileWalletEnrollmentParams? {
        val cardProductName = data[KEY_CARD_PRODUCT_NAME] ?: return null
        val mobileWallet = data[KEY_MOBILE_WALLET] ?: return null
        return CardMobileWalletEnrollmentParams(
            cardProductName = cardProductName,
            mobileWallet = mobileWallet
        )
    }

    fun formatEnrollmentText(
        params: CardMobileWalletEnrollmentParams,
        res: Resources,
        @StringRes textResId: Int
    ): String {
        return res.getString(
            textResId,
            params.cardProductName,
            params.mobileWallet
        )
    }

    companion object {
        private const val KEY_CARD_PRODUCT_NAME = "CARD_PRODUCT_NAME"
        private const val KEY_MOBILE_WALLET = "MOBILE_WALLET"
    }
}
