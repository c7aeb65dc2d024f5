/*
 * Adds a payment card and stores it as a deposit method. setUp must run first: it registers a
 * click consumer for AddCardParameters that captures the amount. Without it, addCard's
 * consumeClick throws IllegalStateException. addCard goes through that throttled consumer to
 * submitCard. submitCard calls the card service on the io scheduler, loads the current account,
 * builds and saves a DepositMethod, and then reports success or routes the failure to handleError.
 * loadAcceptedCards separately looks up the deposit method for the account currency to list the
 * accepted card brands.
 */
package com.solvibex.skrillpayments.v2.ui.addCard.fragment;

import androidx.annotation.NonNull;

import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.core.data.repository.AccountRepository;
import com.solvibex.skrillpayments.core.data.repository.AccountSettings;
import com.solvibex.skrillpayments.core.data.repository.IxrerexRepository;
import com.solvibex.skrillpayments.core.data.repository.RemoteConfigRepository;
import session.SessionStorage;
import com.solvibex.skrillpayments.util.AccountUtils;
import com.solvibex.skrillpayments.util.CardConfig;
import com.solvibex.skrillpayments.v2.data.model.deposit.DepositMethod;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.data.model.transactions.AddCardParameters;
import com.solvibex.skrillpayments.v2.data.model.transactions.AddCardResponse;
import com.solvibex.skrillpayments.v2.data.model.transactions.MaxAmount;
import com.solvibex.skrillpayments.v2.data.model.transactions.MinAmount;
import com.solvibex.skrillpayments.v2.data.service.CardService;
import com.solvibex.skrillpayments.v2.ui.dashboard.cards.model.CardBrand;
import com.solvibex.skrillpayments.v2.ui.deposit.formatting.CaseTextFormatter;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.CardNumberFormatter;
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.Locale;

public class AddCardPresenter extends BaseAddCardPresenter<AddCardView> implements AddCardPresenterApi {

    private final AccountRepository walletAccounts;
    private final CardService addCardService;

    AddCardPresenter(@NonNull AnalyticsHub analytics, @NonNull AccountRepository walletAccounts, @NonNull CardService addCardService,
                     @NonNull CardConfig cardConfig, @NonNull IxrerexRepository ixrerexRepository,
                     @NonNull AccountSettings accountSettings, @NonNull SessionStorage sessionStorage,
                     @NonNull RemoteConfigRepository remoteConfigRepository) {
        super(analytics, cardConfig, ixrerexRepository, accountSettings, sessionStorage, remoteConfigRepository);
        this.walletAccounts = walletAccounts;
        this.addCardService = addCardService;
    }

