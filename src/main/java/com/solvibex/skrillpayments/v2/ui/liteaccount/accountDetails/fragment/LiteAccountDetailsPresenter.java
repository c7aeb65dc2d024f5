/*
 * Presents a form for finishing a lite account. It collects address, city and date of birth, plus
 * either ZIP code and SSN or postcode and phone depending on the session country, and checks them
 * through a FormValidator keyed by view ids. onViewReady builds that validator, so it must run
 * before any setter or observeFormValidation. Submission goes from onCustomerUpdate through a
 * posted CustomerUpdateEvent into an Rx chain: the customer is updated, then either QuariRix KYC
 * questions are answered or the SCA configuration is loaded, and handleRegistrationState picks the
 * next screen from the result. Picker results, SCA outcomes and navigation results with deposit
 * choices are routed back into the view.
 */
package com.solvibex.skrillpayments.v2.ui.liteaccount.accountDetails.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LifecycleOwner;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.utils.AccountUtils;
import com.solvibex.skrillpayments.utils.PinFormatter;
import com.solvibex.skrillpayments.core.data.ApiException;
import com.fenretia.wallet.risk.domain.repository.KycRepository;
import com.solvibex.skrillpayments.core.network.repository.RemoteConfigRepository;
import session.CountryRepository;
import com.solvibex.skrillpayments.core.network.repository.AccountRepository;
import com.fenretia.wallet.activation.domain.repository.ScaRepository;
import analytics.AnalyticsHub;
import session.SessionStorage;
import com.solvibex.skrillpayments.v2.data.model.DialPrefix;
import com.solvibex.skrillpayments.v2.data.model.UserCountry;
import com.solvibex.skrillpayments.v2.data.model.quaririx.QuariRixAnswer;
import com.solvibex.skrillpayments.v2.data.model.quaririx.QuariRixAnswerRequest;
import com.solvibex.skrillpayments.v2.data.model.quaririx.QuariRixQuestion;
import com.solvibex.skrillpayments.v2.data.model.quaririx.QuariRixResponse;
import com.solvibex.skrillpayments.v2.data.model.quaririx.Occupation;
import com.solvibex.skrillpayments.v2.data.model.me.CustomerComposite;
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus;
import com.solvibex.skrillpayments.v2.data.model.me.LightRegistration;
import com.solvibex.skrillpayments.v2.data.model.me.LiteCustomer;
import com.solvibex.skrillpayments.v2.data.model.twofactorconfiguration.TwoFactorConfigurationResponse;
import com.solvibex.skrillpayments.v2.data.service.CustomerService;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.registration.CustomerRegistrationHelper;
import com.solvibex.skrillpayments.v2.ui.registration.error.ScaCheckException;
import com.solvibex.skrillpayments.v2.ui.litedashboard.LiteDashboardFlags;
import com.solvibex.skrillpayments.v2.ui.litedashboard.stepper.StepperProvider;
import com.fenretia.wallet.gui.components.verticalstepper.Step;
import com.fenretia.wallet.mvp.MvpPresenter;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.OptionalValue;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;
import com.fenretia.wallet.utils.FormValidator;
import com.fenretia.wallet.utils.TextUtils2;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Pair;

public class LiteAccountDetailsPresenter extends BasePresenter<LiteAccountDetailsView> implements LiteAccountDetailsActions {

    /**
     * Accepts only values made of letters, digits, whitespace and a few punctuation marks; it is
     * shared by address line one, city and the non-empty case of address line two.
     */
    @NonNull
    private static final Pattern NAME_PATTERN =
            Pattern.compile("^(?:([A-Za-z\\s\\d-/.,]+))$");

    /**
     * Used with matches(), so a value is rejected only when the whole string is a PO box form, for
     * example "P.O. Box 12" or "post office box 7"; the check ignores case.
     */
    @NonNull
    private static final Pattern PO_BOX_PATTERN =
            Pattern.compile("(p(ost|\\.)?\\s*(o(ffice|\\.)?)?)\\s*box\\s*\\d+", Pattern.CASE_INSENSITIVE);

    /**
     * Turns the picked birth date into the text kept by the validator and shown in the field, for
     * example "05 Jan 1990" in an English locale.
     */
    @NonNull
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");

    @NonNull
    private final CustomerService customerService;

    @NonNull
    private final SessionStorage userSession;

    @NonNull
    private final AccountRepository lightAccountStore;

    @NonNull
    private final KycRepository kycRepository;

    @NonNull
    private final ScaRepository scaRepository;

    @NonNull
    private final CountryRepository dialPrefixRepository;

    @NonNull
    private final LiteDashboardFlags dashboardRepository;

    @NonNull
    private final StepperProvider stepperHelper;

    /**
     * Supplies the Canada KYC switch, read both when choosing visible fields and when deciding
     * whether occupation is required.
     */
    @NonNull
    private final RemoteConfigRepository featureFlags;

    /**
     * Built by configureFormValidator during onViewReady and replaced on each call; it stays null
     * until then, and requireFormValidator throws while it is null.
     */
    private FormValidator formValidator;

