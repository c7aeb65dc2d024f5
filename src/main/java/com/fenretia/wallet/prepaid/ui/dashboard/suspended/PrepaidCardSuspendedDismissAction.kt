/*
 * Stateless action that closes the suspended card view; the suspended presenter applies it on
 * dismiss.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.suspended

import prepaidsuspended.PrepaidCardSuspendedView

internal object PrepaidCardSuspendedDismissAction : (PrepaidCardSuspendedView) -> Unit {

    override fun invoke(view: PrepaidCardSuspendedView) {
        view.close()
    }

}
