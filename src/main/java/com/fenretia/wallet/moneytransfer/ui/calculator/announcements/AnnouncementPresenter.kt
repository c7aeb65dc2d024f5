/*
 * Declares what the announcement screen asks of its presenter: render one announcement, handle
 * back presses, and record a dismissal.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator.announcements

import app.moneytransfer.model.Announcement
import app.moneytransfer.base.MoneyTransferPresenter as MoneyTransferPresenter2

interface AnnouncementPresenter : MoneyTransferPresenter2<AnnouncementView> {
    fun bindAnnouncement(announcement: Announcement)
    fun dismiss()
    fun onDismissClicked(announcement: Announcement)
}
