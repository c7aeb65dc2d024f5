/*
 * Runs custom reCAPTCHA actions and returns their string result. initializeRecaptchaClient fetches
 * the client in the background on the IO dispatcher and stores the outcome. executeAction waits
 * for that fetch, then either runs the action or throws the translated fetch error.
 */
package app.recaptcha

import com.google.android.recaptcha.RecaptchaAction
import com.fenretia.wallet.activation.data.util.RecaptchaCustomAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RecaptchaEnterprise(
    private val recaptchaEnterpriseErrorTranslator: RecaptchaErrorTranslator,
    private val recaptchaClientAndroidHelper: RecaptchaClientAndroidHelper
) {

    private lateinit var recaptchaClientResult: RecaptchaClientResult
    /**
     * Marked volatile so that a job set on one thread is seen on another. Calling
     * initializeRecaptchaClient again replaces the job, and executeAction waits only for the
     * latest one.
     */
    @Volatile
    private var recaptchaClientJob: Job? = null
    private val scope =
        CoroutineScope(Dispatchers.IO)

    /**
     * Waits for the latest initializeRecaptchaClient fetch to finish; calling it before
     * initializeRecaptchaClient throws UninitializedPropertyAccessException.
     */
    internal suspend fun executeAction(action: RecaptchaCustomAction): String {
        recaptchaClientJob?.join()
        return when (val clientResult = recaptchaClientResult) {
            is RecaptchaClientResult.Success -> {
                val recaptchaAction = RecaptchaAction.custom(action.name)
                // execute returns a Result. On failure, RecaptchaErrorTranslator converts the
                // exception and it is thrown rather than returned.
                val result = clientResult.client.execute(recaptchaAction)
                        .getOrElse { exception ->
                            throw recaptchaEnterpriseErrorTranslator.translate(exception = exception)
                        }
                result
            }

            is RecaptchaClientResult.Error -> {
                throw recaptchaEnterpriseErrorTranslator.translate(exception = clientResult.e)
            }
        }
    }

    fun initializeRecaptchaClient() {
        recaptchaClientJob = scope.launch {
            recaptchaClientResult = recaptchaClientAndroidHelper.getClient()
        }
    }
}
