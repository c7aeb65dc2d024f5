/*
 * Turns a network WithdrawResponse into the withdraw result domain model. Most fields are copied
 * directly, only the last challenge entry is kept, and next-best actions are delegated to
 * NextBestActionMapper.
 */
package app.wallet.mapping

import app.form.WithdrawAction
import app.form.WithdrawLocalizedError
import app.form.WithdrawNextBestAction
import app.form.WithdrawResponseDomainModel as WithdrawResult
import com.fenretia.wallet.withdraw.data.network.model.WithdrawResponse

class WithdrawResponseMapper(private val nextBestActionMapper: NextBestActionMapper) {

    /**
     * When the response has no next-best actions, the result offers TRY_AGAIN and then GO_HOME,
     * both without translated text; an empty challenge list gives a null challenge.
     */
    fun toWithdrawResult(response: WithdrawResponse) = WithdrawResult(
        id = response.id,
        status = response.status,
        challenge = response.challenge?.lastOrNull(),
        customerCurrency = response.customerCurrency,
        customerAmount = response.customerAmount,
        statusDetail = response.statusDetail,
        transactionEta = response.transactionEta,
        localizedError = response.localizedError?.let { localizedError ->
            WithdrawLocalizedError(
                title = localizedError.title, message = localizedError.message
            )
        },
        nextBestActions = nextBestActionMapper.mapNextBestActions(
            response.nextBestActions,
            listOf(
                WithdrawNextBestAction(key = WithdrawAction.TRY_AGAIN),
                WithdrawNextBestAction(key = WithdrawAction.GO_HOME)
            )
        )
    )
}
