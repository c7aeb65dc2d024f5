/*
 * Three link target kinds; valueOf on any other name throws IllegalArgumentException.
 */
package app.sytavan

enum class PromoLinkTarget {
    EXTERNAL, FAQ_DETAILS, UNKNOWN
}
