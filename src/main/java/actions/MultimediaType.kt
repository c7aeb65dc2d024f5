/*
 * Names the multimedia kinds; MultimediaUiModel parcels them by constant name, so renaming one
 * breaks unparceling.
 */
package actions

enum class MultimediaType {
    ILLUSTRATION,
    MASCOT,
    PROMO,
    UNKNOWN
}
