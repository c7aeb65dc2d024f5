/*
 * Shows one announcement full screen and reports back through an activity-result contract.
 * AnnouncementContract packs the announcement and a transition name into intent extras. onCreate
 * reads both back and hands the announcement to the presenter, which calls back into the icon and
 * text methods here; it also wires the button to onDismissClicked. closeScreen ends the activity
 * with RESULT_OK, which AnnouncementResultParser turns into Succeeded.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator.announcements

import app.mvp.MvpActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import activityresult.ParsingResultContract
import activityresult.bindContentView
import activityresult.getRequiredStringExtra
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferAnnouncementBinding
import app.moneytransfer.model.Announcement
import app.auth3.NextStep

class MoneyTransferAnnouncementActivity :
    AnnouncementBaseActivity<AnnouncementView, AnnouncementPresenter>(),
    AnnouncementView {

    private lateinit var binding: ActivityMoneyTransferAnnouncementBinding

    override val presenterClass: Class<AnnouncementPresenter>
        get() = AnnouncementPresenter::class.java

    /**
     * Back presses go to presenter.dismiss() in place of the default back handling, because an
     * enabled registered callback takes the event.
     */
    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            presenter.dismiss()
        }
    }

    override fun showInfoIcon() {
        binding.image.setImageResource(com.fenretia.wallet.gui.components.R.drawable.ic_il_info)
    }

    override val nextStep: NextStep
        get() = NextStep.PIN

    override fun showSuccessIcon() {
        binding.image.setImageResource(com.fenretia.wallet.gui.components.R.drawable.ic_il_success)
    }

    override fun showText(text: String) {
        binding.text.setText(text)
    }

    override fun closeScreen() {
        setResult(RESULT_OK)
        finish()
    }

    override fun showWarningIcon() {
        binding.image.setImageResource(com.fenretia.wallet.gui.components.R.drawable.ic_il_warning)
    }

    override fun showErrorIcon() {
        binding.image.setImageResource(com.fenretia.wallet.gui.components.R.drawable.ic_il_error)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        // The binding must be set before applyTransitionName and bindAnnouncement run, because
        // both reach binding views; the presenter's calls land in the show methods that use
        // binding.
        binding = bindContentView(ActivityMoneyTransferAnnouncementBinding::inflate)
        // Gives the image the transition name passed in through AnnouncementContract.
        applyTransitionName()

        val parsedData = getParsedData()

        presenter.bindAnnouncement(parsedData)

        // The click captures the same parsed announcement that was rendered, so the dismissal
        // records the id of what was shown.
        binding.button.setOnClickListener { presenter.onDismissClicked(parsedData) }
    }

    private fun applyTransitionName() {
        val transitionName = getRequiredStringExtra(
            EXTRA_ENTER_ANIMATION_NAME,
            "Mandatory extras are missing. Did you use start() to start this activity?"
        )
        ViewCompat.setTransitionName(binding.image, transitionName)
    }

    /**
     * Throws when the announcement extra is absent, for example when the activity is started
     * without AnnouncementContract.
     */
    private fun getParsedData(): Announcement =
        IntentCompat.getParcelableExtra(intent, EXTRA_ANNOUNCEMENT, Announcement::class.java)
            ?: throw IllegalStateException("Mandatory extras are missing. Did you use start() to start this activity?")

    class AnnouncementContract :
        ParsingResultContract<AnnouncementContract.Input, AnnouncementResult>(parser = AnnouncementResultParser()) {

        data class Input(
            val announcement: Announcement,
            val enterAnimationName: String
        )

        // Supplies both extras that onCreate requires, under the same keys it reads them with.
        override fun createIntent(context: Context, input: Input): Intent =
            Intent(context, MoneyTransferAnnouncementActivity::class.java).apply {
                val extras = bundleOf(
                    EXTRA_ANNOUNCEMENT to input.announcement,
                    EXTRA_ENTER_ANIMATION_NAME to input.enterAnimationName
                )
                putExtras(extras)
            }
    }

    companion object {
        /**
         * Keys shared by createIntent and the readers in onCreate; changing only one side makes
         * the screen fail at start.
         */
        const val EXTRA_ANNOUNCEMENT = "EXTRA_ANNOUNCEMENT"
        const val EXTRA_ENTER_ANIMATION_NAME = "EXTRA_ENTER_ANIMATION_NAME"
    }
}
