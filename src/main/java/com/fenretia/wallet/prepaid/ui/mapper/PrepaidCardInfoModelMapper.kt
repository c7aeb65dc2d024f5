/*
 * Builds the PrepaidCardInfo UI model from a PrepaidCardDataResponse. toCardInfo first derives
 * delivery timing in a fixed order: it measures the whole-day span between creation and delivery,
 * uses that span to compute how many days of it have elapsed, and from both decides whether
 * delivery is due. It then copies or formats the remaining fields, handing fees, actions,
 * configuration, purpose and address to the injected mappers. A nested issued card is mapped by
 * recursing into toCardInfo. The timing values depend on the current clock, so mapping the same
 * response on different days gives different progress.
 */
package com.fenretia.wallet.prepaid.ui.mapper

import activityresult.parseLocalIsoCalendar
import androidx.annotation.VisibleForTesting
import app.cards3.CardReissueReason
import app.cards3.LimitType
import app.cards3.PrepaidCardManageLimit
import app.cards3.PrepaidCardTokenRefId
import app.prepaid.mapper.CardPurposeMapper
import app.prepaid.mapper.DateFormatter
import app.prepaid.mapper.PrepaidCardAvailableActionMapper
import app.prepaid.mapper.ReissueFeeMapper
import app.prepaidcard.PrepaidCardAvailableActionConfiguration
import app.prepaidcard.PrepaidCardDeliveryDetails2 as PrepaidCardDeliveryDetailsUiModel
import app.prepaidcard.PrepaidCardInfo
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardAvailableAction
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardDataResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardLimits
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardTokenRefIdResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

