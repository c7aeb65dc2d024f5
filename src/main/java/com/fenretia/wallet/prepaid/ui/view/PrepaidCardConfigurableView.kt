/*
 * Draws a prepaid card face from a PrepaidCardConfigurationUiModel onto a layout inflated into
 * this view. configure, also reached through setConfiguration and bind, runs one private setter
 * per model field in a fixed order and applies or clears blur last, after every text and image is
 * in place. The setters only ever make views visible: a null text or a zero drawable leaves its
 * view as the layout or an earlier configure call left it. So when one view is reused for several
 * models, it keeps any detail that the newer model does not supply.
 */
package com.fenretia.wallet.prepaid.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.payment2.applyBlurToImageView
import app.payment2.applyBlurToTextView
import app.payment2.clearBlur
import app.ui.binding6.PrepaidCardConfigurableViewBinding
import app.prepaidcard.PrepaidCardConfigurationUiModel

class PrepaidCardConfigurableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the card's child views sit directly inside this
     * ConstraintLayout.
     */
    private val binding: PrepaidCardConfigurableViewBinding = PrepaidCardConfigurableViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Blurs the card number, the expiry date and its label, the CVV and its label, the cardholder
     * name, and the scheme, contactless and chip images; the background, brand logo, limited-use
     * label and overlay stay sharp.
     */
    private fun applyBlurEffect() {
        binding.tvCardNumber.applyBlurToTextView()
        binding.tvValidThru.applyBlurToTextView()
        binding.tvCardValidDate.applyBlurToTextView()
        binding.tvCvv.applyBlurToTextView()
        binding.tvCvvDigits.applyBlurToTextView()
        binding.tvCardholderName.applyBlurToTextView()
        binding.ivCardScheme.applyBlurToImageView()
        binding.ivContactless.applyBlurToImageView()
        binding.ivChip.applyBlurToImageView()
    }

    /**
     * Clears blur from every card detail, including the scheme, contactless and chip images.
     */
    private fun clearBlurEffect() {
        binding.tvCardNumber.clearBlur()
        binding.tvValidThru.clearBlur()
        binding.tvCardValidDate.clearBlur()
        binding.tvCvv.clearBlur()
        binding.tvCvvDigits.clearBlur()
        binding.tvCardholderName.clearBlur()
        binding.ivCardScheme.clearBlur()
        binding.ivContactless.clearBlur()
        binding.ivChip.clearBlur()
    }

    private fun setBackgroundImage(@DrawableRes backgroundImageRes: Int) {
        binding.ivCardBackground.setImageResource(backgroundImageRes)
    }

    /**
     * false clears blur on the same nine views, so a later configure with isBlurred false undoes
     * an earlier blurred one.
     */
    private fun setBlurred(isBlurred: Boolean) = when (isBlurred) {
        true -> applyBlurEffect()
        false -> clearBlurEffect()
    }

    private fun setBrandLogo(@DrawableRes brandLogo: Int) {
        // Zero is treated as no logo; the view is then neither changed nor hidden.
        if (brandLogo != 0) {
            binding.ivBrandLogo.apply {
                setImageResource(brandLogo)
                isVisible = true
            }
        }
    }

    private fun setCardHolderName(cardHolderName: String?) {
        // A null name leaves the view's current text and visibility untouched.
        if (cardHolderName != null) {
            binding.tvCardholderName.apply {
                text = cardHolderName
                isVisible = true
            }
        }
    }

    private fun setCardNumber(cardPan: String?) {
        if (cardPan != null) {
            binding.tvCardNumber.apply {
                text = cardPan
                isVisible = true
            }
        }
    }

    private fun setCardScheme(@DrawableRes schemeImageRes: Int) {
        if (schemeImageRes != 0) {
            binding.ivCardScheme.apply {
                setImageResource(schemeImageRes)
                isVisible = true
            }
        }
    }

    private fun setContactlessImage(@DrawableRes contactlessImageRes: Int) {
        if (contactlessImageRes != 0) {
            binding.ivContactless.apply {
                setImageResource(contactlessImageRes)
                isVisible = true
            }
        }
    }

    private fun setCvv(cvvNumber: String?) {
        if (cvvNumber != null) {
            binding.tvCvvDigits.apply {
                text = cvvNumber
                isVisible = true
            }
            // The CVV label is shown only together with the digits, never on its own.
            binding.tvCvv.isVisible = true
        }
    }

    private fun setExpiryDate(expireDate: String?) {
        if (expireDate != null) {
            binding.tvCardValidDate.apply {
                text = expireDate
                isVisible = true
            }
            // Likewise the valid-thru label appears only when an expiry date is given.
            binding.tvValidThru.isVisible = true
        }
    }

    private fun setLimitedUse(isLimitedUse: Boolean) {
        // false does not hide the label; it only skips the call.
        if (isLimitedUse) {
            binding.tvLimitedUse.isVisible = true
        }
    }

    private fun setChipVisible(isChipVisible: Boolean) {
        if (isChipVisible) {
            binding.ivChip.isVisible = true
        }
    }

    private fun setOverlay(@DrawableRes overlayImageRes: Int, overlayText: String?) {
        // The overlay text is applied only together with a non-zero image, so text given alongside
        // image 0 is dropped.
        if (overlayImageRes != 0) {
            setOverlayImage(overlayImageRes)
            setOverlayText(overlayText)
        }
    }

    private fun setOverlayImage(@DrawableRes overlayRes: Int) {
        binding.ivOverlay.apply {
            isVisible = true
            setImageResource(overlayRes)
        }
    }

    private fun setOverlayText(overlayText: String?) {
        if (overlayText != null) {
            binding.tvOverlayText.apply {
                text = overlayText
                isVisible = true
            }
        }
    }

    /**
     * Example: a model with cardPan null, cvv "123" and isBlurred true shows the CVV digits and
     * label and leaves the number view as it was. It then blurs both of them along with the other
     * detail views.
     */
    fun configure(configuration: PrepaidCardConfigurationUiModel) {
        setBackgroundImage(configuration.backgroundImageRes)
        setCardNumber(configuration.cardPan)
        setCvv(configuration.cvv)
        setExpiryDate(configuration.expiryDate)
        setCardScheme(configuration.schemeImageRes)
        setBrandLogo(configuration.brandLogo)
        setContactlessImage(configuration.contactlessImageRes)
        setCardHolderName(configuration.cardholderName)
        setLimitedUse(configuration.isLimitedUseVisible)
        setOverlay(configuration.overlayImageRes, configuration.overlayText)
        setChipVisible(configuration.isChipVisible)
        setBlurred(configuration.isBlurred)
    }

    /**
     * The name the screens call; same as [configure].
     */
    fun setConfiguration(configuration: PrepaidCardConfigurationUiModel) = configure(configuration)

    /**
     * The name the card apply and card information screens call; same as [configure].
     */
    fun bind(configuration: PrepaidCardConfigurationUiModel) = configure(configuration)
}
