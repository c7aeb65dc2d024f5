package com.fenretia.wallet.gui.components.login

/**
 * The PIN dots a SecureKeyboard drives: one digit in or out per key, or all cleared.
 */
interface PinEntriesView {
    val pinLength: Int

    fun addDigit()

    fun removeDigit()

    fun clear()
}
