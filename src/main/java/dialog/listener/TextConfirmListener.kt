/*
 * Callback delivering the confirmed text together with the id of its dialog.
 */
package dialog.listener

interface TextConfirmListener {
    fun onTextConfirmed(dialogId: Int, text: String)
}
