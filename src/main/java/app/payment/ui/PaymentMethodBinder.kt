/*
 * Fills a PaymentOptionView from a PaymentMethodUiModel through one public extension, bind, which
 * sets the icon and action button and then calls private helpers for tags, progress or title,
 * disclaimer and enabled state. Each helper writes one part of the view from the model and keeps
 * no state. Because each helper sets or clears its part on every call, binding a new model onto a
 * view that was already bound replaces that view's earlier content.
 */
package app.payment.ui

import android.view.View
import app.balance.PaymentMethodUiModel
import com.fenretia.wallet.components.card.PaymentOptionView
import deposit.disclaimer.CardDisclaimerUiModel

object PaymentMethodBinder {

    private fun PaymentOptionView.applyEnabled(paymentMethodUiModel: PaymentMethodUiModel) {
        // The view's enabled flag follows isCardEnabled directly.
        setEnabled(paymentMethodUiModel.isCardEnabled)
    }

    private fun PaymentOptionView.applyDisclaimer(
        disclaimer: CardDisclaimerUiModel,
        onDisclaimerClickedListener: View.OnClickListener? = null,
        onLinkClickedListener: View.OnClickListener? = null
    ) {
        // An empty disclaimer hides the disclaimer area, so a disclaimer left from an earlier bind
        // of the same view does not stay visible.
        if (!disclaimer.isEmpty) {
            setDisclaimer(
                type = disclaimer.disclaimerType,
                text = disclaimer.disclaimerMessage,
                onDisclaimerClicked = onDisclaimerClickedListener,
                link = disclaimer.disclaimerLink,
                onLinkClicked = onLinkClickedListener
            )
        } else {
            hideDisclaimer()
        }
    }

    private fun PaymentOptionView.applyProgress(paymentMethodUiModel: PaymentMethodUiModel) {
        // With progress, the title moves into the progress bar's start-top text and endText goes
        // to its end-bottom slot. Without progress, the title is shown as the plain title.
        // shouldShowSingleLineText means middle ellipsis in the first case and a clearTitle call
        // before showTitle in the second.
        if (paymentMethodUiModel.hasProgress) {
            showProgress()
            with(progressBarView) {
                setProgressPercentage(paymentMethodUiModel.progress)
                if (paymentMethodUiModel.shouldShowSingleLineText) {
                    setMiddleEllipsis()
                }
                setStartTopText(paymentMethodUiModel.title)
                setEndBottomText(paymentMethodUiModel.endText)
            }
        } else {
            if (paymentMethodUiModel.shouldShowSingleLineText) {
                clearTitle()
            }
            showTitle(paymentMethodUiModel.title)
        }
    }

    private fun PaymentOptionView.applyTags(paymentMethodUiModel: PaymentMethodUiModel) {
        setTags(
            paymentMethodUiModel.processingTime,
            paymentMethodUiModel.fee
        )
    }

    /**
     * Binds every part of the view in a fixed order. The enabled flag comes from the model, and
     * the card is then switched off last.
     */
    fun PaymentOptionView.bind(
        paymentMethodUiModel: PaymentMethodUiModel,
        selectPaymentMethodClickListener: View.OnClickListener,
        disclaimerOnLinkClickedListener: View.OnClickListener
    ) {
        setIcon(paymentMethodUiModel.drawableId)
        setActionButton(
            resId = paymentMethodUiModel.buttonDrawableId,
            onClickListener = selectPaymentMethodClickListener
        )
        applyTags(paymentMethodUiModel)
        applyProgress(paymentMethodUiModel)
        // Only the link listener is forwarded here, so the disclaimer's own click listener keeps
        // its null default.
        applyDisclaimer(
            disclaimer = paymentMethodUiModel.disclaimer,
            onLinkClickedListener = disclaimerOnLinkClickedListener
        )
        applyEnabled(paymentMethodUiModel)

        // This runs after applyEnabled, so the card is set disabled whatever isCardEnabled was.
        setPaymentOptionCardEnabled(false)
    }
}
