/*
 * Builds the deposit success model: the amount string fills the success message, and the button
 * text is a title resource chosen by screen type.
 */
package app.prepaid.mapper

import android.content.res.Resources
import androidx.annotation.StringRes
import app.prepaidcard.PrepaidCardDepositSuccess
import com.fenretia.wallet.prepaid.ui.deposit.info.DepositScreenType
import prepaidstrings.ResourceIds

class DepositSummaryMapper(
    private val resources: Resources
) {

    fun createDepositSummary(
        amount: String,
        screenType: DepositScreenType
    ): PrepaidCardDepositSuccess {
        return PrepaidCardDepositSuccess(
            description = resources.getString(ResourceIds.depositSuccessMessage, amount),
            buttonText = screenType.titleResId
        )
    }

    /**
     * The when has no else, so a new DepositScreenType fails to compile until it is mapped here;
     * transfer and other deposits share one title.
     */
    @get:StringRes
    private val DepositScreenType.titleResId: Int
        get() = when (this) {
            DepositScreenType.ManualDeposit -> ResourceIds.manualDepositTitle
            DepositScreenType.ScheduledDeposit -> ResourceIds.scheduledDepositTitle
            DepositScreenType.TransferDeposit, DepositScreenType.OtherDeposit -> ResourceIds.transferDepositTitle
        }
}
