/*
 * Three named precision options, and the enum carries no data or behaviour.
 */
package size

enum class Precision {
    EXACT,

    INEXACT,

    AUTOMATIC
}
