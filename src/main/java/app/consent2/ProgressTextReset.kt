package app.consent2

import com.fenretia.wallet.components.card.PaymentOptionView

/**
 * Clears the texts an earlier progress bind put on the option's progress bar (start top and end
 * bottom), so they do not linger when the option is bound again with a plain title.
 */
internal fun PaymentOptionView.resetProgressText() {
    progressBarView.setStartTopText(null)
    progressBarView.setEndBottomText(null)
}
