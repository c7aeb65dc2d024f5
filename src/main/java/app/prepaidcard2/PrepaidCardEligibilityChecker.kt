/*
 * Reports true only when the repository's suspending lookup returns EligibilityStatus.ELIGIBLE,
 * and false for any other status.
 */
package app.prepaidcard2

import action.EligibilityStatus
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository

class PrepaidCardEligibilityChecker(
    private val prepaidCardRepository: PrepaidCardRepository
) {

    suspend fun isEligible(): Boolean =
        prepaidCardRepository.getPrepaidCardEligibilityStatus() == EligibilityStatus.ELIGIBLE

}
