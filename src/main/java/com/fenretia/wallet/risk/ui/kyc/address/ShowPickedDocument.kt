package com.fenretia.wallet.risk.ui.kyc.address

import result.ActivityResult2
import contract.MultiDocView

/**
 * Built only from a Success result in onActivityResult, which is what the cast relies on.
 */
internal class ShowPickedDocument(private val activityResult: ActivityResult2) : (MultiDocView) -> Unit {
    override fun invoke(view: MultiDocView) {
        view.apply {
            showPickedDocument((activityResult as ActivityResult2.Success).getResult().getValue())
            // Picking ends only after the picked value has been shown.
            finishPicking()
        }
    }
}
