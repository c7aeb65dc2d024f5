/*
 * Converts network prepaid card fees into PrepaidCardFeeConfiguration items. Each fee is joined
 * with the delivery option of the same fee type, when options are given. findCardApplicationFee
 * builds the full list through toFeeItems and then picks the card application fee from it.
 */
package app.prepaid.mapper

import activityresult.parseLocalIsoCalendar
import app.cards3.FeeType
import app.cards3.ShippingCarrier
import app.payment2.findFeeByType
import app.prepaidcard.PrepaidCardFeeConfiguration
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardDeliveryOption
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardFee

class PrepaidCardFeeMapper {

    /**
     * Maps every fee before searching, so the returned item also carries its delivery details.
     */
    fun findCardApplicationFee(
        fees: List<PrepaidCardFee>,
        deliveryOptions: List<PrepaidCardDeliveryOption>? = null
    ): PrepaidCardFeeConfiguration? {
        val feeItems = toFeeItems(fees, deliveryOptions)
        return feeItems.findFeeByType(FeeType.CARD_APPLICATION_FEE)
    }

    /**
     * Gives one item per fee, in the same order. With null options or no matching option, the date
     * and phone are null and the carrier falls back to UNKNOWN. When several options share a fee
     * type, only the first one is used.
     */
    fun toFeeItems(
        fees: List<PrepaidCardFee>,
        deliveryOptions: List<PrepaidCardDeliveryOption>? = null
    ): List<PrepaidCardFeeConfiguration> = fees.map { fee ->
        val deliveryOption = deliveryOptions?.firstOrNull { it.feeType == fee.feeType }

        PrepaidCardFeeConfiguration(
            feeAmount = fee.feeAmount,
            feeCurrency = fee.feeCurrency,
            balanceRequirementStatus = fee.balanceRequirement.status,
            feeType = fee.feeType,
            formattedDeliveryDate = deliveryOption?.deliveryDate?.let { formatDate(it) },
            phoneNumber = deliveryOption?.phoneNumber,
            company = deliveryOption?.company ?: ShippingCarrier.UNKNOWN
        )
    }

    /**
     * A delivery date that does not parse yields null, so formattedDeliveryDate stays empty and
     * nothing fails.
     */
    private fun formatDate(dateString: String): String? {
        val date = dateString.parseLocalIsoCalendar() ?: return null
        return DateFormatter.format(date)
    }
}
