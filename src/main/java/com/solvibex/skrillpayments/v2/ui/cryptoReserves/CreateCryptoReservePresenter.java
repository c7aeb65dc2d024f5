/*
 * Drives the form that creates a scheduled crypto order, called a reserve. loadData fetches three
 * things in parallel: the default account's fees, the currency list and the exchange options. It
 * then runs the combined ReserveFormState through an exchange-option lookup and an exchange-rate
 * lookup, in that order, and shows the result. Showing that state builds the FormValidator, which
 * onCurrencySelected and onAmountChanged then feed; its validity stream enables or disables the
 * create button. createReserve sends the order, and known API errors become specific messages.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoReserves;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.core.common.rx.SchedulerProvider;
import com.solvibex.skrillpayments.core.data.ApiException;
import com.solvibex.skrillpayments.core.data.repository.AccountRepository;
import com.solvibex.skrillpayments.core.data.repository.BalanceRepository;
import com.solvibex.skrillpayments.core.data.repository.CryptoExchangeRepository;
import session.CurrencyRepository;
import com.solvibex.skrillpayments.core.data.repository.ReserveRepository;
import com.solvibex.skrillpayments.utils.CryptoCurrencyCodes;
import com.solvibex.skrillpayments.utils.PinFormatter;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.FlatFeesResponse;
import com.solvibex.skrillpayments.v2.data.model.exchange.CryptoExchangeOptions;
import app.crypto.model.CryptoExchangeRate;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.data.model.reserves.CryptoReserve;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.cryptoReserves.model.ReserveFormState;
import com.solvibex.skrillpayments.v2.ui.cryptoTriggers.util.CurrencyFilter;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.CurrencyCodeMapper;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;
import com.fenretia.wallet.utils.DecimalFormatter;
import com.fenretia.wallet.utils.FormValidator;

import io.reactivex.SingleSource;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.List;

import lombok.SneakyThrows;

public class CreateCryptoReservePresenter
        extends BasePresenter<CreateCryptoReserveView>
        implements CreateCryptoReserveContract {

    private final ReserveRepository reserveRepository;
    private final CurrencyRepository currencyRepository;
    /**
     * Used here only for getExchangeOptions, both inside the loadData zip and again in
     * findExchangeOptions.
     */
    private final BalanceRepository exchangeRepository;
    private final AccountRepository walletRepository;
    /**
     * Supplies both the fees for the account's currency (loadAccountFeeInfo) and the base/quote
     * exchange rate (fetchFeeQuote).
     */
    private final CryptoExchangeRepository feeRepository;

    /**
     * Null until showReserveForm runs initFormValidator after a successful load, so field
     * callbacks before then throw through requireFormValidator. Each successful load replaces it
     * with a new instance.
     */
    private FormValidator formValidator;

    CreateCryptoReservePresenter(@NonNull SchedulerProvider schedulerProvider,
                                 @NonNull CurrencyRepository currencyRepository,
                                 @NonNull AccountRepository walletRepository,
                                 @NonNull BalanceRepository exchangeRepository,
                                 @NonNull ReserveRepository reserveRepository,
                                 @NonNull CryptoExchangeRepository feeRepository) {
        super(schedulerProvider);
        this.currencyRepository = currencyRepository;
        this.walletRepository = walletRepository;
        this.exchangeRepository = exchangeRepository;
        this.reserveRepository = reserveRepository;
        this.feeRepository = feeRepository;
    }

    @Override
    public void loadData(@Nullable String selectedCurrencyCode) {
        // The zip emits only after all three sources succeed; any single failure skips the later
        // steps and goes to onError. fetchExchangeOptions and fetchFeeQuote run one after the
        // other because both read the base and quote currencies from the state the zip produced.
        withView(MvpView::showLoading);

        // The account is fetched first because its currency code decides which fees
        // loadAccountFeeInfo requests.
        Single<WalletAccount> walletSingle = walletRepository.getDefaultAccount();
        addDisposable(Single.zip(
                exchangeRepository.getExchangeOptions(),
                currencyRepository.getCurrencies(true),
                walletSingle.flatMap(this::loadAccountFeeInfo),
                new ReserveFormZipFunction(this, selectedCurrencyCode))
                .flatMap(this::fetchExchangeOptions)
                .flatMap(this::fetchFeeQuote)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showReserveForm, this::onError)
        );
    }

    @Override
    public void onTypeSelected(@NonNull String type) {
        // Only the "MONTHLY" type loads the month days to choose from; any other type hides that
        // picker. The view receives the interval type in both cases.
        if ("MONTHLY".equals(type)) {
            addDisposable(reserveRepository.getMonthDays().subscribe(this::showCurrencies, this::onError));
        } else {
            withView(CreateCryptoReserveView::hideMonthDays);
        }
        withView((view) -> {
            view.setIntervalType(type);
        });
    }

    @Override
    public void onCurrencySelected(@NonNull Currency currency) {
        // Throws IllegalStateException if the form has not loaded yet. The validator gets the
        // currency id, so its non-null rule passes for any selected currency.
        requireFormValidator().onFieldChanged(R.id.spn_crypto_currency, currency.getId());
        withView((view) -> {
            view.setSelectedCurrency(currency.getId());
        });
    }

    /**
     * Called when position was selected.
     *
     * @param position Position selected.
     */
    @Override
    public void onPositionSelected(int position) {
        withView((view) -> {
            view.setSelectedPosition(position);
        });
    }

    /**
     * Called when amount was changed.
     *
     * @param amount Entered amount.
     */
    @Override
    public void onAmountChanged(@NonNull String amount, int decimalPlaces, @NonNull String currency, @NonNull FlatFeesResponse response) {
        FormValidator formValidator = requireFormValidator();
        formValidator.onFieldChanged(R.id.et_entered_amount, amount);

        // Empty or unparsable input is treated as zero for the fee and total. The validator still
        // receives the raw text, and isAmountAtLeast marks it invalid.
        BigDecimal amountValue = DecimalFormatter.parse(amount);
        if (amountValue == null) {
            amountValue = BigDecimal.ZERO;
        }

        BigDecimal fee = PinFormatter.calculateFee(amountValue, response);
        String feeText = String.format("%s %s", currency, DecimalFormatter.format(fee, decimalPlaces, false));
        // The total is the amount plus the fee before formatting. For example, an amount of 10 and
        // a fee of 0.5 give 10.5, shown after the currency code at decimalPlaces places.
        String totalAmountText = String.format(
                "%s %s",
                currency,
                DecimalFormatter.format(addAmounts(amountValue, fee), decimalPlaces, false)
        );

        // Copied into an effectively final local because the lambda cannot capture amountValue,
        // which may be reassigned above.
        BigDecimal finalAmountValue = amountValue;
        withView((view) -> {
            view.setAmount(finalAmountValue);
            view.setFeeText(feeText);
            view.setTotalText(totalAmountText);
        });
    }

    @Override
    public void createReserve(@NonNull String currencyId,
                              @NonNull String orderType,
                              @NonNull BigDecimal origAmount,
                              @NonNull String accountId,
                              int decimalPlaces,
                              @NonNull FlatFeesResponse feeData) {
        withView(MvpView::showLoading);

        // The tap event is logged before the request starts, so it is recorded even when creation
        // later fails.
        final AnalyticsTracker tracker = getAnalyticsTracker();
        final AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder();
        eventBuilder.setName("crypto_reserve_create_tapped");
        tracker.logEvent(eventBuilder.build());

        addDisposable(reserveRepository.createScheduledOrder(orderType, origAmount, accountId, decimalPlaces, false)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onReserveCreated, this::onError));
    }

    private void showReserveForm(@NonNull ReserveFormState reserveFormState) {
        // The validator must exist before validateForm subscribes to it. Both rely on the minimum
        // amount that the exchange-rate step placed in the state.
        initFormValidator(reserveFormState.getMinAmount());
        validateForm();

        // Formatted with the state's decimal places, the same precision onAmountChanged uses for
        // fee and total.
        final String minAmountFormatted = DecimalFormatter.format(
                reserveFormState.getMinAmount(),
                reserveFormState.getDecimalPlaces(),
                false)
                ;
        withView(view -> {
            view.hideLoading();
            view.showBaseCurrency(reserveFormState.getBaseCurrency());
            view.showQuoteCurrency(reserveFormState.getQuoteCurrency());
            view.showForm();
            view.setQuoteCurrencyCode(reserveFormState.getQuoteCurrency().getCode());
            view.setDecimalPlaces(reserveFormState.getDecimalPlaces());
            view.setFees(reserveFormState.getFees());
            view.setMinAmountText(minAmountFormatted);
        });
    }

    /**
     * Logs the success event, then swaps the loading indicator for the success view.
     */
    private void onReserveCreated(CryptoReserve cryptoReserve) throws Exception {
        final AnalyticsTracker tracker = getAnalyticsTracker();
        final AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder();
        eventBuilder.setName("crypto_reserve_create_success_shown");
        tracker.logEvent(eventBuilder.build());

        withView(view -> {
            view.hideLoading();
            view.showSuccess();
        });
    }

    //region ==================== Error Handling ====================
    @Override
    protected void onError(@NonNull Throwable throwable) {
        // Every ApiException hides the loading indicator. Only the two scheduled-order codes get
        // their own message and return early. Other ApiExceptions, and every other throwable, fall
        // through to super.onError; that includes the NoSuchElementException findExchangeOptions
        // signals when no option matches.
        if (throwable instanceof ApiException) {
            withView(MvpView::hideLoading);

            final ApiException exception = (ApiException) throwable;
            switch (exception.error) {
                case SCHEDULED_ORDER_CREATE_FAILURE: {
                    withView((CreateCryptoReserveView view) -> view.showCreateFailedError());
                    return;
                }
                case SCHEDULED_ORDER_CREATE_DUPLICATE: {
                    withView((CreateCryptoReserveView view) -> view.showDuplicateReserveError());
                    return;
                }
                default:
                    break;
            }
        }

        super.onError(throwable);
    }
    //endregion

    //region ==================== Form Validation ====================
    @VisibleForTesting
    void initFormValidator(@NonNull BigDecimal minOrderAmount) {
        // The currency rule passes any non-null value and has no per-field callback. The amount
        // rule passes when the parsed amount is at least the minimum, and each result goes to
        // updateAmountValidity, which shows or hides the amount error.
        FormValidator.Builder builder = new FormValidator.Builder(300L, io.reactivex.schedulers.Schedulers.computation());
        builder.addRule(R.id.spn_crypto_currency, value -> value != null, null);
        builder.addRule(
                R.id.et_entered_amount,
                (amount) -> isAmountAtLeast(amount, minOrderAmount),
                this::updateAmountValidity
        );
        formValidator = builder.build();
    }

    @VisibleForTesting
    void validateForm() {
        // Each validity emission is delivered on the main thread and enables or disables the
        // create button.
        addDisposable(requireFormValidator()
                .observeValidity()
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onFormValid));
    }

    private void onFormValid(Boolean isValid) throws Exception {
        withView((view) -> {
            view.setCreateButtonEnabled(isValid);
        });
    }
    //endregion

    private SingleSource<ReserveFormState> fetchFeeQuote(ReserveFormState reserveFormState) throws Exception {
        // Looks up the rate for the state's base and quote codes and maps it onto the same state
        // with ReserveFeeMapper. A failure here fails the whole load.
        return feeRepository.getExchangeRate(reserveFormState.getBaseCurrency().getCode(), reserveFormState.getQuoteCurrency().getCode())
                .map(new ReserveFeeMapper(reserveFormState));
    }

    private SingleSource<ReserveFormState> fetchExchangeOptions(ReserveFormState reserveFormState) throws Exception {
        // Resolves the one exchange option that matches both codes, then maps it onto the state
        // with ExchangeOptionsMapper.
        return findExchangeOptions(reserveFormState.getBaseCurrency().getCode(), reserveFormState.getQuoteCurrency().getCode())
                .map(new ExchangeOptionsMapper(reserveFormState));
    }

    private SingleSource<ReserveFormState> loadAccountFeeInfo(@NonNull WalletAccount account) throws Exception {
        // Builds the initial ReserveFormState from the default account and the fees for that
        // account's currency code.
        final String currencyCode = account.getCurrencyCode();
        return feeRepository.getFees(currencyCode)
                .map((model) -> new ReserveFormState(account, model));
    }

    private ReserveFormState applyCurrencyOptions(String selectedCurrencyCode,
                                                  List<CryptoExchangeOptions> exchangeOptions,
                                                  List<Currency> allCurrencies,
                                                  ReserveFormState reserveFormState) throws Exception {
        // First drops any currency whose id is in CryptoCurrencyCodes.getUnsupportedCodes(), then
        // keeps only what CurrencyFilter.filterAvailable allows for the given exchange options.
        // The selected code is passed through CurrencyCodeMapper.normalize before it is stored.
        List<Currency> supportedCurrencies = CurrencyFilter.filterAvailable(filterExcludedCurrencies(allCurrencies), exchangeOptions);
        reserveFormState.setCurrencies(CurrencyCodeMapper.normalize(selectedCurrencyCode), supportedCurrencies);
        return reserveFormState;
    }

    @SneakyThrows
    public ReserveFormState buildFormState(String selectedCurrencyCode,
                                           List<CryptoExchangeOptions> exchangeOptions,
                                           List<Currency> allCurrencies,
                                           ReserveFormState reserveFormState) {
        applyCurrencyOptions(selectedCurrencyCode, exchangeOptions, allCurrencies, reserveFormState);
        return reserveFormState;
    }

    /**
     * Mutates the state it was given and returns that same object.
     */
    static ReserveFormState applyExchangeOptions(ReserveFormState reserveFormState,
                                                 CryptoExchangeOptions options) throws Exception {
        reserveFormState.setFeeFactor(options.getFeeFactor());
        return reserveFormState;
    }

    static ReserveFormState applyExchangeRate(ReserveFormState reserveFormState,
                                              CryptoExchangeRate rate) throws Exception {
        // The minimum comes from the buy side of the rate and becomes the lower bound of the
        // amount validation rule.
        reserveFormState.setMinAmount(rate.getBuyInfo().getMin());
        return reserveFormState;
    }

    /**
     * Receives the month days loaded in onTypeSelected and passes them to the month-day picker.
     */
    private void showCurrencies(List items) throws Exception {
        withView((view) -> {
            view.showMonthDays(items);
        });
    }

    private void updateAmountValidity(String amount, boolean isValid) {
        withView(view -> view.setAmountErrorVisible(!isValid));
    }

    @NonNull
    private FormValidator requireFormValidator() {
        // Fails fast with a clear message instead of a NullPointerException when the validator is
        // used before the first successful load.
        if (formValidator == null) {
            throw new IllegalStateException("The form validator has not been initialized. Did you call initForm()?");
        }
        return formValidator;
    }

    @NonNull
    private Single<CryptoExchangeOptions> findExchangeOptions(@NonNull String baseCurrencyId, @NonNull String quoteCurrencyId) {
        // Flattens the list and keeps the first entry whose base and quote ids both equal the
        // arguments, compared case-sensitively with equals. firstOrError signals
        // NoSuchElementException when nothing matches.
        return exchangeRepository.getExchangeOptions()
                .flatMapPublisher(Flowable::fromIterable)
                .filter(cryptoExchangeOptions -> cryptoExchangeOptions.getBaseCurrencyId().equals(baseCurrencyId))
                .filter(cryptoExchangeOptions -> cryptoExchangeOptions.getQuoteCurrencyId().equals(quoteCurrencyId))
                .firstOrError();
    }

    private List<Currency> filterExcludedCurrencies(List<Currency> allAssets) {
        // blockingGet returns at once because the Flowable reads an in-memory list. Currencies
        // whose id is in the unsupported set are dropped, and the rest keep their order.
        return Flowable.fromIterable(allAssets)
                .filter(currency -> !CryptoCurrencyCodes.getUnsupportedCodes().contains(currency.getId()))
                .toList()
                .blockingGet();
    }

    private static boolean isAmountAtLeast(@Nullable String amountString, @NonNull BigDecimal minOrderAmount) {
        // Null or unparsable text counts as below the minimum. With a minimum of 0.01, "0.01"
        // passes because compareTo returns 0 and the check is >=; "0.009" fails.
        BigDecimal amount = DecimalFormatter.parse(amountString);
        if (amount == null) return false;
        return amount.compareTo(minOrderAmount) >= 0;
    }

    private BigDecimal addAmounts(@NonNull BigDecimal amountValue, @NonNull BigDecimal feeValue) {
        return amountValue.add(feeValue);
    }
}
