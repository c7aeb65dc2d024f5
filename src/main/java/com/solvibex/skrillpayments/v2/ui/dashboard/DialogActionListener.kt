/*
 * Callback contract that reports a dialog result by its integer dialog id.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

interface DialogActionListener {
    fun onDialogResult(dialogId: Int)
}
