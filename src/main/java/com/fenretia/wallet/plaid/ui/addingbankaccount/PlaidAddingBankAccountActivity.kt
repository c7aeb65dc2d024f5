/*
 * Abstract base for the Plaid bank-account screens, with subclasses supplying the concrete view
 * and presenter types. It keeps a session id across recreation and, on every resume, passes that
 * id, the Plaid option and the instrument id to the presenter. It then carries out the presenter's
 * commands for progress, the account-removed dialog, the result and navigation. The presenter can
 * reset the session through clearSessionId, and both ways of closing the removed dialog report
 * back through onAccountRemovedDialogClosed.
 */
package com.fenretia.wallet.plaid.ui.addingbankaccount

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.fenretia.wallet.base.ui.BaseMvpActivity2
import com.fenretia.wallet.components.util.ColorUtils
import com.fenretia.wallet.gui.dialog.InfoDialogFragment
import com.fenretia.wallet.gui.dialog.InfoDialogListener
import com.fenretia.wallet.plaid.R
import com.fenretia.wallet.utils.getExtra
import navigation.NavigationResolver
import plaid.PlaidOption

/**
 * Base screen for adding a bank account via Plaid.
 * Intent extras:
 * - EXTRA_PLAID_OPTION (optional): the Plaid option passed to the presenter
 * - EXTRA_INSTRUMENT_ID (optional): the instrument id passed to the presenter
 * - PLAID_SESSION_ID: the id of the current Plaid session
 */
public abstract class PlaidAddingBankAccountActivity<
    V : PlaidAddingBankAccountContract.View,
    P : PlaidAddingBankAccountContract.Presenter<V>
    > :
    BaseMvpActivity2<V, P>(),
    PlaidAddingBankAccountContract.View,
    InfoDialogListener.PrimaryButtonClicked,
    InfoDialogListener.DismissListener {

    internal companion object {
        private const val INFO_DIALOG_ID = 1044
        /**
         * Serves as both the intent extra key and the saved-state key, so after recreation a saved
         * value takes the place of the launch value.
         */
        public const val sessionIdExtraKey: String = "PLAID_SESSION_ID"
        private const val instrumentIdExtraKey: String = "EXTRA_INSTRUMENT_ID"
    }

    private var sessionId: Long = 0 // 0 when there is no Plaid session

    /**
     * Null when the extra is absent, and the presenter then receives null.
     */
    private val plaidOption by lazy { intent.getSerializableExtra("EXTRA_PLAID_OPTION") as PlaidOption? }

    protected val navigationResolver: NavigationResolver by lazy {
        getExtra<NavigationResolver>("EXTRA_NAVIGATION_RESOLVER")
    }

    private val instrumentId by lazy { intent.getStringExtra(instrumentIdExtraKey) }

    override fun finishWithResult(): Unit {
        setResult(1010)
        finish()
    }

    override fun navigateToNext(): Unit {
        navigationResolver.navigateToNext(this, navigationResolver.getNavigationData(intent))
        finish()
    }

    override fun navigateToCancel(): Unit {
        navigationResolver.navigateToCancel(this, navigationResolver.getNavigationData(intent))
        finish()
    }

    override fun showRemovedDialog(): Unit {
        InfoDialogFragment.Builder(INFO_DIALOG_ID)
            .setImageId(R.drawable.ic_bank_account_removed)
            .setBackgroundImageId(R.drawable.bg_info_dialog)
            .setTitle(getString(R.string.plaid_account_removed_title))
            .setDescription(getString(R.string.plaid_account_removed_description))
            .setPrimaryButtonText(getString(R.string.plaid_account_removed_primary_action))
            .setPrimaryButtonClickListener(this)
            .setDismissListener(this)
            .setToolbarIcon(R.drawable.ic_close)
            .setToolbarBackground(R.color.info_dialog_toolbar)
            .setStatusBarColor(ColorUtils.getColor(this, R.color.info_dialog_toolbar))
            .build()
            .show(supportFragmentManager, "InfoDialogFragment")
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When a saved bundle exists its value wins, even 0, because getLong then returns a
        // non-null value and the elvis branch is skipped. The intent extra is read only on a fresh
        // start. For example, a saved 0 after clearSessionId with an intent extra of 42 gives 0,
        // not 42.
        sessionId = savedInstanceState?.getLong(sessionIdExtraKey, 0)
            ?: intent.getLongExtra(sessionIdExtraKey, 0)
        binding.toolbar.visibility = View.GONE
    }

    override fun onDismiss(dialog: DialogInterface, dismissedById: Int): Unit {
        presenter.onAccountRemovedDialogClosed()
    }

    override fun onInfoDialogPrimaryClick(eventId: Int): Unit {
        presenter.onAccountRemovedDialogClosed()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onViewResumed in onResume, so the presenter sees every pause and resume
        // cycle.
        presenter.onPause()
    }

    override fun onPresenterPaused(): Unit = Unit

    override fun onPresenterReady(): Unit = Unit

    override fun clearSessionId(): Unit {
        // This cleared value is what onSaveInstanceState stores, so a recreated screen also sends
        // 0 on its next resume.
        this.sessionId = 0
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the presenter always gets the current
        // session id, which may be 0 after clearSessionId.
        presenter.onViewResumed(sessionId, plaidOption, instrumentId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(sessionIdExtraKey, sessionId)
    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

}
