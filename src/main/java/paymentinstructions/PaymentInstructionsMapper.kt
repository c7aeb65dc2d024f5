/*
 * Turns a payment instruction's details into list-item UI models, one per detail and in the same
 * order. Each detail subtype gets its label from resources, and each item's background is
 * ATTENTION or NORMAL according to the detail's highlight flag. Amounts and expiry dates go
 * through shared formatters, and descriptions come from the injected description mapper.
 */
package paymentinstructions

import activityresult.formatCurrencyWithCode
import activityresult.formatDayMonthYearTime
import android.content.res.Resources
import app.res3.StyleIds
import com.fenretia.wallet.components.listitem.LabeledTextView
import com.fenretia.wallet.deposit.ui.apm.multibanco.mapper.PaymentInstructionsDescriptionMapper
import com.fenretia.wallet.gui.components.ComponentResources
import deposit6.PaymentInstruction
import deposit6.PaymentReference as PaymentInstructionDetail
import payment.instructions.PaymentInstructionUiModel

/**
 * Labels are read from resources on every mapping and are not cached. descriptionMapper turns a
 * detail's description key into the item's sub-text.
 */
class PaymentInstructionsMapper(
    private val resources: Resources,
    private val descriptionMapper: PaymentInstructionsDescriptionMapper
) {

    /**
     * The flag only switches between these two background states, and no other state is produced
     * here.
     */
    private fun toBackgroundState(isHighlighted: Boolean) =
        if (isHighlighted) LabeledTextView.BackgroundState.ATTENTION else LabeledTextView.BackgroundState.NORMAL

    /**
     * Each detail subtype picks its own label. The id is the subtype's class name, so two details
     * of the same subtype share an id. Only Entity and ReferenceCode carry the copy icon, and only
     * Entity and CurrencyAmount get a description.
     */
    private fun toListItem(paymentInstructionDetail: PaymentInstructionDetail) =
        when (paymentInstructionDetail) {
            is PaymentInstructionDetail.Entity ->
                payment.instructions.PaymentInstructionUiModel(
                    id = paymentInstructionDetail::class.java.name,
                    label = resources.getString(StyleIds.styleResB0),
                    text = paymentInstructionDetail.value,
                    actionIcon = ComponentResources.drawable.ic_ui_copy,
                    subText = descriptionMapper.describe(paymentInstructionDetail.descriptionKey),
                    backgroundState = toBackgroundState(paymentInstructionDetail.isHighlighted)
                )
            is PaymentInstructionDetail.ReferenceCode ->
                payment.instructions.PaymentInstructionUiModel(
                    id = paymentInstructionDetail::class.java.name,
                    label = resources.getString(StyleIds.styleResb4),
                    text = paymentInstructionDetail.value,
                    actionIcon = ComponentResources.drawable.ic_ui_copy,
                    backgroundState = toBackgroundState(paymentInstructionDetail.isHighlighted)
                )
            is PaymentInstructionDetail.CurrencyAmount ->
                payment.instructions.PaymentInstructionUiModel(
                    id = paymentInstructionDetail::class.java.name,
                    label = resources.getString(StyleIds.styleResR),
                    text = formatCurrencyWithCode(paymentInstructionDetail.amount, paymentInstructionDetail.currency),
                    subText = descriptionMapper.describe(paymentInstructionDetail.descriptionKey),
                    backgroundState = toBackgroundState(paymentInstructionDetail.isHighlighted)
                )
            is PaymentInstructionDetail.ReferenceExpiry ->
                payment.instructions.PaymentInstructionUiModel(
                    id = paymentInstructionDetail::class.java.name,
                    label = resources.getString(StyleIds.styleResc4),
                    text = formatDayMonthYearTime(paymentInstructionDetail.date).toString(),
                    backgroundState = toBackgroundState(paymentInstructionDetail.isHighlighted)
                )
        }

    /**
     * Output size and order match paymentInstructionDetails, and an empty detail list yields an
     * empty list. The when in toListItem has no else branch, so a new detail subtype must be
     * handled there before this compiles.
     */
    fun mapInstructions(paymentInstruction: PaymentInstruction): List<PaymentInstructionUiModel> =
        paymentInstruction.paymentInstructionDetails.map { toListItem(it) }
}
