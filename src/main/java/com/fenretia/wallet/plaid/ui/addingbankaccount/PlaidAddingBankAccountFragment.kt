/*
 * Runs the Plaid bank-account linking step on screen, acting as the view for a presenter and
 * forwarding navigation to a host Callback. On each resume it hands the presenter the session id,
 * the PlaidOption and the optional instrument id read from arguments. When the presenter replies
 * with showSession, the session is stored and the agreement activity is launched with its
 * instrument id. That activity's Boolean result then goes back to the presenter together with the
 * stored session. The session id and session survive recreation through saved state, and the
 * cancel dialog's callbacks route to presenter.onCancelled.
 */
package com.fenretia.wallet.plaid.ui.addingbankaccount

import activityresult.getRequiredInt as getOptionalInt
import activityresult.getOptionalParcelable
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.banking.models.PlaidSession
import app.plaid.PlaidOption
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.plaid.databinding.FragmentPlaidAddingAccountBinding
import com.fenretia.wallet.plaid.ui.peldara.EftPeldaRaActivity
import dialog.listener.DialogCancelListener
import dialog.listener.NegativeButtonListener
import injection.fragment.HiltBaseFragment
import injection.fragment.PlaidCallback
import injection.fragment.PlaidScreen
import localization.R as LR

class PlaidAddingBankAccountFragment :
    HiltBaseFragment<PlaidScreen, PlaidCallback, FragmentPlaidAddingAccountBinding>(),
    PlaidScreen,
    DialogCancelListener,
    NegativeButtonListener {

    /**
     * Read lazily on first use, which is onResume; a missing EXTRA_PLAID_OPTION throws
     * IllegalStateException from checkNotNull.
     */
    private val plaidOption: PlaidOption by lazy { plaidOptionOf(this) }

    private fun plaidOptionOf(plaidAddingBankAccountFragment: PlaidAddingBankAccountFragment) =
        checkNotNull(plaidAddingBankAccountFragment.arguments.getOptionalParcelable<PlaidOption>("EXTRA_PLAID_OPTION"))

    private val instrumentId: String? by lazy { instrumentIdOf(this) }

    private fun instrumentIdOf(plaidAddingBankAccountFragment: PlaidAddingBankAccountFragment) =
        plaidAddingBankAccountFragment.arguments?.getString("EXTRA_INSTRUMENT_ID")

    /**
     * Registered in a field initializer because AndroidX requires registration before the fragment
     * is started; a null agreement result throws at the !! operator.
     */
    private val resultLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        EftPeldaRaActivity.PeldaRaContract()
    ) { agreementResult ->
        onAgreementResult(this, agreementResult!!)
    }

    private fun onAgreementResult(
        addingBankAccountFragment: PlaidAddingBankAccountFragment,
        agreementResult: Boolean
    ) {
        // plaidSession must already be set by showSession or restored in onViewCreated, otherwise
        // the lateinit read throws UninitializedPropertyAccessException.
        addingBankAccountFragment.presenter.onSessionResult(agreementResult, addingBankAccountFragment.plaidSession)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPlaidAddingAccountBinding
        get() = FragmentPlaidAddingAccountBinding::inflate

    override val bindingClass: Class<PlaidCallback>
        get() = PlaidCallback::class.java

    private lateinit var plaidSession: PlaidSession
    private lateinit var callback: Callback

    /**
     * Zero stands for no session; showRetry resets to it, and it is the fallback when no bundle
     * supplies an id.
     */
    private var plaidSessionId: Long = 0

    override fun showInstrument(instrumentId: String) =
        callback.onInstrumentSelected(instrumentId)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host Activity must implement Callback or this cast throws ClassCastException.
        callback = context as Callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins over arguments, and Bundle.getLong gives 0 for a missing key, so
        // arguments are used only on first creation: newInstance(sessionId = 42) yields 42, but
        // after showRetry and a rotation the saved 0 is kept.
        plaidSessionId =
            savedInstanceState
                ?.getLong("PLAID_SESSION_ID")
                ?: arguments?.getLong("PLAID_SESSION_ID")
                ?: 0
        if (savedInstanceState != null) {
            BundleCompat.getParcelable(savedInstanceState, "EXTRA_PLAID_SESSION", PlaidSession::class.java)
                ?.let { plaidSession = it }
        }
        bindHeader()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("PLAID_SESSION_ID", plaidSessionId)
        // Only written once showSession has run, because reading an unset lateinit would throw.
        if (this::plaidSession.isInitialized) {
            outState.putParcelable("EXTRA_PLAID_SESSION", plaidSession)
        }
    }

    private fun bindHeader() {
        viewBinding.imageWithDescription.apply {
            setTitle(arguments.getOptionalInt("EXTRA_TITLE"))
            setDescription(arguments.getOptionalInt("EXTRA_DESCRIPTION"))
            setImage(arguments.getOptionalInt("EXTRA_IMAGE"))
        }
    }

    /**
     * Runs on every resume, including the return from the agreement activity, with whatever
     * plaidSessionId holds at that moment.
     */
    override fun onResume() {
        super.onResume()
        presenter.onInstrumentLinked(plaidSessionId, plaidOption, instrumentId)
    }

    override fun showConsent() {
        viewBinding.progressBar.visibility = View.VISIBLE
    }

    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        presenter.onCancelled()
    }

    override fun onCancelled(dialogId: Int) {
        presenter.onCancelled()
    }

    /**
     * Both the primary and dismiss listeners point back at this fragment; its onNegativeClick and
     * onCancelled both end in presenter.onCancelled.
     */
    override fun showCancel() {
        MessageDialogFragment.Builder(1044)
            .withToolbarIcon(ComponentResources.drawable.ic_ui_close)
            .withImageId(ComponentResources.drawable.ic_il_bank_transfer_issue)
            .withTitle(getString(LR.string.bank_transfer_instrument_cancel_title_message))
            .withDescription(getString(LR.string.bank_transfer_instrument_cancel_title_description))
            .withPrimaryButtonText(getString(LR.string.bank_transfer_instrument_cancel_button))
            .withPrimaryListenerFragment(this)
            .withDismissListenerFragment(this)
            .build()
            .show(childFragmentManager, "MessageDialogFragment")
    }

    override fun showSession(plaidSession: PlaidSession) {
        // Stored before launching so the agreement result and onSaveInstanceState can use it.
        this.plaidSession = plaidSession
        resultLauncher.launch(plaidSession.instrumentId)
    }

    override fun showRetry() {
        plaidSessionId = 0
    }

    /**
     * Like showDone, showLoading and hideLoading, this only forwards to the host Callback and
     * changes no view here.
     */
    override fun dismiss() {
        callback.onCancel()
    }

    override fun showDone() {
        callback.onNavigateBack()
    }

    override fun showSuccess() {
        viewBinding.progressBar.visibility = View.GONE
    }

    override fun showLoading() {
        callback.onSessionDone()
    }

    override fun hideLoading() {
        callback.onFinish()
    }

    interface Callback {
        fun onSessionDone()
        fun onNavigateBack()
        fun onCancel()
        fun onFinish()
        fun onInstrumentSelected(instrumentId: String)
    }

    companion object {
        /**
         * The bundle keys must match those read in plaidOptionOf, instrumentIdOf, onViewCreated
         * and bindHeader; PLAID_SESSION_ID is also the saved-state key.
         */
        fun newInstance(
            plaidOption: PlaidOption,
            sessionId: Long,
            instrumentId: String?,
            @StringRes title: Int,
            @StringRes description: Int,
            @DrawableRes image: Int
        ) = PlaidAddingBankAccountFragment().apply {
            arguments = bundleOf(
                "EXTRA_PLAID_OPTION" to plaidOption,
                "PLAID_SESSION_ID" to sessionId,
                "EXTRA_INSTRUMENT_ID" to instrumentId,
                "EXTRA_TITLE" to title,
                "EXTRA_DESCRIPTION" to description,
                "EXTRA_IMAGE" to image
            )
        }
    }
}
