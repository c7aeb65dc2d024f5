/*
 * Decides how an announcement is shown and what dismissing it does. showAnnouncement maps the type
 * to an icon, then sets the message text. dismiss records the announcement's id in preferences and
 * then asks the view to close. Back presses are ignored, so the dismiss button is the only way off
 * the screen.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator.announcements

import preferences.AnnouncementPreferences
import screenrecording.ScreenRecordingInteractor
import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter
import announcement.Announcement
import announcement.AnnouncementType
import contract.AnnouncementPresenter
import contract.AnnouncementView
import app.auth3.ModelProvider as PresenterFacade

class MoneyTransferAnnouncementPresenter(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor,
    private val sharedPreferences: AnnouncementPreferences,
) : MoneyTransferPresenter<AnnouncementView>(
    presenterFacade,
    screenRecordingInteractor
),
    AnnouncementPresenter {

    override fun dismiss(announcement: Announcement) {
        // The id is stored before the close request, so the dismissal is recorded even though the
        // screen finishes right after.
        sharedPreferences.markDismissed(announcement.id)
        applyOnView { closeScreen() }
    }

    // Consume it, in order to avoid user be able to navigate back
    override fun onBackPressed() {
    }

    override fun showAnnouncement(announcement: Announcement) {
        when (announcement.type) {
            AnnouncementType.WARNING -> applyOnView { showWarningIcon() }
            AnnouncementType.ERROR -> applyOnView { showErrorIcon() }
            AnnouncementType.SUCCESS -> applyOnView { showSuccessIcon() }
            AnnouncementType.INFO -> applyOnView { showInfoIcon() }
            // UNKNOWN falls back to the info icon, so every type gets an icon.
            AnnouncementType.UNKNOWN -> {
                applyOnView { showInfoIcon() }
            }
        }
        // Runs after the icon branch, so the message is set for every type.
        applyOnView { showMessage(announcement.message) }
    }
}
