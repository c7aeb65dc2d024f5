/*
 * Hosts the KYC address flow in a navigation host and starts its graph with a geolocation status
 * taken from the KycStatus extra. The companion launchers put that extra and the trigger name into
 * the intent. onCreate then either restores the saved navigation state before setting the graph,
 * or sets the graph fresh. onSaveInstanceState writes the controller state under the same key that
 * restoreNavState reads. The presenter drives the view callbacks, and the message dialog's
 * positive, negative and cancel callbacks each finish the activity.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import activityresult.bindContentView
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.auth3.NextStep
import app.resources3.NavGraphIds
import app.resources3.ResourceIds
import app.resources3.ViewIds
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import com.solvibex.skrillpayments.databinding.ActivityKycAddressBinding
import com.fenretia.wallet.risk.ui.kyc.model.GeoVerificationStatus
import dialog.listener.DialogCancelListener
import dialog.listener.NegativeButtonListener
import dialog.listener.PositiveButtonListener
import kyc2.KycTrigger
import kyc3.KycStatus

class KycAddressActivity :
    BaseKycAddressActivity<GeolocationScreenView, GeolocationScreenPresenter>(),
    GeolocationScreenView,
    MultiDocFragment.DocumentCallback,
    DialogCancelListener, PositiveButtonListener, NegativeButtonListener {

    private lateinit var binding: ActivityKycAddressBinding

    override val presenterClass: Class<GeolocationScreenPresenter> = GeolocationScreenPresenter::class.java

    /**
     * Lazy, so the extra is first read when setupNavGraph builds the start arguments. If the
     * activity is started without "kyc_status_response", requireNotNull throws
     * IllegalArgumentException at that point.
     */
    override val documentRequest: KycStatus by lazy { provideKycStatus() }

    /**
     * The document picked in MultiDocFragment opens the document form for it.
     */
    override fun onDocumentSelected(selectedDocId: String) = showDocumentForm(selectedDocId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityKycAddressBinding::inflate)
        // On recreation the NavController's saved state is restored before the graph is set
        // again, so the back stack is restored instead of rebuilt from the start destination.
        if (savedInstanceState != null) {
            restoreNavState(savedInstanceState)
        } else {
            setupNavGraph()
        }
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        registerBackHandler()
    }

    // Back presses are handled by the presenter.
    private fun registerBackHandler() {
        // Passing true enables the callback from the start, so it takes every back press and the
        // dispatcher's default finishing does not run.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.attachView()
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The non-null cast throws if no fragment is found under this id, and also if the fragment
        // is not a NavHostFragment.
        val navController = (supportFragmentManager.findFragmentById(ViewIds.mainNavHostFragment) as NavHostFragment).navController
        // The key must match the one restoreNavState reads, or the back stack is lost on
        // recreation.
        outState.putBundle("nav_state_key", navController.saveState())
    }

    private fun setupNavGraph() {
        val navController = (supportFragmentManager.findFragmentById(ViewIds.mainNavHostFragment) as NavHostFragment).navController
        // The graph receives "geoVerificationStatus" as a start argument. KycAddressMascotFragment
        // reads it through navArgs as args.geoVerificationStatus, so this argument name must stay
        // in step with that.
        navController.setGraph(
            NavGraphIds.kycAddressGraph,
            bundleOf(
                "geoVerificationStatus" to
                    GeoVerificationStatus.getItemByString(documentRequest.mobileGeolocation)
            )
        )
    }

    private fun restoreNavState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            val navController = (supportFragmentManager.findFragmentById(ViewIds.mainNavHostFragment) as NavHostFragment).navController
            // getBundle returns null when the key is absent, for example if no state was saved.
            navController.restoreState(it.getBundle("nav_state_key"))
        }
        setupNavGraph()
    }

    private fun provideKycStatus(): KycStatus {
        // IntentCompat picks the typed or untyped getParcelableExtra overload to suit the platform
        // level.
        val parcelableExtra = IntentCompat.getParcelableExtra(intent, "kyc_status_response", KycStatus::class.java)
        return requireNotNull(parcelableExtra) { "KycStatus should be provided." }
    }

    override fun getAuthType(): NextStep {
        return NextStep.PIN
    }

    override fun showLoadingIndicator() {
        // finishAffinity finishes this activity and every activity below it in the task that
        // shares its affinity, not just this screen.
        finishAffinity()
    }

    override fun close() {
        finish()
    }

    private fun finishActivity() {
        finish()
    }

    override fun showErrorDialog() {
        val messageDialogFragment = MessageDialogFragment.Builder(123457)
            .withTitle(getString(ResourceIds.addressDialogTitle))
            .withDescription(getString(ResourceIds.addressDialogDescription))
            .withImageId(R.drawable.ic_il_pending)
            .withPrimaryButtonText(getString(R.string.continue_button))
            .withPrimaryListenerActivity(this)
            .withDismissListenerActivity(this)
            .withCancelListenerActivity(this)
            .build()
        messageDialogFragment.show(supportFragmentManager, "MessageDialogFragment")
        // The result is set to RESULT_OK as soon as the dialog is shown. A caller that used
        // startForResult therefore gets OK whichever dialog button later finishes the activity. In
        // this class this is the only call to setResult.
        setResult(RESULT_OK)
    }

    override fun dismissDialog() {
        // Shows a short toast with the address error text; this activity does not dismiss any
        // dialog here.
        Toast.makeText(this, ResourceIds.addressErrorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onNegativeClick(dialog: DialogInterface, requestCode: Int) {
        finishActivity()
    }

    override fun onPositiveClick(dialog: DialogInterface, requestCode: Int) {
        finishActivity()
    }

    override fun onCancelled(requestCode: Int) {
        finishActivity()
    }

    companion object {
        /**
         * Starts the activity, then returns the intent it used. Flags are added only when they are
         * non-null, and the slide-up transition is applied to the calling activity.
         */
        @JvmStatic
        fun startActivity(
            from: Activity,
            kycStatus: KycStatus,
            kycTrigger: KycTrigger =
                KycTrigger.UNKNOWN,
            flags: Int? = null
        ): Intent {
            val intent =
                Intent(from, KycAddressActivity::class.java).apply {
                    flags?.run(this::addFlags)
                    putExtra("kyc_status_response", kycStatus)
                    putExtra("extra_kyc_trigger", kycTrigger.name)
                }

            from.startActivity(intent)
            from.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)

            return intent
        }

        /**
         * Builds the same extras as the other launchers but neither starts anything nor adds
         * flags; the caller launches the intent.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            kycStatus: KycStatus,
            kycTrigger: KycTrigger = KycTrigger.UNKNOWN
        ): Intent {
            val intent = Intent(context, KycAddressActivity::class.java)
            intent.putExtra("kyc_status_response", kycStatus)
            intent.putExtra("extra_kyc_trigger", kycTrigger.name)

            return intent
        }

        /**
         * The caller gets requestCode back in its activity result, together with the result code
         * set by showErrorDialog.
         */
        @JvmStatic
        fun startForResult(from: Activity, kycStatus: KycStatus, requestCode: Int, kycTrigger: KycTrigger = KycTrigger.UNKNOWN) {
            val intent = Intent(from, KycAddressActivity::class.java)
            intent.putExtra("kyc_status_response", kycStatus)
            intent.putExtra("extra_kyc_trigger", kycTrigger.name)
            from.startActivityForResult(intent, requestCode)
            from.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
        }
    }
}
