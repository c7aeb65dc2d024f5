/*
 * Helpers for keyboard input. One hides the system soft keyboard for a view. The other turns
 * hardware presses of the digit and delete keys into clicks on the matching cell of a custom
 * keypad view, and that keypad view must itself be the click listener for its cells.
 */
@file:JvmName("KeyboardAndroidHelper")

package com.fenretia.wallet.gui.utils

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.fenretia.wallet.gui.components.ComponentResources

/**
 * Equal to View.NO_ID, so a findViewById lookup with this value returns null.
 */
private const val NOOP = -1

fun hideKeyboard(view: View) {
    val inputMethodManager = view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Only key-down events are mapped, so each physical press yields one click, not a second one on
 * release; keys other than 0–9 and Delete map to NOOP.
 */
fun tapValidKeyboardButton(keyCode: Int, event: KeyEvent, keyboard: View) {
    val cellId = when {
        event.action != KeyEvent.ACTION_DOWN -> NOOP
        else -> when (event.keyCode) {
            KeyEvent.KEYCODE_DEL -> ComponentResources.ViewIds.keyboard_cell_backspace
            KeyEvent.KEYCODE_0 -> ComponentResources.ViewIds.keyboard_cell_0
            KeyEvent.KEYCODE_1 -> ComponentResources.ViewIds.keyboard_cell_1
            KeyEvent.KEYCODE_2 -> ComponentResources.ViewIds.keyboard_cell_2
            KeyEvent.KEYCODE_3 -> ComponentResources.ViewIds.keyboard_cell_3
            KeyEvent.KEYCODE_4 -> ComponentResources.ViewIds.keyboard_cell_4
            KeyEvent.KEYCODE_5 -> ComponentResources.ViewIds.keyboard_cell_5
            KeyEvent.KEYCODE_6 -> ComponentResources.ViewIds.keyboard_cell_6
            KeyEvent.KEYCODE_7 -> ComponentResources.ViewIds.keyboard_cell_7
            KeyEvent.KEYCODE_8 -> ComponentResources.ViewIds.keyboard_cell_8
            KeyEvent.KEYCODE_9 -> ComponentResources.ViewIds.keyboard_cell_9
            else -> NOOP
        }
    }
    if (keyCode != NOOP) {
        val keyboardCell = keyboard.findViewById<View>(cellId)
        // The cast throws ClassCastException if the keyboard view does not implement
        // View.OnClickListener; a cell that is not found is skipped.
        if (keyboardCell != null) {
            (keyboard as View.OnClickListener).onClick(keyboardCell)
        }
    }
}
