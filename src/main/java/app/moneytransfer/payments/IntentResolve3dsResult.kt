/*
 * Resolves a 3DS result by reading the SendDirectResult parcelable stored under a fixed key in the
 * wrapped Intent's extras.
 */
package app.moneytransfer.payments

import activityresult.getRequiredParcelable as requireExtra
import android.content.Intent
import app.moneytransfer.model.SendDirectResult
import com.fenretia.wallet.moneytransfer.domain.repository.utils.Resolve3dsResult

class IntentResolve3dsResult(private val data: Intent) : Resolve3dsResult {

    override suspend fun resolve(): SendDirectResult =
        data.extras.requireExtra("EXTRA_SEND_DIRECT_RESULT")
}
