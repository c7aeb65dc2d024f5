/*
 * Contract for a source exposing prepaid card settings, a label and a suspending eligibility
 * check.
 */
package rentanex.datasource

import prepaid.card.state.PrepaidCardState

interface RentaNexSource {
    val settings: PrepaidCardState
    val label: String

    suspend fun checkEligible(): Boolean
}
