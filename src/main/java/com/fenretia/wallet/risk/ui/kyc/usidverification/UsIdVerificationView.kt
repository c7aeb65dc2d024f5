/*
 * View contract that adds opening the ID-in-review state to KycView.
 */
package com.fenretia.wallet.risk.ui.kyc.usidverification

import com.fenretia.wallet.risk.ui.kyc.id.KycView

internal interface UsIdVerificationView : KycView {

    fun openIdInReview()
}
