/*
 * Runs the transactions preview part of a dashboard screen. It shows the selected wallet account,
 * loads that account's recent transactions, and builds the info cards and banners shown with them.
 * A remote config flag picks one of two loading paths. The newer path maps each Transaction to a
 * TransactionItem2 and then fetches card data on its own. The legacy path fetches mobile
 * transaction history, a card message and info cards in one chain. Both paths wrap the optional
 * card message, any history and optional levels data in a DashboardState before asking the info
 * card provider which cards to show. Taps are posted as events and handled by subscriptions made
 * in the constructor; taps and dismissals write hidden-card timing to preferences and set the
 * session's dashboard refresh flag.
 */
package com.solvibex.skrillpayments.v2.ui.transactions;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solvibex.skrillpayments.core.AppPreferences;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.core.remote.repository.AccountRepository;
import com.solvibex.skrillpayments.core.remote.repository.AdsRepository;
import com.solvibex.skrillpayments.core.remote.repository.CurrencyFormatter;
import session.CurrencyRepository;
import com.solvibex.skrillpayments.core.remote.repository.DepositMethodsUseCase;
import com.fenretia.wallet.levels.domain.repository.LevelsRepository;
import com.solvibex.skrillpayments.core.remote.repository.RemoteConfigRepository;
import com.solvibex.skrillpayments.core.remote.repository.TransactionHistoryLoader;
import com.solvibex.skrillpayments.core.remote.repository.TransactionRepository;
import com.solvibex.skrillpayments.core.session.AccountDataRepository;
import session.SessionStorage;
import com.solvibex.skrillpayments.utils.AccountUtils;
import com.solvibex.skrillpayments.utils.AnalyticsEvents;
import com.solvibex.skrillpayments.utils.InfoCardTiming;
import com.solvibex.skrillpayments.utils.PinFormatter;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.DashboardCardMessageInfo;
import com.solvibex.skrillpayments.v2.data.model.ads.AdsEventType;
import com.solvibex.skrillpayments.v2.data.model.ads.TestAndTargetBanner;
import com.solvibex.skrillpayments.v2.data.model.me.CustomerComposite;
import com.solvibex.skrillpayments.v2.data.model.me.ProfileSettings;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardStatus;
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardStatusResponse;
import com.solvibex.skrillpayments.v2.data.model.send.PromoMobileNumber;
import com.solvibex.skrillpayments.v2.data.model.transactions.MobileTransactionHistory;
import com.solvibex.skrillpayments.v2.data.model.transactions2.Transaction;
import com.solvibex.skrillpayments.v2.data.model.transactions2.TransactionType;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.infocard.InfoCard;
import app.vip.levels.LevelsInfo;
import com.solvibex.skrillpayments.v2.ui.loyalty.LoyaltyInfo;
import com.solvibex.skrillpayments.v2.ui.loyalty.LoyaltyService;
import com.solvibex.skrillpayments.v2.ui.moneytransfer.MoneyTransferEligibilityResolver;
import com.solvibex.skrillpayments.v2.ui.moneytransfer.TransferLayoutType;
import com.solvibex.skrillpayments.v2.ui.registration.CustomerRegistrationHelper;
import com.solvibex.skrillpayments.v2.ui.send.navigation.SendNavigator;
import com.solvibex.skrillpayments.v2.ui.transactions2.factory.TransactionItemFactory;
import com.solvibex.skrillpayments.v2.ui.transactions2.model.TransactionCardData;
import com.solvibex.skrillpayments.v2.ui.transactions2.model.TransactionItem2;
import com.fenretia.wallet.mvp.MvpPresenter;
import com.fenretia.wallet.utils.DateFormatter;

import io.reactivex.SingleSource;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Every view call goes through runOnView, and every Rx subscription is registered with
 * addDisposable so the base presenter owns its lifetime.
 */
public class TransactionsPreviewPresenter extends BasePresenter<TransactionsPreviewView> implements TransactionsPreviewContract {
   private final AccountRepository walletRepository;
   private final TransactionRepository transactionRepository;
   /**
    * Only the legacy path calls this; its getCurrencies result must arrive before transaction
    * history is requested.
    */
   private final CurrencyRepository mobileTransactionRepository;
   private final AdsRepository dashboardRepository;
   private final AppPreferences preferences;
   private final SessionStorage customerSession;
   private final RemoteConfigRepository appConfig;
   private final DepositMethodsUseCase infoCardProvider;
   /**
    * Used only for daysBetween, to fill daysSinceRegistration in the info card query.
    */
   private final CurrencyFormatter dateRangeHelper;
   /**
    * Supplies the levels info attached to a DashboardState, but only when levels are enabled for
    * the customer's country.
    */
   private final LevelsRepository featureFlags;
   private final MoneyTransferEligibilityResolver transferFeatures;
   private final TransactionHistoryLoader transactionHistoryLoader;
   private final TransactionItemFactory transactionItemFactory;
   private final SendNavigator sendNavigator;
   /**
    * Stores a banner campaign name keyed by the logged-in customer id.
    */
   private final AccountDataRepository campaignTracker;
   private final LoyaltyService loyaltyService;

