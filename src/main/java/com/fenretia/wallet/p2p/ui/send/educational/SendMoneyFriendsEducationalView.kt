/*
 * The callbacks through which the presenter fills the page carousel and dismisses the screen.
 */
package com.fenretia.wallet.p2p.ui.send.educational

import app.auth3.ProgressErrorView
import com.fenretia.wallet.p2p.ui.send.educational.adapter.EducationalPageData

interface SendMoneyFriendsEducationalView : ProgressErrorView {
    fun showEducationalPages(data: List<EducationalPageData>)
    fun closeScreen()
}
