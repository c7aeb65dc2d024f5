/*
 * Driven by the activity: onAction on a fresh launch, and onActivityResult for each returning
 * wallet screen.
 */
package com.fenretia.wallet.prepaid.ui.pushprovisioning

import android.content.Intent
import app.mvp.MvpPresenter

interface PushProvisioningPresenter : MvpPresenter<PushProvisioningView> {
    fun onAction(action: PushProvisioningAction)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
