/*
 * Implements the DepositView operations for deposit fragments by handing each one to a
 * collaborator. These are the host and navigator captured in onAttach, the assigned navigators, or
 * result launchers. Results flow back the other way: the increase-limit result code and any
 * non-null TorteBexStatus go to the presenter's onActivityResult and onPlaidResult. plaidFlow has
 * to be assigned before onViewCreated, because the TorteBex launcher is built there.
 */
package deposit.verification

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import app.auth3.BaseBindingFragment
import app.launcher.ResultLauncherFactory
import app.plaid.PlaidConfig
import app.plaid.PlaidFailureConfig
import app.plaid.PlaidOnboardingConfig
import app.plaid.PlaidOption
import app.plaid.TorteBexStatus
import app.res3.AppResources
import com.fenretia.wallet.deposit.ui.DepositNavigator
import com.fenretia.wallet.deposit.ui.DepositScreen2 as DepositScreen
import com.fenretia.wallet.deposit.ui.increaselimit.IncreaseLimitActivity
import deposit3.DepositAmountFlowParams
import kyc.navigation.TaldaVikNavigator
import kyc2.KycConfiguration
import kyc2.KycRequirement
import legal.WebViewConfig
import welsavik.WebNavigator

abstract class DepositFragment<V : DepositView, P : DepositPresenter<V>, VB : ViewBinding>
    : BaseBindingFragment<V, P, VB>(), DepositView {

    /**
     * plaidFlow, taldaVik and webViewFlow must be set before use. plaidFlow is read in
     * onViewCreated, and reading any of them unset throws UninitializedPropertyAccessException.
     */
    lateinit var plaidFlow: ResultLauncherFactory

    lateinit var taldaVik: TaldaVikNavigator

    lateinit var webViewFlow: WebNavigator

    /**
     * Null unless the attaching context is a DepositScreen. While it is null, setIcon, setTitle
     * and closeFlow do nothing.
     */
    private var host: DepositScreen? = null

    /**
     * Set in onAttach only when the context is a DepositNavigator. Subclasses can read it but not
     * assign it, and while it is null the three deposit flow calls are skipped.
     */
    protected var depositListener: DepositNavigator? = null
        private set

    /**
     * Registered in a property initializer, so registration happens when the fragment is
     * constructed, before it starts, as the Activity Result API requires. The result code is
     * passed on unchanged.
     */
    private val increaseLimitLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        forwardActivityResult(result)
    }

    private fun forwardActivityResult(result: ActivityResult) {
        presenter.onActivityResult(result.resultCode)
    }

    private fun forwardPlaidResult(plaidResult: TorteBexStatus) {
        presenter.onPlaidResult(plaidResult)
    }

    /**
     * Assigned in onViewCreated. launchTorteBex before then throws.
     */
    private lateinit var torteBexLauncher: ActivityResultLauncher<PlaidConfig>

    override fun launchTorteBex(plaidOption: PlaidOption, instrumentId: String) {
        // The config always hides onboarding and uses the app's failure title and message styles.
        // The instrument id is passed through as given.
        val onboardingConfig: PlaidOnboardingConfig = PlaidOnboardingConfig.HiddenOnboardingConfig
        val failureConfig: PlaidFailureConfig = PlaidFailureConfig.Custom(
            AppResources.StyleIds.failureTitleStyle,
            AppResources.StyleIds.failureMessageStyle
        )
        val plaidConfig = PlaidConfig(plaidOption, onboardingConfig, failureConfig, instrumentId, true)
        torteBexLauncher.launch(plaidConfig)
    }

    override fun startKyc(kycConfiguration: KycConfiguration, startingPoint: KycRequirement) {
        taldaVik.startKyc(requireActivity(), kycConfiguration, startingPoint)
    }

    override fun startDepositFlow(depositAmountFlowParams: DepositAmountFlowParams) {
        depositListener?.navigateToDepositAmount(depositAmountFlowParams)
    }

    override fun closeFlow() {
        // This only asks the host to show its loading state.
        host?.showLoading()
    }

    override fun setIcon(@DrawableRes icon: Int) {
        host?.setIcon(icon)
    }

    override fun onInstrumentSelected(instrumentId: String) {
        // default implementation is empty
    }

    override fun openPlaidFlow(plaidOption: PlaidOption) {
        plaidFlow.launchPlaidOption(requireActivity(), plaidOption)
    }

    override fun openUrl(url: String) {
        // The string is parsed into a Uri and opened with interruption on known web routing turned
        // on.
        webViewFlow.launchInput(requireContext(), WebViewConfig(Uri.parse(url), null, isInterruptOnKnownWebRouting = true))
    }

    override fun openIncreaseLimit(depositInstrumentId: String, currencyId: String) {
        increaseLimitLauncher.launch(
            IncreaseLimitActivity.createIntent(
                requireActivity(),
                depositInstrumentId, currencyId
            )
        )
    }

    /**
     * The three deposit calls differ only in the navigator method they call: show uses
     * showDepositAmountFlow, continue uses showDepositAmountFlowForResult, and start uses
     * navigateToDepositAmount.
     */
    override fun showDepositFlow(depositAmountFlowParams: DepositAmountFlowParams) {
        depositListener?.showDepositAmountFlow(depositAmountFlowParams)
    }

    override fun continueDepositFlow(depositAmountFlowParams: DepositAmountFlowParams) {
        depositListener?.showDepositAmountFlowForResult(depositAmountFlowParams)
    }

    override fun setTitle(@StringRes title: Int) {
        host?.setTitle(title)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The two checks are independent, so one activity can be both host and navigator.
        if (context is DepositScreen)
            host = context
        if (context is DepositNavigator)
            depositListener = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built here rather than at construction, so plaidFlow must already be set. A null status
        // from the launcher is dropped and never reaches the presenter.
        torteBexLauncher = plaidFlow.createFragmentLauncher(this) {
            it?.let { status -> forwardPlaidResult(status) }
        }
    }
}
