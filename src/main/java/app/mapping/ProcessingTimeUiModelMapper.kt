package app.mapping

import activityresult.formatCurrencyWithCode
import app.model2.ProcessingTimeUiModel
import app.withdraw.ProcessingTimeGroup
import app.withdraw.mapping2.ProcessingTimeMapper
import com.solvibex.skrillpayments.R
import transfer.types.ProcessingTime

/**
 * Builds the processing-time rows from the groups: the title is the formatted processing time,
 * the fee is shown in the limit's currency.
 */
class ProcessingTimeUiModelMapper(private val processingTimeMapper: ProcessingTimeMapper) {

    fun map(processingTimeGroups: List<ProcessingTimeGroup>): List<ProcessingTimeUiModel> =
        processingTimeGroups.map { group ->
            val processingTime = ProcessingTime.values().firstOrNull { it.name == group.processingTime }
            ProcessingTimeUiModel(
                processingTime = group.processingTime,
                // A value the enum does not know keeps the server's text as the title.
                title = processingTime?.let(processingTimeMapper::formatProcessingTime) ?: group.processingTime,
                feeText = group.limit.currency
                    ?.let { group.feeConfiguration.value.formatCurrencyWithCode(it) }
                    ?: group.feeConfiguration.value.toPlainString(),
                subtitle = null,
                iconRes = R.drawable.ic_il_time,
            )
        }
}
