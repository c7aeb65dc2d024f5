package app.withdraw.mapping

import app.payment.PaymentAmount
import app.withdraw.Limit
import app.withdraw.ProcessingTimeGroup
import com.fenretia.wallet.withdraw.data.network.model.ProcessingTimeGroupResponse
import fee.mapping.FeeConfigurationMapper
import java.math.BigDecimal

/**
 * Maps the processing-time groups of a withdraw option (the speeds the user can choose in
 * SelectProcessingTimesActivity) to their domain form. A group the server sends without a fee
 * configuration costs nothing; a day count that is not a number counts as 0.
 */
class ProcessingTimeGroupsMapper(private val feeConfigurationMapper: FeeConfigurationMapper) {

    fun map(groups: List<ProcessingTimeGroupResponse>): List<ProcessingTimeGroup> = groups.map { group ->
        ProcessingTimeGroup(
            processingTime = group.processingTime,
            daysForProcessing = group.daysForProcessing.toIntOrNull() ?: 0,
            limit = Limit(
                displayMinAmount = group.limit.displayMinAmount?.toBigDecimalOrNull(),
                displayMaxAmount = group.limit.displayMaxAmount?.toBigDecimalOrNull(),
                currency = group.limit.minCurrency
            ),
            feeConfiguration = group.feeConfiguration?.let(feeConfigurationMapper::toFee)
                ?: PaymentAmount.AmountVariant.Simple(BigDecimal.ZERO)
        )
    }
}
