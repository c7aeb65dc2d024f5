/*
 * Runs a deposit form. startDeposit fetches the current wallet account, then loads the chosen
 * deposit method and its options for that account's currency. loadDepositOptions turns the
 * method's limits, type and payment purpose into visibility flags, a fresh FormValidator and a
 * series of view updates. The view then feeds field values through the setters into that
 * validator, and its validity stream enables or disables submit. onUploadRequested either loads
 * extra required fields or posts the request as an event, and the constructor's handler adds
 * provider instrument data and calls startUpload. pendingLoad gates submitUpload, and
 * formValidator must be built by setupFormValidation before any setter runs.
 */
package com.solvibex.skrillpayments.v2.ui.deposit;

import android.content.res.Resources;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.core.analytics.deposit.DepositAnalytics;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.core.data.repository.AccountRepository;
import com.solvibex.skrillpayments.core.data.repository.AccountSettings;
import session.CountryRepository;
import com.solvibex.skrillpayments.core.data.repository.RemoteConfigRepository;
import session.SessionStorage;
import com.solvibex.skrillpayments.util.AccountUtils;
import com.solvibex.skrillpayments.util.CountryLabelFormatter;
import com.solvibex.skrillpayments.v2.data.model.Country;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.deposit.DepositMethod;
import com.solvibex.skrillpayments.v2.data.model.deposit.DepositMethodWithOptions;
import deposit6.DepositOption;
import com.solvibex.skrillpayments.v2.data.model.deposit.DepositOptionWithRequiredFields;
import com.solvibex.skrillpayments.v2.data.model.deposit.RequiredField;
import com.solvibex.skrillpayments.v2.data.model.me.Company;
import com.solvibex.skrillpayments.v2.data.model.me.CustomerComposite;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.data.model.transactions.AllowedValue;
import com.solvibex.skrillpayments.v2.data.model.transactions.AstropayUploadFundsPaymentInstrumentData;
import com.solvibex.skrillpayments.v2.data.model.transactions.LabelId;
import com.solvibex.skrillpayments.v2.data.model.transactions.PaymentPurpose;
import com.solvibex.skrillpayments.v2.data.model.transactions.RapydUploadFundsPaymentInstrumentData;
import com.solvibex.skrillpayments.v2.data.model.transactions.UploadFundsParameters;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.deposit.factory.DepositConfig;
import com.solvibex.skrillpayments.v2.ui.deposit.factory.DepositParamsMapper;
import com.solvibex.skrillpayments.v2.ui.deposit.helper.CaseTextFormatter;
import com.solvibex.skrillpayments.v2.ui.deposit.helper.DepositMethodRules;
import com.solvibex.skrillpayments.v2.ui.deposit.helper.FieldValidator;
import com.solvibex.skrillpayments.v2.ui.deposit.helper.RequiredFieldFinder;
import com.solvibex.skrillpayments.v2.ui.deposit.model.DepositUiModel;
import com.fenretia.wallet.mvp.MvpPresenter;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.FormValidator;
import com.fenretia.wallet.utils.StringUtils;
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder;

import io.reactivex.SingleSource;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

/**
 * Presenter of the deposit funds screen.
 */
public class DepositFundsPresenter extends BasePresenter<DepositView> implements DepositFundsContract {

    /**
     * Supplies the current wallet account at the start of startDeposit; its currency code then
     * selects the deposit method variant.
     */
    private final AccountRepository walletRepository;

    /**
     * Serves the deposit method with its options, the required-fields list for the extra-fields
     * path and the per-method disclaimer note.
     */
    private final AccountSettings exchangeRateRepository;

    /**
     * Session source for country code, country id, customer composite and deposit source, all read
     * fresh on each call rather than cached.
     */
    private final SessionStorage sessionManager;

    /**
     * Feature flags that gate the credit-card and other disclaimers, the gambling warnings and the
     * card registration action.
     */
    private final RemoteConfigRepository featureToggles;

    private final CountryRepository countryRepository;

    private final DepositConfig depositUiModelFactory;

    private final DepositParamsMapper depositParamsMapper;

    private final DepositAnalytics depositAnalytics;

    /**
     * False until a startDeposit chain terminates, with success or error, and false again while a
     * new chain runs. submitUpload reloads only when it is true and otherwise just re-subscribes
     * validation, so the first submit before any load only validates.
     */
    private boolean pendingLoad;

    /**
     * Null until setupFormValidation runs, and replaced on every load. getFormValidator throws
     * while it is null, so the setters must not be called before the first load.
     */
    private FormValidator formValidator;

    private final FieldValidator fieldValidator;

    DepositFundsPresenter(@NonNull AnalyticsHub analyticsEventTracker,
                          @NonNull AccountRepository walletAccountRepository,
                          @NonNull AccountSettings exchangeRateRepository,
                          @NonNull SessionStorage sessionManager,
                          @NonNull RemoteConfigRepository featureToggles,
                          @NonNull CountryRepository countryRepository,
                          @NonNull DepositConfig depositUiModelFactory,
                          @NonNull DepositParamsMapper depositParamsMapper,
                          @NonNull DepositAnalytics depositAnalytics,
                          @NonNull FieldValidator fieldValidator) {
        // The tracker goes to the base class and is reached later through trackerOf() for events
        // and load errors.
        super(analyticsEventTracker);
        this.walletRepository = walletAccountRepository;
        this.exchangeRateRepository = exchangeRateRepository;
        this.sessionManager = sessionManager;
        this.featureToggles = featureToggles;
        this.countryRepository = countryRepository;
        this.depositUiModelFactory = depositUiModelFactory;
        this.depositParamsMapper = depositParamsMapper;
        this.depositAnalytics = depositAnalytics;
        this.fieldValidator = fieldValidator;
        // Routes UploadFundsRequest events posted by onUploadRequested back into
        // prepareUploadParams. Without this registration the posted event would never start an
        // upload.
        registerEventHandler(DepositFundsContract.UploadFundsRequest.class, o -> handleUploadEvent(o));
    }

