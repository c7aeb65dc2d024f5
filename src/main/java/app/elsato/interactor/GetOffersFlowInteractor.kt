/*
 * Exposes the repository's offers as a flow that emits once, then filters them by the experiment
 * group the list targets. A failed fetch is replaced by an empty list tagged NONE, so collectors
 * receive an empty list instead of an exception.
 */
package app.elsato.interactor

import analytics.Logger2
import app.betting.ExperimentGroup
import app.betting.Offer
import app.betting.OfferList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import elsato.ElsaToRepository

class GetOffersFlowInteractor(
    private val elsaToRepository: ElsaToRepository,
    private val tracker: Logger2,
) {
    fun observeOffers(): Flow<List<Offer>> {
        return flow { emit(elsaToRepository.getOffers()) }
            .catch { emit(OfferList(ExperimentGroup.NONE, emptyList())) }
            .map(::selectOffers)
    }

    private fun selectOffers(offerList: OfferList): List<Offer> {
        return when (offerList.targetGroup) {
            // An unrecognised group is logged as an error and shows no offers.
            ExperimentGroup.UNKNOWN -> {
                tracker.logError(IllegalStateException("Unknown target group for offers"))
                emptyList()
            }

            ExperimentGroup.NONE,
            ExperimentGroup.CONTROL -> emptyList()

            // Only these two groups pass the fetched offers through unchanged.
            ExperimentGroup.VARIANT,
            ExperimentGroup.DEFAULT -> offerList.offers
        }
    }
}
