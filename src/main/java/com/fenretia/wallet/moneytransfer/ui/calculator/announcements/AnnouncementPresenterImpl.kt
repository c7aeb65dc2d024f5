/*
 * Drives the full-screen announcement. bindAnnouncement picks an icon from the announcement type
 * and then shows the announcement text. onDismissClicked stores the announcement id as dismissed
 * in the shared preferences and then tells the view to close. The back-press hook dismiss leaves
 * the view as it is.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator.announcements

import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferSharedPrefs
import app.moneytransfer.model.Announcement
import app.moneytransfer.model.AnnouncementType
import app.moneytransfer.base.MoneyTransferBasePresenter
import app.auth3.ModelProvider

class AnnouncementPresenterImpl(
    presenterFacade: ModelProvider,
    private val sharedPreferences: MoneyTransferSharedPrefs
) :
    MoneyTransferBasePresenter<AnnouncementView>(presenterFacade), AnnouncementPresenter {

    override fun bindAnnouncement(announcement: Announcement) {
        when (announcement.type) {
            AnnouncementType.WARNING -> applyOnView { showWarningIcon() }
            AnnouncementType.ERROR -> applyOnView { showErrorIcon() }
            AnnouncementType.SUCCESS -> applyOnView { showSuccessIcon() }
            // UNKNOWN shares the info icon, so every type shows an icon before the text is set.
            AnnouncementType.INFO, AnnouncementType.UNKNOWN -> applyOnView { showInfoIcon() }
        }

        applyOnView { showText(announcement.text) }
    }

    override fun dismiss() {
        // do nothing
    }

    override fun onDismissClicked(announcement: Announcement) {
        // The id is saved before the screen closes, so the record exists by the time the launcher
        // receives the result.
        sharedPreferences.addDismissedAnnouncement(announcement.id)
        applyOnView { closeScreen() }
    }
}
