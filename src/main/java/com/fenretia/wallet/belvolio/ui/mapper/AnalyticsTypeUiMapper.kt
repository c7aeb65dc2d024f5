/*
 * Turns analytics type items into row models for the categories list. It formats each amount in
 * the given currency and uses the type string to pick an icon and a support flag.
 */
package com.fenretia.wallet.belvolio.ui.mapper

import Hp.format
import Qr.Pairs
import b6.AnalyticsTypeItem
import com.fenretia.wallet.gui.components.R
import D7.Colors
import f6.AnalyticsTypeUiModel
import java.math.BigDecimal

class AnalyticsTypeUiMapper {

    fun toUiModels(
        types: List<AnalyticsTypeItem>,
        currency: String
    ): List<AnalyticsTypeUiModel> = types.map {
        // The raw type string becomes the title; a type not found in ICONS gets icon 0.
        AnalyticsTypeUiModel(
            title = it.type,
            secondTitle = it.description,
            amount = BigDecimal(it.amount).format(currency),
            iconRes = ICONS[it.type] ?: 0,
            iconTint = Colors.iconTint,
            iconBackground = Colors.iconBackground,
            isSupported = it.type in SUPPORTED_TYPES
        )
    }

    companion object {
        private val ICONS = mapOf(
            Pairs.of("SPENDING", R.drawable.ui_arrow_up_action),
            Pairs.of("INCOME", R.drawable.ic_ui_arrow_down_action),
            Pairs.of("DEPOSIT", R.drawable.ic_ui_deposit),
            Pairs.of("WITHDRAWAL", R.drawable.ic_ui_withdraw),
            Pairs.of("P2P", R.drawable.ic_ui_profile),
            Pairs.of("CRYPTO", R.drawable.ic_ui_crypto),
            Pairs.of("OTHER", R.drawable.ic_ui_change),
            Pairs.of("WCO", R.drawable.ic_ui_merchant),
            Pairs.of("PREPAID_CARD", R.drawable.ic_ui_card),
        )

        /**
         * Holds the same nine types as ICONS, so every supported row has an icon; matching is
         * exact and case-sensitive, so "spending" becomes an unsupported row.
         */
        private val SUPPORTED_TYPES = setOf(
            "SPENDING",
            "INCOME",
            "DEPOSIT",
            "WITHDRAWAL",
            "P2P",
            "CRYPTO",
            "WCO",
            "PREPAID_CARD",
            "OTHER",
        )
    }
}
