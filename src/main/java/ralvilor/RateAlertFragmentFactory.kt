/*
 * Builds the rate-alert Fragment from a RateAlertConfiguration and declares callbacks for title
 * changes, currency selection and cancelling.
 */
package ralvilor

import androidx.fragment.app.Fragment

interface RateAlertFragmentFactory {
    interface RateAlertCallbacks {
        fun onTitleChanged(title: String)
        fun onCurrencySelected(currency: String)
        fun onCancel()
    }
    fun createFragment(configuration: RateAlertConfiguration): Fragment
}
