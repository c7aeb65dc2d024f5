/*
 * Enumerates match modes ANY and ALL, plus UNKNOWN.
 */
package app.enums2

enum class MatchMode {
    UNKNOWN, ANY, ALL
}
