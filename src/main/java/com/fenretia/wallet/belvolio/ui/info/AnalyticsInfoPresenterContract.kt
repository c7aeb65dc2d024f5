package com.fenretia.wallet.belvolio.ui.info

import app.auth3.ProgressErrorView
import app.mvp.MvpPresenter

/**
 * Declares nothing of its own: the info screen only shows text and links on, and the activity
 * resolves its presenter by this type.
 */
interface AnalyticsInfoPresenterContract : MvpPresenter<ProgressErrorView>
