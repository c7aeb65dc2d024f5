/*
 * Hosts the address-restriction flow and receives the list of KYC document types in its launch
 * intent. That list is exposed to the hosted fragments through AddressLockedFragment.Callback. On
 * create it asks the presenter whether compliance is needed, and the presenter then drives the
 * screen through the view methods. Back presses also go to the presenter. Cancelling the
 * restriction dialog opens the account-locked screen in the pending state.
 */
package com.fenretia.wallet.risk.ui.kyc.restrictions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.IntentCompat
import activityresult.bindContentView
import annotations.MethodMarker
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.risk.R
import com.fenretia.wallet.risk.ui.kyc.status.AccountLockedActivity
import com.fenretia.wallet.risk.ui.kyc.status.AccountLockedContract
import dialog.listener.DialogCancelListener as MessageDialogListener
import kyc3.KycDocumentType
import app.auth3.NextStep
import app.viewbinding3.FragmentHostBinding

class AddressRestrictionActivity :
    InjectableAddressRestrictionActivity<RestrictionsViewContract, RestrictionsPresenterContract>(),
    RestrictionsViewContract,
    RestrictionMultidocFragment.MultidocCallback,
    AddressLockedFragment.Callback,
    MessageDialogListener {

    override val viewModelClass: Class<RestrictionsPresenterContract>
        get() = RestrictionsPresenterContract::class.java

    private lateinit var binding: FragmentHostBinding
    /**
     * Read lazily on first access. Without the extra, for example when not launched through start,
     * the cast throws the first time docTypes is read.
     */
    private val documents: ArrayList<KycDocumentType> by lazy {
        IntentCompat.getParcelableArrayListExtra(intent, EXTRA_LIST_OF_DOCS, KycDocumentType::class.java) as ArrayList<KycDocumentType>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any content, so back presses go to the presenter instead of finishing
        // the activity by default.
        registerBackCallback()
        binding = bindContentView(FragmentHostBinding::inflate)
        presenter.checkIfComplianceNeeded()
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
    }

    /**
     * This screen always uses PIN as the verification step.
     */
    override fun getVerificationMethod(): NextStep = NextStep.PIN

    override fun showLoadingIndicator() {
        // Starts ComplianceDetailsRestrictionActivity instead of showing an indicator in this
        // activity.
        ComplianceDetailsRestrictionActivity.start(this)
    }

    override fun close() {
        // Finishes this activity and those below it in the task that share its affinity.
        finishAffinity()
    }

    override fun showRestrictionsDialog() {
        // 79 is the dialog id reported back through onCancelled
        val accountRestrictionDialogFragment = MessageDialogFragment.Builder(79)
            .withImageId(ComponentResources.drawable.ic_il_pending)
            .withTitle(getString(R.string.kyc_address_locked_only_additional_doc_error))
            .withDescription(getString(R.string.kyc_address_locked_only_additional_doc_error_desc))
            .withPrimaryButtonText(getString(ComponentResources.string.continue_button))
            .withPrimaryListenerActivity(this)
            .build()

        accountRestrictionDialogFragment.show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun showErrorMessage() {
        Toast.makeText(this,R.string.address_restriction_activity_failed_getting_kyc_status, Toast.LENGTH_SHORT).show()
    }

    override val docTypes: ArrayList<KycDocumentType>
        get() = documents

    /**
     * Both hosted fragments report the chosen document here; it opens the document form for it.
     */
    override fun onDocumentSelected(selectedDocId: String) = showDocumentForm(selectedDocId)

    /**
     * The dialogId is ignored, so any dialog cancelled through this listener opens
     * AccountLockedActivity in the KYC-pending state.
     */
    override fun onCancelled(dialogId: Int) {
        AccountLockedActivity
            .start(this, AccountLockedContract.State.STATE_KYC_PENDING, null, true)
    }

    companion object {
        private const val EXTRA_LIST_OF_DOCS = "EXTRA_LIST_OF_DOCS"

        @MethodMarker
        fun start(from: Activity, docs: List<KycDocumentType>) {
            val intent = Intent(from, AddressRestrictionActivity::class.java)
            intent.putParcelableArrayListExtra(EXTRA_LIST_OF_DOCS, ArrayList(docs))
            from.startActivity(intent)
        }
    }
}
