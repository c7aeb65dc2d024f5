/*
 * Gives a transfer direction, IN, OUT or THROUGH, with UNKNOWN declared first.
 */
package app.model6

enum class TransferDirection {
    UNKNOWN,

    IN,

    OUT,

    THROUGH
}
