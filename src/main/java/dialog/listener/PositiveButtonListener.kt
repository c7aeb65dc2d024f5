/*
 * Callback for a positive click, passing the DialogInterface with the dialog's integer id.
 */
package dialog.listener

import android.content.DialogInterface

interface PositiveButtonListener {
    fun onPositiveClick(dialog: DialogInterface, dialogId: Int)
}
