/*
 * Small extensions over prepaid card data, where fee formatting builds on the fee lookup and the
 * address helper edits the region field in place.
 */
package app.payment2

import activityresult.CurrencyFormatter
import app.cards3.AddressField
import app.cards3.FeeType
import app.prepaidcard.PrepaidCardAddressFieldUiModel
import app.prepaidcard.PrepaidCardFeeConfiguration
import java.util.Locale

fun List<PrepaidCardFeeConfiguration>.findFeeByType(feeType: FeeType): PrepaidCardFeeConfiguration? {
    return find { it.feeType == feeType }
}

fun Locale.formatLocaleTag(): String {
    // Country comes first and both parts are uppercased: Locale("en", "GB") gives "GB-EN".
    return "${country.uppercase()}-${language.uppercase()}"
}

fun List<PrepaidCardFeeConfiguration>.formatFeeAmount(feeType: FeeType): String? {
    // Null when no fee has this type; if several share the type, the first one in the list is
    // formatted.
    return findFeeByType(feeType)?.let {
        CurrencyFormatter.formatCurrencyWithCode(
            amount = it.feeAmount,
            currency = it.feeCurrency,
            2
        )
    }
}

fun List<PrepaidCardAddressFieldUiModel>.setRegionName(regionName: String): List<PrepaidCardAddressFieldUiModel> {
    // Mutates the receiver and returns the same list: only the first REGION field gets the value,
    // and nothing changes if there is none.
    return apply {
        find { it.fieldName == AddressField.REGION }?.value = regionName
    }
}
