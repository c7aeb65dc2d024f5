/*
 * Lists the card background variants, including an UNKNOWN constant.
 */
package app.card.types

enum class BackgroundType {
    BACKGROUND_01,
    BACKGROUND_02,
    POMELO_VIRTUAL_BACKGROUND,
    POMELO_PHYSICAL_BACKGROUND,
    UNKNOWN
}
