/*
 * Callback reporting that the dialog with the given integer id was cancelled.
 */
package dialog.listener

interface DialogCancelListener {
    fun onCancelled(dialogId: Int)
}
