/*
 * Gets help-center data from the network service, either passing it through or mapping it into UI
 * items.
 */
package feature.helpcenter.callus

import app.helpcenter4.PhoneNumberItems
import com.fenretia.wallet.helpcenter.data.network.HelpCenterService
import com.fenretia.wallet.helpcenter.data.network.model.PhoneNumbersResponse
import mappers.PhoneNumbersMapper

class CallUsRepository(
    private val helpCenterService: HelpCenterService,
    private val phoneNumbersMapper: PhoneNumbersMapper
) {
    /**
     * The service's getCallerId result is returned unchanged.
     */
    suspend fun getWaitTime(): Long = helpCenterService.getCallerId()

    /**
     * The raw response goes through the mapper, and any failure from either call reaches the
     * caller.
     */
    suspend fun getPhoneNumbers(): PhoneNumberItems {
        val response: PhoneNumbersResponse = helpCenterService.getPhoneNumbers()
        return phoneNumbersMapper.mapPhoneNumbers(response)
    }
}
