/*
 * Base fragment for deposit screens that answers the presenter's DepositView calls by forwarding
 * them to the host activity or by starting the KYC, web page, Plaid and increase-limit flows. The
 * host's roles are read from the context in onAttach, so host calls made before attach, or to a
 * host lacking that role, are dropped. Results from the Plaid launcher and the increase-limit
 * activity go back to the presenter. plaidFlow must be set before onViewCreated, and taldaVik and
 * webViewFlow before their flows start.
 */
package com.fenretia.wallet.deposit.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.fenretia.wallet.deposit.ui.DepositFlowListener
import com.fenretia.wallet.deposit.ui.HostScreen
import com.fenretia.wallet.deposit.ui.increaselimit.IncreaseLimitActivity
import depositamount.DepositAmountFlowParams
import depositbase.DepositPresenter
import depositbase.DepositView
import depositstrings.Strings
import kyc2.KycConfiguration
import kyc.KycStartingPoint
import taldavik.TaldaVik
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment as MvpFragment
import plaid.PlaidLinkConfigs
import plaid.PlaidLinkOptions
import plaid.PlaidLinkRequest
import plaid.PlaidOption
import plaid.PlaidResult
import plaidflow.PlaidFlow
import webviewflow.WebViewFlow

abstract class BaseDepositFragment<V : DepositView, P : DepositPresenter<V>, VB : ViewBinding> : MvpFragment<V, P, VB>(),
    DepositView {

    /**
     * These three fields are set from outside this class; reading any of them before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var taldaVik: TaldaVik

    lateinit var plaidFlow: PlaidFlow

    lateinit var webViewFlow: WebViewFlow

    private var hostListener: HostScreen? = null
    private lateinit var torteBexLauncher: ActivityResultLauncher<PlaidLinkRequest>
    /**
     * Only onAttach sets this, and it stays null when the host does not implement
     * DepositFlowListener; subclasses can read it but not replace it.
     */
    protected var depositListener: DepositFlowListener? = null
        private set

    /**
     * Registered as a property initializer because an activity-result launcher must be registered
     * before the fragment is created; the activity's result code is passed to the presenter.
     */
    private val increaseLimitLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleActivityResult(it)
    }

    /**
     * Each role is checked separately, so a host may implement one, both or neither of HostScreen
     * and DepositFlowListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HostScreen) hostListener = context
        if (context is DepositFlowListener) depositListener = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The launcher exists only from this point on, so launchTorteBex before
        // onViewCreated throws UninitializedPropertyAccessException.
        torteBexLauncher = plaidFlow.createLauncher(this) { handleVerificationResult(it) }
    }

    override fun openDepositAmount(depositAmountFlowParams: DepositAmountFlowParams) {
        depositListener?.onOpenDepositAmount(depositAmountFlowParams)
    }

    override fun showDepositAmount(depositAmountFlowParams: DepositAmountFlowParams) {
        depositListener?.onShowDepositAmount(depositAmountFlowParams)
    }

    override fun continueDepositAmount(depositAmountFlowParams: DepositAmountFlowParams) {
        depositListener?.onContinueDepositAmount(depositAmountFlowParams)
    }

    override fun openWebPage(url: String) {
        webViewFlow.open(requireContext(), url, -1)
    }

    override fun setHostTitle(@StringRes title: Int) {
        hostListener?.setTitle(title)
    }

    // No-op by default
    override fun onInstrumentSelected(instrumentId: String) {}

    /**
     * The request's title and description come from Strings, and it is marked as a wallet flow;
     * its result reaches the presenter through handleVerificationResult.
     */
    override fun launchTorteBex(plaidOption: PlaidOption, instrumentId: String) {
        torteBexLauncher.launch(
            PlaidLinkRequest(
                option = plaidOption,
                initMode = PlaidLinkOptions.DEFAULT,
                stringResources = PlaidLinkConfigs.PlaidStringResources(Strings.plaidTitle, Strings.plaidDescription),
                instrumentId = instrumentId,
                isFlowFromWallet = true
            )
        )
    }

    override fun startKyc(kycConfiguration: KycConfiguration, startingPoint: KycStartingPoint) {
        taldaVik.start(requireActivity(), kycConfiguration, startingPoint)
    }

    override fun hideHostIcon() {
        hostListener?.hideIcon()
    }

    override fun openIncreaseLimit(depositInstrumentId: String, currencyId: String) {
        // The intent carries the instrument and currency ids; the outcome arrives in
        // handleActivityResult.
        increaseLimitLauncher.launch(IncreaseLimitActivity.createIntent(requireActivity(), depositInstrumentId, currencyId))
    }

    override fun setHostIcon(@DrawableRes icon: Int) {
        hostListener?.setIcon(icon)
    }

    /**
     * This path calls plaidFlow.start directly, so its result does not pass through this
     * fragment's launcher or handleVerificationResult.
     */
    override fun startPlaidLink(plaidOption: PlaidOption) {
        plaidFlow.start(requireActivity(), plaidOption)
    }

    private fun handleVerificationResult(result: PlaidResult) {
        presenter.onPlaidResult(result)
    }

    private fun handleActivityResult(result: ActivityResult) {
        presenter.onIncreaseLimitResult(result.resultCode)
    }

    /**
     * An empty companion object still allows companion extension functions to be declared on this
     * class.
     */
    companion object
}
