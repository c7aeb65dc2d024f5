/*
 * Turns a transfer flow state and the transfer's data into the model for a status screen.
 * mapStatus branches on the top-level state, and nested when blocks for RemittanceFailure,
 * Pending, BankDepositState and Agreement pick one builder for each subtype. Each builder sets the
 * image, an optional icon background and tint, a title resource, a finished message string and two
 * button configs. Some messages are single resource strings. Others are built from multi-line
 * templates that add the formatted recipient amount, the recipient name and a reference line with
 * the transaction id. The only shared state is the injected Resources, so a mapper can be reused
 * for any number of calls.
 */
package app.moneytransfer.status

import android.content.res.Resources
import activityresult.CurrencyFormatter
import app.kyc.verification.TransferFlowState
import app.resources2.ColorResources
import app.resources4.StringIds
import app.transfer.status.MoneyTransferStatusUiModel as TransferStatusUiModel
import app.transfer.status.MoneyTransferStatusUiModel.ButtonConfig
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData

/**
 * Holds only Resources and returns a new model on every call. Messages are resolved to Strings at
 * map time, so they follow the Resources configuration current at that moment.
 */
class TransferStatusMapper(
    private val resources: Resources
) {

    fun mapStatus(
        status: TransferFlowState,
        moneyTransferData: MoneyTransferData
    ): TransferStatusUiModel {
        // This when has no else branch, so it compiles only while the listed branches cover every
        // TransferFlowState subtype. Any new subtype must get a branch here. The same holds for
        // each nested when below.
        return when (status) {
            is TransferFlowState.Success -> createSuccessState(
                status = status,
                moneyTransferData = moneyTransferData
            )

            is TransferFlowState.RemittanceFailure -> mapRecipientStatus(
                status = status,
                moneyTransferData = moneyTransferData
            )

            is TransferFlowState.Idle -> createWarningState(
                status = status,
                moneyTransferData = moneyTransferData
            )

            is TransferFlowState.Pending -> mapTransferStatus(
                status = status,
                moneyTransferData = moneyTransferData
            )

            is TransferFlowState.Unavailable -> createCancelledState(status)

            is TransferFlowState.BankDepositState -> mapAccountStatus(status)

            is TransferFlowState.Agreement -> mapOnboardingStatus(status)
        }
    }

    /**
     * Both buttons are visible. The message uses status.recipientName together with the amount,
     * currency and transaction id read from moneyTransferData.
     */
    private fun createSuccessState(
        status: TransferFlowState.Success,
        moneyTransferData: MoneyTransferData
    ): TransferStatusUiModel {
        return TransferStatusUiModel(
            status = status,
            image = ComponentResources.drawable.ic_il_success,
            iconBackground = ComponentResources.drawable.ic_blue_onboarding_circle,
            iconTint = ColorResources.successTint,
            title = StringIds.successTitle,
            message = buildSuccessMessage(
                recipientName = status.recipientName,
                moneyTransferData = moneyTransferData
            ),
            primaryButton = ButtonConfig(
                visible = true,
                textResId = StringIds.okButton
            ),
            secondaryButton = ButtonConfig(
                visible = true,
                textResId = StringIds.successButton
            )
        )
    }

    private fun mapRecipientStatus(
        status: TransferFlowState.RemittanceFailure,
        moneyTransferData: MoneyTransferData
    ): TransferStatusUiModel {
        // Only General, HighRiskTransaction and Actionless pass moneyTransferData on, because
        // their messages show an amount and a reference. The other three use fixed resource
        // strings.
        return when (status) {
            is TransferFlowState.RemittanceFailure.General -> createVerifyRetryState(
                status = status,
                moneyTransferData = moneyTransferData
            )

            is TransferFlowState.RemittanceFailure.PaysafecashVerification -> createVerifyFailedState(status)

            is TransferFlowState.RemittanceFailure.Bankwire -> createVerifyLimitState(status)

            is TransferFlowState.RemittanceFailure.HighRiskTransaction -> createVerifyPendingState(
                status = status,
                moneyTransferData = moneyTransferData
            )

            is TransferFlowState.RemittanceFailure.Blocked -> createVerifyErrorState(status)

            is TransferFlowState.RemittanceFailure.Actionless -> createVerifyState(
                status = status,
                moneyTransferData = moneyTransferData
            )
        }
    }

    /**
     * Only the OK button shows. The hidden secondary button still gets dismissButton because
     * ButtonConfig always takes a text id.
     */
    private fun createVerifyState(
        status: TransferFlowState.RemittanceFailure.Actionless,
        moneyTransferData: MoneyTransferData
    ): TransferStatusUiModel = TransferStatusUiModel(
        status = status,
        image = ComponentResources.drawable.ic_mascot_verify,
        iconBackground = null,
        iconTint = null,
        title = StringIds.verifyTitle,
        message = buildPendingAmountMessage(
            recipientName = status.recipientName,
            moneyTransferData = moneyTransferData
        ),
        primaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.okButton
        ),
        secondaryButton = ButtonConfig(
            visible = false,
            textResId = StringIds.dismissButton
        )
    )

    /**
     * Same layout and title as Actionless, but with a fixed error message and no amount or
     * reference line.
     */
    private fun createVerifyErrorState(
        status: TransferFlowState.RemittanceFailure.Blocked
    ): TransferStatusUiModel = TransferStatusUiModel(
        status = status,
        image = ComponentResources.drawable.ic_mascot_verify,
        iconBackground = null,
        iconTint = null,
        title = StringIds.verifyTitle,
        message = resources.getString(StringIds.verifyErrorMessage),
        primaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.okButton
        ),
        secondaryButton = ButtonConfig(
            visible = false,
            textResId = StringIds.dismissButton
        )
    )

    /**
     * Uses the recipientMessage template rather than pendingAmountMessage and shows two buttons.
     * It is the only state that uses buildRecipientMessage.
     */
    private fun createVerifyPendingState(
        status: TransferFlowState.RemittanceFailure.HighRiskTransaction,
        moneyTransferData: MoneyTransferData
    ): TransferStatusUiModel = TransferStatusUiModel(
        status = status,
        image = ComponentResources.drawable.ic_mascot_verify,
        iconBackground = null,
        iconTint = null,
        title = StringIds.verifyPendingTitle,
        message = buildRecipientMessage(
            recipientName = status.recipientName,
            moneyTransferData = moneyTransferData
        ),
        primaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.verifyButton
        ),
        secondaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.highRiskButton
        )
    )

    /**
     * Limit title and message with no transfer data. Its buttons match General and
     * PaysafecashVerification.
     */
    private fun createVerifyLimitState(
        status: TransferFlowState.RemittanceFailure.Bankwire
    ): TransferStatusUiModel = TransferStatusUiModel(
        status = status,
        image = ComponentResources.drawable.ic_mascot_verify,
        iconBackground = null,
        iconTint = null,
        title = StringIds.verifyLimitTitle,
        message = resources.getString(StringIds.verifyLimitMessage),
        primaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.verifyButton
        ),
        secondaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.verifySecondaryButton
        )
    )

    /**
     * Shares the message builder with Actionless. It differs in its pending title and in showing
     * both verify buttons instead of OK alone.
     */
    private fun createVerifyRetryState(
        status: TransferFlowState.RemittanceFailure.General,
        moneyTransferData: MoneyTransferData
    ): TransferStatusUiModel = TransferStatusUiModel(
        status = status,
        image = ComponentResources.drawable.ic_mascot_verify,
        iconBackground = null,
        iconTint = null,
        title = StringIds.verifyPendingTitle,
        message = buildPendingAmountMessage(
            recipientName = status.recipientName,
            moneyTransferData = moneyTransferData
        ),
        primaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.verifyButton
        ),
        secondaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.verifySecondaryButton
        )
    )

    /**
     * Shows verifyErrorMessage, the same text Blocked uses, but under the pending title and with
     * both verify buttons visible.
     */
    private fun createVerifyFailedState(
        status: TransferFlowState.RemittanceFailure.PaysafecashVerification
    ): TransferStatusUiModel = TransferStatusUiModel(
        status = status,
        image = ComponentResources.drawable.ic_mascot_verify,
        iconBackground = null,
        iconTint = null,
        title = StringIds.verifyPendingTitle,
        message = resources.getString(StringIds.verifyErrorMessage),
        primaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.verifyButton
        ),
        secondaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.verifySecondaryButton
        )
    )

    /**
     * Idle is the only top-level state with a warning message. That message ends with the
     * reference line, so it needs moneyTransferData.
     */
    private fun createWarningState(
        status: TransferFlowState.Idle,
        moneyTransferData: MoneyTransferData
    ): TransferStatusUiModel = TransferStatusUiModel(
        status = status,
        image = ComponentResources.drawable.ic_il_pending,
        iconBackground = ComponentResources.drawable.ic_warning_onboarding_circle,
        iconTint = ColorResources.warningTint,
        title = StringIds.warningTitle,
        message = buildWarningMessage(moneyTransferData),
        primaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.warningButton
        ),
        secondaryButton = ButtonConfig(
            visible = false,
            textResId = StringIds.dismissButton
        )
    )

    /**
     * Built from help text alone, with no transfer data. That is why mapOnboardingStatus takes
     * only the status.
     */
    private fun createProcessingState(
        status: TransferFlowState.Agreement.Paysafecash
    ): TransferStatusUiModel = TransferStatusUiModel(
        status = status,
        image = ComponentResources.drawable.ic_il_pending,
        iconBackground = ComponentResources.drawable.ic_warning_onboarding_circle,
        iconTint = ColorResources.warningTint,
        title = StringIds.pendingTitle,
        message = buildPendingHelpMessage(),
        primaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.paysafecashButton
        ),
        secondaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.okButton
        )
    )

    /**
     * The result has the intro, a blank line, the details, and then the reference line directly
     * under the details.
     */
    private fun buildWarningMessage(moneyTransferData: MoneyTransferData): String {
        // trimIndent drops the first and last blank lines of the raw string and removes the
        // indentation common to all lines. The blank line inside stays as a paragraph break.
        return """
        ${resources.getString(StringIds.warningMessageIntro)}
        
        ${resources.getString(StringIds.warningMessageDetails)}
        ${getReferenceLine(moneyTransferData)}
        """.trimIndent()
    }

    /**
     * Two paragraphs separated by a blank line, with no reference line. It is used only by the
     * Accepted agreement state.
     */
    private fun buildHelpMessage(): String {
        return """
            ${resources.getString(StringIds.helpMessageIntro)}
            
            ${resources.getString(StringIds.helpMessageDetails)}
        """.trimIndent()
    }

    /**
     * Same two-paragraph shape as buildHelpMessage, built from the pending help strings. It is
     * used only by the Paysafecash agreement state.
     */
    private fun buildPendingHelpMessage(): String {
        return """
            ${resources.getString(StringIds.pendingHelpIntro)}
            
            ${resources.getString(StringIds.pendingHelpDetails)}
        """.trimIndent()
    }

    /**
     * Failure mascot with no icon background or tint. The message carries the reference line, so
     * it needs moneyTransferData.
     */
    private fun createTransferFailedState(
        status: TransferFlowState.Pending.TransferFailed,
        moneyTransferData: MoneyTransferData
    ): TransferStatusUiModel = TransferStatusUiModel(
        status = status,
        image = ComponentResources.drawable.ic_mascot_trn_failure,
        iconBackground = null,
        iconTint = null,
        title = StringIds.transferFailedTitle,
        message = buildTransferFailureMessage(moneyTransferData),
        primaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.okButton
        ),
        secondaryButton = ButtonConfig(
            visible = false,
            textResId = StringIds.dismissButton
        )
    )

    /**
     * Used only by the success state. It places the filled detail line between the intro paragraph
     * and the reference line.
     */
    private fun buildSuccessMessage(
        recipientName: String,
        moneyTransferData: MoneyTransferData
    ): String {
        // The template gets the recipient name first and the formatted amount second.
        // buildPendingAmountMessage and buildRecipientMessage pass them the other way round. For
        // name R and formatted amount A, successMessageDetails receives (R, A), and the other two
        // templates receive (A, R). Each argument order must match the placeholders in its own
        // template.
        val streetAddress = resources.getString(
            StringIds.successMessageDetails,
            recipientName,
            CurrencyFormatter.formatCurrency(
                amount = getRecipientAmount(moneyTransferData),
                currency = getRecipientCurrency(moneyTransferData)
            )
        )

        // The output is the intro, a blank line, the detail line, and the reference line right
        // below it.
        return """
        ${resources.getString(StringIds.successMessageIntro)}
        
        ${streetAddress}
        ${getReferenceLine(moneyTransferData)}
        """.trimIndent()
    }

    /**
     * The failure text and the reference line sit on consecutive lines with no blank line between
     * them.
     */
    private fun buildTransferFailureMessage(moneyTransferData: MoneyTransferData): String {
        return """
        ${resources.getString(StringIds.transferFailedMessage)}
        ${getReferenceLine(moneyTransferData)}
        """.trimIndent()
    }

    /**
     * Used by the General and Actionless states. The body matches buildRecipientMessage except for
     * the template id.
     */
    private fun buildPendingAmountMessage(
        recipientName: String,
        moneyTransferData: MoneyTransferData
    ): String {
        val streetAddress = resources.getString(
            StringIds.pendingAmountMessage,
            CurrencyFormatter.formatCurrency(
                amount = getRecipientAmount(moneyTransferData),
                currency = getRecipientCurrency(moneyTransferData)
            ),
            recipientName
        )
        // Gives two lines: the filled template, then the reference line.
        return """
        ${streetAddress}
        ${getReferenceLine(moneyTransferData)}
        """.trimIndent()
    }

    /**
     * Used only by HighRiskTransaction. The formatted amount is passed before the recipient name.
     */
    private fun buildRecipientMessage(
        recipientName: String,
        moneyTransferData: MoneyTransferData
    ): String {
        val streetAddress = resources.getString(
            StringIds.recipientMessage,
            CurrencyFormatter.formatCurrency(
                amount = getRecipientAmount(moneyTransferData),
                currency = getRecipientCurrency(moneyTransferData)
            ),
            recipientName
        )
        return """
        ${streetAddress}
        ${getReferenceLine(moneyTransferData)}
        """.trimIndent()
    }

    /**
     * Amount and currency are read from moneyTransferData by key each time a message is built.
     * Both go straight into CurrencyFormatter.formatCurrency.
     */
    private fun getRecipientCurrency(moneyTransferData: MoneyTransferData) =
        moneyTransferData.getString("recipientCurrency")

    private fun getRecipientAmount(moneyTransferData: MoneyTransferData) =
        moneyTransferData.getBigDecimal("recipientAmount")


    /**
     * Of the Pending subtypes, only TransferFailed shows transfer data. Failed and Retry use fixed
     * strings.
     */
    private fun mapTransferStatus(
        status: TransferFlowState.Pending,
        moneyTransferData: MoneyTransferData
    ): TransferStatusUiModel {
        return when (status) {
            is TransferFlowState.Pending.Failed -> createFailedState(status)
            is TransferFlowState.Pending.TransferFailed -> createTransferFailedState(
                status = status,
                moneyTransferData = moneyTransferData
            )

            is TransferFlowState.Pending.Retry -> createRetryState(status)
        }
    }

    /**
     * No BankDepositState subtype needs moneyTransferData. Redirection2 takes its message from the
     * status itself.
     */
    private fun mapAccountStatus(
        status: TransferFlowState.BankDepositState
    ): TransferStatusUiModel {
        return when (status) {
            is TransferFlowState.BankDepositState.BankDeposit -> createDeclinedState(status)
            is TransferFlowState.BankDepositState.Redirection2 -> createMessageErrorState(status)
            is TransferFlowState.BankDepositState.BankDepositUnavailable -> createLockedState(status)
        }
    }

    /**
     * Both agreement states show the pending illustration with the warning circle. They differ in
     * the help text and the primary button.
     */
    private fun mapOnboardingStatus(
        status: TransferFlowState.Agreement
    ): TransferStatusUiModel {
        return when (status) {
            is TransferFlowState.Agreement.Paysafecash -> createProcessingState(status)
            is TransferFlowState.Agreement.Accepted -> createPendingState(status)
        }
    }

    /**
     * Reuses transferFailedMessage, but as a single string without the reference line that
     * createTransferFailedState appends.
     */
    private fun createCancelledState(
        status: TransferFlowState.Unavailable
    ): TransferStatusUiModel = TransferStatusUiModel(
        status = status,
        image = ComponentResources.drawable.ic_mascot_trn_failure,
        iconBackground = null,
        iconTint = null,
        title = StringIds.cancelledTitle,
        message = resources.getString(StringIds.transferFailedMessage),
        primaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.cancelledButton
        ),
        secondaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.okButton
        )
    )

    /**
     * Shares declinedMessage with BankDepositUnavailable but adds a visible declined button beside
     * the deposit button.
     */
    private fun createDeclinedState(
        status: TransferFlowState.BankDepositState.BankDeposit
    ): TransferStatusUiModel = TransferStatusUiModel(
        status = status,
        image = ComponentResources.drawable.ic_mascot_trn_failure,
        iconBackground = null,
        iconTint = null,
        title = StringIds.errorTitle,
        message = resources.getString(StringIds.declinedMessage),
        primaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.declinedButton
        ),
        secondaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.depositButton
        )
    )

    /**
     * status.description is passed to resources.getString, so it must hold a string resource id
     * rather than text.
     */
    private fun createMessageErrorState(
        status: TransferFlowState.BankDepositState.Redirection2
    ): TransferStatusUiModel = TransferStatusUiModel(
        status = status,
        image = ComponentResources.drawable.ic_mascot_trn_failure,
        iconBackground = null,
        iconTint = null,
        title = StringIds.errorTitle,
        message = resources.getString(status.description),
        primaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.depositButton
        ),
        secondaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.okButton
        )
    )

    /**
     * Same message as BankDeposit, but only the deposit button is shown. The secondary button is
     * hidden with a placeholder dismiss text.
     */
    private fun createLockedState(
        status: TransferFlowState.BankDepositState.BankDepositUnavailable
    ): TransferStatusUiModel = TransferStatusUiModel(
        status = status,
        image = ComponentResources.drawable.ic_mascot_trn_failure,
        iconBackground = null,
        iconTint = null,
        title = StringIds.errorTitle,
        message = resources.getString(StringIds.declinedMessage),
        primaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.depositButton
        ),
        secondaryButton = ButtonConfig(
            visible = false,
            textResId = StringIds.dismissButton
        )
    )

    /**
     * Fixed retry message with only the OK button visible.
     */
    private fun createRetryState(
        status: TransferFlowState.Pending.Retry
    ): TransferStatusUiModel = TransferStatusUiModel(
        status = status,
        image = ComponentResources.drawable.ic_mascot_trn_failure,
        iconBackground = null,
        iconTint = null,
        title = StringIds.errorTitle,
        message = resources.getString(StringIds.retryMessage),
        primaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.okButton
        ),
        secondaryButton = ButtonConfig(
            visible = false,
            textResId = StringIds.dismissButton
        )
    )

    /**
     * Same visuals and title as the Paysafecash agreement state. It differs in using
     * buildHelpMessage and the accepted button.
     */
    private fun createPendingState(
        status: TransferFlowState.Agreement.Accepted
    ): TransferStatusUiModel = TransferStatusUiModel(
        status = status,
        image = ComponentResources.drawable.ic_il_pending,
        iconBackground = ComponentResources.drawable.ic_warning_onboarding_circle,
        iconTint = ColorResources.warningTint,
        title = StringIds.pendingTitle,
        message = buildHelpMessage(),
        primaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.acceptedButton
        ),
        secondaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.okButton
        )
    )

    /**
     * The secondary button's text comes from ComponentResources.string.contact_us rather than from
     * StringIds.
     */
    private fun createFailedState(
        status: TransferFlowState.Pending.Failed
    ): TransferStatusUiModel = TransferStatusUiModel(
        status = status,
        image = ComponentResources.drawable.ic_mascot_trn_failure,
        iconBackground = null,
        iconTint = null,
        title = StringIds.failedTitle,
        message = resources.getString(StringIds.failedMessage),
        primaryButton = ButtonConfig(
            visible = true,
            textResId = StringIds.okButton
        ),
        secondaryButton = ButtonConfig(
            visible = true,
            textResId = ComponentResources.string.contact_us
        )
    )

    /**
     * Fills the transferReference template with moneyTransferData.requireTransactionId(). It is
     * called once for every message that ends with a reference: warning, success, transfer
     * failure, pending amount and recipient.
     */
    private fun getReferenceLine(moneyTransferData: MoneyTransferData) =
        resources.getString(StringIds.transferReference, moneyTransferData.requireTransactionId())
}

/**
 * The states above name the screen's model fields their own way: iconBackground is its background,
 * iconTint its status bar colour, message its description.
 */
private fun TransferStatusUiModel(
    status: TransferFlowState,
    image: Int,
    iconBackground: Int?,
    iconTint: Int?,
    title: Int,
    message: String,
    primaryButton: ButtonConfig,
    secondaryButton: ButtonConfig
) = app.transfer.status.MoneyTransferStatusUiModel(
    status, image, iconBackground, iconTint, title, message, primaryButton, secondaryButton
)

/**
 * The parameters here are named visible and textResId, so the inner call's named arguments
 * isVisible and text do not match this function. They resolve to the real ButtonConfig constructor
 * rather than recursing.
 */
private fun ButtonConfig(visible: Boolean, textResId: Int) = ButtonConfig(isVisible = visible, text = textResId)
