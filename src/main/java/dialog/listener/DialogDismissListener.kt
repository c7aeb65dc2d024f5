/*
 * Callback reporting that the dialog identified by dialogId was dismissed.
 */
package dialog.listener

interface DialogDismissListener {
    fun onDismissed(dialogId: Int)
}
