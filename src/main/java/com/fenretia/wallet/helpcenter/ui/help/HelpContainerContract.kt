/*
 * Presenter contract for a ProgressErrorView with no methods beyond those of MvpPresenter.
 */
package com.fenretia.wallet.helpcenter.ui.help

import app.auth3.ProgressErrorView
import app.mvp.MvpPresenter

interface HelpContainerContract : MvpPresenter<ProgressErrorView>
