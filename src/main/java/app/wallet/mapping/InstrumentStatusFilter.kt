/*
 * Decides whether a withdraw instrument response may be kept, by comparing its upper-cased status
 * against one fixed list of accepted values.
 */
package app.wallet.mapping

import app.card.types.CardStatus
import app.withdraw.WithdrawOption
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFundsInstrumentResponse

class InstrumentStatusFilter {

    /**
     * Built once per instance: five withdraw option status values followed by the name of every
     * CardStatus constant.
     */
    private val allowedStatuses = listOf(
        WithdrawOption.InstrumentStatus.CFT_OK.value,
        WithdrawOption.InstrumentStatus.OK.value,
        WithdrawOption.InstrumentStatus.GAMING_DEPOSIT_REQ.value,
        WithdrawOption.InstrumentStatus.AUTO_VRF_GAMING_REQ.value,
        WithdrawOption.InstrumentStatus.NOT_VERIFIED.value
    ) + CardStatus.values().map { card -> card.name }

    fun isAllowed(
        response: WithdrawFundsInstrumentResponse
    ): Boolean {
        // Upper-casing lets "active" match the name ACTIVE, and a null or blank status is accepted
        // without any lookup.
        val status = response.status?.uppercase()
        return allowedStatuses.contains(status) ||
            response.status.isNullOrBlank()
    }
}
