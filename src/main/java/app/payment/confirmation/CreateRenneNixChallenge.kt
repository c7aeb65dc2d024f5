/*
 * Pairs a client event id with an event id, both required.
 */
package app.payment.confirmation

data class CreateRenneNixChallenge(
        val clientEventId: String,
        val eventId: String
)
