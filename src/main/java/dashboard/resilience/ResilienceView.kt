/*
 * View contract for the dashboard resilience card, extending the progress-and-error view.
 */
package dashboard.resilience

import app.auth3.ProgressErrorView
import app.resilience.ResilienceExperienceCard

interface ResilienceView : ProgressErrorView {

    fun showCard(resilienceCard: ResilienceExperienceCard)

    fun hideCard()

}
