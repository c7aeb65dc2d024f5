/*
 * Runs the Plaid add-account step inside a host screen that must implement Callback. Its arguments
 * carry a PlaidOption and an optional instrument id. When the view is created, the id goes to the
 * presenter, which answers through PlaidSessionCallbacks. A received link token starts
 * PlaidAddAccountNativeActivity through an activity-result launcher, and that activity's parsed
 * result goes back to the presenter with the same option and id. Resumed sessions and retry
 * requests are passed to the host as completion and cancellation.
 */
package com.fenretia.wallet.plaid.ui.addaccount

import activityresult.getOptionalParcelable
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.plaid.PlaidOption
import app.plaid.link.HiltInjectedFragment
import app.plaid.link.PlaidAddAccountCallbacks
import app.plaid.link.PlaidSessionCallbacks
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.fenretia.wallet.plaid.databinding.FragmentAddBankAccountBinding
import com.fenretia.wallet.plaid.ui.addaccount.addnative.PlaidAddAccountNativeActivity
import com.fenretia.wallet.plaid.ui.addaccount.addnative.PlaidAddAccountResult

private const val EXTRA_PLAID_OPTION = "EXTRA_PLAID_OPTION"
private const val EXTRA_INSTRUMENT_ID = "EXTRA_INSTRUMENT_ID"

class PlaidAddAccountFragment :
    HiltInjectedFragment<PlaidSessionCallbacks, PlaidAddAccountCallbacks, FragmentAddBankAccountBinding>(),
    PlaidSessionCallbacks {

    companion object {
        /**
         * instrumentId defaults to null; the null is stored in the bundle and read back as null by
         * readInstrumentId.
         */
        fun newInstance(plaidOption: PlaidOption, instrumentId: String? = null) =
            PlaidAddAccountFragment()
                .apply {
                    arguments =
                        bundleOf(
                            EXTRA_PLAID_OPTION to plaidOption,
                            EXTRA_INSTRUMENT_ID to instrumentId,
                        )
                }
    }

    interface Callback {
        fun onSessionCompleted(sessionId: Long)

        fun onCancelled()
    }

    private lateinit var callback: Callback

    override val bindingInflater:
        (LayoutInflater,
        ViewGroup?,
        Boolean) -> FragmentAddBankAccountBinding = FragmentAddBankAccountBinding::inflate
    override val presenterClass = PlaidAddAccountCallbacks::class.java

    /**
     * Both values are read lazily, so the arguments are in place by first use; a missing option
     * fails at that point with IllegalStateException from checkNotNull.
     */
    private val plaidOption: PlaidOption by lazy { readPlaidOption() }
    private val instrumentId: String? by lazy { readInstrumentId() }

    /**
     * Registration runs as a property initializer, while the fragment is being constructed and
     * before it is started, as the Activity Result API requires.
     */
    private val nativeLauncher = registerForActivityResult(
        PlaidAddAccountNativeActivity.PlaidAddAccountContract(),
    ) { onNativeResult(it) }

    private fun readInstrumentId(): String? =
        arguments?.getString(EXTRA_INSTRUMENT_ID)

    private fun readPlaidOption(): PlaidOption =
        checkNotNull(arguments.getOptionalParcelable(EXTRA_PLAID_OPTION))

    private fun onNativeResult(result: PlaidAddAccountResult) {
        presenter.onPlaidLinkResult(plaidOption, instrumentId, result)
    }

    /**
     * A retry request ends this step and is reported to the host as a cancellation, not as a new
     * session.
     */
    override fun onRetryRequested() {
        callback.onCancelled()
    }

    override fun onSessionResumed(sessionId: Long) {
        callback.onSessionCompleted(sessionId)
    }

    override fun onLinkTokenReceived(linkToken: String, sessionId: String) {
        nativeLauncher.launch(PlaidAddAccountNativeActivity.Input(linkToken, sessionId))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement Callback, so the host
        // must implement it before this fragment is attached.
        callback = context as Callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(requireContext().getThemeColor(ColorResources.backgroundColor))
        presenter.onInstrumentSelected(instrumentId)
    }
}