   TransactionsPreviewPresenter(@NonNull AnalyticsHub tracker, @NonNull AccountRepository walletRepository, @NonNull TransactionRepository transactionRepository, @NonNull CurrencyRepository mobileTransactionRepository, @NonNull AdsRepository dashboardRepository, @NonNull AppPreferences preferences, @NonNull SessionStorage customerSession, @NonNull RemoteConfigRepository appConfig, @NonNull DepositMethodsUseCase infoCardProvider, @NonNull CurrencyFormatter dateRangeHelper, @NonNull LevelsRepository featureFlags, @NonNull MoneyTransferEligibilityResolver transferFeatures, @NonNull TransactionHistoryLoader transactionHistoryLoader, @NonNull TransactionItemFactory transactionItemFactory, @NonNull SendNavigator sendNavigator, @NonNull AccountDataRepository campaignTracker, @NonNull LoyaltyService loyaltyService) {
      super(tracker);
      this.walletRepository = walletRepository;
      this.transactionRepository = transactionRepository;
      this.mobileTransactionRepository = mobileTransactionRepository;
      this.dashboardRepository = dashboardRepository;
      this.preferences = preferences;
      this.customerSession = customerSession;
      this.appConfig = appConfig;
      this.infoCardProvider = infoCardProvider;
      this.dateRangeHelper = dateRangeHelper;
      this.featureFlags = featureFlags;
      this.transferFeatures = transferFeatures;
      this.transactionHistoryLoader = transactionHistoryLoader;
      this.transactionItemFactory = transactionItemFactory;
      this.sendNavigator = sendNavigator;
      this.campaignTracker = campaignTracker;
      this.loyaltyService = loyaltyService;
      // The click callbacks below only post these events, so the handlers run through these
      // subscriptions. Each subscription is keyed by event class, which lets the handlers cast the
      // event without a check.
      this.subscribeEvent(TransactionsPreviewPresenter.CardEvent.class, (event) -> {
         this.handleCardAction(event);
      });
      this.subscribeEvent(MobileTransactionEvent.class, (event) -> {
         this.handleMobileTransaction(event);
      });
      this.subscribeEvent(TransactionsPreviewPresenter.SkrillTransferEvent.class, (event) -> {
         this.handleSkrillTransfer(event);
      });
   }

   @Override
   public void onAccountSelected(@NonNull WalletAccount account) {
      // On the V2 path, banners are always requested and info cards load once the transaction list
      // has been shown. On the legacy path, banners are requested only when the history is not
      // empty.
      if (this.appConfig.isTransactionsV2Enabled()) {
         this.loadCurrencyTransactions(account.getCurrencyCode(), account.getCurrency().isCrypto(), account.getAvailable());
         this.loadDashboardCards();
      } else {
         this.loadLegacyTransactions(account);
      }

   }

   @Override
   public void onAccountsLoaded() {
      // The selected account can be emitted more than once; each emission re-renders the account
      // section, and showWalletAccount drops a null account.
      this.addDisposable(this.walletRepository.observeSelectedAccount().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((account) -> {
         this.showWalletAccount(account);
      }, (error) -> {
         this.handleError(error);
      }));
   }

   @Override
   public void onInfoCardClicked(int position, @NonNull InfoCard infoCard) {
      // Handling is deferred to handleCardCta through the CardEvent subscription; this callback
      // only carries the position and card.
      this.postEvent(new TransactionsPreviewPresenter.CardEvent(position, infoCard));
   }

   @Override
   public void onInfoCardDismissed(@NonNull InfoCard infoCard) {
      // Read-modify-write of the hidden-cards value: the current value goes to
      // InfoCardTiming.hideCard and its result is stored back.
      long nextTime = InfoCardTiming.hideCard(this.preferences.getHiddenInfoCards(), infoCard.getType());
      this.preferences.setHiddenInfoCards(nextTime);
      // card types are single bits; unlisted types leave the refresh flag untouched
      switch(infoCard.getType()) {
      // Cases that break fall through to the refresh flag after the switch. Cases that return
      // handle it themselves or skip it.
      case 1:
         break;
      case 2:
         this.customerSession.setDashboardRefreshNeeded(true);
         this.trackEvent("card_crypto_dismissed");
         return;
      case 4:
      case 4096:
         this.customerSession.setDashboardRefreshNeeded(true);
         this.trackEvent("card_ppc_dismissed");
         return;
      case 8:
         this.customerSession.setDashboardRefreshNeeded(true);
         this.trackEvent("card_ppc_activate_dismissed");
         return;
      // Resets the launch counter, stores today's date, and counts one more dismissal.
      // buildInfoCards later passes these three values into the query as rateAppLaunches,
      // rateAppDismissDate and rateAppDismissals. This case returns without setting the refresh
      // flag.
      case 512:
         this.preferences.resetRateAppLaunches();
         Date today = Calendar.getInstance().getTime();
         String todayString = PinFormatter.getDateFormat().format(today);
         this.preferences.setRateAppDismissDate(todayString);
         this.preferences.incrementRateAppDismissals();
         return;
      // The dismissal is sent as a dashboard event. When the card carries a campaign name, the
      // campaign is also saved and a BANNER_CLICKED card message event is sent, because
      // handleBannerCampaign always sends that type.
      case 1024:
         this.trackDashboardEvent("dashboard_banner_dismissal");
         this.handleBannerCampaign(infoCard);
         return;
      case 65536:
      case 131072:
      case 1048576:
      case 8388608:
         break;
      case 262144:
         this.customerSession.setDashboardRefreshNeeded(true);
         this.trackEvent("card_sm_no_fees_dismissed");
         return;
      // Stores the time since boot, from elapsedRealtime. It later reaches the query as
      // lastCardActionTime, next to cardActionInterval.
      case 2097152:
      case 4194304:
         this.preferences.setLastCardActionTime(SystemClock.elapsedRealtime());
         break;
      default:
         return;
      }

      this.customerSession.setDashboardRefreshNeeded(true);
   }

