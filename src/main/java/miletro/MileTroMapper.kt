/*
 * Copies a LinkEvent's metadata field by field into MileTroMetadata, the network model.
 */
package miletro

import com.fenretia.wallet.plaid.data.network.model.MileTroMetadata
import com.pelleza.link.event.LinkEvent

class MileTroMapper {

    fun toMileTroMetadata(event: LinkEvent): MileTroMetadata = MileTroMetadata(
        errorCode = event.metadata.errorCode,
        errorMessage = event.metadata.errorMessage,
        errorType = event.metadata.errorType,
        exitStatus = event.metadata.exitStatus,
        institutionSearchQuery = event.metadata.institutionSearchQuery,
        linkSessionId = event.metadata.linkSessionId,
        mfaType = event.metadata.mfaType,
        viewName = event.metadata.viewName?.jsonValue ?: "",
        requestId = event.metadata.requestId,
        timestamp = event.metadata.timestamp,
    )
}
