/*
 * Lets the user pick a send-money recipient, either from device contacts or by typing one into the
 * search field, acting as the passive view of an MVP pair. onCreate reads the account currency
 * from the intent extras, builds the list and search widgets, and hands the contacts permission
 * status and the currency to the presenter. From then on the presenter drives the screen through
 * the view methods. The activity forwards search text, button taps, permission results and
 * activity results back to the presenter. The binding and adapter fields are shared state set up
 * in onCreate and setupViews, so the view methods rely on those having run first.
 */
package com.solvibex.skrillpayments.v2.ui.send.recipient;

import android.Manifest;
import android.animation.LayoutTransition;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.c;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.databinding.ActivitySendMoneySelectRecipientBinding;
import com.solvibex.skrillpayments.animation.DurationItemAnimator;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.send.Contact;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.send.amount.SendMoneyAmountActivity;
import com.solvibex.skrillpayments.v2.ui.send.amount.content.RecipientData;
import com.solvibex.skrillpayments.v2.ui.send.contacts.ContactListAdapter;
import com.fenretia.wallet.gui.components.dialogs.AlertDialogFragment;

import java.util.List;

/**
 * Screen which displays a list of contacts to choose a recipient from and a possibility to type
 * and send to a custom recipient.
 */
public class SendMoneySelectRecipientActivity extends BaseMvpActivity<SendMoneySelectRecipientView,
        SendMoneySelectRecipientContract> implements SendMoneySelectRecipientView {

    /**
     * Set in onCreate before any early finish; every view method reaches its widgets through this
     * binding.
     */
    private ActivitySendMoneySelectRecipientBinding binding;

    /**
     * Created in setupViews, so it stays null when onCreate finishes early for the no-history
     * flag.
     */
    private ContactListAdapter adapter;

    @NonNull
    @Override
    protected Class<SendMoneySelectRecipientContract> getPresenterClass() {
        return SendMoneySelectRecipientContract.class;
    }

    // <editor-fold desc="Lifecycle">

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup UI
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_money_select_recipient);
        // Exposes the presenter to the layout binding so layout expressions can reference it.
        binding.setPresenter(getPresenter());

        final Bundle extras = getIntent().getExtras();
        // A true EXTRA_NO_HISTORY flag closes the screen at once, before the currency is read, so
        // such an intent does not need the currency extra that getSelectedCurrency otherwise
        // demands.
        if (extras!= null && extras.getBoolean("EXTRA_NO_HISTORY", false)) {
            finish();
            return;
        }

        setupToolbar(R.id.toolbar, true);
        setTitle(R.string.send_money_select_recipient_title);

        // Throws IllegalArgumentException when the extras or the currency are absent; this one
        // currency object is then captured by every listener built in setupViews.
        Currency currency = getSelectedCurrency();
        setupViews(currency);
        // The presenter receives the current READ_CONTACTS status, PERMISSION_GRANTED or
        // PERMISSION_DENIED, together with the currency.
        getPresenter().initialize(getContactsPermissionStatus(), currency);
    }

    private void setupViews(@NonNull Currency currency) {
        // Every text change goes to the presenter without the currency, while a submit also
        // carries the currency captured at setup.
        binding.searchView.setOnQuerySexyTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(@NonNull String query) {
                getPresenter().onQueryTextSubmitted(query, currency);
                // Returning false from both callbacks leaves the search view's default handling in
                // place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(@NonNull String query) {
                getPresenter().onQueryTextChanged(query);
                return false;
            }
        });
        // The adapter gets the presenter and the currency directly, so list rows can talk to the
        // presenter without going through the activity.
        adapter = new ContactListAdapter(getPresenter(), currency);
        binding.recipientList.setLayoutManager(new LinearLayoutManager(this));
        binding.recipientList.setAdapter(adapter);
        // Set the same animation duration for all item animations.
        binding.recipientList.setItemAnimator(new DurationItemAnimator(getResources()
                .getInteger(android.R.integer.config_mediumAnimTime)));

        // Both lambdas route to helper methods that pass the currency captured at setup on to the
        // presenter.
        c.w(binding.addButton, v -> onNewRecipientClick(currency, v));

        c.w(binding.sendButton, v -> onSendClick(currency, v));
    }

    private void onNewRecipientClick(Currency currency, View v) {
        getPresenter().onAddRecipientClicked(currency);
    }

    private void onSendClick(Currency currency, View v) {
        // The query is read when the button is tapped, so the presenter receives whatever the
        // search field holds at that moment, possibly an empty string.
        getPresenter().onSendClicked(binding.searchView.getQuery().toString(), currency);
    }

    // </editor-fold>

    // <editor-fold desc="SendMoneySelectRecipientView Implementation">

    @Override
    public int getContactsPermissionStatus() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
    }

    @Override
    public void requestContactsPermission(int requestCode) {
        // The outcome arrives in onRequestPermissionsResult carrying the same requestCode the
        // caller chose here.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, requestCode);
    }

    @Override
    public void showContacts(@NonNull List<Contact> contacts) {
        ((ContactListAdapter) binding.recipientList.getAdapter()).setContacts(contacts);
    }

    @Override
    public void updateContacts(@NonNull List<Contact> oldData, @NonNull List<Contact> newData) {
        adapter.updateContacts(oldData, newData);
    }

    @Override
    public void setAnimationsEnabled(boolean enabled) {
        // Passing null turns off automatic layout-change animations on the root container; passing
        // true installs a fresh LayoutTransition on each call.
        binding.rootContainer.setLayoutTransition(enabled ? new LayoutTransition() : null);
    }

    @Override
    public void setAddButtonVisible(boolean visible) {
        binding.addButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    @Override
    public void setSendButtonVisible(boolean visible) {
        binding.sendButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSendButtonEnabled(boolean enabled) {
        binding.sendButton.setEnabled(enabled);
    }

    @Override
    public void setPermissionHintVisible(boolean visible) {
        binding.permissionHint.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearSearch() {
        binding.searchView.setQuery("", false);
    }

    @Override
    public void showContactList() {
        binding.recipientList.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        binding.recipientList.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSendToLabel(boolean visible, @Nullable String text) {
        // INVISIBLE rather than GONE keeps the label's space in the layout; the text is formatted
        // and set even when the label is hidden.
        binding.sendToLabel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        binding.sendToLabel.setText(getString(R.string.send_money_to, text));
    }

    @Override
    public void showHint(@StringRes int messageId) {
        binding.hintText.setVisibility(View.VISIBLE);
        binding.hintText.setText(getString(messageId));
    }

    @Override
    public void hideHint() {
        binding.hintText.setVisibility(View.GONE);
    }

    @Override
    public void showInfo(@NonNull String text) {
        binding.infoText.setText(text);
        binding.infoText.setVisibility(View.VISIBLE);
    }

    @Override
    public void filterContacts(@NonNull String filter) {
        adapter.getFilter().filter(filter);
    }

    @Override
    public void showSearchResults(@NonNull List<Contact> results) {
        adapter.setContacts(results);
    }

    @Override
    public void showEmailRequired() {
        // Sets the searchHint binding variable rather than calling a widget directly, so the
        // layout binding applies the new hint.
        binding.setSearchHint(getString(R.string.send_money_enter_email_address));
    }

    @Override
    public void showMobileOrEmailRequired() {
        binding.setSearchHint(getString(R.string.p2p_enter_mobile_number_or_email_address));
    }

    @Override
    public void resetListScroll() {
        // The item animator is removed and never restored in this class, so list changes after a
        // reset skip the item animations configured in setupViews.
        if (binding.recipientList.getItemAnimator() != null) {
            binding.recipientList.setItemAnimator(null);
        }

        final RecyclerView.LayoutManager layoutManager = binding.recipientList.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayout = (LinearLayoutManager) layoutManager;
            // Scrolls only when the first visible item is below the top; a position of 0, or
            // NO_POSITION (-1) when no item is laid out, leaves the list as it is.
            if (linearLayout.findFirstVisibleItemPosition() > 0) {
                binding.recipientList.scrollToPosition(0);
            }
        }
    }

    @Override
    public void navigateToAmount(@NonNull RecipientData data) {
        SendMoneyAmountActivity.start(this, data);
    }

    @Override
    public void showEditContactDialog(@NonNull String resultPhoneNumberId) {
        // Confirming opens the system contact editor for the given id, and cancel has no action;
        // showNow adds the dialog fragment synchronously under its tag.
        AlertDialogFragment.newConfirmationDialog(this,
                R.string.p2p_country_code_required_dialog_title,
                R.string.p2p_country_code_dialog_desc_add_code_to_number_with_exp,
                R.string.p2p_edit_contact_btn_title,
                R.string.cancel,
                () -> onEditContactRequested(resultPhoneNumberId),
                null
        ).showNow(getSupportFragmentManager(), "SHOW_EDIT_CONTACT");
    }

    private void onEditContactRequested(String resultPhoneNumberId) {
        launchContactEditor(resultPhoneNumberId);
    }

    private void launchContactEditor(@NonNull String resultPhoneNumberId) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        // For an id of "42", the data URI becomes the Contacts content URI with "/42" appended,
        // addressing that single contact.
        intent.setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(resultPhoneNumberId)));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 123 comes back through onActivityResult, which passes it on to the
        // presenter.
        startActivityForResult(intent, 123);
    }

    @Override
    public void showUnsupportedCountryDialog() {
        AlertDialogFragment.newInfoDialog(this,
                R.string.p2p_not_supported_country_dialog_title,
                R.string.p2p_not_supported_country_send_desc
        ).showNow(getSupportFragmentManager(), "SHOW_NOT_SUPPORTED_COUNTRY");
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        // This screen always reports PIN as its authentication step.
        return NextStep.PIN;
    }

    @Override
    public int getRecipientCount() {
        // Counts whatever the adapter currently holds, which may be filtered search results rather
        // than the full contact list.
        return adapter.getContactCount();
    }

    // </editor-fold>

    // <editor-fold desc="Activity Results">

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a freshly read currency reach the presenter; resultCode and
        // the returned intent are not forwarded.
        getPresenter().onActivityResult(requestCode, getSelectedCurrency());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permissions and grant results are forwarded unchanged, with the currency re-read from
        // the intent, since the setup closures are not reachable here.
        getPresenter().onRequestPermissionsResult(requestCode, permissions, grantResults, getSelectedCurrency());
    }

    // </editor-fold>

    // <editor-fold desc="Helpers">

    @NonNull
    private Currency getSelectedCurrency() {
        // Reads the currency from the intent on every call, from onCreate and from both result
        // callbacks, so a missing extra surfaces as IllegalArgumentException at whichever call
        // comes first.
        final Bundle extras = getIntent().getExtras();
        if (extras == null) {
            throw new IllegalArgumentException("Extras must be set as an argument.");
        }

        final Currency currency = extras.getParcelable("EXTRA_SELECTED_ACCOUNT_CURRENCY");
        if (currency == null) {
            throw new IllegalArgumentException("Currency must be passed as an argument.");
        }
        return currency;
    }

    // </editor-fold>
}