    @NonNull
    private DepositUiModel createDepositModel(@NonNull DepositMethod depositMethod,
                                              @NonNull Resources resources,
                                              boolean isUserUS) {
        // Turns the method's processing time into display text with the given resources before the
        // factory builds the model.
        String caseType = CaseTextFormatter.formatProcessingTime(depositMethod.getProcessingTime(), resources);
        return depositUiModelFactory.createUiModel(depositMethod, true, caseType, isUserUS);
    }

    @Nullable
    private Company getCompany() {
        // Falls back to Company.UNKNOWN when there is no customer composite or account. Otherwise
        // it returns whatever the account reports, which the annotation allows to be null.
        CustomerComposite customerComposite = sessionManager.getCustomerComposite();
        return customerComposite != null
                && customerComposite.getAccount() != null
                ? customerComposite.getAccount().getCompany()
                : Company.UNKNOWN;
    }

    @StringRes
    private int resolveDisclaimerRes(@NonNull DepositMethod depositMethod, @NonNull String countryCode, @NonNull Company company) {
        // Branches are tried in order, and the first one that matches decides. A card method of
        // the scheme tested here with a known company never reaches the later branches. Its result
        // is 0 unless the company is LTD or EEA, so a NETELLER company yields 0. A result of 0
        // means no disclaimer.
        if (DepositMethodRules.isMastercard(depositMethod)
                && company != Company.UNKNOWN) {
            switch (company) {
                case LTD:
                    return R.string.deposit_master_card_disclaimer_ltd_skip_lint_check;
                case EEA:
                    return R.string.deposit_master_card_disclaimer_eea_skip_lint_check;
                default:
                    return 0;
            }
        } else if (depositMethod.getId().equals("MAESTRO")) {
            return R.string.deposit_maestro_card_disclaimer;
        } else if (DepositMethodRules.isCreditCard(depositMethod)
                && featureToggles.isCreditCardDisclaimerEnabled()
                && (DepositMethodRules.requiresCardDisclaimer(depositMethod) || countryCode.equalsIgnoreCase("GBR"))) {
            return R.string.deposit_credit_card_disclaimer;
        } else if (depositMethod.getId().equals("BOKU") && featureToggles.isBokuDisclaimerEnabled()) {
            return R.string.deposit_boku_disclaimer;
        }
        return 0;
    }

    private void bindDepositModel(boolean isCVVVisible,
                                  boolean isPurposeOfDepositVisible,
                                  boolean isAstropay,
                                  DepositUiModel depositUiModel,
                                  boolean hasMasterCardAndLtdOrEea,
                                  int cvvMaxLength,
                                  String fieldInputFilter,
                                  boolean isPersonalIdVisible,
                                  int idLength,
                                  String idFieldInputFilter,
                                  DepositMethod depositMethod,
                                  BigDecimal minimalAmount,
                                  BigDecimal maximumAmount,
                                  boolean isMsisdnVisible,
                                  DepositView depositView) {
        // Visibility flags are applied before the model and the field setup, and showForm precedes
        // onFormBound so the view can rely on a visible form there.
        depositView.setCvvVisible(isCVVVisible);
        depositView.setPurposeOfDepositVisible(isPurposeOfDepositVisible);
        // The purpose section is hidden outright only when it is neither visible nor needed for
        // the isAstropay provider path.
        if (!isPurposeOfDepositVisible && !isAstropay) {
            depositView.hidePurposeOfDeposit();
        }
        depositView.setDepositUiModel(depositUiModel);
        depositView.setupCvvField(hasMasterCardAndLtdOrEea, cvvMaxLength);
        depositView.setCvvInputFilter(fieldInputFilter);
        depositView.setPersonalIdVisible(isPersonalIdVisible);
        depositView.setPersonalIdLength(idLength);
        depositView.setPersonalIdInputFilter(idFieldInputFilter);
        depositView.setTitle(depositMethod.getTitle());
        depositView.setAmountLimits(minimalAmount, maximumAmount);
        depositView.setMethodId(depositMethod.getId());
        depositView.setInstrumentId(depositMethod.getInstrumentId());
        depositView.showForm();
        depositView.setMsisdnVisible(isMsisdnVisible);
        depositView.onFormBound();
        // Analytics fire only once the form is fully bound. Hiding progress comes last so the
        // spinner covers the whole binding.
        depositAnalytics.trackMethodSelected(depositMethod.getId());
        depositAnalytics.trackFormShown();
        depositView.hideProgress();
    }

    private void showDepositOptions(@NonNull List<DepositOptionWithRequiredFields> depositOptions, boolean isAstropay) {
        // The isAstropay flag always shows the CPF field regardless of the options. Otherwise only
        // the first option's required fields drive the extra fields, and an empty list changes
        // nothing.
        if (isAstropay) {
            this.applyToView(DepositView::showCpfField);
        } else if (!depositOptions.isEmpty()) {
            DepositOptionWithRequiredFields depositOption = depositOptions.get(0);
            this.showOptionFields(depositOption);
        }
    }

