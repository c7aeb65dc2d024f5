/*
 * Describes one game entry by its image, title, description, enabled flag, link and
 * NavigationType.
 */
package app.betting

data class Game(
    val image: String,
    val title: String,
    val description: String,
    val enabled: Boolean,
    val link: String,
    val navigationType: NavigationType
)