   @Override
   public void onLoyaltyPointsClicked(long totalPoints) {
      this.runOnView((view) -> {
         view.openLoyaltyPoints(totalPoints);
      });
      this.trackEvent("lp_point_balance_card_tap");
   }

   @Override
   public void onBannerShown(@NonNull TestAndTargetBanner banner) {
      // Fire-and-forget: onErrorComplete turns a failed call into completion, so nothing reaches
      // the view.
      this.addDisposable(this.dashboardRepository.sendBannerEvent(banner, AdsEventType.BANNER_SHOWN).onErrorComplete().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe());
   }

   @Override
   public void onBannerClicked(@NonNull TestAndTargetBanner banner) {
      // The URL opens only after the event call finishes. Because errors are turned into
      // completion, it also opens when sending the event fails.
      this.addDisposable(this.dashboardRepository.sendBannerEvent(banner, AdsEventType.BANNER_CLICKED).onErrorComplete().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> {
         this.openBannerUrl(banner);
      }));
      // Tracked at once, without waiting for the banner event call.
      this.trackDashboardEvent("carousel_interaction");
   }

   /**
    * True only for a fully registered customer with an empty or null mobile number. Example: full
    * registration and mobile "" gives true; light registration gives false whatever the number. A
    * missing customer gives false.
    */
   private boolean needsMobileNumber() {
      CustomerComposite customerComposite = this.customerSession.getCustomer();
      if (customerComposite == null) {
         return false;
      } else {
         boolean fullRegistrationDone = !CustomerRegistrationHelper.isLightRegistration(customerComposite.getLightRegistration());
         boolean hasMobileNumber = !TextUtils.isEmpty(customerComposite.getMobileNumber());
         return fullRegistrationDone && !hasMobileNumber;
      }
   }

   @Override
   public void onMobileTransactionClicked(int position, @NonNull MobileTransactionHistory transaction) {
      this.postEvent(new MobileTransactionEvent(position, transaction));
   }

   @Override
   public void onSkrillTransferTapped(int position, @NonNull TransactionCardData transaction) {
      this.postEvent(new TransactionsPreviewPresenter.SkrillTransferEvent(position, transaction));
   }

   @Override
   public void onLoyaltyRequested() {
      this.addDisposable(this.loyaltyService.getLoyaltyInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((info) -> {
         this.showLoyaltyInfo(info);
      }, (error) -> {
         this.handleLoyaltyError(error);
      }));
   }

   @Override
   public void onShowAllClicked() {
      this.runOnView(TransactionsPreviewView::openAllTransactions);
   }

   @Override
   public void onTabSelected(int position) {
      this.runOnView((view) -> {
         view.showTab(position);
      });
   }

   @Override
   public void onSendMoneyClicked() {
      // Picks the view action before running it. The same action is used whether the customer is
      // missing, light-registered, or outside the send-money countries.
      this.runOnView(this.canShowSendMoney() ? TransactionsPreviewView::openSendMoney : TransactionsPreviewView::showSendMoneyUnavailable);
   }

   @Override
   public void onLaunchAllTransactions(@Nullable Currency currency) {
      // The V2 screen needs a currency id. With a null currency, the exception is logged and
      // nothing opens.
      if (this.appConfig.isTransactionsV2Enabled()) {
         if (currency != null) {
            this.runOnView((view) -> {
               view.openCurrencyTransactions(currency.getId());
            });
         } else {
            this.getLogger().logException(new IllegalStateException("Trying to launch all transactions but currency is null"));
         }
      } else {
         this.runOnView(TransactionsPreviewView::openTransactionHistory);
      }

   }

   /**
    * Swaps argument order so loadPromoCards can pass the history first.
    */
   private SingleSource<TransactionsPreviewPresenter.DashboardState> buildTransactionBundleWithList(List list, Maybe<DashboardCardMessageInfo> data) throws Exception {
      return this.buildTransactionBundle(data, list);
   }

   /**
    * Unpacks a DashboardState for buildInfoCards; data.history is not used here, because the
    * caller supplies the count.
    */
   private List buildAccountCards(boolean cryptoAccount, int numberOfTransactions, BigDecimal accountAvailable, TransactionsPreviewPresenter.DashboardState data) throws Exception {
      return this.buildInfoCards(cryptoAccount, numberOfTransactions, data.cardInfo, accountAvailable, data.tierSelection);
   }

   /**
    * Called from flatMap in both loading chains. It reads the Maybe with blocking calls, so it
    * relies on running off the main thread.
    */
   private Single<TransactionsPreviewPresenter.DashboardState> buildTransactionBundle(Maybe<DashboardCardMessageInfo> data, List<MobileTransactionHistory> transactionHistories) {
      TransactionsPreviewPresenter.DashboardState bundle = new TransactionsPreviewPresenter.DashboardState();
      bundle.history = transactionHistories;
      // The BANNER_SHOWN event goes out as soon as a card message exists. That happens before the
      // info card provider decides whether to show it.
      if (!(Boolean)data.isEmpty().blockingGet()) {
         bundle.cardInfo = data.blockingGet();
         this.trackBannerEvent(bundle.cardInfo, AdsEventType.BANNER_SHOWN);
      }

      // The same country check fills levelsEnabled in buildInfoCards. When it is false, no levels
      // request is made and tierSelection stays null.
      boolean cardsEligible = PinFormatter.isEnabledForCountry(this.appConfig.getLevelsEnabled(), this.appConfig.getLevelsCountries(), this.customerSession.getCountryCode());
      // a failed levels request still yields the bundle, just without tier data
      return cardsEligible ? this.featureFlags.getLevelsInfo().map((tierSelection) -> {
         bundle.tierSelection = tierSelection;
         return bundle;
      }).onErrorReturn((throwable) -> {
         return bundle;
      }) : Single.just(bundle);
   }

   private void handleBannerCampaign(InfoCard infoCard) {
      // Each link in the chain may be null. Without a campaign name, nothing is saved and no card
      // message event is sent.
      if (infoCard.getContent() != null && infoCard.getContent().getMessageInfo() != null && infoCard.getContent().getMessageInfo().getCampaignName() != null) {
         DashboardCardMessageInfo cardInfo = infoCard.getContent().getMessageInfo();
         this.saveCampaignName(cardInfo);
         this.trackBannerEvent(cardInfo, AdsEventType.BANNER_CLICKED);
      }

   }

   /**
    * A failed card message request becomes an empty Maybe, so the history still reaches the view
    * with cards built without a message.
    */
   private SingleSource<TransactionsPreviewPresenter.DashboardState> loadPromoCards(List list) throws Exception {
      return this.dashboardRepository.getDashboardCardMessage().onErrorReturn((error) -> {
         return Maybe.empty();
      }).flatMap((cardMessage) -> {
         return this.buildTransactionBundleWithList(list, cardMessage);
      });
   }

   /**
    * Transfer-type rows with the feature on open transfer details by id. All other rows open
    * generic details with their list position.
    */
   private void showMobileTransaction(MobileTransactionEvent event) {
      MvpPresenter.ViewAction<TransactionsPreviewView> invoker;
      if (this.canShowLoyaltyTransaction(event.transaction)) {
         String id = String.valueOf(event.transaction.getId());
         invoker = (view) -> {
            view.openTransferDetails(id);
         };
      } else {
         invoker = (view) -> {
            view.openTransactionDetails(event.position, event.transaction);
         };
      }

      this.runOnView(invoker);
   }

   /**
    * Both conditions are required: a transfer row with the feature off still opens generic
    * details.
    */
   private boolean canShowLoyaltyTransaction(@NonNull MobileTransactionHistory transaction) {
      boolean isLoyaltyTransaction = TransactionDetailsHelper.isTransfer(transaction);
      boolean skrillTransfersFeatureEnabled = this.transferFeatures.isSkrillTransfersEnabled();
      return isLoyaltyTransaction && skrillTransfersFeatureEnabled;
   }

   private boolean canShowSkrillTransfer(@NonNull TransactionCardData data) {
      boolean isSkrillTransfer = TransactionType.SKRILL_MONEY_TRANSFER == data.getType();
      boolean skrillTransfersFeatureEnabled = this.transferFeatures.isSkrillTransfersEnabled();
      return isSkrillTransfer && skrillTransfersFeatureEnabled;
   }

   /**
    * Mirrors showMobileTransaction for V2 card data, using the transaction id string instead of a
    * numeric id.
    */
   private void showSkrillTransfer(@NonNull TransactionsPreviewPresenter.SkrillTransferEvent event) {
      MvpPresenter.ViewAction<TransactionsPreviewView> invoker;
      if (this.canShowSkrillTransfer(event.cardData)) {
         String transactionId = event.cardData.getTransactionId();
         invoker = (view) -> {
            view.openTransferDetails(transactionId);
         };
      } else {
         invoker = (view) -> {
            view.openTransactionCardDetails(event.position, event.cardData);
         };
      }

      this.runOnView(invoker);
   }

   /**
    * False for a missing or light-registered customer. Otherwise the result depends only on the
    * send-money enabled flag and country list checked against the session country.
    */
   private boolean canShowSendMoney() {
      CustomerComposite customerComposite = this.customerSession.getCustomer();
      if (customerComposite == null) {
         return false;
      } else {
         boolean unregisteredConsumer = CustomerRegistrationHelper.isLightRegistration(customerComposite.getLightRegistration());
         if (unregisteredConsumer) {
            return false;
         } else {
            boolean cardsEligible = PinFormatter.isEnabledForCountry(this.appConfig.getSendMoneyEnabled(), this.appConfig.getSendMoneyCountries(), this.customerSession.getCountryCode());
            return cardsEligible;
         }
      }
   }

   /**
    * Errors are dropped without a view update, so a failed banner request leaves any banners
    * already shown in place.
    */
   private void loadDashboardCards() {
      this.addDisposable(this.dashboardRepository.getBanners().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((data) -> {
         this.showRecentTransactions(data);
      }, (error) -> {
      }));
   }

   /**
    * Builds a bundle with null history. The V2 path uses it only for the card message and levels
    * data, since its transactions are already on screen.
    */
   private SingleSource<TransactionsPreviewPresenter.DashboardState> fetchCardBundle(Maybe<DashboardCardMessageInfo> data) throws Exception {
      return this.buildTransactionBundle(data, null);
   }

   /**
    * numberOfTransactions is the size of the V2 list already shown, so an empty list builds cards
    * with zero transactions. Errors are dropped, leaving the current info cards unchanged.
    */
   private void loadTransactionCards(boolean cryptoAccount, int numberOfTransactions, @NonNull BigDecimal accountAvailable) {
      this.addDisposable(this.dashboardRepository.getDashboardCardMessage().onErrorReturn((error) -> {
         return Maybe.empty();
      }).flatMap((cardMessage) -> {
         return this.fetchCardBundle(cardMessage);
      }).map((data) -> {
         return this.buildAccountCards(cryptoAccount, numberOfTransactions, accountAvailable, data);
      }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((data) -> {
         this.showTransactions(data);
      }, (error) -> {
      }));
   }

   private boolean isNativeLayout() {
      return this.transferFeatures.getLayoutType() == TransferLayoutType.NATIVE;
   }

   /**
    * A null customer, or any other transaction type, gives false.
    */
   private static boolean isRemittanceOnly(@Nullable CustomerComposite customer) {
      return customer != null && "REMITTANCE_ONLY".equals(customer.getCustomerTrnType());
   }

   private void loadLegacyTransactions(@NonNull WalletAccount account) {
      // Chain order: currencies, then history, then card message and levels, then info cards.
      // Banners are requested in doOnSuccess before the result reaches the main thread. A failure
      // at any step goes to showTransactionsError.
      this.addDisposable(this.mobileTransactionRepository.getCurrencies(!account.getCurrency().isCrypto()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io()).flatMap((loaded) -> {
         return this.loadAccountTransactions(account, loaded);
      }).doOnSuccess((data) -> {
         this.loadTransactionsIfNeeded(data);
      }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((data) -> {
         this.showLoadedTransactions(data);
      }, (error) -> {
         this.showTransactionsError(error);
      }));
   }

   private SingleSource<TransactionsPreviewPresenter.LoadedTransactions> loadAccountTransactions(WalletAccount account, List loaded) throws Exception {
      // The history list becomes DashboardState.history, and its size later drives
      // numberOfTransactions.
      return this.transactionRepository.getTransactionHistory(account.getId(), DateFormatter.formatDate(this.customerSession.getRegistrationDate())).flatMap((transactions) -> {
         return this.loadPromoCards(transactions);
      }).map((data) -> {
         return this.buildAccountInfoCards(account, data);
      });
   }

   private LoadedTransactions buildAccountInfoCards(WalletAccount account, TransactionsPreviewPresenter.DashboardState data) throws Exception {
      // data.history is the list fetched by loadAccountTransactions, so its size is the number of
      // history rows the view will show.
      List<InfoCard> cards = this.buildInfoCards(account.getCurrency().isCrypto(), data.history.size(), data.cardInfo, account.getAvailable(), data.tierSelection);
      LoadedTransactions transactionsData = new LoadedTransactions(data.history, cards);
      return transactionsData;
   }

   private void loadTransactionsIfNeeded(TransactionsPreviewPresenter.LoadedTransactions data) throws Exception {
      // Unlike the V2 path, banners are not requested when the account has no history.
      if (!data.history.isEmpty()) {
         this.loadDashboardCards();
      }

   }

   private void showCurrencyTransactions(boolean cryptoAccount, BigDecimal accountAvailable, List<TransactionItem2> transactions) throws Exception {
      this.showCards(cryptoAccount, accountAvailable, transactions);
   }

   private Single<List<TransactionItem2>> loadTransactionsForCurrency(@NonNull String currencyCode) {
      // Each Transaction is turned into a TransactionItem2 by the factory chosen for its type,
      // keeping list order. An exception in any one conversion fails the whole Single, which then
      // reaches showError.
      return this.transactionHistoryLoader.loadTransactions(currencyCode).flatMapPublisher(Flowable::fromIterable).map(this::toTransactionItem).toList();
   }

   private void loadCurrencyTransactions(@NonNull String currencyCode, boolean cryptoAccount, @NonNull BigDecimal accountAvailable) {
      this.addDisposable(this.loadTransactionsForCurrency(currencyCode).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((data) -> {
         this.showCurrencyTransactions(cryptoAccount, accountAvailable, data);
      }, (error) -> {
         this.showError(error);
      }));
   }

   /**
    * Progress is hidden first. An empty list shows the empty state. Card loading always starts
    * afterwards, and it runs with a count of zero when the list is empty.
    */
   private void showCards(boolean cryptoAccount, @NonNull BigDecimal accountAvailable, @NonNull List<TransactionItem2> transactions) {
      this.runOnView(TransactionsPreviewView::hideProgress);
      this.runOnView(!transactions.isEmpty() ? (view) -> {
         view.showTransactionsContainer();
         view.showTransactionItems(transactions);
      } : (view) -> {
         view.showEmptyTransactions();
      });
      this.loadTransactionCards(cryptoAccount, transactions.size(), accountAvailable);
   }

   private void showLoadedTransactions(TransactionsPreviewPresenter.LoadedTransactions data) throws Exception {
      // All view updates run in one action, so hiding progress, the history or empty state, and
      // the cards apply together. Cards are marked visible only when the list is not empty.
      this.runOnView((view) -> {
         view.hideProgress();
         if (data.history.isEmpty()) {
            view.showEmptyTransactions();
         } else {
            view.showTransactionsContainer();
            view.showTransactionHistory(data.history);
         }

         view.showInfoCards(data.infoCards, !data.infoCards.isEmpty());
      });
   }

   private void showLoyaltyResult(LoyaltyInfo info, TransactionsPreviewView view) {
      LoyaltyDisplayHelper.show(info, this.getLogger(), view);
   }

   private void showTransactionsError(Throwable throwable) throws Exception {
      this.runOnView((view) -> {
         view.hideProgress();
         // A null list with false hides the cards; the same reset appears in showError.
         view.showInfoCards(null, false);
         view.showEmptyTransactions();
      });
      this.handleError(throwable);
   }

   /**
    * Card visibility follows list emptiness; an empty result hides the card area.
    */
   private void showTransactions(List<InfoCard> data) throws Exception {
      this.runOnView((view) -> {
         view.showInfoCards(data, !data.isEmpty());
      });
   }

   private void showRecentTransactions(List data) throws Exception {
      this.runOnView((view) -> {
         view.showBanners(data);
      });
   }

   private void openBannerUrl(TestAndTargetBanner banner) throws Exception {
      this.runOnView((view) -> {
         view.openUrl(banner.getUrl());
      });
   }

   private void showLoyaltyInfo(LoyaltyInfo info) throws Exception {
      this.runOnView((view) -> {
         this.showLoyaltyResult(info, view);
      });
   }

   private void handleLoyaltyError(Throwable throwable) throws Exception {
      this.getLogger().logException(new Exception("Error loading loyalty info", throwable));
   }

   @NonNull
   private TransactionItem2 toTransactionItem(@NonNull Transaction transaction) {
      // The factory is looked up per transaction type, so mixed lists use different creators.
      return this.transactionItemFactory.forType(transaction.getType()).create(transaction);
   }

   private void saveCampaignName(DashboardCardMessageInfo infoCard) {
      String campaignName = infoCard.getCampaignName();
      // Keyed by the logged-in customer id from preferences, not by the session customer.
      long loggedInCustomerId = this.preferences.getLoggedInCustomerId();
      this.campaignTracker.saveCampaignName(loggedInCustomerId, campaignName);
   }

   private void trackBannerEvent(DashboardCardMessageInfo infoCard, AdsEventType event) {
      this.addDisposable(this.dashboardRepository.sendCardMessageEvent(infoCard, event).onErrorComplete().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe());
   }

   private void trackDashboardEvent(String event) {
      // Completion is observed on io because nothing is shown; failures are swallowed by
      // onErrorComplete.
      this.addDisposable(this.dashboardRepository.sendEvent(event).onErrorComplete().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
   }

   /**
    * A missing customer or missing profile settings gives false.
    */
   private boolean isSendMoneyToMobileEnabled() {
      CustomerComposite customerComposite = this.customerSession.getCustomer();
      if (customerComposite == null) {
         return false;
      } else {
         ProfileSettings settings = customerComposite.getProfileSettings();
         if (settings == null) {
            return false;
         } else {
            boolean sendToMobileEnabled = settings.getEnableSendMoneyToMobileNumber();
            return sendToMobileEnabled;
         }
      }
   }

   /**
    * All three conditions must hold. Example: setting on, balance 10, registration after the
    * configured date gives true; a balance of 0 or a negative balance gives false. Malformed
    * config JSON is logged, which leaves the date null and the result false.
    */
   private boolean shouldShowSendMoneyCard(@NonNull BigDecimal available) {
      boolean sendToMobileEnabled = this.isSendMoneyToMobileEnabled();
      boolean hasBalance = available.compareTo(BigDecimal.ZERO) > 0;
      Date sendMoneyFromRegistrationDate = null;

      try {
         // Parses the promo config on every call. A null parse result leaves the configured date
         // null.
         PromoMobileNumber promoMobileNumber = new Gson().fromJson(this.appConfig.getPromoMobileNumber(), PromoMobileNumber.class);
         if (promoMobileNumber != null) {
            sendMoneyFromRegistrationDate = DateFormatter.parseDate(promoMobileNumber.getRegistrationDate());
         }
      } catch (JsonSyntaxException e) {
         this.getLogger().logException(e);
      }

      // True only when both dates exist and the registration date is strictly later than the
      // configured date. Equal dates give false.
      boolean afterSendMoneyFromDate = sendMoneyFromRegistrationDate != null && this.customerSession.getRegistrationDate() != null && this.customerSession.getRegistrationDate().after(sendMoneyFromRegistrationDate);
      if (sendToMobileEnabled && hasBalance && afterSendMoneyFromDate) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Collects preferences, session and remote config values into one query, and the provider
    * decides which cards appear. It then logs a displayed event for each card type that has one;
    * other types are skipped by continue.
    */
   private List<InfoCard> buildInfoCards(boolean cryptoAccount, int numberOfTransactions, DashboardCardMessageInfo cardInfo, @NonNull BigDecimal accountAvailable, @Nullable LevelsInfo tierSelection) {
      DepositMethodsUseCase.InfoCardQuery.InfoCardQueryBuilder builder = new DepositMethodsUseCase.InfoCardQuery.InfoCardQueryBuilder();
      builder.messageInfo(cardInfo);
      builder.cryptoAccount(cryptoAccount);
      builder.numberOfTransactions(numberOfTransactions);
      builder.hiddenInfoCards(this.preferences.getHiddenInfoCards());
      builder.walletSettings(this.customerSession.getWalletSettings());
      // hiddenInfoCards was read before getPrepaidCard. That method can store a new hidden value,
      // so the query built here carries the earlier value.
      builder.prepaidCard(this.getPrepaidCard());
      builder.cardOrder(this.customerSession.getCardOrder());
      // Config values are narrowed to int here and for cardActionInterval.
      builder.maxInfoCards((int) this.appConfig.getMaxInfoCards());
      builder.rateAppLaunches(this.preferences.getRateAppLaunches());
      builder.rateAppMinLaunches(this.appConfig.getRateAppMinLaunches());
      builder.registrationDate(this.customerSession.getRegistrationDate());
      builder.rateAppDismissDate(this.preferences.getRateAppDismissDate());
      builder.rateAppInterval(this.appConfig.getRateAppInterval());
      builder.rateAppMaxDismissals(this.appConfig.getRateAppMaxDismissals());
      builder.rateAppDismissals(this.preferences.getRateAppDismissals());
      // Counts days from registration to last login, not to the current date.
      builder.daysSinceRegistration(this.dateRangeHelper.daysBetween(this.customerSession.getRegistrationDate(), this.customerSession.getLastLoginDate()));
      builder.remittanceOnly(isRemittanceOnly(this.customerSession.getCustomer()));
      builder.nativeLayout(this.isNativeLayout());
      builder.showSendMoneyCard(this.shouldShowSendMoneyCard(accountAvailable));
      builder.needsMobileNumber(this.needsMobileNumber());
      builder.sendToMobileAvailable(this.sendNavigator.isSendToMobileAvailable());
      builder.levelsEnabled(PinFormatter.isEnabledForCountry(this.appConfig.getLevelsEnabled(), this.appConfig.getLevelsCountries(), this.customerSession.getCountryCode()));
      builder.marketingPushEnabled(this.isMarketingPushEnabled(this.customerSession.getCustomer()));
      builder.firstName(this.getCustomerFirstName());
      builder.levelsInfo(tierSelection);
      builder.accountActive(AccountUtils.isActive(this.customerSession.getAccountStatus()));
      builder.lastCardActionTime(this.preferences.getLastCardActionTime());
      builder.cardActionInterval((int) this.appConfig.getCardActionInterval());
      List<InfoCard> infoCards = this.infoCardProvider.getInfoCards(builder.build());

      // Runs once per returned card, so the same type returned twice logs twice.
      for (InfoCard infoCard : infoCards) {
         String event;
         switch(infoCard.getType()) {
         case 2:
            event = "card_crypto_displayed";
            break;
         case 8:
            event = "card_ppc_activate_displayed";
            break;
         case 512:
            event = "card_rate_app_displayed";
            break;
         case 65536:
            event = "card_sm_mobile_displayed";
            break;
         case 131072:
            event = "card_add_mobile_displayed";
            break;
         case 262144:
            event = "card_sm_no_fees_displayed";
            break;
         default:
            continue;
         }

         this.trackEvent(event);
      }

      return infoCards;
   }

   /**
    * Works like onInfoCardDismissed, but first records the tap position and card, and marks the
    * tapped card hidden the same way. The switch arms differ: rate app and the two mobile types
    * set the refresh flag and log a tap event. Type 32768 only logs, with no refresh.
    */
   private void handleCardCta(TransactionsPreviewPresenter.CardEvent cardEvent) {
      this.getDashboardAnalytics().trackInfoCardTap(cardEvent.position, cardEvent.infoCard);
      long nextTime = InfoCardTiming.hideCard(this.preferences.getHiddenInfoCards(), cardEvent.infoCard.getType());
      this.preferences.setHiddenInfoCards(nextTime);
      switch(cardEvent.infoCard.getType()) {
      case 1:
         break;
      case 2:
         this.customerSession.setDashboardRefreshNeeded(true);
         // Only the crypto tap marks the card as used in preferences, on top of refreshing and
         // tracking.
         this.preferences.markCryptoCardUsed();
         this.trackEvent("card_crypto_cta_tap");
         return;
      case 4:
      case 4096:
         this.customerSession.setDashboardRefreshNeeded(true);
         this.trackEvent("card_ppc_cta_tap");
         return;
      case 8:
         this.customerSession.setDashboardRefreshNeeded(true);
         this.trackEvent("card_ppc_activate_cta_tap");
         return;
      case 512:
         this.customerSession.setDashboardRefreshNeeded(true);
         this.trackEvent("card_rate_app_cta_tap");
         return;
      case 1024:
         this.trackDashboardEvent("dashboard_banner_click");
         this.handleBannerCampaign(cardEvent.infoCard);
         return;
      case 32768:
         this.trackEvent("smt_rate_alerts_banner_tap");
         return;
      case 65536:
         this.customerSession.setDashboardRefreshNeeded(true);
         this.trackEvent("card_sm_mobile_cta");
         return;
      case 131072:
         this.customerSession.setDashboardRefreshNeeded(true);
         this.trackEvent("card_add_mobile_cta");
         return;
      case 262144:
         this.customerSession.setDashboardRefreshNeeded(true);
         this.trackEvent("card_sm_no_fees_cta_tap");
         return;
      case 1048576:
      case 8388608:
         break;
      // Same timestamp write as on dismissal, then falls through to set the refresh flag.
      case 2097152:
      case 4194304:
         this.preferences.setLastCardActionTime(SystemClock.elapsedRealtime());
         break;
      default:
         return;
      }

      this.customerSession.setDashboardRefreshNeeded(true);
   }

   /**
    * The cast holds because this handler is subscribed only for MobileTransactionEvent.
    */
   private void handleMobileTransaction(Object event) throws Exception {
      this.showMobileTransaction((MobileTransactionEvent) event);
   }

   private void handleSkrillTransfer(Object event) throws Exception {
      this.showSkrillTransfer((TransactionsPreviewPresenter.SkrillTransferEvent)event);
   }

   private void handleCardAction(Object event) throws Exception {
      this.handleCardCta((TransactionsPreviewPresenter.CardEvent)event);
   }

   private void showError(@NonNull Throwable throwable) {
      this.runOnView((view) -> {
         view.hideProgress();
         view.showInfoCards(null, false);
         view.showEmptyTransactions();
      });
      this.handleError(throwable);
   }

   private void showWalletAccount(WalletAccount account) throws Exception {
      // A null account is ignored, leaving the account section as it was.
      if (account != null) {
         this.runOnView((view) -> {
            view.showAccount(account);
            view.showAccountSection();
         });
      }

   }

   @Nullable
   private PrepaidCardStatusResponse getPrepaidCard() {
      if (this.customerSession.getCustomer() != null && this.customerSession.getPrepaidCardStatus() != null) {
         PrepaidCardStatusResponse migratedCard = null;
         if (this.customerSession.getPrepaidCardStatus().getMigratedCard() != null) {
            migratedCard = this.customerSession.getPrepaidCardStatus().getMigratedCard();
         } else {
            migratedCard = this.customerSession.getPrepaidCardStatus();
         }

         if (migratedCard != null && !PrepaidCardStatus.PENDING.equals(migratedCard.getPrepaidCardStatus())) {
            // 8 is the prepaid card activation card; hide it once the card is no longer pending
            long nextTime = InfoCardTiming.hide(this.preferences.getHiddenInfoCards(), 8L);
            this.preferences.setHiddenInfoCards(nextTime);
         }

         return migratedCard;
      } else {
         return null;
      }
   }

   private String getCustomerFirstName() {
      // An empty string stands in when the customer, profile or first name is missing.
      return this.customerSession.getCustomer() != null && this.customerSession.getCustomer().getProfile() != null && this.customerSession.getCustomer().getProfile().getFirstName() != null ? this.customerSession.getCustomer().getProfile().getFirstName() : "";
   }

   private boolean isMarketingPushEnabled(@Nullable CustomerComposite customerComposite) {
      boolean enabled;
      // A missing customer or missing settings counts as opted out.
      if (customerComposite != null && customerComposite.getProfileSettings() != null) {
         enabled = customerComposite.getProfileSettings().isReceiveMarketingPushNotifications();
      } else {
         enabled = false;
      }

      return enabled;
   }

   private void trackEvent(@NonNull String event) {
      AnalyticsEvents.track(this.getLogger(), event);
   }

   /**
    * Legacy-path result: the fetched history plus the info cards built from it, handed to
    * showLoadedTransactions.
    */
   private static final class LoadedTransactions {
      private final List<MobileTransactionHistory> history;
      private final List<InfoCard> infoCards;

      private LoadedTransactions(List<MobileTransactionHistory> history, List<InfoCard> infoCards) {
         this.history = history;
         this.infoCards = infoCards;
      }
   }

   /**
    * Carries the tapped row's list position and card data from onSkrillTransferTapped to
    * showSkrillTransfer.
    */
   private static final class SkrillTransferEvent {
      private final int position;
      private final TransactionCardData cardData;

      private SkrillTransferEvent(int position, TransactionCardData cardData) {
         this.position = position;
         this.cardData = cardData;
      }
   }

   /**
    * Carries the tapped card and its position; the position goes to tap analytics in
    * handleCardCta.
    */
   private static final class CardEvent {
      private final int position;
      private final InfoCard infoCard;

      private CardEvent(int position, InfoCard infoCard) {
         this.position = position;
         this.infoCard = infoCard;
      }
   }

   /**
    * Mutable holder filled by buildTransactionBundle. history is null on the V2 path, cardInfo is
    * null without a card message, and tierSelection is null when levels are off or the levels
    * request failed.
    */
   static final class DashboardState {
      private DashboardCardMessageInfo cardInfo;
      private List<MobileTransactionHistory> history;
      private LevelsInfo tierSelection;

      private DashboardState() {
      }
   }
}
