/*
 * Sealed set of states: Idle, Done, and LegacyTaxId, which wraps a SubmitTaxId action.
 */
package app.crypto3

sealed class TaxIdState {

    object Idle : TaxIdState()

    data class LegacyTaxId(val taxIdAction: TaxIdAction.SubmitTaxId) : TaxIdState()

    object Done : TaxIdState()
}
