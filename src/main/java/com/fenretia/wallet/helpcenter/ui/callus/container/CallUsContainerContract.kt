/*
 * Presenter contract bound to a ProgressErrorView, adding no methods of its own.
 */
package com.fenretia.wallet.helpcenter.ui.callus.container

import app.auth3.ProgressErrorView
import app.mvp.MvpPresenter

interface CallUsContainerContract : MvpPresenter<ProgressErrorView>
