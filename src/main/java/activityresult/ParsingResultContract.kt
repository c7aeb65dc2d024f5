package activityresult

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Activity result contract whose result is converted to type `Output` by an [ActivityResultMapper].
 *
 * @param parser An instance of [ActivityResultMapper]
 */
abstract class ParsingResultContract<Input, Output>(
    private val parser: ActivityResultMapper<out Output>,
) : ActivityResultContract<Input, Output>() {
    /**
     * The cast is not checked at runtime because of type erasure, so a value of the wrong type is
     * not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Output = parser.parseResult(resultCode, intent) as Output
}
