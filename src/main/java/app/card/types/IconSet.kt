/*
 * Names the icon sets a card can use, including UNKNOWN.
 */
package app.card.types

enum class IconSet {
    DEFAULT_ICONS,
    POMELO_ICONS,
    UNKNOWN
}
