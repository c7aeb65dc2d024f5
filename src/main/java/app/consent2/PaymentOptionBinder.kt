/*
 * Binds a deposit amount model onto a payment option view. bindDepositAmount sets the icon and
 * action button first, then the tags, the progress or title, the disclaimer and the enabled state
 * from the model. It ends by calling setPaymentOptionCardEnabled(false). setDisclaimer forwards
 * the model's disclaimer to the view, or hides the disclaimer when it is empty.
 */
package app.consent2

import android.view.View
import app.deposit.amount.DepositAmountUiModel
import com.fenretia.wallet.components.card.PaymentOptionView
import deposit.disclaimer.CardDisclaimerUiModel

internal object PaymentOptionBinder {
    fun PaymentOptionView.bindDepositAmount(
        depositAmountUiModel: DepositAmountUiModel,
        selectPaymentMethodClickListener: View.OnClickListener,
        disclaimerOnLinkClickedListener: View.OnClickListener,
    ) {
        setIcon(depositAmountUiModel.drawableId)
        setActionButton(
            depositAmountUiModel.buttonDrawableId,
            selectPaymentMethodClickListener,
        )

        applyTags(depositAmountUiModel)
        applyProgressState(depositAmountUiModel)

        // Only the link gets a listener here; the disclaimer body keeps the null default.
        setDisclaimer(
            depositAmountUiModel.disclaimer,
            onLinkClickedListener = disclaimerOnLinkClickedListener,
        )

        applyEnabledState(depositAmountUiModel)
        setPaymentOptionCardEnabled(false)
    }
    fun PaymentOptionView.setDisclaimer(
        disclaimer: CardDisclaimerUiModel,
        onDisclaimerClickedListener: View.OnClickListener? = null,
        onLinkClickedListener: View.OnClickListener? = null,
    ) {
        if (disclaimer.isEmpty.not()) {
            // This resolves to the view's own setDisclaimer, because its named arguments do not
            // match this extension.
            setDisclaimer(
                type = disclaimer.disclaimerType,
                text = disclaimer.disclaimerMessage,
                onDisclaimerClicked = onDisclaimerClickedListener,
                link = disclaimer.disclaimerLink,
                onLinkClicked = onLinkClickedListener,
            )
        } else {
            hideDisclaimer()
        }
    }

    private fun PaymentOptionView.applyTags(depositAmountUiModel: DepositAmountUiModel) {
        setTags(
            depositAmountUiModel.processingTime,
            depositAmountUiModel.fee,
        )
    }

    /**
     * With progress, the bar shows the percentage, the title at top start and endText at bottom
     * end, with middle ellipsis for bank or card instruments. Without progress, bank or card
     * instruments have their progress text reset before the plain title is shown.
     */
    private fun PaymentOptionView.applyProgressState(depositAmountUiModel: DepositAmountUiModel) {
        if (depositAmountUiModel.hasProgress) {
            showProgress()
            progressBarView.setProgressPercentage(depositAmountUiModel.progress)
            if (depositAmountUiModel.instrumentType.isBankOrCardType()) {
                progressBarView.setMiddleEllipsis()
            }
            progressBarView.setStartTopText(depositAmountUiModel.title)
            progressBarView.setEndBottomText(depositAmountUiModel.endText)
        } else {
            if (depositAmountUiModel.instrumentType.isBankOrCardType()) {
                resetProgressText()
            }
            showTitle(depositAmountUiModel.title)
        }
    }

    private fun PaymentOptionView.applyEnabledState(depositAmountUiModel: DepositAmountUiModel) {
        isEnabled = depositAmountUiModel.isCardEnabled
    }
}
