/*
 * Gathers optional per-element styles and combines them into one UiCustomization. Each setter runs
 * a block on a fresh style builder and stores the built style in its slot. build() then copies
 * every non-null slot onto a new UiCustomization, with the five button slots registered under
 * their ButtonType. CardinalConfigBuilder.setUiCustomization drives this builder.
 */
package threedsecure.dsl

import customization.ButtonStyle
import customization.LabelStyle
import customization.TextBoxStyle
import customization.ToolbarStyle
import customization.UiCustomization
import enums.ButtonType

internal class UiStyleBuilder {

    /**
     * Each slot stays null until its setter runs; build() skips a null slot, leaving that element
     * unset on the UiCustomization.
     */
    private var toolbar: ToolbarStyle? = null
    private var label: LabelStyle? = null
    private var textBox: TextBoxStyle? = null
    private var cancelButton: ButtonStyle? = null
    private var nextButton: ButtonStyle? = null
    private var continueButton: ButtonStyle? = null
    private var resendButton: ButtonStyle? = null
    private var verifyButton: ButtonStyle? = null

    /**
     * Can be called more than once; each call makes a new UiCustomization but reuses the same
     * stored style objects.
     */
    fun build(): UiCustomization {
        return UiCustomization().apply {
            toolbar?.run {
                setToolbarStyle(this)
            }
            label?.run {
                setLabelStyle(this)
            }
            textBox?.run {
                setTextBoxStyle(this)
            }
            cancelButton?.run {
                setButtonStyle(this, ButtonType.CANCEL)
            }
            nextButton?.run {
                setButtonStyle(this, ButtonType.NEXT)
            }
            continueButton?.run {
                setButtonStyle(this, ButtonType.CONTINUE)
            }
            resendButton?.run {
                setButtonStyle(this, ButtonType.RESEND)
            }
            verifyButton?.run {
                setButtonStyle(this, ButtonType.VERIFY)
            }
        }
    }

    /**
     * Calling a setter again replaces the earlier style; the two are not merged.
     */
    fun setToolbar(block: ToolbarStyleBuilder.() -> Unit) {
        toolbar = ToolbarStyleBuilder().apply(block).build()
    }

    fun setLabel(block: LabelStyleBuilder.() -> Unit) {
        label = LabelStyleBuilder().apply(block).build()
    }

    fun setTextBox(block: TextBoxStyleBuilder.() -> Unit) {
        textBox = TextBoxStyleBuilder().apply(block).build()
    }

    fun setCancelButton(block: ButtonStyleBuilder.() -> Unit) {
        cancelButton = ButtonStyleBuilder().apply(block).build()
    }

    fun setNextButton(block: ButtonStyleBuilder.() -> Unit) {
        nextButton = ButtonStyleBuilder().apply(block).build()
    }

    fun setContinueButton(block: ButtonStyleBuilder.() -> Unit) {
        continueButton = ButtonStyleBuilder().apply(block).build()
    }

    fun setResendButton(block: ButtonStyleBuilder.() -> Unit) {
        resendButton = ButtonStyleBuilder().apply(block).build()
    }

    fun setVerifyButton(block: ButtonStyleBuilder.() -> Unit) {
        verifyButton = ButtonStyleBuilder().apply(block).build()
    }
}
