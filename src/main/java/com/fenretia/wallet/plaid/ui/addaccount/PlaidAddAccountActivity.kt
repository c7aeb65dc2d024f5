/*
 * Starts a Plaid account link. On create it asks the presenter for a link token, and
 * launchNativeFlow then opens PlaidAddAccountNativeActivity through an activity-result launcher.
 * Whatever that screen returns goes to presenter.onLinkResult together with the Plaid option and
 * instrument id taken from the intent. The presenter then ends the flow through navigateToSuccess
 * or onCancel.
 */
package com.fenretia.wallet.plaid.ui.addaccount

import android.os.Bundle
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.plaid.ui.addaccountnative.PlaidAddAccountNativeActivity
import com.fenretia.wallet.utils.intentExtra
import com.fenretia.wallet.utils.serializableExtra
import navigation.NavigationResolver
import plaid.PlaidOption

internal class PlaidAddAccountActivity: BaseMvpActivity<AddAccountMvp.View, AddAccountMvp.Presenter>(),
    AddAccountMvp.View {

    companion object {
        internal const val instrumentIdKey = "EXTRA_INSTRUMENT_ID"
    }

    override val viewModelClass: Class<AddAccountMvp.Presenter> = AddAccountMvp.Presenter::class.java

    /**
     * This is lazy because the intent can only be read after the activity is created. The cast
     * throws if the extra is missing or is not a PlaidOption.
     */
    private val plaidOption by lazy {
        serializableExtra(
            "EXTRA_PLAID_OPTION"
        ) as PlaidOption
    }

    /**
     * This may be null when the extra is absent, and it is passed on unchanged to loadLinkToken
     * and onLinkResult.
     */
    private val instrumentId by lazy {
        intent.getStringExtra(instrumentIdKey)
    }

    private val navigationResolver by lazy {
        intentExtra<NavigationResolver>("EXTRA_NAVIGATION_RESOLVER")
    }

    override fun getAuthType() = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.loadLinkToken(instrumentId)
    }

    /**
     * The launcher is registered while the activity is being constructed, because
     * registerForActivityResult must be called before the activity is started.
     */
    private val addAccountLauncher = registerForActivityResult(PlaidAddAccountNativeActivity.AddAccountContract()) {
            presenter.onLinkResult(plaidOption, instrumentId, it)
    }

    override fun launchNativeFlow(linkToken: String, sessionId: String) {
        addAccountLauncher.launch(PlaidAddAccountNativeActivity.AddAccountInput(linkToken, sessionId))
    }

    override fun navigateToSuccess(accountId: Long) {
        navigationResolver.navigateAfterAccountAdded(
            this,
            accountId,
            navigationResolver.getNavigationDestination(intent)
        )
        // The activity finishes after handing off, so it is not left on the back stack behind the
        // destination.
        finish()
    }

    override fun onCancel() {
        // The result code is set before finish, so the caller receives it.
        setResult(1000)
        finish()
    }
}
