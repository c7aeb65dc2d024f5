/*
 * Models the state of controls on the withdraw address form as a sealed hierarchy, so code
 * rendering them can branch on every case; each subclass repeats the visibility and enabled flags
 * and passes them to the base.
 */
package com.fenretia.wallet.crypto.ui.withdraw.address

import crypto.withdrawal.EvmeBexFieldValidation

/**
 * State of a withdraw address form control: a check box or a text input.
 */
sealed class AddressFieldState(
    private val isVisible: Boolean,
    private val isEnabled: Boolean,
) {
    /**
     * Check box state; isChecked is kept apart from isEnabled, so a disabled box can still show as
     * checked.
     */
    data class CheckBox(
        val isVisible: Boolean,
        val isEnabled: Boolean,
        val isChecked: Boolean,
    ) : AddressFieldState(isVisible, isEnabled)

    /**
     * Text input state; value may be null while address may not, and it carries its own
     * validation, network code and currency code.
     */
    data class InputView(
        val isVisible: Boolean,
        private val isEnabled: Boolean,
        val value: String?,
        val validation: EvmeBexFieldValidation,
        val networkCode: String,
        val currencyCode: String,
        val address: String
    ) : AddressFieldState(isVisible, isEnabled)
}
