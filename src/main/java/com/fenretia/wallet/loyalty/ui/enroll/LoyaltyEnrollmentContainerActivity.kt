/*
 * Hosts the loyalty enrollment fragment under a toolbar and closes with RESULT_OK once enrollment
 * finishes. onCreate inflates the layout and calls presenter.init, which makes the presenter call
 * back showEnrollmentFragment. When the fragment reports completion through
 * EnrollmentListener.onEnrollDone, the call goes to the presenter, which then calls
 * closeWithSuccess. The dashboard flag travels from the launch intent into the fragment's
 * arguments.
 */
package com.fenretia.wallet.loyalty.ui.enroll

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.auth3.NextStep
import com.fenretia.wallet.gui.components.R
import app.binding4.ContainerToolbarBinding
import app.resources7.ResourceIds
import app.resources7.ViewIds

internal class LoyaltyEnrollmentContainerActivity :
    InjectableLoyaltyEnrollmentActivity<ContainerView, ContainerPresenter>(),
    ContainerView,
    LoyaltyEnrollmentFragment.EnrollmentListener {
    override fun getAuthMode() = NextStep.PIN
    override val presenterClass = ContainerPresenter::class.java

    /**
     * Read from the launch intent set by createIntent, and false when the extra is missing.
     */
    private val openDashboardFlag: Boolean by lazy {
        intent.getBooleanExtra("EXTRA_OPEN_LOYALTY_DASHBOARD_AFTER_ENROLL", false)
    }

    private lateinit var binding: ContainerToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContainerToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.init()
        setupToolbar()
    }

    override fun showEnrollmentFragment() {
        with(supportFragmentManager) {
            // Skips the replace when a LoyaltyEnrollmentFragment already sits in the container,
            // for example one the fragment manager restored after recreation, so a repeated init
            // does not create a second instance; commitNow applies the transaction synchronously.
            if (findFragmentById(ViewIds.fragment_container) as? LoyaltyEnrollmentFragment == null) {
                beginTransaction()
                    .replace(
                        ViewIds.fragment_container,
                        LoyaltyEnrollmentFragment.newInstance(openLoyaltyDashboardAfterEnroll = openDashboardFlag),
                    )
                    .commitNow()
            }
        }
    }

    /**
     * Called by the fragment's openSuccessScreen, and routed through the presenter rather than
     * finishing directly.
     */
    override fun onEnrollDone() {
        presenter.onEnrollDone()
    }

    override fun closeWithSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    private fun setupToolbar() {
        with(binding.toolbarLayout) {
            with(toolbar) {
                setTitle(ResourceIds.loyalty_enrollment_toolbar_title)
                setNavigationIcon(R.drawable.ic_ui_arrow_left_android)
                setNavigationOnClickListener { onNavigationClick() }
            }

            with(appBarLayout) {
                outlineProvider = null
                setBackgroundColor(
                    ContextCompat.getColor(this@LoyaltyEnrollmentContainerActivity, android.R.color.transparent),
                )
            }
        }
    }

    /**
     * The back arrow finishes without setResult, so the caller gets the default canceled result.
     */
    private fun onNavigationClick() {
        finish()
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, openLoyaltyDashboardAfterEnroll: Boolean): Intent =
            Intent(context, LoyaltyEnrollmentContainerActivity::class.java)
                .putExtra("EXTRA_OPEN_LOYALTY_DASHBOARD_AFTER_ENROLL", openLoyaltyDashboardAfterEnroll)

        @JvmStatic
        fun start(
            from: Context,
            openLoyaltyDashboardAfterEnroll: Boolean,
        ) {
            from.startActivity(createIntent(from, openLoyaltyDashboardAfterEnroll))
        }
    }
}
