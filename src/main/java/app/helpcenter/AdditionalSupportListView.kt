/*
 * The additional support list view: it renders or hides items and shows loading or a failure.
 */
package app.helpcenter

import app.auth3.ProgressErrorView
import support.additional.AdditionalSupportItem

internal interface AdditionalSupportListView : ProgressErrorView {
    fun showItems(items: List<AdditionalSupportItem>)
    fun hideItems()
    override fun showLoading()
    fun showFailure()
}
