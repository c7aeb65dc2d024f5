/*
 * Instrument selection whose defaults are an empty id, no purpose details and an UNKNOWN type.
 */
package app.deposit.model

import app.deposit.amount.PurposeDetails
import deposit6.FundsSourceType

data class InstrumentData(
    val instrumentId: String = "",
    val purposeDetails: PurposeDetails? = null,
    val instrumentType: FundsSourceType = FundsSourceType.UNKNOWN
)
