/*
 * Shows one announcement full screen and reports back to the screen that launched it. The nested
 * Contract builds the intent, putting the announcement and a transition name into extras. onCreate
 * registers the back handler, inflates the layout, gives the icon its transition name, reads the
 * announcement and hands it to the presenter. The presenter then chooses the icon and text through
 * the AnnouncementView methods here. The dismiss button also goes through the presenter, which
 * ends the screen with closeScreen.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator.announcements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import announcement.Announcement
import com.fenretia.wallet.base.ui.BaseActivity
import contract.AnnouncementPresenter
import contract.AnnouncementResult
import contract.AnnouncementResultParser
import contract.AnnouncementView
import app.auth3.NextStep as AuthType
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferAnnouncementBinding as MoneyTransferAnnouncementBinding
import activity.BaseActivityContract
import activity.requireString

class MoneyTransferAnnouncementActivity :
    BaseActivity<AnnouncementView, AnnouncementPresenter>(),
    AnnouncementView {

    override val viewModelClass: Class<AnnouncementPresenter> = AnnouncementPresenter::class.java
    private lateinit var binding: MoneyTransferAnnouncementBinding

    override fun getAuthType(): AuthType = AuthType.PIN

    private fun registerBackCallback() {
        // Tied to this activity's lifecycle, so back presses go to the presenter instead of
        // closing the screen by default.
        onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
    }

    private fun onDismissClick(announcement: Announcement) {
        presenter.dismiss(announcement)
    }

    private fun applyTransitionName() {
        // The icon gets the name supplied by the launching screen, so that the shared-element
        // animation can match the two views.
        val transitionName = requireString(ENTER_ANIMATION_NAME, MANDATORY_EXTRA_IS_MISSING_ERROR_MSG)
        ViewCompat.setTransitionName(binding.icon, transitionName)
    }

    override fun showErrorIcon() {
        binding.icon.setImageResource(R.drawable.ic_error_notif)
    }

    override fun showWarningIcon() {
        binding.icon.setImageResource(R.drawable.ic_warning_notif)
    }

    override fun showMessage(text: String) {
        binding.message.text = text
    }

    override fun closeScreen() {
        // Set before finish so that the caller that used Contract receives an OK result.
        setResult(RESULT_OK)
        finish()
    }

    override fun showSuccessIcon() {
        binding.icon.setImageResource(R.drawable.ic_success_notif)
    }

    override fun showInfoIcon() {
        binding.icon.setImageResource(R.drawable.ic_info_notif)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        // Binding must be assigned here, before applyTransitionName or any view callback, because
        // reading the lateinit field earlier throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_money_transfer_announcement)
        applyTransitionName()

        // IntentCompat gives one call across API levels. If the announcement extra is missing,
        // this throws IllegalStateException.
        val announcement: Announcement = IntentCompat.getParcelableExtra(
            intent,
            ANNOUNCEMENT,
            Announcement::class.java
        ) ?: throw IllegalStateException(MANDATORY_EXTRA_IS_MISSING_ERROR_MSG)
        presenter.showAnnouncement(announcement)
        // The listener captures this announcement, so dismissing always acts on the one shown.
        binding.dismissButton.setOnClickListener { onDismissClick(announcement) }
    }

    class Contract :
        BaseActivityContract<Contract.Input, AnnouncementResult>(AnnouncementResultParser()) {

        /**
         * These keys are the ones onCreate reads. Changing one side only breaks the screen at
         * start.
         */
        override fun createIntent(context: Context, input: Input): Intent =
            Intent(context, MoneyTransferAnnouncementActivity::class.java)
                .putExtras(
                    bundleOf(
                        ANNOUNCEMENT to input.announcement,
                        ENTER_ANIMATION_NAME to input.enterAnimationName
                    )
                )

        data class Input(val announcement: Announcement, val enterAnimationName: String)
    }

    companion object {
        private const val ANNOUNCEMENT = "EXTRA_ANNOUNCEMENT"
        private const val ENTER_ANIMATION_NAME = "EXTRA_ENTER_ANIMATION_NAME"
        private const val MANDATORY_EXTRA_IS_MISSING_ERROR_MSG =
            "Mandatory extras are missing. Did you use start() to start this activity?"
    }
}
