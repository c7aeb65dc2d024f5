/*
 * Shows the saved recipients of a money transfer in a RecyclerView and sends every click and swipe
 * to the presenter, along with the MoneyTransferData read from the fragment arguments. The
 * presenter answers through the view methods here, which change the adapter or pass results up to
 * the host activity through RecipientListCallback. onAttach checks the host first, onViewCreated
 * installs an empty adapter, and onStart asks for the recipient search. A later showRecipientList
 * swaps in a new adapter, and showEmptyState rebuilds the swipe helper around it.
 */
package com.fenretia.wallet.moneytransfer.ui.recipients

import activityresult.getRequiredParcelable
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth3.NextStep
import app.resources2.ColorResources
import com.google.android.material.snackbar.Snackbar
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.swipeable.RecyclerItemTouchAndroidHelper
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.Recipient
import com.fenretia.wallet.moneytransfer.databinding.FragmentMoneyTransferRecipientListBinding
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStep
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStepHost
import moneytransfer.recipients.MoneyTransferRecipientListData
import moneytransfer.recipients.MoneyTransferRecipientListView
import moneytransfer.recipients.MoneyTransferRecipientListener
import app.moneytransfer.base.MoneyTransferFragment as MvpFragment
import moneytransfer.recipients.getDisplayName
import strings.StringIds
import app.ui.util.getThemeColor
import app.p2p.model.PaymentInstrumentField
import app.p2p.model.TransferType

