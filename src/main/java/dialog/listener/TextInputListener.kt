/*
 * Callback delivering text entered in the dialog identified by dialogId.
 */
package dialog.listener

interface TextInputListener {
    fun onTextEntered(dialogId: Int, text: String)
}
