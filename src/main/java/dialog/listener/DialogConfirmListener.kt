/*
 * Callback reporting that the user confirmed the dialog identified by dialogId.
 */
package dialog.listener

interface DialogConfirmListener {
    fun onConfirmed(dialogId: Int)
}
