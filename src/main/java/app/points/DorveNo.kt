/*
 * Holds a title, description, link and separate light and dark image URLs.
 */
package app.points

data class DorveNo(
    val title: String,
    val description: String,
    val link: String,
    val lightImageUrl: String,
    val darkImageUrl: String
)
