/*
 * Declares the presenter calls for the rate alert creation tabs.
 */
package ralvilor.create

import app.mvp.MvpPresenter

interface RateAlertCreatePresenter : MvpPresenter<RateAlertCreateView> {
    fun init()

    fun selectTab(tabId: String)
    fun onPageSelected(position: Int)
}
