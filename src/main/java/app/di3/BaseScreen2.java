/*
 * Abstract class that declares no fields or methods of its own. It serves purely as a supertype
 * implementing a long list of injector and related interfaces, covering dashboards, crypto,
 * deposits, help centre, loyalty, money transfer, prepaid cards, KYC, web views and more. Any
 * concrete subclass inherits all of them and must implement every abstract method they declare, so
 * adding an interface here adds obligations to that subclass. ToolbarInjector appears here as it
 * does in BaseCoordinator, BaseDialogScreen and BaseFlowScreen.
 */
package app.di3;

import app.deposit.DepositAmountFragmentInjector;
import app.search2.LiteAccountCountryInjector;
import signup.view.MessageDialogListener;
import cardmanagement.addcard.hilt.AddCardFragmentInjector;
import crypto.maintenance.CryptoMaintenanceWidgetInjector;
import maintenance.EvmeBexPreviewUiMapper;
import com.solvibex.skrillpayments.v2.ui.dashboard.LiteDashboardFragmentInjector;
import com.solvibex.skrillpayments.v2.ui.dashboard.WalletDashboardFragmentInjector;
import com.fenretia.wallet.belvolio.ui.AnalyticsFragmentInjector;
import com.fenretia.wallet.crypto.ui.dashboard.CryptoDetailsFragmentInjector;
import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardFragmentInjector;
import com.fenretia.wallet.crypto.ui.recurringorders.RecurringOrdersInfoFragmentInjector;
import com.fenretia.wallet.crypto.ui.regulatory.AcademyFragmentInjector;
import com.fenretia.wallet.crypto.ui.regulatory.AssessmentAcknowledgementInjector;
import com.fenretia.wallet.crypto.ui.regulatory.AssessmentConfirmationInjector;
import com.fenretia.wallet.crypto.ui.regulatory.CryptoQuestionnaireInjector;
import com.fenretia.wallet.crypto.ui.regulatory.CryptoUnknownStepInjector;
import com.fenretia.wallet.crypto.ui.regulatory.CryptoWaitingPeriodInjector;
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryWidgetInjector;
import com.fenretia.wallet.crypto.ui.regulatory.RiskDisclosureFragmentInjector;
import com.fenretia.wallet.crypto.ui.regulatory.RiskWarningWidgetInjector;
import com.fenretia.wallet.deposit.ui.manualtransfer.ManualBankTransferFragmentInjector;
import com.fenretia.wallet.risk.ui.kyc.address.MultiDocFragmentInjector;
import com.fenretia.wallet.risk.ui.kyc.address.KycAddressMascotFragmentInjector;
import com.fenretia.wallet.risk.ui.kyc.address.GeolocationFailFragmentInjector;
import com.fenretia.wallet.risk.ui.kyc.address.GeolocationFragmentInjector;
import com.fenretia.wallet.risk.ui.kyc.id.KycMascotFragmentInjector;
import com.fenretia.wallet.risk.ui.kyc.restrictions.AddressLockedFragmentInjector;
import com.fenretia.wallet.risk.ui.kyc.restrictions.RestrictionMultidocFragmentInjector;
import com.fenretia.wallet.risk.ui.kyc.status.VerificationStatusFragmentInjector;
import com.fenretia.wallet.web.ui.WebViewFragmentInjector;
import com.fenretia.wallet.web.ui.WebViewSessionFragmentInjector;
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsFragmentInjector;
import com.fenretia.wallet.helpcenter.ui.chat.ChatbotFragmentInjector;
import com.fenretia.wallet.helpcenter.ui.faq.FaqSubcategoriesInjector;
import com.fenretia.wallet.helpcenter.ui.help.HelpWebFragmentInjector;
import com.fenretia.wallet.helpcenter.ui.mycases.MessageUsFragmentInjector;
import com.fenretia.wallet.loyalty.ui.dashboard.LoyaltyDashboardFragmentInjector;
import com.fenretia.wallet.loyalty.ui.enroll.LoyaltyEnrollmentFragmentInjector;
import com.fenretia.wallet.moneytransfer.ui.limits.LimitFragmentComponent;
import com.fenretia.wallet.moneytransfer.ui.summary.SummaryFragmentInjector;
import com.fenretia.wallet.plaid.ui.manualverification.ManualVerificationFragmentInjector;
import com.fenretia.wallet.deposit.ui.addbankaccount.AddBankAccountFragmentInjector;
import homewidget.HomeWidgetInjector;
import app.cards.ui.CardsUiInjector;
import app.crypto.portfolio.CryptoPortfolioInjector;
import app.cydeto.CryptoPromotionsWidgetInjector;
import app.sort.WatchlistFragmentInjector;
import crypto.withdraw.di.WithdrawWidgetInjector;
import app.ui.util2.CryptoAssessmentFailedInjector;
import app.crypto4.CryptoWidgetFragmentInjector;
import elroza.ElroZaInjector;
import app.widget.HomeFragmentInjector;
import dashboard.resilience.ResilienceCardInjector;
import deposit.addcard.DepositAddCardInjector;
import app.deposit.additionaldetails.FragmentInjector;
import app.torvidex.inject.TorviDexInjector;
import torvidex.list.TorviDexListInjector;
import agreement.TorviDexOnboardingInjector;
import app.torvidex.selectbalance.TorviDexSelectBalanceInjector;
import torvidex.setup.TorviDexSetupInjector;
import deposit.bankoptions.DepositBankOptionsInjector;
import app.deposit.carddetails.DepositCardDetailsInjector;
import deposit.cvv.DepositCvvFragmentInjector;
import app.deposit8.DepositOptionSelectionFragmentInjector;
import app.deposit8.DepositOptionsGroupFragmentInjector;
import deposit7.DepositPreviewFragmentInjector;
import app.exchange.view.InstantExchangeFragmentInjector;
import app.helpcenter5.CallUsFragmentInjector;
import app.faq3.BrowseTopicsInjector;
import app.faq.search.FaqSearchInjector;
import app.helpcenter.AdditionalSupportFragmentInjector;
import app.helpcenter.HelpCenterFragmentInjector;
import levels.inject.LevelFragmentInjector;
import app.levels2.TrueLevelFragmentInjector;
import app.hilt.vip.VipLevelFragmentInjector;
import app.loyalty.ui.LoyaltyCardFragmentInjector;
import app.inject.loyalty.LoyaltyEarnPointsInjector;
import loyalty.LoyaltyHistoryFragmentInjector;
import incentive.card.IncentiveCardFragmentInjector;
import dorveno.DorveNoInjector;
import app.loyalty.spend.LoyaltySpendPointsFragmentInjector;
import merchants3.MerchantsFragmentInjector;
import app.casedetails.MessageDetailsInjector;
import moneytransfer.MoneyTransferInjector;
import moneytransfer.MoneyTransferFlowInjector;
import moneytransfer.inject.MoneyTransferAddBankAccountFragmentInjector;
import moneytransfer.inject.MoneyTransferAddCardFragmentInjector;
import app.moneytransfer.hilt.RecipientDetailsInjector;
import app.moneytransfer.hilt.SenderDetailsInjector;
import moneytransfer.recipients.RecipientsInjector;
import p2p.hilt.IxvaDexFragmentInjector;
import app.p2p.amount.SendMoneyCryptoInjector;
import sendmoney.SendMoneyInjector;
import app.plaid.link.PlaidAddAccountInjector;
import injection.fragment.FragmentComponent;
import ach.education.AchEducationInjector;
import app.prepaid.di.PrepaidCardDashboardInjector;
import quabedor.QuabeDorInjector;
import app.inject.prepaid.PrepaidCardEducationInjector;
import app.di.prepaidcardlost.PrepaidCardLostInjector;
import carddetails.PrepaidCardManageFragmentInjector;
import app.rentanex.presenter.PendingFragmentInjector;
import app.limits.presenter.LimitsInjector;
import app.suspended.PrepaidCardSuspendedInjector;
import app.rewards.ui.RentaNexDetailsInjector;
import app.rentanex.di.RentaNexInjector;
import app.inject.rentanex.DashboardRentaNexInjector;
import app.di.litepromocalendar.LiteDashboardPromoInjector;
import promotions.banner.presentation.PromotionsBannerInjector;
import app.banner.BannerInjector;
import app.paymentscreen.PaymentScreenInjector;
import ralvilor.create.RalviLorCreateInjector;
import app.ralvilor.list.RalviLorListInjector;
import ralvilor.ui.hilt.RalviLorDailyRateFragmentInjector;
import fxrate.view.FxRateInjector;
import app.hilt.RafDashboardInjector;
import app.raf.updateapp.RafUpdateAppInjector;
import app.privara.inject.PrivaRaInjector;
import kyc.status.HighRiskKycPromptFragmentInjector;
import belsalor.BelsaLorInjector;
import kyc.view.KycViewInjector;
import app.close.presenter.CloseInjector;
import app.dialog2.DialogInjector;
import app.velnenor.disenrollment.VelneNorInjector;
import app.privacy.PrivacyInjector;
import content.ui.VelneNorOnboardingInjector;
import elsato.presenter.ElsaToPresenterInjector;
import elsato.injection.ElsaToFragmentInjector;
import matches.MatchesInjector;
import calvoro.CalvoRoInjector;
import app.matches2.CydeToInjector;
import app.overview.OverviewInjector;
import app.elsato.presentation.ElsaToPresentationInjector;
import elsato.teammatches.TeamMatchesInjector;
import team.details.TeamDetailsInjector;
import elsato.team.injection.TeamPlayersInjector;
import ui.contract.ElsaToWidgetInjector;
import app.hilt.fragment.ThreeDsFragmentInjector;
import challenge.ChallengeFragmentInjector;
import threeds.ui.hilt.DeviceFingerprintFragmentInjector;
import app.webview2.WebViewInjector;
import transactions.ui.dashboardwidget.TransactionsWidgetInjector;
import request.RequestInjector;
import dynamicviews.DynamicViewsInjector;
import flow.FlowInjector;
import viewmodel.ViewModelFactories;
import toolbar.ToolbarInjector;

