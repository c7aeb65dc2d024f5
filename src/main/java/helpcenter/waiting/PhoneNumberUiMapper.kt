/*
 * Converts help-center phone numbers into call-us list items, one for each number and in input
 * order, and resolves each country's flag icon from its ISO code.
 */
package helpcenter.waiting

import app.helpcenter4.PhoneNumber
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.CountryFlagResIdMapper
import support.callus.CallUsItemUiModel

class PhoneNumberUiMapper {

    fun mapToPhoneNumberUi(
        phoneNumbers: List<PhoneNumber>,
        callerId: Long?
    ): List<CallUsItemUiModel> {
        // The list is sized to the input, so adding never grows it; an empty input gives an empty
        // list.
        val phoneNumbersUi = ArrayList<CallUsItemUiModel>(phoneNumbers.size)

        // A country with no known flag falls back to the default country icon, and the same
        // callerId, even when null, is copied onto every item.
        phoneNumbers.forEach { phoneNumber ->
            phoneNumbersUi.add(
                CallUsItemUiModel(
                    countryName = phoneNumber.countryName,
                    phoneNumber = phoneNumber.phoneNumber,
                    workingTime = phoneNumber.workingTime,
                    countryIcon = CountryFlagResIdMapper.getCountryFlagResIdByIsoCode(
                        phoneNumber.countryIsoCode
                    ) ?: R.drawable.ic_country_df,
                    callerId = callerId
                )
            )
        }

        return phoneNumbersUi
    }
}
