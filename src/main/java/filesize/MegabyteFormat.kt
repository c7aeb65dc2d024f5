/*
 * Renders a value with two decimals and an MB suffix: 1.5 gives "1.50 MB".
 */
package filesize

fun Double.formatMegabytes(): String {
    return String.format("%.2f MB", this)
}
