/*
 * Lists the card status values, including UNKNOWN and two pending states.
 */
package app.card.types

enum class CardStatus {
    UNKNOWN,
    ISSUED,
    ACTIVATED,
    ACTIVE,
    SUSPENDED,
    LOCKED,
    DAMAGED,
    ELIGIBLE,
    LOST,
    DIGITAL,
    PENDING,
    PENDING_REJECTED
}
