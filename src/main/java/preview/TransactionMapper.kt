package preview

import app.form.CheckBoxField
import app.withdraw.Consent
import app.withdraw.FeeDescription
import app.withdraw.WithdrawPreviewDomainModel
import com.fenretia.wallet.withdraw.data.network.model.ConsentResponse
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFundsPreviewResponse
import fee.mapping.PreviewFeeConfigurationMapper
import java.math.BigDecimal

/**
 * Maps the withdraw preview response (WithdrawalRepository.getWithdrawPreview) to its domain
 * model. Amounts the server leaves out count as zero, a missing FX rate as 1 (no conversion) and a
 * missing processing currency as empty; each consent becomes a checkbox field keyed by its
 * consentKey, carrying the server's message, checked state and mandatory flag.
 */
class TransactionMapper(private val previewFeeConfigurationMapper: PreviewFeeConfigurationMapper) {

    fun map(response: WithdrawFundsPreviewResponse): WithdrawPreviewDomainModel = WithdrawPreviewDomainModel(
        hasPermission = response.isPermissionToWithdraw,
        isPurposeRequired = response.isPurposeRequired,
        fxFactor = response.fxFactor,
        displayFeeAmount = response.displayFeeAmount ?: BigDecimal.ZERO,
        incomeSourceOptions = response.incomeSourceOptions,
        daysForProcessing = response.daysForProcessing,
        displayFxRate = response.displayFxRate ?: BigDecimal.ONE,
        processingCurrency = response.processingCurrency.orEmpty(),
        consents = response.consents.map { it.toConsent() },
        feeDescription = response.complexFee?.let { FeeDescription(it.percentage, it.minAmount) },
        feeConfiguration = response.feeConfiguration?.let(previewFeeConfigurationMapper::toPreviewFee),
        convertedAmount = response.displayFxConvertedAmount ?: BigDecimal.ZERO,
        supportedProcessingCurrencies = response.supportedProcessingCurrencies,
    )

    private fun ConsentResponse.toConsent() = Consent(
        consentKey = consentKey,
        messageKey = messageKey,
        dynamicField = CheckBoxField(
            checked = checked,
            field = consentKey,
            label = message,
            isMandatory = isMandatory
        )
    )
}
