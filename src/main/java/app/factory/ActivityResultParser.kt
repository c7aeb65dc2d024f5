package app.factory

import android.content.Intent

/**
 * Parses the result of an Activity for Activity Result API.
 *
 * @param T The output type of the parsed result
 */
interface ActivityResultParser<out T> {
    /**
     * Parses the activity result into an output type.
     *
     * @param resultCode The result code (e.g. RESULT_OK or RESULT_CANCELED)
     * @param intent The returned intent
     */
    fun parse(resultCode: Int, intent: Intent?): T
}
