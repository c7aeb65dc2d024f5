/*
 * The support host presenter contract, driving a FaqView through init, back navigation, back stack
 * changes, content and closing.
 */
package app.helpcenter

import app.mvp.MvpPresenter

internal interface SupportHostContract : MvpPresenter<FaqView> {
    fun init()
    fun onBackPressed()
    fun onBackStackChanged(backStackEntryCount: Int)
    fun updateAdditionalSupport(shouldUpdateAdditionalSupport: Boolean)
    fun showContent()
    fun close()
}
