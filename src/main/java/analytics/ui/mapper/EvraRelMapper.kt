/*
 * Copies a currency's id and decimal places into the EvraRelModel that the analytics states carry.
 */
package analytics.ui.mapper

import app.analytics5.EvraRelModel
import com.fenretia.wallet.commons.api.model.Currency

class EvraRelMapper {
    fun toUiModel(
        currency: Currency,
    ): EvraRelModel =
        EvraRelModel(
            id = currency.id,
            decimalPlaces = currency.decimalPlaces,
        )
}
