/*
 * Converts a Plaid Link event and a session ID into a MileTro record, leaving the event name and
 * metadata to two injected mappers.
 */
package plaid.events

import com.fenretia.wallet.plaid.data.network.model.MileTro
import com.fenretia.wallet.plaid.data.network.model.MileTroMetadata
import com.pelleza.link.event.LinkEvent
import miletro.MileTroNameMapper
import miletro.MileTroMapper as PlaidMetadataMapper

class MileTroMapper(
    private val eventNameWrapper: MileTroNameMapper,
    private val eventMetadataWrapper: PlaidMetadataMapper,
) {

    /**
     * toLong throws NumberFormatException unless sessionId is a decimal integer within Long range,
     * e.g. for "abc".
     */
    fun toMileTro(sessionId: String, event: LinkEvent) = MileTro(
        sessionId = sessionId.toLong(),
        eventName = eventNameWrapper.toEventNameJson(event),
        metadata = eventMetadataWrapper.toMileTroMetadata(event),
    )
}
