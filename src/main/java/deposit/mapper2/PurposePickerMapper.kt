/*
 * Builds a purpose picker from an optional response. Each purpose's answer key is parsed, and each
 * purpose's disclaimer and the picker's default disclaimer go through the injected disclaimer
 * mapper.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.PurposePickerResponse
import com.fenretia.wallet.deposit.data.network.model.PurposeResponse
import deposit6.Purpose
import deposit6.PurposePicker
import deposit6.YesNoAnswer

class PurposePickerMapper(
    private val disclaimerResponseMapper: DisclaimerResponseMapper
) {
    private fun mapPurpose(purposeResponse: PurposeResponse): Purpose {
        val valueKey = try {
            // Unlike the other parsers in these mappers, this key is not upper-cased, so it must
            // match the constant name exactly; null or an unmatched key gives UNKNOWN.
            purposeResponse.valueKey?.let { value -> YesNoAnswer.valueOf(value) } ?: YesNoAnswer.UNKNOWN
        } catch (e: IllegalArgumentException) {
            YesNoAnswer.UNKNOWN
        }

        // A purpose without a disclaimer keeps a null disclaimer rather than falling back to the
        // default one.
        return Purpose(
            valueKey = valueKey,
            associatedPurpose = purposeResponse.associatedPurpose,
            disclaimer = purposeResponse.disclaimer?.let { disclaimerResponse ->
                disclaimerResponseMapper.toDisclaimer(disclaimerResponse)
            },
            lastUsed = purposeResponse.lastUsed
        )
    }

    private fun mapPurposes(purposesResponse: List<PurposeResponse>?): List<Purpose> {
        return purposesResponse?.map { purposeResponse ->
            mapPurpose(purposeResponse)
        }.orEmpty()
    }

    /**
     * A null response yields PurposePicker() with its default arguments, and a null purposes list
     * yields an empty list.
     */
    fun map(purposePickerResponse: PurposePickerResponse?): PurposePicker {
        return purposePickerResponse
            ?.let { purposePicker ->
                PurposePicker(
                    purposes = mapPurposes(purposePicker.purposes),
                    defaultDisclaimer = purposePicker.defaultDisclaimer?.let { disclaimer ->
                        disclaimerResponseMapper.toDisclaimer(disclaimer)
                    }
                )
            } ?: PurposePicker()
    }
}