    private void showCardDisclaimer(DepositMethod depositMethod) {
        final Company company = getCompany();
        // A null country code becomes an empty string so resolveDisclaimerRes can call
        // equalsIgnoreCase on it.
        final String userCountry = sessionManager.getCountryCode() != null ? sessionManager.getCountryCode() : "";
        int disclaimerRes = this.resolveDisclaimerRes(depositMethod, userCountry, company);
        boolean hasDisclaimer = disclaimerRes != 0;
        // Visibility is set before the text so that a 0 resource always hides the disclaimer area.
        applyToView(view -> view.setDisclaimerVisible(hasDisclaimer));
        // These two companies get the consent UI instead of disclaimer text. resolveDisclaimerRes
        // already returns 0 for them, because they are neither LTD nor EEA.
        if (DepositMethodRules.isMastercard(depositMethod)
                && (company == Company.NETELLER ||
                company == Company.NETELLER_EEA)) {
            this.applyToView(DepositView::showMastercardConsent);
        } else if (hasDisclaimer) {
            this.applyToView(view -> view.setDisclaimer(disclaimerRes));
            // The note is fetched asynchronously and shown only if it arrives non-null, and its
            // formatting uses the same resource id.
            this.loadMethodNote(depositMethod.getId(), disclaimerRes);
            if (DepositMethodRules.isMastercard(depositMethod)) {
                this.applyToView(DepositView::showMastercardNotice);
            }
        }
    }

    private void showPurposeWarning(boolean isUserUS, boolean hasMasterCard) {
        // loadDepositOptions passes whether the method is a card as hasMasterCard. A 0 result
        // hides any warning left from an earlier method.
        int warningMessageId = this.resolveWarningRes(isUserUS, hasMasterCard);
        if (warningMessageId != 0) {
            this.applyToView(view -> {
                view.setWarning(warningMessageId);
                view.showWarning();
            });
        } else {
            this.applyToView(DepositView::hideWarning);
        }
    }

    private void showRegistrationAction(DepositMethod depositMethod) {
        // The action is shown only when both the toggle and the method rule allow it, and it is
        // hidden otherwise.
        applyToView(featureToggles.isCardRegistrationEnabled()
                && DepositMethodRules.supportsCardRegistration(depositMethod)
                ? DepositView::showCardRegistration
                : DepositView::hideCardRegistration);
    }

    private void showCountryLabel() {
        String countryCode = sessionManager.getCountryCode();
        String label = CountryLabelFormatter.format(countryCode);
        applyToView(depositView -> depositView.setCountryLabel(label));
    }

    private void showSubOptions(DepositMethod depositMethod, final List<DepositOptionWithRequiredFields> optionWithRequiredFields) {
        // Shown when the rule reports sub-options, or when the method supports them and the
        // display rule agrees.
        boolean isSubOptionsVisible = DepositMethodRules.hasSubOptions(depositMethod)
                || (depositMethod.isSubOptionsSupported()
                && DepositMethodRules.showsSubOptions(depositMethod));
        // The preselected option is the first one, or null when the list is empty or sub-options
        // are hidden.
        final DepositOptionWithRequiredFields depositOption = isSubOptionsVisible ? optionWithRequiredFields.isEmpty() ? null : optionWithRequiredFields.get(0) : null;
        MvpPresenter.ViewAction<DepositView> action;
        if (isSubOptionsVisible) {
            action = depositView -> {
                depositView.showSubOptions();
                depositView.setSubOptions(optionWithRequiredFields);
                depositView.selectSubOption(depositOption);
            };
        } else {
            action = DepositView::hideSubOptions;
        }
        this.applyToView(action);
    }

    /**
     * Public pass-through to bindDepositModel with identical arguments and order.
     */
    public void bindDepositView(boolean isCVVVisible,
                                boolean isPurposeOfDepositVisible,
                                boolean isAstropay,
                                DepositUiModel depositUiModel,
                                boolean hasMasterCardAndLtdOrEea,
                                int cvvMaxLength,
                                String fieldInputFilter,
                                boolean isPersonalIdVisible,
                                int idLength,
                                String idFieldInputFilter,
                                DepositMethod depositMethod,
                                BigDecimal minimalAmount,
                                BigDecimal maximumAmount,
                                boolean isMsisdnVisible,
                                DepositView depositView) {
        this.bindDepositModel(
                isCVVVisible, isPurposeOfDepositVisible, isAstropay, depositUiModel,
                hasMasterCardAndLtdOrEea, cvvMaxLength, fieldInputFilter,
                isPersonalIdVisible, idLength, idFieldInputFilter, depositMethod, minimalAmount, maximumAmount,
                isMsisdnVisible, depositView);
    }

    private void loadDialPrefix() {
        String countryCode = sessionManager.getCountryCode();
        // Without a session country code no lookup starts and the prefix stays unset. The lookup
        // runs on the IO scheduler, and the result is delivered on the main thread.
        if (countryCode != null) {
            addDisposable(countryRepository
                    .getCountry(countryCode)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    // The dial prefix is optional, so lookup errors are ignored.
                    .subscribe(country -> showDialPrefix(country), throwable -> {
                    }));
        }
    }

    /**
     * Hands the raw list to the mapper with the event's params, option instrument id and payment
     * method type. mobile is whatever second argument onUploadRequested received.
     */
    private List mapRequiredFields(DepositFundsContract.UploadFundsRequest event, String mobile, List list) throws Exception {
        return depositParamsMapper.map(list, event.params, mobile, event.optionInstrumentId, event.paymentMethodType);
    }

    private void showDialPrefix(Country country) throws Exception {
        String dialPrefix = country.getDialPrefix();
        // Formats with a leading plus, so a prefix of "44" is shown as "+44". A null prefix leaves
        // the field untouched.
        if (dialPrefix != null) {
            String formattedDialPrefix = String.format("+%s", dialPrefix);
            this.applyToView(view -> view.setDialPrefix(formattedDialPrefix));
        }
    }

