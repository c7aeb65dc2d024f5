/*
 * Copies the support-case flag and the call and message waiting times from the network response
 * into AdditionalSupportInfo, unchanged.
 */
package mappers

import com.fenretia.wallet.helpcenter.data.network.model.AdditionalSupportResponse
import app.helpcenter4.AdditionalSupportInfo

class AdditionalSupportMapper {
    fun mapAdditionalSupport(response: AdditionalSupportResponse) =
        AdditionalSupportInfo(
            hasActiveSupportCase = response.hasActiveSupportCase,
            callUsWaitingTime = response.callUsWaitingTime,
            messageUsWaitingTime = response.messageUsWaitingTime
        )
}
