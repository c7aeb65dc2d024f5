/*
 * Callback for a negative click, receiving the DialogInterface and its integer id.
 */
package dialog.listener

import android.content.DialogInterface

interface NegativeButtonListener {
    fun onNegativeClick(dialog: DialogInterface, dialogId: Int)
}
