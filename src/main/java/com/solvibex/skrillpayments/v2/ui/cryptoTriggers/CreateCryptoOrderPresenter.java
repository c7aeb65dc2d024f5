/*
 * Drives the screen for creating a crypto price-trigger order (buy or sell). It loads exchange
 * options, currencies, the primary wallet account and its flat fees, and fills the view with them.
 * It then keeps the base amount, quote amount and price inputs in step, recomputing one field from
 * the others with fee adjustments. Each parsed value is stored in fields and fed to a
 * FormValidator, whose validity stream decides which limit, minimum, maximum or fee display is
 * shown and whether creation is enabled. initOrderType must run first because it builds the
 * validator, and the flatFees field is only set by loadExchangeRate. createOrder sends a trigger
 * whose ABOVE/BELOW sign comes from comparing the entered price with the current rate.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoTriggers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.util.PinFormatter;
import com.solvibex.skrillpayments.core.data.ApiException;
import com.solvibex.skrillpayments.core.network.repository.BalanceRepository;
import com.solvibex.skrillpayments.core.network.repository.BalanceRepository2;
import com.solvibex.skrillpayments.core.network.repository.TriggerRepository;
import session.CurrencyRepository;
import com.solvibex.skrillpayments.core.network.repository.AccountRepository;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.core.network.error.ErrorType;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.FlatFeesResponse;
import com.solvibex.skrillpayments.v2.data.model.exchange.CryptoExchangeOptions;
import app.crypto.model.CryptoExchangeRate;
import com.solvibex.skrillpayments.v2.data.model.me.cryptoNotifications.CryptoCreateTriggerRequest;
import com.solvibex.skrillpayments.v2.data.model.me.cryptoNotifications.CryptoTrigger;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.cryptoTriggers.model.CryptoOrderInput;
import com.solvibex.skrillpayments.v2.ui.cryptoTriggers.model.CryptoOrderPrefill;
import com.solvibex.skrillpayments.v2.ui.cryptoTriggers.model.CurrencyFilter;
import com.fenretia.wallet.mvp.MvpPresenter;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder;
import com.fenretia.wallet.utils.FormValidator;
import com.fenretia.wallet.utils.TextUtils2;
import com.fenretia.wallet.utils.DecimalFormatter;

import io.reactivex.SingleSource;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class CreateCryptoOrderPresenter extends BasePresenter<CreateCryptoOrderView> implements CreateCryptoOrderContract {
    /**
     * Fractions used by applyBalancePercentage for the 25, 50 and 75 percent shortcuts; the string
     * constructor keeps them as exact decimals with scale 2.
     */
    private static final BigDecimal QUARTER = new BigDecimal("0.25");
    private static final BigDecimal HALF = new BigDecimal("0.50");
    private static final BigDecimal THREE_QUARTERS = new BigDecimal("0.75");
    /**
     * Eight significant digits, rounding half up, for percentage, division and rate
     * multiplication; for example 1 divided by 3 gives 0.33333333.
     */
    private static final MathContext MATH_CONTEXT = new MathContext(8, RoundingMode.HALF_UP);

    private final CurrencyRepository currencyRepository;
    /**
     * Supplies the primary account on load and the per-currency accounts whose available balances
     * are shown and checked against minimums.
     */
    private final AccountRepository walletRepository;
    /**
     * Supplies both the flat fees for the account currency and the exchange rate for a currency
     * pair.
     */
    private final BalanceRepository2 rateRepository;
    /**
     * Supplies exchange options, both the full list on load and the pairs for one base currency.
     */
    private final BalanceRepository optionsRepository;
    private final TriggerRepository triggerRepository;

    /**
     * Written by showMinimumBalance after each rate load and read by updateOrderView's limit
     * check; both stay zero until the first rate arrives.
     */
    private BigDecimal availableBalance = BigDecimal.ZERO;
    private BigDecimal minAmount = BigDecimal.ZERO;

    /**
     * rateSubscriptions holds only the current exchange-rate request and inputSubscriptions only
     * the current validity stream, so a new call can clear the old one without touching the
     * presenter's other disposables.
     */
    private final io.reactivex.disposables.CompositeDisposable rateSubscriptions;
    private final io.reactivex.disposables.CompositeDisposable inputSubscriptions;

    /**
     * Limits from the most recent exchange rate; they stay null until the first rate arrives,
     * which is why isBelowMin and isAboveMax test for null.
     */
    private BigDecimal minBuyAmount;
    private BigDecimal minSellAmount;
    private BigDecimal maxSellAmount;
    /**
     * Built by initForm2; getValidator throws while it is still null.
     */
    private FormValidator validator;

    /**
     * Last parsed values of the three inputs, set to zero when the text does not parse; validation
     * and fee totals read them.
     */
    private BigDecimal baseAmount;
    private BigDecimal quoteAmount;
    private BigDecimal cryptoPrice;
    /**
     * Set only by the first loadExchangeRate call and then handed to every amount recalculation
     * and fee display.
     */
    private FlatFeesResponse flatFees;

    CreateCryptoOrderPresenter(@NonNull AnalyticsHub tracker,
                               @NonNull CurrencyRepository currencyRepository,
                               @NonNull AccountRepository walletRepository,
                               @NonNull BalanceRepository2 rateRepository,
                               @NonNull BalanceRepository optionsRepository,
                               @NonNull TriggerRepository triggerRepository) {
        super(tracker);
        this.currencyRepository = currencyRepository;
        this.walletRepository = walletRepository;
        this.rateRepository = rateRepository;
        this.optionsRepository = optionsRepository;
        this.triggerRepository = triggerRepository;
        // Two separate composites, so clearing one kind of subscription leaves the other running.
        rateSubscriptions = new io.reactivex.disposables.CompositeDisposable();
        inputSubscriptions = new io.reactivex.disposables.CompositeDisposable();
    }

    // Combines the loaded order data with the account context
    private static OrderContext withDraft(final CryptoOrderPrefill draft, final OrderContext orderContext) throws Exception {
        // Used as the zip combiner: it mutates and returns the same context, so prepareOrder
        // receives account, fees and draft in one object.
        orderContext.setTriggerDraft(draft);
        return orderContext;
    }


    @Override
    public void initOrderType(int orderType) {
        // Zero is rejected. Any other value is shown and passed to initForm2, which shows a form
        // only for 1 or 2 but builds the validator for every value.
        if (orderType == 0) {
            throw new IllegalStateException("Order type not set!");
        }
        ifViewAttached(view -> view.showOrderType(orderType));
        initForm2(orderType);
    }

    @Override
    public void setPresetAmount(@NonNull final String amount, int orderType) {
        final MvpPresenter.ViewAction<CreateCryptoOrderView> action;

        // Buy orders (type 1) prefill the quote amount; every other type prefills the base amount.
        // The prepare call always comes before the setter.
        if (orderType == 1) {
            action = view -> {
                view.prepareQuoteAmountUpdate();
                view.setQuoteAmount(amount);
            };
        } else {
            action = view -> {
                view.prepareBaseAmountUpdate();
                view.setBaseAmount(amount);
            };
        }
        ifViewAttached(action);
    }

    @Override
    public void loadOrderData(@Nullable String currencyId, int orderType) {
        // Two chains run in parallel through zip: options, then currencies, then the prefill
        // draft; and the primary account, then its flat fees, then an OrderContext. Both must
        // succeed, otherwise handleError receives the first failure. Network work runs on the io
        // scheduler and the result is applied on the main thread.
        ifViewAttached(CreateCryptoOrderView::showLoading);
        //get the trading pairs and the wallet account
        addDisposable(Single.zip(optionsRepository.getAllExchangeOptions().flatMap(options -> loadOrderOptions(currencyId, options))
                        ,
                        walletRepository.getPrimaryAccount().flatMap(account -> loadOrderContext(account))
                        ,
                        CreateCryptoOrderPresenter::withDraft)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(context -> prepareOrder(orderType, context),
                        this::handleError));
    }

    private void prepareOrder(int orderType, OrderContext context) throws Exception {
        prepareOrderScreen(orderType, context);
    }

    /**
     * Fees are requested in the account's own currency code and paired with that account.
     */
    private SingleSource<OrderContext> loadOrderContext(WalletAccount account) throws Exception {
        return rateRepository.getFlatFees(account.getCurrencyCode())
                .map(fees -> new OrderContext(account, fees));
    }

    /**
     * Fetches the currency list (argument true) and reduces it against the exchange options.
     */
    private SingleSource<CryptoOrderPrefill> loadOrderOptions(String currencyId, List<CryptoExchangeOptions> options) throws Exception {
        return currencyRepository.getCurrencies(true)
                .map(currencies -> buildOrderData(options, currencyId, currencies));
    }

    /**
     * Keeps only the currencies that the options support. With a null currencyId the first
     * supported currency chooses the quote list, so an empty supported list throws and the error
     * reaches the zip's error handler. blockingGet waits synchronously on the io thread. The draft
     * keeps currencyId as given, even when it is null.
     */
    private CryptoOrderPrefill buildOrderData(List<CryptoExchangeOptions> options, String currencyId, List<Currency> currencies) throws Exception {
        final List<Currency> supported = CurrencyFilter.filterByOptions(currencies, options);
        final List<Currency> quoteCurrencies = fetchQuoteCurrencies(currencyId == null ? supported.get(0).getId() : currencyId).blockingGet();

        return new CryptoOrderPrefill(supported, quoteCurrencies, currencyId, "ORDER");
    }

    /**
     * The default quote currency is the account's currency when it appears in the quote list, and
     * the first quote currency otherwise.
     */
    private void prepareOrderScreen(int orderType, OrderContext context) {
        final WalletAccount account = context.account;
        final List<Currency> allCurrencies = context.triggerDraft.getQuoteCurrencies();
        final Currency defaultCurrency = resolveCurrency(allCurrencies, account.getCurrency());

        ifViewAttached(view -> bindOrderForm(context, allCurrencies, defaultCurrency, orderType, account, view));
    }

    /**
     * Fills the form in order: draft, currency lists and selection, both balances, fees, and
     * finally hides the loading state.
     */
    private void bindOrderForm(OrderContext context, List<Currency> allCurrencies, Currency defaultCurrency, int orderType, WalletAccount account, CreateCryptoOrderView view) {
        view.showOrderPrefill(context.triggerDraft);
        view.setQuoteCurrencies(allCurrencies);
        view.setQuoteCurrencyOptions(allCurrencies);
        view.selectQuoteCurrency(defaultCurrency);
        view.showQuoteCurrency(defaultCurrency);
        showBaseBalance(context.triggerDraft.getSelectedBaseCurrency(), orderType);
        showQuoteBalance(defaultCurrency, orderType);
        view.showFlatFees(account.getCurrency(), context.fees);
        view.hideLoading();
    }

    @VisibleForTesting
    Currency resolveCurrency(List<Currency> allCurrencies, Currency defaultCurrency) {
        for (Currency currency : allCurrencies) {
            if (currency.getId().equals(defaultCurrency.getId())) {
                return defaultCurrency;
            }
        }
        return allCurrencies.get(0);
    }

    @Override
    public void applyBalancePercentage(@NonNull Currency currency, @NonNull BigDecimal accountBalance, int percentage) {
        BigDecimal target;
        switch (percentage) {
            case 25:
                target = applyPercentage(accountBalance, QUARTER);
                break;
            case 50:
                target = applyPercentage(accountBalance, HALF);
                break;
            case 75:
                target = applyPercentage(accountBalance, THREE_QUARTERS);
                break;
            case 100:
                target = accountBalance;
                break;
            default:
                target = BigDecimal.ZERO;
                break;
        }

        final String amount = DecimalFormatter.format(target, currency.getDecimalPlaces());

        ifViewAttached(view -> {
            view.prepareBaseAmountUpdate();
            view.setBaseAmount(amount);
        });
    }

    /**
     * Example: 1.5 times QUARTER gives 0.375, limited to eight significant digits.
     */
    private BigDecimal applyPercentage(BigDecimal accountBalance, BigDecimal percentage) {
        return accountBalance.multiply(percentage, MATH_CONTEXT);
    }

    @Override
    public void onQuoteCurrencySelected(@NonNull Currency quoteCurrency,
                   @NonNull Currency baseCurrency, int orderType, @NonNull FlatFeesResponse flatFees) {
        // Restarts validation with the new currency's crypto flag so that later fee display uses
        // the matching fee kind, then fetches the rate for the new pair and refreshes the quote
        // balance before updating the selection.
        observeFormValidation(orderType, quoteCurrency.isCrypto());
        loadExchangeRate(baseCurrency, quoteCurrency, orderType, flatFees);
        showQuoteBalance(quoteCurrency, orderType);


        ifViewAttached(view -> {
            view.selectQuoteCurrency(quoteCurrency);
            view.showQuoteCurrency(quoteCurrency);
            view.onCurrencyChanged();
        });
    }

    /**
     * Runs after a base-currency change and replaces the quote list, keeping the previous quote
     * currency when it is still offered.
     */
    private void loadQuoteCurrencies(@NonNull final String currencyId,
                                     @NonNull final Currency defaultQuoteCurrency, int orderType) {
        ifViewAttached(CreateCryptoOrderView::showLoading);
        addDisposable(fetchQuoteCurrencies(currencyId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(quoteCurrencies -> onCurrenciesLoaded(defaultQuoteCurrency, orderType, quoteCurrencies),
                        this::handleError));
    }

    /**
     * Turns each quote id from the options into one currency lookup and collects the results.
     * flatMap merges the lookups, so the list order is not guaranteed to follow the options order.
     */
    private Single<List<Currency>> fetchQuoteCurrencies(@NonNull final String currencyId) {
        return fetchQuoteIds(currencyId)
                .flatMapPublisher(Flowable::fromIterable)
                .flatMap(currencyCode -> fetchCurrencyList(currencyCode))
                .toList();
    }

    private org.reactivestreams.Publisher<Currency> fetchCurrencyList(String currencyCode) throws Exception {
        return currencyRepository.getCurrency(currencyCode).toFlowable();
    }

    /**
     * Returns one quote id per exchange pair of the given base currency.
     */
    private Single<List<String>> fetchQuoteIds(String currencyId) {
        return optionsRepository
                .getExchangeOptions(currencyId)
                .map(this::extractQuoteIds);
    }

    /**
     * Keeps duplicates and the options order; an empty input gives an empty list.
     */
    private List<String> extractQuoteIds(@NonNull List<CryptoExchangeOptions> pairs) {
        final List<String> result = new ArrayList<>();
        for (CryptoExchangeOptions pair : pairs) {

            result.add(pair.getQuoteCurrencyId());
        }
        return result;
    }

    private void onCurrenciesLoaded(Currency defaultQuoteCurrency, int orderType, List<Currency> quoteCurrencies) throws Exception {
        ifViewAttached(view -> updateForm2(quoteCurrencies, defaultQuoteCurrency, orderType, view));
    }

    /**
     * Same steps as bindOrderForm for the quote side only, ending with hiding the loading state.
     */
    private void updateForm2(List<Currency> quoteCurrencies, Currency defaultQuoteCurrency, int orderType, CreateCryptoOrderView view) {
        view.setQuoteCurrencies(quoteCurrencies);
        view.setQuoteCurrencyOptions(quoteCurrencies);
        final Currency quoteCurrency = resolveCurrency(quoteCurrencies, defaultQuoteCurrency);
        view.selectQuoteCurrency(quoteCurrency);
        showQuoteBalance(quoteCurrency, orderType);
        view.showQuoteCurrency(quoteCurrency);
        view.hideLoading();
    }

    /**
     * Stores buy min, sell min and sell max from the rate before the view updates. Buy orders
     * (type 1) check the minimum against the quote currency using buy info, and all others check
     * against the base currency using sell info.
     */
    private void onRateLoaded(int orderType, Currency quoteCurrency, FlatFeesResponse flatFees, Currency baseCurrency,
                              final CryptoExchangeRate rate) throws Exception {

        minBuyAmount = rate.getBuyInfo().getMin();
        minSellAmount = rate.getSellInfo().getMin();
        maxSellAmount = rate.getSellInfo().getMax();

        ifViewAttached(view -> {
            view.hideLoading();
            view.showExchangeRate(rate);
        });

        if (orderType == 1) {
            showMinimumBalance(quoteCurrency, false, rate,flatFees);
        } else {
            showMinimumBalance(baseCurrency, true, rate,flatFees);
        }
    }

    /**
     * Types 1 and 2 show their form and any other type shows none. A new validator replaces any
     * earlier one, and each of the three fields is valid only when it holds a positive amount.
     */
    private void initForm2(int orderType) {
        final MvpPresenter.ViewAction<CreateCryptoOrderView> action;

        switch (orderType) {
            case 1:
                action = CreateCryptoOrderView::showBuyOrderForm;
                ifViewAttached(action);

                break;
            case 2:
                action = CreateCryptoOrderView::showSellOrderForm;
                ifViewAttached(action);

                break;
        }

        final FormValidator.Builder builder = new FormValidator.Builder(500L, io.reactivex.schedulers.Schedulers.computation());

        builder.addField(R.id.et_order_base_amount, s -> isPositiveAmount(s), null);
        builder.addField(R.id.et_order_crypto_price, s -> isPositiveAmount(s), null);
        builder.addField(R.id.et_order_quote_amount, s -> isPositiveAmount(s), null);

        validator = builder.build();
    }

    /**
     * Unparseable text (parse returns null), zero and negative numbers are invalid. Example:
     * "0.00" gives false and "12" gives true.
     */
    private boolean isPositiveAmount(String amount) {
        final BigDecimal number = DecimalFormatter.parse(amount);
        return number != null && number.compareTo(BigDecimal.ZERO) > 0;
    }

    private FormValidator getValidator() {
        if (validator == null) {
            throw new IllegalStateException("The form validator has not been initialized. Did you call initForm()?");
        }
        return validator;
    }

    @Override
    public void observeFormValidation(int orderType, boolean fromCrypto) {
        // Disposes any earlier validity stream so that only one stream drives the form; orderType
        // and fromCrypto are captured for every emission.
        if (inputSubscriptions.size() > 0) {
            inputSubscriptions.clear();
        }

        final io.reactivex.disposables.Disposable subscription = getValidator()
                .observeValidity()
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        valid -> updateForm(orderType, fromCrypto, valid)
                );
        // Registered in both places: the presenter-wide set handles teardown and
        // inputSubscriptions allows replacement on the next call.
        addDisposable(subscription);
        inputSubscriptions.add(subscription);
    }

    private void updateForm(int orderType, boolean fromCrypto, Boolean valid) throws Exception {
        ifViewAttached(view -> refreshOrderState(valid, orderType, fromCrypto, view));
    }

    /**
     * Reads the flatFees field at emission time, not at subscription time.
     */
    private void refreshOrderState(Boolean valid, int orderType, boolean fromCrypto, CreateCryptoOrderView view) {
        updateOrderView(valid, view, orderType, flatFees, fromCrypto);
    }

    @Override
    public void onBaseAmountChanged(int orderType,
                   @NonNull InputField field,
                   @NonNull CryptoOrderInput orderInput,
                   boolean operatingInCrypto,
                   int precision,
                   boolean updateQuoteRate) {
        // The counterpart field is updated first, then baseAmount is stored, and the validator is
        // notified last so that its emission sees the new value.
        updateBaseAmountField(orderType, field, orderInput, operatingInCrypto, precision, updateQuoteRate, flatFees);
        final String baseAmountStr = orderInput.getBaseAmount();
        final BigDecimal number = DecimalFormatter.parse(baseAmountStr);
        baseAmount = number != null ? number : BigDecimal.ZERO;
        getValidator().onFieldChanged(R.id.et_order_base_amount, baseAmountStr);
    }

    @Override
    public void onQuoteAmountChanged(int orderType,
                   @NonNull InputField field,
                   @NonNull CryptoOrderInput orderInput,
                   boolean operatingInCrypto,
                   int precision,
                   boolean updateBaseWhenQuoteChanges) {
        // Recomputes the base field from the quote amount and price, then stores quoteAmount
        // before notifying the validator.
        updateQuoteAmountField(orderType, field, orderInput, operatingInCrypto, precision, updateBaseWhenQuoteChanges, flatFees);
        final String quoteAmountStr = orderInput.getQuoteAmount();
        final BigDecimal number = DecimalFormatter.parse(quoteAmountStr);
        quoteAmount = number != null ? number : BigDecimal.ZERO;
        getValidator().onFieldChanged(R.id.et_order_quote_amount, quoteAmountStr);
    }

    @Override
    public void onCryptoPriceChanged(int orderType,
                   @NonNull InputField field,
                   @NonNull CryptoOrderInput orderInput,
                   boolean operatingInCrypto,
                   int baseCurrencyPrecision,
                   int quoteCurrencyPrecision,
                   boolean updateBaseWhenQuoteChanges) {
        // The price drives one counterpart field, then cryptoPrice is stored and the validator
        // notified.
        recalculateFromPrice(orderType, field, orderInput, operatingInCrypto, baseCurrencyPrecision, quoteCurrencyPrecision, updateBaseWhenQuoteChanges);
        final String priceStr = orderInput.getCryptoPrice();

        final BigDecimal number = DecimalFormatter.parse(priceStr);
        cryptoPrice = number != null ? number : BigDecimal.ZERO;
        getValidator().onFieldChanged(R.id.et_order_crypto_price, priceStr);
    }

    private void recalculateFromPrice(int orderType,
                                      @NonNull InputField field,
                                      @NonNull CryptoOrderInput orderInput,
                                      boolean operatingInCrypto,
                                      int baseCurrencyPrecision,
                                      int quoteCurrencyPrecision,
                                      boolean updateBaseWhenQuoteChanges) {
        final FlatFeesResponse fees = this.flatFees;
        // When updateBaseWhenQuoteChanges is set, the base field is recomputed from quote and
        // price with baseCurrencyPrecision; otherwise the quote field is recomputed from base and
        // price with quoteCurrencyPrecision.
        if (updateBaseWhenQuoteChanges) {
            updateQuoteAmountField(orderType, field, orderInput, operatingInCrypto, baseCurrencyPrecision, updateBaseWhenQuoteChanges, fees);
        } else {
            updateBaseAmountField(orderType, field, orderInput, operatingInCrypto, quoteCurrencyPrecision, updateBaseWhenQuoteChanges, fees);
        }
    }

    @Override
    public void loadExchangeRate(@NonNull Currency cryptoCurrency,
                   @NonNull Currency quoteCurrency, int orderType, @NonNull FlatFeesResponse flatFees) {
        // Clears the previous rate request so a late reply for an old pair cannot overwrite the
        // new one.
        if (rateSubscriptions.size() > 0) {
            rateSubscriptions.clear();
        }
        if (this.flatFees == null){
            this.flatFees = flatFees;
        }
        ifViewAttached(CreateCryptoOrderView::showLoading);

        // There is no subscribeOn, so the request is subscribed on the calling thread and only the
        // result moves to the main thread. The flatFees parameter, not the field, goes to
        // onRateLoaded.
        final io.reactivex.disposables.Disposable subscription = rateRepository
                .getExchangeRate(cryptoCurrency.getId(), quoteCurrency.getId())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(exchangeRate -> onRateLoaded(orderType, quoteCurrency, flatFees, cryptoCurrency,exchangeRate) ,
                        this::handleError);

        addDisposable(subscription);
        rateSubscriptions.add(subscription);
    }


    @Override
    public void onBaseCurrencySelected(@NonNull Currency baseCurrency,
                   @NonNull Currency defaultQuoteCurrency, int orderType) {
        // Reloads the quote list for the new base currency, then shows its balance.
        loadQuoteCurrencies(baseCurrency.getId(), defaultQuoteCurrency, orderType);
        showBaseBalance(baseCurrency, orderType);

        ifViewAttached(CreateCryptoOrderView::onCurrencyChanged);
    }

    @Override
    public void createOrder(
            @NonNull String quoteCurrencyId,
            @NonNull String baseCurrencyId,
            @NonNull String amount,
            @NonNull String price,
            @NonNull CryptoExchangeRate rate,
            int orderType,
            @NonNull FlatFeesResponse flatFees, boolean blockBalance) {
        // Both ids must be non-empty; otherwise the create button is disabled through getView,
        // without the attachment check used elsewhere.
        if (!TextUtils2.isEmpty(quoteCurrencyId) && !TextUtils2.isEmpty(baseCurrencyId)) {
            ifViewAttached(CreateCryptoOrderView::showLoading);

            final AnalyticsTracker tracker = getAnalyticsTracker();
            final AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder();
            eventBuilder.setEventName("crypto_order_create_tapped");
            tracker.logEvent(eventBuilder.build());
            final String orderSide = getOrderSide(orderType);
            // Buy orders (type 1) compare against the buy rate and every other type against the
            // sell rate; the chosen rate only decides the request's sign.
            final CryptoCreateTriggerRequest request = buildCreateRequest(quoteCurrencyId, baseCurrencyId, amount, price, (orderType == 1 ? rate.getBuyInfo() : rate.getSellInfo()).getRate(), blockBalance);
            addDisposable(triggerRepository.createTrigger(request, orderSide)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onTriggerCreated, this::onTriggerCreateError));
        } else {
            getView().setCreateOrderEnabled(false);
        }
    }

    /**
     * Type 1 gives "BUY", type 2 gives "SELL", and any other type gives "TRADE".
     */
    private String getOrderSide(int orderType) {
        switch (orderType) {
            case 1:
                return "BUY";
            case 2:
                return "SELL";
            default:
                return "TRADE";
        }
    }

    private void onTriggerCreated(CryptoTrigger t) throws Exception {
        ifViewAttached(view -> showTriggerCreated(t, view));
    }

    private void onTriggerCreateError(Throwable throwable) throws Exception {
        // Loading is hidden first. API failures go to the specific mappings and anything else goes
        // to the generic handler.
        ifViewAttached(CreateCryptoOrderView::hideLoading);

        if (throwable instanceof ApiException) {
            handleServiceError((ApiException) throwable);
        } else {
            handleError(throwable);
        }

    }

    /**
     * Logs the success event before the view leaves the loading state.
     */
    private void showTriggerCreated(CryptoTrigger t, CreateCryptoOrderView view) {
        final AnalyticsTracker tracker = getAnalyticsTracker();
        final AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder();
        eventBuilder.setEventName("crypto_order_create_success_screen_shown");
        tracker.logEvent(eventBuilder.build());
        view.hideLoading();
        view.showTriggerCreated(t);
    }

    @VisibleForTesting
    void updateQuoteAmountField(int orderType,
                                @NonNull InputField field,
                                @NonNull CryptoOrderInput orderInput,
                                boolean operatingInCrypto,
                                int precision,
                                boolean updateBaseWhenQuoteChanges, @NonNull FlatFeesResponse flatFees) {
        final MvpPresenter.ViewAction<CreateCryptoOrderView> action;

        final String quoteAmountStr = orderInput.getQuoteAmount();
        final String quoteRateStr = orderInput.getCryptoPrice();

        if (field == InputField.INPUT_QUOTE_AMOUNT || (field == InputField.INPUT_CRYPTO_PRICE && updateBaseWhenQuoteChanges)) {
            if (isPositiveAmount(quoteAmountStr)) {
                if (isPositiveAmount(quoteRateStr)) {
                    final BigDecimal cryptoAmount = calculateCryptoAmount(orderType, quoteAmountStr, quoteRateStr, operatingInCrypto, flatFees);
                    final String rounded = DecimalFormatter.format(cryptoAmount, precision);

                    action = view -> view.setBaseAmount(rounded);
                } else {
                    action = view -> view.setBaseAmount("");
                }
            } else {
                action = view -> view.setBaseAmount("");
            }
            ifViewAttached(action);
        }
    }

    /**
     * Buy: amount divided by rate. Sell: amount plus fee, divided by rate. Example: sell with
     * amount 100, fee 1 and rate 20000 gives 101/20000 = 0.00505. The fee is computed for both
     * types. An unknown type throws before any value is returned.
     */
    private BigDecimal calculateCryptoAmount(int orderType, @NonNull String quoteAmountStr, @NonNull String quoteRateStr, boolean operatingInCrypto, @NonNull FlatFeesResponse flatFees) {
        final BigDecimal cryptoAmount;
        final BigDecimal amount = new BigDecimal(quoteAmountStr);
        final BigDecimal rate = new BigDecimal(quoteRateStr);

        final BigDecimal fees;
        if (operatingInCrypto) {
            fees = PinFormatter.calculateCryptoFee(amount, flatFees);
        } else {
            fees = PinFormatter.calculateFiatFee(amount, flatFees);
        }
        final BigDecimal total = BigDecimal.ZERO;
        switch (orderType) {
            case 1:
                cryptoAmount = amount.divide(rate, MATH_CONTEXT);
                break;
            case 2:
                cryptoAmount = amount.add(fees).divide(rate, MATH_CONTEXT);
                break;
            default:
                throwInvalidOrderType(orderType);
                cryptoAmount = total;
                break;
        }
        return cryptoAmount;
    }

    /**
     * The inverse of updateQuoteAmountField. It returns without changes when the quote side is
     * driving, so the two never rewrite each other in one edit.
     */
    @VisibleForTesting
    void updateBaseAmountField(int orderType, @NonNull InputField field, @NonNull CryptoOrderInput orderInput, boolean operatingInCrypto, int precision, boolean updateBaseWhenQuoteChanges, @NonNull FlatFeesResponse flatFees) {
        final MvpPresenter.ViewAction<CreateCryptoOrderView> action;

        final String baseAmountStr = orderInput.getBaseAmount();
        final String quoteRateStr = orderInput.getCryptoPrice();

        if (field == InputField.INPUT_QUOTE_AMOUNT || (field == InputField.INPUT_CRYPTO_PRICE && updateBaseWhenQuoteChanges)) {
            return;
        }

        if (isPositiveAmount(baseAmountStr)) {
            if (isPositiveAmount(quoteRateStr)) {
                final BigDecimal baseAmount = calculateBaseAmount(orderType, baseAmountStr, quoteRateStr, operatingInCrypto, flatFees);
                final String rounded = DecimalFormatter.format(baseAmount, precision);

                action = view -> view.setQuoteAmount(rounded);
            } else {
                action = view -> view.setQuoteAmount("");
            }
        } else {
            action = view -> view.setQuoteAmount("");
        }

        ifViewAttached(action);
    }

    /**
     * The quote value is base times rate; sell orders subtract the fee computed on that value.
     * Example: base 0.5 at rate 20000 gives 10000; a sell with fee 10 gives 9990, while a buy
     * keeps 10000.
     */
    private BigDecimal calculateBaseAmount(int orderType, @NonNull String baseAmountStr, @NonNull String quoteRateStr, boolean operatingInCrypto, @NonNull FlatFeesResponse flatFees) {
        final BigDecimal baseAmount;
        final BigDecimal rate = new BigDecimal(quoteRateStr);

        final BigDecimal quoteAmount = new BigDecimal(baseAmountStr).multiply(rate, MATH_CONTEXT);
        final BigDecimal fees;
        if (operatingInCrypto) {
            fees = PinFormatter.calculateCryptoFee(quoteAmount, flatFees);
        } else {
            fees = PinFormatter.calculateFiatFee(quoteAmount, flatFees);
        }

        final BigDecimal total = BigDecimal.ZERO;
        switch (orderType) {
            case 1:
                baseAmount = quoteAmount;
                break;
            case 2:
                baseAmount = quoteAmount.subtract(fees);
                break;
            default:
                baseAmount = total;
                throwInvalidOrderType(orderType);
                break;
        }
        return baseAmount;
    }

    private void updateOrderView(boolean valid, CreateCryptoOrderView view, int orderType, @NonNull FlatFeesResponse flatFees, boolean operatingInCrypto) {
        // Checks run in order: the balance-range check (only when valid), the sell maximum (even
        // when invalid), the sell minimum, and the fee-inclusive total against the buy minimum;
        // anything else shows the buy-minimum error. Only the fee branch enables creation.
        if (valid && !isWithinLimits(orderType, minAmount, availableBalance, baseAmount, quoteAmount)) {
            view.showLimitsExceeded(true);
            view.hideAmountError();
            view.hideFees();
            view.setCreateOrderEnabled(false);
            return;
        }

        view.showLimitsExceeded(false);

        if (isAboveMax()) {
            view.hideFees();
            view.showMaxAmountError(maxSellAmount, true);
        } else if (valid && isBelowMin()) {
            view.hideFees();
            view.showMinAmountError(minSellAmount, true);
        } else if (valid && isAmountAboveMin(orderType, flatFees, operatingInCrypto)) {
            view.hideAmountError();
            // The fee kind follows the currency flag captured when validation was started.
            final BigDecimal totalValue = getTotalValue();
            final BigDecimal fee;
            if (operatingInCrypto) {
                fee = PinFormatter.calculateCryptoFee(totalValue, flatFees);
            } else {
                fee = PinFormatter.calculateFiatFee(totalValue, flatFees);
            }
            final BigDecimal total = calculateTotalWithFees(orderType, flatFees, operatingInCrypto);
            view.showFees(fee, total);
            view.setCreateOrderEnabled(true);
            return;
        } else {
            view.hideFees();
            view.showMinAmountError(minBuyAmount, false);
        }
        view.setCreateOrderEnabled(false);
    }

    private void showAmountLimitError(boolean maxLimitError) {
        ifViewAttached(view -> showLimitState(maxLimitError, view));
    }

    /**
     * Service limit errors give no maximum value, so the max error is shown with null; both paths
     * disable creation.
     */
    private void showLimitState(boolean maxLimitError, CreateCryptoOrderView view) {
        if (maxLimitError) {
            view.showMaxAmountError(null, false);
        } else {
            view.showMinAmountError(minBuyAmount, false);
        }
        view.setCreateOrderEnabled(false);
    }

    private void handleServiceError(@NonNull ApiException e) {
        final ErrorType errorType = e.errorType;

        // Only these three error types have their own handling; all other types go to the base
        // handler with the exception's cause.
        switch (errorType) {
            case AUTO_ORDER_AMOUNT_BELOW_MIN:
                showAmountLimitError(false);
                break;
            case AUTO_ORDER_AMOUNT_ABOVE_MAX:
                showAmountLimitError(true);
                break;
            case TRIGGERS_LIMIT_REACHED:
                ifViewAttached(CreateCryptoOrderView::showTriggersLimitReached);
                break;
            default:
                super.handleError(e.getCause());
        }
    }

    @NonNull
    @VisibleForTesting
    CryptoCreateTriggerRequest buildCreateRequest(String quoteCurrencyId, String baseCurrencyId, String amount, String price, BigDecimal rate, boolean blockBalance) {
        final CryptoCreateTriggerRequest request = new CryptoCreateTriggerRequest();

        request.setQuoteCurrency(quoteCurrencyId);
        request.setBaseCurrency(baseCurrencyId);
        final BigDecimal triggerRate = new BigDecimal(price);
        request.setRate(triggerRate);
        request.setmCryptoAmount(new BigDecimal(amount));
        request.setSign(getRateDirection(triggerRate, rate));
        request.setBlockBalance(blockBalance);

        return request;
    }

    /**
     * Example: price 21000 against rate 20000 gives "ABOVE"; an equal or lower price gives
     * "BELOW".
     */
    private String getRateDirection(BigDecimal triggerRate, BigDecimal rate) {
        return triggerRate.compareTo(rate) > 0 ? "ABOVE" : "BELOW";
    }

    @VisibleForTesting
    void showBaseBalance(@NonNull Currency baseCurrency, int orderType) {
        final WalletAccount baseAccount = walletRepository.getAccount(baseCurrency.getId());
        final BigDecimal balance = baseAccount != null ? baseAccount.getAvailable() : BigDecimal.ZERO;
        final MvpPresenter.ViewAction<CreateCryptoOrderView> action;

        if (orderType == 1) {
            action = view -> view.showReceiveBalance(balance, baseCurrency);
        } else {
            action = view -> view.showSpendBalance(balance, baseCurrency);
        }

        ifViewAttached(action);
    }

    @VisibleForTesting
    void showQuoteBalance(@NonNull Currency quoteCurrency, int orderType) {
        final WalletAccount quoteAccount = walletRepository.getAccount(quoteCurrency.getId());
        final BigDecimal balance = quoteAccount != null ? quoteAccount.getAvailable() : BigDecimal.ZERO;
        final MvpPresenter.ViewAction<CreateCryptoOrderView> action;

        if (orderType == 1) {
            action = view -> view.showSpendBalance(balance, quoteCurrency);
        } else {
            action = view -> view.showReceiveBalance(balance, quoteCurrency);
        }

        ifViewAttached(action);
    }

    @VisibleForTesting
    void showMinimumBalance(@NonNull Currency baseCurrency, boolean isSellOrder, @NonNull CryptoExchangeRate exchangeRate, @NonNull FlatFeesResponse flatFees) {
        final WalletAccount baseAccount = walletRepository.getAccount(baseCurrency.getId());
        final BigDecimal initialBalance = baseAccount != null ? baseAccount.getAvailable() : BigDecimal.ZERO;
        final BigDecimal min = (isSellOrder ? exchangeRate.getSellInfo() : exchangeRate.getBuyInfo()).getMin();
        final BigDecimal fee;
        if (baseCurrency.isCrypto()) {
            fee = PinFormatter.calculateCryptoFee(initialBalance, flatFees);
        } else {
            fee = PinFormatter.calculateFiatFee(initialBalance, flatFees);
        }
        final BigDecimal balance;
        if (isSellOrder) {
            balance = initialBalance;
        } else {
            balance = initialBalance.subtract(fee);
        }
        final String minStr = DecimalFormatter.formatWithRounding(min, baseCurrency.getDecimalPlaces(), RoundingMode.UP);
        final String balanceStr = DecimalFormatter.formatWithRounding(balance, baseCurrency.getDecimalPlaces(), RoundingMode.DOWN);

        this.minAmount = min;
        this.availableBalance = balance;
        if (balance.compareTo(min) < 0) {
            ifViewAttached(view -> view.showInsufficientBalance(minStr));
        } else {
            ifViewAttached(view -> view.showAmountRange(minStr, balanceStr));
        }
    }

    /**
     * Always throws, so the assignments that follow it in the calculation methods never take
     * effect.
     */
    private void throwInvalidOrderType(int orderType) {
        throw new IllegalArgumentException("Invalid order type: " + orderType);
    }

    @VisibleForTesting
    boolean isWithinLimits(int orderType, @NonNull BigDecimal minSellAmount, @NonNull BigDecimal maxSellAmount, @NonNull BigDecimal baseAmount, @NonNull BigDecimal quoteAmount) {
        final BigDecimal amount = orderType == 1 ? quoteAmount : baseAmount;

        final boolean greaterThanMin = amount.compareTo(minSellAmount) >= 0;
        final boolean lessThanMax = amount.compareTo(maxSellAmount) <= 0;
        return greaterThanMin && lessThanMax;
    }

    /**
     * Both order types compare their fee-adjusted total against the buy minimum.
     */
    private boolean isAmountAboveMin(int orderType, @NonNull FlatFeesResponse flatFees, boolean operatingInCrypto) {
        return calculateTotalWithFees(orderType, flatFees, operatingInCrypto).compareTo(minBuyAmount) >= 0;
    }

    /**
     * Buy orders add the fee and sell orders subtract it. Example: a total of 100 with a fee of 2
     * gives 102 for a buy and 98 for a sell.
     */
    private BigDecimal calculateTotalWithFees(int orderType, @NonNull FlatFeesResponse flatFees, boolean operatingInCrypto) {
        final BigDecimal total = getTotalValue();
        final BigDecimal fee;
        if (operatingInCrypto) {
            fee = PinFormatter.calculateCryptoFee(getTotalValue(), flatFees);
        } else {
            fee = PinFormatter.calculateFiatFee(total, flatFees);
        }
        final BigDecimal amount = BigDecimal.ZERO;
        switch (orderType) {
            case 1:
                return total.add(fee);
            case 2:
                return total.subtract(fee);
            default:
                throwInvalidOrderType(orderType);
                return amount;
        }
    }

    /**
     * Multiplies price by base amount with no MathContext, so the product is exact. It is zero
     * until both values have been set.
     */
    private BigDecimal getTotalValue() {
        if (cryptoPrice != null && baseAmount != null) {
            return cryptoPrice.multiply(baseAmount);
        }
        return BigDecimal.ZERO;
    }

    /**
     * Both checks compare the base amount with the sell limits and are false while either value is
     * null.
     */
    private boolean isBelowMin() {
        return baseAmount != null && minSellAmount != null && baseAmount.compareTo(minSellAmount) < 0;
    }

    private boolean isAboveMax() {
        return baseAmount != null && maxSellAmount != null && baseAmount.compareTo(maxSellAmount) > 0;
    }

    /**
     * Mutable holder joining the account, its fees and the draft; it is created by
     * loadOrderContext and completed by withDraft.
     */
    static final class OrderContext {

        private CryptoOrderPrefill triggerDraft;
        private WalletAccount account;
        private FlatFeesResponse fees;

        private OrderContext(WalletAccount account, FlatFeesResponse fees) {
            this.account = account;
            this.fees = fees;
        }

        /**
         * Returns the same instance so that it can serve directly as the zip result.
         */
        OrderContext setTriggerDraft(CryptoOrderPrefill triggerDraft) {
            this.triggerDraft = triggerDraft;
            return this;
        }
    }
}
