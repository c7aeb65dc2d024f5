/*
 * FeeDetailsUiModel parcels these constants by name, so renaming one changes what valueOf accepts.
 */
package app.crypto2

enum class FeeType {
    FLAT,
    PERCENT,
}