internal class MoneyTransferRecipientListFragment :
    MvpFragment<MoneyTransferRecipientListView, MoneyTransferRecipientListener, FragmentMoneyTransferRecipientListBinding>(),
    MoneyTransferRecipientListView,
    MoneyTransferRecipientListAdapter.OnRecipientActionListener,
    MoneyTransferStepHost {

    /**
     * Read from the arguments on first use, which is at the earliest in onStart or in a click
     * handler, so it is never read before arguments exist.
     */
    private val moneyTransferData: MoneyTransferData by lazy { readMoneyTransferArgument() }

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMoneyTransferRecipientListBinding =
        FragmentMoneyTransferRecipientListBinding::inflate
    override val presenterClass: Class<MoneyTransferRecipientListener> = MoneyTransferRecipientListener::class.java
    override fun getTitleResId(): Int = StringIds.recipientListTitle

    /**
     * Returned by getCurrentStep so the step host can tell which transfer step this fragment is.
     */
    private val flow = MoneyTransferStep.RECIPIENT
    override fun getCurrentStep(): MoneyTransferStep = flow

    /**
     * Set in onAttach. A callback method called before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: RecipientListCallback
    /**
     * Created empty in setupRecyclerView and replaced on each showRecipientList. Any
     * ItemTouchHelper built earlier still points at the adapter it was built with.
     */
    private lateinit var adapterRecipient: MoneyTransferRecipientListAdapter
    /**
     * Stays null until showEmptyState runs for the first time.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the hosting activity does not implement RecipientListCallback, since
        // showRecipientData and showRecipientFields depend on it.
        callback = if (context is RecipientListCallback)
            context
        else
            throw IllegalStateException(
                "This fragment must be hosted by an activity that implements ${RecipientListCallback::class.java.canonicalName}"
            )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this fragment searches for recipients again with
        // the same transfer data.
        presenter.onSearchRecipientsRequested(moneyTransferData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before onStart, so an empty adapter is in place before the presenter can deliver
        // any list.
        setupRecyclerView()
    }

    override fun showRecipientDeleted(recipient: Recipient, deletedIndex: Int) {
        adapterRecipient.insertRecipient(recipient, deletedIndex)
    }

    override fun showRecipientList(moneyTransferRecipientListAdapterData: MoneyTransferRecipientListData, shouldShowSwipePreview: Boolean) {
        adapterRecipient = MoneyTransferRecipientListAdapter(
            moneyTransferRecipientListAdapterData,
            this,
            shouldShowSwipePreview
        )
        viewBinding.recyclerView.adapter = adapterRecipient
        // If a helper already exists, it is rebuilt around the new adapter so swipes reach it and
        // not the one being replaced. On the first list, with the helper still null, no helper is
        // attached here.
        if (itemTouchHelper != null) showEmptyState()
    }

    override fun onBusinessClick(isSendToBusinessAvailable: Boolean) {
        presenter.onSendToBusinessToggled(isSendToBusinessAvailable, moneyTransferData)
    }

    override fun onFriendClick() {
        this.presenter.onBusinessRecipientRequested(moneyTransferData)
    }

    override fun onMyProfileClick() {
        this.presenter.onAddRecipientRequested(moneyTransferData)
    }

    /**
     * A left swipe asks to edit the recipient and passes the row position so the presenter can
     * refer back to it.
     */
    override fun onSwipedLeft(recipient: Recipient, position: Int) {
        presenter.onRecipientEditRequested(recipient, position)
    }

    override fun showRecipientAt(position: Int) {
        adapterRecipient.notifyRecipientChanged(position)
    }

    override fun showEmptyState() {
        // Detaches the previous helper first. Otherwise two helpers would handle swipes on the
        // same RecyclerView.
        itemTouchHelper?.attachToRecyclerView(null)
        // A drag direction of 0 turns off dragging, and only left and right swipes are handled,
        // with events going to the current adapter.
        itemTouchHelper = ItemTouchHelper(
            RecyclerItemTouchAndroidHelper(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, adapterRecipient)
        )
            .also { it.attachToRecyclerView(viewBinding.recyclerView) }
    }

    override fun removeRecipientAt(position: Int) {
        adapterRecipient.removeRecipient(position)
    }

    /**
     * A right swipe selects the recipient, while a plain click in onRecipientClick confirms it
     * without a position.
     */
    override fun onSwipedRight(recipient: Recipient, position: Int) {
        presenter.onRecipientSelected(moneyTransferData, recipient, position)
    }

    override fun onRecipientClick(recipient: Recipient) {
        presenter.onRecipientConfirmed(moneyTransferData, recipient)
    }

    override fun showRecipientData(recipientData: Map<String, String>) {
        callback.onRecipientDataSelected(moneyTransferData, recipientData)
    }

    /**
     * Passes this fragment as the MoneyTransferStepHost so the callback knows which step made the
     * request.
     */
    override fun showRecipientFields(
        recipientData: Map<String, String>,
        recipientFields: List<PaymentInstrumentField>,
        recipientType: TransferType
    ) = callback.onRecipientFieldsRequested(
        moneyTransferData,
        recipientData,
        recipientFields,
        recipientType,
        this
    )

    override fun showRecipientRestored(recipient: Recipient, deletedPosition: Int) {
        // The message fills the recipient's display name into a format string and stays on screen
        // for Snackbar.LENGTH_LONG.
        Snackbar.make(viewBinding.contentLayout, getString(StringIds.recipientRemovedFormat).format(recipient.getDisplayName()), Snackbar.LENGTH_LONG)
            .setAction(getString(StringIds.snackbarActionText)) { onSnackbarActionClick(it) }
            .setBackgroundTint(requireContext().getThemeColor(ColorResources.snackbarBackgroundColor))
            .setActionTextColor(requireContext().getThemeColor(ColorResources.snackbarActionColor))
            .addCallback(object : Snackbar.Callback() {
                override fun onDismissed(snackbar: Snackbar, event: Int) {
                    // Reacts only to how the snackbar went away. A press on the action leads to
                    // onRecipientDeleteRequested. A timeout, or being replaced by another
                    // snackbar, leads to onRecipientDetailsRequested. Dismissal by swipe or by
                    // code matches no branch, so the presenter is not called.
                    when (event) {
                        Snackbar.Callback.DISMISS_EVENT_ACTION -> {
                            presenter.onRecipientDeleteRequested(
                                recipient,
                                deletedPosition
                            )
                        }
                        Snackbar.Callback.DISMISS_EVENT_TIMEOUT,
                        Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE -> {
                            presenter.onRecipientDetailsRequested(recipient)
                        }
                    }
                }
            })
            .show()
    }

    /**
     * Inside with, context is the RecyclerView's own context.
     */
    private fun setupRecyclerView() = with(viewBinding.recyclerView) {
        adapterRecipient = MoneyTransferRecipientListAdapter(
            MoneyTransferRecipientListData(arrayListOf(), false),
            listener = this@MoneyTransferRecipientListFragment,
            showSwipePreview = false
        )
        layoutManager = LinearLayoutManager(context)
        itemAnimator = DefaultItemAnimator()
        isNestedScrollingEnabled = true
        adapter = adapterRecipient
    }

    override fun hideSwipePreview() {
        // Shows an OK dialog with an empty title on the activity's fragment manager, tagged
        // "ok_dialog".
        ConfigurableDialogFragment.newOkDialogInstance(
            requireContext(),
            "",
            getString(StringIds.recipientListDialogMessage)
        )
            .show(requireActivity().supportFragmentManager, "ok_dialog")
    }

    override fun getStepUiModel(): NextStep = NextStep.PIN

    companion object {
        /**
         * Stores the data under the same key that readMoneyTransferArgument reads, so a fragment
         * made without this factory fails on first use of moneyTransferData.
         */
        fun newInstance(moneyTransferData: MoneyTransferData): MoneyTransferRecipientListFragment {
            val args = bundleOf(
                "ARGUMENT_MONEY_TRANSFER_DATA" to moneyTransferData
            )
            return MoneyTransferRecipientListFragment().apply { arguments = args }
        }

        /**
         * Written as an extension so the companion can reach the fragment's arguments.
         */
        private fun MoneyTransferRecipientListFragment.readMoneyTransferArgument(): MoneyTransferData =
            arguments.getRequiredParcelable(
                "ARGUMENT_MONEY_TRANSFER_DATA",
                "Fragment started without needed arguments. Did you use newInstance()?"
            )

        /**
         * The action button gets this do-nothing listener. The real handling happens in
         * onDismissed with DISMISS_EVENT_ACTION.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun onSnackbarActionClick(view: View) = Unit
    }


    /**
     * The hosting activity must implement this, as onAttach enforces.
     */
    interface RecipientListCallback {
        fun onRecipientDataSelected(
            moneyTransferData: MoneyTransferData,
            recipientData: Map<String, String>
        )

        /**
         * Receives the recipient's current values, the fields to fill in and the transfer type,
         * together with the step host that asked.
         */
        fun onRecipientFieldsRequested(
            moneyTransferData: MoneyTransferData,
            recipientData: Map<String, String>,
            recipientFields: List<PaymentInstrumentField>,
            recipientType: TransferType,
            from: MoneyTransferStepHost
        )
    }
}
