/*
 * The view states the limits presenter switches between: content, error, and progress hidden.
 */
package app.limits.presenter

import app.auth3.ProgressErrorView

interface LimitsView : ProgressErrorView {

    fun showContent()

    override fun hideProgress()

    fun showError()
}