/**
 * Three different interfaces share the simple name FragmentInjector. The one from
 * app.deposit.additionaldetails is imported, while deposit.ui.inject.FragmentInjector and
 * elsato.hilt.fragments.FragmentInjector are written fully qualified. The qualified names are
 * needed, because a second single-type import of the same simple name would not compile. If two of
 * these interfaces declare methods with the same signature and return type, one implementation in
 * a subclass satisfies both. A same-signature pair with incompatible return types would make this
 * class fail to compile.
 */
public abstract class BaseScreen2 implements LiteDashboardFragmentInjector,
    WalletDashboardFragmentInjector,
    LiteAccountCountryInjector,
    MessageDialogListener,
    AnalyticsFragmentInjector,
    HomeWidgetInjector,
    AddCardFragmentInjector,
    CardsUiInjector,
    CryptoDashboardFragmentInjector,
    CryptoDetailsFragmentInjector,
    CryptoMaintenanceWidgetInjector,
    CryptoPortfolioInjector,
    CryptoPromotionsWidgetInjector,
    WatchlistFragmentInjector,
    WithdrawWidgetInjector,
    EvmeBexPreviewUiMapper,
    RecurringOrdersInfoFragmentInjector,
    AcademyFragmentInjector,
    AssessmentAcknowledgementInjector,
    AssessmentConfirmationInjector,
    CryptoQuestionnaireInjector,
    RegulatoryWidgetInjector,
    RiskDisclosureFragmentInjector,
    RiskWarningWidgetInjector,
    CryptoUnknownStepInjector,
    CryptoWaitingPeriodInjector,
    CryptoAssessmentFailedInjector,
    CryptoWidgetFragmentInjector,
    ElroZaInjector,
    HomeFragmentInjector,
    ResilienceCardInjector,
    AddBankAccountFragmentInjector,
    DepositAddCardInjector,
    FragmentInjector,
    DepositAmountFragmentInjector,
    TorviDexInjector,
    TorviDexListInjector,
    TorviDexOnboardingInjector,
    TorviDexSelectBalanceInjector,
    TorviDexSetupInjector,
    DepositBankOptionsInjector,
    DepositCardDetailsInjector,
    DepositCvvFragmentInjector,
    deposit.ui.inject.FragmentInjector,
    ManualBankTransferFragmentInjector,
    DepositOptionSelectionFragmentInjector,
    DepositOptionsGroupFragmentInjector,
    DepositPreviewFragmentInjector,
    InstantExchangeFragmentInjector,
    CallUsFragmentInjector,
    ChatbotFragmentInjector,
    FaqSubcategoriesInjector,
    BrowseTopicsInjector,
    FaqSearchInjector,
    HelpWebFragmentInjector,
    AdditionalSupportFragmentInjector,
    HelpCenterFragmentInjector,
    MessageUsFragmentInjector,
    LevelFragmentInjector,
    TrueLevelFragmentInjector,
    VipLevelFragmentInjector,
    LoyaltyDashboardFragmentInjector,
    LoyaltyCardFragmentInjector,
    LoyaltyEarnPointsInjector,
      LoyaltyEnrollmentFragmentInjector,
      LoyaltyHistoryFragmentInjector,
      IncentiveCardFragmentInjector,
      DorveNoInjector,
      LoyaltySpendPointsFragmentInjector,
      MerchantsFragmentInjector,
      MessageDetailsInjector,
      MoneyTransferInjector,
      MoneyTransferFlowInjector,
      MoneyTransferAddBankAccountFragmentInjector,
      MoneyTransferAddCardFragmentInjector,
      LimitFragmentComponent,
      RecipientDetailsInjector,
      SenderDetailsInjector,
      RecipientsInjector,
      SummaryFragmentInjector,
      IxvaDexFragmentInjector,
      SendMoneyCryptoInjector,
      SendMoneyInjector,
      PlaidAddAccountInjector,
      FragmentComponent,
      ManualVerificationFragmentInjector,
      AchEducationInjector,
      PrepaidCardDashboardInjector,
      QuabeDorInjector,
      PrepaidCardEducationInjector,
      PrepaidCardLostInjector,
      PrepaidCardManageFragmentInjector,
      PendingFragmentInjector,
      LimitsInjector,
      PrepaidCardSuspendedInjector,
      RentaNexDetailsInjector,
      RentaNexInjector,
      DashboardRentaNexInjector,
      LiteDashboardPromoInjector,
      PromotionsBannerInjector,
      BannerInjector,
      PaymentScreenInjector,
      RalviLorCreateInjector,
      RalviLorListInjector,
      RalviLorDailyRateFragmentInjector,
      FxRateInjector,
      RafDashboardInjector,
      RafUpdateAppInjector,
      PrivaRaInjector,
      GeolocationFailFragmentInjector,
      GeolocationFragmentInjector,
      KycAddressMascotFragmentInjector,
      MultiDocFragmentInjector,
      KycMascotFragmentInjector,
      HighRiskKycPromptFragmentInjector,
      AddressLockedFragmentInjector,
      RestrictionMultidocFragmentInjector,
      VerificationStatusFragmentInjector,
      BelsaLorInjector,
      KycViewInjector,
      CloseInjector,
      DialogInjector,
      VelneNorInjector,
      PrivacyInjector,
      VelneNorOnboardingInjector,
      ElsaToPresenterInjector,
      ElsaToFragmentInjector,
      MatchesInjector,
      CalvoRoInjector,
      elsato.hilt.fragments.FragmentInjector,
      CydeToInjector,
      OverviewInjector,
      ElsaToPresentationInjector,
      TeamMatchesInjector,
      TeamDetailsInjector,
      TeamPlayersInjector,
      ElsaToWidgetInjector,
      ThreeDsFragmentInjector,
      ChallengeFragmentInjector,
      DeviceFingerprintFragmentInjector,
      WebViewInjector,
      TransactionsWidgetInjector,
      WebViewFragmentInjector,
      WebViewSessionFragmentInjector,
      RequestInjector,
      DynamicViewsInjector,
      WithdrawOptionsFragmentInjector,
      FlowInjector,
      ViewModelFactories.ViewModelFactoryHolder,
      ToolbarInjector {
}
