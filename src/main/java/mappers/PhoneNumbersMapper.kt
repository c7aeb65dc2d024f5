/*
 * Copies each phone entry's country code, country name, number and working time into a
 * PhoneNumber, keeping list order, and passes the shared waiting time through unchanged.
 */
package mappers

import com.fenretia.wallet.helpcenter.data.network.model.PhoneNumbersResponse
import app.helpcenter4.PhoneNumber
import app.helpcenter4.PhoneNumberItems

class PhoneNumbersMapper {

    fun mapPhoneNumbers(response: PhoneNumbersResponse) =
        PhoneNumberItems(
            phoneNumbers = response.phoneNumbers.map {
                PhoneNumber(
                    countryIsoCode = it.countryIsoCode,
                    countryName = it.countryName,
                    phoneNumber = it.phoneNumber,
                    workingTime = it.workingTime
                )
            },
            waitingTime = response.waitingTime
        )
}
