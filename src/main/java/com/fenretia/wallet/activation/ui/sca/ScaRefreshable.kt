/*
 * Presenter contract for ScaCodeView that lets callers request a view refresh.
 */
package com.fenretia.wallet.activation.ui.sca

import app.mvp.MvpPresenter

interface ScaRefreshable : MvpPresenter<ScaCodeView> {
    fun refreshView()
}
