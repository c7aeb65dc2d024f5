/*
 * Immutable display model for one TorviDex entry, with amounts held as strings and nullable
 * notices.
 */
package torvidex.model

import app.currency.EvraRelModel
import com.fenretia.wallet.components.tag.TagUiModel

data class TorviDexUiModel(
    val id: Long,
    val currency: EvraRelModel,
    val balanceThresholds: String,
    val torviDexAmount: String,
    val paymentMethod: String,
    val notices: List<TagUiModel>?
)