    private FormValidator getFormValidator() {
        if (formValidator == null) {
            // Fails fast, so a setter called before the first load surfaces as an exception
            // instead of a silent no-op.
            throw new IllegalStateException("The form validator has not been initialized. Did you call initForm()?");
        }
        return formValidator;
    }

    private void validateForm() {
        // Does nothing before the first load. Each call adds another subscription to the
        // disposables, and each emission enables or disables submit on the main thread.
        if (formValidator != null) {
            addDisposable(
                    getFormValidator()
                            .observeValidity()
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(valid -> {
                                showDisplayFlag(valid);
                            })
            );
        }
    }

    private void showStateOptions(List<RequiredField> requiredFields) {
        RequiredField addressStateRequiredField = RequiredFieldFinder.find(requiredFields, LabelId.ADDRESS_STATE);
        if (addressStateRequiredField != null) {
            // Passes the ADDRESS_STATE field's allowed values to the view unchanged. Without that
            // field no options are set.
            List allowedValues = addressStateRequiredField.getAllowedValues();
            applyToView(view -> view.setStateOptions(allowedValues));
        }
    }

    private void handleUploadEvent(Object event) throws Exception {
        // Only UploadFundsRequest instances are routed here by the constructor's registration, so
        // the cast matches the registered type.
        this.prepareUploadParams((DepositFundsContract.UploadFundsRequest) event);
    }

    @Override
    public void showOptionFields(@NonNull DepositOptionWithRequiredFields depositOptionWithRequiredFields) {
        // The CPF and state fields are shown or hidden purely by whether a required field with
        // that label exists, so switching options also hides fields the new option lacks.
        List<RequiredField> requiredFields = depositOptionWithRequiredFields.getRequiredFields();
        RequiredField cpfRequiredField = RequiredFieldFinder.find(requiredFields, LabelId.CPF);
        boolean isCPFRequired = cpfRequiredField != null;
        RequiredField stateRequiredField = RequiredFieldFinder.find(requiredFields, LabelId.ADDRESS_STATE);
        boolean isAddressStateRequired = stateRequiredField != null;
        this.applyToView(isCPFRequired ? DepositView::showCpfField : DepositView::hideCpfField);
        this.applyToView(isAddressStateRequired ? DepositView::showStateField : DepositView::hideStateField);
        if (isAddressStateRequired) {
            this.showStateOptions(requiredFields);
        }

    }

    /**
     * Attaches the provider specific instrument data to the parameters and starts the upload.
     */
    private void prepareUploadParams(@NonNull DepositFundsContract.UploadFundsRequest event) {
        UploadFundsParameters params = event.params;
        // Comparisons ignore case, and only the first matching branch attaches instrument data.
        // Here the last name must be present; the provider name is lowercased with Locale.ROOT so
        // the result does not depend on device locale.
        if ("BOKU".equalsIgnoreCase(params.getPaymentOption())
                && event.lastName != null) {
            final AstropayUploadFundsPaymentInstrumentData paymentInstrumentData = new AstropayUploadFundsPaymentInstrumentData("BOKU".toLowerCase(Locale.ROOT),
                    event.firstName,
                    event.lastName);
            params.setPaymentInstrumentData(paymentInstrumentData);
        } else if ("ASTROPAY_UPI".equalsIgnoreCase(params.getPaymentOption())
                || "ASTROPAY_NET_BANKING".equalsIgnoreCase(params.getPaymentOption())
                || "ASTROPAY_OFFLINE_BANK".equalsIgnoreCase(params.getPaymentOption())
                || ("ASTROPAY_CASH".equalsIgnoreCase(params.getPaymentOption())
                && event.mobile != null)) {
            AstropayUploadFundsPaymentInstrumentData paymentInstrumentData = new AstropayUploadFundsPaymentInstrumentData("astropay",
                    event.firstName,
                    event.lastName,
                    params.getPaymentInstrument(),
                    event.mobile);
            params.setPaymentInstrumentData(paymentInstrumentData);
        } else if (("RAPYD_CASH".equalsIgnoreCase(params.getPaymentOption())
                || "RAPYD_BANK_REDIRECT".equalsIgnoreCase(params.getPaymentOption()))
                && params.getSubOptionId() != null
                && params.getCode() != null
                && params.getName() != null) {
            RapydUploadFundsPaymentInstrumentData paymentInstrumentData
                    = new RapydUploadFundsPaymentInstrumentData(params.getSubOptionId(), "rapyd",
                    params.getCode(),
                    params.getName(),
                    event.mobile,
                    event.personalId);
            params.setPaymentInstrumentData(paymentInstrumentData);
            getView().setTitle(params.getName());
        }

        // Runs whether or not a branch matched. Unmatched options upload with their params
        // unchanged.
        getView().startUpload(params, event.optionInstrumentId, event.paymentMethodType);
    }

