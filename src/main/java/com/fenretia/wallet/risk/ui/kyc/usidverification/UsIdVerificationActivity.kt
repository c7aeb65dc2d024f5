/*
 * Hosts the US ID verification flow inside a navigation graph and passes fragment callbacks on to
 * its presenter. onCreate reads the valid document types and the optional passed option from the
 * intent extras and hands them to the graph as start arguments. Document choices and SDK results
 * then go to the presenter, along with the fixed US_LIMITS trigger and merchantId. The presenter
 * reports back through openIdInReview, which leads to the status fragment and finally finish.
 */
package com.fenretia.wallet.risk.ui.kyc.usidverification

import activityresult.bindContentView
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import annotations.MethodMarker
import app.auth3.NextStep
import app.ixrerex.IxrerexSdkResult
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.risk.R
import com.fenretia.wallet.risk.databinding.ActivityUsIdVerificationBinding
import com.fenretia.wallet.risk.ui.kyc.status.VerificationStatusFragment
import com.fenretia.wallet.risk.ui.kyc.usidverification.belretor.BelreTorFragment
import com.fenretia.wallet.risk.ui.uslimits.data.ValidTypesUiModel
import kyc2.KycTrigger

internal class UsIdVerificationActivity : BaseUsIdVerificationActivity<UsIdVerificationView, UsIdVerificationContract>(),
    UsIdVerificationView,
    VerificationStatusFragment.Callback,
    BelreTorFragment.Callback2 {

    private lateinit var binding: ActivityUsIdVerificationBinding

    override val presenterClass = UsIdVerificationContract::class.java
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindContentView(ActivityUsIdVerificationBinding::inflate)

        setupToolbar(ComponentResources.id.toolbar, hasHomeAsUpEnabled = true)
        setTitle(getString(R.string.us_id_verification_title))
        // A missing types extra fails onCreate with IllegalStateException, so callers need to
        // supply it the way startForResult does.
        val validTypes = IntentCompat.getParcelableArrayListExtra(intent, "VALID_TYPES_EXTRA", ValidTypesUiModel::class.java)
            ?: error("Valid types list not provided!")
        // This extra may be null, and it is passed into the graph arguments as it is.
        val passedOption = intent.getStringExtra("PASSED_OPTION_EXTRA")

        val sampleFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = sampleFragment.navController
        // The keys passedOption and validTypes must match the graph's declared arguments. The list
        // is converted to an array for the bundle.
        navController.setGraph(R.navigation.us_id_verification_graph, bundleOf("passedOption" to passedOption, "validTypes" to validTypes.toTypedArray()))
    }

    override fun onIxrerexResult(result: IxrerexSdkResult) {
        // merchantId is passed as the scan reference that goes with the result.
        presenter.onIxrerexResultReceived(result, merchantId)
    }

    protected val kycTrigger: KycTrigger = KycTrigger.US_LIMITS

    override fun onDocumentTypeChosen(docType: String, isInternationalDoc: Boolean) {
        presenter.startVerification(docType, kycTrigger, isInternationalDoc)
    }

    override fun openIdInReview() {
        // Navigation stays within the same graph, so the status fragment reports back to this
        // activity through onStatusResolved.
        VerificationStatusFragment.startAsIdInReview(navController, R.id.action_to_verification_status)
    }

    override fun onStatusResolved() {
        // Once the status is resolved, the whole activity ends, not just the fragment.
        finish()
    }

    private val isLimitsFlowEnabled: Boolean = true

    override val nextStep: NextStep
        get() = NextStep.PIN

    companion object {
        @MethodMarker
        fun startForResult(from: Activity, validTypes: List<ValidTypesUiModel>, passedOption: String) {
            val intent =
                Intent(from, UsIdVerificationActivity::class.java).putParcelableArrayListExtra("VALID_TYPES_EXTRA", validTypes as ArrayList<ValidTypesUiModel>)
                    .putExtra("PASSED_OPTION_EXTRA", passedOption)
            from.startActivity(intent)
        }
    }
}
