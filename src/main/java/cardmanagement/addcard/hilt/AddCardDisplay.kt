/*
 * Declares the calls the add-card presenter makes to update the screen. They cover paired show and
 * hide calls for errors, hints, scan controls, progress and security info, plus setters for field
 * text, icons and input length, and enabling or disabling submit. It extends ProgressErrorView, so
 * implementers also supply that interface's members. No method returns a value, so state flows one
 * way, from the caller into the display.
 */
package cardmanagement.addcard.hilt

import androidx.annotation.DrawableRes
import app.auth3.ProgressErrorView
import app.cvv.CvvTooltipUiModel
import card.model.AddCardParameters as AddCardParameters2
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.components.disclaimer.DisclaimerView

interface AddCardDisplay : ProgressErrorView {
    fun showCardBrand()
    fun clearCardNumber()
    fun showErrorMessage(error: String)
    fun showCardScanButton()
    fun hideCardScanButton()
    fun setCardIcon(@DrawableRes resourceId: Int, shouldTintIcon: Boolean)
    fun setMaxLength(limit: Int)
    fun showFormError()
    fun hideFormError()
    /**
     * Redeclared from ProgressErrorView, so a single implementation satisfies both interfaces.
     */
    override fun hideLoading()
    fun showNfcHint()
    fun showCvvHint()
    fun showExpiryError()
    fun hideExpiryError()
    fun hideCardTypes()
    /**
     * Card types and icon resource ids arrive as two separate lists.
     */
    fun showCardIcons(cards: List<CardType>, cardIcons: List<Int>)
    fun clearFields()
    fun showDisclaimer(text: String, type: DisclaimerView.DisclaimerType)
    fun showParams(params: AddCardParameters2)
    fun showNumberError()
    fun hideNumberError()
    fun showNumberErrorText(error: String)
    fun enableSubmit()
    fun disableSubmit()
    fun setExpiry(cardNumber: String, month: String, year: String)
    fun showKeyboard()
    fun setCardNumberText(text: String)
    fun setCardholderName(text: String)
    fun focusCardNumber()
    fun hideCardScanFailed()
    fun showCardScanFailed()
    fun showSubmitProgress()
    fun hideSubmitProgress()
    fun showNfcPrompt()
    fun showCardPreview(cardType: CardType, cardNumber: String, expiryDate: String)
    fun hideSecurityInfo()
    fun showSecurityInfo()
    fun showCvvTooltip(uiModel: CvvTooltipUiModel)
}