    /**
     * Loading is shown before the request. doAfterTerminate hides it after success and after
     * failure alike. A failure in the service call or in saving skips the success callback and
     * goes to handleError.
     */
    private void submitCard(@NonNull AddCardParameters params, int publicAmount) {
        applyToView(MvpView::showLoading);
        addDisposable(
                addCardService.addCard(params)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .flatMap(addCardResponse -> saveCardToAccount(params, addCardResponse))
                        .doAfterTerminate(this::onCardRequestDone)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                addCardResponse -> showCardAdded(publicAmount, addCardResponse),
                                this::handleError
                        )
        );
    }

    /**
     * The lookup is keyed by the current account's currency code; the two string arguments are
     * passed exactly as written.
     */
    private SingleSource loadCardInstrument(WalletAccount walletAccount) throws Exception {
        return depositMethods.getDepositMethod(
                "Constants#ADD_CARD_LIST_ITEM_ID",
                "Constants#ADD_CARD_LIST_ITEM_INSTRUMENT_ID",
                walletAccount.getCurrencyCode()
        );
    }

    private void showAcceptedCards(DepositMethod instrument) throws Exception {
        applyToView(view -> view.showAcceptedCards(instrument.getAcceptedCards()));
    }

    /**
     * The card is saved only after the service call succeeds, and the chain still emits the
     * original response for the success callback.
     */
    private SingleSource saveCardToAccount(AddCardParameters params, AddCardResponse response) throws Exception {
        return walletAccounts.getCurrentAccount()
                .flatMap(account -> saveAccountAndReturn(params, response, account));
    }

    private void onCardRequestDone() throws Exception {
        applyToView(MvpView::hideLoading);
    }

    private void showCardAdded(int publicAmount, AddCardResponse response) throws Exception {
        applyToView(view -> onCardAddedSuccess(response, publicAmount, view));
    }

    private void onAddCardParameters(int amount, Object parameters) throws Exception {
        // The cast holds because consumeClick routes only AddCardParameters instances to this
        // consumer.
        submitCard((AddCardParameters) parameters, amount);
    }

    private SingleSource saveAccountAndReturn(AddCardParameters params, AddCardResponse response, WalletAccount account) throws Exception {
        buildDepositMethod(params, response, account);

        // Saving is synchronous inside buildDepositMethod, so the response is re-emitted unchanged
        // once the method has been stored.
        return Single.just(response);
    }

    private void onCardAddedSuccess(AddCardResponse response, int amount, AddCardView view) {
        view.hideLoading();
        // The amount given to setUp is handed back to the view together with the new card's brand
        // and its id as a string.
        view.onCardAdded(response.getBrand(), String.valueOf(response.getId()), amount);
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
        builder.setName("successful_add_card");
        builder.setLabel(response.getBrand());
        analytics().logEvent(builder.build());
    }


    /**
     * The brand string becomes the deposit method id, and the response id becomes the instrument
     * id.
     */
    private void buildDepositMethod(@NonNull AddCardParameters params, @NonNull AddCardResponse response,
                                    @NonNull WalletAccount account) {
        String brandPaymentMethod = response.getBrand();
        CardBrand cardInfo = CardBrand.fromBrand(brandPaymentMethod);
        String title = CaseTextFormatter.formatTitle(
                response.getBankName(),
                brandPaymentMethod,
                CardNumberFormatter.format(response.getNumber()),
                cardInfo
        );
        String instrumentId = String.valueOf(response.getId());
        // Formatted with the device locale, so a fee of 1.5 with unit "%" becomes "1.50%", or
        // "1,50%" where a comma is the decimal separator.
        String fee = String.format(Locale.getDefault(), "%.2f%s", response.getDisplayFee(), response.getFeeUnit());

        DepositMethod instrument = new DepositMethod();
        instrument.setId(brandPaymentMethod);
        instrument.setInstrumentId(instrumentId);
        instrument.setUserId(String.valueOf(session.getUserId()));
        instrument.setTitle(title);
        instrument.setPaymentPurpose(response.getPaymentPurpose());
        instrument.setProcessingTime("INSTANT");
        instrument.setType("card");
        instrument.setShouldKeepCardData(params.isStoreCardConsent());
        // Brands that CardBrand.fromBrand does not recognise get order 100.
        instrument.setOrder(cardInfo != null ? cardInfo.getOrder() : 100);
        instrument.setFee(fee);
        // The card number must have at least six characters, or substring throws
        // StringIndexOutOfBoundsException.
        instrument.setBin(params.getNumber().substring(0, 6));
        instrument.setPaymentMethodCurrency(account.getCurrencyCode());
        instrument.setCardType(response.getCardType());
        instrument.setIssueCountry(response.getIssueCountry());

        // The minimum, maximum and single-transaction limits are optional; when a limit is null
        // the matching field is left unset.
        MinAmount minInstrumentAmount = response.getInstrumentMinAmount();
        if (minInstrumentAmount != null) {
            instrument.setMinInstrumentAmount(BigDecimal.valueOf(minInstrumentAmount.getAmount()));
        }
        MaxAmount maxInstrumentAmount = response.getInstrumentMaxAmount();
        if (maxInstrumentAmount != null) {
            instrument.setMaxInstrumentAmount(BigDecimal.valueOf(maxInstrumentAmount.getAmount()));
            // The amount is truncated to an int, so currency "EUR" with 2500.75 gives "EUR 2500".
            instrument.setLimit(maxInstrumentAmount.getCurrency() + " " + (int) maxInstrumentAmount.getAmount());
        }
        MaxAmount maxAmount = response.getMaxAmount();
        if (maxAmount != null) {
            instrument.setMaximumAmount(BigDecimal.valueOf(maxAmount.getSingleTransactionLimit()));
        }

        depositMethods.saveDepositMethod(instrument);
    }

    private void updateCardOption() {
        // Nothing is shown unless card options are available; account eligibility then chooses
        // which set of options the view shows.
        if (cardOptions.isAvailable()) {
            applyToView(
                    AccountUtils.isEligible(
                            session.getAccountDetails()
                    ) ? AddCardView::showEligibleCardOptions : AddCardView::showStandardCardOptions
            );
        }
    }

    @Override
    public void addCard(@NonNull AddCardParameters params) {
        // Going through consumeClick applies the 750 ms throttle, so two taps within that window
        // submit the card only once.
        consumeClick(params);
    }

    @Override
    public void loadAcceptedCards() {
        // Errors are swallowed, so if the lookup fails the accepted cards are simply not shown.
        addDisposable(
                walletAccounts.getCurrentAccount()
                        .flatMap(this::loadCardInstrument)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::showAcceptedCards, e -> {
                        })
        );
    }

    @Override
    public void setUp(int amount) {
        // Calling setUp again replaces the consumer with one that captures the new amount.
        registerClickConsumer(
                AddCardParameters.class,
                params -> onAddCardParameters(amount, params)
        );

        updateCardOption();
    }
}