    LiteAccountDetailsPresenter(@NonNull AnalyticsHub tracker,
                                @NonNull CustomerService customerService,
                                @NonNull SessionStorage userSession,
                                @NonNull AccountRepository lightAccountStore,
                                @NonNull KycRepository kycRepository,
                                @NonNull ScaRepository scaRepository,
                                @NonNull CountryRepository dialPrefixRepository,
                                @NonNull LiteDashboardFlags dashboardRepository,
                                @NonNull StepperProvider stepperHelper,
                                @NonNull RemoteConfigRepository featureFlags) {
        super(tracker);
        this.customerService = customerService;
        this.userSession = userSession;
        this.lightAccountStore = lightAccountStore;
        this.kycRepository = kycRepository;
        this.scaRepository = scaRepository;
        this.dialPrefixRepository = dialPrefixRepository;
        this.dashboardRepository = dashboardRepository;
        this.stepperHelper = stepperHelper;
        this.featureFlags = featureFlags;
        // Submission runs through this handler: onCustomerUpdate posts the event, and
        // onCustomerLoaded starts the network chain with the event's customer, SSN and occupation.
        registerEventHandler(CustomerUpdateEvent.class, o -> onCustomerLoaded(((CustomerUpdateEvent) o)));
    }

    @Override
    public void attachView(LiteAccountDetailsView view) {
        super.attachView(view);

        // The screen is tracked only for views that are also a LifecycleOwner; other views attach
        // without a screen event.
        if (view instanceof LifecycleOwner) {
            getAnalyticsTracker().trackScreen("lite_account_add_info_scr_displayed", (LifecycleOwner) view);
        }
    }

    @Override
    public void onArgumentsReceived(@Nullable String navigationKey) {
        // A null or empty key leaves the default description; "KEY_MY_CASES_LITE_ACCOUNT" picks
        // the my cases text, and any other key picks the first deposit text.
        if (!TextUtils2.isNullOrEmpty(navigationKey)) {
            onView(view -> {
                final int description = "KEY_MY_CASES_LITE_ACCOUNT".equals(navigationKey)
                        ? R.string.my_cases_liteacc_info
                        : R.string.lite_account_sender_details_first_deposit;
                view.showDescription(description);
            });
        }
        
        // Runs whatever the key is, and needs the validator from onViewReady, otherwise
        // requireFormValidator throws IllegalStateException.
        observeFormValidation();
    }

    @Override
    public void onNavigationResult(Bundle result, int destinationId) {
        // A null bundle means no result was delivered, so nothing is routed.
        if (result == null) {
            return;
        }

        onView(view -> handleNavigationResult(result, destinationId, view));
    }

    @Override
    public void onViewReady(boolean nnIsFinalStep, boolean isAllKycVerified) {
        final UserCountry country = AccountUtils.toUserCountry(userSession.getCountryCode());
        final boolean enableKYCCanada = featureFlags.isKycCanadaEnabled();
        // Must come before the country switch and before any setter call, because the setters and
        // observeFormValidation read the validator built here.
        configureFormValidator(country);
        showPrivacyOrCountryScreen(isUsa(country), nnIsFinalStep, isAllKycVerified);
        final MvpPresenter.ViewAction<LiteAccountDetailsView> action;
        // USA shows the additional info fields and US fields; Canada with the KYC flag on shows
        // the occupation field and the Canada fields; Canada with the flag off and all other
        // countries hide the US fields.
        switch (country) {
            case USA:
                onView(this::showAddInfoScreen);
                action = view -> view.setUsFieldsVisible(true);
                break;
            case CANADA:
                if (enableKYCCanada) {
                    showKycPrompt();
                    action = LiteAccountDetailsView::showCanadaFields;
                    break;
                }
                action = view -> view.setUsFieldsVisible(false);
                break;
            default:
                action = view -> view.setUsFieldsVisible(false);
                break;
        }
        onView(action);

        // The stepper is shown only when the dashboard flags enable it, on top of the
        // country-specific fields.
        if (dashboardRepository.isStepperEnabled()) {
            onView(this::showStepper);
        }
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 @Nullable Intent data,
                                 boolean nnIsFinalStep,
                                 boolean isAllKycVerified) {

        // OK results that carry data are picker results and end in the return below, so the SCA
        // checks after this block see only results without data or with other result codes.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                // 9988 is the request code passed to openOccupationPicker in showSuccessMessage;
                // both pickers return their choice under "extra_item".
                case 9988:
                    final Occupation occupation = data.getParcelableExtra("extra_item");

                    if (occupation != null) {
                        showSelectedOccupation(occupation);
                    }
                    break;

                // 9989 is the request code passed to openDialPrefixPicker in showInfoDialog.
                case 9989:
                    final DialPrefix dialPrefix = data.getParcelableExtra("extra_item");

                    if (dialPrefix != null) {
                        showSelectedDialPrefix(dialPrefix);
                    }
                    break;

                default:
                    // No default action
            }

