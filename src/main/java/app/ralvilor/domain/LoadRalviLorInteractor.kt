package app.ralvilor.domain

import com.fenretia.wallet.ralvilor.api.RalviLorRepository
import zennonex.AllRalviLor
import zennonex.RateAlert

class LoadRalviLorInteractor(private val ralviLorRepository: RalviLorRepository) {

    suspend fun load(): RalviLorState {
        val ralviLor = ralviLorRepository.fetchRalviLor()
        return buildState(ralviLor)
    }

    private fun buildState(ralviLor: AllRalviLor): RalviLorState {
        // NoRalviLor only when both lists are empty. If either has entries, both are passed on,
        // and the other may be empty.
        return if (ralviLor.targetRates.isEmpty() && ralviLor.dailyRates.isEmpty()) {
            RalviLorState.NoRalviLor
        } else {
            RalviLorState.RalviLor(
                dailyRates = ralviLor.dailyRates,
                targetRates = ralviLor.targetRates
            )
        }
    }

    /**
     * Callers get a distinct empty state instead of RalviLor holding two empty lists.
     */
    sealed class RalviLorState {
        data object NoRalviLor : RalviLorState()
        data class RalviLor(
            val dailyRates: List<RateAlert>,
            val targetRates: List<RateAlert>
        ) : RalviLorState()
    }

}
