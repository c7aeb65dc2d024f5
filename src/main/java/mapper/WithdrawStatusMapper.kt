/*
 * Maps a withdrawal result to the status screen's UI state. toUiState picks image, title and
 * description by status and turns the next best actions into buttons. Success text embeds the
 * formatted amount from amount(). Any status other than success or pending is treated as a
 * failure, which prefers server-sent error text over string resources. label() supplies a button
 * caption when the server sent no translated one.
 */
package mapper

import activityresult.formatCurrency
import android.content.res.Resources
import app.form.WithdrawAction
import app.form.WithdrawNextBestAction
import app.withdraw.WithdrawSuccess
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.withdraw.R
import com.fenretia.wallet.withdraw.ui.status.WithdrawStatus
import uistate.StatusAction
import uistate.WithdrawStatusUiState

/**
 * The withdraw status screen's state: a success names the amount on its way, a pending withdrawal says so, every other
 * status shows the server's localized error (or the generic failure text). Each next best action becomes a button,
 * labelled with the server's text when it sent one.
 */
class WithdrawStatusMapper(private val resources: Resources) {

    fun toUiState(
        status: WithdrawStatus,
        withdrawSuccessDomainModel: WithdrawSuccess?,
        localizedErrorTitle: String?,
        localizedErrorMessage: String?,
        nextBestActions: List<WithdrawNextBestAction>,
    ): WithdrawStatusUiState {
        // Built once before the branch, so every status shows the same buttons in the order given;
        // an empty list gives a screen with no actions.
        val actions = nextBestActions.map { StatusAction(it.translatedText ?: label(it.key), it.key) }
        return when (status) {
            WithdrawStatus.SUCCESS -> WithdrawStatusUiState(
                imageType = ImageWithDescriptionView.ImageType.ILLUSTRATION,
                image = R.drawable.ic_il_success,
                title = resources.getString(R.string.withdraw_status_success_title),
                description = resources.getString(R.string.withdraw_status_success_description, amount(withdrawSuccessDomainModel)),
                actions = actions,
            )
            WithdrawStatus.PENDING -> WithdrawStatusUiState(
                imageType = ImageWithDescriptionView.ImageType.ILLUSTRATION,
                image = R.drawable.ic_il_pending,
                title = resources.getString(R.string.withdraw_pending_title),
                description = resources.getString(R.string.withdraw_pending_description),
                actions = actions,
            )
            else -> WithdrawStatusUiState(
                imageType = ImageWithDescriptionView.ImageType.ILLUSTRATION,
                image = R.drawable.ic_il_error,
                title = localizedErrorTitle ?: resources.getString(R.string.withdraw_failed_title),
                description = localizedErrorMessage ?: resources.getString(R.string.withdraw_failed_message),
                actions = actions,
            )
        }
    }

    /**
     * Returns an empty string when success or its amount is null, so the success description is
     * still formatted rather than failing. A null currency becomes an empty code passed to
     * formatCurrency.
     */
    private fun amount(success: WithdrawSuccess?): String {
        val amount = success?.amount ?: return ""
        return formatCurrency(amount, success.currency.orEmpty(), success.decimalPlaces)
    }

    /**
     * The when is an expression without else, so it must cover every WithdrawAction; adding a
     * value to that enum stops compiling until it gets a string here.
     */
    private fun label(action: WithdrawAction): String = resources.getString(
        when (action) {
            WithdrawAction.RESET_PIN -> R.string.reset_pin
            WithdrawAction.TRY_AGAIN -> R.string.try_again
            WithdrawAction.TRY_ANOTHER_OPTION -> R.string.withdraw_options_title
            WithdrawAction.GO_HOME, WithdrawAction.GO_TO_SKRILL -> R.string.go_home
            WithdrawAction.WITHDRAW_AGAIN -> R.string.withdraw_title
        }
    )
}
