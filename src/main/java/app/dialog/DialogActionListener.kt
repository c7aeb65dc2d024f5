/*
 * Callbacks for dialog cancel, dismiss and click events, each keyed by an integer dialog id.
 */
package app.dialog

import android.content.DialogInterface

/**
 * Basic action listener
 */
interface DialogActionListener {

    fun onDialogCancelled(dialogId : Int)

    fun onDialogDismissed(dialogId : Int)

    fun onDialogClick(dialog: DialogInterface, dialogId: Int)
}
