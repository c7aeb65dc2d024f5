package app.factory

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * An [ActivityResultContract] that delegates result parsing to a supplied [ActivityResultParser].
 *
 * @param I The input type passed to the contract
 * @param O The output type produced after parsing
 * @property parser The [ActivityResultParser] used to convert the raw activity result into [O]
 */
abstract class ParsedActivityResultContract<I, O>(
        private val parser: ActivityResultParser<O>
) : ActivityResultContract<I, O>() {
    /**
     * Subclasses only supply createIntent. Every result, including RESULT_CANCELED or a null
     * intent, goes to parser unfiltered.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        parser.parse(resultCode, intent)
}
