/*
 * Shows a referral program dashboard. The fragment reads a RafProgram from its arguments and hands
 * it to the presenter in onViewCreated. It draws the RafDashboardUiModel the presenter sends back
 * through showDashboard into a RecyclerView and an optional bottom button. Row clicks come back
 * from RafDashboardAdapter through the ActionListener methods and go to the presenter, which calls
 * back into the view to open links, web views or the KYC flow. A KYC result goes through
 * onKycResult to the presenter, and showKycCompleted ends the screen by notifying the host
 * Listener.
 */
package com.fenretia.wallet.referafriend.ui.dashboard

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.hilt.HiltBaseFragment
import app.hilt.RafDashboardView
import app.hilt.RafDashboardContract
import app.referral.RafProgram
import com.fenretia.wallet.referafriend.R
import com.fenretia.wallet.referafriend.databinding.FragmentRafDashboardBinding
import app.referral.model.AccountActionItem
import app.referral.model.RafDashboardUiModel
import app.ui.util.DimensionUtils
import app.ui.util.setOnSafeClickListener as setSafeClickListener
import com.fenretia.wallet.gui.utils.OffsetItemDecorationAndroidHelper
import com.fenretia.wallet.referafriend.ui.dashboard.adapter.RafDashboardAdapter
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import activityresult.getRequiredParcelable
import activityresult.shareTextFiltered
import kyc.navigation.TaldaVikNavigator
import kyc2.KycConfiguration
import kyc2.KycRequirement
import legal.WebViewConfig
import jalratra.SpacingItemDecoration
import welsavik.WebNavigator
import javax.inject.Inject

class RafDashboardFragment: HiltBaseFragment<RafDashboardView, RafDashboardContract, FragmentRafDashboardBinding>(), RafDashboardView, RafDashboardAdapter.ActionListener {

    companion object {
        private const val EXTRA_RAF_PROGRAM = "EXTRA_RAF_PROGRAM"

        /**
         * Stores the program under EXTRA_RAF_PROGRAM, the only key rafProgram reads, so an
         * instance built without this factory has no program in its arguments.
         */
        fun newInstance(rafProgram: RafProgram) = RafDashboardFragment().apply {
            arguments = bundleOf(EXTRA_RAF_PROGRAM to rafProgram)
        }
    }

    /**
     * Set in onAttach from the host context, so the host must implement Listener or the cast there
     * throws ClassCastException.
     */
    private lateinit var listener: Listener
    /**
     * Created in setupViews, and showDashboard depends on it already being set.
     */
    private lateinit var adapter: RafDashboardAdapter
    @Inject
    lateinit var webViewFlow: WebNavigator
    @Inject
    lateinit var taldaVik: TaldaVikNavigator

    /**
     * Read on first use in onViewCreated, then cached for the fragment's lifetime.
     */
    private val rafProgram by lazy {
        arguments.getRequiredParcelable<RafProgram>(EXTRA_RAF_PROGRAM)
    }

    /**
     * Assigned in onViewCreated, so startTaldaVik before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var kycLauncher: ActivityResultLauncher<Pair<KycConfiguration, KycRequirement>>

    override fun createViewBindingInflater(): (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentRafDashboardBinding =
        FragmentRafDashboardBinding::inflate
    override val presenterClass = RafDashboardContract::class.java

    // Converts a dp value to pixels using the screen density.
    private fun Int.dpToPixels(resources: Resources): Int = (this * resources.displayMetrics.density).toInt()

    private fun setupViews() {
        setupToolbar(viewBinding.toolbar.toolbar, getString(R.string.application_name), true)

        adapter = RafDashboardAdapter(this)
        with(viewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(this@RafDashboardFragment.context)
            adapter = this@RafDashboardFragment.adapter
            addItemDecoration(OffsetItemDecorationAndroidHelper(DimensionUtils.dpToPx(8).toFloat()))
            // dpToPixels truncates toward zero, so 8 dp at density 1.33 is 10.64 and becomes 10
            // px.
            addItemDecoration(SpacingItemDecoration(8.dpToPixels(this@RafDashboardFragment.resources).toFloat()))
        }
        // Stays hidden until showDashboard receives a model that has invitation details.
        viewBinding.button.isVisible = false

    }

    /**
     * Each call replaces the whole list and sets the click listener again, so a click always sends
     * the invitation details of the latest model.
     */
    override fun showDashboard(uiModel: RafDashboardUiModel) {
        adapter.submitList(uiModel.items)
        if (uiModel.invitationDetails == null) {
            viewBinding.button.isVisible = false
        } else {
            viewBinding.button.isVisible = true
            viewBinding.button.setSafeClickListener {
                presenter.showInvitation(uiModel.invitationDetails)
            }
        }
    }

    override fun onStepAction(stepAction: AccountActionItem) {
        presenter.handleAction(stepAction)
    }

    /**
     * Unlike openWebView, this asks the navigator to open the URL externally.
     */
    override fun openLink(url: String) {
        webViewFlow.launchInput(requireContext(), WebViewConfig(uri = url.toUri(), openExternally = true))
    }

    /**
     * Called from adapter rows, and the presenter uses withSession to decide how the URL opens.
     */
    override fun openUrlWithSession(url: String, withSession: Boolean) {
        presenter.openUrl(url, withSession)
    }

    override fun openWebView(url: String) {
        webViewFlow.launchInput(requireContext(), WebViewConfig(uri = url.toUri()))
    }

    private fun onKycResult(kycResult: KycActivityResult) = presenter.handleKycResult(kycResult)

    /**
     * Only tells the host that the flow is finished and does nothing else itself.
     */
    override fun showKycCompleted() {
        listener.onFinished()
    }

    override fun startTaldaVik(kycConfiguration: KycConfiguration, kycStartingPoint: KycRequirement) {
        kycLauncher.launch(kycConfiguration to kycStartingPoint)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as Listener
    }

    /**
     * setupViews runs before presenter.showRafProgram because the presenter may call
     * showDashboard, which needs the adapter and button set up there. The KYC launcher is also
     * registered before the presenter starts, so startTaldaVik finds it set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        kycLauncher = registerForActivityResult(taldaVik.getKycContract(), ::onKycResult)
        presenter.showRafProgram(rafProgram)
    }

    /**
     * requireContext throws IllegalStateException if the fragment is detached when the error
     * arrives.
     */
    override fun showError(message: String) {
        shareTextFiltered(requireContext(), message = message)
    }

    interface Listener {
        fun onFinished()
    }
}