    private void loadDepositOptions(String uiModelType, String purposeOfDeposit, Resources resources, DepositMethodWithOptions methodWithSubOptions) throws Exception {
        DepositMethod depositMethod = methodWithSubOptions.getDepositMethod();
        List<DepositOptionWithRequiredFields> depositOptionWithRequiredFields = methodWithSubOptions.getDepositOptions();

        boolean isAmex = "AMEX".equals(uiModelType);
        // Four CVV digits for the AMEX model type and three for everything else.
        int cvvMaxLength = isAmex ? 4 : 3;
        boolean hasCard = "card".equals(depositMethod.getType());
        final BigDecimal minInstrumentAmount = depositMethod.getMinInstrumentAmount();
        // Instrument-level limits override method limits. For example, a null instrument minimum
        // with a method minimum of 10 gives a minimum of 10.
        final BigDecimal minAmount = minInstrumentAmount != null ? minInstrumentAmount : depositMethod.getMinimalAmount();
        final BigDecimal maxInstrumentAmount = depositMethod.getMaxInstrumentAmount();
        final BigDecimal maxAmount = maxInstrumentAmount != null ? maxInstrumentAmount : depositMethod.getMaximumAmount();
        final boolean isCVVVisible = !fieldValidator.isCvvValid(purposeOfDeposit, hasCard, isAmex);
        boolean isPersonalIdVisible = "BOKU".equalsIgnoreCase(uiModelType);
        boolean isAstropay = "ASTROPAY_NET_BANKING".equalsIgnoreCase(uiModelType)
                || "ASTROPAY_UPI".equalsIgnoreCase(uiModelType)
                || "ASTROPAY_OFFLINE_BANK".equalsIgnoreCase(uiModelType)
                || "ASTROPAY_CASH".equalsIgnoreCase(uiModelType);
        boolean isRapyd = "RAPYD_CASH".equalsIgnoreCase(uiModelType);
        PaymentPurpose purpose = depositMethod.getPaymentPurpose();
        // Purpose is shown only for a non-null purpose other than NOT_APPLICABLE and not for the
        // JCB model type. It counts as non-retail only when shown and not RETAIL.
        final boolean isPurposeOfDepositVisible = purpose != null
                && !PaymentPurpose.NOT_APPLICABLE.equals(purpose)
                && !"JCB".equals(uiModelType);
        final boolean isNonRetailChecked = isPurposeOfDepositVisible
                && !PaymentPurpose.RETAIL.equals(purpose);
        final boolean isUserUS = AccountUtils.isUsCountry(sessionManager.getCountryCode());
        final DepositUiModel depositUiModel = createDepositModel(depositMethod, resources, isUserUS);
        // Besides choosing focus, this starts the dial prefix lookup when its second argument is
        // true.
        int focusId = resolveFocusField(isCVVVisible, isPersonalIdVisible, isAstropay);
        boolean hasMasterCardMerchantsAndRules = DepositMethodRules.requiresMastercardConsent(depositMethod, getCompany());
        // Arguments are positional. Email visibility is always false here, so this path never adds
        // an email listener. The next two slots take the personal id flag and the provider flag.
        setupFormValidation(minAmount,
                maxAmount,
                hasCard,
                isAmex,
                isCVVVisible,
                isNonRetailChecked, false,
                isPersonalIdVisible,
                isAstropay || isRapyd,
                hasMasterCardMerchantsAndRules);
        // Must follow setupFormValidation, because validateForm is a no-op while no validator
        // exists.
        validateForm();
        showRegistrationAction(depositMethod);
        showSubOptions(depositMethod, depositOptionWithRequiredFields);
        showCountryLabel();
        showDepositOptions(depositOptionWithRequiredFields, isAstropay);
        showCardDisclaimer(depositMethod);
        showPurposeWarning(isUserUS, hasCard);
        final DepositViewUpdate depositViewUpdate = new DepositViewUpdate(this,
                isPurposeOfDepositVisible, isNonRetailChecked,
                hasMasterCardMerchantsAndRules, depositUiModel,
                hasCard, cvvMaxLength, purposeOfDeposit, isCVVVisible,
                focusId, uiModelType, depositMethod, minAmount, maxAmount,
                isPersonalIdVisible);
        // Queued last, after the sections above, so the final bind sees the validator and sections
        // already configured.
        applyToView(depositViewUpdate);
    }

    @Override
    public void setPurposeChecked(boolean isChecked) {
        // Only affects validity if setupFormValidation registered the purpose field for this
        // method.
        getFormValidator().setValue(R.id.rg_purpose, isChecked);
    }

    @Override
    public void showPurposeMessage() {
        // US session countries get their own wording. A null or other country code gets the
        // general message.
        int messageId = AccountUtils.isUsCountry(sessionManager.getCountryCode()) ? R.string.purpose_of_deposit_message_us : R.string.purpose_of_deposit_message;
        applyToView(view -> view.showPurposeMessage(messageId));
    }

    @Override
    public void setFieldEnabled(@IdRes int viewId, boolean enabled) {
        getFormValidator().setValue(viewId, enabled);
    }

    @Override
    public void setCvv(String cvv) {
        getFormValidator().setValue(R.id.et_cvv, cvv);
    }

    @Override
    public void openSupportPage() {
        // Fixed support page address opened by the view.
        String url = "http://www.wallet.example/en/support#/path/905760102";
        applyToView(view -> view.openUrl(url));
    }

    @Override
    public void hideProgress() {
        applyToView(DepositView::hideLoading);
    }

    @Override
    public void submitUpload(@NonNull String depositAmount,
                             @NonNull String paymentMethodId,
                             @NonNull String uiModelType,
                             @NonNull Resources resources) {
        // After a completed load a submit reloads the method through startDeposit. Otherwise it
        // only re-subscribes validation.
        if (pendingLoad) {
            startDeposit(depositAmount, paymentMethodId, uiModelType, resources);
        } else {
            validateForm();
        }
    }

    @Override
    public void onRetry() {
        this.applyToView(DepositView::retry);
    }

    @Override
    public void showRequiredFields(@NonNull DepositOptionWithRequiredFields depositOptionWithRequiredFields) {
        // Only selects the option in the view. The view decides what follows from that selection.
        applyToView(view -> view.selectSubOption(depositOptionWithRequiredFields));
    }

