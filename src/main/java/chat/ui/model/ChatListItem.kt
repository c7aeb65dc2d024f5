/*
 * Chat list rows: headers labeled by a type string, and items with name, country and jersey image
 * URL.
 */
package chat.ui.model

sealed class ChatListItem {

    data class Header(
        val type: String
    ) : ChatListItem()

    data class Item(
        val name: String,
        val country: String,
        val jerseyImageUrl: String
    ) : ChatListItem()
}