            return;
        }

        // 9990 is the request code given to startScaVerification; a passed SCA continues with the
        // same next-screen choice as a flow that needed no SCA.
        if (resultCode == Activity.RESULT_OK && requestCode == 9990) {
            proceedAfterSca(nnIsFinalStep, isAllKycVerified);
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 9990) {
            onView(LiteAccountDetailsView::showScaFailed);
        } else {
            // Any other combination is logged as an exception rather than ignored without a trace.
            getAnalyticsTracker().logException(new IllegalArgumentException("resultCode not handled"));
        }
    }

    @Override
    protected void handleError(@NonNull Throwable throwable) {
        if (throwable instanceof ApiException) {
            final ApiException exception = (ApiException) throwable;

            // These two API errors get their own messages and also hide the loading indicator that
            // submitCustomerDetails showed.
            switch (exception.errorType) {
                case INVALID_PARAMETER:
                    onView(view -> {
                        view.showInvalidParameterError();
                        view.hideLoading();
                    });
                    return;

                case MOBILE_NUMBER_ALREADY_EXISTS:
                    onView(view -> {
                        view.showMobileNumberExistsError();
                        view.hideLoading();
                    });
                    return;

                default:
                    break;
            }
        } else if (throwable instanceof ScaCheckException) {
            onView(LiteAccountDetailsView::showScaFailed);
            return;
        }

        // Other errors, including ApiExceptions with other error types, fall through to the base
        // presenter.
        super.handleError(throwable);
    }

    @Override
    public void setAddressLineOne(String addressLineOne) {
        // Each setter stores the raw text under the field's view id; validity callbacks and the
        // overall validity stream come from the validator.
        requireFormValidator().setValue(R.id.et_address_line_one, addressLineOne);
    }

    @Override
    public void setAddressLineTwo(String addressLineTwo) {
        requireFormValidator().setValue(R.id.et_address_line_two, addressLineTwo);
    }

    @Override
    public void setCity(String city) {
        requireFormValidator().setValue(R.id.et_city, city);
    }

    @Override
    public void setDialPrefix(@NonNull String mobileDialPrefix) {
        requireFormValidator().setValue(R.id.spn_dial_prefixes, mobileDialPrefix);
    }

    @Override
    public void setOccupation(@NonNull String occupation) {
        requireFormValidator().setValue(R.id.spn_occupation, occupation);
    }

    @Override
    public void setPhoneNumber(@NonNull String phoneNumber) {
        requireFormValidator().setValue(R.id.et_phone_number, phoneNumber);
    }

    @Override
    public void setSsn(String ssn) {
        requireFormValidator().setValue(R.id.et_ssn, ssn);
    }

    @Override
    public void setDateOfBirth(@NonNull String dateOfBirth) {
        requireFormValidator().setValue(R.id.et_date_of_birth, dateOfBirth);
    }

    @Override
    public void setZipcode(@NonNull String zipcode) {
        requireFormValidator().setValue(R.id.et_zipcode, zipcode);
    }

    @Override
    public void setPostcode(String postcode) {
        requireFormValidator().setValue(R.id.et_postcode, postcode);
    }

    @Override
    public void showNextScreen() {
        onView(LiteAccountDetailsView::goToNextStep);
    }

    @Override
    public void showLoading() {
        getView().showProgress();
    }

    @Override
    public void showInfoDialog() {
        // Opens the dial prefix picker; the choice comes back through onActivityResult with
        // request code 9989.
        onView(view -> view.openDialPrefixPicker(9989));
    }

    @Override
    public void showSuccessMessage() {
        // Opens the occupation picker; the choice comes back through onActivityResult with request
        // code 9988.
        onView(view -> view.openOccupationPicker(9988));
    }

    @Override
    public void showMessage(@NonNull String message) {
        getView().showMessage(message);
    }

    @Override
    public void showContinue() {
        // Pairs the stepper steps, built with the argument 1, with the value 1 for the view's step
        // progress.
        final Pair pair = new Pair<>(stepperHelper.buildSteps(dashboardRepository.getStepperConfig(), 1), 1);

        onView(view -> view.showStepProgress(pair));
    }

    @Override
    public void onRestore(@Nullable Bundle bundle,
                          @NonNull String dialPrefix) {
        // A non-empty saved prefix and number text, for example "+44 7700900123", is looked up
        // again and the default prefix is not loaded.
        if (!dialPrefix.isEmpty()) {
            searchDialPrefix(dialPrefix);
            return;
        }

        // A non-null bundle means restored state, so the default prefix is not loaded over it.
        if (bundle != null) {
            return;
        }

        // Only a fresh screen with a known session country gets the default prefix; lookup errors
        // are only logged.
        if (userSession.getCountryCode() != null) {
            // Set default dial prefix if userCountry is available
            final Single<DialPrefix> single = dialPrefixRepository.getDialPrefix(userSession.getCountryCode())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

            addDisposable(single.subscribe(
                    this::showDialPrefix,
                    this::onDialPrefixError
            ));
        }
    }

    @Override
    public void onCustomerUpdate(@NonNull LiteCustomer customer,
                                 @Nullable String userCountry,
                                 @Nullable Occupation occupation) {
        // The mobile number is stored in the session before the event is posted, so it is saved
        // even if the later network chain fails.
        if (customer.getMobileNumberData() != null) {
            userSession.setMobileNumber(customer.getMobileNumberData().getMobileNumber());
        }
        postEvent(new CustomerUpdateEvent(customer, userCountry, occupation));
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // Starts from the current time, so only year, month and day are replaced; month is
        // zero-based as in Calendar, so (1990, 0, 5) gives "05 Jan 1990".
        final Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, month);
        selectedDate.set(Calendar.DAY_OF_MONTH, day);

        final String formattedDate = dateFormat.format(selectedDate.getTime());
        // The formatted text goes both into the validator, which requires a date of birth, and
        // into the visible field.
        requireFormValidator().setValue(R.id.et_date_of_birth, formattedDate);
        getView().setDate(formattedDate);
    }

    private void onCustomerLoaded(@NonNull CustomerUpdateEvent event) {
        submitCustomerDetails(event.customer, event.ssn, event.occupation);
    }

    private void showStepper(@NonNull LiteAccountDetailsView view) {
        // Steps are built with the argument 1, and the entry at index 1, the second one, is shown;
        // a list shorter than two throws.
        final List steps = stepperHelper.buildSteps(dashboardRepository.getStepperConfig(), 1);

        view.showStep((Step) steps.get(1));
    }

    private void showAddInfoScreen(@NonNull LiteAccountDetailsView view) {
        view.showAdditionalInfoFields();
        trackEvent("lite_account_add_info_scr_inc");
    }

    /**
     * Visible for tests; called from handleNavigationResult after the payment methods screen
     * returns a deposit method.
     */
    @VisibleForTesting
    void navigateToDeposit(@NonNull String depositMethod,
                           @Nullable String idUnstrument,
                           int navigationItemId,
                           @NonNull Bundle result) {
        // The method id can come from a missing bundle key, so null or empty ends navigation here.
        if (TextUtils2.isNullOrEmpty(depositMethod)) {
            return;
        }
        switch (depositMethod) {
            // These three ids open a bank redirect; the code comes from mapListItemToCode, for
            // example the Klarna id gives "SOFORT", and a missing country list becomes an empty
            // list.
            case "Constants#ADD_GIROPAY_LIST_ITEM_ID":
            case "Constants#ADD_RAPID_TRANSFER_LIST_ITEM_ID":
            case "Constants#ADD_KLARNA_LIST_ITEM_ID":
                final String code = mapListItemToCode(depositMethod);
                final List<String> countries =
                        result.getStringArrayList("Constants#EXTRA_INCLUDED_COUNTRIES");

                onView(view -> view.openBankRedirect(
                                countries == null ? new ArrayList<>() : countries,
                                code)
                );
                return;

            case "Constants#ADD_CARD_LIST_ITEM_ID":
                onView(view -> view.openAddCard(navigationItemId));
                return;

            case "BANKWIRE":
                onView(view -> view.openBankWire(depositMethod, idUnstrument));
                return;

            // Any id not listed above, including ones from other screens, opens the generic
            // deposit method screen with the instrument id and navigation item.
            default:
                onView(view -> view.openDepositMethod(depositMethod, idUnstrument, navigationItemId));
        }
    }

    private void configureFormValidator(@NonNull UserCountry userCountry) {
        // The builder receives 750L and the computation scheduler, so validation work runs off the
        // main thread and observeFormValidation moves results back to it.
        final FormValidator.FormValidatorBuilder builder = new FormValidator.FormValidatorBuilder(
                750L,
                io.reactivex.schedulers.Schedulers.computation()
        );

        final FormValidator.Validator<String> nameValidator = LiteAccountDetailsPresenter::isValidNameField;

        builder.addField(R.id.et_address_line_one, nameValidator, this::updateAddressLineOneValid);
        // Address line two defaults to "" so an untouched field counts as empty, which
        // isValidAddressLineTwo accepts.
        builder.addFieldWithDefault(R.id.et_address_line_two,
                "",
                LiteAccountDetailsPresenter::isValidAddressLineTwo,
                this::updateAddressLineTwoValid);
        builder.addField(R.id.et_city, nameValidator, this::updateCityValid);
        // Date of birth, dial prefix, phone number and occupation are required without a format
        // check, so any set value counts.
        builder.addRequiredField(R.id.et_date_of_birth, null);

        // USA requires ZIP code, SSN and occupation; Canada requires postcode, dial prefix and
        // phone, plus occupation when the KYC flag is on; all other countries require postcode,
        // dial prefix and phone.
        switch (userCountry) {
            case USA:
                builder.addField(R.id.et_zipcode, this::isValidPostcodeUsa, this::updateZipcodeValid);
                builder.addField(R.id.et_ssn, PinFormatter::isValidSsn, this::updateSsnValid);
                builder.addRequiredField(R.id.spn_occupation, null);
                break;
            case CANADA:
                builder.addField(R.id.et_postcode, this::isValidPostcodeOther, this::updatePostcodeCanadaValid);
                builder.addRequiredField(R.id.spn_dial_prefixes, null);
                builder.addRequiredField(R.id.et_phone_number, null);
                if(featureFlags.isKycCanadaEnabled()) {
                    builder.addRequiredField(R.id.spn_occupation, null);
                }
                break;
            default:
                builder.addField(R.id.et_postcode, this::isValidPostcodeOther, this::updatePostcodeOtherValid);
                builder.addRequiredField(R.id.spn_dial_prefixes, null);
                builder.addRequiredField(R.id.et_phone_number, null);
                break;
        }

        formValidator = builder.build();
    }

    @Nullable
    private String mapListItemToCode(@NonNull String id) {
        switch (id) {
            case "Constants#ADD_GIROPAY_LIST_ITEM_ID":
                return "GIR";

            case "Constants#ADD_RAPID_TRANSFER_LIST_ITEM_ID":
                return "INSTANT_BANK_TRANSFER";

            case "Constants#ADD_KLARNA_LIST_ITEM_ID":
                return "SOFORT";

            default:
                return null;
        }
    }

    private FormValidator requireFormValidator() {
        // Throws rather than returning null so a setter called before onViewReady fails at once.
        if (formValidator == null) {
            throw new IllegalStateException("The form validator has not been initialized. Did you call initForm()?");
        }

        return formValidator;
    }

    private static boolean isValidNameField(@NonNull String s) {
        // Requires text, a full NAME_PATTERN match and no whole-value PO box form, so "12 High
        // St." passes while "PO Box 5" and an empty string fail.
        return TextUtils2.hasText(s) &&
                NAME_PATTERN.matcher(s).matches() &&
                !PO_BOX_PATTERN.matcher(s).matches();
    }

    private static boolean isValidAddressLineTwo(@NonNull String s) {
        // && binds tighter than ||, so an empty or null value passes at once and any other value
        // must match NAME_PATTERN and not be a PO box form.
        return TextUtils2.isNullOrEmpty(s) ||
                NAME_PATTERN.matcher(s).matches() &&
                !PO_BOX_PATTERN.matcher(s).matches();
    }

    private boolean isValidPostcodeUsa(String value) {
        // Compiled on each call; the value must pass this pattern and the ZIP pattern below.
        final Pattern allowedCharactersPattern =
                Pattern.compile("^(([a-zA-Z0-9\\-]{1,15})|(^[a-zA-Z0-9\\s\\-]+\\b(s\\/o|d\\/o|a\\/l|a\\/p)?\\b[a-zA-Z0-9\\s]*$))$");
        // Allows five digits with an optional dash and four digits, so "12345" and "12345-6789"
        // pass, while "1234" and "12345 6789" fail.
        final Pattern usZipPattern =
                Pattern.compile("\\d{5}(?:-\\d{4})?");

        return !TextUtils2.isNullOrEmpty(value) &&
                usZipPattern.matcher(value).matches() &&
                allowedCharactersPattern.matcher(value).matches();
    }

    private boolean isValidPostcodeOther(final String value) {
        // Same pattern as the USA check without the ZIP rule; for example "K1A 0B1" matches the
        // second branch and "SW1A1AA" the first.
        final Pattern pattern =
                Pattern.compile("^(([a-zA-Z0-9\\-]{1,15})|(^[a-zA-Z0-9\\s\\-]+\\b(s\\/o|d\\/o|a\\/l|a\\/p)?\\b[a-zA-Z0-9\\s]*$))$");

        return !TextUtils2.isNullOrEmpty(value) && pattern.matcher(value).matches();
    }

    private void updateAddressLineOneValid(@NonNull String field,
                                           boolean valid) {
        // The validity callbacks from here on receive the field value and a flag; each passes only
        // the flag to the matching view setter.
        onView(view -> view.setAddressLineOneValid(valid));
    }

    private void updateAddressLineTwoValid(@NonNull String field,
                                           boolean valid) {
        onView(view -> view.setAddressLineTwoValid(valid));
    }

    private void updateCityValid(@NonNull String field,
                                 boolean valid) {
        onView(view -> view.setCityValid(valid));
    }

    private void updatePostcodeCanadaValid(@NonNull String field,
                                           boolean valid) {
        onView(view -> view.setPostcodeValid(valid));
    }

    private void updatePostcodeOtherValid(@NonNull String field,
                                          boolean valid) {
        onView(view -> view.setPostcodeValid(valid));
    }

    private void updateSsnValid(@NonNull String field,
                                boolean valid) {
        onView(view -> view.setSsnValid(valid));
    }

    private void updateZipcodeValid(@NonNull String field,
                                    boolean valid) {
        onView(view -> view.setZipcodeValid(valid));
    }

    private void observeFormValidation() {
        // Emits overall form validity on the main thread, which turns the continue button on or
        // off through onFormValidated.
        addDisposable(requireFormValidator().observeValidity()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onFormValidated));
    }

    private void onFormValidated(Boolean valid) {
        onView(view -> view.setContinueEnabled(valid));
    }

    // region - Show Screen actions

    private void showKycPrompt() {
        onView(LiteAccountDetailsView::showOccupationField);
    }

    private void showFirstDepositPrompt() {
        // -1 equals Activity.RESULT_OK; handleRegistrationState ends with result 0 when
        // registration steps remain incomplete.
        onView(view -> view.finishWithResult(-1));
    }

    private void showFirstDepositOrNext(boolean nnIsFinalStep) {
        // True opens the scheduled crypto screen with exchange and false the one without;
        // proceedAfterSca passes its second flag in here.
        onView(nnIsFinalStep
                ? LiteAccountDetailsView::openScheduledCryptoWithExchange
                : LiteAccountDetailsView::openScheduledCrypto);
    }

    private void handleNavigationResult(Bundle result, int navigationItemId, LiteAccountDetailsView view) {
        // A send action in the result wins over every other field and opens send money whatever
        // destinationId is.
        if (result.getInt("LightAccountHelper#NAVIGATION_ITEM_EXTRA", -1) == R.id.action_send) {
            view.openSendMoney();
            return;
        }

        // Deposit and KYC routing runs only when destinationId equals Activity.RESULT_OK, that is
        // -1.
        if (navigationItemId != Activity.RESULT_OK) {
            return;
        }

        final String idUnstrument = result.getString("PaymentMethodsFragment#KEY_DEPOSIT_UNSTRUMENT_ID");
        final boolean goToKyc = result.getBoolean("Constants#IS_KYC_REQUIRED");

        // A KYC requirement starts the KYC flow instead of the deposit and skips the close check
        // below.
        if (goToKyc) {
            startTaldaVik();
        } else {
            navigateToDeposit(result.getString("PaymentMethodsFragment#KEY_DEPOSIT_METHOD_ID"),
                    idUnstrument,
                    result.getInt("KEY_DEPOSIT_FLOW_STARTED_FROM"),
                    result);

            final boolean closeActivity = result.getBoolean("LightAccountHelper#EXTRA_CLOSE_ACTIVITY", false);

            // Closing clears the light account store before the screen closes, and runs after
            // navigateToDeposit has queued its view action.
            if (closeActivity) {
                lightAccountStore.clear();
                view.closeScreen();
            }
        }
    }

    private void showSelectedOccupation(@NonNull Occupation occupation) {
        onView(view -> view.showOccupation(occupation));

        // Cache current selection in form validator
        setOccupation(occupation.getName());
    }

    private void showDialPlan(@NonNull DialPrefix dialPrefix,
                              @NonNull String query,
                              @NonNull LiteAccountDetailsView view) {
        view.showDialPrefix(dialPrefix);
        // The query holds prefix and number split by the first space, so "+44 7700900123" puts
        // "7700900123" into the phone field.
        view.setPhoneNumber(extractDialNumber(query));
        view.updatePhoneNumberField();
    }

    private void showPrivacyOrCountryScreen(boolean isUSA, boolean nnIsFinalStep, boolean isAllKycVerified) {
        final MvpPresenter.ViewAction<LiteAccountDetailsView> func;

        // USA shows the privacy notice and its own title; otherwise the all-KYC-verified title
        // wins over the final step title, which wins over the default one.
        if (isUSA) {
            onView(view -> view.showPrivacyNotice("https://www.wallet.example/en-us/footer/privacy-notice/"));

            func = LiteAccountDetailsView::showUsaTitle;
        } else {
            func = isAllKycVerified
                    ? LiteAccountDetailsView::showAllKycVerifiedTitle
                    : nnIsFinalStep
                    ? LiteAccountDetailsView::showFinalStepTitle
                    : LiteAccountDetailsView::showDefaultTitle;
        }

        onView(func);
    }

    private void showDialPrefix(DialPrefix dialPrefix) {
        onView(view -> view.showDialPrefix(dialPrefix));
    }

    private void showSelectedDialPrefix(@NonNull DialPrefix dialPrefix) {
        onView(view -> view.showDialPrefix(dialPrefix));
    }

    // endregion

    // region - SCA and KYC

    // Decides whether to start KYC directly or first run SCA check.
    private Single<CustomerStepState> chooseKycOrSca(
            @NonNull CustomerComposite composite,
            @Nullable String occupation,
            @Nullable Occupation selectedOccupation
    ) {
        // The parameter named occupation receives the SSN from loadTaldaVik. KYC runs only when the
        // registration has no incomplete steps, the SSN is non-empty and an occupation was picked.
        // Otherwise the SCA configuration is loaded, so each state carries at most one of
        // kycResult or scaResult.
        boolean startKycFirst = !CustomerRegistrationHelper.hasNotCompletedSteps(composite.getLightRegistration()) &&
                occupation != null &&
                !occupation.isEmpty() &&
                selectedOccupation != null;

        // The KYC branch never loads SCA, and the SCA branch never asks KYC questions.
        return startKycFirst
                ? loadKycStatus(composite, occupation, selectedOccupation)
                : loadScaStatus(composite);
    }

    private Single<CustomerStepState> loadKycStatus(@NonNull CustomerComposite composite,
                                               @NonNull String ssn,
                                               @NonNull Occupation occupation) {
        // Fetches the questions, answers them with SSN and occupation, and wraps the reply; any
        // error in fetching or answering becomes an empty result through onSsnFailure, so KYC
        // problems never fail the chain.
        return kycRepository.getQuestions()
                .map(quaririxResponse ->
                        buildAnswerRequest(ssn, occupation, quaririxResponse))
                .flatMap(kycRepository::submitAnswers)
                .map(OptionalValue::of)
                .onErrorReturn(this::onSsnFailure)
                .map(optionalResponse -> CustomerStepState.create(
                        composite,
                        optionalResponse,
                        OptionalValue.empty()
                ));
    }

    private Single<CustomerStepState> loadScaStatus(@NonNull CustomerComposite composite) {
        // The check type is "SCA"; unlike the KYC branch, a failure here ends the chain as
        // ScaCheckException, which handleError shows as an SCA failure.
        return scaRepository.getConfiguration("SCA")
                .map(OptionalValue::of)
                .onErrorResumeNext(throwable ->
                        Single.error(new ScaCheckException()))
                .map(optionalResponse -> CustomerStepState.create(
                        composite,
                        OptionalValue.empty(),
                        optionalResponse
                ));
    }

    private Single<OptionalValue<QuariRixResponse>> verifySsnResult(OptionalValue<QuariRixResponse> response) {
        // SSN verification has no question
        if (response.isPresent() && response.get().getQuestions() == null) {
            // Statuses other than "VERIFIED" and "FAILED" are not tracked, but still refresh and
            // return empty.
            if ("VERIFIED".equalsIgnoreCase(response.get().getStatus())) {
                trackEvent("ssn_verification_pass");
            } else if ("FAILED".equalsIgnoreCase(response.get().getStatus())) {
                trackEvent("ssn_verification_fail");
            }

            // After the refresh the result is always empty, so handleRegistrationState sees no
            // questions and no SCA and moves to the next screen.
            return kycRepository.refreshVerification()
                    .onErrorComplete(this::onSsnVerificationError)
                    .toSingleDefault(OptionalValue.empty());
        }

        return Single.just(response);
    }

    private boolean onSsnVerificationError(Throwable throwable) throws Exception {
        trackEvent("ssn_verification_fail");
        // If 'kycRepository.refreshVerification()' throws an error, we simply return an empty optional response
        return true;
    }

    private OptionalValue<QuariRixResponse> onSsnFailure(Throwable throwable) throws Exception {
        trackEvent("ssn_verification_fail");
        // If loading or answering the kyc questions throws an error, we simply return an empty optional response
        return OptionalValue.empty();
    }

    private SingleSource handleIfCustomerWasCreated(CustomerComposite customerComposite) throws Exception {
        // A composite without light registration cannot be checked for incomplete steps, so it is
        // logged and failed instead of passed on.
        if (customerComposite.getLightRegistration() == null) {
            final IllegalStateException exception =
                    new IllegalStateException("The light registration should not be null");
            getAnalyticsTracker().logException(exception);
            return Single.error(exception);
        }

        return Single.just(customerComposite);
    }

    private void submitCustomerDetails(@NonNull LiteCustomer liteCustomer,
                                       @Nullable String ssn,
                                       @Nullable Occupation occupation) {
        // handleError or handleRegistrationState hide this loading state, depending on how the
        // chain ends.
        onView(MvpView::showLoading);

        // Order is update customer, check light registration, run KYC or SCA, then the follow-up
        // SSN refresh; work runs on the io scheduler and results come back on the main thread.
        addDisposable(loadCustomerComposite(liteCustomer)
                .flatMap(customerComposite -> loadTaldaVik(ssn, occupation, customerComposite))
                .flatMap(this::resolveStepState) // We need a second request in case ssn verification was correct and with no question
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::handleRegistrationState, this::handleError));
    }

    private void startTaldaVik() {
        final KycStatus kycStatus = userSession.getKycStatus();

        // A null KYC status is logged and the flow is not started.
        if (kycStatus == null) {
            getAnalyticsTracker().logException(new IllegalArgumentException("Trying to start kyc flow with kyc status == null"));
            return;
        }

        onView(view -> view.startTaldaVik(kycStatus, 50));
    }

    private Single<CustomerComposite> loadCustomerComposite(@NonNull LiteCustomer liteCustomer) {
        return customerService.updateLiteCustomer(liteCustomer)
                .flatMap(this::handleIfCustomerWasCreated);
    }

    /**
     * Matches the flatMap shape in submitCustomerDetails; the SSN goes into chooseKycOrSca's
     * parameter named occupation.
     */
    private SingleSource loadTaldaVik(String ssn,
                           Occupation selectedOccupation,
                           CustomerComposite customerComposite) throws Exception {
        return chooseKycOrSca(customerComposite, ssn, selectedOccupation);
    }

    private SingleSource resolveStepState(CustomerStepState stepState) throws Exception {
        final OptionalValue<QuariRixResponse> kycResult =
                stepState.kycResult;

        final CustomerComposite composite =
                stepState.composite;

        final OptionalValue<TwoFactorConfigurationResponse> scaResult =
                stepState.scaResult;

        // Only a KYC reply triggers the follow-up in verifySsnResult; SCA or empty states pass
        // through as they are.
        if (kycResult.isPresent()) {
            return verifySsnResult(kycResult)
                    .map(optKycStatus -> CustomerStepState.create(composite, optKycStatus, scaResult));
        }

        return Single.just(CustomerStepState.create(composite, kycResult, scaResult));
    }

    private void handleRegistrationState(CustomerStepState stepState) {
        // Order matters here. Incomplete steps end the screen with result 0 before anything is
        // saved. Otherwise the session is saved first, then open QuariRix questions win over SCA,
        // and SCA wins over the normal next screen.
        final LightRegistration lightRegistration = stepState.composite.getLightRegistration();

        // Incomplete steps are saved to the session and end the screen with 0 without saving the
        // composite.
        if (CustomerRegistrationHelper.hasNotCompletedSteps(lightRegistration)) {
            userSession.setNotCompletedSteps(lightRegistration.getNotCompleted());
            onView(view -> view.finishWithResult(0));
        } else {
            trackEvent("lite_account_add_info_completed");

            // The session is cleared of pending steps and updated with the composite before any
            // next screen opens.
            userSession.setNotCompletedSteps(null);
            userSession.setLiteAccountPending(false);
            userSession.saveCustomerComposite(stepState.composite);
            userSession.updateCustomerProfile(stepState.composite);

            // Questions in the reply mean the SSN needs more answers; loading is hidden inside the
            // action because this path returns before the hideLoading at the end.
            if (stepState.kycResult.isPresent() && stepState.kycResult.get().getQuestions() != null) {
                trackEvent("ssn_verification_escalate");
                onView(view -> {
                    view.hideLoading();
                    view.showQuaririxQuestions(stepState.kycResult.get());
                });

                return;
            }

            final OptionalValue<TwoFactorConfigurationResponse> scaResponse = stepState.scaResult;
            if (scaResponse.isPresent()) {
                final List requiredMethods =
                        scaResponse.get().getListScaMethodsRequired();

                // SCA is needed only when the configuration lists at least one required method; an
                // empty or null list continues as if no SCA were needed.
                if (requiredMethods != null && !requiredMethods.isEmpty()) {
                    trackEvent("lite_account_add_info_sca_required");
                    onView(view -> {
                        view.hideLoading();
                        view.startScaVerification(9990,
                                stepState.composite.isHasScheduledSendCrypto(),
                                stepState.composite.getProfileSettings().isEnableCryptoExchange());
                    });
                    return;
                }
            }

            // The composite's scheduled send crypto flag and crypto exchange setting take the
            // places of nnIsFinalStep and isAllKycVerified, as onActivityResult passes them after
            // a passed SCA.
            proceedAfterSca(stepState.composite.isHasScheduledSendCrypto(),
                    stepState.composite.getProfileSettings().isEnableCryptoExchange());
        }

        // Reached after incomplete steps and after proceedAfterSca, but not after the questions or
        // SCA paths, which return early.
        onView(MvpView::hideLoading);
    }

    private void proceedAfterSca(boolean nnIsFinalStep,
                                 boolean isAllKycVerified) {
        // False ends the screen with -1; true opens one of the scheduled crypto screens picked by
        // the second flag.
        if (nnIsFinalStep) {
            showFirstDepositOrNext(isAllKycVerified);
        } else {
            showFirstDepositPrompt();
        }
    }

    private QuariRixAnswerRequest buildAnswerRequest(
            @NonNull String ssn,
            @NonNull Occupation selectedOccupation,
            QuariRixResponse quaririxResponse) throws Exception {
        return buildQuaririxRequest(
                ssn,
                selectedOccupation,
                quaririxResponse
        );
    }

    // endregion

    // region Dial plans search

    private void searchDialPrefix(@NonNull String searchQuery) {
            // Streams all prefixes and takes the first whose code equals the one in the query; no
            // match gives NoSuchElementException, which, like other errors, is only logged.
            addDisposable(dialPrefixRepository.getDialPrefixes()
                    .toObservable()
                    .flatMapIterable(iterable -> iterable)
                    .filter(dialPrefix -> matchesDialPrefix(searchQuery, dialPrefix))
                    .firstOrError()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(dialPrefix ->
                            applyDialPrefixSearch(searchQuery, dialPrefix),
                            this::onDialPrefixError)
            );
    }

    private boolean matchesDialPrefix(String query, DialPrefix dialPrefix) throws Exception {
        // A query without a space makes extractDialCode throw inside the filter, so the error also
        // reaches onDialPrefixError.
        return dialPrefix.getDialPrefix().equals(extractDialCode(query));
    }

    private void applyDialPrefixSearch(String query, DialPrefix dialPrefix) throws Exception {
        onView(view -> showDialPlan(dialPrefix, query, view));
    }

    private void onDialPrefixError(Throwable throwable) throws Exception {
        getAnalyticsTracker().logException(throwable);
    }

    @NonNull
    private String extractDialCode(@NonNull String prefixAndPhoneNumber) {
        // Drops the first character and cuts at the first space, so "+44 7700900123" gives "44".
        return prefixAndPhoneNumber.substring(1, prefixAndPhoneNumber.indexOf(' '));
    }

    @NonNull
    private String extractDialNumber(@NonNull String prefixAndPhoneNumber) {
        // Takes everything after the first space, so "+44 7700900123" gives "7700900123"; with no
        // space the whole string comes back.
        return prefixAndPhoneNumber.substring(prefixAndPhoneNumber.indexOf(' ') + 1);
    }

    // endregion

    private boolean isUsa(UserCountry userCountry) {
        return userCountry == UserCountry.USA;
    }

    private void trackEvent(@NonNull String eventKey) {
        // Each event carries only its name.
        final AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setEventName(eventKey);
        getAnalyticsTracker().logEvent(builder.build());
    }

    private QuariRixAnswerRequest buildQuaririxRequest(@NonNull String ssn,
                                                     @NonNull Occupation selectedOccupation,
                                                     QuariRixResponse quaririxResponse) {
        final List<QuariRixAnswer> answers = new ArrayList<>();

        // Each question gets one answer in order; questions other than SSN and occupation take
        // their first offered answer, so an empty answer list throws.
        for (QuariRixQuestion question : quaririxResponse.getQuestions()) {
            final String key = question.getKey();
            final QuariRixAnswer answer;

            if ("ssn".equalsIgnoreCase(key)) {
                // Dashes are removed, so "123-45-6789" is sent as "123456789".
                String ssn_no_dashes = ssn.replaceAll("-", "");
                answer = new QuariRixAnswer(key, ssn_no_dashes);
            } else if ("occupation".equalsIgnoreCase(key)) {
                // Occupation is answered with its id, not the display name stored in the
                // validator.
                answer = new QuariRixAnswer(key, selectedOccupation.getId());
            } else {
                answer = new QuariRixAnswer(key, question.getAnswers().get(0));
            }

            answers.add(answer);
        }

        return new QuariRixAnswerRequest(answers, null);
    }

    /**
     * Carries the composite plus at most one of the KYC reply or SCA configuration between the
     * stages of submitCustomerDetails; resolveStepState builds a new instance instead of changing
     * one.
     */
    private static final class CustomerStepState {

        @NonNull
        private final CustomerComposite composite;

        @NonNull
        private final OptionalValue<QuariRixResponse> kycResult;

        @NonNull
        private final OptionalValue<TwoFactorConfigurationResponse> scaResult;

        private CustomerStepState(@NonNull CustomerComposite composite,
                                  @NonNull OptionalValue<QuariRixResponse> kycResult,
                                  @NonNull OptionalValue<TwoFactorConfigurationResponse> scaResult) {
            this.composite = composite;
            this.kycResult = kycResult;
            this.scaResult = scaResult;
        }

        private static CustomerStepState create(@NonNull CustomerComposite composite,
                                                @NonNull OptionalValue<QuariRixResponse> kycResult,
                                                @NonNull OptionalValue<TwoFactorConfigurationResponse> scaResult) {
            return new CustomerStepState(composite, kycResult, scaResult);
        }
    }
}
