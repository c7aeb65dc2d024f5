/*
 * Reports FAQ article clicks and ratings through FaqRepository, on the dispatcher from
 * dispatchersProvider.response(). Each method wraps its repository calls in runCatching and passes
 * any failure to AnalyticsHub as a wrapped exception, so callers never receive tracking errors.
 */
package faq

import analytics.AnalyticsHub
import app.helpcenter4.ActionType
import com.fenretia.wallet.helpcenter.domain.repository.FaqRepository
import dispatchers.DispatchersProvider
import kotlinx.coroutines.withContext

class FaqInbentaTracker(
    private val dispatchersProvider: DispatchersProvider,
    private val faqRepository: FaqRepository,
    private val tracker: AnalyticsHub
) {
    suspend fun postArticleClicked(articleId: Long): Unit =
        withContext(dispatchersProvider.response()) {
            runCatching {
                // A click by numeric id first resolves a set id through findAnswer with CLICK.
                // That set id, not the article id, is what gets tracked.
                val setId = faqRepository.findAnswer(ActionType.CLICK, articleId)
                faqRepository.trackClick(setId)
            }.onFailure { exception ->
                tracker.trackError(Exception("Failed to track event for clicked article", exception))
            }
        }

    suspend fun postArticleOpened(articleId: String): Unit =
        withContext(dispatchersProvider.response()) {
            runCatching {
                // An opened article already carries the string id that trackClick takes, so no
                // lookup is needed.
                faqRepository.trackClick(articleId)
            }.onFailure { exception ->
                tracker.trackError(Exception("Failed to track event for clicked article", exception))
            }
        }

    suspend fun postArticleRateNegative(articleId: String, why: String, error: String): Unit =
        withContext(dispatchersProvider.response()) {
            runCatching {
                // The reason and the error are joined with a colon: why "unclear" and error "typo"
                // send "unclear:typo".
                faqRepository.trackNegativeRating(articleId, "$why:$error")
            }.onFailure { exception ->
                tracker.trackError(Exception("Failed to track event for article rate", exception))
            }
        }

    suspend fun postArticleRatePositive(articleId: String): Unit =
        withContext(dispatchersProvider.response()) {
            runCatching {
                faqRepository.trackPositiveRating(articleId)
            }.onFailure { exception ->
                tracker.trackError(Exception("Failed to track event for article rate", exception))
            }
        }
}
