/*
 * Container presenter contract: init shows enrollment, onEnrollDone closes the container.
 */
package com.fenretia.wallet.loyalty.ui.enroll

import app.mvp.MvpPresenter

internal interface ContainerPresenter : MvpPresenter<ContainerView> {
    fun init()
    fun onEnrollDone()
}