internal class PrepaidCardInfoModelMapper(
    private val prepaidCardConfigurableViewMapper: PrepaidCardConfigurableViewMapper,
    private val cardPurposeMapper: CardPurposeMapper,
    private val availableActionConfigurationMapper: PrepaidCardAvailableActionMapper,
    private val reissueFeeUiModelMapper: ReissueFeeMapper,
    private val deliveryAddressMapper: PrepaidCardDeliveryAddressMapper
) {

    /**
     * Returns the absolute gap in whole days; TimeUnit truncates, so 10 days and 23 hours counts
     * as 10. If either date is missing, the result is 0.
     */
    private fun daysBetweenCreateAndDelivery(createCardDate: Date?, deliveryCardDate: Date?): Float {
        var daysBeween = 0f
        if (createCardDate != null && deliveryCardDate != null) {
            // calculate days between delivery and create card date.
            val diffInMillis: Long = abs(deliveryCardDate.time - createCardDate.time)
            daysBeween = TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS).toFloat()
        }
        return daysBeween
    }

    /**
     * Despite the name, this returns the days already elapsed within the span. It first takes the
     * whole days from now until delivery, truncated toward zero, then subtracts that from the
     * span. Example: span 10, 3 days left gives 7. After the delivery date the remaining count is
     * negative, so span 10 with -2 gives 12, which exceeds the span. If more days remain than the
     * span holds, the result is clamped to 0.
     */
    private fun daysUntilDelivery(
        createCardDate: Date?,
        deliveryCardDate: Date?,
        daysBetweenCreateDeliveryDate: Float
    ): Float {
        var daysUntilDelivery = 0f
        if (createCardDate != null && deliveryCardDate != null) {
            // calculate days until delivery date.
            val calendarCurrent: Calendar = Calendar.getInstance()
            val diffInMillis: Long = deliveryCardDate.time - calendarCurrent.time.time
            daysUntilDelivery = TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS).toFloat()

            if (daysUntilDelivery <= daysBetweenCreateDeliveryDate) {
                daysUntilDelivery = daysBetweenCreateDeliveryDate - daysUntilDelivery
            } else {
                daysUntilDelivery = 0f
            }
        }
        return daysUntilDelivery
    }

    private fun formatDeliveryDate(deliveryDate: Calendar): String {
        return DateFormatter.format(deliveryDate)
    }

    /**
     * Formats in the device's default locale. If parseLocalIsoCalendar cannot produce a calendar,
     * the result is null, so the matching expiry field is null rather than empty.
     */
    private fun formatDate(dateString: String, pattern: String): String? {
        val calendar = parseLocalIsoCalendar(dateString)
        if (calendar != null) {
            return SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)
        }
        return null
    }

    private fun mapCardLimits(limits: List<PrepaidCardLimits>): List<PrepaidCardManageLimit> {
        return limits.map { limit ->
            PrepaidCardManageLimit(
                limitType = mapLimitType(limit.type),
                customerCurrency = limit.currency,
                remainingLimit = limit.amountRemaining,
                totalLimit = limit.amountTotal,
                remainingVelocity = limit.velocityRemaining,
                velocityTotal = limit.velocityTotal
            )
        }
    }

    /**
     * Only the exact string "POS" maps to PURCHASES. Every other value, including null or a
     * different case, falls through to WITHDRAWS.
     */
    private fun mapLimitType(limitType: String?): LimitType {
        return if (limitType == "POS") {
            LimitType.PURCHASES
        } else {
            LimitType.WITHDRAWS
        }
    }

    /**
     * True once elapsed progress reaches the span. Example: span 10 with progress 12 is true, and
     * with progress 7 it is false. When either date is missing, both values are 0, so the result
     * is true.
     */
    private fun isDelivered(daysBetweenCreateDeliveryDate: Float, cardDeliveryProgress: Float): Boolean {
        return daysBetweenCreateDeliveryDate - cardDeliveryProgress <= 0
    }

    /**
     * A null action list stays null instead of becoming an empty list.
     */
    private fun mapAvailableActions(actions: List<PrepaidCardAvailableAction>?): List<PrepaidCardAvailableActionConfiguration>? {
        return actions?.map { availableActionConfigurationMapper.toAvailableAction(it) }
    }

    /**
     * Passes the token reference id, wallet id and wallet type by position, so their order must
     * match the PrepaidCardTokenRefId constructor.
     */
    private fun mapTokenReferences(tokenRefIdResponse: List<PrepaidCardTokenRefIdResponse>): List<PrepaidCardTokenRefId> {
        return tokenRefIdResponse.map {
            PrepaidCardTokenRefId(it.tokenRefId, it.walletId, it.walletType)
        }
    }

    /**
     * Order matters: cardDeliveryProgress needs the span computed first, and the delivered flag
     * needs both values.
     */
    fun toCardInfo(dataResponse: PrepaidCardDataResponse): PrepaidCardInfo {
        val daysBetweenCreateDeliveryDate = daysBetweenCreateAndDelivery(
            dataResponse.createdDate?.time,
            dataResponse.deliveryDate?.time
        )
        val cardDeliveryProgress = daysUntilDelivery(
            dataResponse.createdDate?.time,
            dataResponse.deliveryDate?.time,
            daysBetweenCreateDeliveryDate
        )
        val cardDeliveryDatePassed = isDelivered(daysBetweenCreateDeliveryDate, cardDeliveryProgress)

        // Missing created and delivery dates become empty strings here. Inside deliveryDetails,
        // however, a missing delivery date stays null, and the details object exists only when
        // deliveryDetailsResource is present. Null benefits become an empty list, null isDigital
        // becomes false, and a null reissueType becomes UNKNOWN.
        return PrepaidCardInfo(
            program = dataResponse.programName,
            provider = dataResponse.provider,
            cardType = dataResponse.cardType,
            configurationUiModel = prepaidCardConfigurableViewMapper.toConfigurationUiModel(dataResponse),
            status = dataResponse.status,
            issueCardFee = dataResponse.issueCardFee?.let { reissueFeeUiModelMapper.toReissueFeeUi(it) },
            createdDate = dataResponse.createdDate?.time?.let { DATE_FORMAT.format(it) }.orEmpty(),
            deliveryDate = dataResponse.deliveryDate?.run { formatDeliveryDate(this) }.orEmpty(),
            daysBetweenCreateDeliveryDate = daysBetweenCreateDeliveryDate,
            cardDeliveryProgress = cardDeliveryProgress,
            cardBrand = dataResponse.cardBrand,
            deliveryAddress = dataResponse.deliveryAddress?.let { deliveryAddressMapper.fromDeliveryAddress(it, null) },
            availableActions = mapAvailableActions(dataResponse.availableActions),
            cardId = dataResponse.cardId,
            reissueFee = dataResponse.reissueFee?.let { reissueFeeUiModelMapper.toReissueFeeUi(it) },
            limits = mapCardLimits(dataResponse.limits),
            issuedCard = dataResponse.issuedCard?.let { toCardInfo(it) },
            obfuscatedCardNumber = dataResponse.obfuscatedNumber,
            tokenRefIds = mapTokenReferences(dataResponse.tokenRefIds),
            disclaimers = dataResponse.disclaimers,
            lastFourDigits = dataResponse.lastFour,
            reissueType = dataResponse.reissueType ?: CardReissueReason.UNKNOWN,
            expiryDayMonth = dataResponse.expiryDate?.let { formatDate(it, "d MMMM") },
            expiryMonthYear = dataResponse.expiryDate?.let { formatDate(it, "MM/yy") },
            deliveryDetails = dataResponse.deliveryDetailsResource?.let { details ->
                PrepaidCardDeliveryDetailsUiModel(
                    deliveryDate = dataResponse.deliveryDate?.run { DateFormatter.format(this) },
                    type = details.deliveryType,
                    trackingUrl = details.trackingUrl,
                    isDeliveryDatePassed = cardDeliveryDatePassed
                )
            },
            isPinSet = dataResponse.pinSet,
            benefits = dataResponse.benefits ?: emptyList(),
            isDigital = dataResponse.isDigital ?: false,
            cardPurpose = cardPurposeMapper.toCardPurposeUi(dataResponse.cardPurpose)
        )
    }

    companion object {
        /**
         * One formatter instance, with a fixed US locale and the pattern day/month/two-digit year,
         * is shared by every mapper instance. A 5 March creation date renders as "05/03/" followed
         * by the two-digit year.
         */
        @VisibleForTesting
        val DATE_FORMAT = SimpleDateFormat("dd/MM/yy", Locale.US)
    }
}
