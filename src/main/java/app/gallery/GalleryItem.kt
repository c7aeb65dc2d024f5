/*
 * Holds an item id and an image URL, with an optional title and description.
 */
package app.gallery

class GalleryItem(
    val itemId: Long,
    val imageUrl: String,
    val title: String?,
    val description: String?
)
