/*
 * Drives ContainerView through BasePresenter.applyOnView. init asks the view to show the
 * enrollment fragment, and onEnrollDone asks it to close with success.
 */
package com.fenretia.wallet.loyalty.ui.enroll

import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.BasePresenter

internal class ContainerPresenterImpl(
    presenterFacade: PresenterFacade,
) : BasePresenter<ContainerView>(presenterFacade),
    ContainerPresenter {

    override fun init() {
        applyOnView(::showContainerFragment)
    }

    /**
     * Reached from the container activity once the fragment reports enrollment done.
     */
    override fun onEnrollDone() {
        applyOnView(::closeContainer)
    }

    private fun showContainerFragment(view: ContainerView) {
        view.showEnrollmentFragment()
    }

    private fun closeContainer(view: ContainerView) {
        view.closeWithSuccess()
    }
}
