package com.fenretia.wallet.prepaid.ui.dashboard

import android.content.Intent
import app.auth3.ProgressErrorView
import app.mvp.MvpPresenter

/**
 * The prepaid card container screen: it hosts the prepaid dashboard and hands activity results
 * back to the fragment in its container through the presenter.
 */
interface PrepaidCardContainerContract {

    interface PrepaidCardContainerView : ProgressErrorView {
        fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    interface PrepaidCardContainerPresenterContract : MvpPresenter<PrepaidCardContainerView> {
        fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
}
