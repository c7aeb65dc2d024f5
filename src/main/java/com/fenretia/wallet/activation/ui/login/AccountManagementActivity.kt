/*
 * Shows the user's stored accounts in a list and forwards each tap, add or delete request to the
 * presenter, which calls back through the view methods to show accounts, open login or return a
 * selection. Launchers use the nested contract, which packs an optional deep-link configuration
 * into the intent under the same key that the activity later reads back and passes along with add
 * and delete requests. onCreate must run first: it binds the layout, attaches the list and only
 * then asks the presenter to load accounts. A chosen account ends the screen with RESULT_OK and
 * the account id.
 */
package com.fenretia.wallet.activation.ui.login

import app.account.storage.UserAccount
import activityresult.ParsingResultContract
import activityresult.bindContentView
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenretia.wallet.activation.ui.login.adapter.UserAccountAdapter
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.DividerItemDecorationAndroidHelper
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import app.databinding5.ListBinding
import kotlinx.parcelize.Parcelize
import localization.Strings
import app.auth3.NextStep

class AccountManagementActivity :
    AccountManagementBaseActivity<AccountSelectionView, com.fenretia.wallet.activation.ui.login.AccountManagementContract>(),
    AccountSelectionView,
    UserAccountAdapter.UserAccountListener {
    override val presenterClass = com.fenretia.wallet.activation.ui.login.AccountManagementContract::class.java

    private lateinit var binding: ListBinding

    /**
     * Built on first use in setupRecyclerView, with this activity as the listener for clicks on
     * rows, icons and the add entry.
     */
    private val adapter by lazy { createAdapter() }

    /**
     * Read from the launch intent the first time it is needed; it stays null if the screen was
     * started without the input extra or the input holds no configuration.
     */
    private val deepLinkConfiguration by lazy { createDeepLinkConfiguration() }

    private fun setupRecyclerView() {
        binding.list.apply {
            adapter = this@AccountManagementActivity.adapter
            layoutManager = LinearLayoutManager(this@AccountManagementActivity)

            addItemDecoration(
                DividerItemDecorationAndroidHelper(
                    ContextCompat.getDrawable(
                        this@AccountManagementActivity,
                        R.drawable.list_item_divider
                    )
                )
            )

            // Item animations last as long as the platform's medium animation time, read in
            // milliseconds and widened to Long.
            itemAnimator = ItemAnimatorAndroidHelper(
                resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            )
        }
    }

    /**
     * Runs only from the confirm button of the delete dialog, so the presenter receives a deletion
     * the user has already confirmed.
     */
    private fun removeAccount(activity: AccountManagementActivity, accountData: UserAccount) {
        presenter.onDeleteConfirmed(activity, accountData, deepLinkConfiguration)
    }

    private fun createDeepLinkConfiguration(): UriDeepLinkConfiguration? {
        // The key must match the one createIntent uses when it packs the Input.
        return IntentCompat.getParcelableExtra(
            intent,
            "ACCOUNT_MANAGEMENT_INPUT",
            AccountManagementContract.Input::class.java
        )?.uriDeepLinkConfiguration
    }

    private fun createAdapter(): UserAccountAdapter {
        return UserAccountAdapter(this)
    }

    override fun getTransitionType(): NextStep {
        return NextStep.NONE
    }

    override fun onAccountIconClick(accountData: UserAccount) {
        presenter.navigateToAccount(accountData)
    }

    override fun showAccountSelector() {
        PasswordLoginActivity.start(this)
    }

    override fun showAccounts(userAccounts: List<UserAccount>) {
        // The adapter gets its own list instance, so later changes to the caller's list can't
        // change what the adapter holds.
        adapter.submitList(userAccounts.toList())
    }

    override fun onAddAccount() {
        presenter.onAddAccountClicked(this, deepLinkConfiguration)
    }

    override fun onAccountClick(accountData: UserAccount) {
        presenter.onUserAccountSelected(this, accountData)
    }

    override fun showDeepLinkConfiguration(uriDeepLinkConfiguration: UriDeepLinkConfiguration) {
        PasswordLoginActivity.startWithDeepLinkConfiguration(this, uriDeepLinkConfiguration)
    }

    override fun onAccountSelected(selectedAccount: UserAccount) {
        // The caller receives the selected account's id under this extra; finish then returns
        // control to the caller.
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("extra_selected_account", selectedAccount.id)
        )
        finish()
    }

    /**
     * Pairs the intent this activity expects with the parser that turns its result into a
     * PinResult.
     */
    class AccountManagementContract : ParsingResultContract<AccountManagementContract.Input, PinResult>(
        AccountActivityResultParser()
    ) {
        override fun createIntent(
            context: Context,
            input: Input
        ): Intent {
            return Intent(context, AccountManagementActivity::class.java).apply {
                putExtras(bundleOf("ACCOUNT_MANAGEMENT_INPUT" to input))
            }
        }

        @Parcelize
        data class Input(
            val uriDeepLinkConfiguration: UriDeepLinkConfiguration?
        ) : Parcelable
    }

    companion object {
    }

    override fun showAccountDetails(accountData: UserAccount) {
        // showNow adds the dialog at once; cancelling only closes it, and confirming calls
        // removeAccount for this account.
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            context = this,
            title = Strings.walletAccountsAccountDeletePopupHeading,
            message = Strings.walletAccountsAccountDeletePopupBodytext,
            positiveBtnTitle = Strings.walletAccountsAccountDeletePopupConfirmbutton,
            negativeBtnTitle = R.string.cancel,
            onOkClickListener = { removeAccount(this, accountData) },
            onCancelClickListener = null
        ).showNow(supportFragmentManager, "dialog_confirm_remove")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned first because setupRecyclerView reads the lateinit field and
        // would throw if it were unset.
        binding = bindContentView(ListBinding::inflate)
        setupToolbar(R.id.toolbar, hasHomeAsUpEnabled = true)
        setupRecyclerView()
        // Loading comes last, so the list already has its adapter when the presenter delivers
        // accounts.
        presenter.loadUserAccounts()
    }
}
