/*
 * Builds a PlaidSession from a PlaidResponse by copying its fields one to one.
 */
package app.bank.mapper

import app.banking.models.PlaidSession
import com.fenretia.wallet.plaid.data.network.model.PlaidResponse

class PlaidResponseMapper {
    fun toLinkState(response: PlaidResponse): PlaidSession {
        return PlaidSession(
            id = response.id,
            status = response.status ?: "INITIAL",
            isInstrumentVerified = response.isInstrumentVerified,
            instrumentId = response.instrumentId
        )
    }
}
