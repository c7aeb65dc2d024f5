/*
 * View contract for the coming-soon screen; the presenter calls close when the button is pressed.
 */
package com.fenretia.wallet.p2p.ui.request.comingsoon

import app.auth3.ProgressErrorView

interface ComingSoonView : ProgressErrorView {
    fun close()
}
