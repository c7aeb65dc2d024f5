/*
 * Lists the user's contacts so one can be picked as a recipient, carrying along the currency from
 * the launching intent. onCreate builds the adapter and recycler list before calling
 * presenter.init, so presenter pushes always find an adapter. Every resume reloads feature flags
 * and reports the current READ_CONTACTS permission. The presenter sends state back through the
 * view setters into the adapter, or into cached lists that requestContactsState returns when
 * called without lists. A chosen contact goes to the presenter together with the currency, and the
 * send-money navigator opens the next screens.
 */
package com.fenretia.wallet.p2p.ui.requestfrom

import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth3.NextStep
import app.p2p.recipient.Contact
import app.p2p.recipient.Recipient2
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.p2p.databinding.ActivityRequestFromBinding
import com.fenretia.wallet.p2p.ui.common.adapter.ContactsAdapter
import consentparams.ContactItem
import sendmoney.SendMoneyNavigator
import sendmoney.SendMoneyParams

/**
 * Activity for picking whom to request money from
 *      listens for actions coming from ui and delivers it to presenter
 *      renders data provided by presenter
 */
internal class RequestFromActivity :
    RequestFromInjectActivity<RequestFromView, RequestFromPresenterContract>(), RequestFromView {

    override val presenterClass =
        RequestFromPresenterContract::class.java

    /**
     * Read from the intent on every access rather than cached; start always puts this extra.
     */
    private val extraCurrency: Currency
        get() = getRequiredParcelableExtra(EXTRA_CURRENCY)

    /**
     * Cached by setLocalContacts and used only as the fallback in requestContactsState; stays null
     * until the presenter sets it.
     */
    private var localContacts: List<ContactItem.LocalContact>? = null
    /**
     * Starts as an empty list so the friends fallback in requestContactsState is never null.
     */
    private var friends = emptyList<Contact>()

    /**
     * Must be assigned from outside before any navigation method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sendMoneyFlow: SendMoneyNavigator
    private lateinit var binding: ActivityRequestFromBinding

    /**
     * Created in setupContactsList during onCreate; any presenter call that reaches an adapter
     * setter before then would throw.
     */
    private lateinit var adapter: ContactsAdapter

    override fun getAuthType(): NextStep = NextStep.PIN

    override fun clearViewState() {
        adapter.setRequestMoneyViaLinkButtonVisible(true)
    }

    /**
     * Fills the adapter's local-friends list, while setSearchResults fills its separate
     * local-contacts list.
     */
    override fun setContacts(contacts: List<ContactItem.LocalContact>?) {
        adapter.setLocalFriends(contacts)
    }

    override fun setFriends(friends: List<Contact>) {
        this.friends = friends
    }

    override fun setLocalContacts(localContacts: List<ContactItem.LocalContact>?) {
        this.localContacts = localContacts
    }

    override fun setContactsPermissionGranted(isContactsPermissionGranted: Boolean) {
        adapter.setContactsPermissionGranted(isContactsPermissionGranted)
    }

    override fun setUserVisibleToFriends(isUserVisibleToFriends: Boolean) {
        adapter.setUserVisibleToFriends(isUserVisibleToFriends)
    }

    override fun setFriendsFeatureEnabled(isFriendsFeatureEnabled: Boolean) {
        adapter.setFriendsFeatureEnabled(isFriendsFeatureEnabled)
    }

    override fun setSearchResults(contacts: List<ContactItem.LocalContact>?) {
        adapter.setLocalContacts(contacts)
    }

    /**
     * A null argument falls back to the cached list. For example, (null, listOf(a)) sends the
     * cached localContacts and [a] to the presenter.
     */
    override fun requestContactsState(
        localContactsSourceList: List<ContactItem.LocalContact>?,
        friendsSourceList: List<Contact>?
    ) {
        presenter.onContactsLoaded(
            localContactsSourceList ?: this.localContacts,
            friendsSourceList ?: this.friends
        )
    }

    /**
     * The outcome is not read here. onResume re-checks hasContactsPermission and reports it to the
     * presenter after the system dialog closes.
     */
    override fun requestContactsPermission(requestPermissionCode: Int) {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.READ_CONTACTS),
            requestPermissionCode
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityRequestFromBinding::inflate)

        // Must come before presenter.init so the adapter exists when the presenter starts pushing
        // state.
        setupContactsList()
        presenter.init()
    }

    override fun onResume() {
        super.onResume()
        // Repeated on each resume, so a permission granted in system settings is picked up on
        // return.
        with(presenter) {
            loadFeatureFlags()
            onContactsPermissionResult(hasContactsPermission())
        }

    }

    /**
     * The last two SendMoneyParams arguments are passed positionally as null.
     */
    override fun setRecipient(recipient: Recipient2) {
        sendMoneyFlow.openSendMoneyEdit(
            this,
            SendMoneyParams(
                contactValue = recipient.contact.value,
                firstName = recipient.name.firstName,
                lastName = recipient.name.lastName,
                currency = recipient.currency,
                null,
                null
            )
        )
    }

    private fun hasContactsPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED

    private fun setupContactsList() {
        setupToolbar(R.id.toolbar, true)
        setTitle(app.resource.R.string.request_from)

        // Maps adapter events to presenter calls. onContactsUpdated and onStateChanged are
        // deliberately left empty.
        adapter = ContactsAdapter(object : ContactsAdapter.ContactsListener {
            override fun onNoContactsClicked() {
                presenter.onLoadingComplete()
            }

            override fun onPermissionRequestClicked() {
                presenter.onContactsAccessChanged(hasContactsPermission())
            }

            override fun onInviteClicked() {
                presenter.onViewResumed()
            }

            override fun onContactsUpdated() {}

            override fun onStateChanged(state: ContactsAdapter.FilteredContactsState) {
            }

            override fun onContactSelected(contactInfo: ContactItem) {
                // The currency is read from the intent at tap time and paired with the selected
                // contact.
                presenter.onContactSelected(contactInfo, extraCurrency)
            }
        })
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@RequestFromActivity)
            // Qualified with the activity because inside run, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@RequestFromActivity.adapter
        }
    }

    override fun showContactsLoading() {
        sendMoneyFlow.openSendMoney(this)
    }

    /**
     * Starts the request-by-link amount screen with the currency this screen was opened with.
     */
    override fun showEmptyState() {
        sendMoneyFlow.openSendMoneyLimits(this, extraCurrency)
    }

    /**
     * Shows a confirmation dialog with an empty title. showNow adds it at once under the
     * confirmation_dialog tag, and only the confirm action is wired, to
     * onPermissionDialogConfirmed.
     */
    override fun hideLoading() {
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            R.string.empty,
            app.resource.R.string.contacts_access,
            app.resource.R.string.settings_network_required,
            app.resource.R.string.more_settings,
            this::onPermissionDialogConfirmed,
            null
        ).showNow(supportFragmentManager, "confirmation_dialog")
    }

    private fun onPermissionDialogConfirmed() {
        presenter.onRequestPermissionClicked()
    }

    companion object {
        /**
         * Puts the currency in the intent as a parcelable extra under EXTRA_CURRENCY, which
         * extraCurrency later reads back.
         */
        fun start(fromActivity: Activity, currency: Currency) {
            Intent(fromActivity, RequestFromActivity::class.java)
                .apply { putExtra(EXTRA_CURRENCY, currency) }
                .let(fromActivity::startActivity)
        }

        private const val EXTRA_CURRENCY: String = "extra_currency"
    }
}
