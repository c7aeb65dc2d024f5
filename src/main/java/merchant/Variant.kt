/*
 * Defines the experiment variant values; only A is named, alongside UNKNOWN.
 */
package merchant

enum class Variant {
    A,

    UNKNOWN
}
