/*
 * Runs the block on a new ThemeStylesBuilder, then builds its ThemeStyles.
 */
package challenge.ui

inline fun buildThemeStyles(block: ThemeStyles.ThemeStylesBuilder.() -> Unit): ThemeStyles {
    return ThemeStyles.ThemeStylesBuilder().apply(block).build()
}
