/*
 * Callbacks the PIN keypad uses to report a complete PIN, a backspace with nothing entered, and
 * action presses.
 */
package com.fenretia.wallet.gui.legacycomponents.login

interface SecureKeyboardClientPresenter {

    fun onPinEntered(pin: IntArray)

    fun onBackspacePressedWithoutEntry()

    fun onActionButtonPressed()
}
