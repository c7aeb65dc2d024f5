/*
 * Immutable record tying an id and a consent state to a holder's names, postal address, phone and
 * bank account details, each kept as a string.
 */
package app.banking.models

import app.consent.ConsentState

data class PeldaRa(
    val id: String,
    val status: ConsentState,
    val names: String,
    val address: String,
    val city: String,
    val province: String,
    val postalCode: String,
    val phone: String,
    val accountNumber: String,
    val bankName: String,
    val branchTransitNumber: String,
    val institutionNumber: String
)
