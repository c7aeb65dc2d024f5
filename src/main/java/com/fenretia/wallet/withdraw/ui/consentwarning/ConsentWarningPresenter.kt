/*
 * Button actions that the consent warning screen forwards to its presenter.
 */
package com.fenretia.wallet.withdraw.ui.consentwarning

import app.mvp.MvpPresenter

interface ConsentWarningPresenter : MvpPresenter<ConsentWarningView> {
    fun onPrimaryAction()
    fun onSecondaryAction()
}
