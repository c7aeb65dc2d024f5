/*
 * Callback for a click on the neutral button of dialog dialogId.
 */
package dialog.listener

interface DialogNeutralListener {
    fun onNeutralClick(dialogId: Int)
}
