/*
 * An activity that lists limits and verification steps and routes taps on them to its presenter.
 * On each onStart the presenter is notified, and it pushes items back through
 * showLimitsAndVerifications into a ProgressStepAdapter. Item selects and info taps from the
 * adapter go to the presenter, which calls back the navigation methods. Each of those navigation
 * methods hands off to one injected navigator: opening a web agreement, finishing with a result,
 * or starting KYC.
 */
package com.fenretia.wallet.risk.ui.kyc.limitsandverification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth3.NextStep
import com.fenretia.wallet.risk.ui.kyc.limitsandverification.DeclineDetail as LimitsAndVerificationActions
import app.progressstep.ProgressStepAdapter
import app.resources3.ResourceIds
import app.resources3.ViewIds
import app.binding4.RecyclerToolbarBinding
import activityresult.bindContentView
import annotations.MethodMarker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kyc.navigation.TaldaVikNavigator
import kyc.navigation.KycResultNavigator
import kyc2.KycConfiguration
import kyc2.KycRequirement
import kyc3.KycStatus
import legal.LegalDisclosure
import verification.limits.LimitsAction
import verification.limits.LimitsAndVerificationUiModel
import welsavik.WebNavigator

@AndroidEntryPoint
internal class LimitsAndVerificationActivity: InjectableLimitsAndVerificationActivity<LimitsAndVerificationView, LimitsAndVerificationActions>(), LimitsAndVerificationView {

    /**
     * Each navigator is used by exactly one view method below: taldaVik by showKycStatus,
     * usVerificationFlow by navigateToIncreaseLimits, webViewFlow by showDisclosure.
     */
    @Inject lateinit var  taldaVik: TaldaVikNavigator
    @Inject lateinit var usVerificationFlow: KycResultNavigator
    @Inject lateinit var webViewFlow: WebNavigator

    private lateinit var binding: RecyclerToolbarBinding

    override val presenterClass: Class<LimitsAndVerificationActions> = LimitsAndVerificationActions::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set first because setupRecyclerView reads binding.recyclerView.
        binding = bindContentView(RecyclerToolbarBinding::inflate)

        setupToolbar(ViewIds.toolbar, true)
        setupRecyclerView()
    }

    override fun onStart() {
        super.onStart()
        // The presenter is notified on every start, including when the user comes back from the
        // KYC flow or the agreement page.
        presenter.onStart()
    }

    override fun showLimitsAndVerifications(limitsAndVerificationsData: List<LimitsAndVerificationUiModel>) {
        // The presenter's list is handed to the adapter as it is, with no filtering here.
        adapter.submitItems(limitsAndVerificationsData)
    }

    override fun showDisclosure(agreementUrl: LegalDisclosure) {
        // The on-screen title for the agreement page comes from a string resource, not from the
        // disclosure.
        webViewFlow.openAgreement(this, agreementUrl, getString(ResourceIds.aura_ui_limits_income_agreements))
    }

    override fun navigateToIncreaseLimits() {
        usVerificationFlow.finishWithResult(this)
    }

    override fun showKycStatus(kycStatus: KycStatus) {
        // The status is wrapped in a new KycConfiguration, and the requirement is always
        // KycRequirement.UNKNOWN.
        taldaVik.startKyc(this, KycConfiguration(kycStatus), KycRequirement.UNKNOWN)
    }

    /**
     * This getter returns NextStep.PIN on every read, whatever the screen state.
     */
    override val nextStep: NextStep get() {
        return NextStep.PIN
    }

    // region listeners

    private val adapter =
        ProgressStepAdapter(
            ::dispatchSelect,
            ::dispatchAction
        )

    /**
     * Adapter select and action events go to presenter.onCardClicked and presenter.onCardInfoClicked
     * respectively.
     */
    private fun dispatchSelect(item: LimitsAction) = presenter.onCardClicked(item)
    /**
     * The adapter is built at construction, before onCreate, but these bound references read
     * presenter only when an item is tapped.
     */
    private fun dispatchAction(item: LimitsAction) = presenter.onCardInfoClicked(item)
    // endregion

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // Items are laid out in a single vertical list.
            layoutManager = LinearLayoutManager(this@LimitsAndVerificationActivity)
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // activity's field is qualified explicitly.
            adapter = this@LimitsAndVerificationActivity.adapter
        }
    }

    companion object {
        /**
         * The Intent carries no extras, so every item shown comes from the presenter.
         */
        @MethodMarker
        fun start(context: Context) = context.startActivity(
            Intent(context, LimitsAndVerificationActivity::class.java)
        )
    }
}
