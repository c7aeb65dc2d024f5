/*
 * Launches the prepaid card PIN setup screen and turns its outcome into a typed result.
 * createIntent passes the PIN regex and the title resource ID as extras. parseResult maps an OK
 * result that carries the PIN to Success, and any other result code to Cancelled.
 */
package app.cydefen

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.fenretia.wallet.prepaid.ui.pin.setup.PrepaidCardPinSetupActivity

class PrepaidCardPinSetupContract : ActivityResultContract<PrepaidCardPinSetupInput, PrepaidCardPinSetupResult>() {

    override fun createIntent(
        context: Context,
        input: PrepaidCardPinSetupInput
    ): Intent = Intent(context, PrepaidCardPinSetupActivity::class.java).apply {
        putExtra("PPC_CARD_PIN_REGEX_EXTRA", input.pinRegex)
        putExtra("PPC_CARD_PIN_TITLE_EXTRA", input.title)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): PrepaidCardPinSetupResult = if (resultCode == Activity.RESULT_OK) {
        PrepaidCardPinSetupResult.Success(cardPin = intent.getCardPinExtra())
    } else {
        PrepaidCardPinSetupResult.Cancelled
    }

    /**
     * Throws IllegalStateException when an OK result arrives with no intent or without the PIN
     * extra.
     */
    private fun Intent?.getCardPinExtra(): String =
        this?.getStringExtra("PPC_CARD_PIN_EXTRA")
            ?: error("Missing Prepaid Pin setup extra")
}