    @Override
    public void startDeposit(@NonNull String depositAmount,
                             @NonNull String paymentMethodId,
                             @NonNull String uiModelType,
                             @NonNull Resources resources) {
        // Cleared at once so another submit cannot start a second load until this chain
        // terminates.
        pendingLoad = false;
        applyToView(MvpView::showProgress);
        // The account is shown on the main thread, the method is fetched from the IO scheduler and
        // the result is bound on the main thread. doAfterTerminate runs after both success and
        // error.
        addDisposable(walletRepository.getCurrentAccount()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess(account -> showWalletAccount(account))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(account -> fetchExchangeRate(depositAmount, paymentMethodId, account))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> markPendingLoad())
                .subscribe(methodWithSubOptions -> loadDepositOptions(uiModelType, depositAmount, resources, methodWithSubOptions), this::handleError));
    }

    private void markPendingLoad() throws Exception {
        // Re-arms submitUpload and hides progress after every load, including failed ones.
        this.pendingLoad = true;
        this.applyToView(MvpView::hideProgress);
    }

    private SingleSource<DepositMethodWithOptions> fetchExchangeRate(String depositAmount, String paymentMethodId, WalletAccount account) throws Exception {
        // The method variant is keyed by amount, method id and the wallet account's currency code.
        return exchangeRateRepository.getDepositMethodWithOptions(depositAmount, paymentMethodId, account.getCurrencyCode());
    }

    private void showWalletAccount(WalletAccount account) throws Exception {
        this.applyToView(view -> view.setWalletAccount(account));
    }

    @Override
    public void onUploadRequested(@NonNull DepositFundsContract.UploadFundsRequest event, @NonNull String isAstropayOrRapyd) {
        // Only a US session, the exact VISA option id (case-sensitive here, unlike
        // prepareUploadParams) and a gaming purpose take the extra-fields path. Everything else is
        // posted straight to the upload handler.
        final boolean isUS = AccountUtils.isUsCountry(sessionManager.getCountryCode());
        final boolean isVisa = event.params.getPaymentOption().equals("VISA");
        final boolean isGamingPurpose = event.params.isGamingPurpose();
        if (isUS
                && isVisa
                && isGamingPurpose) {
            this.applyToView(MvpView::showProgress);
            // Fetches required fields on the IO scheduler and maps them off the main thread.
            // Errors go to handleError, and the upload is not started on this path.
            addDisposable(exchangeRateRepository
                    .getRequiredFields()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(list -> mapRequiredFields(event, isAstropayOrRapyd, list))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(list -> showRelatedOptions(list), this::handleError));
        } else {
            this.postEvent(event);
        }
    }

    private void showRelatedOptions(List list) throws Exception {
        applyToView(depositView -> {
            // Progress is hidden before the fields are shown, pairing with the showProgress in
            // onUploadRequested.
            depositView.hideProgress();
            depositView.showAdditionalFields(list);
        });
    }

    @Override
    public void trackCardVerification() {
        AnalyticsEventBuilder mobileIqTheatreScreenAnalyticsEventBuilder = new AnalyticsEventBuilder();
        // The event is tracked before the verification screen opens, so it is recorded even if
        // opening fails.
        mobileIqTheatreScreenAnalyticsEventBuilder.setEventName("verify_card_started_deposit_amount");
        trackerOf().trackEvent(mobileIqTheatreScreenAnalyticsEventBuilder.build());
        this.applyToView(DepositView::openCardVerification);
    }


    @Override
    public void trackUploadCancel(String uiModelType) {
        AnalyticsEventBuilder depositAnalyticsEventBuilder = new AnalyticsEventBuilder();
        depositAnalyticsEventBuilder.setEventName("upload_cancel");
        depositAnalyticsEventBuilder.setLabel(uiModelType);
        // The deposit source is read from the session at call time.
        depositAnalyticsEventBuilder.addAttribute("source", sessionManager.getDepositSource());
        trackerOf().trackEvent(depositAnalyticsEventBuilder.build());
    }

    @NonNull
    public String resolveOptionId(@Nullable DepositOption depositOption, @NonNull String optionId) {
        // Uses the option's own id unless the option is null or belongs to one of the two excluded
        // methods. For example, a null option returns optionId unchanged.
        return depositOption != null && !depositOption.getMethodId().equals("RAPYD_CASH")
                && !depositOption.getMethodId().equals("RAPYD_BANK_REDIRECT")
                ? depositOption.getId()
                : optionId;
    }

    private boolean isPhoneValid(Object value) {
        // Values arrive from FormValidator as Object, and the validators cast them to the type the
        // field stores.
        return fieldValidator.isPhoneValid((String) value);
    }

    private boolean isPersonalIdValid(String mobileValue) {
        return fieldValidator.isPersonalIdValid(mobileValue, sessionManager.getCountryCode());
    }

    private boolean isAmountValid(BigDecimal minimalAmount, BigDecimal maximumAmount, String amountValue) {
        // Both bounds must pass. The messages for each bound are handled separately in
        // showAmountValidation.
        return fieldValidator.isAboveMinimum(amountValue, minimalAmount)
                && fieldValidator.isBelowMaximum(amountValue, maximumAmount);
    }

    /**
     * The purpose group and both card checkboxes use the same checked rule, each under its own
     * field id.
     */
    private boolean isPurposeChecked(Object isChecked) {
        return fieldValidator.isChecked((Boolean) isChecked);
    }

    private boolean isRulesChecked(Object isChecked) {
        return fieldValidator.isChecked((Boolean) isChecked);
    }

    private boolean isMerchantsChecked(Object isChecked) {
        return fieldValidator.isChecked((Boolean) isChecked);
    }

    private boolean isCvvValid(boolean isDepositCard, boolean isCardTypeAmex, String cvvValue) {
        return fieldValidator.isCvvValid(cvvValue, isDepositCard, isCardTypeAmex);
    }


    private void showDisplayFlag(Boolean enable) throws Exception {
        applyToView(depositView -> depositView.setSubmitEnabled(enable));
    }

    private void loadMethodNote(@NonNull String methodId, @StringRes int disclaimerRes) {
        // A failed note lookup is only tracked. The disclaimer resource set in showCardDisclaimer
        // stays shown.
        addDisposable(exchangeRateRepository
                .getMethodNote(methodId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(note -> showDisclaimerText(disclaimerRes, note), this::handleLoadError));
    }

    private void showDisclaimerText(int disclaimerRes, String disclaimerNote) throws Exception {
        showFormattedMessage(disclaimerRes, disclaimerNote);
    }

    private void handleLoadError(Throwable throwable) throws Exception {
        trackerOf().trackError(throwable);
    }

    private void showCvvHint(String value, boolean hasFocus) {
        // An error shows only after the field loses focus with some content. An empty field shows
        // nothing, even though it is invalid.
        boolean visibility = !hasFocus && StringUtils.isNotEmpty(value);
        this.applyToView(depositView -> depositView.showCvvError(visibility));
    }

    private void showEmailHint(String value, boolean hasFocus) {
        boolean visibility = StringUtils.isNotEmpty(value) && !hasFocus;
        this.applyToView(depositView -> depositView.showEmailError(visibility));
    }

    private void showPhoneHint(Object value, boolean hasFocus) {
        boolean visibility = StringUtils.isNotEmpty((String) value) && !hasFocus;
        this.applyToView(depositView -> depositView.showPhoneError(visibility));
    }

    private void showPersonalIdHint(String value, boolean hasFocus) {
        boolean visibility = StringUtils.isNotEmpty(value) && !hasFocus;
        this.applyToView(depositView -> depositView.showPersonalIdError(visibility));
    }

    private void showAmountValidation(BigDecimal minimalAmount, BigDecimal maximumAmount, String value, boolean hasFocus) {
        // The minimum is checked first. For example, minimum 10 with "5" in an unfocused field
        // shows the minimum error. Once the minimum passes, only the maximum error is toggled.
        boolean isMinimumAmountValid = fieldValidator.isAboveMinimum(value, minimalAmount);
        if (!isMinimumAmountValid) {
            boolean visibility = !hasFocus && StringUtils.isNotEmpty(value);
            this.applyToView(depositView -> depositView.showMinAmountError(visibility, minimalAmount));
        } else {
            boolean visibility = !hasFocus && StringUtils.isNotEmpty(value);
            this.applyToView(depositView -> depositView.showMaxAmountError(visibility, maximumAmount));
        }
    }

    private void showFormattedMessage(@StringRes int stringRes, @Nullable String formatArg) {
        // A null argument shows nothing, so a missing note never replaces the plain disclaimer.
        if (formatArg != null) {
            this.applyToView(view -> view.showDisclaimerNote(stringRes, formatArg));
        }
    }

    @Override
    public void setAmount(String amount) {
        // Like the other setters, this throws if no load has built the validator yet.
        getFormValidator().setValue(R.id.et_amount, amount);
    }

    @Override
    public void setEmail(String email) {
        getFormValidator().setValue(R.id.et_email, email);
    }

    @Override
    public void setPhoneNumber(@Nullable String phone) {
        getFormValidator().setValue(R.id.et_phone_number, phone);
    }

    @Override
    public void setPersonalId(@Nullable String personalId) {
        getFormValidator().setValue(R.id.et_personal_id, personalId);
    }

    @Override
    public void showError(@NonNull String message) {
        applyToView(depositView -> depositView.showError(message));
    }

    /**
     * Returns the id of the field that gets the initial focus.
     */
    private int resolveFocusField(boolean isDepositCard, boolean isPhoneNoRequired, boolean isPersonal) {
        // Priority: the second flag beats the first, the first beats the third, and amount is the
        // default. For example, all false gives the amount field. loadDepositOptions passes the
        // personal id flag second, so that case also loads the dial prefix.
        int focusId = R.id.et_amount;
        if (isPhoneNoRequired) {
            loadDialPrefix();
            focusId = R.id.et_phone_number;
        } else if (isDepositCard) {
            focusId = R.id.et_cvv;
        } else if (isPersonal) {
            focusId = R.id.et_personal_id;
        }
        return focusId;
    }
    @StringRes
    private int resolveWarningRes(boolean isUserUS, boolean hasMasterCard) {
        // Feature flags and the session country id are read on every call.
        final boolean isSupportedNonGamblingMethod = featureToggles.getNonGamblingDisclaimerCountries().contains(sessionManager.getCountryId());
        final boolean isGamblingTransactionsFailEnabled = featureToggles.isGamblingFailureWarningEnabled();
        int warningMessageId = 0;
        // A US user with a card and the toggle on gets the failure warning. Otherwise only
        // non-card methods in the listed countries get the disclaimer, so US with a card and the
        // toggle off yields 0.
        if (isUserUS && hasMasterCard && isGamblingTransactionsFailEnabled) {
            warningMessageId = R.string.deposit_card_failure_warning;
        } else if (!hasMasterCard && isSupportedNonGamblingMethod) {
            warningMessageId = R.string.deposit_regulation_non_gambling_disclaimer;
        }
        return warningMessageId;
    }

    @NonNull
    @Override
    public UploadFundsParameters createUploadParameters(@NonNull String redirectUrl,
                                                        @Nullable DepositOptionWithRequiredFields optionWithRequiredFields,
                                                        @NonNull String paymentMethodId,
                                                        @Nullable String paymentAmount,
                                                        @Nullable String fixedTransactionId,
                                                        boolean isStoredPayment) {
        UploadFundsParameters parameters;
        if (optionWithRequiredFields != null) {
            final DepositOption depositOption = optionWithRequiredFields.getDepositOption();
            // The amount is parsed with new BigDecimal, so a non-numeric string throws
            // NumberFormatException, and null is passed as null. A missing transaction id becomes
            // an empty string.
            parameters = new UploadFundsParameters(paymentAmount != null ?
                    new BigDecimal(paymentAmount) : null,
                    redirectUrl,
                    resolveOptionId(depositOption, paymentMethodId),
                    "http://app.example/success",
                    "http://app.example/failure",
                    fixedTransactionId != null ? fixedTransactionId : "", isStoredPayment,
                    depositOption.getId(),
                    depositOption.getCode(),
                    depositOption.getDisplayName());
        } else {
            // Without an option the id falls back to paymentMethodId through resolveOptionId, and
            // the option id, code and name are not set.
            parameters = new UploadFundsParameters(paymentAmount != null ?
                    new BigDecimal(paymentAmount) : null,
                    redirectUrl,
                    resolveOptionId(null, paymentMethodId),
                    "http://app.example/success",
                    "http://app.example/failure",
                    fixedTransactionId != null ? fixedTransactionId : "", isStoredPayment);
        }

        return parameters;
    }

    @Override
    @NonNull
    public DepositFundsContract.UploadFundsRequest buildUploadRequest(@NonNull UploadFundsParameters params,
                                                                      @Nullable String dynamicDescriptor,
                                                                      @Nullable String mobile,
                                                                      @Nullable String optionInstrumentId,
                                                                      @Nullable Currency walletCurrency,
                                                                      int paymentMethodType,
                                                                      @Nullable AllowedValue purposeOfDepositId) {
        DepositFundsContract.UploadFundsRequest.UploadFundsRequestBuilder
                uploadFundsRequestBuilder = new DepositFundsContract.UploadFundsRequest.UploadFundsRequestBuilder();
        uploadFundsRequestBuilder.setParams(params);
        uploadFundsRequestBuilder.setDynamicDescriptor(dynamicDescriptor);
        uploadFundsRequestBuilder.setMobile(mobile);
        uploadFundsRequestBuilder.setOptionInstrumentId(optionInstrumentId);
        uploadFundsRequestBuilder.setPaymentMethodType(paymentMethodType);
        // Currency id and purpose code are set only when provided. Otherwise the builder keeps its
        // own defaults for them.
        if (walletCurrency != null) {
            uploadFundsRequestBuilder.setCurrencyId(walletCurrency.getId());
        }
        if (purposeOfDepositId != null) {
            uploadFundsRequestBuilder.setPurposeOfDepositId(purposeOfDepositId.getCode());
        }
        return uploadFundsRequestBuilder.build();
    }

    /**
     * Builds the form validator for the fields shown for the selected deposit method.
     */
    public void setupFormValidation(BigDecimal minimalAmount,
                                    BigDecimal maximumAmount,
                                    boolean hasCard,
                                    boolean isCardTypeAmex,
                                    boolean isCVVVisible,
                                    boolean isPurposeOfDepositVisible,
                                    boolean isEmailVisible,
                                    boolean isPhoneVisible,
                                    boolean isPersonalIdVisible,
                                    boolean MasterCardMerchantsAndRules) {
        // Amount is always validated. Every other field is added only under its flag, and build
        // replaces any previous validator.
        FormValidator.Builder validatorBuilder = new FormValidator.Builder(750L, io.reactivex.schedulers.Schedulers.computation());
        validatorBuilder.addField(R.id.et_amount,
                value -> isAmountValid(minimalAmount, maximumAmount, (String) value),
                (value, hasFocus) -> showAmountValidation(minimalAmount, maximumAmount, (String) value, (Boolean) hasFocus));
        if (isCVVVisible) {
            validatorBuilder.addField(R.id.et_cvv,
                    value -> isCvvValid(hasCard, isCardTypeAmex, (String) value), (value, hasFocus) -> showCvvHint((String) value, (Boolean) hasFocus));
        }
        if (isEmailVisible) {
            // Email gets only a focus listener and no validity rule, so it never blocks submit.
            validatorBuilder.addListener(R.id.et_email,
                    (value, hasFocus) -> showEmailHint((String) value, (Boolean) hasFocus));
        }
        if (isPurposeOfDepositVisible) {
            // No focus listener, so the purpose group only affects validity and never shows a
            // hint.
            validatorBuilder.addField(R.id.rg_purpose,
                    value -> isPurposeChecked(value), null);
        }
        if (isPhoneVisible) {
            validatorBuilder.addField(R.id.et_phone_number,
                    value -> isPhoneValid(value),
                    (value, hasFocus) -> showPhoneHint(value, (Boolean) hasFocus));
        }
        if (isPersonalIdVisible) {
            validatorBuilder.addField(R.id.et_personal_id,
                    value -> isPersonalIdValid((String) value),
                    (value, hasFocus) -> showPersonalIdHint((String) value, (Boolean) hasFocus));
        }
        if (MasterCardMerchantsAndRules) {
            // Both checkboxes must be checked for the form to be valid, and neither shows a hint.
            validatorBuilder.addField(R.id.cbt_mastercard_merchants,
                    value -> isMerchantsChecked(value),
                    null);
            validatorBuilder.addField(R.id.cbt_mastercard_rules,
                    value -> isRulesChecked(value),
                    null);
        }
        this.formValidator = validatorBuilder.build();
    }
}
