/*
 * Callback that receives an Android Context along with a customer feedback eligibility result.
 */
package payment.option

import android.content.Context
import customer.feedback.CustomerFeedbackEligibilityResult

interface ContextResultCallback {
    fun execute(context: Context, result: CustomerFeedbackEligibilityResult)
}
