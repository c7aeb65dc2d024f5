/*
 * Shows a payment controls screen of three rows and turns row taps into navigation, with a
 * presenter deciding what happens. onCreate inflates the layout, resolves the scoped route and
 * passes it to presenter.initialize. The presenter calls back showTorviDexState to fill the rows
 * and may open a sub-screen straight away. Each row click goes to the presenter, which calls back
 * one of the open methods here. Those methods start the next activity or hand off to the injected
 * deposit launcher. The binding must be set in onCreate before the presenter is initialized, since
 * its callbacks write to the rows.
 */
package com.fenretia.wallet.userprofile.ui.paymentcontrols

import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.userprofile.ui.connectedappsandservices.ConnectedAppsAndServicesActivity
import com.fenretia.wallet.userprofile.ui.trustedmerchants.TrustedMerchantsActivity
import app.auth3.NextStep
import app.ui.binding.ThreeRowScreenBinding
import app.deposit3.DepositLauncher
import javax.inject.Inject
import user.profile.Destination
import strings.StringResourceIds

class PaymentControlsActivity : InjectablePaymentControlsActivity<PaymentControlsView, PaymentControlsPresenter>(), PaymentControlsView {
    /**
     * Injected rather than created here; openDepositFlow is its only user in this class.
     */
    @Inject
    lateinit var depositFlow: DepositLauncher

    private lateinit var binding: ThreeRowScreenBinding
    /**
     * Route the screen was opened for; it is passed to the presenter once in each onCreate.
     */
    private lateinit var initialRoute: Destination.ScopedDestination

    override val presenterClass = PaymentControlsPresenter::class.java
    override fun getLockType(): NextStep = NextStep.PIN

    override fun openConnectedApps() {
        ConnectedAppsAndServicesActivity.start(this)
    }

    override fun openTrustedMerchants() {
        TrustedMerchantsActivity.start(this)
    }

    override fun openDepositFlow() {
        depositFlow.warmUp(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindContentView(ThreeRowScreenBinding::inflate)
        setUpToolbar(R.id.toolbar, true)

        // Restore the route after recreation, else read it from the launching intent.
        initialRoute = savedInstanceState?.let {
            BundleCompat.getParcelable(it, EXTRA_ROUTE, Destination.ScopedDestination::class.java)
        } ?: getRequiredParcelableExtra(EXTRA_ROUTE)

        presenter.initialize(initialRoute)
    }

    override fun showTorviDexState(isTorviDexEnabled: Boolean) {
        // The first row is the only one whose visibility depends on the flag; with false it is
        // hidden while the other two rows stay visible.
        with(binding.firstRow) {
            listItem.setTitle(StringResourceIds.torviDexTitle)
            listItem.setSubtitle(StringResourceIds.torviDexSubtitle)
            root.setOnClickListener { presenter.onDepositFlowClick() }
            root.isVisible = isTorviDexEnabled
        }

        with(binding.thirdRow) {
            listItem.setTitle(StringResourceIds.trustedMerchantsTitle)
            listItem.setSubtitle(StringResourceIds.trustedMerchantsSubtitle)
            root.setOnClickListener { presenter.onTrustedMerchantsClick() }
            root.isVisible = true
        }

        with(binding.secondRow) {
            listItem.setTitle(StringResourceIds.connectedAppsTitle)
            listItem.setSubtitle(StringResourceIds.connectedAppsSubtitle)
            root.setOnClickListener { presenter.onConnectedAppsClick() }
            root.isVisible = true
        }
    }

    companion object {
        private const val EXTRA_ROUTE = "EXTRA_ROUTE"

        fun start(from: Context, route: Destination.ScopedDestination) {
            from.startActivity(Intent(from, PaymentControlsActivity::class.java).putExtra(EXTRA_ROUTE, route))
        }
    }
}
