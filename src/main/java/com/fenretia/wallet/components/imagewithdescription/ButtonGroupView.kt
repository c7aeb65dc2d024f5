/*
 * Shows up to four buttons (acknowledge, primary, secondary, text) in one vertical view and picks
 * which are shown from a single ButtonConfig value. setButtonGroupType is the entry point: it
 * copies titles and click listeners from the config onto the matching buttons, sets the visibility
 * of every button for that config kind, then sets the text button's top margin. The loading and
 * enabled setters each act directly on one button and do not depend on the config, so a later
 * setButtonGroupType call does not reset them.
 */
package com.fenretia.wallet.components.imagewithdescription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig.AcknowledgeButtonConfig
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig.OneButtonConfig
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig.PrimaryAndTextConfig
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig.SingleButtonConfig
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig.ThreeButtonConfig
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig.TwoButtonConfig
import com.fenretia.wallet.corecomponents.button.Button
import app.ui.binding4.ButtonBarBinding
import app.ui.util.DimensionUtils

class ButtonGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers and init blocks run in declaration order, so the buttons are inflated
     * before orientation is set and before any public setter can be called.
     */
    private val binding: ButtonBarBinding = ButtonBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    /**
     * None of the loading or enabled setters check visibility, so they also change a button that
     * the current config hides.
     */
    fun setPrimaryIsLoading(isLoading: Boolean) {
        binding.primaryButton.setIsLoading(isLoading)
    }

    fun setAcknowledgeIsLoading(isLoading: Boolean) {
        binding.acknowledgeButton.setIsLoading(isLoading)
    }

    fun setSecondaryIsLoading(isLoading: Boolean) {
        binding.secondaryButton.setIsLoading(isLoading)
    }

    fun setTextIsLoading(isLoading: Boolean) {
        binding.textButton.setIsLoading(isLoading)
    }

    fun setPrimaryButtonEnabled(enabled: Boolean) {
        binding.primaryButton.setEnabled(enabled)
    }

    fun setAcknowledgeButtonEnabled(enabled: Boolean) {
        binding.acknowledgeButton.setEnabled(enabled)
    }

    fun setSecondaryButtonEnabled(enabled: Boolean) {
        binding.secondaryButton.setEnabled(enabled)
    }

    fun setTextButtonEnabled(enabled: Boolean) {
        binding.textButton.setEnabled(enabled)
    }

    /**
     * Each call re-applies a whole config. Buttons that the new config does not use keep their old
     * title and listener, but they are set to GONE.
     */
    fun setButtonGroupType(type: ButtonConfig) {
        setUpTextAndListeners(type)
        updateButtonVisibility(type)
        setButtonsTopMargins(type)
    }

    private fun setUpTextAndListeners(type: ButtonConfig) {
        // Each config kind fills only the buttons it uses. For example, TwoButtonConfig sets
        // primary and secondary and leaves the acknowledge and text buttons untouched.
        when (type) {
            is ButtonConfig.SingleButtonConfig -> setPrimaryButtonProperties(type)
            is ButtonConfig.AcknowledgeButtonConfig -> setAcknowledgeButtonProperties(type)
            is ButtonConfig.TwoButtonConfig -> setPrimaryAndSecondaryButtonsProperties(type)
            is ButtonConfig.PrimaryAndTextConfig -> setPrimaryAndTextButtonsProperties(type)
            is ButtonConfig.OneButtonConfig -> setTextButtonProperties(type)
            is ButtonConfig.ThreeButtonConfig -> setPrimarySecondaryAndTextButtonsProperties(type)
        }
    }

    /**
     * The acknowledge button is the only one here that also takes a button type and a label. If
     * clickableParts is null, labelText is set as plain text; otherwise it goes through
     * setClickableParts.
     */
    private fun setAcknowledgeButtonProperties(type: AcknowledgeButtonConfig) {
        binding.acknowledgeButton.apply {
            setButtonTitle(type.buttonText)
            // This uses the button's own setOnButtonClickListener, not the View.setOnClickListener
            // used by setButtonTextAndListener.
            setOnButtonClickListener(
                listener = type.listener
            )
            setButtonType(type.acknowledgeButtonType)
            if (type.clickableParts != null) {
                setClickableParts(text = type.labelText, clickableParts = type.clickableParts)
            } else {
                setLabelText(type.labelText)
            }
        }
    }

    private fun setPrimaryButtonProperties(type: SingleButtonConfig) {
        setButtonTextAndListener(binding.primaryButton, type.buttonText, type.listener)
    }

    private fun setPrimaryAndSecondaryButtonsProperties(type: TwoButtonConfig) {
        setButtonTextAndListener(binding.primaryButton, type.primaryButtonText, type.primaryListener)
        setButtonTextAndListener(binding.secondaryButton, type.secondaryButtonText, type.secondaryListener)
    }

    private fun setPrimarySecondaryAndTextButtonsProperties(type: ThreeButtonConfig) {
        setButtonTextAndListener(binding.primaryButton, type.primaryButtonText, type.primaryListener)
        setButtonTextAndListener(binding.secondaryButton, type.secondaryButtonText, type.secondaryListener)
        setButtonTextAndListener(binding.textButton, type.textButtonText, type.textListener)
    }

    private fun setPrimaryAndTextButtonsProperties(type: PrimaryAndTextConfig) {
        setButtonTextAndListener(binding.primaryButton, type.primaryButtonText, type.primaryListener)
        setButtonTextAndListener(binding.textButton, type.textButtonText, type.textListener)
    }

    private fun setTextButtonProperties(type: OneButtonConfig) {
        setButtonTextAndListener(binding.textButton, type.buttonText, type.listener)
    }

    /**
     * The cast requires MarginLayoutParams and throws ClassCastException otherwise. The params are
     * changed in place and then assigned back, and that assignment is what makes the button
     * request a new layout.
     */
    private fun setButtonTopMargin(button: Button, margin: Int) {
        (button.layoutParams as MarginLayoutParams).apply {
            topMargin = margin
            button.layoutParams = this
        }
    }

    // A lone text button gets no top spacing
    private fun setButtonsTopMargins(type: ButtonConfig) {
        // Every other kind gives the text button 16dp of top margin. Kinds that hide the text
        // button still get the margin, but it has no effect while the button is GONE.
        if (type is OneButtonConfig) {
            setButtonTopMargin(binding.textButton, DimensionUtils.dp(0f))
        } else {
            setButtonTopMargin(binding.textButton, DimensionUtils.dp(16f))
        }
    }

    /**
     * Used by every config except the acknowledge one. Setting a listener replaces any earlier
     * listener on that button.
     */
    private fun setButtonTextAndListener(
        button: Button,
        buttonText: String,
        onClickListener: View.OnClickListener
    ) {
        with(button) {
            setButtonTitle(buttonText)
            setOnClickListener(onClickListener)
        }
    }

    /**
     * Each branch assigns all four visibilities, so switching from ThreeButtonConfig to
     * SingleButtonConfig hides the secondary and text buttons that were shown before. Hidden
     * buttons are GONE, so they take no space.
     */
    private fun updateButtonVisibility(type: ButtonConfig): ButtonBarBinding {
        return when (type) {
            is SingleButtonConfig -> binding.apply {
                acknowledgeButton.visibility = View.GONE
                primaryButton.visibility = View.VISIBLE
                secondaryButton.visibility = View.GONE
                textButton.visibility = View.GONE
            }
            is AcknowledgeButtonConfig -> binding.apply {
                acknowledgeButton.visibility = View.VISIBLE
                primaryButton.visibility = View.GONE
                secondaryButton.visibility = View.GONE
                textButton.visibility = View.GONE
            }
            is TwoButtonConfig -> binding.apply {
                acknowledgeButton.visibility = View.GONE
                primaryButton.visibility = View.VISIBLE
                secondaryButton.visibility = View.VISIBLE
                textButton.visibility = View.GONE
            }
            is PrimaryAndTextConfig -> binding.apply {
                acknowledgeButton.visibility = View.GONE
                primaryButton.visibility = View.VISIBLE
                secondaryButton.visibility = View.GONE
                textButton.visibility = View.VISIBLE
            }
            is OneButtonConfig -> binding.apply {
                acknowledgeButton.visibility = View.GONE
                primaryButton.visibility = View.GONE
                secondaryButton.visibility = View.GONE
                textButton.visibility = View.VISIBLE
            }
            is ThreeButtonConfig -> binding.apply {
                acknowledgeButton.visibility = View.GONE
                primaryButton.visibility = View.VISIBLE
                secondaryButton.visibility = View.VISIBLE
                textButton.visibility = View.VISIBLE
            }
        }
    }

    companion object
}
