/*
 * Drives the send-money recipient screen: it loads device and recent contacts, checks typed
 * recipients as e-mail or phone, and opens the amount screen with a RecipientData once a recipient
 * is chosen. onCurrencySelected builds the debounced validator for the recipient field and starts
 * a zipped load of recent and (if permitted) local contacts, which are filtered by currency,
 * merged for photos and rendered. onViewStarted then subscribes to that validator's validity
 * stream, so onCurrencySelected must run first. Typed text flows through onRecipientTextChanged or
 * the validator's listener into onRecipientEntered, which either checks a number's dial prefix
 * against the country list or marks e-mail input valid or invalid. Phone input is allowed only
 * when ContactFilter.isPhoneSupported returns true for the currency's crypto flag, and that result
 * gates phone checks throughout.
 */
package com.solvibex.skrillpayments.v2.ui.send.recipient;

import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LifecycleOwner;

import com.solvibex.skrillpayments.R;
import session.CountryRepository;
import com.solvibex.skrillpayments.m.e.g.ContactRepository;
import analytics.AnalyticsHub;
import session.SessionStorage;
import com.solvibex.skrillpayments.v2.data.model.Country;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.send.Contact;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.send.amount.content.RecipientData;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder;
import com.fenretia.wallet.utils.FormValidator;
import com.fenretia.wallet.utils.TextUtils2;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class SendMoneySelectRecipientPresenter extends BasePresenter<SendMoneySelectRecipientView> implements SendMoneySelectRecipientContract {

    /**
     * Debounce value passed to the FormValidator builder together with the computation scheduler.
     */
    private static final long DEBOUNCE_RECIPIENT_TIME = 200L;

    /**
     * Request code handed to the view when asking for contacts permission; onPermissionResult
     * reacts only to results carrying this code.
     */
    private static final int REQUEST_CONTACTS_PERMISSION = 1;
    /**
     * onContactPickerResult reloads the contact list only for this code; any other code is
     * ignored.
     */
    private static final int CONTACT_PICKER_REQUEST = 123;

    /**
     * Event names sent by trackEvent as the event alone, with no label.
     */
    private static final String CONTACT_IMPORT_CONTACTS = "send_money_contact_import_contacts";
    private static final String CONTACT_SELECTED_MANUALLY = "send_money_contact_selected_manually";
    private static final String CONTACT_PERMISSION_GRANTED = "send_money_contact_permission_granted";
    private static final String CONTACT_PERMISSION_REQUEST = "send_money_contact_permission_request";
    private static final String CONTACT_SELECTED_CONTACTS = "send_money_contact_selected_all_contacts";
    private static final String CONTACT_SELECTED_RECENTS = "send_money_contact_selected_recent";
    /**
     * Event name for the empty-state analytics; one of the four labels below is attached, chosen
     * by whether the local and recent lists are empty.
     */
    private static final String SCREEN_CONTACTS_LABEL = "send_money_contact_scr";
    private static final String NO_LOCAL_CONTACTS_RECENTS = "no_local_contacts_recents";
    private static final String LOCAL_CONTACTS_RECENTS = "local_contacts_recents";
    private static final String NO_LOCAL_CONTACTS_NO_RECENTS = "no_local_contacts_no_recents";
    private static final String LOCAL_CONTACTS_NO_RECENTS = "local_contacts_no_recents";

    private final SessionStorage userProfileStore;
    private final ContactRepository contactRepository;
    private final CountryRepository countryRepository;
    private final ContactFilter contactFilter;
    /**
     * Assigned in onCurrencySelected and null until then, so onViewStarted and
     * onRecipientTextEntered throw NullPointerException if called first. Each currency selection
     * replaces it, while the onViewStarted subscription stays on the instance that existed when it
     * was made.
     */
    private FormValidator searchDebouncer;

    SendMoneySelectRecipientPresenter(@NonNull AnalyticsHub tracker,
                                      @NonNull SessionStorage userProfileStore,
                                      @NonNull ContactRepository contactRepository,
                                      @NonNull CountryRepository countryRepository,
                                      @NonNull ContactFilter contactFilter) {
        // The tracker goes to BasePresenter; the analytics helpers here reach it through
        // getAnalyticsTracker.
        super(tracker);
        this.userProfileStore = userProfileStore;
        this.contactRepository = contactRepository;
        this.countryRepository = countryRepository;
        this.contactFilter = contactFilter;
    }

    /**
     * The permission argument is the contacts permission status, compared with
     * PackageManager.PERMISSION_GRANTED. Steps run in order: set the input mode, rebuild the
     * validator for this currency, then load contacts and disclaimers.
     */
    @Override
    public void onCurrencySelected(int permission,
                                   @NonNull Currency currency) {
        applyCurrencyMode(currency);
        boolean isCrypto = currency.isCrypto();
        // The rule (isValidRecipient) and the change listener (onSearchTextChanged) both capture
        // this currency, which is why a new validator is built on every currency selection.
        FormValidator.FormValidatorBuilder formValidatorBuilder =
                new FormValidator.FormValidatorBuilder(DEBOUNCE_RECIPIENT_TIME, io.reactivex.schedulers.Schedulers.computation());

        formValidatorBuilder.addField(R.id.sv_recipient_send_data,
                value -> isValidInput(currency, value),
                (value, hasFocus) -> onSearchTextChanged(currency, value, hasFocus));
        searchDebouncer = formValidatorBuilder.build();

        // zip waits for both Singles: recent contacts, and either local contacts or an empty list
        // when permission is missing. If either fails, onContactsError hides progress and passes
        // the error on. The filter and photo merge in map run before observeOn, so they are off
        // the main thread.
        addDisposable(Single.zip(
                contactRepository.getRecentContacts(),
                loadContactsIfPermitted(permission, currency),
                ContactLists::new)
                .map(contactLists -> applyCryptoFilter(isCrypto, contactLists))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(contactLists -> handleContactLists(permission, contactLists), this::onContactsError));
        // Disclaimers load independently of the contacts; a failure there does not affect the
        // contact list.
        subscribeRecentRecipients();
    }

    @Override
    public void onRecipientTextChanged(int permission, @NonNull String rawValue, @NonNull Currency currency) {
        String normalizedInput = rawValue.replace(" ", "");
        // Without permission the screen returns to the browse layout, and the error is cleared
        // only when the input is empty.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            if (normalizedInput.isEmpty()) {
                runOnView(SendMoneySelectRecipientView::hideError);
            }
            runOnView(view -> updateSearchState(normalizedInput, view));
        } else if (permission == 0 && !TextUtils2.isEmpty(normalizedInput)) {
            runOnView(view -> {
                view.setSearchMode(true);
                view.setImportContactsVisible(false);
                view.setContactsHintVisible(false);
                view.setSearchResultVisible(true);
            });
            onRecipientEntered(normalizedInput, currency);
        }
    }

    /**
     * Unlike loadContactsFor, the reload started here shows no progress and does not pass the list
     * through contactFilter.filter.
     */
    @Override
    public void onContactPickerResult(int requestCode, @NonNull Currency currency) {
        if (requestCode == CONTACT_PICKER_REQUEST) {
            loadContactList(currency);
        }
    }

    @Override
    public void onImportContactsClicked(@NonNull Currency currency) {
        trackEvent(CONTACT_IMPORT_CONTACTS);
        // requestContactPermission reads the current status from the view, so an already granted
        // permission loads contacts at once instead of prompting.
        runOnView(view -> requestContactPermission(currency, view));
    }

    @Override
    public void onManualContactSelected(@NonNull String identifier, @NonNull Currency currency) {
        trackEvent(CONTACT_SELECTED_MANUALLY);
        // The identifier is replaced by its normalised form only when that form passes
        // isValidPhoneNumber and phone input is supported. Example: "+44 (12) 345-678" becomes
        // "+4412345678" ("+" then 10 digits), provided TextUtils2.isPhoneNumber also accepts it.
        // Anything else, such as an e-mail, is passed on unchanged, and the amount screen opens
        // either way.
        String normalizedIdentifier = normalizePhone(identifier);
        if (isValidPhoneNumber(normalizedIdentifier) && contactFilter.isPhoneSupported(currency.isCrypto())) {
            identifier = normalizedIdentifier;
        }
        // Only the identifier and currency are set; name, photo and the remaining fields are null.
        RecipientData recipientData = new RecipientData(identifier, null, null, currency, null, null, null);
        runOnView(view -> view.openAmountScreen(recipientData));
    }

    @Override
    public void onPermissionResult(int requestCode, @NonNull String[] permissions,
                                   @NonNull int[] grantResults, @NonNull Currency currency) {

        // Only the first grant result is checked, and an empty array is ignored. A denial logs
        // nothing and leaves the screen as it is.
        if (REQUEST_CONTACTS_PERMISSION == requestCode
                && grantResults.length > 0
                && isPermissionGranted(grantResults[0])) {
            trackEvent(CONTACT_PERMISSION_GRANTED);
            // onPermissionGrantedState reads the status again from the view before loading.
            runOnView(view -> onPermissionGrantedState(currency, view));
        }
    }

    @Override
    public void onRecipientSubmitted(@NonNull String identifier, @NonNull Currency currency) {
        // An invalid identifier is dropped silently; no error is shown here. A valid one logs the
        // same event as a manual selection.
        if (isValidRecipient(identifier, currency)) {
            trackEvent(CONTACT_SELECTED_MANUALLY);
            RecipientData recipientData = new RecipientData(identifier, null, null, currency, null, null, null);
            runOnView(view -> view.openAmountScreen(recipientData));
        }
    }

    @VisibleForTesting
    void applyCurrencyMode(@NonNull Currency currency) {
        // Holds the isPhoneSupported result: true offers e-mail or phone input, false offers
        // e-mail only.
        boolean cryptoCurrency = contactFilter.isPhoneSupported(currency.isCrypto());
        runOnView(cryptoCurrency ? SendMoneySelectRecipientView::showEmailOrPhoneInput : SendMoneySelectRecipientView::showEmailInput);
    }

    @VisibleForTesting
    void onRecipientEntered(@NonNull String value, @NonNull Currency currency) {
        // Two independent steps follow. First, a valid normalised phone number with phone support
        // starts the asynchronous country lookup with digitsOnly true, so matchCountryDial checks
        // the dial prefix. The raw value, not the normalised one, is passed to it.
        boolean isCrypto = contactFilter.isPhoneSupported(currency.isCrypto());
        if (isValidPhoneNumber(normalizePhone(value)) && isCrypto) {
            lookupContacts(value, new Contact(), currency, true);
        } else {
            // isOtherNumber is true for an e-mail that is not the user's own: the error is cleared
            // and the manual recipient shown. Otherwise the recipient is shown but continue is
            // disabled, and the error is left as it is.
            runOnView(isOtherNumber(value) ? view -> {
                        view.hideError();
                        view.setManualRecipient(true, value);
                    }
                    : view -> {
                view.setManualRecipient(true, value);
                view.setContinueEnabled(false);
            });
        }
        boolean digitsOnly = stripPlus(value).matches("[0-9]+");
        if (isCrypto && digitsOnly) {
            validateRecipientType(value, currency);
        } else {
            runOnView(SendMoneySelectRecipientView::hideError);
        }
    }

    @VisibleForTesting
    void validateRecipientType(@NonNull String recipient, @NonNull Currency currency) {
        // Without a leading "+", the country-code error is shown and continue disabled, e.g.
        // "4412345678". With "+", isValidRecipient picks the outcome: valid clears the error and
        // enables continue; invalid disables continue and leaves the error untouched. For example,
        // "+12345" has only five digits, fails the regex and counts as invalid.
        runOnView(recipient.startsWith("+")
                ? !isValidRecipient(recipient, currency)
                ? view -> showInvalidRecipient(recipient, view)
                : view -> showValidRecipient(recipient, view)
                : view -> showCountryCodeError(recipient, view));
    }

    @VisibleForTesting
    void checkSelfSend(@NonNull String recipient) {
        // Spaces are removed on both sides before comparing; a missing stored phone number never
        // counts as a self-send.
        String normalizedRecipient = recipient.replace(" ", "");
        String currentUserPhoneNumber = userProfileStore.getPhoneNumber();
        boolean isSelfSend = currentUserPhoneNumber != null && normalizedRecipient.equals(currentUserPhoneNumber.replace(" ", ""));
        // Shows or clears the self-send error first, then enables continue and the manual
        // recipient only when it is not a self-send.
        showErrorOrClear(isSelfSend, R.string.send_money_error_sending_to_self);
        final boolean selfSend = isSelfSend;
        runOnView(view -> applyRecipientState(selfSend, normalizedRecipient, view));
    }

    @Override
    public void onViewStarted(@NonNull LifecycleOwner owner) {
        super.onViewStarted(owner);
        // Each validity value reaches onLoadingChanged, which enables continue on true; this
        // relies on searchDebouncer already existing.
        addDisposable(searchDebouncer
                .observeValidity()
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onLoadingChanged));
    }

    private void renderContacts(@NonNull ContactLists contactLists,
                                int permission) {
        boolean emptyState = false;
        // Analytics are logged on every render, whatever the permission state.
        trackEmptyState(contactLists.localContacts.isEmpty(), contactLists.recentContacts.isEmpty());
        // The empty state appears only when both lists are empty and permission is missing; with
        // permission, empty lists are still rendered.
        if (contactLists.localContacts.isEmpty() && contactLists.recentContacts.isEmpty()
                && !isPermissionGranted(permission)) {
            emptyState = true;
        }
        boolean finalEmptyState = emptyState;
        runOnView(view -> view.setEmptyStateVisible(finalEmptyState));
        // The hint is shown only for local contacts without recents; it is not hidden here in
        // other cases.
        if (!contactLists.localContacts.isEmpty()
                && contactLists.recentContacts.isEmpty()) {
            runOnView(view -> view.setContactsHintVisible(true));
        }
        // Final step leaves search mode, shows both lists and hides progress.
        runOnView(view -> {
            view.setSearchMode(false);
            view.showContacts(contactLists.localContacts, contactLists.recentContacts);
            view.hideProgress();
        });
    }

    /**
     * Maps the two flags to one of four labels, e.g. no local contacts but some recents gives
     * "no_local_contacts_recents".
     */
    private void trackEmptyState(boolean noLocalContacts, boolean noRecents) {
        if (noLocalContacts) {
            trackNoRecents(noRecents);
        } else {
            trackRecents(noRecents);
        }
    }

    private void applyRecipientState(final boolean selfSend, final String recipient,
                                     SendMoneySelectRecipientView view) {
        applyRecipientInput(selfSend, recipient, view);
    }

    private void showErrorOrClear(boolean error, int errorMsg) {
        runOnView(error ? view -> view.showError(errorMsg) : SendMoneySelectRecipientView::hideError);
    }

    /**
     * Valid input clears any error, whereas showInvalidRecipient below leaves the current error in
     * place.
     */
    private void showValidRecipient(String recipient, SendMoneySelectRecipientView view) {
        view.hideError();
        applyRecipientInput(false, recipient, view);
    }

    private void showInvalidRecipient(String recipient, SendMoneySelectRecipientView view) {
        applyRecipientInput(true, recipient, view);
    }

    /**
     * Resets to the browse layout: the manual recipient and search results are hidden, and the
     * import button and hint are shown only when permission is missing. A phone hint appears when
     * TextUtils2 takes the input for a phone number.
     */
    private void updateSearchState(String normalizedInput, SendMoneySelectRecipientView view) {
        view.setManualRecipient(false, null);
        view.setSearchResultVisible(false);
        boolean hasPermission = isPermissionGranted(view.getContactsPermissionStatus());
        view.setImportContactsVisible(!hasPermission);
        view.setContactsHintVisible(!hasPermission);
        view.setSearchMode(false);
        if (TextUtils2.isPhoneNumber(normalizedInput)) {
            view.showPhoneNumberHint();
        }
    }

    /**
     * Used for digit-only input that lacks a leading "+".
     */
    private void showCountryCodeError(String recipient, SendMoneySelectRecipientView view) {
        view.showError(R.string.p2p_add_country_code_error_msg);
        applyRecipientInput(true, recipient, view);
    }

    private RecipientData buildAmountContent(@NonNull Contact contact, @NonNull Currency currency) {
        // The photo URI is parsed only when a photo string exists; otherwise it is null. The
        // contact's send method becomes the identifier.
        Uri imageUri = contact.getPhotoUriString() != null
                ? Uri.parse(contact.getPhotoUriString())
                : null;
        return new RecipientData(
                contact.getSendMethod(), contact.getFirstName(), contact.getLastName(), currency, imageUri, null, null);
    }

    private List<Contact> filterContacts(Currency currency,
                                         List<Contact> contacts) throws Exception {
        // Passes the currency's raw crypto flag, not the isPhoneSupported result used for loading.
        return contactFilter.filter(contacts, currency.isCrypto());
    }

    /**
     * The flag marks invalid input of any kind, phone or e-mail. Continue and the manual-recipient
     * state are both set to its inverse, with the raw text shown.
     */
    private void applyRecipientInput(boolean invalidEmail,
                                     String rawEmail,
                                     SendMoneySelectRecipientView view) {
        view.setContinueEnabled(!invalidEmail);
        view.setManualRecipient(!invalidEmail, rawEmail);
    }

    /**
     * Hides progress, then hands the error to BasePresenter's handleError; onContactsError does
     * the same for the zipped load.
     */
    private void onContactsLoadFailed(Throwable throwable) throws Exception {
        runOnView(SendMoneySelectRecipientView::hideProgress);
        handleError(throwable);
    }

    private void onContactsError(Throwable throwable) throws Exception {
        runOnView(SendMoneySelectRecipientView::hideProgress);
        handleError(throwable);
    }

    /**
     * An empty result leaves the shown list as it is and only hides progress.
     */
    private void onContactsResult(List<Contact> result) throws Exception {
        if (!result.isEmpty()) {
            runOnView(view -> view.showLocalContacts(result));
        }
        runOnView(SendMoneySelectRecipientView::hideProgress);
    }

    /**
     * Called by the validator with the field value; hasFocus is not used.
     */
    private void onSearchTextChanged(Currency currency, String input, boolean hasFocus) {
        runOnView(view -> processInput(input, currency, view));
    }

    private void processInput(String input, Currency currency, SendMoneySelectRecipientView view) {
        // Once the view holds contacts, typing only filters that list and no recipient check runs.
        if (view.getContactsCount() > 0) {
            view.filterContactsList(input);
        } else {
            // Otherwise spaces are removed and non-empty text is checked as a recipient.
            input = input.replace(" ", "");
            boolean isInputEmpty = TextUtils2.isEmpty(input);
            if (isInputEmpty) {
                runOnView(SendMoneySelectRecipientView::hideError);
            } else {
                onRecipientEntered(input, currency);
            }
            // The empty state and import button are shown only for empty input without permission;
            // search results only for non-empty input.
            view.setEmptyStateVisible(isInputEmpty && !isPermissionGranted(view.getContactsPermissionStatus()));
            view.setImportContactsVisible(isInputEmpty && !isPermissionGranted(view.getContactsPermissionStatus()));
            view.setSearchResultVisible(!isInputEmpty);
        }
    }

    /**
     * Receives the validator's validity value, and true enables continue.
     */
    private void onLoadingChanged(Boolean isLoading) throws Exception {
        runOnView(view -> view.setContinueEnabled(isLoading));
    }

    /**
     * Adapts isValidRecipient to the argument order of the validator rule.
     */
    private boolean isValidInput(Currency currency, String value) {
        return isValidRecipient(value, currency);
    }

    /**
     * Shows progress, loads local contacts using the phone-support flag, filters them by the
     * crypto flag, and shows only a non-empty result. Used after a permission grant and after an
     * import click when permission already exists.
     */
    private void loadContactsFor(@NonNull Currency currency) {
        boolean isCrypto = contactFilter.isPhoneSupported(currency.isCrypto());
        runOnView(SendMoneySelectRecipientView::showProgress);
        addDisposable(contactRepository
                .getLocalContacts(isCrypto, currency)
                .map(contacts -> filterContacts(currency, contacts))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onContactsResult, this::onContactsLoadFailed));
    }

    /**
     * Without permission an empty list is returned, so the zip in onCurrencySelected still emits
     * with recents only. The view changes here run at once when called, before the zip is
     * subscribed.
     */
    private Single<List<Contact>> loadContactsIfPermitted(int permission, @NonNull Currency currency) {
        if (isPermissionGranted(permission)) {
            runOnView(view -> {
                view.setEmptyStateVisible(false);
                view.setImportContactsVisible(false);
            });
            boolean isCrypto = contactFilter.isPhoneSupported(currency.isCrypto());
            return contactRepository.getLocalContacts(isCrypto, currency);
        }
        return Single.just(new ArrayList<>());
    }

    private void onPermissionGrantedState(Currency currency, SendMoneySelectRecipientView view) {
        // The status is read again from the view; the empty state, hint and import button are
        // hidden and the list is shown before loading starts.
        if (view.getContactsPermissionStatus() == PackageManager.PERMISSION_GRANTED) {
            view.setEmptyStateVisible(false);
            view.setContactsHintVisible(false);
            view.setImportContactsVisible(false);
            view.showContactsList();
            loadContactsFor(currency);
        }
    }

    private void requestContactPermission(Currency currency, SendMoneySelectRecipientView view) {
        if (isPermissionGranted(view.getContactsPermissionStatus())) {
            trackEvent(CONTACT_PERMISSION_GRANTED);
            loadContactsFor(currency);
        } else {
            trackEvent(CONTACT_PERMISSION_REQUEST);
            view.requestContactsPermission(REQUEST_CONTACTS_PERMISSION);
        }
    }

    /**
     * Sends the event name alone; trackContactEvent adds a label instead.
     */
    private void trackEvent(@NonNull String event) {
        AnalyticsTracker tracker = getAnalyticsTracker();
        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder();
        eventBuilder.setEvent(event);
        tracker.logEvent(eventBuilder.build());
    }

    private void loadContactList(@NonNull Currency currency) {
        boolean isCrypto = contactFilter.isPhoneSupported(currency.isCrypto());
        // Errors go straight to handleError and the result replaces the list through
        // refreshContacts.
        addDisposable(contactRepository
                .getLocalContacts(isCrypto, currency)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onContactsLoaded, this::handleError));
    }

    private void onContactsLoaded(List<Contact> result) throws Exception {
        runOnView(view -> view.refreshContacts(result));
    }

    private void handleContactLists(int permission,
                                    ContactLists contactLists) throws Exception {
        renderContacts(contactLists, permission);
    }

    private ContactLists applyCryptoFilter(boolean isCrypto,
                                           ContactLists contactLists) throws Exception {
        // Both lists are filtered before the photo merge, so photos are copied only between
        // contacts that survive filtering. mergePhotos changes the local contacts in place.
        ContactLists result = new ContactLists(
                contactFilter.filter(contactLists.localContacts, isCrypto),
                contactFilter.filter(contactLists.recentContacts, isCrypto));
        mergePhotos(result.localContacts, result.recentContacts);
        return result;
    }

    private void subscribeRecentRecipients() {
        // Fetches getDisclaimers; failures are only logged through analytics and the screen is
        // left unchanged.
        addDisposable(
                contactRepository.getDisclaimers()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onRecentsLoaded, this::onDisclaimerError));
    }

    private void onRecentsLoaded(@NonNull List<String> recipients) {
        // An empty list shows nothing, and entries after the first are ignored.
        if(!recipients.isEmpty()) {
            runOnView(view -> view.showDisclaimer(recipients.get(0)));
        }
    }

    private void trackRecents(boolean noRecents) {
        trackContactEvent(noRecents ? LOCAL_CONTACTS_NO_RECENTS
                : LOCAL_CONTACTS_RECENTS);
    }

    private void trackNoRecents(boolean noRecents) {
        trackContactEvent(noRecents ? NO_LOCAL_CONTACTS_NO_RECENTS
                : NO_LOCAL_CONTACTS_RECENTS);
    }

    /**
     * Uses the fixed screen event name, with the chosen empty-state combination as the label.
     */
    private void trackContactEvent(String noContactsWithRecents) {
        AnalyticsTracker tracker = getAnalyticsTracker();
        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder();
        eventBuilder.setEvent(SCREEN_CONTACTS_LABEL);
        eventBuilder.setLabel(noContactsWithRecents);
        tracker.logEvent(eventBuilder.build());
    }

    private void onDisclaimerError(Throwable throwable) throws Exception {
        // Wraps the cause so the logged exception carries the original error.
        getAnalyticsTracker().logException(new Exception(
                "Could not load disclaimers from repository.", throwable));
    }

    private void handleContactWithMobile(@NonNull Contact contact,
                                         @NonNull Currency currency) {
        // A null mobile number does nothing. A number without "+" asks the view to show the
        // missing-country-code notice for the OS contact id; one with "+" starts the lookup with
        // digitsOnly false, so sendToContact runs.
        if (contact.getMobileNumber() != null) {
            if (!contact.getMobileNumber().startsWith("+")) {
                runOnView(view -> view.showMissingCountryCode(contact.getContactIdFromOs()));
            } else {
                lookupContacts(contact.getMobileNumber(), contact, currency, false);
            }
        }
    }

    private void onLookupContactSuccess(boolean digitsOnly, String value, Contact contact,
                                        @NonNull Currency currency, List<Country> countries) throws Exception {
        // digitsOnly is true for typed input from onRecipientEntered and false for a selected
        // contact.
        if (digitsOnly) {
            matchCountryDial(value, countries);
        } else {
            sendToContact(value, countries, contact, currency);
        }
    }

    // Copies the photo of a matching recent contact (same e-mail or mobile number) onto the local contact.
    private void mergePhotos(@Nullable List<Contact> local,
                             @Nullable List<Contact> recents) {
        // Null lists skip the merge. break keeps the first matching recent, and a match whose
        // photo string is null clears the local photo.
        if (local != null && recents != null) {
            for (Contact contact : local) {
                for (Contact recent : recents) {
                    if(sameEmail(recent, contact)
                            || sameMobile(recent, contact)) {
                        contact.setPhotoUriString(recent.getPhotoUriString());
                        break;
                    }
                }
            }
        }
    }

    private boolean sameMobile(@NonNull Contact contact,
                               @NonNull Contact recent) {
        // A null number on either side means no match. Equality is exact, so "+44 1" and "+441"
        // differ.
        return recent.getMobileNumber() != null
                && contact.getMobileNumber() != null
                && recent.getMobileNumber().equals(contact.getMobileNumber());
    }

    private boolean sameEmail(@NonNull Contact contact,
                              @NonNull Contact recent) {
        // A null e-mail on either side means no match; the comparison is exact and case-sensitive.
        return recent.getEmail() != null
                && contact.getEmail() != null
                && recent.getEmail().equals(contact.getEmail());
    }

    private void matchCountryDial(@NonNull String value,
                                  @NonNull List<Country> countries) {
        boolean notFound = true;
        for (Country country : countries) {
            // Builds "+" plus the dial prefix, e.g. prefix "44" gives "+44", which "+4412345678"
            // starts with. The first matching country ends the scan.
            if (value.startsWith(String.format("+%s", country.getDialPrefix()))) {
                notFound = false;
                break;
            }
        }
        validateCountryCode(notFound, value);
    }

    private void loadContacts() throws Exception {
        // Runs through doAfterTerminate after the country lookup succeeds or fails, hiding the
        // view's loading indicator.
        runOnView(MvpView::hideLoading);
    }

    public void lookupContacts(@NonNull String value,
                               @NonNull Contact contact,
                               @NonNull Currency currency,
                               boolean digitsOnly) {
        // Countries load on the io thread and the result is routed by digitsOnly; the contact is
        // used only on the sendToContact path.
        addDisposable(countryRepository.getCountries()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doAfterTerminate(this::loadContacts)
                .subscribe(countries ->
                        onLookupContactSuccess(digitsOnly, value, contact, currency, countries), this::handleError));
    }

    private String stripPlus(@Nullable String recipient) {
        // Removes every "+", not only a leading one: "+1+2" gives "12". A null input is returned
        // as null.
        return recipient != null && recipient.contains("+") ? recipient.replace("+", "") : recipient;
    }

    private void sendToContact(@NonNull String recipient,
                               @NonNull List<Country> countries,
                               Contact contact,
                               @NonNull Currency currency) {
        boolean notFound = true;
        // The first country whose "+prefix" starts the recipient wins. The contact's mobile number
        // is normalised into its send method, changing the contact, before the amount screen
        // opens.
        for (Country country : countries) {
            if (recipient.startsWith(String.format("+%s", country.getDialPrefix()))) {
                notFound = false;
                contact.setSendMethod(normalizePhone(contact.getMobileNumber()));
                RecipientData recipientData = buildAmountContent(contact, currency);
                runOnView(view -> view.openAmountScreen(recipientData));
                break;
            }
        }
        // No matching prefix, including an empty country list, shows the unsupported-country
        // error.
        if (notFound) {
            runOnView(SendMoneySelectRecipientView::showUnsupportedCountryError);
        }
    }

    private String normalizePhone(@NonNull String mobileNumber) {
        // Removes parentheses, hyphens and spaces but keeps "+" and anything else, e.g. "+44 (12)
        // 345-678" gives "+4412345678".
        return mobileNumber
                .replace("(", "")
                .replace(")", "")
                .replace("-", "")
                .replace(" ", "");
    }

    private void validateCountryCode(boolean notFound, @NonNull String value) {
        // The country-code error is shown or cleared, and continue and the manual recipient follow
        // the result.
        showErrorOrClear(notFound, R.string.p2p_country_code_error_msg);
        runOnView(view -> {
            view.setContinueEnabled(!notFound);
            view.setManualRecipient(!notFound, value);
        });
        // The self-send check runs only after a prefix match, and its outcome can then replace the
        // error and continue state just set.
        if (!notFound) {
            checkSelfSend(value);
        }
    }

    @Override
    public void onContactSelected(@NonNull Contact contact,
                                  @NonNull Currency currency) {
        // Logs whether a local contact or a recent one was chosen, before any checks.
        trackEvent(contact.isLocal() ? CONTACT_SELECTED_CONTACTS
                : CONTACT_SELECTED_RECENTS);
        String sendMethod = contact.getSendMethod();
        // A contact with a null or empty send method is ignored after the event. With a mobile
        // number the prefix checks run; without one the amount screen opens directly.
        if (sendMethod != null && !sendMethod.isEmpty()) {
            boolean hasMobile = contact.getMobileNumber() != null;
            if (hasMobile) {
                handleContactWithMobile(contact, currency);
            } else {
                RecipientData recipientData = buildAmountContent(contact, currency);
                runOnView(view -> view.openAmountScreen(recipientData));
            }
        }
    }

    // Local (device) contacts paired with recent recipients.
    private static final class ContactLists {

        /**
         * The lists are held as given; applyCryptoFilter builds a new instance instead of changing
         * these fields.
         */
        final List<Contact> localContacts;
        final List<Contact> recentContacts;

        ContactLists(List<Contact> localContacts,
                     List<Contact> recentContacts) {
            this.localContacts = localContacts;
            this.recentContacts = recentContacts;
        }
    }

    @Override
    public void onRecipientTextEntered(@NonNull String value) {
        // Continue is disabled at once; the validator re-enables it later through the
        // onViewStarted subscription when validity reports true.
        runOnView(view -> view.setContinueEnabled(false));
        searchDebouncer.onFieldChanged(R.id.sv_recipient_send_data, value);
    }

    private boolean isValidRecipient(@Nullable String value,
                                     @NonNull Currency currency) {
        // Null is never valid.
        if (value == null) {
            return false;
        }
        boolean isCrypto = contactFilter.isPhoneSupported(currency.isCrypto());
        boolean digitsOnly = stripPlus(value).matches("[0-9]+");
        // Digit-only input (pluses stripped) with phone support goes through the phone rules, and
        // everything else through the e-mail rules. So "+441234" is checked as an e-mail when
        // phones are unsupported and fails, and "12345678" with phone support fails because the
        // regex requires "+".
        return digitsOnly && isCrypto ? isValidPhoneNumber(value) : isOtherNumber(value);
    }

    // A phone number in international format that is not the user's own.
    private boolean isValidPhoneNumber(@NonNull String input) {
        // The stored number is compared with spaces removed, while the input is compared as is.
        String userPhoneNumber = userProfileStore.getPhoneNumber();
        return TextUtils2.isPhoneNumber(input)
                && (userPhoneNumber == null
                || !input.equals(userPhoneNumber.replace(" ", "")))
                && input.matches("^[+]\\d{6,24}$");
    }

    private boolean isPermissionGranted(int permissionCheck) {
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isOtherNumber(@NonNull String input) {
        // An e-mail as judged by TextUtils2 that differs from the stored one. The comparison is
        // exact and case-sensitive, and a null stored e-mail never matches.
        String userEmail = userProfileStore.getEmail();
        return TextUtils2.isEmail(input) && !input.equals(userEmail);
    }
}
