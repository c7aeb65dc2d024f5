/*
 * Presenter contract exposing the single click action for the privacy-policy screen.
 */
package app.privacy

import app.mvp.MvpPresenter

interface PrivacyPolicyPresenterContract : MvpPresenter<PrivacyPolicyView> {
    fun onPrivacyPolicyClicked()
}
