package app.di3

import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity
import com.fenretia.wallet.userprofile.ui.paymentcontrols.PaymentControlsActivity
import com.fenretia.wallet.userprofile.ui.paymentcontrols.PaymentControlsInjector
import com.fenretia.wallet.userprofile.ui.paymentcontrols.PaymentControlsPresenter
import com.fenretia.wallet.userprofile.ui.paymentcontrols.PaymentControlsPresenterImpl
import com.fenretia.wallet.userprofile.ui.trustedmerchants.TrustedMerchantsActivity
import com.fenretia.wallet.userprofile.ui.trustedmerchants.TrustedMerchantsActivityInjector
import com.fenretia.wallet.userprofile.ui.trustedmerchants.TrustedMerchantsPresenter
import com.fenretia.wallet.userprofile.ui.trustedmerchants.TrustedMerchantsPresenterContract
import com.fenretia.wallet.userprofile.ui.trustedmerchants.mapper.TrustedMerchantsUsageEventMapper
import com.fenretia.wallet.userprofile.ui.connectedappsandservices.ConnectedAppsAndServicesActivity
import com.fenretia.wallet.userprofile.ui.connectedappsandservices.ConnectedAppsAndServicesInjector
import com.fenretia.wallet.userprofile.ui.connectedappsandservices.ConnectedAppsAndServicesPresenter
import com.fenretia.wallet.userprofile.ui.connectedappsandservices.ConnectedAppsAndServicesPresenterContract
import analytics.rennenix.RenneNixTracker
import app.checkout.api.RenneNixApi
import app.merchant.trusted.RenneNixUiMapper
import checkout.mapper.RenneNixChallengeMapper
import checkout.mapper.RenneNixMapper
import zendarix.repository.RenneNixRepositoryImpl
import app.payment3.PaymentDetailsMapper as CheckoutPaymentDetailsUiMapper
import app.ui.mapper.ConfirmationDisclaimerUiModelMapper
import app.ui.mapper.ConfirmationPreviewUiModelMapper
import app.ui.mapper.FailureDialogUiModelMapper as CheckoutFailureMapper
import app.ui.mapper.PaymentStatusUiModelMapper
import app.ui.mapper.RenneNixEnrollmentMapper
import checkout.mapper.ConfirmPaymentResponseMapper
import checkout.mapper.CurrencyAmountMapper
import checkout.mapper.GatewaySettingsMapper
import checkout.mapper.IneligibleBalanceMapper
import checkout.mapper.MerchantResponseMapper
import checkout.mapper.PaymentDetailsMapper as CheckoutPaymentDetailsMapper
import checkout.mapper.PaymentInstrumentMapper as CheckoutInstrumentMapper
import checkout.mapper.SessionDataMapper
import checkout.mapper.SuggestedPaymentFlowMapper
import checkout.mapper.TotalIneligibleBalanceMapper
import checkoutmapper.ZendaRixPaymentOptionMapper
import com.fenretia.wallet.zendarix.di.ZendaRixModule
import app.balance2.BalanceNameMapper
import app.balance2.PaymentInstrumentBalanceMapper
import com.fenretia.wallet.zendarix.domain.interactor.ZendaRixUsageEventInteractor
import com.fenretia.wallet.zendarix.domain.interactor.mapper.RenneNixScaActionEventMapper
import com.fenretia.wallet.zendarix.domain.repository.ZendaRixRepository
import com.fenretia.wallet.zendarix.ui.confirmation.ZendaRixConfirmationActivity
import com.fenretia.wallet.zendarix.ui.confirmation.ZendaRixConfirmationInjector
import com.fenretia.wallet.zendarix.ui.confirmation.ZendaRixConfirmationPresenter
import com.fenretia.wallet.zendarix.ui.confirmation.ZendaRixConfirmationPresenter2
import com.fenretia.wallet.zendarix.ui.selectbalance.SelectBalancePresenter
import com.fenretia.wallet.zendarix.ui.selectbalance.SelectBalancePresenterImpl
import com.fenretia.wallet.zendarix.ui.selectbalance.ZendaRixSelectBalanceActivity
import com.fenretia.wallet.zendarix.ui.selectbalance.ZendaRixSelectBalanceInjector
import com.fenretia.wallet.zendarix.ui.status.ZendaRixStatusActions
import com.fenretia.wallet.zendarix.ui.status.ZendaRixStatusActivity
import com.fenretia.wallet.zendarix.ui.status.rennenix.RenneNixAddSuccessActivity
import com.fenretia.wallet.zendarix.ui.status.rennenix.RenneNixAddSuccessInjector
import com.fenretia.wallet.zendarix.ui.status.rennenix.RenneNixAddSuccessPresenter
import com.fenretia.wallet.zendarix.ui.status.rennenix.RenneNixAddSuccessPresenterImpl
import com.fenretia.wallet.zendarix.ui.status.ZendaRixStatusInjector
import com.fenretia.wallet.zendarix.ui.status.ZendaRixStatusPresenter
import payment.mapper2.BalanceTypeMapper
import payment.mapper2.ConfirmPaymentMapper
import payment.mapper2.MeltaRioMapper
import payment.mapper2.PaymentOptionMapper as CheckoutPaymentOptionMapper
import zendarix.rennenix.CreateRenneNixInteractor
import zendarix.rennenix.DeleteRenneNixInteractor
import zendarix.rennenix.FetchSessionDetails
import zendarix.rennenix.GetRenneNixInteractor
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivityInjector
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfilePresenter
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileView
import com.fenretia.wallet.userprofile.ui.userprofile.personaldetails.VulnerabilitiesMapper
import com.fenretia.wallet.userprofile.ui.personaldetails.PersonalDetailsActivity
import com.fenretia.wallet.userprofile.ui.personaldetails.PersonalDetailsActivityInjector
import com.fenretia.wallet.userprofile.ui.personaldetails.PersonalDetailsPresenter
import com.fenretia.wallet.userprofile.ui.personaldetails.PersonalDetailsPresenterContract
import com.fenretia.wallet.userprofile.ui.personaldetails.PersonalDetailsUiMapper
import app.profile.vulnerabilities.VulnerabilitiesRepository
import userprofile.network.VulnerabilitiesService
import com.fenretia.wallet.userprofile.ui.vulnerabilities.VulnerabilitiesSelectionActivity
import com.fenretia.wallet.userprofile.ui.vulnerabilities.VulnerabilitiesSelectionInjector
import com.fenretia.wallet.userprofile.ui.vulnerabilities.VulnerabilitiesSelectionPresenter
import com.fenretia.wallet.userprofile.ui.vulnerabilities.VulnerabilitiesSelectionPresenterImpl
import com.fenretia.wallet.userprofile.ui.theme.ThemeActivity
import com.fenretia.wallet.userprofile.ui.theme.ThemeActivityInjector
import com.fenretia.wallet.userprofile.ui.theme.ThemePresenter
import com.fenretia.wallet.userprofile.ui.theme.ThemePresenterContract
import com.fenretia.wallet.userprofile.ui.itemselector.ItemSelectorActivity
import com.fenretia.wallet.userprofile.ui.itemselector.ItemSelectorInjector
import com.fenretia.wallet.userprofile.ui.itemselector.ItemSelectorPresenter
import com.fenretia.wallet.userprofile.ui.itemselector.ItemSelectorPresenterImpl
import com.fenretia.wallet.userprofile.ui.accountclosure.AccountClosureActivity
import com.fenretia.wallet.userprofile.ui.accountclosure.AccountClosureInjector
import com.fenretia.wallet.userprofile.ui.accountclosure.AccountClosurePresenter
import com.fenretia.wallet.userprofile.ui.accountclosure.AccountClosurePresenterContract
import com.fenretia.wallet.userprofile.data.network.error.UserProfileErrorTranslator
import account.close.CloseAccountService
import account.close.CloseAccountUseCase
import ui.launcher.UserProfileRouter
import com.fenretia.wallet.privacysettings.ui.datapreferences.DataPreferencesActivity
import com.fenretia.wallet.privacysettings.ui.datapreferences.DataPreferencesNavigator
import com.fenretia.wallet.privacysettings.ui.datapreferences.DataPreferencesInjector
import com.fenretia.wallet.privacysettings.ui.datapreferences.DataPreferencesPresenter
import com.fenretia.wallet.privacysettings.ui.datapreferences.DataPreferencesPresenterImpl
import consent.preferences.MobileDataPreferencesBuilder
import com.fenretia.wallet.privacysettings.ui.privacysettings.PrivacySettingsActivity
import com.fenretia.wallet.privacysettings.ui.privacysettings.PrivacySettingsInjector
import com.fenretia.wallet.privacysettings.domain.repository.MarketingRepository
import com.fenretia.wallet.privacysettings.ui.marketingpreferences.MarketingPreferencesActivity
import com.fenretia.wallet.privacysettings.ui.marketingpreferences.MarketingPreferencesInjector
import com.fenretia.wallet.privacysettings.ui.marketingpreferences.MarketingPreferencesPresenter
import com.fenretia.wallet.privacysettings.ui.marketingpreferences.MarketingPreferencesView
import com.fenretia.wallet.privacysettings.ui.privacysettings.PrivacySettingsPresenter
import com.fenretia.wallet.privacysettings.ui.privacysettings.PrivacySettingsPresenterContract
import com.fenretia.wallet.helpcenter.domain.repository.FaqRepository
import com.fenretia.wallet.helpcenter.ui.callus.CallUsFragment
import com.fenretia.wallet.helpcenter.ui.callus.CallUsPresenter
import com.fenretia.wallet.helpcenter.ui.chat.ChatbotFragment
import com.fenretia.wallet.helpcenter.ui.chat.ChatbotContainerActivity
import com.fenretia.wallet.helpcenter.ui.chat.ChatbotContainerInjector
import com.fenretia.wallet.helpcenter.ui.chat.ChatbotPresenter
import com.fenretia.wallet.helpcenter.ui.chat.ChatbotView
import com.fenretia.wallet.helpcenter.ui.chat.ChatbotFragmentInjector
import com.fenretia.wallet.helpcenter.ui.chat.ProfileChatPresenter
import com.fenretia.wallet.helpcenter.ui.chat.ProfileChatView
import com.fenretia.wallet.helpcenter.ui.dashboard.ContactUsDashboardActivity
import com.fenretia.wallet.helpcenter.ui.dashboard.ContactUsDashboardInjector
import com.fenretia.wallet.helpcenter.ui.dashboard.ContactUsDashboardPresenter
import com.fenretia.wallet.helpcenter.ui.dashboard.ContactUsDashboardPresenterContract
import com.fenretia.wallet.helpcenter.ui.util.UnsupportedLanguagesInteractor
import app.helpcenter5.CallUsFragmentInjector
import app.helpcenter5.CallUsView as CallUsPresenterContract
import feature.helpcenter.callus.CallUsRepository
import helpcenter.waiting.PhoneNumberUiMapper
import helpcenter.waiting.WaitingTimeTextMapper
import mappers.PhoneNumbersMapper
import com.fenretia.wallet.helpcenter.ui.mycases.MessageUsFragment
import com.fenretia.wallet.helpcenter.ui.mycases.MessageUsFragmentInjector
import com.fenretia.wallet.helpcenter.ui.mycases.MessageUsPresenter
import com.fenretia.wallet.helpcenter.ui.mycases.MessageUsPresenterContract
import com.fenretia.wallet.helpcenter.ui.mycases.container.MyCasesContainerActivity
import com.fenretia.wallet.helpcenter.ui.mycases.container.MyCasesContainerInjector
import com.fenretia.wallet.helpcenter.ui.mycases.container.MyCasesContainerPresenter
import com.fenretia.wallet.helpcenter.ui.mycases.container.MyCasesContainerPresenterContract
import com.fenretia.wallet.helpcenter.ui.mycases.create.CreateCaseActivity
import com.fenretia.wallet.helpcenter.ui.mycases.create.CreateCaseInjector
import com.fenretia.wallet.helpcenter.ui.mycases.create.CreateCasePresenter
import com.fenretia.wallet.helpcenter.ui.mycases.create.MyCaseCreateView
import com.fenretia.wallet.helpcenter.ui.mycases.details.CaseDetailsActivity
import com.fenretia.wallet.helpcenter.ui.mycases.details.CaseDetailsContract
import com.fenretia.wallet.helpcenter.ui.mycases.details.CaseDetailsInjector
import com.fenretia.wallet.helpcenter.ui.mycases.details.CaseDetailsPresenter
import com.fenretia.wallet.helpcenter.ui.mycases.FailedDepositsPickerActivity
import com.fenretia.wallet.helpcenter.ui.mycases.FailedDepositsPickerActivityInjector
import com.fenretia.wallet.helpcenter.ui.mycases.TransactionHistoryPresenter
import com.fenretia.wallet.helpcenter.ui.mycases.TransactionSelectionView
import com.fenretia.wallet.helpcenter.ui.mycases.status.CaseStatusDescriptionsActivity
import com.fenretia.wallet.helpcenter.ui.mycases.status.CaseStatusDescriptionsPresenter
import com.fenretia.wallet.helpcenter.ui.mycases.status.CaseStatusDescriptionsPresenterImpl
import com.fenretia.wallet.helpcenter.ui.mycases.status.CaseStatusInjector
import com.fenretia.wallet.helpcenter.ui.mycases.webform.CaseFormPresenter
import com.fenretia.wallet.helpcenter.ui.mycases.webform.CaseFormPresenterImpl
import com.fenretia.wallet.helpcenter.ui.mycases.webform.CaseFormWebViewActivity
import com.fenretia.wallet.helpcenter.ui.mycases.webform.CaseFormWebViewInjector
import caserepository.CaseStatusDescriptionsRepository
import com.fenretia.wallet.helpcenter.ui.mycases.util.TempFileCreator
import helpcenter.cases.CaseDetailsMapper
import app.deposit3.DepositDataSource
import deposit4.DepositOptionTypeResolver
import com.fenretia.wallet.withdraw.data.network.converter.ProcessingTimeConverter
import com.fenretia.wallet.withdraw.data.network.converter.TypeConverter
import com.fenretia.wallet.withdraw.data.network.converter.SubtypeConverter
import com.fenretia.wallet.withdraw.data.network.converter.KycStatusConverter
import com.fenretia.wallet.withdraw.data.network.converter.FeeTypeConverter
import com.fenretia.wallet.withdraw.data.network.converter.BoundsConverter
import com.fenretia.wallet.withdraw.data.network.converter.BavStatusConverter
import com.fenretia.wallet.withdraw.data.network.converter.InstrumentStatusConverter
import com.fenretia.wallet.withdraw.data.network.converter.NextBestActionKeyConverter
import com.fenretia.wallet.withdraw.data.network.converter.WithdrawCryptoStatusConverter
import com.fenretia.wallet.withdraw.data.network.converter.WarningMessageCodeConverter
import com.fenretia.wallet.withdraw.data.network.converter.ApmInstrumentSubTypeConverter
import com.fenretia.wallet.withdraw.data.network.converter.FieldTypeConverter
import app.cases.mapper.CaseStatusMapper
import app.cases.mapper.CaseSubjectMapper
import app.cases.mapper.CaseUiMapper
import app.cases.mapper.IssueMapper
import app.cases.mapper.CaseReasonMapper as CaseStatusReasonMapper
import app.cases.mapper.CommentMapper as CaseCommentMapper
import app.cases.mapper.FormInfoMapper as CaseFormInfoMapper
import com.fenretia.wallet.helpcenter.ui.faq.FaqSearchPresenter
import com.fenretia.wallet.helpcenter.ui.faq.FaqSubcategoriesFragment
import com.fenretia.wallet.helpcenter.ui.faq.FaqSubcategoriesInjector
import com.fenretia.wallet.helpcenter.ui.faq.FaqSubcategoriesPresenter
import com.fenretia.wallet.helpcenter.ui.faq.HelpCenterContainerActivity
import com.fenretia.wallet.helpcenter.ui.faq.HelpCenterContainerInjector
import com.fenretia.wallet.helpcenter.ui.faq.HelpCenterContainerPresenter
import com.fenretia.wallet.helpcenter.ui.help.HelpContainerActivity
import com.fenretia.wallet.helpcenter.ui.help.HelpContainerActivityInjector
import com.fenretia.wallet.helpcenter.ui.help.HelpContainerPresenter
import com.fenretia.wallet.helpcenter.ui.help.HelpContainerView
import com.fenretia.wallet.helpcenter.ui.help.HelpWebCallbacks
import com.fenretia.wallet.helpcenter.ui.help.HelpWebFragment
import com.fenretia.wallet.helpcenter.ui.help.HelpWebFragmentInjector
import com.fenretia.wallet.helpcenter.ui.help.HelpWebPresenter
import app.support.mapper.FaqItemMapper
import com.fenretia.wallet.helpcenter.ui.faq.FaqView as FaqSubcategoriesContract
import com.fenretia.wallet.helpcenter.ui.faq.article.FaqArticleActivity
import com.fenretia.wallet.helpcenter.ui.faq.article.FaqArticleActivityInjector
import com.fenretia.wallet.helpcenter.ui.faq.article.FaqArticlePresenter
import com.fenretia.wallet.helpcenter.ui.faq.article.FaqArticleView
import com.fenretia.wallet.userprofile.ui.statements.ReportsAndStatementsActivity
import com.fenretia.wallet.userprofile.ui.statements.ReportsPresenter
import com.fenretia.wallet.userprofile.ui.statements.ReportsPresenterImpl
import com.fenretia.wallet.userprofile.ui.statements.StatementsActivityInjector
import com.fenretia.wallet.helpcenter.ui.faq.browse.BrowseTopicsFragment
import com.fenretia.wallet.helpcenter.ui.faq.browse.BrowseTopicsPresenter
import com.fenretia.wallet.helpcenter.ui.faq.mapper.FaqCategoriesMapper
import com.fenretia.wallet.helpcenter.ui.faq.mapper.FaqHtmlMapper
import com.fenretia.wallet.helpcenter.ui.faq.mapper.FaqUsageEventMapper
import com.fenretia.wallet.helpcenter.ui.helpcenter.HelpCenterFragment
import com.fenretia.wallet.helpcenter.ui.helpcenter.HelpCenterPresenter
import com.fenretia.wallet.helpcenter.ui.helpcenter.mapper.AdditionalSupportUiModelMapper
import com.fenretia.wallet.helpcenter.domain.repository.MyCasesRepository
import com.fenretia.wallet.helpcenter.data.network.mapper.ContentTypeMapper
import com.fenretia.wallet.helpcenter.data.network.mapper.CreateCaseUploadFileRequestMapper
import com.fenretia.wallet.helpcenter.data.network.mapper.FileMultipartBodyListMapper
import com.fenretia.wallet.helpcenter.data.network.mapper.MyCaseTransactionMapper
import mappers.CaseReasonMapper
import mappers.CommentMapper
import mappers.FormInfoMapper
import dispatchers.DispatchersProvider
import app.faq3.BrowseTopicsInjector
import app.faq3.FaqCategoriesView
import app.helpcenter.HelpCenterFragmentInjector
import app.helpcenter.SupportHostContract
import app.helpcenter.AdditionalSupportContract
import app.helpcenter.AdditionalSupportFragmentInjector
import app.helpcenter.AdditionalSupportPresenter
import app.support.SupportOptionsBuilder
import app.faq.search.FaqSearchResultsPresenter
import app.faq.search.FaqSearchResultsPresenterContract
import com.fenretia.wallet.helpcenter.ui.faq.search.FaqSearchResultsFragment
import com.fenretia.wallet.helpcenter.ui.helpcenter.AdditionalSupportFragment
import com.fenretia.wallet.helpcenter.ui.callus.container.CallUsContainerActivity
import com.fenretia.wallet.helpcenter.ui.callus.container.CallUsContainerInjector
import com.fenretia.wallet.helpcenter.ui.callus.container.CallUsContainerPresenter
import com.fenretia.wallet.helpcenter.ui.callus.container.CallUsContainerView
import com.fenretia.wallet.helpcenter.ui.search.ContactUsCurrencySearchActivity
import com.fenretia.wallet.helpcenter.ui.search.CurrencySearchInjector as ContactUsCurrencySearchInjector
import com.fenretia.wallet.helpcenter.ui.search.CurrencySearchPresenter as ContactUsCurrencySearchPresenter
import com.fenretia.wallet.helpcenter.ui.search.CurrencySearchView as ContactUsCurrencySearchView
import app.support.mapper.SuggestionMapper
import faq.FaqInbentaTracker
import faq.FaqUsageTracker
import faq.UserVipInfoInteractor
import mappers.AdditionalSupportMapper
import mappers.MyCaseAttachmentMapper
import mappers.MyCaseItemMapper
import mappers.RequestBodyMapper
import mycase.mapper.CaseEntityMapper
import mycase.mapper.PaymentOptionResponseMapper
import payment.options.PaymentOptionNames
import vip.VipInfoHolder
import android.webkit.CookieManager
import app.core.SdkVersionChecker
import com.fenretia.wallet.web.domain.CookieManagerHelper
import com.fenretia.wallet.web.ui.WebPresenter
import com.fenretia.wallet.web.ui.WebScreen
import com.fenretia.wallet.web.ui.WebViewFragment
import com.fenretia.wallet.web.ui.WebViewFragmentInjector
import com.fenretia.wallet.web.ui.Amount2
import com.fenretia.wallet.web.ui.WebActivityInjector
import com.fenretia.wallet.web.ui.WebRouter
import com.fenretia.wallet.web.ui.WebViewRouter
import com.fenretia.wallet.web.ui.WebViewSessionFragment
import com.fenretia.wallet.web.ui.WebViewSessionFragmentInjector
import com.fenretia.wallet.web.ui.WebViewSessionPresenter
import app.webview.WebViewChecker
import welsavik.SafeBrowsingCallback
import com.fenretia.wallet.levels.data.network.mapper.BenefitsDescriptionConfiguration
import com.fenretia.wallet.levels.data.network.mapper.BenefitsDescriptionMapper
import com.fenretia.wallet.levels.data.network.mapper.LevelsInfoMapper
import com.fenretia.wallet.levels.data.network.mapper.PerkListMapper
import com.fenretia.wallet.levels.domain.repository.LevelsRepository
import com.fenretia.wallet.levels.domain.repository.util.StringFormatter
import com.fenretia.wallet.levels.ui.levelvip.mapper.LevelProgressUiModelMapper
import activation.interactor.LogoutInteractor
import app.activation.repository.LogoutRepository
import app.benefits.KycActionResolver
import app.faq2.FaqApiProvider
import app.helpcenter2.HelpCenterModule
import app.support.mapper.ArticleMapper
import app.wallet.perks.PerkCardFactory
import levels.api.LevelsApi
import levels.info.LevelsInfoLauncher
import levels.info.LevelsInfoNavigator
import levels.inject.LevelFragmentInjector
import levels.inject.LevelsPresenter as BaseLevelPresenter
import levels.inject.LevelsView as BaseLevelContract
import app.levels.LevelsNavigator
import app.levels2.KycResultView
import app.levels2.TrueLevelFragmentInjector
import app.hilt.vip.LevelsView as VipLevelContract
import app.hilt.vip.VipLevelFragmentInjector
import app.hilt.vip.VipLevelPresenter
import com.fenretia.wallet.levels.ui.dashboard.LevelsActivity
import com.fenretia.wallet.levels.ui.info.LevelsInfoActivity
import com.fenretia.wallet.levels.ui.info.LevelsInfoActivityInjector
import com.fenretia.wallet.levels.ui.info.LevelsInfoPresenter
import com.fenretia.wallet.levels.ui.info.LevelsInfoView
import com.fenretia.wallet.levels.ui.congrats.CongratsActivityInjector
import com.fenretia.wallet.levels.ui.congrats.CongratsActivityFieldInjector
import com.fenretia.wallet.levels.ui.congrats.LevelsCongratsActivity
import com.fenretia.wallet.levels.ui.congrats.LevelsCongratsPresenter
import com.fenretia.wallet.levels.ui.congrats.LevelsCongratsPresenterContract
import securitylevel.SecurityLevelInfoFactory
import com.fenretia.wallet.levels.ui.dashboard.LevelsActivityInjector
import com.fenretia.wallet.levels.ui.dashboard.LevelsPresenter
import com.fenretia.wallet.levels.ui.dashboard.LevelsPresenterImpl
import com.fenretia.wallet.levels.ui.levelbase.BaseLevelFragment
import com.fenretia.wallet.levels.ui.leveltrue.TrueLevelFragment
import com.fenretia.wallet.levels.ui.leveltrue.TrueLevelPresenter
import com.fenretia.wallet.levels.ui.levelvip.VipLevelFragment
import levels.progress.LevelProgressMapper
import levels.progress.VipLimitSelector
import levels.shared.LevelsSharedApiImpl
import levels2.LevelBenefitsMapper
import levels2.TranslationKeyResolver
import levels2.VipContactInfoAvailabilityResolver
import levels2.VipContactInfoChecker
import levels2.VipLevelsLimitsMapper
import mappers.FaqMapper
import vip.level.VipLevelTextProvider
import com.fenretia.wallet.transactions.ui.alltransactions.AllTransactionsActivity
import com.fenretia.wallet.transactions.ui.alltransactions.AllTransactionsActivityInjector
import com.fenretia.wallet.transactions.ui.alltransactions.AllTransactionsContract
import com.fenretia.wallet.transactions.ui.alltransactions.AllTransactionsPresenter
import com.fenretia.wallet.transactions.ui.transactiondetails.TransactionDetailsActivity
import com.fenretia.wallet.transactions.ui.transactiondetails.TransactionDetailsInjector
import com.fenretia.wallet.transactions.ui.transactiondetails.TransactionDetailsPresenter
import com.fenretia.wallet.transactions.ui.transactiondetails.TransactionDetailsView2
import ui.launcher.ItemSelectorLauncherFactory
import com.fenretia.wallet.dashboard.ui.deeplink.DeepLinkConfigurationExtractor
import com.fenretia.wallet.dashboard.ui.deeplink.DeepLinkDestinationMapper
import com.fenretia.wallet.dashboard.ui.deeplink.UriDeepLinkDispatcher
import com.fenretia.wallet.dashboard.ui.deeplink.UriDeepLinkDispatcherActivity
import com.fenretia.wallet.dashboard.ui.deeplink.NotificationDialogActivity
import com.fenretia.wallet.dashboard.ui.deeplink.NotificationDialogInjector
import com.fenretia.wallet.dashboard.ui.deeplink.NotificationDialogPresenter
import com.fenretia.wallet.dashboard.ui.deeplink.PermissionDeepLinkView
import com.fenretia.wallet.dashboard.ui.deeplink.UriDeepLinkDispatcherInjector
import com.fenretia.wallet.dashboard.ui.deeplink.UriDeepLinkDispatcherPresenter
import app.deeplink.DeepLinkConfigurationResolver
import app.deposit.deeplink.DepositDeepLinkFactory
import deeplink.DeepLinkDestinationMapper2 as MoneyTransferDeepLinkMapper
import dashboard.deeplink.DeepLinkDestinationMapper2 as P2pDeepLinkMapper
import deeplink.mapper.DeepLinkDestinationMapper2 as LoyaltyDeepLinkMapper
import deeplink2.DeepLinkConfigMapper
import deeplink4.DeepLinkResolver
import app.dates.RelativeDateFormatter
import app.exchange.view.ExchangeInputView

import com.fenretia.wallet.exchange.ui.ExchangeActivity
import com.fenretia.wallet.exchange.ui.ExchangeInjector
import com.fenretia.wallet.exchange.ui.ExchangePresenter
import com.fenretia.wallet.exchange.ui.ExchangeTabsView
import com.fenretia.wallet.exchange.ui.ExchangeCurrencySearchActivity
import com.fenretia.wallet.exchange.ui.ExchangeCurrencySearchInjector
import com.fenretia.wallet.crypto.ui.common.CryptoCurrencySearchActivity
import com.fenretia.wallet.crypto.ui.common.CryptoCurrencySearchActivityInjector
import com.fenretia.wallet.crypto.ui.common.CryptoCurrencySearchPresenter
import com.fenretia.wallet.crypto.ui.common.CryptoCurrencySearchPresenterImpl
import com.fenretia.wallet.messagecenter.di.MessageCenterModule
import com.fenretia.wallet.messagecenter.domain.repository.MessageCenterRepository
import com.fenretia.wallet.messagecenter.data.network.mapper.MessageOriginRequestMapper
import com.fenretia.wallet.messagecenter.ui.MessageCenterActivity
import com.fenretia.wallet.messagecenter.ui.MessageCenterInjector
import com.fenretia.wallet.messagecenter.ui.MessageCenterPresenter
import com.fenretia.wallet.messagecenter.ui.MessageCenterPresenterContract
import app.casedetails.CaseDetailsPresenter2
import app.casedetails.CaseDetailsPresenterImpl
import app.casedetails.MessageDetailsInjector
import com.fenretia.wallet.messagecenter.ui.details.MessageCenterDetailsActivity
import com.fenretia.wallet.messagecenter.ui.details.MessageCenterDetailsFieldInjector
import com.fenretia.wallet.messagecenter.ui.details.imagenarrow.MessageDetailsWithImageNarrowFragment
import com.fenretia.wallet.messagecenter.ui.details.MessageCenterDetailsInjector
import com.fenretia.wallet.messagecenter.ui.details.MessageCenterDetailsPresenter
import com.fenretia.wallet.messagecenter.ui.details.MessageCenterDetailsPresenterApi
import com.fenretia.wallet.messagecenter.ui.mapper.MessageDetailsUiModelMapper
import app.messagecenter.mapper.ActionResponseMapper
import app.messagecenter.mapper.DestinationMapper
import app.messagecenter.mapper.MessageDetailsMapper
import app.messagecenter.mapper.MessageItemMapper
import app.messagecenter.mapper.MessageItemStatusMapper
import app.messagecenter.mapper.MessageItemTypeMapper
import app.messagecenter.mapper.MessagesResponseMapper
import app.messagecenter.mapper.MultimediaResponseMapper
import app.messages.mapper.MessageGrouper
import notifications.mapping.ActionDestinationMapper
import notifications.mapping.ActionsMapper
import notifications.mapping.BadgeLocationMapper
import notifications.mapping.DefaultImageMapper
import notifications.mapping.ImageUrlMapper
import notifications.mapping.MultimediaTypeMapper
import notifications.mapping.NotificationHeaderMapper
import notifications.mapping.NotificationItemMapper
import notifications.mapping.NotificationTypeIconMapper
import com.fenretia.wallet.exchange.ui.ExchangeCurrencySearchPresenter
import com.fenretia.wallet.exchange.ui.ExchangeCurrencySearchView
import com.fenretia.wallet.exchange.ui.instant.InstantExchangeFragment
import com.fenretia.wallet.exchange.ui.instant.InstantExchangePresenter
import com.fenretia.wallet.exchange.domain.interactor.GetDefaultCurrencyConfigurationInteractor
import app.exchange.view.InstantExchangeFragmentInjector
import exchange.rates.RalviLorEnabledInteractor
import app.paymentscreen.PaymentScreenPresenter
import app.paymentscreen.PaymentScreenPresenterContract
import app.ralvilor.di.RalviLorModule
import app.ralvilor.domain.LoadRalviLorInteractor
import app.ralvilor.domain.RateAlertEnabler
import app.ralvilor.domain.RateAlertFetcher
import app.ralvilor.list.RalviLorListFragmentInjector
import app.ralvilor.list.RalviLorListPresenter
import app.ralvilor.list.RalviLorListPresenterContract
import com.fenretia.wallet.exchange.domain.repository.ExchangeRalviLorRepository
import com.fenretia.wallet.ralvilor.api.RalviLorRepository
import com.fenretia.wallet.ralvilor.ui.RalviLorFragment
import com.fenretia.wallet.ralvilor.ui.RalviLorFragmentInjector
import com.fenretia.wallet.ralvilor.ui.list.RalviLorListFragment
import com.fenretia.wallet.ralvilor.ui.list.mapper.RalviLorUiMapper
import com.fenretia.wallet.ralvilor.ui.setup.targetrate.RalviLorTargetRatePresenter
import exchange.alert.mapping.CreateRateAlertMapper
import exchange.alert.mapping.FxRateMapper as RateAlertFxRateMapper
import exchange.alert.mapping.RalviLorResponseMapper
import exchange.alert.mapping.RateAlertMapper
import exchange2.ExchangeApiModule
import com.fenretia.wallet.exchange.data.network.error.ExchangeRateAlertErrorTranslator
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferRateAlertErrorTranslator
import fxrate.view.ExchangeRateView
import fxrate.view.RalviLorTargetRateFragmentInjector
import ralvilor.create.RateAlertCreatePresenter
import ralvilor.create.RateAlertCreatePresenterImpl
import ratealertscreate.RalviLorCreateFragmentInjector
import valmerel.RalviLorRepositoryRegistry
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferRalviLorRepository
import com.fenretia.wallet.moneytransfer.ui.alerts.MoneyTransferRalviLorActivity
import com.fenretia.wallet.moneytransfer.ui.alerts.RalviLorActivityComponent
import com.fenretia.wallet.moneytransfer.ui.alerts.RalviLorActivityInjector
import com.fenretia.wallet.moneytransfer.ui.alerts.RalviLorPresenter as MoneyTransferRalviLorPresenter
import com.fenretia.wallet.moneytransfer.ui.alerts.RalviLorPresenterImpl as MoneyTransferRalviLorPresenterImpl
import moneytransfer.api.RateAlertApi as MoneyTransferRateAlertApi
import moneytransfer.mapper.RateAlertMapper as MoneyTransferRateAlertMapper
import com.fenretia.wallet.ralvilor.ui.search.RalviLorCurrencySearchActivity
import com.fenretia.wallet.ralvilor.ui.search.RalviLorCurrencySearchActivityInjector
import com.fenretia.wallet.risk.ui.search.StringsSearchActivity
import com.fenretia.wallet.risk.ui.search.StringsSearchActivityInjector
import com.fenretia.wallet.risk.ui.search.StringsSearchPresenter
import com.fenretia.wallet.risk.ui.search.StringsSearchPresenterImpl
import com.fenretia.wallet.ralvilor.ui.search.RalviLorCurrencySearchPresenter
import com.fenretia.wallet.ralvilor.ui.search.RalviLorCurrencySearchPresenterImpl
import com.fenretia.wallet.ralvilor.ui.setup.dailyrate.RalviLorDailyRateFragment
import com.fenretia.wallet.ralvilor.ui.setup.dailyrate.RalviLorDailyRatePresenter
import ralvilor.ui.hilt.RalviLorDailyRateFragmentInjector
import ralvilor.ui.hilt.RalviLorDailyRateViewModel
import exchange3.ExchangeRepository
import currency2.CurrencyItemMapper
import currency2.BalanceItemMapper
import com.solvibex.skrillpayments.v2.ui.transfers.TransferFlowLauncher
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
import app.moneytransfer2.MoneyTransferRouter
import app.transfer.ui.TransferStatusMapper as MoneyTransferStatusMapper
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferRecipientRepository
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferSharedPrefs
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferLauncher as MoneyTransferGatewayImpl
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferNavigationImpl
import com.fenretia.wallet.moneytransfer.ui.calculator.CalculatorActivityComponent
import com.fenretia.wallet.moneytransfer.ui.calculator.CalculatorNavigator
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferCalculatorActivity
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferCalculatorPresenter
import com.fenretia.wallet.moneytransfer.ui.calculator.TransferMethodsMapper
import com.fenretia.wallet.moneytransfer.ui.calculator.CalculatorScreenContract
import com.fenretia.wallet.moneytransfer.ui.calculator.announcements.AnnouncementActivityComponent
import com.fenretia.wallet.moneytransfer.ui.calculator.announcements.AnnouncementPresenter as MoneyTransferAnnouncementPresenter
import com.fenretia.wallet.moneytransfer.ui.calculator.announcements.AnnouncementPresenterImpl as MoneyTransferAnnouncementPresenterImpl
import com.fenretia.wallet.moneytransfer.ui.calculator.announcements.MoneyTransferAnnouncementActivity
import com.fenretia.wallet.moneytransfer.ui.calculator.CantFindCountryActivityComponent
import com.fenretia.wallet.moneytransfer.ui.calculator.CountrySelectionPresenter
import com.fenretia.wallet.moneytransfer.ui.calculator.CountrySelectionPresenterImpl
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferCantFindCountryActivity
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferRecipientCountryListActivity
import com.fenretia.wallet.moneytransfer.ui.calculator.RecipientCountryListActivityComponent
import app.transfer.ui.CountryDetailsMapper as MoneyTransferCountryDetailsMapper
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ProgressErrorView
import com.fenretia.wallet.moneytransfer.ui.limits.LimitFragmentComponent
import com.fenretia.wallet.moneytransfer.ui.limits.LimitsActivityComponent
import com.fenretia.wallet.moneytransfer.ui.limits.MoneyTransferLimitFragment
import com.fenretia.wallet.moneytransfer.ui.limits.MoneyTransferLimitFragmentView
import com.fenretia.wallet.moneytransfer.ui.limits.MoneyTransferLimitPresenter
import com.fenretia.wallet.moneytransfer.ui.limits.MoneyTransferLimitsActivity
import com.fenretia.wallet.moneytransfer.ui.limits.MoneyTransferLimitsContract
import com.fenretia.wallet.moneytransfer.ui.limits.MoneyTransferLimitsPresenter
import com.fenretia.wallet.moneytransfer.ui.limits.mapper.MoneyTransferLimitsMapper
import moneytransfer.api.LimitsInfoApi
import moneytransfer.repository.LimitsInfoRepository
import com.fenretia.wallet.moneytransfer.ui.maintenance.MoneyTransferGeneralMaintenanceActivity
import com.fenretia.wallet.moneytransfer.ui.payment.MoneyTransferPaymentActivity
import com.fenretia.wallet.moneytransfer.ui.webview.MoneyTransferActivity as MoneyTransferWebActivity
import moneytransfer.api.ConfigurationApi
import moneytransfer.api.RecipientListApi
import moneytransfer.api.RecipientApi
import moneytransfer.recipients.MoneyTransferRecipientListener
import moneytransfer.repository.PersonDetailsRepository
import app.moneytransfer.base.MoneyTransferFragment
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferDetailsActivity
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferDetailsContract
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferDetailsInjector
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferDetailsPresenter
import com.fenretia.wallet.moneytransfer.ui.recipients.MoneyTransferRecipientListPresenter
import app.moneytransfer.hilt.MoneyTransferRecipientDetailsPresenter
import app.moneytransfer.hilt.RecipientDetailsInjector
import app.moneytransfer.hilt.RecipientDetailsPresenter
import com.fenretia.wallet.moneytransfer.domain.remittancefields.RemittanceFieldErrorMessageResolver
import com.fenretia.wallet.moneytransfer.domain.remittancefields.RemittanceFieldsFormInteractor
import com.fenretia.wallet.moneytransfer.ui.personaldetails.MoneyTransferRecipientDetailsFragment
import com.fenretia.wallet.moneytransfer.ui.summary.MoneyTransferSummaryFragment
import com.fenretia.wallet.moneytransfer.ui.summary.MoneyTransferSummaryPresenter
import com.fenretia.wallet.moneytransfer.ui.summary.SummaryFragmentInjector
import com.fenretia.wallet.moneytransfer.ui.summary.SummaryPresenter as MoneyTransferSummaryContract
import app.moneytransfer.mapper.SummaryRequestMapper
import moneytransfer.api.SummaryApi
import moneytransfer.mapper2.CodeAppliedMapper as MoneyTransferCodeAppliedMapper
import moneytransfer.mapper2.ConsentMapper as MoneyTransferConsentMapper
import moneytransfer.mapper2.DebitAmountMapper as MoneyTransferDebitAmountMapper
import moneytransfer.api.PaymentInstrumentApi as MoneyTransferPaymentInstrumentApi
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferInstrumentsRepository
import moneytransfer.MoneyTransferInstrumentsView
import moneytransfer.MoneyTransferWidgetPresenter
import moneytransfer.inject.AddInstrumentView as MoneyTransferAddCardContract
import moneytransfer.inject.MoneyTransferAddCardFragmentInjector
import com.fenretia.wallet.moneytransfer.ui.payment.MoneyTransferPaymentPresenter
import com.fenretia.wallet.moneytransfer.ui.payment.PaymentActivityComponent
import com.fenretia.wallet.moneytransfer.ui.payment.PaymentPresenterContract
import com.fenretia.wallet.moneytransfer.ui.payment.challenge.DateOfBirthInjector
import com.fenretia.wallet.moneytransfer.ui.bankdeposit.BankDepositOnboardingActivityComponent
import com.fenretia.wallet.moneytransfer.ui.payment.alternative.AlternativePaymentRedirectionInjector
import com.fenretia.wallet.moneytransfer.ui.payment.alternative.AlternativePaymentRedirectionPresenter
import com.fenretia.wallet.moneytransfer.ui.payment.alternative.MoneyTransferAlternativePaymentRedirectionActivity
import com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.alternative.MoneyTransferAlternativePaymentRedirectionPresenter
import moneytransfer.MoneyTransferFlowPresenter
import moneytransfer.MoneyTransferPresenterContract
import app.factory.SafeBrowsingHelper
import com.fenretia.wallet.moneytransfer.ui.bankdeposit.BankDepositOnboardingPresenter
import com.fenretia.wallet.moneytransfer.ui.paysafecash.MoneyTransferPaysafecashOnboardingActivity
import com.fenretia.wallet.moneytransfer.ui.paysafecash.MoneyTransferPaysafecashOnboardingPresenter
import com.fenretia.wallet.moneytransfer.ui.paysafecash.MoneyTransferPaysafecashOnboardingPresenterImpl
import com.fenretia.wallet.moneytransfer.ui.paysafecash.PaysafecashOnboardingInjector
import com.fenretia.wallet.moneytransfer.ui.bankdeposit.BankDepositOnboardingPresenterImpl
import com.fenretia.wallet.moneytransfer.ui.bankdeposit.MoneyTransferBankDepositOnboardingActivity
import com.fenretia.wallet.moneytransfer.ui.details.BankDetailsActivityComponent
import com.fenretia.wallet.moneytransfer.ui.details.BankDetailsPresenterContract as MoneyTransferBankDetailsPresenterContract
import com.fenretia.wallet.moneytransfer.ui.details.MoneyTransferBankDetailsActivity
import com.fenretia.wallet.moneytransfer.ui.details.MoneyTransferBankDetailsPresenter
import com.fenretia.wallet.moneytransfer.ui.payment.challenge.DateOfBirthPresenterContract
import com.fenretia.wallet.moneytransfer.ui.payment.challenge.MoneyTransferDateOfBirthActivity
import com.fenretia.wallet.moneytransfer.ui.payment.challenge.MoneyTransferDateOfBirthPresenter
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferErrorTranslator
import com.fenretia.wallet.moneytransfer.ui.payment.status.MoneyTransferStatusActivity
import com.fenretia.wallet.moneytransfer.ui.payment.status.MoneyTransferStatusPresenter
import com.fenretia.wallet.moneytransfer.ui.payment.status.PaymentStatusView
import com.fenretia.wallet.moneytransfer.ui.payment.status.StatusFieldInjector
import com.fenretia.wallet.moneytransfer.ui.payment.status.StatusInjector as MoneyTransferStatusInjector
import com.fenretia.wallet.moneytransfer.ui.payment.MoneyTransfer3dsActivity
import com.fenretia.wallet.moneytransfer.ui.payment.MoneyTransfer3dsPresenter
import com.fenretia.wallet.moneytransfer.ui.payment.ThreeDsActivityComponent
import com.fenretia.wallet.moneytransfer.ui.payment.ThreeDsPresenter
import com.fenretia.wallet.moneytransfer.domain.repository.utils.MoneyTransferCookiesBrowsersBlacklistResolver
import welsavik.SafeBrowsingHandler
import androidx.webkit.SafeBrowsingResponseCompat
import com.fenretia.wallet.moneytransfer.ui.payment.consentwarining.ConsentWarningActivity as MoneyTransferConsentWarningActivity
import com.fenretia.wallet.moneytransfer.ui.payment.consentwarining.ConsentWarningInjector as MoneyTransferConsentWarningInjector
import com.fenretia.wallet.moneytransfer.ui.payment.consentwarining.ConsentWarningPresenter as MoneyTransferConsentWarningPresenter
import com.fenretia.wallet.moneytransfer.ui.payment.consentwarining.ConsentWarningPresenterImpl as MoneyTransferConsentWarningPresenterImpl
import com.fenretia.wallet.moneytransfer.ui.common.CurrencySearchActivityComponent as SmtCurrencySearchActivityComponent
import com.fenretia.wallet.moneytransfer.ui.common.SmtCurrencySearchActivity
import com.fenretia.wallet.moneytransfer.ui.common.SmtCurrencySearchPresenter
import com.fenretia.wallet.moneytransfer.ui.common.SmtCurrencySearchPresenterContract
import com.fenretia.wallet.moneytransfer.ui.referral.MoneyTransferReferralActivity
import com.fenretia.wallet.moneytransfer.ui.referral.MoneyTransferReferralPresenter
import com.fenretia.wallet.moneytransfer.ui.referral.ReferralInjector as MoneyTransferReferralInjector
import com.fenretia.wallet.moneytransfer.ui.referral.ReferralRouter as MoneyTransferReferralRouter
import com.fenretia.wallet.moneytransfer.ui.summary.MoneyTransferTransferDetailsActivity
import com.fenretia.wallet.moneytransfer.ui.summary.MoneyTransferTransferDetailsPresenter
import com.fenretia.wallet.moneytransfer.ui.summary.TransferDetailsActivityInjector
import com.fenretia.wallet.moneytransfer.ui.summary.TransferDetailsPresenter
import com.fenretia.wallet.moneytransfer.ui.webview.MoneyTransferActivityInjector as MoneyTransferWebActivityInjector
import com.fenretia.wallet.moneytransfer.ui.webview.MoneyTransferAmountPageQueryParamsMapper
import com.fenretia.wallet.moneytransfer.ui.webview.MoneyTransferPresenter as MoneyTransferWebPresenter
import com.fenretia.wallet.moneytransfer.ui.webview.MoneyTransferPresenterContract as MoneyTransferWebPresenterContract
import com.fenretia.wallet.moneytransfer.ui.webview.status.MoneyTransferFailedActivity
import com.fenretia.wallet.moneytransfer.ui.webview.status.MoneyTransferFailedInjector
import com.fenretia.wallet.moneytransfer.ui.webview.status.MoneyTransferFailedPresenter
import com.fenretia.wallet.moneytransfer.ui.webview.status.MoneyTransferFailedPresenterView
import com.fenretia.wallet.moneytransfer.ui.personaldetails.MoneyTransferSenderDetailsFragment
import app.moneytransfer.hilt.MoneyTransferSenderDetailsPresenter
import app.moneytransfer.hilt.PersonDetailsPresenter
import app.moneytransfer.hilt.SenderDetailsInjector
import app.kyc.verification.MoneyTransferBankwireInteractor
import app.kyc.verification.PayAnotherWayInteractor
import app.kyc.verification.PayWithBankTransferInteractor
import app.kyc.verification.RemittanceVerificationRouter
import app.kyc.verification.ResolvePaymentStatusInteractor
import app.moneytransfer.status.TransferStatusMapper as MoneyTransferStatusUiMapper
import app.p2p.transfer.BankTransferMapper
import moneytransfer.api.BankWireDetailsApi
import moneytransfer.repository.BankDetailsRepository
import com.fenretia.wallet.moneytransfer.ui.payment.PaymentStatusInteractor
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferPaymentsRepository
import com.fenretia.wallet.moneytransfer.domain.repository.utils.S3d2PaymentProcessor
import com.fenretia.wallet.moneytransfer.domain.repository.utils.S3dResolutionFactory
import com.fenretia.wallet.moneytransfer.data.network.mapper.SendDirectRequestMapper
import app.moneytransfer.mapper.SendDirectResponseMapper
import app.moneytransfer.payment.CardPaymentProcessor
import app.moneytransfer.payment.MoneyTransferRedirectionPaymentProcessor
import app.moneytransfer.payment.PaymentRouter
import app.moneytransfer.payment.SendDirectPaymentProcessor
import app.moneytransfer.payment.SendDirectStatusMapper
import moneytransfer.api.SendDirectApi
import moneytransfer.mapper.WarningMessageMapper
import moneytransfer.repository.ThreeDsPlatformProvider
import moneytransfer.threeds.Handle3dsResultInteractor
import com.fenretia.wallet.moneytransfer.ui.instruments.add.MoneyTransferAddCardFragment
import com.fenretia.wallet.moneytransfer.ui.instruments.add.MoneyTransferAddCardPresenter
import moneytransfer.repository.SummaryRepository as MoneyTransferSummaryRepository
import moneytransfer.mapper.AnnouncementMapper
import moneytransfer.mapper.ConfigurationMapper as SmtConfigurationMapper
import moneytransfer.mapper.DeliveryMethodMapper
import moneytransfer.mapper.DeliveryTimeMapper
import moneytransfer.mapper.PaymentFieldMapper
import moneytransfer.mapper.PaymentOptionMapper
import moneytransfer.mapper.PreviewMapper
import moneytransfer.mapper.PreviewRequestFactory
import moneytransfer.navigation.MoneyTransferNavigatorCompanionsHolder
import moneytransfer.repository.MoneyTransferCountriesRepository
import moneytransfer.repository.MoneyTransferRepositoryImpl
import app.withdraw.flow.WithdrawFlowImpl
import app.withdraw.flow.WithdrawFlowProxy
import com.fenretia.wallet.withdraw.ui.dynamicviews.DynamicViewsFragment
import com.fenretia.wallet.withdraw.ui.dynamicviews.interactor.DynamicFieldsFormInteractor
import com.fenretia.wallet.withdraw.ui.additionaldetails.AdditionalDetailsActivity
import com.fenretia.wallet.withdraw.ui.addbank.AddBankAccountActivity
import com.fenretia.wallet.withdraw.ui.addbank.AddBankAccountActivityInjector
import com.fenretia.wallet.withdraw.ui.addbank.AddBankAccountFieldInjector
import com.fenretia.wallet.withdraw.ui.addbank.AddBankAccountPresenter
import com.fenretia.wallet.withdraw.ui.addbank.AddBankAccountPresenter2
import com.fenretia.wallet.withdraw.ui.additionaldetails.AdditionalDetailsInjector
import com.fenretia.wallet.withdraw.ui.additionaldetails.AdditionalDetailsPresenter
import com.fenretia.wallet.withdraw.ui.additionaldetails.AdditionalDetailsPresenter2
import dynamicviews.DynamicViewsContract
import dynamicviews.DynamicViewsInjector
import dynamicviews.DynamicViewsPresenter
import mapper.DynamicViewsErrorMapper
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsContainerActivity
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsContainerInjector
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsContainerPresenter
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsPresenter2
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsPresenter
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsFragment
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsFragmentInjector
import com.fenretia.wallet.withdraw.ui.carddetails.WithdrawCardDetailsFragment
import withdraw.mvp.WithdrawCardDetailsPresenter
import withdraw.mvp.WithdrawCardDetailsPresenterImpl
import com.fenretia.wallet.withdraw.ui.option.WithdrawOptionActivity
import com.fenretia.wallet.withdraw.ui.option.WithdrawOptionActivityInjector
import com.fenretia.wallet.withdraw.ui.option.WithdrawOptionPresenter
import com.fenretia.wallet.withdraw.ui.option.WithdrawOptionPresenterImpl
import com.fenretia.wallet.withdraw.ui.selectprocessingtime.ProcessingTimePresenter
import com.fenretia.wallet.withdraw.ui.selectprocessingtime.ProcessingTimePresenterImpl
import com.fenretia.wallet.withdraw.ui.selectprocessingtime.SelectProcessingTimesActivity
import com.fenretia.wallet.withdraw.ui.selectprocessingtime.SelectProcessingTimesActivityInjector
import app.mapping.ProcessingTimeUiModelMapper
import com.fenretia.wallet.withdraw.ui.confirmation.WithdrawalConfirmationActivity
import com.fenretia.wallet.withdraw.ui.addmobilewallet.AddMobileWalletActivity
import com.fenretia.wallet.withdraw.ui.addmobilewallet.AddMobileWalletInjector
import com.fenretia.wallet.withdraw.ui.addmobilewallet.AddMobileWalletMembersInjector
import com.fenretia.wallet.withdraw.ui.addmobilewallet.AddMobileWalletPresenter
import com.fenretia.wallet.withdraw.ui.addmobilewallet.AddMobileWalletPresenterApi
import com.fenretia.wallet.withdraw.ui.addinterac.AddInteracActivity
import com.fenretia.wallet.withdraw.ui.addinterac.AddInteracInjector
import com.fenretia.wallet.withdraw.ui.addinterac.AddInteracMembersInjector
import com.fenretia.wallet.withdraw.ui.addinterac.AddInteracPresenter
import com.fenretia.wallet.withdraw.ui.addinterac.AddInteracPresenterImpl
import com.fenretia.wallet.withdraw.ui.confirmation.WithdrawalConfirmationInjector
import com.fenretia.wallet.withdraw.ui.consentwarning.ConsentWarningActivity as WithdrawConsentWarningActivity
import com.fenretia.wallet.withdraw.ui.consentwarning.ConsentWarningInjector as WithdrawConsentWarningInjector
import com.fenretia.wallet.withdraw.ui.consentwarning.ConsentWarningPresenter as WithdrawConsentWarningPresenter
import com.fenretia.wallet.withdraw.ui.consentwarning.ConsentWarningPresenterImpl as WithdrawConsentWarningPresenterImpl
import com.fenretia.wallet.withdraw.ui.confirmation.WithdrawConfirmationView
import com.fenretia.wallet.withdraw.ui.confirmation.WithdrawConfirmationPresenter
import com.fenretia.wallet.withdraw.ui.confirmation.mapper.WithdrawConfirmationUiMapper
import com.fenretia.wallet.withdraw.domain.FinalizeFiatWithdrawIntetactor
import com.fenretia.wallet.withdraw.ui.status.WithdrawStatusActivity
import com.fenretia.wallet.withdraw.ui.status.WithdrawStatusInjector
import com.fenretia.wallet.withdraw.ui.status.WithdrawStatusView
import com.fenretia.wallet.withdraw.ui.status.WithdrawStatusPresenter
import com.fenretia.wallet.withdraw.ui.pix.AddPixActivity
import com.fenretia.wallet.withdraw.ui.pix.AddPixActivityInjector
import com.fenretia.wallet.withdraw.ui.pix.AddPixPresenter
import com.fenretia.wallet.withdraw.ui.pix.AddPixPresenterContract
import com.fenretia.wallet.withdraw.ui.addcard.WithdrawAddCardActivity
import com.fenretia.wallet.withdraw.ui.addcard.WithdrawAddCardActivityInjector
import com.fenretia.wallet.withdraw.ui.addcard.WithdrawAddCardFieldInjector
import com.fenretia.wallet.withdraw.ui.addcard.WithdrawAddCardPresenter
import com.fenretia.wallet.withdraw.ui.addcard.AddCardView as WithdrawAddCardView
import withdraw.addcard.WithdrawAddCardRepositoryImpl
import app.wallet.mapping.AddCardRequestMapper
import mapper.WithdrawStatusMapper
import app.wallet.mapping.WithdrawResponseMapper
import app.wallet.mapping.NextBestActionMapper
import ui.fees.PaymentMethodNameProvider
import ui.fees.FeeFormatter as WithdrawFeeFormatter
import app.wallet.mapping.RestrictedFiatFundMapper
import app.wallet.mapping.RestrictedFiatFundUiModelMapper
import app.fund.icons.GarteTorBalanceIconMapper
import ui.balance.BalanceIconMapper
import app.meltario.MeltaRioNavigatorImpl
import com.fenretia.wallet.meltario.ui.MeltaRioActivity
import com.fenretia.wallet.meltario.ui.MeltaRioActivityComponent
import com.fenretia.wallet.meltario.ui.MeltaRioPresenter
import com.fenretia.wallet.meltario.ui.MeltaRioPresenterImpl
import com.fenretia.wallet.meltario.ui.RoundedListViewProvider
import com.fenretia.wallet.withdraw.data.network.WithdrawalService
import com.fenretia.wallet.withdraw.data.network.error.WithdrawErrorTranslator
import com.fenretia.wallet.withdraw.domain.repository.WithdrawRemoteConfig
import com.fenretia.wallet.withdraw.domain.repository.WithdrawalRepository
import com.fenretia.wallet.withdraw.domain.repository.mapper.WithdrawOptionMapper
import com.fenretia.wallet.withdraw.domain.repository.mapper.WithdrawDynamicFieldMapper
import com.fenretia.wallet.withdraw.domain.repository.mapper.WithdrawOptionKycRequirementMapper
import com.fenretia.wallet.alvivo.data.network.mapper.PaymentOptionFeeMapperImpl
import com.fenretia.wallet.alvivo.data.network.mapper.PreviewPaymentFeeMapperImpl
import com.fenretia.wallet.risk.ui.uslimits.bankaccount.BankVerificationNavigatorImpl
import com.fenretia.wallet.risk.ui.bav.options.BankVerificationOptionsActivity
import com.fenretia.wallet.risk.ui.bav.options.BankVerificationOptionsActivityInjector
import com.fenretia.wallet.risk.ui.bav.options.BankVerificationOptionsPresenter
import com.fenretia.wallet.risk.ui.bav.options.BankVerificationOptionsPresenterContract
import com.fenretia.wallet.risk.ui.bav.saltedge.SaltEdgeActivity
import com.fenretia.wallet.risk.ui.bav.saltedge.SaltEdgeActivityInjector
import com.fenretia.wallet.risk.ui.bav.saltedge.SaltEdgePresenter
import com.fenretia.wallet.risk.ui.bav.saltedge.SaltEdgePresenterContract
import com.fenretia.wallet.risk.domain.repository.BankAccountVerificationRepository
import com.fenretia.wallet.risk.domain.repository.RiskDataStore
import app.kyc.ui.BavVendorMapper
import app.kyc.ui.SaltEdgeResponseMapper
import withdraw.ui.WithdrawUiMapper
import withdraw.ui.WithdrawOptionTitleMapper
import withdraw.ui.PaymentInstrumentUiMapper
import withdraw.ui.WithdrawIconResolver
import withdraw.ui.WithdrawDisclaimerMapper
import withdraw.ui.WithdrawOptionEligibility
import fees.format.FeeTextFormatter
import processing.time.ProcessingTimeFormatter
import preview.TransactionMapper as WithdrawPreviewTransactionMapper
import app.wallet.mapping.KycRequirementChecker
import app.wallet.mapping.PaymentMethodLabelFormatter
import app.wallet.mapping.InstrumentStatusFilter
import app.wallet.mapping.EligibilityChecker as WithdrawEligibilityChecker
import app.withdraw.mapping.ProcessingTimeGroupsMapper
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivityInjector
import com.solvibex.skrillpayments.v2.ui.transfers.TransferContract
import com.solvibex.skrillpayments.v2.ui.transfers.TransferPresenter
import com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw.EvmeBexWidgetFragment
// ---- the crypto balance withdrawal (EvmeBex): options, amount, address, preview, status
import com.fenretia.wallet.crypto.ui.withdraw.options.EvmeBexOptionsActivity
import com.fenretia.wallet.crypto.ui.withdraw.options.EvmeBexOptionsInjector
import com.fenretia.wallet.crypto.ui.withdraw.options.EvmeBexOptionsPresenter
import com.fenretia.wallet.crypto.ui.withdraw.options.EvmeBexOptionsPresenterContract
import com.fenretia.wallet.crypto.ui.withdraw.amount.CryptoBalanceWithdrawAmountActivity
import com.fenretia.wallet.crypto.ui.withdraw.amount.CryptoBalanceWithdrawAmountActivityInjector
import com.fenretia.wallet.crypto.ui.withdraw.amount.CryptoBalanceWithdrawAmountPresenter
import com.fenretia.wallet.crypto.ui.withdraw.amount.CryptoBalanceWithdrawAmountValidator
import com.fenretia.wallet.crypto.ui.withdraw.amount.fiat.EvmeBexAmountActivity as FiatEvmeBexAmountActivity
import com.fenretia.wallet.crypto.ui.withdraw.amount.fiat.EvmeBexAmountFiatFieldInjector
import com.fenretia.wallet.crypto.ui.withdraw.amount.fiat.EvmeBexAmountFiatInjector
import com.fenretia.wallet.crypto.ui.withdraw.amount.fiat.EvmeBexAmountPresenter as FiatEvmeBexAmountPresenter
import com.fenretia.wallet.crypto.ui.withdraw.amount.fiat.FiatAmountView
import app.crypto.interactor.EvmeBexAmountValidator
import app.crypto.interactor.GetEvmeBexDataInteractor
import com.fenretia.wallet.crypto.domain.interactor.EvmeBexPreviewInteractor
import com.fenretia.wallet.crypto.ui.withdraw.amount.EvmeBexAmountFormView
import com.fenretia.wallet.crypto.ui.withdraw.address.EvmeBexAddressActivity
import com.fenretia.wallet.crypto.ui.withdraw.address.EvmeBexAddressInjector
import com.fenretia.wallet.crypto.ui.withdraw.address.EvmeBexAddressPresenter
import com.fenretia.wallet.crypto.ui.withdraw.address.TravelRuleLimitFetcher
import com.fenretia.wallet.crypto.ui.withdraw.address.WithdrawAddressView
import com.fenretia.wallet.crypto.ui.withdraw.preview.CryptoBalanceWithdrawPreviewActivity
import com.fenretia.wallet.crypto.ui.withdraw.preview.CryptoBalanceWithdrawPreviewInjector
import com.fenretia.wallet.crypto.ui.withdraw.preview.CryptoBalanceWithdrawPreviewPresenter
import com.fenretia.wallet.crypto.ui.withdraw.preview.EvmeBexPreviewRouter
import com.fenretia.wallet.crypto.ui.withdraw.preview.EvmeBexPreviewView
import com.fenretia.wallet.crypto.ui.withdraw.preview.fiat.EvmeBexPreviewActivity as FiatEvmeBexPreviewActivity
import com.fenretia.wallet.crypto.ui.withdraw.preview.fiat.EvmeBexPreviewInjector as FiatEvmeBexPreviewInjector
import com.fenretia.wallet.crypto.ui.withdraw.preview.fiat.FiatWithdrawPreviewPresenter
import com.fenretia.wallet.crypto.ui.withdraw.preview.fiat.FiatWithdrawPreviewView
import com.fenretia.wallet.crypto.ui.withdraw.preview.status.success.EvmeBexSuccessActivity
import com.fenretia.wallet.crypto.ui.withdraw.preview.status.success.EvmeBexSuccessInjector
import com.fenretia.wallet.crypto.ui.withdraw.preview.status.success.EvmeBexSuccessPresenter
import com.fenretia.wallet.crypto.ui.withdraw.preview.status.success.EvmeBexSuccessPresenterImpl
import com.fenretia.wallet.crypto.ui.withdraw.search.balance.BalanceSearchPresenter
import com.fenretia.wallet.crypto.ui.withdraw.search.balance.BalanceSearchPresenterImpl
import com.fenretia.wallet.crypto.ui.withdraw.search.balance.CryptoBalanceSearchActivity
import com.fenretia.wallet.crypto.ui.withdraw.search.balance.CryptoBalanceSearchInjector
import com.fenretia.wallet.crypto.ui.withdraw.search.network.CryptoNetworkSearchActivity
import com.fenretia.wallet.crypto.ui.withdraw.search.network.CryptoNetworkSearchInjector
import com.fenretia.wallet.crypto.ui.withdraw.search.network.NetworkSearchPresenter
import com.fenretia.wallet.crypto.ui.withdraw.search.network.NetworkSearchPresenterImpl
import com.fenretia.wallet.crypto.ui.withdraw.search.currency.WithdrawCurrencySearchActivity
import com.fenretia.wallet.crypto.ui.withdraw.search.currency.WithdrawCurrencySearchInjector
import com.fenretia.wallet.crypto.ui.withdraw.search.currency.WithdrawCurrencySearchPresenter
import com.fenretia.wallet.crypto.ui.withdraw.search.currency.WithdrawCurrencySearchPresenterImpl
import com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency.CryptocurrencyWithdrawSearchPresenterImpl
import com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency.WithdrawCoinNetworkPresenter
import com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency.WithdrawCoinNetworkSearchActivity
import com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency.WithdrawCoinNetworkSearchInjector
import com.fenretia.wallet.crypto.ui.withdraw.search.provider.ProviderSearchPresenterImpl
import com.fenretia.wallet.crypto.ui.withdraw.search.provider.ProviderSearchView
import com.fenretia.wallet.crypto.ui.withdraw.search.provider.WithdrawalProviderSearchActivity
import com.fenretia.wallet.crypto.ui.withdraw.search.provider.WithdrawalProviderSearchInjector
import com.fenretia.wallet.crypto.ui.withdraw.consent.ConsentWarningActivity as CryptoConsentWarningActivity
import com.fenretia.wallet.crypto.ui.withdraw.consent.ConsentWarningInjector as CryptoConsentWarningInjector
import com.fenretia.wallet.crypto.ui.withdraw.consent.ConsentWarningPresenter as CryptoConsentWarningPresenter
import com.fenretia.wallet.crypto.ui.withdraw.consent.ConsentWarningPresenterImpl as CryptoConsentWarningPresenterImpl
import com.fenretia.wallet.crypto.ui.breakdown.fees.CryptoFeesBreakdownActivity
import com.fenretia.wallet.crypto.ui.breakdown.fees.CryptoFeesBreakdownContract
import com.fenretia.wallet.crypto.ui.breakdown.fees.CryptoFeesBreakdownFieldInjector
import com.fenretia.wallet.crypto.ui.breakdown.fees.CryptoFeesBreakdownInjector
import com.fenretia.wallet.crypto.ui.breakdown.fees.CryptoFeesBreakdownPresenter
import com.fenretia.wallet.crypto.ui.breakdown.exchangerate.AvailableAction
import com.fenretia.wallet.crypto.ui.breakdown.exchangerate.CryptoExchangeRateBreakdownActivity
import com.fenretia.wallet.crypto.ui.breakdown.exchangerate.CryptoExchangeRateBreakdownInjector
import com.fenretia.wallet.crypto.ui.breakdown.exchangerate.EvmeBexPreviewUiMapper
import A8.CryptoExchangeRateBreakdownMapper
import app.fees.format.FeeBreakdownFormatter
import com.fenretia.wallet.crypto.domain.repository.CryptoBalanceWithdrawRepository
import app.crypto.interactor.GetCryptoBalanceWithdrawDataInteractor
import app.withdraw.mapping.NetworkMapper
import app.withdraw.mapping3.CalculateAmountsMapper
import app.withdraw.mapping3.CryptoBalanceWithdrawMapper
import app.withdraw.mapping3.CurrencyMaintenanceMapper
import app.withdraw.mapping3.WithdrawMessageFormatter
import app.withdraw.mapper.CryptoAddressMapper
import app.withdraw.navigation.EvmeBexOptionsInteractor
import app.withdraw.preview.StatusScreenMapper
import app.crypto.interactor.EvmeBexRouter
import app.crypto.withdraw2.DestinationFieldMapper
import app.crypto.withdraw2.TravelRuleMapper
import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardFragment
import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardNavigationView
import com.fenretia.wallet.crypto.ui.dashboard.CryptoDetailsFragment
import com.fenretia.wallet.crypto.ui.dashboard.CryptoDetailsFragmentInjector
import com.fenretia.wallet.crypto.ui.dashboard.CryptoDetailsPresenter
import com.fenretia.wallet.crypto.ui.dashboard.CryptoInfoActivity
import com.fenretia.wallet.crypto.ui.dashboard.CryptoInfoActivityInjector
import com.fenretia.wallet.crypto.ui.bonus.CryptoBonusCryptocurrencyPickerActivity
import com.fenretia.wallet.crypto.ui.bonus.CryptoBonusCryptocurrencyPickerInjector
import com.fenretia.wallet.crypto.ui.bonus.CryptoBonusClaimActivity
import com.fenretia.wallet.crypto.ui.bonus.CryptoBonusClaimDetailsContract
import com.fenretia.wallet.crypto.ui.bonus.CryptoBonusClaimFieldInjector
import com.fenretia.wallet.crypto.ui.bonus.CryptoBonusClaimInjector
import com.fenretia.wallet.crypto.ui.bonus.CryptoBonusClaimPresenter
import com.fenretia.wallet.crypto.ui.bonus.CryptoBonusCurrencyPickerView
import com.fenretia.wallet.crypto.ui.bonus.CryptoBonusCurrencyPresenter
import com.fenretia.wallet.crypto.ui.bonus.CryptoBonusEnrollmentView
import com.fenretia.wallet.crypto.ui.bonus.CryptoBonusOnboardingActivity
import com.fenretia.wallet.crypto.ui.bonus.CryptoBonusOnboardingFieldInjector
import com.fenretia.wallet.crypto.ui.bonus.CryptoBonusOnboardingInjector
import com.fenretia.wallet.crypto.ui.bonus.CryptoBonusOnboardingPresenter
import com.fenretia.wallet.crypto.ui.bonus.CryptoBonusRiskStatementActivity
import com.fenretia.wallet.crypto.ui.bonus.CryptoBonusRiskStatementInjector
import com.fenretia.wallet.crypto.ui.bonus.CryptoBonusRiskStatementPresenter
import app.crypto.interactor.LoadCryptoBonusCryptocurrenciesInteractor
import contract.CryptoBonusRiskStatementPresenterContract
import com.fenretia.wallet.crypto.ui.dashboard.CryptoInfoPresenter
import com.fenretia.wallet.crypto.ui.exchange.ExchangeCalculatorActivity
import com.fenretia.wallet.crypto.ui.exchange.CryptoExchangeView
import com.fenretia.wallet.crypto.ui.exchange.ExchangeChartActivity
import com.fenretia.wallet.crypto.ui.exchange.ExchangeChartActivityInjector
import com.fenretia.wallet.crypto.ui.exchange.ExchangeChartPresenter
import com.fenretia.wallet.crypto.ui.exchange.ExchangeCalculatorActivityInjector
import com.fenretia.wallet.crypto.ui.exchange.ExchangeCalculatorPresenter
import com.fenretia.wallet.crypto.ui.exchange.ExchangeInputView as CryptoExchangeInputView
import com.fenretia.wallet.crypto.ui.exchange.ExchangePreviewActivity
import com.fenretia.wallet.crypto.ui.exchange.ExchangePreviewActivityInjector
import com.fenretia.wallet.crypto.ui.exchange.ExchangePreviewPresenter
import com.fenretia.wallet.crypto.ui.exchange.ExchangePreviewPresenter2
import com.fenretia.wallet.crypto.ui.exchange.mapper.ExchangeDataMapper
import com.fenretia.wallet.crypto.ui.exchange.mapper.MeltaRioDescriptionMapper
import com.fenretia.wallet.crypto.ui.exchange.util.ExchangeAmountsHelper
import com.fenretia.wallet.crypto.domain.interactor.CreateExchangePreviewInteractor
import app.crypto.FlatFeeMapper
import app.crypto.repository.ExchangeRepository as CryptoTradeRepository
import app.exchange2.ExchangeStateConverter
import app.exchange2.ExchangeStateMapper
import app.exchange2.TradeBalancesMapper
import app.money.format.ExchangeRateFormatter
import app.money.format.FeeCalculator
import app.money.format.PercentAmountCalculator
import com.fenretia.wallet.crypto.ui.dashboard.CurrencySelectionListener
import com.fenretia.wallet.crypto.ui.dashboard.CryptoMoreOptionsActivity
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentActions
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentActivity
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentUsActivity
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentUsActivityInjector
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentUsContract
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentUsPresenter
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentActivityInjector
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentActivityMembersInjector
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentPresenter
import com.fenretia.wallet.crypto.ui.dashboard.CryptoMoreOptionsActivityInjector
import app.crypto.CryptoTriggerMapper
import com.fenretia.wallet.crypto.domain.repository.CryptoTriggersRepository
import com.fenretia.wallet.crypto.ui.alerts.CryptoAlertFormView
import com.fenretia.wallet.crypto.ui.alerts.CryptoAlertsActions
import com.fenretia.wallet.crypto.ui.alerts.CryptoAlertsActivity
import com.fenretia.wallet.crypto.ui.alerts.CryptoAlertsActivityComponent
import com.fenretia.wallet.crypto.ui.alerts.CryptoAlertsPresenter
import com.fenretia.wallet.crypto.ui.alerts.CryptoCreateAlertActivity
import com.fenretia.wallet.crypto.ui.alerts.CryptoCreateAlertActivityComponent
import com.fenretia.wallet.crypto.ui.alerts.CryptoCreateAlertPresenter
import com.fenretia.wallet.crypto.ui.limitorders.CreateLimitOrderActivityInjector
import com.fenretia.wallet.crypto.ui.limitorders.CreateLimitOrderView
import com.fenretia.wallet.crypto.ui.limitorders.CryptoCreateLimitOrderActivity
import com.fenretia.wallet.crypto.ui.limitorders.CryptoCreateLimitOrderPresenter
import com.fenretia.wallet.crypto.ui.limitorders.CryptoLimitOrdersActivity
import com.fenretia.wallet.crypto.ui.limitorders.util.LimitOrderLimitsHelper
import com.fenretia.wallet.crypto.ui.limitorders.CryptoLimitOrdersPresenter
import com.fenretia.wallet.crypto.ui.limitorders.CryptoLimitOrdersPresenterImpl
import com.fenretia.wallet.crypto.ui.limitorders.LimitOrdersActivityInjector
import com.fenretia.wallet.crypto.ui.limitorders.LimitOrdersFieldInjector
import com.fenretia.wallet.crypto.ui.dashboard.CryptoMoreOptionsPresenter
import com.fenretia.wallet.crypto.ui.dashboard.portfolio.CryptoPortfolioActivity
import com.fenretia.wallet.crypto.ui.dashboard.portfolio.CryptoPortfolioPresenter
import com.fenretia.wallet.crypto.ui.dashboard.portfolio.CryptoPortfolioPresenterImpl
import com.fenretia.wallet.crypto.ui.dashboard.portfolio.PortfolioActivityInjector
import com.fenretia.wallet.crypto.ui.search.CryptoSearchActivity
import com.fenretia.wallet.crypto.ui.search.CryptoSearchPresenter
import com.fenretia.wallet.crypto.ui.search.CryptoSearchPresenter2
import com.fenretia.wallet.crypto.ui.search.SearchActivityInjector
import com.fenretia.wallet.crypto.ui.search.mapper.CryptoMarketMapper
import com.fenretia.wallet.crypto.ui.recurringorders.CryptoRecurringOrdersActivity
import com.fenretia.wallet.crypto.ui.recurringorders.CryptoRecurringOrdersPresenter
import com.fenretia.wallet.crypto.ui.recurringorders.RecurringOrdersActivityInjector
import com.fenretia.wallet.crypto.ui.recurringorders.CreateSolsaTiaActivityFieldInjector
import com.fenretia.wallet.crypto.ui.recurringorders.CreateSolsaTiaActivityInjector
import com.fenretia.wallet.crypto.ui.recurringorders.CryptoRecurringOrdersInfoActivity
import com.fenretia.wallet.crypto.ui.recurringorders.CryptoRecurringOrdersInfoPageFragment
import com.fenretia.wallet.crypto.ui.recurringorders.CryptoRecurringOrdersInfoPagePresenter
import com.fenretia.wallet.crypto.ui.recurringorders.CryptoRecurringOrdersInfoPresenter
import com.fenretia.wallet.crypto.ui.recurringorders.PinVerificationResultNotifierProvider
import com.fenretia.wallet.crypto.ui.recurringorders.RecurringOrdersInfoActivityFieldInjector
import com.fenretia.wallet.crypto.ui.recurringorders.RecurringOrdersInfoActivityInjector
import com.fenretia.wallet.crypto.ui.recurringorders.RecurringOrdersInfoFragmentInjector
import com.fenretia.wallet.crypto.ui.recurringorders.CryptoCreateSolsaTiaActivity
import com.fenretia.wallet.crypto.ui.recurringorders.CryptoCreateSolsaTiaPresenter
import com.fenretia.wallet.crypto.ui.recurringorders.CryptoCreateSolsaTiaView
import com.fenretia.wallet.crypto.ui.recurringorders.CryptoSolsaTiaStateMapper
import com.fenretia.wallet.crypto.domain.repository.CryptoRecurringOrdersRepository
import com.fenretia.wallet.crypto.domain.repository.CryptoSharedPreferences
import com.fenretia.wallet.crypto.ui.common.util.BigDecimalFormatter
import app.wallet.recurring.SolsaTiaItemMapper
import app.money.format.ItemSelectionFilter
import com.fenretia.wallet.crypto.ui.dashboard.mapper.CryptoDescriptionMapper
import app.crypto.interactor.GetRegulatoryActionInteractor
import app.crypto.interactor.ChallengeEventTracker
import app.events.mapper.ChallengeRequestMapper
import com.fenretia.wallet.crypto.ui.regulatory.AcademyFragmentFieldInjector
import com.fenretia.wallet.crypto.ui.regulatory.AcademyFragmentInjector
import com.fenretia.wallet.crypto.ui.regulatory.CryptoAcademyFragment
import com.fenretia.wallet.crypto.ui.regulatory.CryptoAcademyPresenterImpl
import com.fenretia.wallet.crypto.ui.regulatory.CryptoRegulatoryActivity
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryStartView
import com.fenretia.wallet.crypto.ui.taxid.TaxIdActivity
import com.fenretia.wallet.crypto.ui.taxid.TaxIdActivityInjector
import com.fenretia.wallet.crypto.ui.taxid.TaxIdFieldInjector
import com.fenretia.wallet.crypto.ui.taxid.TaxIdPresenter
import com.fenretia.wallet.crypto.ui.taxid.TaxIdView
import app.documenttype.DocumentTypeLabelMapper
import com.fenretia.wallet.crypto.ui.regulatory.CryptoQuestionnaireFieldInjector
import com.fenretia.wallet.crypto.ui.regulatory.CryptoQuestionnaireFragment
import com.fenretia.wallet.crypto.ui.regulatory.CryptoQuestionnaireInjector
import com.fenretia.wallet.crypto.ui.regulatory.CryptoQuestionnairePresenter
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryView
import com.fenretia.wallet.crypto.ui.regulatory.util.DynamicFormValidator
import com.fenretia.wallet.crypto.ui.regulatory.util.FieldValidator
import crypto.form.mapper.FormResponseMapper
import app.core.HtmlConverter
import app.ui.util2.ViewIdGenerator
import com.fenretia.wallet.crypto.ui.regulatory.CryptoWaitingPeriodFieldInjector
import com.fenretia.wallet.crypto.ui.regulatory.CryptoWaitingPeriodFragment
import com.fenretia.wallet.crypto.ui.regulatory.CryptoWaitingPeriodInjector
import com.fenretia.wallet.crypto.ui.regulatory.CryptoWaitingPeriodPresenterContract
import app.crypto4.CryptoOverviewView
import app.crypto4.CryptoWidgetFragmentInjections
import app.crypto4.CryptoWidgetFragmentInjector
import app.crypto4.CryptoWidgetPresenter
import app.crypto.widget.CryptoWidgetMapper
import com.fenretia.wallet.crypto.domain.repository.CryptoWidgetRepository
import com.fenretia.wallet.crypto.ui.widget.CryptoWidgetFragment
import com.fenretia.wallet.crypto.ui.registration.SignUpCryptoNotSupportedActions
import com.fenretia.wallet.crypto.ui.registration.SignUpCryptoNotSupportedActivity
import com.fenretia.wallet.crypto.ui.registration.SignUpCryptoNotSupportedFieldInjector
import com.fenretia.wallet.crypto.ui.registration.SignUpCryptoNotSupportedInjector
import com.fenretia.wallet.crypto.ui.registration.SignUpCryptoNotSupportedPresenter
import com.fenretia.wallet.crypto.ui.registration.SignUpJustOneMoreStepActivity
import com.fenretia.wallet.crypto.ui.registration.SignUpJustOneMoreStepFieldInjector
import com.fenretia.wallet.crypto.ui.registration.SignUpJustOneMoreStepInjector
import com.fenretia.wallet.crypto.ui.registration.SignUpJustOneMoreStepPresenter
import com.fenretia.wallet.crypto.ui.registration.SignUpJustOneMoreStepPresenterContract
import com.fenretia.wallet.crypto.ui.regulatory.CryptoUnknownStepFragment
import com.fenretia.wallet.crypto.ui.regulatory.CryptoUnknownStepFieldInjector
import com.fenretia.wallet.crypto.ui.regulatory.CryptoUnknownStepInjector
import com.fenretia.wallet.crypto.ui.regulatory.CryptoUnknownStepPresenter
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryPresenterApi
import com.fenretia.wallet.crypto.ui.regulatory.CryptoAssessmentCompletedConfirmationFragment
import com.fenretia.wallet.crypto.ui.regulatory.CryptoAssessmentCompletedConfirmationPresenter
import com.fenretia.wallet.crypto.ui.regulatory.AssessmentConfirmationFieldInjector
import com.fenretia.wallet.crypto.ui.regulatory.AssessmentConfirmationInjector
import com.fenretia.wallet.crypto.ui.regulatory.AssessmentPresenterApi
import com.fenretia.wallet.crypto.ui.regulatory.CryptoAssessmentCompletedAcknowledgementFragment
import com.fenretia.wallet.crypto.ui.regulatory.CryptoAssessmentCompletedAcknowledgementPresenter
import com.fenretia.wallet.crypto.ui.regulatory.AssessmentAcknowledgementInjector
import com.fenretia.wallet.crypto.ui.regulatory.AcknowledgementPresenterApi
import com.fenretia.wallet.crypto.ui.regulatory.CryptoRiskWarningWidgetFragment
import com.fenretia.wallet.crypto.ui.regulatory.RiskWarningWidgetFieldInjector
import com.fenretia.wallet.crypto.ui.regulatory.RiskWarningWidgetInjector
import com.fenretia.wallet.crypto.ui.regulatory.CryptoDisclaimerPresenter
import com.fenretia.wallet.crypto.ui.regulatory.DisclaimerPresenterApi
import com.fenretia.wallet.crypto.ui.regulatory.CryptoRegulatoryWidgetFragment
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryWidgetInjector
import com.fenretia.wallet.crypto.ui.regulatory.CryptoDisclaimersPresenter
import com.fenretia.wallet.crypto.ui.regulatory.CryptoDisclaimersContract
import com.fenretia.wallet.crypto.ui.regulatory.CryptoWaitingPeriodPresenter
import com.fenretia.wallet.crypto.ui.regulatory.CryptoAcademyPresenter
import com.fenretia.wallet.crypto.ui.regulatory.util.CryptoAssessmentFailedFragment
import app.ui.util2.CryptoAssessmentFailedInjector
import app.ui.util2.CryptoAssessmentFailedFragment_MembersInjector
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryPresenter
import com.fenretia.wallet.crypto.ui.regulatory.CryptoRegulatoryPresenter
import com.fenretia.wallet.crypto.ui.regulatory.CryptoRiskDisclosureFragment
import com.fenretia.wallet.crypto.ui.regulatory.CryptoRiskDisclosurePresenter
import com.fenretia.wallet.crypto.ui.regulatory.KycPresenterApi
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityFieldInjector
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInjector
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryReviewView
import com.fenretia.wallet.crypto.ui.regulatory.RiskDisclosureFragmentFieldInjector
import com.fenretia.wallet.crypto.ui.regulatory.RiskDisclosureFragmentInjector
import app.crypto.market.ChartPeriodMapper
import app.crypto.market.ProfitInfoMapper
import app.crypto.repository.CryptoChartRepository
import app.crypto.repository.CryptoConsentRepository
import app.crypto.repository.CryptoFavouritesRepository
import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardFragmentInjector
import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardPresenter
import com.fenretia.wallet.crypto.ui.dashboard.DashboardPresenterContract
import com.fenretia.wallet.crypto.ui.dashboard.widget.maintenance.CryptoCurrencyMaintenanceWidgetFragment
import com.fenretia.wallet.crypto.ui.dashboard.widget.maintenance.mapper.CryptoCurrencyMaintenanceDisclaimerMapper
import com.fenretia.wallet.crypto.ui.dashboard.widget.promotions.CryptoPromotionsWidgetFragment
import com.fenretia.wallet.crypto.ui.dashboard.widget.watchlist.CryptoWatchlistWidgetFragment
import com.fenretia.wallet.crypto.ui.dashboard.widget.watchlist.CryptoWatchlistWidgetPresenter
import com.fenretia.wallet.crypto.ui.search.SortOptionsProvider
import com.fenretia.wallet.crypto.domain.interactor.CheckCryptoBonusStatusInteractor
import com.fenretia.wallet.crypto.domain.repository.CryptoDataStore
import crypto.maintenance.CryptoCurrencyMaintenanceWidgetContract
import crypto.maintenance.CryptoCurrencyMaintenanceWidgetPresenter
import crypto.maintenance.CryptoMaintenanceWidgetInjector
import crypto.wallet.summary.CryptoWalletSummaryMapper
import app.crypto.DisclaimerWarningMapper
import app.crypto.interactor.GetCryptoCurrencyMaintenanceDisclaimersInteractor
import app.crypto.market.CryptoFavouritesMapper
import app.crypto.market.HistoricalRateMapper
import app.crypto.mapper.CryptoDisclaimerMapper
import app.crypto.portfolio.PortfolioWidgetPresenter
import app.crypto.portfolio.PortfolioWidgetPresenterImpl
import app.crypto.repository.CryptoBonusRepository
import app.crypto.repository.CryptoDisclaimersRepository
import app.crypto.repository.CryptoGainLossRepository
import app.crypto.repository.CryptoMarketRepository
import app.crypto.repository.CryptoSetupRepository
import app.cydeto.CryptoBonusPresenter
import app.cydeto.CryptoPromotionsWidgetInjector
import app.cydeto.CryptoPromotionsWidgetPresenter
import app.profit.mapper.ProfitConfigMapper
import app.sort.SortListener
import app.sort.WatchlistFragmentInjector
import com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw.EvmeBexWidgetInteractor
import com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw.EvmeBexWidgetPresenter
import com.fenretia.wallet.crypto.domain.repository.EvmeBexRemoteConfig
import crypto.withdraw.di.CryptoRegulatoryView
import crypto.withdraw.di.WithdrawWidgetInjector
import app.crypto.interactor.GetEvmeBexDetailsInteractor
import app.crypto.interactor.GetWithdrawRegulatoryActionInteractor
import app.crypto.repository.CryptoWithdrawalRepository
import app.withdraw.mapping2.WithdrawDetailsMapper
import app.withdraw.mapping2.KycRequirementMapper
import app.withdraw.mapping2.ProcessingTimeMapper
import app.withdraw.mapping.KycStatusMapper as WithdrawKycStatusMapper
import levels2.KycStatusMapper as LevelsKycStatusMapper
import transactions.ui.dashboardwidget.TransactionsWidgetActions
import transactions.ui.dashboardwidget.TransactionsWidgetInjector
import transactions.ui.dashboardwidget.TransactionsWidgetPresenter
import transactions.ui.errors.TransactionsErrorUiMapper
import com.fenretia.wallet.transactions.ui.dashboardwidget.TransactionsWidgetFragment
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingStartedFromFlowResolver
import app.crypto.interactor.CryptoEligibilityResolver
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardView
import com.solvibex.skrillpayments.v2.ui.dashboard.LiteDashboardFragment
import com.solvibex.skrillpayments.v2.ui.dashboard.LiteDashboardFragmentInjector
import com.solvibex.skrillpayments.v2.ui.dashboard.LiteDashboardPresenter
import app.di.litepromocalendar.ItemPresenter
import app.di.litepromocalendar.LiteDashboardPromoInjector
import com.fenretia.wallet.rentanex.ui.widget.litedashboard.LiteDashboardRentaNexFragment
import com.fenretia.wallet.rentanex.ui.widget.litedashboard.LiteDashboardRentaNexPresenter
import com.fenretia.wallet.rentanex.ui.details.litedashboard.LiteDashboardRentaNexDetailsActivity
import com.fenretia.wallet.rentanex.ui.details.litedashboard.LiteDashboardRentaNexDetailsPresenter
import com.fenretia.wallet.rentanex.ui.details.litedashboard.LiteDashboardRentaNexDetailsPresenterImpl
import com.fenretia.wallet.rentanex.ui.details.litedashboard.LiteDashboardRentaNexFieldInjector
import com.fenretia.wallet.rentanex.ui.details.litedashboard.LiteDashboardRentaNexInjector
import com.fenretia.wallet.transactions.ui.common.mapper.TransactionMapperProvider
import app.transactions.details.StatusReasonTextMapper
import app.transactions.details.TransactionStatusMapper
import app.transactions.details.TransactionIconMapper
import app.transactions.details.EvmeBexRowBuilder
import app.transaction.TransactionPurposeMapper
import app.p2p.errors.SendMoneyAvailability
import com.fenretia.wallet.p2p.domain.repository.P2pRemoteConfig
import com.fenretia.wallet.p2p.utils.SendMoneySharedPrefs
import app.core.DateFormatHelper
import app.referafriend.ProgramInfoMapper
import com.fenretia.wallet.referafriend.domain.repository.RafRepository
import com.fenretia.wallet.referafriend.ui.RafActivity
import com.fenretia.wallet.referafriend.ui.RafActivityInjector
import com.fenretia.wallet.referafriend.ui.RafPresenter
import com.fenretia.wallet.referafriend.ui.RafPresenterContract
import com.fenretia.wallet.referafriend.ui.dashboard.RafDashboardFragment
import com.fenretia.wallet.referafriend.ui.dashboard.mapper.RafDashboardMapper
import com.fenretia.wallet.referafriend.ui.widget.PrivaRaFragment
import com.fenretia.wallet.referafriend.ui.widget.mapper.PrivaRaMapper
import app.hilt.RafDashboardInjector
import app.hilt.RafDashboardPresenter
import app.hilt.RafNavigationView
import app.privara.inject.PrivaRaContract
import app.privara.inject.PrivaRaInjector
import app.privara.inject.PrivaRaPresenter
import referral.mapper.CampaignInvitationMapper
import referral.mapper.ExpiryMessageMapper
import referral.mapper.ReferralProgramItemMapper
import referral.mapper.RewardMapper as RafRewardMapper
import referral.mapper.RuleMapper
import referral.mapper.StepMapper
import app.moneytransfer.MoneyTransferFeatureAdapter
import app.moneytransfer.payments.PaymentMethodRouter
import app.moneytransfer.payments.RepresentationEligibilityHelper
import app.moneytransfer.payments.MoneyTransferUserEligibilityHelper
import com.fenretia.wallet.moneytransfer.domain.mapper.SmtStringResourceMapper
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferRemoteConfig
import belvolio.di.BelvoLioModule
import analytics.summary.AnalyticsBalanceMapper
import analytics.ui.mapper.AmountFormatter
import analytics.ui.mapper.CashflowFormatter
import analytics.ui.mapper.ChartDataMapper
import analytics.ui.mapper.ChartViewStateMapper
import analytics.ui.mapper.EvraRelMapper
import analytics.ui.mapper.PeriodOptionsProvider
import analytics.ui.mapper.ScreenStateMapper
import analytics.ui.mapper.SummaryUiMapper
import analytics.ui.mapper.TypeItemMapper
import app.analytics3.GetAnalyticsInteractor
import com.fenretia.wallet.belvolio.ui.AnalyticalDetailsView
import com.fenretia.wallet.belvolio.ui.AnalyticsFragment
import com.fenretia.wallet.belvolio.ui.AnalyticsFragmentInjector
import com.fenretia.wallet.belvolio.ui.AnalyticsPresenter
import com.fenretia.wallet.belvolio.ui.common.utils.DateRangeFormatter
import app.analytics2.AnalyticsConsentRepository
import app.analytics2.AnalyticsRepository
import app.analytics3.GetHomeWidgetAnalyticsInteractor
import app.summary.SummaryMapper
import com.fenretia.wallet.belvolio.ui.BelvoLioActivity
import com.fenretia.wallet.belvolio.ui.currency.AnalyticsCurrencySearchActivity
import com.fenretia.wallet.belvolio.ui.currency.AnalyticsCurrencySearchActivityInjector
import com.fenretia.wallet.belvolio.ui.currency.AnalyticsCurrencySearchPresenter
import com.fenretia.wallet.belvolio.ui.currency.CurrencySearchPresenterContract as AnalyticsCurrencySearchContract
import com.fenretia.wallet.belvolio.ui.info.AnalyticsInfoActivity
import com.fenretia.wallet.belvolio.ui.info.AnalyticsInfoActivityInjector
import com.fenretia.wallet.belvolio.ui.info.AnalyticsInfoPresenterContract
import com.fenretia.wallet.belvolio.ui.info.timezone.AnalyticsTimezonesActivity
import com.fenretia.wallet.belvolio.ui.info.timezone.AnalyticsTimezonesActivityInjector
import com.fenretia.wallet.belvolio.ui.info.timezone.AnalyticsTimezonesPresenter
import com.fenretia.wallet.belvolio.ui.info.timezone.AnalyticsTimezonesPresenterImpl
import com.fenretia.wallet.belvolio.ui.legaldisclaimer.LegalDisclaimerActions
import com.fenretia.wallet.belvolio.ui.legaldisclaimer.LegalDisclaimerActivity
import com.fenretia.wallet.belvolio.ui.legaldisclaimer.LegalDisclaimerActivityInjector
import com.fenretia.wallet.belvolio.ui.legaldisclaimer.LegalDisclaimerPresenter
import com.fenretia.wallet.belvolio.ui.merchant.MerchantActivityComponent
import com.fenretia.wallet.belvolio.ui.merchant.OtherMerchantsActions
import com.fenretia.wallet.belvolio.ui.merchant.OtherMerchantsActivity
import com.fenretia.wallet.belvolio.ui.merchant.OtherMerchantsPresenter
import com.fenretia.wallet.belvolio.ui.other.OtherTypesActivity
import com.fenretia.wallet.belvolio.ui.other.OtherTypesActivityComponent
import com.fenretia.wallet.belvolio.ui.other.OtherTypesPresenter
import com.fenretia.wallet.belvolio.ui.other.OtherTypesPresenterContract
import app.analytics3.AnalyticsTypeSorter
import app.country.labels.CountryLabelProvider
import app.currency.ui.CurrencyItemMapper as AnalyticsCurrencyItemMapper
import com.fenretia.wallet.belvolio.ui.BelvoLioActivityInjector
import com.fenretia.wallet.belvolio.ui.BelvoLioPresenter
import com.fenretia.wallet.belvolio.ui.PresenterContract as BelvoLioContract
import com.fenretia.wallet.belvolio.ui.widget.BelvoLioHomeWidgetFragment
import com.fenretia.wallet.belvolio.ui.widget.BelvoLioHomeWidgetFragmentInjector
import homewidget.HomeWidgetPresenter
import homewidget.HomeWidgetPresenterImpl
import survey.mapper.AnalyticsMapper
import survey.mapper.DetailsMapper
import app.dashboard.widgets2.WidgetFragmentFactory
import app.promotions.widget.PromotionsFragmentFactory
import app.promotions.ads.AdsInfoParamsMapper
import app.promotions.ads.AdsInfoRepository
import app.promotions.ads.FeatureAlwaysOn
import app.promotions.ads.MarketingCampaignsHelper
import app.promotions.ads.MarketingCampaignsRepository
import app.banner.BannerInjector
import app.tracking.adobe.AdobeCampaignTracker
import com.fenretia.wallet.activation.ui.login.CustomerSharedApiImpl
import com.fenretia.wallet.promotions.di.PromotionsModule
import com.fenretia.wallet.promotions.domain.repository.PromotionsDataStore
import com.fenretia.wallet.promotions.ui.dashboardwidget.activepromotion.PromotionBannerFragment
import com.fenretia.wallet.promotions.ui.dashboardwidget.promotionbanners.PromotionsFragment
import com.fenretia.wallet.promotions.ui.dashboardwidget.promotionbanners.PromotionsPresenter
import promotions.banner.presentation.PromotionBannerActions
import promotions.banner.presentation.PromotionBannerPresenter
import promotions.banner.presentation.PromotionsBannerInjector
import app.crypto.bridge.CryptoWidgetProvider
import app.di.p2p.P2pModule
import app.p2p.navigation.RequestParamsMapper
import app.p2p.repository.RecentCardsHolder
import app.contacts.ContactMapper
import app.p2p.repository.ContactsRepository
import app.p2p.repository.P2pEligibility
import app.p2p.repository.SendMoneyRepository
import com.fenretia.wallet.p2p.data.database.ContactsAndroidHelper
import com.fenretia.wallet.p2p.ui.send.recipient.fiat.FiatRecipientInjector
import com.fenretia.wallet.p2p.ui.send.recipient.fiat.SendMoneySelectRecipientFiatActivity
import com.fenretia.wallet.p2p.ui.send.recipient.fiat.SendMoneySelectRecipientFiatPresenter
import com.fenretia.wallet.p2p.ui.send.recipient.fiat.SendMoneySelectRecipientFiatView
import contacts.DeviceContactMapper
import p2p.friends.ContactsMatcher
import p2p.friends.LoadFriendsInteractor
import app.p2p.error.P2pErrorHandler
import app.p2p.repository.RequestMoneyRepository
import com.fenretia.wallet.p2p.ui.send.amount.SendMoneyAmountActivity
import com.fenretia.wallet.p2p.ui.send.amount.SendMoneyAmountContract
import com.fenretia.wallet.p2p.ui.send.amount.SendMoneyAmountInjector
import com.fenretia.wallet.p2p.ui.send.amount.SendMoneyAmountPresenter
import Ch.AmountContentView
import Ch.SendMoneyAmountFiatInjector
import com.fenretia.wallet.p2p.ui.send.amount.content.fiat.SendMoneyAmountContentFiatFragment
import com.fenretia.wallet.p2p.ui.send.amount.content.fiat.SendMoneyAmountContentFiatPresenter
import app.p2p.amount.AmountContentPresenter
import app.p2p.amount.SendMoneyCryptoInjector
import com.fenretia.wallet.p2p.ui.send.amount.content.crypto.SendMoneyAmountContentCryptoFragment
import com.fenretia.wallet.p2p.ui.send.amount.content.crypto.SendMoneyAmountContentCryptoPresenter
import com.fenretia.wallet.p2p.ui.send.recipient.crypto.CryptoRecipientInjector
import com.fenretia.wallet.p2p.ui.send.recipient.crypto.SendMoneySelectRecipientCryptoActivity
import com.fenretia.wallet.p2p.ui.send.recipient.crypto.SendMoneySelectRecipientCryptoPresenter
import com.fenretia.wallet.p2p.ui.send.recipient.crypto.SendMoneySelectRecipientCryptoView
import app.p2p.navigation.SendMoneySummaryRouterImpl
import app.payment.auth.ThreeDsAuthenticator
import app.threedsecure.ThreeDSecureFactory
import app.threedsecure.ThreeDSecureWebView
import app.core.Base64Codec
import app.disclaimer.DisclaimerMapper2
import app.contacts.ConsentMapper
import consent.resolver.ConsentWarningTextResolver
import com.fenretia.wallet.threeds.data.DeviceFingerprintRepository
import com.fenretia.wallet.threeds.data.framework.mapper.DeviceFingerprintResultMapper
import com.fenretia.wallet.threeds.domain.ThreeDsServiceFactory
import com.fenretia.wallet.threeds.domain.mapper.ThreeDsChallengeResultMapper
import com.fenretia.wallet.threeds.domain.repository.ThreeDsRemoteConfig
import threeds.di.ThreeDsModule
import com.fenretia.wallet.activation.ui.sca.ScaPinVerificationLauncherFactory
import com.fenretia.wallet.p2p.ui.send.summary.fiat.SendMoneySummaryFiatActivity
import com.fenretia.wallet.p2p.ui.send.summary.fiat.SendMoneySummaryFiatController
import com.fenretia.wallet.p2p.ui.send.summary.fiat.SendMoneySummaryFiatInjector
import com.fenretia.wallet.p2p.ui.send.summary.fiat.SendMoneySummaryFiatPresenter
import com.fenretia.wallet.p2p.ui.send.summary.crypto.SendMoneySummaryCryptoActivity
import com.fenretia.wallet.p2p.ui.send.summary.crypto.SendMoneySummaryCryptoInjector
import com.fenretia.wallet.p2p.ui.send.summary.crypto.SendMoneySummaryCryptoPresenter
import com.fenretia.wallet.p2p.ui.send.summary.crypto.SendMoneySummaryCryptoView
import com.fenretia.wallet.p2p.ui.send.summary.SendMoneySummaryActivity
import com.fenretia.wallet.p2p.ui.send.status.SendMoneyStatusActivity
import com.fenretia.wallet.p2p.ui.send.status.SendMoneyStatusPresenter
import com.fenretia.wallet.p2p.ui.send.status.SendMoneyStatusView
import com.fenretia.wallet.p2p.ui.send.status.StatusInjector
import com.fenretia.wallet.p2p.utils.SendMoneyIconDrawableProvider
import com.fenretia.wallet.p2p.ui.send.paymentoptions.PaymentOptionsInjector
import com.fenretia.wallet.p2p.ui.send.paymentoptions.SendMoneyPaymentOptionsActivity
import com.fenretia.wallet.p2p.ui.send.paymentoptions.SendMoneyPaymentOptionsContract
import com.fenretia.wallet.p2p.ui.send.paymentoptions.SendMoneyPaymentOptionsPresenter
import com.fenretia.wallet.p2p.ui.send.cvv.CvvPresenter
import com.fenretia.wallet.p2p.ui.send.cvv.CvvPresenterContract
import com.fenretia.wallet.p2p.ui.send.cvv.SendMoneyCvvActivity
import com.fenretia.wallet.p2p.ui.send.cvv.SendMoneyCvvInjector
import com.fenretia.wallet.p2p.ui.send.purposepicker.PurposePickerActivity
import com.fenretia.wallet.p2p.ui.send.purposepicker.PurposePickerInjector
import com.fenretia.wallet.p2p.ui.send.purposepicker.PurposePickerPresenter
import com.fenretia.wallet.p2p.ui.send.purposepicker.PurposePickerPresenterImpl
import p2p.friends.DepositAnalytics
import com.fenretia.wallet.p2p.ui.currency.SendMoneyCurrencyActivity
import com.fenretia.wallet.p2p.ui.currency.SendMoneyCurrencyContract
import com.fenretia.wallet.p2p.ui.currency.SendMoneyCurrencyInjector
import com.fenretia.wallet.p2p.ui.currency.SendMoneyCurrencyPresenter
import app.currency5.CurrencyOptionMapper
import app.p2p.repository.SendMoneyLegacyRepository
import com.fenretia.wallet.p2p.ui.currency.CryptoCurrencySearchActivity as P2pCryptoCurrencySearchActivity
import com.fenretia.wallet.p2p.ui.currency.CryptoCurrencySearchContract as P2pCryptoCurrencySearchContract
import com.fenretia.wallet.p2p.ui.currency.CryptoCurrencySearchInjector as P2pCryptoCurrencySearchInjector
import com.fenretia.wallet.p2p.ui.currency.CryptoCurrencySearchPresenter as P2pCryptoCurrencySearchPresenter
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivityFieldInjector
import com.fenretia.wallet.elsato.ui.mapper.MatchUrlProvider
import com.fenretia.wallet.elsato.domain.repository.MobileOddsUrlProvider
import com.fenretia.wallet.elsato.domain.repository.ElsaToRemoteConfig
import loyalty.di.LoyaltyModule as LoyaltyNavigationModule
import app.dates.TransactionsNavigationImpl
import app.referafriend.di.RafModule
import elroza.CryptoBalancePresenter
import elroza.ElroZaInjector
import elroza.ElroZaPresenter
import com.fenretia.wallet.dashboard.ui.elroza.ElroZaFragment
import app.currency6.CurrencyAccountMapper
import app.balance.actions.SquareButtonConfigProvider
import exchange2.ExchangeModule
import app.exchange.ExchangeEligibilityResolver
import com.fenretia.wallet.activation.ui.login.PinExchangeActivity
import com.fenretia.wallet.activation.ui.login.PinExchangeInjector
import com.fenretia.wallet.activation.ui.login.PinExchangePresenter
import com.fenretia.wallet.activation.domain.repository.SuppressAccountRepository
import com.fenretia.wallet.activation.ui.supressaccount.DynamicSuppressAccountActivity
import com.fenretia.wallet.activation.ui.supressaccount.DynamicSuppressAccountPresenter
import com.fenretia.wallet.activation.ui.supressaccount.LimitsAndVerificationView
import com.fenretia.wallet.activation.ui.supressaccount.SuppressAccountComponent
import com.fenretia.wallet.activation.ui.supressaccount.faq.FaqArticlesActivity
import com.fenretia.wallet.activation.ui.supressaccount.faq.FaqArticlesComponent
import com.fenretia.wallet.activation.ui.supressaccount.faq.FaqArticlesPresenter
import com.fenretia.wallet.activation.ui.obrovia.ObroViaFaqActivity
import com.fenretia.wallet.activation.ui.obrovia.ObroViaFaqComponent
import com.fenretia.wallet.activation.ui.obrovia.ObroViaFaqPresenter
import com.fenretia.wallet.activation.ui.obrovia.ObroViaFaqPresenterContract
import com.fenretia.wallet.activation.ui.obrovia.deeplink.ObroViaDeepLinkComponent
import com.fenretia.wallet.activation.ui.obrovia.deeplink.ObroViaDeepLinkDispatcherActivity
import com.fenretia.wallet.activation.ui.obrovia.deeplink.ObroViaDeepLinkDispatcherPresenter
import com.fenretia.wallet.activation.ui.obrovia.deeplink.ObroViaDeepLinkEventHandler
import com.fenretia.wallet.activation.domain.interactor.ResolveObroViaDeepLinkNavigationInteractor
import faqarticles.FaqArticlesContract
import com.fenretia.wallet.activation.domain.repository.EmailVerificationRepository
import com.fenretia.wallet.activation.ui.emailverification.EmailVerificationActivity
import com.fenretia.wallet.activation.ui.emailverification.EmailVerificationComponent
import com.fenretia.wallet.activation.ui.emailverification.EmailVerificationPresenter
import com.fenretia.wallet.activation.ui.emailverification.EmailVerificationResultActivity
import com.fenretia.wallet.activation.ui.emailverification.SuppressAccountContract
import com.fenretia.wallet.activation.ui.emailverification.EmailVerificationResultComponent
import com.fenretia.wallet.activation.ui.emailverification.EmailVerificationResultPresenter
import com.fenretia.wallet.activation.ui.emailverification.EmailVerificationResultPresenterContract
import app.widget.HomeFragmentInjector
import app.widget.WidgetListView
import com.fenretia.wallet.dashboard.ui.home.HomeFragment
import com.fenretia.wallet.dashboard.ui.home.HomePresenter
import com.fenretia.wallet.dashboard.ui.editwidgets.EditWidgetsActivity
import com.fenretia.wallet.dashboard.ui.editwidgets.EditWidgetsActivityInjector
import com.fenretia.wallet.dashboard.ui.editwidgets.EditWidgetsPresenter
import com.fenretia.wallet.dashboard.ui.editwidgets.EditWidgetsPresenterImpl
import app.dashboard.widgets.DashboardWidgetMapper
import dashboard.interactor.UploadWidgetsInteractor
import widgets.mapping.WidgetMapper
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardPresenter3
import com.solvibex.skrillpayments.v2.ui.dashboard.WalletDashboardPresenter
import com.solvibex.skrillpayments.v2.ui.dashboard.WalletDashboardFragment
import com.solvibex.skrillpayments.v2.ui.dashboard.WalletDashboardFragmentInjector
import com.solvibex.skrillpayments.v2.domain.NotificationsAnalyticsEventInteractor
import kyc4.KycStatusEvaluator
import com.fenretia.wallet.risk.ui.kyc.usidverification.UsVerificationFlowRouter
import com.fenretia.wallet.risk.ui.kyc.address.GeolocationScreenPresenter
import com.fenretia.wallet.risk.ui.kyc.address.GeolocationStatusPresenter
import com.fenretia.wallet.risk.ui.kyc.address.KycAddressActivity
import com.fenretia.wallet.risk.ui.kyc.address.KycAddressActivityInjector
import com.fenretia.wallet.risk.ui.kyc.address.KycAddressMascotFragment
import com.fenretia.wallet.risk.ui.kyc.address.KycAddressMascotFragmentInjector
import com.fenretia.wallet.risk.ui.kyc.address.KycAddressPresenter
import com.fenretia.wallet.risk.ui.kyc.address.MultiDocFragment
import com.fenretia.wallet.risk.ui.kyc.address.MultiDocFragmentInjector
import com.fenretia.wallet.risk.ui.kyc.address.MultiDocPresenter
import com.fenretia.wallet.risk.ui.kyc.address.SessionGeolocationPresenter
import com.fenretia.wallet.risk.ui.kyc.id.KycActivity
import com.fenretia.wallet.risk.ui.kyc.id.KycActivityInjector
import com.fenretia.wallet.risk.ui.kyc.id.KycActivityFieldSetter
import com.fenretia.wallet.risk.ui.kyc.id.KycMascotFragment
import com.fenretia.wallet.risk.ui.kyc.id.KycMascotFragmentInjector
import com.fenretia.wallet.risk.ui.kyc.id.KycMascotPresenter
import com.fenretia.wallet.risk.ui.kyc.id.KycMascotPresenterImpl
import com.fenretia.wallet.risk.ui.kyc.id.KycPresenter
import com.fenretia.wallet.risk.ui.kyc.id.KycPresenterContract
import com.fenretia.wallet.risk.ui.kyc.status.KycStatusPresenter
import com.fenretia.wallet.risk.ui.kyc.status.KycStatusPresenterImpl
import com.fenretia.wallet.risk.ui.kyc.status.VerificationStatusFragment
import com.fenretia.wallet.risk.ui.kyc.status.VerificationStatusFragmentInjector
import com.fenretia.wallet.risk.ui.kyc.id.BiometricConsentInfoActivity
import com.fenretia.wallet.risk.ui.kyc.id.BiometricConsentInfoInjector
import com.fenretia.wallet.risk.ui.kyc.id.BiometricConsentInfoPresenter
import com.fenretia.wallet.risk.ui.kyc.id.BiometricConsentInfoPresenterApi
import com.fenretia.wallet.risk.ui.quaririx.occupation.search.OccupationSearchActivity
import com.fenretia.wallet.risk.ui.quaririx.occupation.search.OccupationSearchContract
import com.fenretia.wallet.risk.ui.quaririx.occupation.search.OccupationSearchInjector
import com.fenretia.wallet.risk.ui.quaririx.occupation.search.OccupationSearchPresenter
import com.fenretia.wallet.risk.ui.kyc.ssc.UploadSsnCardActivity
import com.fenretia.wallet.risk.ui.kyc.ssc.UploadSsnCardActivityInjector
import com.fenretia.wallet.risk.ui.kyc.ssc.UploadSsnCardPresenter
import com.fenretia.wallet.risk.ui.kyc.ssc.UploadSsnCardPresenterContract
import com.fenretia.wallet.risk.ui.kyc.status.KycInReviewActivity
import com.fenretia.wallet.risk.ui.kyc.status.KycInReviewActivityInjector
import com.fenretia.wallet.risk.ui.kyc.status.KycInReviewPresenter
import com.fenretia.wallet.risk.ui.kyc.status.KycInReviewPresenter2
import com.fenretia.wallet.risk.ui.uslimits.UsLimitsOptionsInjector
import com.fenretia.wallet.risk.ui.uslimits.UsLimitsOptionsListener
import com.fenretia.wallet.risk.ui.uslimits.UsLimitsOptionsPresenter
import com.fenretia.wallet.risk.domain.repository.WalletLinksRepository
import com.fenretia.wallet.risk.ui.uslimits.bankaccount.VerifyBankAccountListActivity
import com.fenretia.wallet.risk.ui.uslimits.bankaccount.VerifyBankAccountListInjector
import com.fenretia.wallet.risk.ui.uslimits.bankaccount.VerifyBankAccountListPresenter
import com.fenretia.wallet.risk.ui.uslimits.bankaccount.VerifyBankAccountListPresenterContract
import com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.container.VelneNorActivity
import com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.container.VelneNorContract
import com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.container.VelneNorInjector
import com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.container.VelneNorPresenter
import com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.onboarding.VelneNorOnboardingFragment
import content.ui.ContentPresenter
import content.ui.ContentPresenterImpl
import content.ui.VelneNorOnboardingInjector
import app.risk.repository.BiometricVerificationRepository
import com.fenretia.wallet.risk.ui.riskprovider.RiskProviderErrorActivity
import com.fenretia.wallet.risk.ui.riskprovider.RiskProviderErrorActivityInjector
import com.fenretia.wallet.risk.ui.riskprovider.RiskProviderErrorPresenter
import com.fenretia.wallet.risk.ui.riskprovider.RiskProviderErrorPresenterImpl
import com.fenretia.wallet.risk.ui.highrisktransaction.KycHighRiskTransactionActivity
import com.fenretia.wallet.risk.ui.highrisktransaction.KycHighRiskTransactionInjector
import com.fenretia.wallet.risk.ui.highrisktransaction.KycHighRiskTransactionPresenter
import com.fenretia.wallet.risk.ui.highrisktransaction.KycHighRiskTransactionPresenterContract
import com.fenretia.wallet.risk.ui.bav.BankAccountVerificationActivity
import com.fenretia.wallet.risk.ui.bav.BankAccountVerificationActivityInjector
import com.fenretia.wallet.risk.ui.bav.BankAccountVerificationPresenter
import com.fenretia.wallet.risk.ui.bav.BankAccountVerificationPresenterApi
import com.fenretia.wallet.risk.ui.kyc.address.GeolocationFragment
import com.fenretia.wallet.risk.ui.kyc.address.GeolocationFragmentInjector
import com.fenretia.wallet.risk.ui.kyc.address.GeolocationPresenter
import com.fenretia.wallet.risk.ui.kyc.address.GeolocationPresenterActions
import app.risk.repository.GeolocationHelperRepository
import com.fenretia.wallet.risk.ui.kyc.restrictions.AddressRestrictionActivity
import com.fenretia.wallet.risk.ui.kyc.restrictions.AddressRestrictionActivityInjector
import com.fenretia.wallet.risk.ui.kyc.restrictions.AddressRestrictionPresenter
import com.fenretia.wallet.risk.ui.kyc.restrictions.RestrictionsPresenterContract
import com.fenretia.wallet.risk.ui.kyc.restrictions.RestrictionMultidocFragment
import com.fenretia.wallet.risk.ui.kyc.restrictions.RestrictionMultidocFragmentInjector
import com.fenretia.wallet.risk.ui.kyc.restrictions.DocumentRestrictionsPresenter
import com.fenretia.wallet.risk.ui.kyc.restrictions.MultidocPresenterContract
import app.kyc.ui2.IxrerexDocumentMapper
import app.ui.help.HelpTextBuilder
import com.fenretia.wallet.risk.ui.kyc.usidverification.belretor.BelreTorPresenter
import com.fenretia.wallet.risk.ui.kyc.usidverification.UsIdVerificationActivity
import com.fenretia.wallet.risk.ui.kyc.usidverification.UsIdVerificationActivityInjector
import com.fenretia.wallet.risk.ui.kyc.usidverification.UsIdVerificationContract
import com.fenretia.wallet.risk.ui.kyc.usidverification.UsIdVerificationPresenter
import com.fenretia.wallet.risk.ui.kyc.usidverification.belretor.BelreTorFragment
import belsalor.ValidTypesView
import com.fenretia.wallet.risk.ui.kyc.widgets.KycWidgetFragment
import com.fenretia.wallet.risk.ui.kyc.widgets.KycWidgetPresenter
import app.kyc.ui.KycProgressMapper
import app.privonia.IxrerexSdkProvider
import app.risk.repository.KycSessionRepository
import app.kyc.ui.KycContentMapper
import app.risk.repository.GamblingBlockRepository
import app.risk.ui.GamblingBlockStatusMapper
import com.fenretia.wallet.risk.ui.verificationandfeatures.VerificationAndFeaturesActivity
import com.fenretia.wallet.risk.ui.verificationandfeatures.VerificationAndFeaturesContract
import com.fenretia.wallet.risk.ui.verificationandfeatures.VerificationAndFeaturesFieldInjector
import com.fenretia.wallet.risk.ui.verificationandfeatures.VerificationAndFeaturesInjector
import com.fenretia.wallet.risk.ui.verificationandfeatures.VerificationAndFeaturesPresenter
import app.config.IntentResultMapper
import kyc.view.MviFragment
import kyc.view.MviFragmentInjector
import kyc.view.TaldaVikView
import com.fenretia.wallet.risk.ui.kyc.usidverification.UsIdVerificationIntents
import com.fenretia.wallet.risk.ui.quaririx.occupation.QuariRixAttestFullSsnActivity
import com.fenretia.wallet.risk.ui.kyc.id.KycIdPresenter
import com.fenretia.wallet.risk.ui.kyc.id.UsaKycActivity
import com.fenretia.wallet.risk.ui.kyc.id.UsaKycActivityInjector
import com.fenretia.wallet.risk.ui.kyc.id.UsaKycPresenter
import com.fenretia.wallet.risk.ui.quaririx.occupation.QuariRixAttestFullSsnContract
import com.fenretia.wallet.risk.ui.quaririx.occupation.QuariRixAttestFullSsnInjector
import com.fenretia.wallet.risk.ui.quaririx.occupation.QuariRixAttestFullSsnPresenter
import com.fenretia.wallet.risk.ui.quaririx.QuariRixStartActivity
import com.fenretia.wallet.risk.ui.quaririx.QuariRixEscalationActivity
import com.fenretia.wallet.risk.ui.quaririx.QuariRixEscalationInjector
import com.fenretia.wallet.risk.ui.quaririx.QuariRixEscalationPresenter
import com.fenretia.wallet.risk.ui.quaririx.QuaririxView
import com.fenretia.wallet.risk.ui.quaririx.QuariRixStartInjector
import com.fenretia.wallet.risk.ui.quaririx.QuariRixStartPresenter
import com.fenretia.wallet.risk.ui.quaririx.QuaririxDialogView
import com.fenretia.wallet.risk.ui.quaririx.StartQuariRixInteractor
import com.fenretia.wallet.risk.ui.quaririx.mapper.QuaririxMapper
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingFlowGuard
import com.fenretia.wallet.risk.utils.SsnValidator
import app.util.TextMaskerImpl
import com.fenretia.wallet.risk.ui.kyc.limitsandverification.LimitsAndVerificationActivity
import com.fenretia.wallet.risk.ui.kyc.limitsandverification.LimitsAndVerificationActivityInjector
import com.fenretia.wallet.risk.ui.kyc.limitsandverification.LimitsAndVerificationPresenter
import com.fenretia.wallet.risk.ui.kyc.limitsandverification.DeclineDetail as LimitsAndVerificationActions
import com.fenretia.wallet.risk.data.network.mapper.LimitsAndVerificationsUiMapper
import com.fenretia.wallet.risk.ui.taxreports.CacheStorage
import com.fenretia.wallet.risk.ui.taxreports.UsTaxReportsActivity
import com.fenretia.wallet.risk.ui.taxreports.UsTaxReportsActivityInjector
import com.fenretia.wallet.risk.ui.taxreports.UsTaxReportsPresenter
import com.fenretia.wallet.risk.ui.taxreports.UsTaxReportsPresenter2
import app.risk.repository.TaxReportRepository
import tax.reports.TaxReportMapper
import com.fenretia.wallet.risk.ui.uslimits.UsLimitsOptionsActivity
import customerfeedback.di.CustomerFeedbackModule
import com.fenretia.wallet.customerfeedback.domain.CustomerFeedbackCsatInteractor
import com.fenretia.wallet.customerfeedback.domain.mapper.CustomerFeedbackCsatDepositSubtypeMapper
import app.profile.NavigationRouter
import app.profile.DeepLinkProcessor
import app.profile.DashboardRepresentationProcessor
import com.solvibex.skrillpayments.v2.domain.InitUserInteractor
import com.solvibex.skrillpayments.v2.domain.LoadInAppUserDataInteractor
import com.solvibex.skrillpayments.v2.domain.StoreCustomerInitialDataInteractor
import com.solvibex.skrillpayments.v2.domain.KycRestrictionChecker
import com.solvibex.skrillpayments.v2.domain.ResolveDeepLinkDestinationInteractor
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardPresenter
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import com.fenretia.wallet.dashboard.ui.resilinceexperience.ResilienceCardFragment
import dashboard.resilience.ResilienceCardInjector
import dashboard.resilience.ResiliencePresenter
import dashboard.resilience.ResiliencePresenterImpl
import maintenance2.ErrorDialogFactory
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivityInjector
import dashboard.navigation.DashboardStateMapper
import inappreview.InAppReviewPolicy
import com.fenretia.wallet.deposit.ui.success.inappreview.InAppReviewRemoteConfig
import com.fenretia.wallet.deposit.ui.success.inappreview.InAppReviewSharedPreferences
import analytics.clicks.ClickEventTracker
import events.ExperimentEventMapper
import events.RolloutEventMapper
import com.fenretia.wallet.commons.domain.repository.AccountStatusKycHelper
import kyc4.ComplianceDetailsChecker
import app.risk.repository.RestrictionsRepository
import app.kyc.ui.RestrictionsMapper
import com.fenretia.wallet.moneytransfer.ui.VerificationStateResolver
import app.prepaidcard2.PrepaidCardDashboardValidator
import app.prepaid.mapper.PendingOobAuthMapper
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardConfigurableViewMapper
import paymentoptions.GooglePayEligibilityGate
import app.payment2.NfcAvailabilityChecker
import app.core.ConnectivityChecker
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivityInjector
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupPresenter
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupPresenterImpl
import com.fenretia.wallet.activation.ui.login.PinSetupActivity
import com.fenretia.wallet.activation.ui.login.PinSetupInjector
import com.fenretia.wallet.activation.ui.login.PinSetupPresenter
import com.fenretia.wallet.activation.ui.login.PinVerificationPresenterView
import com.fenretia.wallet.activation.ui.login.LoginView2
import com.fenretia.wallet.activation.ui.login.PinVerificationActivity
import com.fenretia.wallet.activation.ui.login.PinVerificationInjector
import com.fenretia.wallet.activation.ui.login.PinVerificationPresenter
import com.fenretia.wallet.activation.ui.login.SignupPinUsageEventInteractor
import dagger.hilt.android.flags.FragmentGetContextFix
import com.fenretia.wallet.notifications.ui.WalletFirebaseMessagingService
import com.fenretia.wallet.notifications.domain.repository.model.NotificationType
import com.fenretia.wallet.notifications.domain.repository.processors.CryptoAutoBuyNotificationProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.CryptoAutoSellNotificationProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.CryptoReserveInsufficientNotificationProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.CryptoTransferExpiredNotificationProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.CryptoTransferReceivedNotificationProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.DailyRateAlertProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.DigitalCardActivatedProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.MoneyTransferDailyAlertNotificationProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.MoneyTransferGoodWillNotificationProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.MoneyTransferTargetAlertNotificationProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.MoneyTransferTransactionDeliveredNotificationProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.RafRefereeProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.ReceiveCancelledProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.ReceiveExpiredProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.RequestMoneyReceivedProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.SendDeclinedProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.SendExpiredProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.SendMoneyReceivedNotificationProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.SendMoneyScheduledToMobileNotificationProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.TargetRateAlertProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.UsuReminderProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.VerifyAccountProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.VerifyAddressProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.CardDeclinesGamblingNonDomesticCountryProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.CardVirtualRenewedProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.CryptoAlertNotificationProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.CryptoExchangeNotificationProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.KnectPointsRewardedProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.LevelUpProcessor
import notifications.templates.CardExpirationAndAnnualFeeNotPaidMapper
import com.fenretia.wallet.notifications.domain.repository.processors.DailyRentaNexProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.EvmeBexSuccessProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.SendMoneyToNonRegisteredCancelledNotificationProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.SendMoneyToNonRegisteredReceivedNotificationProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.SuccessGptTransactionProcessor
import com.fenretia.wallet.notifications.domain.repository.processors.TransactionDeclinedDueAmountLimitExceededNotificationProcessor
import notifications.templates.CardDeclinedNotificationMapper
import notifications.templates.CardMobileWalletEnrollmentErrorMapper
import notifications.templates.CardMobileWalletEnrollmentMapper
import notifications.templates.CardProductPendingMapper
import notifications.templates.CardRenewalSetProcessor
import notifications.templates.CardStatusApplicationProcessor
import notifications.templates.CardSuccessMapper
import notifications.templates.CardTransactionApprovedNotifier
import notifications.templates.CardTransactionDeclinedNotifier
import notifications.templates.CardTransactionProcessor
import notifications.templates.CardTransactionSentMapper
import notifications.templates.DefaultDeepLinkNotificationMapper
import notifications.templates.GenericFailureMapper
import notifications.templates.GenericSuccessNotifier
import notifications.templates.PendingTransactionMapper
import notifications.templates.SendMoneyMapper
import notifications.templates.UnlockNotificationProcessor
import notifications.templates.DeclinedContactlessPaymentProcessor
import notifications.templates.DigitalCardCreatedProcessor
import notifications.templates.ScaLoginAttemptMapper
import notifications.templates.SpinTheWheelNotificationMapper
import notifications.templates.TorviDexFailedProcessor
import notifications.templates.TorviDexSuccessProcessor
import notifications.templates.ZendaRixNotificationMapper
import notification.parse.NotificationParser
import pushhandlers.DefaultRemoteMessageHandler
import app.push.messaging.EvdeNorMessageBridge
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import activation.di.AuthenticationModule
import activation.domain.AdvertisingCustomerIdProvider
import activation.interactor.LoginFormValidatorInteractor
import activation.interactor.ResolveRegistrationNavigationInteractor
import activation.interactor.RootCheckGate
import activation.interactor.ScaInteractor
import activation.interactor.StoredCredentialsInteractor
import activation.interactor.TwoFactorInteractor
import activityresult.StateSynchronizer
import android.content.res.Resources
import app.activation.repository.PinRepository
import app.activation.repository.ResetPasswordRepository
import app.auth.SignUpNavigator
import app.core.WalletAccountRepository as WalletAccountDataSource
import app.crypto.CryptoFxFeesFormatter
import app.crypto.EndTimeFormatter
import app.crypto.mapper.CryptoCurrencyMaintenanceDisclaimersMapper
import app.crypto.mapper.CryptoExchangeOptionMapper
import app.crypto.mapper.CryptoExchangeRateMapper
import app.crypto.mapper.CryptoMaintenanceMapper
import app.crypto.mapper.CryptoRegulatoryMapper
import app.crypto.mapper.FxRateMapper
import app.crypto.mapper.RegulatoryActionsMapper
import app.crypto.mapper.TradeInfoMapper
import app.crypto.repository.CryptoExchangeOptionsRepository
import app.crypto.repository.CryptoFeesRepository
import app.crypto.repository.CryptoMaintenanceRepository
import app.crypto.repository.ExchangeRateRepository
import app.dashboard.widgets.NetworkWidgetMapper
import app.eligibility.EligibilityParser
import app.events.mapper.TradeOrderFrequencyParser
import app.incentives.ui.IncentiveRewardUiMapper
import app.incentives.ui.IncentiveSubtitleMapper
import app.incentives.ui.IncentiveUiMapper
import app.incentives.ui.RewardPrerequisiteUiMapper
import app.incentives.ui.RewardSubtitleUiMapper
import app.kyc.ui.KycStatusMapper
import app.loyalty.flow.LoyaltyFlowInteractor
import app.loyalty.history.PointsEnumMapper
import app.loyalty.history.PointsHistoryItemMapper
import app.loyalty.history.PointsHistoryListMapper
import app.loyalty2.PrerequisiteMapper
import app.loyalty2.PromotionActionMapper
import app.loyalty2.PromotionImageMapper
import app.loyalty2.PromotionListMapper
import app.loyalty2.PromotionMapper
import app.loyalty2.PromotionRestrictionsMapper
import app.loyalty2.PromotionTypeMapper
import app.loyalty2.PurchaseItemGroupMapper
import app.loyalty2.PurchaseItemMapper
import app.loyalty2.PurchaseItemTypeMapper
import app.loyalty2.RedeemPointsMapper
import app.loyalty2.RedeemPointsPreviewMapper
import app.loyalty2.RewardListMapper
import app.loyalty2.RewardMapper
import app.loyalty2.RewardsResponseMapper
import app.merchants.DisclaimerTypeMapper
import app.merchants.MerchantVariantMapper
import app.navigation.DeepLinkLauncher
import app.navigation.SuspendAction
import app.prepaidcard2.PrepaidCardEligibilityChecker
import app.profile.consent.ConsentUseCase
import app.recaptcha.GmsErrorTranslator
import app.recaptcha.LegacyGmsErrorTranslator
import app.resources.labels.StringResourceLabels
import app.risk.di.RiskModule
import app.risk.repository.UsLimitsRepository
import app.transactions.shared2.TransactionsSharedApiImpl
import belvolio.resources.BelvoLioProvider
import com.fenretia.wallet.activation.data.util.GoogleSmartLockAndroidHelper
import com.fenretia.wallet.activation.domain.RegistrationEventTracker
import com.fenretia.wallet.activation.domain.interactor.HandleObroViaResultInteractor
import com.fenretia.wallet.activation.domain.interactor.LoginWithUsernameAndPasswordInteractor
import com.fenretia.wallet.activation.domain.interactor.OnboardingUsageEventTracker
import com.fenretia.wallet.activation.domain.interactor.RecaptchaInteractor
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
import com.fenretia.wallet.activation.domain.repository.ActivationDataStore
import com.fenretia.wallet.activation.domain.repository.AuthenticationRepository
import com.fenretia.wallet.activation.domain.repository.CaptchaRepository
import com.fenretia.wallet.activation.domain.repository.LoginSharedPreferences
import com.fenretia.wallet.activation.domain.repository.PlayIntegrityTokenRepository
import com.fenretia.wallet.activation.domain.repository.ScaRepository
import com.fenretia.wallet.activation.ui.mobileverification.CodeVerificationStatusActivity
import com.fenretia.wallet.activation.ui.mobileverification.CodeVerificationStatusInjector
import com.fenretia.wallet.activation.ui.mobileverification.CodeVerificationStatusPresenter
import com.fenretia.wallet.activation.ui.mobileverification.CodeVerificationStatusPresenterImpl
import com.fenretia.wallet.activation.ui.mobileverification.MobileVerificationActivity
import com.fenretia.wallet.activation.ui.mobileverification.MobileVerificationInjector
import com.fenretia.wallet.activation.ui.mobileverification.MobileVerificationPresenter
import com.fenretia.wallet.activation.ui.mobileverification.MobileVerificationPresenter2
import com.fenretia.wallet.activation.ui.mobileverification.ScaSetupEventInteractor
import com.fenretia.wallet.activation.ui.sca.CodeVerificationActivity
import com.fenretia.wallet.activation.ui.sca.CodeVerificationInjector
import com.fenretia.wallet.activation.ui.sca.ScaLoginAttemptActivity
import com.fenretia.wallet.activation.ui.sca.ScaLoginAttemptInjector
import com.fenretia.wallet.activation.ui.sca.ScaLoginAttemptPresenter
import com.fenretia.wallet.activation.ui.sca.ScaRefreshable
import com.fenretia.wallet.activation.ui.sca.ScaSecureYourAccountActivity
import com.fenretia.wallet.activation.ui.sca.ScaSecureYourAccountInjector
import com.fenretia.wallet.activation.ui.sca.ScaSecureYourAccountMembersInjector
import com.fenretia.wallet.activation.ui.sca.ScaSecureYourAccountPresenter
import com.fenretia.wallet.activation.ui.sca.ScaLoginView
import com.fenretia.wallet.activation.ui.sca.CodeVerificationPresenter
import com.fenretia.wallet.activation.ui.sca.ScaView2
import com.fenretia.wallet.activation.ui.sca.PinVerificationNotifierMap
import com.fenretia.wallet.activation.ui.sca.PinVerificationView as ScaPinVerificationContract
import com.fenretia.wallet.activation.ui.sca.ScaPinVerificationActivity
import com.fenretia.wallet.activation.ui.sca.ScaPinVerificationInjector
import com.fenretia.wallet.activation.ui.sca.ScaPinVerificationPresenter
import com.fenretia.wallet.commons.domain.repository.CountryNameRepositoryImpl
import com.fenretia.wallet.search.ui.country.CountrySearchActivity
import com.fenretia.wallet.search.ui.country.CountrySearchFieldInjector
import com.fenretia.wallet.search.ui.country.CountrySearchInjector
import com.fenretia.wallet.search.ui.country.CountrySearchPresenter
import com.fenretia.wallet.search.ui.country.CountrySearchPresenterApi
import com.fenretia.wallet.search.ui.countryiso.CountryIsoSearchActivity
import com.fenretia.wallet.search.ui.countryiso.CountryIsoSearchInjector
import com.fenretia.wallet.search.ui.countryiso.CountryIsoSearchPresenter
import com.fenretia.wallet.search.ui.countryiso.CountryIsoSearchPresenterImpl
import com.fenretia.wallet.search.ui.countryiso.CountryIsoSearchUiMapper
import com.fenretia.wallet.search.ui.currency.CurrencySearchActivity
import com.fenretia.wallet.search.ui.currency.CurrencySearchHost
import com.fenretia.wallet.search.ui.currency.CurrencySearchInjector
import com.fenretia.wallet.search.ui.currency.CurrencySearchPresenter as CoreCurrencySearchPresenter
import com.fenretia.wallet.search.ui.dialprefix.DialPrefixCountryMapper
import com.fenretia.wallet.search.ui.dialprefix.DialPrefixSearchActivity
import com.fenretia.wallet.search.ui.dialprefix.DialPrefixSearchHost
import com.fenretia.wallet.search.ui.dialprefix.DialPrefixSearchInjector
import com.fenretia.wallet.search.ui.dialprefix.DialPrefixSearchPresenter
import com.fenretia.wallet.search.ui.state.StateSearchActivity
import com.fenretia.wallet.search.ui.state.StateSearchInjector
import com.fenretia.wallet.search.ui.state.StateSearchPresenter
import com.fenretia.wallet.search.ui.state.StateSearchPresenterImpl
import app.activation.repository.MobileVerificationRepository
import app.search.contracts.CountrySearchContracts
import helpcenter.HelpCenterLauncher
import com.fenretia.wallet.activation.domain.repository.TwoFactorConfigurationRepository
import com.fenretia.wallet.activation.ui.datapreferences.onboarding.DataPreferencesOnboardingComponent
import com.fenretia.wallet.activation.ui.datapreferences.onboarding.DataPreferencesOnboardingInjector
import com.fenretia.wallet.activation.ui.datapreferences.onboarding.DataPreferencesOnboardingPresenterApi
import app.consent.config.ConsentConfigProvider
import com.fenretia.wallet.activation.ui.datapreferences.edit.DataPreferencesEditComponent
import com.fenretia.wallet.activation.ui.datapreferences.edit.DataPreferencesEditPresenter
import com.fenretia.wallet.activation.ui.datapreferences.edit.DataPreferencesEditV2Activity
import com.fenretia.wallet.activation.ui.datapreferences.edit.DataPreferencesEditV2Presenter
import com.fenretia.wallet.activation.ui.datapreferences.onboarding.DataPreferencesOnboardingV2Activity
import com.fenretia.wallet.activation.ui.datapreferences.onboarding.DataPreferencesOnboardingV2Presenter
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingComponent
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingContract
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingPresenter
import app.activation.inject.CredentialsExpiredHelperBinder
import app.activation.inject.CredentialsExpiredInjector
import app.activation.inject.CredentialsExpiredReceiver
import com.fenretia.wallet.activation.ui.challenge.ChallengeComponent
import com.fenretia.wallet.activation.ui.credentialsexpired.CredentialsExpiredReceiverAndroidHelper
import com.fenretia.wallet.activation.ui.challenge.SecurityTokenActivity
import com.fenretia.wallet.activation.ui.challenge.SecurityTokenPresenter
import com.fenretia.wallet.activation.ui.challenge.SecurityTokenPresenterImpl
import com.fenretia.wallet.activation.ui.login.AccountLoginInjector
import com.fenretia.wallet.activation.ui.login.AccountLoginPresenter
import com.fenretia.wallet.activation.ui.login.AccountManagementActivity
import com.fenretia.wallet.activation.ui.login.AccountManagementContract
import com.fenretia.wallet.activation.ui.login.AccountManagementInjector
import com.fenretia.wallet.activation.ui.login.AccountManagementPresenter
import com.fenretia.wallet.activation.ui.login.LoginNavigator as PasswordLoginContract
import com.fenretia.wallet.activation.ui.login.PasswordLoginInjector
import com.fenretia.wallet.activation.ui.login.PasswordLoginPresenter
import com.fenretia.wallet.activation.ui.login.PasswordLoginView as AccountLoginContract
import com.fenretia.wallet.belvolio.domain.BelvoLioRemoteConfig
import com.fenretia.wallet.commons.data.network.mapper.WalletAccountMapper
import com.fenretia.wallet.crypto.data.database.mapper.CryptoExchangeRateEntityMapper
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import com.fenretia.wallet.crypto.domain.repository.CryptoExchangeRateRepository
import com.fenretia.wallet.crypto.domain.repository.CryptoRegulatoryRepository
import com.fenretia.wallet.dashboard.domain.repository.WidgetsDataStoreV2
import com.fenretia.wallet.dashboard.ui.maintenance.ForceUpdateActivity
import com.fenretia.wallet.dashboard.ui.maintenance.ForceUpdateActivityInjector
import com.fenretia.wallet.dashboard.ui.maintenance.ForceUpdatePresenter
import com.fenretia.wallet.dashboard.ui.maintenance.ForceUpdatePresenterImpl
import com.fenretia.wallet.dashboard.ui.maintenance.MaintenanceActivity
import com.fenretia.wallet.dashboard.ui.maintenance.MaintenanceActivityInjector
import com.fenretia.wallet.dashboard.ui.maintenance.MaintenancePresenter
import com.fenretia.wallet.dashboard.ui.maintenance.MaintenancePresenter2
import com.fenretia.wallet.elsato.di.ElsaToModule
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor
import com.fenretia.wallet.elsato.domain.interactor.mapper.ElsaToDashboardEventMapper
import com.fenretia.wallet.elsato.domain.interactor.mapper.LeaguesPageEventMapper
import com.fenretia.wallet.elsato.domain.interactor.mapper.TeamPageEventMapper
import com.fenretia.wallet.elsato.ui.mapper.ElsaToGameUrlTitleProvider
import com.fenretia.wallet.loyalty.data.network.mapper.LoyaltyInfoResponseMapper
import com.fenretia.wallet.loyalty.data.network.mapper.PromotionRestrictionResponseMapper
import com.fenretia.wallet.loyalty.data.network.mapper.pointshistory.PointsHistoryItemTypeMapper
import com.fenretia.wallet.loyalty.data.network.mapper.pointshistory.PointsHistoryResponseMapper
import com.fenretia.wallet.loyalty.di.LoyaltyModule
import com.fenretia.wallet.loyalty.domain.repository.LoyaltyRepository
import com.fenretia.wallet.loyalty.ui.common.mapper.UrlTitleProvider
import com.fenretia.wallet.merchants.di.MerchantsModule
import merchants3.MerchantsFragmentInjector
import merchants3.MerchantsPresenter
import merchants3.MerchantsPresenterContract
import com.fenretia.wallet.merchants.ui.MerchantsFragment
import merchants.repository.MerchantsRepository
import merchants.mapping.MerchantsResponseMapper
import merchants.mapping.MerchantListMapper
import merchants.mapping.MerchantMapper
import merchants.mapping.MerchantPaymentMethodListMapper
import merchants.mapping.MerchantPaymentMethodMapper
import merchants.mapping.MerchantPromotionResponseMapper
import merchants.mapping.MerchantPromotionAmountMapper
import merchant.analytics.MerchantAnalyticsResponseMapper
import merchant.analytics.MerchantExperimentResponseMapper
import merchant.analytics.MerchantRolloutResponseMapper
import merchant.analytics.MerchantAnalyticsVariantMapper
import merchant.analytics.MerchantClickEventResponseMapper
import merchant.analytics.MerchantRedirectClickEventResponseMapper
import merchant2.MerchantUiMapper
import merchant2.MerchantPaymentMethodIconListMapper
import merchant2.MerchantPaymentMethodIconMapper
import merchant2.ImageUrlMapper as MerchantImageUrlMapper
import bonus.description.BonusDescriptionMapper
import app.mapping.experiment.ExperimentAndRolloutMapper
import app.mapping.experiment.ExperimentMapper
import app.mapping.experiment.RolloutMapper
import app.mapping.experiment.PromotionTypeMapper as RolloutPromotionTypeMapper
import app.core.DarkThemeChecker
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import com.fenretia.wallet.privacysettings.domain.repository.DataPreferencesRepository
import com.fenretia.wallet.rentanex.di.RentaNexModule
import app.inject.rentanex.DashboardRentaNexInjector
import app.inject.rentanex.LoyaltyListPresenter
import app.inject.rentanex.LoyaltyListPresenterImpl
import app.rentanex.di.PromoView
import app.rentanex.di.RentaNexInjector
import com.fenretia.wallet.rentanex.ui.widget.RentaNexFragment
import com.fenretia.wallet.rentanex.ui.widget.RentaNexPresenter
import com.fenretia.wallet.rentanex.ui.widget.dashboard.DashboardRentaNexFragment
import com.fenretia.wallet.rentanex.ui.details.RentaNexDetailsFragment
import com.fenretia.wallet.rentanex.ui.details.dashboard.DashboardRentaNexDetailsActivity
import com.fenretia.wallet.rentanex.ui.details.dashboard.DashboardRentaNexDetailsPresenter
import com.fenretia.wallet.rentanex.ui.details.dashboard.DashboardRentaNexDetailsPresenterImpl
import com.fenretia.wallet.rentanex.ui.details.dashboard.DashboardRentaNexFieldInjector
import com.fenretia.wallet.rentanex.ui.details.dashboard.DashboardRentaNexInjector as DashboardRentaNexDetailsInjector
import app.rewards.ui.PromoActionListener
import app.rewards.ui.RentaNexDetailsInjection
import app.rewards.ui.RentaNexDetailsInjector
import com.fenretia.wallet.risk.data.network.mapper.UsLimitsMapper
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.fenretia.wallet.transactions.di.TransactionsModule
import com.fenretia.wallet.transactions.domain.repository.TransactionHistoryRepository
import com.fenretia.wallet.userprofile.ui.personaldetails.AddressMapper
import com.fenretia.wallet.web.ui.AccountUrlMatcher
import com.fenretia.wallet.web.ui.WebActivity
import com.fenretia.wallet.web.ui.externallinks.ExternalLinksActivity
import com.fenretia.wallet.web.ui.externallinks.ExternalLinksActivityInjector
import com.fenretia.wallet.web.ui.externallinks.ExternalLinksPresenter
import com.fenretia.wallet.web.ui.externallinks.ExternalLinksPresenterContract
import com.fenretia.wallet.web.domain.ExternalLinksMapper
import com.fenretia.wallet.web.domain.ExternalLinksRepository
import agreements.AgreementUrlResolver
import signuputils.WebUrlProviderFactory
import webapi.WebService
import com.fenretia.wallet.web.ui.WebNavigator as WebScreenNavigator
import com.fenretia.wallet.web.ui.utils.AppLanguageQueryProviderImpl
import com.fenretia.wallet.web.ui.utils.WebViewUrlTitleExtractor
import crypto.di2.CryptoNetworkModule
import crypto.shared.CryptoSharedApiImpl
import cylanix.SecurePromptManager
import dashboard.interactor.PreloadedDataHelper
import kyc4.RiskErrorCodeMapper
import loyalty2.LoyaltyFlowRepository
import maintenance2.HomeRepository
import mapper.status.ApiErrorMapper
import paymentoptions.PrepaidCardFlowInteractor
import prepaid.di.PrepaidCardModule
import app.privacy.preferences.PrivacyPreferenceStore
import profileservice.UserProfileService
import retrofit2.converter.moshi.MoshiConverterFactory
import app.balance.actions.AutoPlayFlag
import userprofile.UserProfileSharedApi
import userprofile.domain.UserProfileSharedApiImpl
import welsavik.WebNavigator
import app.wallet.di.WalletFeatureModule
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import app.core.AppVersionInfo
import app.deposit.model.AmountHolder
import com.fenretia.wallet.deposit.ui.DepositSession
import com.fenretia.wallet.deposit.ui.DepositActivity
import com.fenretia.wallet.deposit.ui.DepositActivityInjector
import com.fenretia.wallet.deposit.ui.DepositFlowProxy
import com.fenretia.wallet.deposit.ui.DepositLauncherImpl
import com.fenretia.wallet.deposit.ui.DepositPresenter
import com.fenretia.wallet.deposit.ui.DepositScreen
import com.fenretia.wallet.deposit.ui.torvidex.list.TorviDexListFragment
import com.fenretia.wallet.deposit.ui.torvidex.TorviDexFragment
import com.fenretia.wallet.deposit.ui.torvidex.selectbalance.SelectBalanceFragment
import app.torvidex.selectbalance.SelectBalancePresenter as TorviDexSelectBalancePresenter
import app.torvidex.selectbalance.SelectBalancePresenterImpl as TorviDexSelectBalancePresenterImpl
import app.deposit6.GetTorviDexBalancesInteractor
import com.fenretia.wallet.deposit.ui.torvidex.setup.SetupTorviDexFragment
import com.fenretia.wallet.deposit.ui.torvidex.setup.mapper.SetupTorviDexAmountsUiMapper
import torvidex.setup.SetupTorviDexView
import torvidex.setup.SetupTorviDexPresenter
import deposit.validation.SetupTorviDexValidator
import app.deposit6.GetInitialTorviDexBalanceInteractor
import app.deposit6.GetSelectedCurrencyInteractor
import app.deposit6.GetPaymentDataInteractor
import app.deposit6.DepositAmountUpdater
import app.deposit6.DepositOptionsInteractor
import app.deposit7.GetDepositAmountLimitsInteractor
import app.deposit7.TorviDexLimitsInteractor
import deposit5.TorviDexThresholdLimitsRepositoryImpl
import deposit.api.ThresholdLimitsApi
import deposit.mapper2.ThresholdLimitsMapper
import deposit.ui.mapping.DepositUiModelMapper
import deposit.ui.mapping.BalanceUiModelMapper
import com.fenretia.wallet.deposit.ui.torvidex.onboarding.TorviDexOnboardingFragment
import com.fenretia.wallet.deposit.domain.repository.TorviDexSharedPreferences
import app.torvidex.inject.TorviDexInjector
import app.torvidex.inject.TorviDexPresenter
import app.torvidex.inject.TorviDexPresenterImpl
import agreement.AgreementPresenter
import agreement.AgreementPresenterImpl
import agreement.TorviDexOnboardingInjector
import torvidex.TorviDexUiMapper
import torvidex.list.TorviDexListPresenter
import torvidex.list.TorviDexListPresenterContract
import currency.CurrencyDisplayFactory
import deposit.ui.mapping.WalletAccountMapper2
import deposit.api.AutoTopUpApi
import deposit.mapper2.TorviDexMapper
import deposit5.TorviDexRepository
import deposit5.TorviDexRepositoryImpl
import deposit5.TorviDexRemoteDataSourceImpl
import app.deposit4.TorviDexLocalDataSource
import com.fenretia.wallet.plaid.domain.repository.PlaidRepository
import app.plaid.api.PlaidApi
import app.bank.mapper.PeldaRaMapper
import app.bank.mapper.PlaidResponseMapper
import com.fenretia.wallet.plaid.ui.core.PlaidActivity
import com.fenretia.wallet.plaid.ui.core.PlaidInjector
import com.fenretia.wallet.plaid.ui.core.PlaidOnboardingView
import com.fenretia.wallet.plaid.ui.core.PlaidPresenter
import app.plaid.icons.PlaidIconMapper
import com.fenretia.wallet.plaid.ui.peldara.EftPeldaRaActivity
import com.fenretia.wallet.plaid.ui.peldara.PeldaRaActivityInjector
import com.fenretia.wallet.plaid.ui.peldara.PeldaRaPresenter
import com.fenretia.wallet.plaid.ui.peldara.PeldaRaPresenter2
import com.fenretia.wallet.plaid.ui.updateaccount.PlaidUpdateAccountActivity
import com.fenretia.wallet.plaid.ui.updateaccount.UpdateAccountActivityInjector
import com.fenretia.wallet.plaid.ui.updateaccount.UpdateAccountPresenter
import com.fenretia.wallet.plaid.ui.updateaccount.UpdateAccountPresenterImpl
import com.fenretia.wallet.plaid.ui.legalconsent.EftLegalConsentActivity
import com.fenretia.wallet.plaid.ui.legalconsent.EftLegalConsentInjector
import com.fenretia.wallet.plaid.ui.legalconsent.EftLegalConsentPresenter
import com.fenretia.wallet.plaid.ui.legalconsent.EftLegalConsentPresenterImpl
import com.fenretia.wallet.plaid.ui.onboarding.PlaidOnboardingFragment
import ach.education.AchEducationPresenter
import ach.education.AchEducationPresenterImpl
import com.fenretia.wallet.plaid.ui.addaccount.PlaidAddAccountFragment
import app.plaid.link.PlaidAddAccountCallbacks
import app.plaid.link.PlaidAddAccountFragmentInjector
import com.fenretia.wallet.plaid.ui.addaccount.addnative.PlaidAddAccountNativeActivity
import com.fenretia.wallet.plaid.ui.addaccount.addnative.PlaidAddAccountNativeInjector
import com.fenretia.wallet.plaid.ui.addaccount.addnative.PlaidAddAccountNativePresenter
import com.fenretia.wallet.plaid.ui.addaccount.addnative.PlaidAddAccountView
import com.fenretia.wallet.plaid.ui.addingbankaccount.PlaidAddingBankAccountFragment
import com.fenretia.wallet.plaid.ui.addingbankaccount.PlaidAddingBankAccountPresenter
import injection.fragment.PlaidCallback
import injection.fragment.FragmentInjector as PlaidAddingBankAccountFragmentInjector
import plaid.events.MileTroMapper
import miletro.MileTroNameMapper
import app.core.AppPackageProvider as PlaidAppPackageProvider
import app.launcher.ResultLauncherFactory
import androidx.fragment.app.FragmentManager
import androidx.activity.result.contract.ActivityResultContract
import com.fenretia.wallet.deposit.ui.increaselimit.IncreaseLimitActivity
import com.fenretia.wallet.deposit.ui.amount.DepositAmountFragment
import app.deposit.DepositAmountFragmentInjector
import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionSelectionFragment
import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionsGroupFragment
import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionsGroupPresenter
import com.fenretia.wallet.deposit.ui.instruments.DepositInstrumentsFragment
import com.fenretia.wallet.deposit.ui.addcard.DepositAddCardFragment
import com.fenretia.wallet.deposit.ui.addcard.DepositAddCardPresenter
import addcard.DepositAddCardFragmentInjector
import deposit.cvv.DepositCvvContract
import deposit.cvv.DepositCvvFragmentInjector
import deposit.cvv.DepositCvvPresenter
import com.fenretia.wallet.deposit.ui.cvv.DepositCvvFragment
import app.deposit.carddetails.DepositCardDetailsContract
import app.deposit.carddetails.DepositCardDetailsFragmentInjector
import app.deposit.carddetails.DepositCardDetailsPresenter
import com.fenretia.wallet.deposit.ui.carddetails.DepositCardDetailsFragment
import app.carddetails.CardDetailsNavigatorImpl
import app.cards.ui.AmountRow
import app.cards.ui.AmountRowInjector
import app.cards.ui.CardEditView
import alvivo.repository.CardDetailsRepository
import payment.instrument.api.PaymentInstrumentApi
import payment.mapper.PaymentInstrumentMapper
import app.card.ActionLabelFactory
import app.deposit6.TorviDexAttachmentResolverImpl
import com.fenretia.wallet.alvivo.ui.carddetails.mapper.InstrumentIdentifierMapper
import deposit.addcard.DepositAddCardView
import app.cardtype.CardTypeMapper
import com.fenretia.wallet.deposit.ui.instruments.DepositInstrumentsPresenter
import com.fenretia.wallet.deposit.ui.instruments.DepositInstrumentsPresenter2
import deposit.ui.limits.DepositInstrumentUiMapper
import deposit.ui.limits.DepositLimitStatusCalculator
import com.fenretia.wallet.deposit.ui.optionsgroup.mapper.DepositOptionsGroupMapper
import com.fenretia.wallet.deposit.ui.common.mapper.PaymentGroupFeeMapper
import com.fenretia.wallet.deposit.domain.repository.DepositInfoCardsDataStore
import app.deposit8.DepositOptionSelectionFragmentInjector
import app.deposit8.DepositOptionsGroupFragmentInjector
import app.deposit8.DepositOptionsPresenter
import app.deposit8.DepositOptionsView
import app.deposit8.OptionSelectionListener
import app.deposit8.OptionSelectionPolicy
import app.deposit2.PlaidOptionMapper
import deposit5.DepositInfoCardsProvider
import app.consent2.SessionChecker
import com.fenretia.wallet.deposit.ui.EntryPointProvider
import deposit.DepositContext
import feature.deposit.DepositBuilder
import feature.deposit.DepositComponent
import feature.deposit.DepositComponentBuilder
import feature.deposit.DepositDetails
import app.currency3.CurrencyLocalProvider
import app.currency3.CurrencyRepository as CurrencyDefaultDataSource
import app.wallet.api.CurrencyRepository as CurrencyRemoteDataSource
import app.data.dao.CurrencyDaoWrapper
import app.customer.push.PushNotificationManager
import app.messaging.NotificationPermissionChecker
import app.messaging.PushTokenFetcher
import app.notifications.DeepLinkUrlMapper
import app.notifications.NotificationPoster
import app.notifications.NotificationSettingsHelper
import app.notifications.setup.NotificationsSetupInteractor
import app.profile.CustomerProfileSettingsCheck
import app.province.ProvinceMapper
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingActivity
import com.fenretia.wallet.activation.ui.login.AccountLoginActivity
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.networking.RetrofitFactory.createRetrofit
import com.fenretia.wallet.notifications.di.NotificationsModule
import com.fenretia.wallet.notifications.domain.interactor.PushNotificationTokenProvider
import com.fenretia.wallet.notifications.domain.repository.PushNotificationsRepository
import com.fenretia.wallet.notifications.domain.repository.PushNotificationsSharedPreferences
import com.fenretia.wallet.taldaria.domain.repository.CustomerAttributesProvider
import com.solvibex.skrillpayments.v2.data.db.InMemoryDatabase
import notifications.mapping.NotificationPreferencesMapper
import session.CountryRepository
import session.CurrencyRepository
import taldaria.CustomerContextApi
import tracking.AdjustStoreDataSource
import app.core.PreferenceDataStore
import app.error.RetryableExceptions
import app.featureflags.FeatureClient
import app.activation.repository.UserAccountRepository
import app.client.ClientInfoProvider
import app.mvp.MvpPresenter
import app.recaptcha.MessageHasher
import app.recaptcha.RootCheckHelper
import com.fenretia.wallet.activation.domain.repository.ScaInactivityRemoteConfig
import com.fenretia.wallet.activation.domain.repository.TokenProvider
import com.fenretia.wallet.activation.domain.interactor.AuthenticationTokenInteractor
import com.fenretia.wallet.helpcenter.domain.repository.HelpCenterRemoteConfig
import com.fenretia.wallet.mvp.PresenterFactory
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory
import com.fenretia.wallet.taldaria.domain.OptimizelyTaldaRia
import com.solvibex.skrillpayments.v2.data.db.UserAccountDatabase
import com.solvibex.skrillpayments.v2.data.repository.InAppUpdateRepository
import com.solvibex.skrillpayments.v2.data.repository.LauncherSharedPreferences
import com.solvibex.skrillpayments.v2.ui.launcher.LauncherPresenter
import dashboard.widgets.di.WidgetsModule
import javax.inject.Provider as PresenterProvider
import maintenance2.ApplicationStatusRepository
import networking.LocaleTagProvider
import session.Clock
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import com.solvibex.skrillpayments.v2.ui.liteaccount.LiteAccountActivity
import com.solvibex.skrillpayments.v2.ui.liteaccount.LiteAccountActivityInjector
import com.solvibex.skrillpayments.v2.ui.liteaccount.LiteAccountPresenter
import com.solvibex.skrillpayments.v2.ui.liteaccount.LiteAccountPresenterImpl
import com.solvibex.skrillpayments.v2.ui.liteaccount.LiteAccountUsageEventInteractor
import com.solvibex.skrillpayments.v2.ui.liteaccount.countryAndCurrency.LiteAccountCountryAndCurrencyFragment
import com.solvibex.skrillpayments.v2.ui.liteaccount.countryAndCurrency.LiteAccountCountryAndCurrencyPresenter
import com.solvibex.skrillpayments.v2.ui.liteaccount.liteaccountdetails.LiteAccountDetailsFragment
import com.solvibex.skrillpayments.v2.ui.liteaccount.liteaccountdetails.LiteAccountDetailsPresenter
import app.search2.CountrySearchView
import app.search2.LiteAccountCountryInjector
import app.analytics6.UsageEventTrackerAdapter
import app.bradalor.LiteAccountGateway
import app.events.signup.SignupUpgradeEventFactory
import signup.view.LiteSignupView
import app.dependencies.ActivationDependencies
import app.di.module.AppModule
import app.lifecycle.DeviceProfileObserver
import app.lifecycle.ForegroundObserver
import app.navigation.Navigator
import app.recaptcha.RecaptchaEnterprise
import app.wallet.di.WalletDataModule
import com.fenretia.wallet.activation.di.ActivationModule
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import com.fenretia.wallet.activation.domain.repository.InstallationIdProvider
import com.fenretia.wallet.activation.ui.lifecycle.AuthenticationLifecycleListener
import com.fenretia.wallet.activation.ui.obrovia.ObroViaConfiguratorAndroidHelper
import com.fenretia.wallet.customerfeedback.CustomerFeedbackConfigurator
import com.fenretia.wallet.dashboard.ui.maintenance.MaintenanceLifecycleListener
import com.fenretia.wallet.deposit.ui.DepositSessionManager
import com.fenretia.wallet.helpcenter.ui.chat.util.ChatbotConfigurator
import com.fenretia.wallet.userprofile.domain.UserProfileDataStore
import com.solvibex.skrillpayments.di.module.RetrofitModule
import com.solvibex.skrillpayments.v2.ui.launcher.AppLauncher
import com.solvibex.skrillpayments.v2.ui.launcher.LauncherActivity
import com.solvibex.skrillpayments.v2.ui.launcher.LauncherActivityInjector
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import featureflags.FeatureFlags
import navigation2.FeatureConfig
import session.SessionStorage
import app.cardorder.state.ApplicationStatusMapper
import app.inject.prepaid.PrepaidCardEducationInjector
import app.prepaid.di.CardsListView
import app.prepaid.di.PrepaidCardDashboardInjector
import app.prepaid.mapper.AddressFieldMapper
import app.prepaid.mapper.ApplyInfoMapper
import app.prepaid.mapper.BenefitItemMapper
import app.prepaid.mapper.BillingModelMapper
import app.prepaid.mapper.CardDetailsMapper
import app.prepaid.mapper.CardHeaderMapper
import app.prepaid.mapper.CardInfoMapper
import app.prepaid.mapper.CardPurposeMapper
import app.prepaid.mapper.DisclosureBuilder
import app.prepaid.mapper.EligibilityMapper
import app.prepaid.mapper.PrepaidCardAvailableActionMapper
import app.prepaid.mapper.PrepaidCardFeeMapper
import app.prepaid.mapper.PrepaidCardFieldMapper
import app.prepaid.mapper.PrepaidCardFormMapper
import app.prepaid.mapper.ReissueFeeMapper
import com.fenretia.wallet.prepaid.ui.dashboard.PrepaidCardDashboardFragment
import com.fenretia.wallet.prepaid.ui.dashboard.PrepaidCardDashboardPresenter
import com.fenretia.wallet.loyalty.domain.interactor.LoyaltyTrackingInteractor
import com.fenretia.wallet.loyalty.ui.dashboard.LoyaltyDashboardFragment
import com.fenretia.wallet.loyalty.ui.dashboard.LoyaltyDashboardFragmentInjector
import com.fenretia.wallet.loyalty.ui.dashboard.LoyaltyDashboardPresenter
import com.fenretia.wallet.loyalty.ui.common.mapper.PromotionUiMapper
import com.fenretia.wallet.loyalty.ui.earn.LoyaltyEarnPointsFragment
import com.fenretia.wallet.loyalty.ui.earn.LoyaltyEarnPointsPresenter
import app.inject.loyalty.LoyaltyEarnPointsInjector
import app.inject.loyalty.PromotionDetailsView
import com.fenretia.wallet.loyalty.ui.enroll.EnrollmentPresenter
import com.fenretia.wallet.loyalty.ui.enroll.LoyaltyEnrollmentFragment
import com.fenretia.wallet.loyalty.ui.enroll.ContainerPresenter as LoyaltyEnrollmentContainerContract
import com.fenretia.wallet.loyalty.ui.enroll.ContainerPresenterImpl as LoyaltyEnrollmentContainerPresenterImpl
import com.fenretia.wallet.loyalty.ui.enroll.LoyaltyEnrollmentActivityInjector
import com.fenretia.wallet.loyalty.ui.enroll.LoyaltyEnrollmentContainerActivity
import com.fenretia.wallet.loyalty.ui.enroll.LoyaltyEnrollmentFragmentInjector
import com.fenretia.wallet.loyalty.ui.enroll.LoyaltyEnrollmentPresenter
import com.fenretia.wallet.loyalty.ui.enrollsuccess.EnrollmentSuccessFieldInjector
import com.fenretia.wallet.loyalty.ui.enrollsuccess.EnrollmentSuccessInjector
import com.fenretia.wallet.loyalty.ui.enrollsuccess.LoyaltyEnrollmentSuccessActivity
import com.fenretia.wallet.loyalty.ui.enrollsuccess.LoyaltyEnrollmentPresenter as LoyaltyEnrollmentSuccessContract
import com.fenretia.wallet.loyalty.ui.enrollsuccess.LoyaltyEnrollmentSuccessPresenter
import com.fenretia.wallet.loyalty.ui.dashboard.LoyaltyConfigReceiver
import com.fenretia.wallet.loyalty.ui.dashboard.LoyaltyDashboardActivityInjector
import com.fenretia.wallet.loyalty.ui.dashboard.LoyaltyDashboardContainerActivity
import com.fenretia.wallet.loyalty.ui.dashboard.LoyaltyDashboardContainerPresenter
import com.fenretia.wallet.loyalty.ui.dashboardcard.LoyaltyCardFragment
import app.loyalty.ui.LoyaltyCardFragmentInjector
import app.loyalty.ui.LoyaltyCardPresenter
import app.loyalty.ui.LoyaltyCardView
import com.fenretia.wallet.loyalty.ui.dorveno.DorveNoFragment
import dorveno.DorveNoContract
import dorveno.DorveNoInjector
import dorveno.DorveNoPresenter
import app.dorveno.DorveNoRepository
import app.loyalty2.DorveNoMapper
import app.promo.ui.DorveNoItemMapper
import com.fenretia.wallet.loyalty.ui.unlock.UnlockPromotionActions
import com.fenretia.wallet.loyalty.ui.unlock.UnlockPromotionActivity
import com.fenretia.wallet.loyalty.ui.unlock.UnlockPromotionInjector
import com.fenretia.wallet.loyalty.ui.unlock.UnlockPromotionPresenter
import app.incentives.ui.ProgressBarMapper
import app.incentives.ui.PurchaseItemGroupMapper as RewardUiMapper
import app.incentives.ui.RedeemPointsUiMapper
import app.loyalty.spend.LoyaltySpendPointsFragmentInjector
import app.loyalty.spend.LoyaltySpendPresenter
import app.loyalty.spend.LoyaltySpendView
import app.promotion.factory.PromotionBannerFactory
import com.fenretia.wallet.loyalty.ui.redeem.details.LoyaltyRedeemDetailsActivity
import com.fenretia.wallet.loyalty.ui.redeem.details.LoyaltyRedeemDetailsPresenter
import com.fenretia.wallet.loyalty.ui.redeem.details.RedeemDetailsContract
import com.fenretia.wallet.loyalty.ui.redeem.details.RedeemDetailsInjector
import com.fenretia.wallet.loyalty.ui.redeem.success.LoyaltyRedeemSuccessActivity
import com.fenretia.wallet.loyalty.ui.redeem.success.LoyaltyRedeemSuccessPresenter
import com.fenretia.wallet.loyalty.ui.redeem.success.LoyaltyRedeemSuccessPresenterContract
import com.fenretia.wallet.loyalty.ui.redeem.success.RedeemSuccessInjector
import com.fenretia.wallet.loyalty.ui.selectamount.LoyaltySelectAmountActivity
import com.fenretia.wallet.loyalty.ui.selectamount.SelectAmountActivityInjector
import com.fenretia.wallet.loyalty.ui.selectamount.SelectAmountPresenter
import com.fenretia.wallet.loyalty.ui.selectamount.SelectAmountPresenterImpl
import com.fenretia.wallet.loyalty.ui.spend.LoyaltySpendPointsFragment
import com.fenretia.wallet.loyalty.ui.history.LoyaltyHistoryFragment
import com.fenretia.wallet.loyalty.ui.history.mapper.details.PointsHistoryDetailsDisclaimerLinkMapper
import app.loyalty.PointsHistoryDetailsDisclaimerTextMapper
import app.loyalty.PointsHistoryDetailsDisclaimerUiMapper
import app.loyalty.PointsHistoryImageMapper as PointsHistoryDetailsImageMapper
import app.loyalty.PointsHistoryItemMapper as PointsHistoryDetailsUiMapper
import app.loyalty.PointsHistoryTitleMapper
import app.points.history.PointsHistoryDateMapper
import app.points.history.PointsHistoryDirectionMapper
import app.points.history.PointsHistoryImageMapper
import app.points.history.PointsHistoryItemMapper as PointsHistoryItemUiMapper
import app.points.history.PointsHistoryTypeNameMapper
import loyalty.LoyaltyHistoryFragmentInjector
import com.fenretia.wallet.loyalty.ui.history.details.HistoryDetailsInjector
import com.fenretia.wallet.loyalty.ui.history.details.LoyaltyHistoryItemDetailsActivity
import com.fenretia.wallet.loyalty.ui.history.details.LoyaltyHistoryItemDetailsContract
import com.fenretia.wallet.loyalty.ui.history.details.LoyaltyHistoryItemDetailsPresenter
import loyalty.LoyaltyHistoryPresenter
import loyalty.LoyaltyHistoryPresenterImpl
import app.checklist2.CheckActionFactory
import com.fenretia.wallet.privacysettings.ui.marketingpreferences.MarketingPreferencesSharedApiImpl
import tabs.BottomTabMapper
import com.fenretia.wallet.prepaid.ui.dashboard.education.PrepaidCardEducationFragment
import com.fenretia.wallet.prepaid.ui.dashboard.education.PrepaidCardEducationPresenter
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardDeliveryAddressMapper
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardInfoModelMapper
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidQuabeDorMapper
import transaction.selection.SelectionState
import com.fenretia.wallet.elsato.ui.dashboard.DashboardContainerFragment
import elsato.presenter.ElsaToPresenter
import elsato.presenter.ElsaToPresenterImpl
import elsato.presenter.ElsaToPresenterInjector
import com.fenretia.wallet.elsato.ui.dashboard.football.DashboardFragment as ElsaToDashboardFragment
import app.peltavio.contract.FragmentInjector as FootballDashboardInjector
import app.peltavio.contract.PeltaVioListener
import com.fenretia.wallet.elsato.ui.dashboard.football.DashboardPresenter as ElsaToDashboardPresenter
import app.elsato.interactor.ElsaToUsageEventHandler
import app.elsato.interactor.GetOffersFlowInteractor
import app.elsato.interactor.SubmitVoteDashboardInteractor
import app.elsato.mapper.CalendarItemMapper
import app.elsato.mapper.ConfigurationMapper
import app.elsato.mapper.ContestantMapper
import app.elsato.mapper.GamesMapper
import app.elsato.mapper.ImageMapper
import app.elsato.mapper.LeaguesPerDayMapper
import app.elsato.mapper.MatchDataListMapper
import app.elsato.mapper.MatchStatusMapper
import app.elsato.mapper.OfferListMapper
import app.elsato.mapper.OfferMapper as OfferResponseMapper
import app.elsato.mapper.OutcomeResponseMapper
import app.elsato.mapper.PredictionMatchResponseMapper
import app.elsato.mapper.PredictionVoteHistoryMapper
import app.elsato.mapper.RefreshMatchesResponseMapper
import app.elsato.mapper.RequiredActionMapper as RequiredActionResponseMapper
import app.elsato.mapper.ResponseIdEnumMapper
import app.elsato.mapper.SportEnumMapper
import app.elsato.mapper.VoteOptionsResponseMapper
import app.elsato.mapper.VoteSummaryResponseMapper
import app.elsato.mapper.VotesHistoryFiltersMapper
import app.elsato.mapper.VotingCategoriesResponseMapper
import app.elsato.mapper.VotingMarketResponseMapper
import app.elsato.mapper.VotingSelectionResponseMapper
import app.football.dashboard.CalendarUiMapper2
import app.football.dashboard.FootballDashboardUiMapper
import app.match.ChoiceOptionsMapper
import app.match.MatchUiMapper
import app.match.OddsUiMapper
import app.matches.DeviceTimeZoneProvider
import app.requiredaction.RequiredActionMapper
import app.sports.mapping.LeagueCopier
import app.sports.mapping.VotesHistoryQueryMapper
import com.fenretia.wallet.elsato.data.network.mapper.dashboard.JerseyResponseMapper
import com.fenretia.wallet.elsato.data.network.mapper.dashboard.OddsInfoResponseMapper
import com.fenretia.wallet.elsato.data.network.mapper.dashboard.PollingMapper
import com.fenretia.wallet.elsato.data.network.mapper.dashboard.PredictionFilterResponseMapper
import com.fenretia.wallet.elsato.data.network.mapper.dashboard.VoteResponseMapper
import com.fenretia.wallet.elsato.data.network.mapper.dashboard.VotesHistoryResponseMapper
import com.fenretia.wallet.elsato.data.network.mapper.dashboard.VotesStatisticsResponseResponseMapper
import com.fenretia.wallet.elsato.domain.interactor.GetLeaguesInteractor
import com.fenretia.wallet.elsato.domain.interactor.LeaguesPollingInteractor
import com.fenretia.wallet.elsato.domain.repository.SportCornerDataStore
import com.fenretia.wallet.elsato.domain.repository.mapper.LeaguesQueryParametersMapper
import com.fenretia.wallet.elsato.ui.dashboard.football.newmapper.DashboardLeagueContentUiMapper
import com.fenretia.wallet.elsato.ui.mapper.ElsaToErrorStateUiMapper
import com.fenretia.wallet.elsato.ui.mapper.JerseyUiMapper
import com.fenretia.wallet.elsato.ui.mapper.MatchVotesUiMapper
import com.fenretia.wallet.elsato.ui.settings.ElsaToSettingsActivity
import com.fenretia.wallet.elsato.ui.settings.ElsaToSettingsInjector
import com.fenretia.wallet.elsato.ui.settings.ElsaToSettingsPresenter
import com.fenretia.wallet.elsato.ui.widget.ElsaToWidgetFragment
import com.fenretia.wallet.elsato.ui.widget.ElsaToWidgetPresenter
import com.fenretia.wallet.elsato.ui.widget.mapper.CalendarUiMapper as WidgetCalendarUiMapper
import com.fenretia.wallet.elsato.ui.dashboard.games.GamesFragment
import com.fenretia.wallet.elsato.ui.dashboard.myvotesnew.JalraTraNewFragment
import com.fenretia.wallet.elsato.ui.dashboard.myvotesnew.mapper.JalraTraMessageMapper
import app.hilt.fragments.FixturesView as JalraTraNewContract
import app.hilt.fragments.FragmentInjector as JalraTraNewInjector
import app.hilt.fragments.JalraTraNewPresenter
import app.predictions.ui.FilterTypeParser
import app.predictions.ui.FilterUiMapper
import app.predictions.ui.LevelHeaderUiMapper
import app.predictions.ui.MatchPredictionUiMapper
import app.predictions.ui.OutcomeUiMapper
import app.predictions.ui.VoteHistoryUiMapper
import prirevik.JalraTraContentMapper
import app.elsato.interactor.GetOddsPreferencesInteractor
import app.elsato.interactor.GetSoccerPreviewInteractor
import app.elsato.interactor.SubmitVoteInteractor
import app.elsato.mapper.DashboardViewsMapper
import app.elsato.mapper.SoccerPreviewResponseMapper
import app.games.GameItemMapper
import app.games.HeaderProvider2 as GameEmptyStateUiMapper
import app.odds.ui.OddsPreferencesMapper as OddsPreferencesUiMapper
import app.soccer.preview.DayViewListMapper
import app.soccer.preview.LeagueListMapper
import app.soccer.preview.MatchWidgetMapper
import app.soccer.preview.SoccerPreviewUiMapper
import odds.mapper.OddsPreferencesMapper as OddsPreferencesResponseMapper
import ui.contract.ElsaToWidgetInjector
import ui.contract.MatchDetailsView as ElsaToWidgetContract
import Xm.GamesPresenter
import Xm.GamesPresenterContract
import elsato.ElsaToRepository
import elsato.ElsaToStatusMapper
import elsato.match.mapping.MatchDataMapper
import elsato.ui.mapper.ColorParser
import elsato.ui.mapper.ContestantUiMapper
import elsato.ui.mapper.MatchDetailsUiMapper
import elsato.ui.mapper.MatchStatusUiMapper
import elsato.ui.mapper.MatchWinnerUiMapper
import com.fenretia.wallet.elsato.ui.league.LeagueActivity
import com.fenretia.wallet.elsato.ui.morevotes.MoreVotesActivity
import com.fenretia.wallet.elsato.ui.morevotes.MoreVotesContract
import com.fenretia.wallet.elsato.ui.morevotes.MoreVotesInjector
import com.fenretia.wallet.elsato.ui.morevotes.MoreVotesPresenter
import com.fenretia.wallet.elsato.ui.morevotes.mapper.VoteOptionsUiMapper
import com.fenretia.wallet.elsato.ui.league.LeagueInjector
import com.fenretia.wallet.elsato.ui.league.LeaguePresenter
import com.fenretia.wallet.elsato.ui.league.LeagueView2
import com.fenretia.wallet.elsato.ui.league.mapper.LeagueDetailsUiMapper
import com.fenretia.wallet.elsato.ui.league.overview.LeagueOverviewFragment
import com.fenretia.wallet.elsato.ui.league.overview.LeagueOverviewPresenter
import com.fenretia.wallet.elsato.ui.league.overview.mapper.MatchesFiltersProvider
import com.fenretia.wallet.elsato.ui.league.matches.CydeToFragment
import com.fenretia.wallet.elsato.ui.league.matches.CydeToPresenter
import com.fenretia.wallet.elsato.ui.league.matches.mapper.CurrentMatchIndexProvider
import com.fenretia.wallet.elsato.data.network.mapper.leagues.LeagueStandingListResponseMapper
import app.overview.LeagueFilterView
import app.overview.OverviewInjector
import app.matches2.CydeToInjector
import app.matches2.MatchListView
import app.league.mapping.LeagueDetailsMapper
import app.league.mapping.LeagueOverviewMapper
import app.league.mapping.LeagueInfoStatContentMapper
import app.league.mapping.LeagueStandingMapper
import app.league.mapping.LeagueStandingTypeParser
import app.league.mapping.LeaguesMatchesMapper
import app.league.mapping.TortaRelOverviewMapper
import app.sports.mapping.StandingsFilter
import elsato.LeagueDetailsDataSource
import elsato.LeagueRepository
import league.ui.LeagueSectionMapper
import league.ui.LeagueStatisticsMapper
import matchdetails.MatchRoundsMapper
import app.league.mapping.LeagueOverviewMatchMapper as LeagueOverviewMatchResponseMapper
import league.ui.LeagueOverviewMatchMapper
import com.fenretia.wallet.elsato.ui.league.standings.TortaRelFragment
import com.fenretia.wallet.elsato.ui.team.TeamActivity
import com.fenretia.wallet.elsato.ui.team.TeamActivityInjector
import com.fenretia.wallet.elsato.ui.team.TeamPresenter
import com.fenretia.wallet.elsato.ui.team.TeamPresenterContract
import com.fenretia.wallet.elsato.ui.team.mapper.TeamMatchParamsProvider
import com.fenretia.wallet.elsato.ui.team.matches.TeamMatchesFragment
import com.fenretia.wallet.elsato.ui.team.matches.mapper.TeamMatchCurrentIndexProvider
import com.fenretia.wallet.elsato.ui.team.overview.GallaNixFragment
import com.fenretia.wallet.elsato.ui.team.overview.GallaNixPresenter
import com.fenretia.wallet.elsato.ui.team.players.TeamPlayersFragment
import com.fenretia.wallet.elsato.ui.league.overview.mapper.MatchesFiltersProvider as TeamMatchesFiltersProvider
import app.elsato.presentation.TeamStandingsPresenter
import app.elsato.presentation.TortaRelPresenter
import app.elsato.mapping.GallaNixMapper
import app.elsato.mapping.TeamFormMapper
import app.elsato.mapping.TeamInfoMapper
import app.elsato.mapping.TeamMatchesMapper
import app.elsato.mapping.TeamPlayersMapper
import app.elsato.mapping.MatchListMapper
import app.football.teams.TeamPlayersUiMapper
import com.fenretia.wallet.elsato.domain.repository.mapper.TeamMatchesQueryParametersMapper
import elsato.TeamsRepository
import elsato.team.injection.TeamPlayersActions
import elsato.team.injection.TeamPlayersInjector
import elsato.team.injection.TeamPlayersPresenter
import elsato.teammatches.TeamMatchesListener
import elsato.teammatches.TeamMatchesPresenter
import elsato.ui.mapper.TeamMatchItemUiMapper
import gallanix.mapper.GallaNixUiModelMapper
import gallanix.mapper.TeamFormUiMapper
import gallanix.mapper.TeamInfoStatsUiModelMapper
import gallanix.mapper.TeamStandingsUiModelMapper
import standings.ui.mapper.LeagueStandingUiMapper
import standings.ui.mapper.StandingTypeUiMapper
import standings.ui.mapper.TortaRelOverviewUiMapper
import team.details.TeamDetailsNavigator
import uuid.RandomUuidProvider
import velrovio.ui.mapper.TeamInfoUiMapper
import elsato.ui.mapper.OfferMapper
import schedule.mapper.LeagueMetadataMapper
import schedule.mapper.LeaguesScheduleMapper
import schedule.mapper.StageMapper
import app.payment2.PhoneNumberValidator
import com.fenretia.wallet.prepaid.ui.apply.physical.ApplyPhysicalActivityInjector
import com.fenretia.wallet.prepaid.ui.apply.physical.ApplyPhysicalCardView
import com.fenretia.wallet.prepaid.ui.apply.physical.PrepaidCardApplyPhysicalActivity
import com.fenretia.wallet.prepaid.ui.apply.physical.PrepaidCardApplyPhysicalPresenter
import com.fenretia.wallet.prepaid.ui.personalinfo.PersonalInfoActivityInjector
import com.fenretia.wallet.prepaid.ui.personalinfo.PersonalInfoFieldInjector
import com.fenretia.wallet.prepaid.ui.personalinfo.PrepaidCardPersonalInfoActivity
import com.fenretia.wallet.prepaid.ui.personalinfo.PrepaidCardPersonalInfoContract
import com.fenretia.wallet.prepaid.ui.personalinfo.PrepaidCardPersonalInfoPresenter
import prepaid.apply.PrepaidCardApplyValidator
import app.prepaid.mapper.FailureMessageMapper
import app.prepaid.mapper.PrepaidCardRequestMapper
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardReviewAndDetailsMapper
import com.fenretia.wallet.prepaid.ui.reviewanddetails.PrepaidCardReviewAndDetailsActivity
import com.fenretia.wallet.prepaid.ui.reviewanddetails.PrepaidCardReviewAndDetailsPresenter
import com.fenretia.wallet.prepaid.ui.reviewanddetails.ReviewAndDetailsComponent
import com.fenretia.wallet.prepaid.ui.reviewanddetails.ReviewAndDetailsPresenter
import error.ui.ErrorUiMapper
import app.prepaid.mapper.OnTheWayMapper
import com.fenretia.wallet.prepaid.ui.dashboard.cardisontheway.PrepaidCardIsOnTheWayFragment
import quabedor.FragmentInjector as OnTheWayFragmentInjector
import quabedor.OnTheWayContract
import quabedor.PrepaidCardIsOnTheWayPresenter
import com.fenretia.wallet.p2p.ui.requestfrom.RequestFromActivity
import com.fenretia.wallet.p2p.ui.requestfrom.RequestFromInjector
import com.fenretia.wallet.p2p.ui.requestfrom.RequestFromPresenter
import com.fenretia.wallet.p2p.ui.requestfrom.RequestFromPresenterContract
import com.fenretia.wallet.p2p.ui.request.amount.RequestMoneyAmountActivity
import com.fenretia.wallet.p2p.ui.request.amount.RequestMoneyAmountContract
import com.fenretia.wallet.p2p.ui.request.amount.RequestMoneyAmountInjector
import com.fenretia.wallet.p2p.ui.request.amount.RequestMoneyAmountPresenter
import com.fenretia.wallet.p2p.ui.request.sharelink.RequestMoneyShareLinkActivity
import com.fenretia.wallet.p2p.ui.request.sharelink.RequestMoneyShareLinkInjector
import com.fenretia.wallet.p2p.ui.request.sharelink.RequestMoneyShareLinkPresenter
import com.fenretia.wallet.p2p.ui.request.sharelink.RequestMoneyShareLinkPresenterImpl
import com.fenretia.wallet.p2p.ui.requestsuccess.RequestMoneyFromUserSuccessActivity
import com.fenretia.wallet.p2p.ui.requestsuccess.RequestMoneyFromUserSuccessInjector
import com.fenretia.wallet.p2p.ui.requestsuccess.RequestMoneyFromUserSuccessPresenter
import com.fenretia.wallet.p2p.ui.requestsuccess.RequestMoneyFromUserSuccessPresenterImpl
import com.fenretia.wallet.p2p.ui.request.allrequests.RequestMoneyAllRequestsActivity
import com.fenretia.wallet.p2p.ui.request.allrequests.RequestMoneyAllRequestsInjector
import com.fenretia.wallet.p2p.ui.request.allrequests.RequestMoneyAllRequestsPresenter
import com.fenretia.wallet.p2p.ui.request.allrequests.RequestMoneyAllRequestsPresenterContract
import com.fenretia.wallet.p2p.ui.request.comingsoon.ComingSoonPresenter
import com.fenretia.wallet.p2p.ui.request.comingsoon.ComingSoonPresenterImpl
import com.fenretia.wallet.p2p.ui.request.comingsoon.RequestMoneyComingSoonActivity
import com.fenretia.wallet.p2p.ui.request.comingsoon.RequestMoneyComingSoonInjector
import com.fenretia.wallet.p2p.ui.request.widget.IxvaDexFragment
import com.fenretia.wallet.p2p.ui.requesthistorydetails.IxvaDexDetailsActivity
import com.fenretia.wallet.p2p.ui.requesthistorydetails.IxvaDexDetailsInjector
import com.fenretia.wallet.p2p.ui.requesthistorydetails.IxvaDexDetailsPresenter
import com.fenretia.wallet.p2p.ui.requesthistorydetails.IxvaDexDetailsPresenterContract
import p2p.hilt.IxvaDexFragmentInjector
import p2p.hilt.IxvaDexPresenter
import p2p.hilt.IxvaDexPresenterImpl
import requestmoney.RequestMoneyMapper
import com.fenretia.wallet.prepaid.ui.activate.ActivateActivityInjector
import com.fenretia.wallet.prepaid.ui.activate.PrepaidCardActivateActivity
import com.fenretia.wallet.prepaid.ui.activate.PrepaidCardActivatePresenter
import com.fenretia.wallet.prepaid.ui.activate.PrepaidCardActivatePresenter2
import com.fenretia.wallet.prepaid.ui.dashboard.manage.PrepaidCardManageFragment
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardShowCardDetailsAvailableOptionsMapper
import com.fenretia.wallet.prepaid.ui.pushprovisioning.PrepaidCardPushProvisioningProvider
import carddetails.PrepaidCardManageFragmentInjector
import app.di.prepaidcardlost.LostCardView
import app.di.prepaidcardlost.PrepaidCardLostInjector
import app.di.prepaidcardlost.PrepaidCardLostPresenter
import app.prepaid.mapper.DepositInfoFactory
import app.prepaid.mapper.ReplacementScreenMapper
import com.fenretia.wallet.prepaid.ui.dashboard.lost.PrepaidCardLostFragment
import com.fenretia.wallet.prepaid.ui.lost.LostInjector
import com.fenretia.wallet.prepaid.ui.lost.PrepaidCardReplaceLostActivity
import com.fenretia.wallet.prepaid.ui.limits.LimitsInjector as PrepaidCardLimitsInjector
import com.fenretia.wallet.prepaid.ui.limits.LimitsPresenter as PrepaidCardLimitsContract
import com.fenretia.wallet.prepaid.ui.limits.LimitsPresenterImpl as PrepaidCardLimitsPresenterImpl
import com.fenretia.wallet.prepaid.ui.limits.PrepaidCardLimitsActivity
import com.fenretia.wallet.prepaid.ui.lost.PrepaidCardReplaceLostContract
import com.fenretia.wallet.prepaid.ui.lost.PrepaidCardReplaceLostPresenter
import com.fenretia.wallet.prepaid.ui.damaged.PrepaidCardReplaceDamagedActivity
import com.fenretia.wallet.prepaid.ui.damaged.PrepaidCardReplaceDamagedPresenter
import com.fenretia.wallet.prepaid.ui.damaged.PrepaidCardReplaceDamagedPresenterContract
import com.fenretia.wallet.prepaid.ui.damaged.ReplaceDamagedActivityInjector
import com.fenretia.wallet.prepaid.ui.cancel.CancellationReasonContract
import com.fenretia.wallet.prepaid.ui.cancel.CancellationReasonFieldInjector
import com.fenretia.wallet.prepaid.ui.cancel.CancellationReasonInjector
import com.fenretia.wallet.prepaid.ui.cancel.CardCancellationReasonPresenter
import com.fenretia.wallet.prepaid.ui.cancel.PrepaidCardCancellationReasonActivity
import app.prepaid.mapper.CancellationReasonsMapper
import com.fenretia.wallet.prepaid.ui.settings.PrepaidCardSettingsActivity
import com.fenretia.wallet.prepaid.ui.settings.PrepaidCardSettingsContract
import com.fenretia.wallet.prepaid.ui.settings.PrepaidCardSettingsPresenter
import com.fenretia.wallet.prepaid.ui.settings.SettingsComponent
import carddetails.PrepaidCardManagePresenter
import carddetails.PrepaidCardManageView as ManageCardView
import app.payment2.PrepaidCardTokenHelper
import app.prepaid.mapper.CardLimitsMapper
import app.prepaid.mapper.DeliveryInfoMapper
import app.prepaid.mapper.DialogModelMapper
import app.prepaid.mapper.IssuedCardScreenMapper
import app.prepaid.mapper.ManageCardScreenMapper
import app.prepaid.mapper.PinScreenMapper
import app.prepaid.mapper.TokenizationMapper
import com.fenretia.wallet.prepaid.ui.pin.show.PinShowInjector
import com.fenretia.wallet.prepaid.ui.pin.show.PinShowPresenter
import com.fenretia.wallet.prepaid.ui.pin.show.PrepaidCardShowPinActivity
import com.fenretia.wallet.prepaid.ui.pin.show.PrepaidCardShowPinPresenter
import com.fenretia.wallet.prepaid.ui.oob.verification.Card3dsVerificationActivityInjector
import com.fenretia.wallet.prepaid.ui.oob.verification.PrepaidCard3dsVerificationActivity
import com.fenretia.wallet.prepaid.ui.oob.verification.PrepaidCard3dsVerificationPresenter
import com.fenretia.wallet.prepaid.ui.oob.accepted.Card3dsAcceptedActivityInjector
import com.fenretia.wallet.prepaid.ui.oob.accepted.PrepaidCard3dsAcceptedActivity
import com.fenretia.wallet.prepaid.ui.oob.accepted.PrepaidCard3dsAcceptedPresenter
import com.fenretia.wallet.prepaid.ui.oob.accepted.PrepaidCard3dsAcceptedPresenterImpl
import com.fenretia.wallet.prepaid.ui.oob.declined.Card3dsDeclinedActivityInjector
import com.fenretia.wallet.prepaid.ui.oob.declined.PrepaidCard3dsDeclinedActivity
import com.fenretia.wallet.prepaid.ui.oob.declined.PrepaidCard3dsDeclinedPresenter
import com.fenretia.wallet.prepaid.ui.oob.declined.PrepaidCard3dsDeclinedPresenterImpl
import app.rentanex.presenter.PendingFragmentInjector
import app.rentanex.presenter.RentaNexPresenter2
import app.rentanex.presenter.RentaNexPresenterImpl
import com.fenretia.wallet.prepaid.ui.dashboard.pending.PrepaidCardPendingFragment
import prepaidpendingrejected.PendingRejectedFragmentInjector
import app.limits.presenter.LimitsPresenter as PendingRejectedPresenter
import app.limits.presenter.LimitsPresenterImpl as PendingRejectedPresenterImpl
import com.fenretia.wallet.prepaid.ui.dashboard.pendingrejected.PrepaidCardPendingRejectedFragment
import app.suspended.PrepaidCardSuspendedInjector
import app.suspended.SuspendedPresenterContract
import app.suspended.SuspendedPresenterImpl
import com.fenretia.wallet.prepaid.ui.dashboard.suspended.PrepaidCardSuspendedFragment
import com.fenretia.wallet.prepaid.ui.checklist.CheckListActivityInjector
import com.fenretia.wallet.prepaid.ui.checklist.PrepaidCardCheckListActivity
import com.fenretia.wallet.prepaid.ui.checklist.PrepaidCardCheckListPresenter
import com.fenretia.wallet.prepaid.ui.checklist.PrepaidCardCheckListPresenterContract
import app.prepaid.mapper.CheckActionMapper
import app.prepaid.mapper.DepositSummaryMapper
import app.payment2.LoadAccountPrimaryWalletInteractor
import app.payment2.PrepaidCardFieldValidator
import com.fenretia.wallet.prepaid.ui.address.delivery.NewDeliveryAddressActivityInjector
import com.fenretia.wallet.prepaid.ui.address.delivery.PrepaidCardNewDeliveryAddressActivity
import com.fenretia.wallet.prepaid.ui.address.delivery.AddressDeliveryPresenter
import com.fenretia.wallet.prepaid.ui.address.delivery.DeliveryAddressPresenter as NewDeliveryAddressPresenter
import com.fenretia.wallet.prepaid.ui.deliveryoptions.DeliveryOptionsInjector
import com.fenretia.wallet.prepaid.ui.deliveryoptions.PrepaidCardDeliveryOptionsActivity
import com.fenretia.wallet.prepaid.ui.deliveryoptions.PrepaidCardDeliveryOptionsContract
import com.fenretia.wallet.prepaid.ui.deliveryoptions.PrepaidCardDeliveryOptionsPresenter
import com.fenretia.wallet.prepaid.ui.phonenumber.PhoneNumberInjector as PrepaidCardPhoneNumberInjector
import com.fenretia.wallet.prepaid.ui.phonenumber.PhoneNumberPresenter as PrepaidCardPhoneNumberContract
import com.fenretia.wallet.prepaid.ui.phonenumber.PrepaidCardPhoneNumberActivity
import com.fenretia.wallet.prepaid.ui.phonenumber.PrepaidCardPhoneNumberPresenter
import com.fenretia.wallet.prepaid.ui.search.RegionSearchComponent
import com.fenretia.wallet.prepaid.ui.search.RegionSearchView
import com.fenretia.wallet.prepaid.ui.search.PrepaidCardRegionSearchActivity
import com.fenretia.wallet.prepaid.ui.search.PrepaidCardRegionSearchPresenter
import com.fenretia.wallet.prepaid.ui.deposit.info.DepositInfoInjector
import com.fenretia.wallet.prepaid.ui.deposit.info.PrepaidCardDepositActivity
import com.fenretia.wallet.prepaid.ui.deposit.info.PrepaidCardDepositPresenter
import com.fenretia.wallet.prepaid.ui.deposit.info.PrepaidCardDepositPresenterContract
import com.fenretia.wallet.prepaid.ui.deposit.success.DepositSuccessInjector as PrepaidCardDepositSuccessInjector
import com.fenretia.wallet.prepaid.ui.deposit.success.DepositSuccessPresenter as PrepaidCardDepositSuccessPresenter
import com.fenretia.wallet.prepaid.ui.deposit.success.DepositSuccessPresenterImpl as PrepaidCardDepositSuccessPresenterImpl
import com.fenretia.wallet.prepaid.ui.deposit.success.PrepaidCardDepositSuccessActivity
import com.fenretia.wallet.prepaid.ui.pin.setup.PinSetupInjector as PrepaidCardPinSetupInjector
import com.fenretia.wallet.prepaid.ui.pin.setup.PinSetupPresenter as PrepaidCardPinSetupPresenterImpl
import com.fenretia.wallet.prepaid.ui.pin.setup.PrepaidCardPinSetupActivity
import com.fenretia.wallet.prepaid.ui.pin.setup.PrepaidCardPinSetupPresenter
import com.fenretia.wallet.prepaid.ui.pin.info.PinInfoInjector
import com.fenretia.wallet.prepaid.ui.pin.info.PrepaidCardSetPinInfoActivity
import com.fenretia.wallet.prepaid.ui.pin.info.PrepaidCardSetPinInfoPresenter
import com.fenretia.wallet.prepaid.ui.pin.info.PrepaidCardSetPinInfoPresenterImpl
import com.fenretia.wallet.prepaid.ui.pin.set.PinSetInjector
import com.fenretia.wallet.prepaid.ui.pin.set.PinSetView
import com.fenretia.wallet.prepaid.ui.pin.set.PrepaidCardSetPinActivity
import com.fenretia.wallet.prepaid.ui.pin.set.PrepaidCardSetPinPresenter
import com.fenretia.wallet.prepaid.ui.accountpin.challenge.PrepaidChallengeActivityInjector
import com.fenretia.wallet.prepaid.ui.accountpin.challenge.PrepaidCardChallengeActivity
import com.fenretia.wallet.prepaid.ui.accountpin.challenge.PrepaidCardChallengePresenter
import com.fenretia.wallet.prepaid.ui.accountpin.challenge.PrepaidCardChallengePresenterContract
import com.fenretia.wallet.prepaid.ui.dccfaq.DccFaqActivityInjector
import com.fenretia.wallet.prepaid.ui.dccfaq.PrepaidCardDccFaqActivity
import com.fenretia.wallet.prepaid.ui.dccfaq.PrepaidCardDccFaqPresenter
import com.fenretia.wallet.prepaid.ui.dccfaq.PrepaidCardDccFaqView
import com.fenretia.wallet.prepaid.ui.pushprovisioning.PushProvisioningComponent
import com.fenretia.wallet.prepaid.ui.pushprovisioning.PrepaidCardPushProvisioningActivity
import com.fenretia.wallet.prepaid.ui.pushprovisioning.PrepaidCardPushProvisioningPresenter
import com.fenretia.wallet.prepaid.ui.pushprovisioning.PushProvisioningPresenter
import com.fenretia.wallet.prepaid.ui.promo.googlepay.GooglePayPromoInjector
import com.fenretia.wallet.prepaid.ui.promo.googlepay.GooglePayPromoPresenter
import com.fenretia.wallet.prepaid.ui.promo.googlepay.GooglePayPromoPresenterImpl
import com.fenretia.wallet.prepaid.ui.promo.googlepay.PrepaidCardGooglePayPromoScreenActivity
import com.fenretia.wallet.prepaid.ui.promo.splash.PromoSplashComponent
import com.fenretia.wallet.prepaid.ui.promo.splash.PrepaidCardPromoCampaignActivity
import com.fenretia.wallet.prepaid.ui.promo.splash.PrepaidCardPromoCampaignPresenter
import com.fenretia.wallet.prepaid.ui.promo.splash.PrepaidCardPromoCampaignPresenterContract
import com.fenretia.wallet.prepaid.ui.ontheway.OnTheWayDamagedActivityInjector
import com.fenretia.wallet.prepaid.ui.ontheway.PrepaidCardIsOnTheWayDamagedActivity
import com.fenretia.wallet.prepaid.ui.ontheway.PrepaidCardIsOnTheWayPresenter as OnTheWayDamagedContract
import com.fenretia.wallet.prepaid.ui.ontheway.PrepaidOnTheWayRouter
import com.fenretia.wallet.risk.ui.kyc.status.AccountLockedActivity
import com.fenretia.wallet.risk.ui.kyc.status.AccountLockedActivityInjector
import com.fenretia.wallet.risk.ui.kyc.status.AccountLockedContract
import com.fenretia.wallet.risk.ui.kyc.status.AccountLockedInjectors
import com.fenretia.wallet.risk.ui.kyc.status.AccountLockedPresenter
import com.fenretia.wallet.risk.ui.customercompliance.CustomerComplianceDetailsActivity
import dialog.content.DialogTextProvider
import account.currency.AccountItemMapper
import kyc.config.TorviDexResultContracts
import app.config.EnvironmentConfig
import app.config.PermissionRationales
import com.fenretia.wallet.risk.ui.complianceform.ComplianceFormActivity
import com.fenretia.wallet.risk.ui.complianceform.ComplianceFormActivityInjector
import com.fenretia.wallet.risk.ui.complianceform.ComplianceFormCallbacks
import com.fenretia.wallet.risk.ui.complianceform.ComplianceFormPresenter
import com.fenretia.wallet.risk.ui.complianceform.view.fileupload.FileUploadValidator
import com.fenretia.wallet.risk.ui.kyc.restrictions.ComplianceDetailsContract
import com.fenretia.wallet.risk.ui.kyc.restrictions.ComplianceDetailsPresenter
import com.fenretia.wallet.risk.ui.kyc.restrictions.ComplianceDetailsRestrictionActivity
import com.fenretia.wallet.risk.ui.kyc.restrictions.ComplianceDetailsRestrictionActivityInjector
import com.fenretia.wallet.risk.data.network.mapper.complianceform.ComplianceFieldMapper
import app.formdata.MultipartFormBuilder
import compliance.mapping.ComplianceActionMapper
import compliance.mapping.ComplianceConditionMapper
import compliance.mapping.InputTypeMapper
import compliance.mapping.LabelTypeMapper
import compliance.mapping.MatchCriteriaMapper
import compliance.mapping.NavConfigMapper
import compliance.mapping.SelectionTypeMapper
import compliance.mapping.TextOptionMapper
import compliance.mapping.TextStyleMapper
import compliance.rules.ComplianceActionExtractor
import compliance.rules.ComplianceRuleApplier
import validation.FieldChecker
import app.addcard.AddCardUseCase
import app.cardmanagement.mapper.CardTypeParser
import app.nfc.card.CardNfcReader
import card.display.CardIconMapper
import card.display.CardLabelFormatter
import cardmanagement.addcard.hilt.AddCardFragmentInjector
import cardmanagement.addcard.hilt.AddCardView
import cardvalidation.CardTypeMatcher
import cardvalidation.CardValidator
import com.fenretia.wallet.cardmanagement.addcard.di.CardManagementModule
import com.fenretia.wallet.cardmanagement.addcard.domain.AddCreditCardValidator
import com.fenretia.wallet.cardmanagement.addcard.domain.ExpiryDateValidator
import com.fenretia.wallet.cardmanagement.addcard.ui.AddCardFragment
import com.fenretia.wallet.cardmanagement.addcard.ui.AddCardPresenter
import com.fenretia.wallet.nfcreader.CardCommunicator
import com.fenretia.wallet.cardmanagement.addcard.ui.nfc.NfcEducationalActivity
import com.fenretia.wallet.cardmanagement.addcard.ui.nfc.NfcEducationalActivityComponent
import com.fenretia.wallet.cardmanagement.addcard.ui.nfc.NfcEducationalPresenter
import com.fenretia.wallet.cardmanagement.addcard.ui.nfc.NfcStatusView
import com.fenretia.wallet.p2p.ui.send.addcard.SendMoneyAddCardActivity
import com.fenretia.wallet.p2p.ui.send.addcard.SendMoneyAddCardContract
import com.fenretia.wallet.p2p.ui.send.addcard.SendMoneyAddCardInjector
import com.fenretia.wallet.p2p.ui.send.addcard.SendMoneyAddCardPresenter
import deposit.api.DepositOptionsApi
import deposit.api.BankTransferDetailsApi
import deposit.mapper2.BankTransferDetailMapper
import deposit.mapper2.BankTransferDetailsRequestMapper
import deposit.mapper2.DisclaimerResponseMapper
import deposit5.ManualBankTransferRepository
import deposit5.BankRepository
import deposit2.DepositSharedApiImpl
import deposit.api.BankAccountApi
import app.deposit2.DepositOptionNameMapper
import bankdetail.BankTransferDetailsMapper
import bankdetail.BankDetailViewMapper
import bankdetail.BankDetailShareTextBuilder
import app.deposit2.DepositUrlBuilder
import com.fenretia.wallet.deposit.ui.common.mapper.DisclaimerMapper
import com.fenretia.wallet.deposit.ui.common.mapper.DepositOptionDisclaimerProvider
import com.fenretia.wallet.deposit.ui.common.mapper.PurposePickerConfigDisclaimerProvider
import com.fenretia.wallet.deposit.ui.manualtransfer.BankDetailsPresenter
import com.fenretia.wallet.deposit.ui.manualtransfer.BankDetailsPresenterContract
import com.fenretia.wallet.deposit.ui.manualtransfer.ManualBankTransferActivity
import com.fenretia.wallet.deposit.ui.manualtransfer.ManualBankTransferActivityInjector
import com.fenretia.wallet.deposit.ui.manualtransfer.ManualBankTransferActivityPresenter
import com.fenretia.wallet.deposit.ui.manualtransfer.ManualBankTransferFragment
import com.fenretia.wallet.deposit.ui.manualtransfer.ManualBankTransferFragmentInjector
import com.fenretia.wallet.deposit.ui.manualtransfer.ManualBankTransferPresenterContract
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import com.fenretia.wallet.deposit.domain.repository.DepositRemoteConfig
import com.fenretia.wallet.deposit.domain.repository.util.DepositOptionsParamsProvider
import com.fenretia.wallet.deposit.domain.repository.util.AdditionalPersonalIdHelper
import com.fenretia.wallet.deposit.domain.mapper.BanksToSubOptionsMapper
import com.fenretia.wallet.deposit.domain.interactor.GetCurrencyConfigInteractor
import com.fenretia.wallet.deposit.data.network.mapper.OptionsDecoratedResponseMapper
import com.fenretia.wallet.deposit.data.network.mapper.PaymentOptionsRequestMapper
import com.fenretia.wallet.deposit.data.network.mapper.SuboptionsResponseMapper
import com.fenretia.wallet.deposit.data.network.mapper.GroupFeeConfigurationResponseMapper
import com.fenretia.wallet.deposit.ui.amount.AmountFormValidatorInteractor
import com.fenretia.wallet.deposit.ui.amount.DepositAmountPresenter
import com.fenretia.wallet.deposit.ui.amount.currency.CurrencySearchActivityInjector
import com.fenretia.wallet.deposit.ui.increaselimit.IncreaseLimitInjector
import com.fenretia.wallet.deposit.ui.bankoptions.DepositBankOptionsFragment
import deposit.bankoptions.DepositBankOptionsInjector
import com.fenretia.wallet.deposit.ui.additionaldetails.AdditionalDetailsFragment
import com.fenretia.wallet.deposit.ui.additionaldetails.mapper.AdditionalDetailsLabelMapper
import com.fenretia.wallet.deposit.ui.additionaldetails.mapper.AdditionalFieldsMapper
import app.deposit.additionaldetails.AdditionalDetailsPresenterContract as DepositAdditionalDetailsContract
import app.deposit.additionaldetails.AdditionalDetailsPresenter2 as DepositAdditionalDetailsPresenter
import deposit.bankoptions.BankOptionsPresenter
import deposit.bankoptions.BankOptionsPresenterContract
import deposit.ui.options.DepositOptionUiMapper
import com.fenretia.wallet.deposit.ui.addbankaccount.AddBankAccountContract
import com.fenretia.wallet.deposit.ui.addbankaccount.AddBankAccountCountryPresenter
import com.fenretia.wallet.deposit.ui.addbankaccount.AddBankAccountFragment
import com.fenretia.wallet.deposit.ui.addbankaccount.AddBankAccountFragmentInjector
import com.fenretia.wallet.deposit.ui.addbankaccount.AddBankAccountPresenter as RapidAddBankAccountPresenter
import com.fenretia.wallet.deposit.ui.addbankaccount.DepositOptionKind
import com.fenretia.wallet.deposit.ui.addbankaccount.RapidCountrySearchActivity
import com.fenretia.wallet.deposit.ui.addbankaccount.RapidCountrySearchActivityFieldInjector
import com.fenretia.wallet.deposit.ui.addbankaccount.RapidCountrySearchActivityInjector
import deposit.mapper2.AmountMapper
import deposit.mapper2.BankAccountLimitsMapper
import deposit.mapper2.DepositInstrumentMapper
import com.fenretia.wallet.deposit.ui.apm.multibanco.MultibancoPaymentDetailsActivity
import com.fenretia.wallet.deposit.ui.apm.multibanco.MultibancoPaymentDetailsContract
import com.fenretia.wallet.deposit.ui.apm.multibanco.MultibancoPaymentDetailsInjector
import com.fenretia.wallet.deposit.ui.apm.multibanco.MultibancoPaymentDetailsPresenter
import com.fenretia.wallet.deposit.ui.redirect.RedirectionPresenterContract
import com.fenretia.wallet.deposit.ui.redirect.UploadFundsRedirectionActivity
import com.fenretia.wallet.deposit.ui.redirect.UploadFundsRedirectionInjector
import com.fenretia.wallet.deposit.ui.redirect.UploadFundsRedirectionPresenter
import deposit.api.DepositMonitorApi
import deposit5.DepositMonitorRepositoryImpl
import app.deposit.flow.VoucherPaymentChecker
import app.deposit6.HookTypeResolver
import com.fenretia.wallet.deposit.ui.apm.multibanco.mapper.PaymentInstructionsDescriptionMapper
import com.fenretia.wallet.deposit.data.network.DepositService
import app.deposit6.CheckMultibancoPaymentStatusInteractor
import deposit5.DepositFundsRepositoryImpl
import deposit.mapper2.UploadFundsStatusMapper
import paymentinstructions.PaymentInstructionsFormatter
import paymentinstructions.PaymentInstructionsMapper as PaymentInstructionsUiMapper
import com.fenretia.wallet.deposit.ui.increaselimit.IncreaseLimitPresenter
import com.fenretia.wallet.deposit.ui.increaselimit.IncreaseLimitPresenterContract
import com.fenretia.wallet.deposit.ui.common.mapper.IncreaseLimitCardMapper
import deposit5.CardsRepository
import deposit.api.CardVerificationApi
import com.fenretia.wallet.deposit.ui.amount.currency.DepositCurrencySearchActivity
import com.fenretia.wallet.deposit.ui.amount.currency.DepositCurrencySearchPresenter
import com.fenretia.wallet.deposit.ui.amount.currency.DepositCurrencySearchPresenterImpl
import com.fenretia.wallet.deposit.ui.amount.mapper.AmountUiModelMapper
import com.fenretia.wallet.deposit.ui.common.mapper.DepositLimitsMapper
import com.fenretia.wallet.deposit.ui.common.mapper.DepositFeeMapper
import com.fenretia.wallet.deposit.ui.common.utils.DepositOptionNameResolver
import com.fenretia.wallet.deposit.ui.instruments.mapper.DepositInstrumentIdentifierMapper
import deposit.mapper2.OptionsGroupResponseMapper
import deposit.mapper2.OptionsDecoratedMapper
import deposit.mapper2.DepositInstrumentMapper2
import deposit.mapper2.DepositOptionsMapper
import deposit.mapper2.AccountLimitsMapper
import deposit.mapper2.DepositLimitsMapper2
import deposit.mapper2.DepositSupportedPurposeMapper
import deposit.mapper2.CardBrandMapper
import deposit.mapper2.InstrumentAmountMapper
import deposit.mapper2.DepositBankMapper
import deposit.mapper2.DepositIssuerMapper
import deposit.mapper2.DepositRequiredFieldMapper
import deposit.mapper2.AllowedValuesMapper
import deposit.mapper2.ProcessingTimeMapper as DepositProcessingTimeMapper
import deposit.mapper2.PurposePickerMapper as PurposePickerResponseMapper
import deposit.mapper.PurposePickerMapper
import deposit.mapper.BalanceTextMapper
import deposit.mapper.InitialDepositStateMapper
import deposit.processing.AlternativeProcessingTimeText
import deposit.events.DepositEventFactory
import deposit.events.InstrumentTypeMapper2
import local.DepositOptionsCache
import visibility.DepositOptionVisibilityHelper
import depositcheck.DepositOptionValidator
import app.core.AppPackageProvider
import app.consent2.DepositOptionFilter
import app.consent2.DepositPurposeResolver
import app.consent2.PurposeClassifier
import app.deposit2.AmountLimitDisclaimerProvider
import app.deposit2.DepositOptionNameMapper2
import app.deposit6.DepositUsageTracker
import app.deposit6.DepositMethodUsageTracker
import app.deposit6.DepositUsageEventCurrencyResolver
import app.deposit6.GetInitialDepositOptionInteractor
import app.deposit6.ResolveBalanceInteractor
import app.deposit.DepositAmountView
import com.fenretia.wallet.deposit.ui.preview.DepositPreviewFragment
import deposit7.DepositPreviewFragmentInjector
import deposit7.DepositPreviewPresenter
import deposit.instruction.json.InstructionDetailsAdapterFactory
import deposit7.DepositPresenter as DepositPreviewContract
import deposit5.DepositPreviewRepository
import com.fenretia.wallet.deposit.data.network.DepositPreviewService
import com.fenretia.wallet.deposit.data.network.mapper.ThreeDsActionMapper
import com.fenretia.wallet.deposit.data.network.mapper.InstrumentTypeMapper
import deposit.mapper2.DepositPreviewMapper as DepositPreviewResponseMapper
import deposit.mapper2.PreviewConsentsMapper
import deposit.mapper2.DepositFundsMapper
import deposit.mapper2.RedirectionMapper
import deposit.mapper2.LinkMapper
import deposit.mapper2.PaymentInstructionsMapper
import deposit.mapper2.SuggestedActionDetailsMapper
import deposit.mapper2.ConsentRequestMapper
import deposit.mapper2.BrowserDataRequestMapper
import app.deposit2.DepositRequestFactory as DepositPreviewRequestFactory
import deposit4.DepositRequestFactory as DepositParamsFactory
import deposit.ui.preview.DepositPreviewMapper
import deposit.ui.preview.ConsentUiMapper
import deposit.ui.preview.DepositPreviewFxFormatter
import browserdata.BrowserDataDeserializer
import browserdata.BrowserDataReader
import app.webview2.WebViewNavigator
import com.fenretia.wallet.deposit.ui.common.utils.UrlEncodeResolver
import com.fenretia.wallet.deposit.ui.threeds.redirection.Deposit3dsRedirectionActivity
import com.fenretia.wallet.deposit.ui.threeds.redirection.Deposit3dsRedirectionContract
import com.fenretia.wallet.deposit.ui.threeds.redirection.Deposit3dsRedirectionInjector
import com.fenretia.wallet.deposit.ui.threeds.redirection.Deposit3dsRedirectionPresenter
import com.fenretia.wallet.deposit.ui.threeds.Deposit3dsActivity
import com.fenretia.wallet.deposit.ui.threeds.Deposit3dsContract
import com.fenretia.wallet.deposit.ui.threeds.Deposit3dsInjector
import com.fenretia.wallet.deposit.ui.threeds.Deposit3dsPresenter
import com.fenretia.wallet.threeds.ui.v2.ThreeDsFragment
import app.hilt.fragment.ThreeDsFragmentInjector
import app.hilt.fragment.ThreeDsPresenterContract
import app.hilt.fragment.ThreeDsPresenter as ThreeDsAuthenticationPresenter
import com.fenretia.wallet.threeds.ui.v2.fingerprint.DeviceFingerprintFragment
import threeds.ui.hilt.DeviceFingerprintFragmentInjector
import threeds.ui.hilt.ThreeDsView as DeviceFingerprintPresenterContract
import threeds.ui.hilt.ThreeDsPresenter as DeviceFingerprintPresenter
import com.fenretia.wallet.threeds.ui.v2.challange.ChallengeFragment
import challenge.ChallengeFragmentInjector
import challenge.ChallengePresenter2
import com.fenretia.wallet.threeds.ui.v2.challange.ChallengePresenter
import threedserror.ThreeDSecureErrorMapper
import com.fenretia.wallet.threeds.ui.challenge.ThreeDsChallengeActivity
import com.fenretia.wallet.threeds.ui.challenge.ThreeDsChallengeContract
import com.fenretia.wallet.threeds.ui.challenge.ThreeDsChallengeInjector
import com.fenretia.wallet.threeds.ui.challenge.ThreeDsChallengePresenter
import app.threeds2.ThreeDsErrorParser
import com.fenretia.wallet.threeds.ui.v2.redirection.ThreeDsRedirectionFragment
import com.fenretia.wallet.threeds.ui.v2.redirection.ThreeDsRedirectionPresenter
import injection.fragment.ThreeDsRedirectionFragmentInjector
import app.deposit6.GetNextBestActionInteractor
import app.resolution.FailureResolver
import app.resolution.SuggestedActionMapper as SuggestedActionUiMapper
import com.fenretia.wallet.deposit.domain.interactor.SuggestedActionsTracker
import com.fenretia.wallet.deposit.domain.interactor.SuggestedActionsUsageEventMapper
import com.fenretia.wallet.deposit.ui.depositfail.DepositFailedActivity
import com.fenretia.wallet.deposit.ui.depositfail.DepositFailedInjector
import com.fenretia.wallet.deposit.ui.depositfail.DepositFailedPresenter
import com.fenretia.wallet.deposit.ui.depositfail.DepositFailedPresenterContract
import com.fenretia.wallet.deposit.ui.common.utils.DepositInstrumentUtils
import com.fenretia.wallet.deposit.ui.success.DepositSuccessActivity
import com.fenretia.wallet.deposit.ui.success.DepositSuccessContract
import com.fenretia.wallet.deposit.ui.success.DepositSuccessInjector
import com.fenretia.wallet.deposit.ui.success.DepositSuccessPresenter
import deposit.api.SuggestedActionApi
import deposit.mapper2.SuggestedActionMapper as SuggestedActionResponseMapper
import deposit5.LegalEntityResolver
import deposit5.SuggestedActionRepository
import deposit.ui.preview.PaymentFeeFormatter
import deposit.processing.DefaultProcessingTimeText
import app.conversion.ConversionChannelResolver
import text.mask.CardNumberMasker
import text.mask.ExpiryDateMasker
import com.android.installreferrer.api.InstallReferrerClient
import com.fenretia.wallet.activation.domain.repository.BonusCampaignsRepository
import com.fenretia.wallet.activation.ui.signup.CurrencySearchScreen
import com.fenretia.wallet.activation.ui.signup.SignUpCurrencySearchActivity
import com.fenretia.wallet.activation.ui.signup.SignUpCurrencySearchComponent
import com.fenretia.wallet.activation.ui.signup.SignUpCurrencySearchPresenter
import com.solvibex.skrillpayments.v2.ui.registration.ReferralLinkProvider
import com.solvibex.skrillpayments.v2.ui.registration.ReferralLinkProviderRepository
import com.solvibex.skrillpayments.v2.ui.registration.SignUpActivity
import com.solvibex.skrillpayments.v2.ui.registration.SignUpActivityInjector
import com.solvibex.skrillpayments.v2.ui.registration.SignUpFormView
import com.solvibex.skrillpayments.v2.ui.registration.SignUpPresenter
import activation.interactor.LoadSignUpInteractor
import app.activation.repository.RegistrationRepository
import app.activation.repository.ValidatePasswordRepository
import app.currency4.EvraRelMapper as SignUpCurrencyMapper
import evrarel.CurrencyMapper2
import marketing.PreferenceSettingsMapper

/**
 * The app's singleton component: creates the app-wide objects through the existing modules, and the
 * per-screen components that the Hilt runtime asks for (activity-retained, activity, fragment).
 */
class AppComponent(private val application: Application) :
    GeneratedComponent,
    ActivationDependencies,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    CredentialsExpiredInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    private val context: Context get() = application

    private val appModule = AppModule()
    private val activationModule = ActivationModule()
    private val authenticationModule = AuthenticationModule()
    private val walletDataModule = WalletDataModule()
    private val retrofitModule = RetrofitModule()
    private val notificationsModule = NotificationsModule()

    // ---- shared objects
    val sharedPreferences: SharedPreferences by lazy { appModule.provideDefaultPreferences(context) }
    val logger by lazy { appModule.provideCrashTracker() }
    val analyticsTracker by lazy { appModule.provideAnalyticsTracker(context) }
    val dispatchers by lazy { appModule.provideDispatchers() }
    override val sessionStorage: SessionStorage by lazy { walletDataModule.provideSessionStorage() }
    override val featureConfig: FeatureConfig by lazy { appModule.provideFeatureToggles() }

    // ---- ActivationDependencies (read by the Application)
    override val installationIdProvider: InstallationIdProvider by lazy { InstallationIdProvider(context) }
    override val deviceProfileHelper: DeviceProfileAndroidHelper by lazy {
        activationModule.provideDeviceProfileHelper(
            context, analyticsTracker, logger, activationModule.provideThreatMetrixProfiling(), dispatchers
        )
    }
    override val featureFlags: FeatureFlags by lazy { appModule.provideRefreshScheduler(context) }
    override val activationRemoteConfig: ActivationRemoteConfig
        get() = activationModule.provideActivationRemoteConfig(featureClient, sharedPreferences)
    override val deviceProfileObserver: DeviceProfileObserver
        get() = DeviceProfileObserver(deviceProfileHelper, activationRemoteConfig)
    override val foregroundObserver: ForegroundObserver
        get() = authenticationModule.provideAppLifecycleOwner()
    override val navigator: Navigator
        get() = appModule.provideDashboardRouter(appModule.provideDashboardCompanion(), sessionStorage)
    override val appLauncher: AppLauncher get() = AppLauncher()
    override val maintenanceChecker: MaintenanceLifecycleListener
        get() = MaintenanceLifecycleListener(applicationStatusRepository)
    override val userProfileDataStore: UserProfileDataStore by lazy { UserProfileDataStore(preferencesStore) }
    override val recaptchaEnterprise: RecaptchaEnterprise by lazy {
        activationModule.provideRecaptchaEnterpriseHelper(
            activationModule.provideRecaptchaEnterpriseErrorTranslator(),
            activationModule.provideRecaptchaClientAndroidHelper(application)
        )
    }
    override val depositSessionManager: DepositSessionManager by lazy { DepositSessionManager(depositSession) }
    override val authenticationLifecycleListener: AuthenticationLifecycleListener
        get() = authenticationModule.provideAuthenticationLifecycleListener(
            analyticsHub, tokenProvider, foregroundObserver, authenticationTokenInteractor, backgroundSessionAuthenticator
        )
    override val chatbotConfigurator: ChatbotConfigurator
        get() = ChatbotConfigurator(
            sessionStorage, sessionTokenProvider, appModule.provideAppState(), appModule.provideLanguageProvider(),
            appVersionProvider, helpCenterRemoteConfig
        )
    override val customerFeedbackConfigurator: CustomerFeedbackConfigurator
        get() = CustomerFeedbackConfigurator(
            context, appModule.provideAppState(), sessionTokenProvider, appModule.provideLanguageProvider(),
            appVersionProvider
        )
    override val obroViaConfigurator: ObroViaConfiguratorAndroidHelper
        get() = ObroViaConfiguratorAndroidHelper(
            appModule.provideAppState(), appModule.provideLanguageProvider(), appVersionProvider, recaptchaEnterprise,
            deviceProfileHelper, logger
        )


    /** The credentials-expired receiver that the Application registers: its presenter. */
    override fun inject(broadcastReceiver: CredentialsExpiredReceiverAndroidHelper) =
        CredentialsExpiredHelperBinder.bindInjector(broadcastReceiver, CredentialsExpiredReceiver(deviceProfileHelper, activationRemoteConfig))

    // ---- collaborators of the objects above
    val appVersionProvider by lazy { AppVersionInfo(context) }
    val clock: Clock get() = WalletFeatureModule().provideWalletFeature()
    val messageHasher get() = MessageHasher()
    val accountDao by lazy {
        Room.databaseBuilder(context, UserAccountDatabase::class.java, "user_accounts").build().getAccountDao()
    }
    val dataStore by lazy { PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("user_profile") } }
    val moshi by lazy { appModule.provideMoshi() }
    val errorProcessorFactory by lazy { ErrorProcessorFactory(moshi, logger, RetryableExceptions()) }
    val interceptorsProvider by lazy {
        retrofitModule.provideAuthInterceptorsProvider(
            tokenProvider, deviceProfileHelper, installationIdProvider,
            retrofitModule.provideAppVersionHeadersProvider(appVersionProvider),
            LocaleTagProvider(walletDataModule.provideEmptyRepository())
        )
    }
    val usageEventTracker by lazy {
        retrofitModule.provideUsageEventTracker(
            application,
            retrofitModule.provideRetrofitBuilder(interceptorsProvider, moshi, logger, featureConfig, RetryableExceptions()),
            installationIdProvider, usageConsentProvider
        )
    }
    val usageTracker get() = appModule.provideUsageTracker(usageEventTracker)
    val backgroundSessionAuthenticator by lazy {
        activationModule.provideSessionAuthenticator(
            tokenProvider, activationRemoteConfig, ScaInactivityRemoteConfig(featureClient), authenticationTokenInteractor,
            activationModule.provideSessionDurationTracker(clock), clock
        )
    }
    val presenterFacade get() = appModule.provideTrackingRepository(analyticsHub, dispatchers)
    val analyticsHub by lazy {
        appModule.provideTrackerFacade(usageTracker, analyticsTracker, logger, appModule.provideMarketingTracker(storeDataSource))
    }
    val featureClient: FeatureClient by lazy {
        OptimizelyTaldaRia(
            context, accountVerifier, customerAttributesProvider,
            ClientInfoProvider(appModule.provideLanguageProvider(), appVersionProvider), logger
        )
    }
    val secureStore by lazy { authenticationModule.provideSecureStore(application, logger) }
    val tokenProvider by lazy { TokenProvider(secureStore) }
    val authenticationTokenInteractor
        get() = AuthenticationTokenInteractor(clock, tokenProvider, sessionStorage, activationRemoteConfig)
    val sessionTokenProvider
        get() = activationModule.provideAuthenticationTokenSource(authenticationTokenInteractor, tokenProvider)
    val customerSharedPreferences
        get() = activationModule.provideCustomerSharedPreferences(sharedPreferences)
    val userAccountRepository by lazy { UserAccountRepository(accountDao, messageHasher, customerSharedPreferences) }
    val accountVerifier by lazy {
        activationModule.provideInstallationRepository(installationIdProvider, userAccountRepository, rootCheckHelper)
    }
    val rootCheckHelper by lazy { RootCheckHelper(context) }
    val preferencesStore by lazy { PreferenceDataStore(dataStore) }
    val helpCenterRemoteConfig get() = HelpCenterRemoteConfig(featureClient)
    val networkClientParameters by lazy {
        retrofitModule.provideNetworkClientParameters(
            appModule.provideAppState(), interceptorsProvider, featureConfig, errorProcessorFactory
        )
    }
    val applicationStatusRepository
        get() = ApplicationStatusRepository(
            WidgetsModule().provideWidgetsApi(networkClientParameters), appModule.provideBuildHashProvider()
        )
    val usageConsentProvider get() = CustomerProfileSettingsCheck(sessionStorage)
    val storeDataSource by lazy { AdjustStoreDataSource() }
    val customerAttributesProvider by lazy {
        CustomerAttributesProvider(createRetrofit(networkClientParameters).create(CustomerContextApi::class.java))
    }
    val retrofitFactory by lazy {
        retrofitModule.provideErrorHandlingAdapter(interceptorsProvider, moshi, logger, featureConfig, RetryableExceptions())
    }
    val inMemoryDatabase by lazy { Room.inMemoryDatabaseBuilder(context, InMemoryDatabase::class.java).build() }
    val currencyRepository: CurrencyRepository by lazy {
        walletDataModule.provideCurrencyRepository(
            CurrencyDefaultDataSource(CurrencyLocalProvider(context, moshi, dispatchers)),
            CurrencyRemoteDataSource(walletDataModule.provideCurrencyService(networkClientParameters)),
            CurrencyDaoWrapper(inMemoryDatabase.getCurrencyDao())
        )
    }
    val countryRepository: CountryRepository by lazy {
        walletDataModule.provideCountryRepository(
            walletDataModule.provideCountryService(networkClientParameters),
            walletDataModule.provideIpToCountryService(networkClientParameters),
            inMemoryDatabase.getPaymentInstrumentDao(), ProvinceMapper()
        )
    }
    val loginNavigator
        get() = activationModule.provideLoginNavigator(
            context, PasswordLoginActivity.Companion, AccountLoginActivity.Companion, LiteOnboardingActivity.Companion
        )
    val pushNotificationConsentStatus by lazy { NotificationPermissionChecker(context) }
    val pushNotificationsRepository by lazy {
        PushNotificationsRepository(
            notificationsModule.createPushNotificationService(retrofitFactory, moshi), PushTokenFetcher(logger),
            appModule.provideLanguageProvider(), NotificationPreferencesMapper()
        )
    }
    val pushNotificationManager: PushNotificationManager by lazy {
        notificationsModule.createPushNotificationInteractor(
            evdeNorHelper,
            pushNotificationsRepository,
            notificationPoster,
            NotificationsSetupInteractor(
                pushNotificationsRepository, NotificationSettingsHelper(context),
                PushNotificationTokenProvider(secureStore, PushNotificationsSharedPreferences(sharedPreferences))
            ),
            pushNotificationConsentStatus
        )
    }
    val depositSession by lazy { DepositSession(DepositScopeBuilder(), EntryPointProvider()) }
    /** The customer's auto top-ups (AutoTopUpApi), with the local copy the auto-deposit screens share. */
    val torviDexRepository: TorviDexRepository by lazy {
        TorviDexRepositoryImpl(
            TorviDexRemoteDataSourceImpl(createRetrofit(networkClientParameters).create(AutoTopUpApi::class.java)),
            TorviDexLocalDataSource(), TorviDexMapper()
        )
    }

    private val depositRemoteConfig get() = DepositRemoteConfig(featureClient)
    private val depositInstrumentMapper by lazy {
        val disclaimers = DisclaimerResponseMapper()
        DepositInstrumentMapper2(
            disclaimers, DepositLimitsMapper2(), DepositSupportedPurposeMapper(), CardBrandMapper(), InstrumentAmountMapper(),
            PurposePickerResponseMapper(disclaimers), PaymentOptionFeeMapperImpl()
        )
    }
    /** The deposit options' mapper of the options repository and of the suggested actions of a failed deposit. */
    private val depositOptionsMapper by lazy {
        DepositOptionsMapper(
            depositInstrumentMapper, DisclaimerResponseMapper(), DepositLimitsMapper2(), DepositBankMapper(), DepositIssuerMapper(),
            SuboptionsResponseMapper(DepositRequiredFieldMapper(AllowedValuesMapper())), DepositProcessingTimeMapper(),
            DepositSupportedPurposeMapper(), BanksToSubOptionsMapper(sessionStorage, AdditionalPersonalIdHelper()),
            DepositOptionFilter(depositRemoteConfig), PaymentOptionFeeMapperImpl(), DepositOptionTypeResolver()
        )
    }
    /**
     * The deposit options the server offers (DepositOptionsApi), mapped to the domain models; one cache of the loaded
     * options and instruments, which the deposit screens share while a deposit runs.
     */
    val depositOptionsRepository by lazy {
        val disclaimers = DisclaimerResponseMapper()
        val instruments = depositInstrumentMapper
        val options = depositOptionsMapper
        DepositOptionsRepository(
            createRetrofit(networkClientParameters).create(DepositOptionsApi::class.java),
            OptionsDecoratedResponseMapper(
                OptionsGroupResponseMapper(options, DepositProcessingTimeMapper(), disclaimers, GroupFeeConfigurationResponseMapper())
            ),
            OptionsDecoratedMapper(), instruments, PaymentOptionsRequestMapper(), options, AccountLimitsMapper(InstrumentAmountMapper()),
            DepositOptionsCache(), AppPackageProvider(context), sessionStorage, DepositOptionVisibilityHelper(),
            DepositOptionsParamsProvider(), depositSession, TorviDexLocalDataSource()
        )
    }

    /** US bank accounts linked through the bank-linking SDK (PlaidApi), with their sessions on the server. */
    val plaidRepository: PlaidRepository by lazy {
        PlaidRepository(
            createRetrofit(networkClientParameters).create(PlaidApi::class.java), PeldaRaMapper(), PlaidResponseMapper(),
            dispatchers
        )
    }

    /**
     * The Plaid launcher the deposit and withdraw screens register as they are created: linking a bank account opens
     * PlaidActivity, re-linking one PlaidUpdateAccountActivity, the EFT agreement EftPeldaRaActivity. Manual
     * micro-deposit verification (`ui/manualverification`) is not in the build, so launching it fails here.
     */
    val plaidScreens: ResultLauncherFactory = object : ResultLauncherFactory {
        override fun createActivityLauncher(from: androidx.activity.ComponentActivity, callback: androidx.activity.result.ActivityResultCallback<app.plaid.TorteBexStatus?>) =
            from.registerForActivityResult(PlaidActivity.PlaidResultContract()) { callback.onActivityResult(it) }
        override fun createFragmentLauncher(from: Fragment, callback: androidx.activity.result.ActivityResultCallback<app.plaid.TorteBexStatus?>) =
            from.registerForActivityResult(PlaidActivity.PlaidResultContract()) { callback.onActivityResult(it) }
        override fun createFragmentStringLauncher(from: Fragment, callback: androidx.activity.result.ActivityResultCallback<app.plaid.PlaidResult>) =
            from.registerForActivityResult(PlaidUpdateAccountActivity.UpdateAccountContract(), callback)
        override fun createBooleanLauncher(fragment: Fragment, callback: androidx.activity.result.ActivityResultCallback<Boolean>) =
            fragment.registerForActivityResult(EftPeldaRaActivity.PeldaRaContract(), callback)
        override fun launchPlaidOption(from: android.app.Activity, plaidOption: app.plaid.PlaidOption): Unit =
            throw UnsupportedOperationException("Manual verification (Plaid) is not in the build")
    }

    // ---- push messages: the FCM service injects itself through dagger-android (AndroidInjection)
    val evdeNorHelper by lazy { appModule.providePushHelper(application, logger, pushNotificationConsentStatus) }
    val notificationPoster
        get() = NotificationPoster(
            context, DeepLinkUrlMapper(), loginNavigator,
            appModule.provideDashboardNavigator(context, appModule.provideDashboardCompanion()),
            appModule.provideLauncherRouter(context, appModule.provideLauncherCompanion())
        )
    /** The parser of each push type that the app's default handler shows. */
    val notificationParsers: Map<NotificationType, NotificationParser<*>>
        get() = mapOf(
            NotificationType.SEND_MONEY_BNF_MONEY_RECEIVED_ACCEPT_NOTIFICATION to SendMoneyReceivedNotificationProcessor(resources),
            NotificationType.SEND_MONEY_BNF_MONEY_RECEIVED_AUTO_ACCEPTED_NOTIFICATION to SendMoneyReceivedNotificationProcessor(resources),
            NotificationType.SEND_MONEY_BNF_MONEY_SCHEDULED_NOTIFICATION to SendMoneyScheduledToMobileNotificationProcessor(resources),
            NotificationType.PENDING_REQUEST_MONEY_NOTIFICATION to RequestMoneyReceivedProcessor(resources),
            NotificationType.CRYPTO_TRANSFER_RECEIVED_NOTIFICATION to CryptoTransferReceivedNotificationProcessor(resources),
            NotificationType.CRYPTO_TRANSFER_EXPIRED_NOTIFICATION to CryptoTransferExpiredNotificationProcessor(resources),
            NotificationType.CRY_RES_INS_FUNDS to CryptoReserveInsufficientNotificationProcessor(resources),
            NotificationType.CRY_AUTO_BUY_INS_FUNDS to CryptoAutoBuyNotificationProcessor(resources),
            NotificationType.CRY_AUTO_SELL_INS_FUNDS to CryptoAutoSellNotificationProcessor(resources),
            NotificationType.SMT_DAILY_RATE_ALERT_NOTIFICATION to MoneyTransferDailyAlertNotificationProcessor(resources),
            NotificationType.SMT_TARGET_RATE_ALERT_NOTIFICATION to MoneyTransferTargetAlertNotificationProcessor(resources),
            NotificationType.SMT_GOOD_WILL_CREDIT_NOTIFICATION to MoneyTransferGoodWillNotificationProcessor(resources),
            NotificationType.SMT_TRANSACTION_DELIVERED_NOTIFICATION to MoneyTransferTransactionDeliveredNotificationProcessor(resources),
            NotificationType.SCA_LOGIN_CHALLENGE_NOTIFICATION to ScaLoginAttemptMapper(resources),
            NotificationType.PPC_DIGITAL_CARD_ACTIVATED to DigitalCardActivatedProcessor(resources),
            NotificationType.PPC_DIGITAL_CARD_CREATED to DigitalCardCreatedProcessor(resources),
            NotificationType.PPC_DECLINED_CONTACTLESS_NOTIFICATION to DeclinedContactlessPaymentProcessor(resources),
            NotificationType.RECEIVE_MONEY_VERIFY_ACCOUNT_NOTIFICATION to VerifyAccountProcessor(resources),
            NotificationType.RECEIVE_MONEY_VERIFY_ADDRESS_NOTIFICATION to VerifyAddressProcessor(resources),
            NotificationType.SEND_MONEY_DECLINED_NOTIFICATION to SendDeclinedProcessor(resources),
            NotificationType.RECEIVE_MONEY_CANCELLED_NOTIFICATION to ReceiveCancelledProcessor(resources),
            NotificationType.SEND_MONEY_EXPIRED_NOTIFICATION to SendExpiredProcessor(resources),
            NotificationType.RECEIVE_MONEY_EXPIRED_NOT_VERIFIED_NOTIFICATION to ReceiveExpiredProcessor(resources),
            NotificationType.WALLET_CHECKOUT to ZendaRixNotificationMapper(resources),
            NotificationType.USU_REMINDER to UsuReminderProcessor(resources),
            NotificationType.EXCHANGE_TARGET_RATE_FX_ALERT to TargetRateAlertProcessor(resources),
            NotificationType.EXCHANGE_DAILY_FX_ALERT to DailyRateAlertProcessor(resources),
            NotificationType.DEPOSIT_AUTO_TOP_UP_SUCCESS to TorviDexSuccessProcessor(resources),
            NotificationType.DEPOSIT_AUTO_TOP_UP_FAILED to TorviDexFailedProcessor(resources),
            NotificationType.RAF_REWARD_RECEIVED to RafRefereeProcessor(resources),
            NotificationType.SPIN_THE_WHEEL_NEW_SPIN to SpinTheWheelNotificationMapper(resources),
            NotificationType.SEND_MONEY_BNF_PAYOUT_RECEIVED_NOTIFICATION to SendMoneyMapper(resources),
            NotificationType.SEND_MONEY_SDR_MONEY_PROCESSED_NOTIFICATION to SendMoneyToNonRegisteredReceivedNotificationProcessor(resources),
            NotificationType.SEND_MONEY_SDR_MONEY_CANCELED_NOTIFICATION to SendMoneyToNonRegisteredCancelledNotificationProcessor(resources),
            NotificationType.KYC_ID_APPROVED_NOTIFICATION to GenericSuccessNotifier(resources),
            NotificationType.KYC_SECOND_ID_APPROVED_NOTIFICATION to GenericSuccessNotifier(resources),
            NotificationType.KYC_ID_ADDRESS_APPROVED_NOTIFICATION to GenericSuccessNotifier(resources),
            NotificationType.SMT_KYC_ID_APPROVED_NOTIFICATION to GenericSuccessNotifier(resources),
            NotificationType.KYC_ID_REJECTED_NOTIFICATION to GenericFailureMapper(resources),
            NotificationType.KYC_MULTIDOC_REJECTED_NOTIFICATION to GenericFailureMapper(resources),
            NotificationType.SKRILLCARD_SUCCESS_ATM_TRANSACTION_NOTIFICATION to CardTransactionProcessor(resources),
            NotificationType.SKRILLCARD_SUCCESS_POS_TRANSACTION_NOTIFICATION to CardTransactionApprovedNotifier(resources),
            NotificationType.SKRILLCARD_INSUFFICIENT_FUNDS_NOTIFICATION to CardTransactionDeclinedNotifier(resources),
            NotificationType.SKRILLCARD_MERCHANT_NOT_SUPPORTED_NOTIFICATION to CardDeclinedNotificationMapper(resources),
            NotificationType.SKRILLCARD_MOBILE_WALLET_ENROLLMENT_SUCCESS to CardMobileWalletEnrollmentMapper(resources),
            NotificationType.SKRILLCARD_MOBILE_WALLET_ENROLLMENT_FAILED to CardMobileWalletEnrollmentErrorMapper(resources),
            NotificationType.SKRILLCARD_REFUND_AUTHORIZATION_RECEIVED to CardTransactionSentMapper(resources),
            NotificationType.SKRILLCARD_EXPIRATION_ANNUAL_FEE_PAID to CardRenewalSetProcessor(resources),
            NotificationType.SKRILLCARD_EXPIRATION_ANNUAL_FEE_NOT_PAID to CardExpirationAndAnnualFeeNotPaidMapper(resources),
            NotificationType.CRYPTO_ALERT_NOTIFICATION to CryptoAlertNotificationProcessor(resources),
            NotificationType.CRYPTO_EXCHANGE_NOTIFICATION to CryptoExchangeNotificationProcessor(resources),
            NotificationType.KNECT_POINTS_REWARDED_NOTIFICATION to KnectPointsRewardedProcessor(resources),
            NotificationType.CUSTOMER_LEVEL_NOTIFICATION to LevelUpProcessor(resources),
            NotificationType.PPC_RENEWAL_CARD_SENT to CardProductPendingMapper(resources),
            NotificationType.CRY_EM_WW_SUCCESS_NOTIFICATION to EvmeBexSuccessProcessor(resources),
            NotificationType.SKRILLCARD_INITIATE_OOB_AUTHENTICATION to PendingTransactionMapper(resources),
            NotificationType.CARD_VERIFICATION_SUCCESS_PUSH_NOTIFICATION to CardSuccessMapper(resources),
            NotificationType.PPC_TRANSACTION_DECLINED_DUE_TO_LIMIT_EXCEEDED to TransactionDeclinedDueAmountLimitExceededNotificationProcessor(resources),
            NotificationType.PPC_SUCCESS_GPT_TRANSACTION_NOTIFICATION to SuccessGptTransactionProcessor(resources),
            NotificationType.PPC_DECLINE_GAMBLING_NON_DOMESTIC_COUNTRY to
                CardDeclinesGamblingNonDomesticCountryProcessor(resources, walletDataModule.provideCountryNameRepository(resources)),
            NotificationType.PPC_SESSION_REJECTED to CardStatusApplicationProcessor(resources),
            NotificationType.PPC_RENEWAL_CARD_CREATED to CardVirtualRenewedProcessor(resources),
            NotificationType.PROMO_CALENDAR_DAILY_MISSION_NOTIFICATION to DailyRentaNexProcessor(),
            NotificationType.GAMBLING_BLOCK_DISABLED to UnlockNotificationProcessor(resources),
            NotificationType.BIOMETRICS_ENROLMENT_REMINDER to DefaultDeepLinkNotificationMapper(resources),
        )
    val androidInjector: DispatchingAndroidInjector<Any> by lazy {
        DispatchingAndroidInjector_Factory.newInstance<Any>(
            mapOf(WalletFirebaseMessagingService::class.java to javax.inject.Provider<AndroidInjector.Factory<*>> {
                AndroidInjector.Factory<WalletFirebaseMessagingService> { AndroidInjector { inject(it) } }
            }),
            emptyMap()
        )
    }

    private fun inject(service: WalletFirebaseMessagingService) {
        service.androidInjector = androidInjector
        service.evdeNorRemoteMessageHandler = EvdeNorMessageBridge(evdeNorHelper)
        service.defaultRemoteMessageHandler =
            DefaultRemoteMessageHandler(notificationParsers, notificationPoster, pushNotificationManager, logger)
        service.crashTracker = logger
    }

    // ---- what the login and onboarding screens and their presenters use
    val resources: Resources get() = appModule.provideResources(context)
    val signUpNavigator: SignUpNavigator
        get() = appModule.provideSignUpRouter(appModule.provideSignUpCompanion())
    val deepLinkLauncher: DeepLinkLauncher get() = appModule.provideNavigator(appModule.provideNavigationSource())
    val googleSmartLock by lazy { GoogleSmartLockAndroidHelper() }
    val webNavigator: WebNavigator
        get() = WebScreenNavigator(
            WebActivity.WebIntentBuilder(
                AppLanguageQueryProviderImpl(appModule.provideLanguageProvider()),
                WebViewUrlTitleExtractor(setOf(ElsaToGameUrlTitleProvider(resources), UrlTitleProvider(resources))),
                AccountUrlMatcher(),
                WebActivity.Companion
            )
        )
    val marketingTracker get() = appModule.provideMarketingTracker(storeDataSource)
    val biometrics: SecurePromptManager by lazy {
        appModule.provideBiometricsHelper(context, appModule.provideBiometricStorage(context))
    }
    val loginSharedPreferences get() = LoginSharedPreferences(sharedPreferences)
    val activationDataStore by lazy { ActivationDataStore(preferencesStore) }
    val userProfileService: UserProfileService by lazy {
        retrofitFactory.createRetrofitInstance(MoshiConverterFactory.create(moshi)).create(UserProfileService::class.java)
    }
    val webService: WebService by lazy {
        retrofitFactory.createRetrofitInstance(MoshiConverterFactory.create(moshi)).create(WebService::class.java)
    }
    val userProfileSharedApi: UserProfileSharedApi by lazy {
        UserProfileSharedApiImpl(sessionStorage, ConsentUseCase(userProfileService), AddressMapper())
    }
    val registrationEventTracker
        get() = RegistrationEventTracker(
            marketingTracker, AdvertisingCustomerIdProvider(sessionStorage, userProfileSharedApi), activationRemoteConfig
        )
    val handleObroViaResultInteractor
        get() = HandleObroViaResultInteractor(
            logger, tokenProvider, sessionStorage, dashboardSharedApi, biometrics, activationDataStore,
            registrationEventTracker
        )
    val resolveRegistrationNavigation
        get() = ResolveRegistrationNavigationInteractor(activationModule.provideDefaultAdapter(), activationDataStore)
    val playIntegrityTokenRepository by lazy {
        PlayIntegrityTokenRepository(
            activationModule.provideAccountSettingsApi(retrofitFactory, moshi),
            activationModule.providePlayIntegrityHelper(
                activationModule.provideIntegrityManager(context), LegacyGmsErrorTranslator(),
                walletDataModule.provideDeviceInfoSource(), activationModule.provideFirebaseApp(), ApiErrorMapper(),
                analyticsHub
            ),
            clock
        )
    }
    val recaptchaInteractor
        get() = RecaptchaInteractor(
            activationRemoteConfig,
            CaptchaRepository(
                analyticsTracker,
                activationModule.provideSafetyNetHelper(activationModule.provideSafetyNetClient(context), GmsErrorTranslator()),
                recaptchaEnterprise
            )
        )
    val authenticationRepository
        get() = AuthenticationRepository(
            activationModule.provideCardApi(retrofitFactory, moshi), installationIdProvider,
            appModule.provideBuildHashProvider()
        )
    val mobileVerificationRepository
        get() = MobileVerificationRepository(activationModule.provideVerificationApi(retrofitFactory, moshi), sessionStorage)
    val resetPasswordInteractor
        get() = ResetPasswordInteractor(
            ResetPasswordRepository(activationModule.provideMobileVerificationApi(retrofitFactory, moshi)),
            playIntegrityTokenRepository, recaptchaInteractor
        )
    val twoFactorConfigurationRepository
        get() = TwoFactorConfigurationRepository(activationModule.provideTwoFactorSetupApi(retrofitFactory, moshi))
    private val walletAccountDataSource by lazy {
        WalletAccountDataSource(walletDataModule.provideProvincesService(networkClientParameters), WalletAccountMapper())
    }
    val walletAccountRepository by lazy { walletDataModule.provideWalletAccountRepository(walletAccountDataSource) }
    val scaRepository
        get() = ScaRepository(activationModule.provideScaApi(retrofitFactory, moshi), sessionStorage, appModule.provideBuildHashProvider())
    val riskProviderSharedApi
        get() = RiskModule().provideRiskProviderErrorHandler(
            RiskErrorCodeMapper(),
            UsLimitsRepository(
                RiskModule().provideUsLimitsService(networkClientParameters, logger), UsLimitsMapper(logger, resources)
            )
        )
    val dataPreferencesUseCase
        get() = PrivacyPreferenceStore(
            DataPreferencesRepository(accountVerifier, analyticsTracker, logger, marketingTracker, pushNotificationManager)
        )
    val pinRepository get() = PinRepository(activationModule.provideActivationApi(retrofitFactory, moshi))

    // ---- the dashboard data that the login flows preload before they open the dashboard
    val dashboardSharedApi: SuspendAction by lazy {
        WidgetsModule().providePreloadedDataRepository(
            PreloadedDataHelper(
                userProfileSharedApi, countryRepository, sessionStorage, kycSharedApi, analyticsHub, dispatchers,
                homeRepository, featureClient, walletDataModule.provideStringRepository(resources), prepaidCardSharedApi,
                AutoPlayFlag(), currencyRepository
            )
        )
    }
    val kycSharedApi by lazy {
        val kycMapper = KycStatusMapper(logger)
        RiskModule().provideKycDataSource(
            KycRepository(
                RiskModule().provideKycService(networkClientParameters, logger, errorProcessorFactory), kycMapper,
                sessionStorage
            ),
            kycMapper
        )
    }
    val prepaidCardSharedApi
        get() = PrepaidCardModule().providePrepaidCardEligibilityFlow(
            PrepaidCardFlowInteractor(sessionStorage),
            PrepaidCardEligibilityChecker(prepaidCardRepository)
        )
    val walletLinksRepository get() = WalletLinksRepository(RiskModule().provideOccupationService(networkClientParameters), logger)
    val loadAccountPrimaryWalletInteractor
        get() = LoadAccountPrimaryWalletInteractor(
            walletDataModule.provideWalletAccountCache(walletAccountDataSource), walletAccountRepository, sessionStorage
        )
    val prepaidCardRepository by lazy {
        PrepaidCardRepository(
            PrepaidCardModule().providePrepaidCardApi(networkClientParameters, errorProcessorFactory, logger, moshi),
            EligibilityParser()
        )
    }
    val homeRepository
        get() = HomeRepository(
            WidgetsModule().provideWidgetsApiWithErrorHandling(networkClientParameters, errorProcessorFactory, logger),
            WidgetsDataStoreV2(preferencesStore),
            networkWidgetMapper
        )
    val networkWidgetMapper
        get() = NetworkWidgetMapper(
            MerchantsModule().provideResourceProvider(resources),
            elsaToSharedApi,
            LoyaltyFlowRepository(loyaltyFlowInteractor, resources),
            TransactionsSharedApiImpl(transactionHistoryRepository, resources),
            RentaNexModule().provideResourceProvider(resources),
            StringResourceLabels(resources),
            cryptoSharedApi,
            belvoLioSharedApi
        )
    /** Names the widgets for the edit-widgets lists, from the same labels NetworkWidgetMapper reads them back by. */
    val dashboardWidgetMapper
        get() = DashboardWidgetMapper(
            MerchantsModule().provideResourceProvider(resources),
            elsaToSharedApi,
            LoyaltyFlowRepository(loyaltyFlowInteractor, resources),
            TransactionsSharedApiImpl(transactionHistoryRepository, resources),
            RentaNexModule().provideResourceProvider(resources),
            StringResourceLabels(resources),
            cryptoSharedApi,
            belvoLioSharedApi
        )
    val belvoLioSharedApi get() = BelvoLioProvider(resources, BelvoLioRemoteConfig(featureClient))
    val elsaToSharedApi
        get() = ElsaToModule().provideUsageEventTracker(
            resources,
            ElsaToUsageEventInteractor(
                usageTracker, LeaguesPageEventMapper(), TeamPageEventMapper(), ElsaToDashboardEventMapper()
            )
        )
    private val loyaltyTrackingInteractor
        get() = LoyaltyTrackingInteractor(
            analyticsHub, MarketingPreferencesSharedApiImpl(userProfileSharedApi, MarketingRepository(dispatchers))
        )
    val loyaltyFlowInteractor
        get() = LoyaltyFlowInteractor(
            loyaltyRepository, sessionStorage,
            IncentiveUiMapper(
                resources,
                IncentiveRewardUiMapper(resources, RewardPrerequisiteUiMapper(), RewardSubtitleUiMapper(resources)),
                IncentiveSubtitleMapper(resources)
            )
        )
    val loyaltyRepository by lazy {
        val purchaseItemTypeMapper = PurchaseItemTypeMapper()
        LoyaltyRepository(
            LoyaltyModule().provideLoyaltyService(retrofitFactory, moshi),
            LoyaltyModule().provideLoyaltyRedeemService(retrofitFactory, moshi),
            RedeemPointsPreviewMapper(purchaseItemTypeMapper),
            RedeemPointsMapper(),
            PurchaseItemGroupMapper(purchaseItemTypeMapper, PurchaseItemMapper()),
            PromotionListMapper(
                PromotionMapper(
                    PromotionActionMapper(PromotionTypeMapper()), PromotionImageMapper(),
                    PromotionRestrictionsMapper(PromotionRestrictionResponseMapper())
                )
            ),
            RewardsResponseMapper(RewardListMapper(RewardMapper(PrerequisiteMapper()))),
            LoyaltyInfoResponseMapper(),
            PointsHistoryResponseMapper(PointsHistoryListMapper(PointsHistoryItemMapper(PointsHistoryItemTypeMapper(PointsEnumMapper())))),
            appModule.provideLanguageProvider()
        )
    }
    private val transactionHistoryRepository by lazy {
        TransactionHistoryRepository(
            TransactionsModule().createTransactionsService(retrofitFactory, moshi), StateSynchronizer.Factory.create()
        )
    }
    private val cryptoNetwork get() = CryptoNetworkModule()
    val cryptoRegulatoryRepository
        get() = CryptoRegulatoryRepository(
            cryptoNetwork.provideCryptoRegulatoryApi(networkClientParameters), RegulatoryActionsMapper(), CryptoRegulatoryMapper()
        )
    private val cryptoExchangeRateRepository
        get() = CryptoExchangeRateRepository(
            cryptoNetwork.provideCryptoExchangeRatesApi(networkClientParameters),
            inMemoryDatabase.getSenderRecipientDao(), CryptoExchangeRateMapper(TradeInfoMapper()),
            CryptoExchangeRateEntityMapper()
        )
    val cryptoUsageEventInteractor
        get() = CryptoUsageEventInteractor(
            usageTracker, TradeOrderFrequencyParser(),
            ExchangeRateRepository(cryptoNetwork.provideFxRateApi(networkClientParameters), FxRateMapper()),
            cryptoExchangeRateRepository
        )
    val cryptoBalanceWithdrawRepository
        get() = CryptoBalanceWithdrawRepository(
            cryptoNetwork.provideCryptoBalanceWithdrawApi(networkClientParameters, moshi, logger, errorProcessorFactory), dispatchers
        )
    val cryptoMaintenanceRepository
        get() = CryptoMaintenanceRepository(
            cryptoNetwork.provideCryptoMaintenanceApi(networkClientParameters), CryptoMaintenanceMapper(),
            CryptoCurrencyMaintenanceDisclaimersMapper()
        )
    val cryptoSharedApi by lazy {
        CryptoSharedApiImpl(
            cryptoRegulatoryRepository,
            cryptoUsageEventInteractor,
            CryptoFeesRepository(cryptoNetwork.provideCryptoFeesApi(networkClientParameters)),
            CryptoFxFeesFormatter(resources),
            cryptoMaintenanceRepository,
            EndTimeFormatter(resources),
            cryptoExchangeOptionsRepository,
            resources
        )
    }
    /** One for the app, so the consent recorded on the consent screen is what the other crypto screens then read. */
    private val cryptoConsentRepository by lazy {
        CryptoConsentRepository(cryptoNetwork.provideCryptoUserOptionsApi(networkClientParameters))
    }
    private val cryptoRegulatoryActionInteractor
        get() = GetRegulatoryActionInteractor(
            cryptoRegulatoryRepository,
            cryptoConsentRepository, kycSharedApi, kycRules
        )
    private val cryptoTradeRepository
        get() = CryptoTradeRepository(cryptoNetwork.provideCryptoExchangeApi(moshi, networkClientParameters, errorProcessorFactory))
    private val createExchangePreviewInteractor
        get() = CreateExchangePreviewInteractor(
            cryptoTradeRepository, cryptoExchangeOptionsRepository,
            object : DispatchersProvider { override fun io() = kotlinx.coroutines.Dispatchers.IO }
        )
    private val cryptoExchangeOptionsRepository
        get() = CryptoExchangeOptionsRepository(
            cryptoNetwork.provideCryptoProductsApi(networkClientParameters), inMemoryDatabase.getSenderDao(),
            CryptoExchangeOptionMapper()
        )
    private val cryptoDisclaimersRepository
        get() = CryptoDisclaimersRepository(
            cryptoNetwork.provideCryptoDisclaimersApi(logger, networkClientParameters), CryptoDisclaimerMapper()
        )
    // ---- the dashboard screen and what it opens
    val accountStatusHelper get() = walletDataModule.provideAccountStatusHelper(AccountStatusKycHelper())
    val disabledFlowsProvider get() = walletDataModule.provideSessionRepository(sessionStorage)
    val depositFlow
        get() = DepositLauncherImpl(
            DepositFlowProxy(disabledFlowsProvider, navigator, DepositActivity.Companion), IncreaseLimitActivity.Companion,
            sessionStorage
        )

    // ---- wallet checkout (job 84): the session's preview, its payment and the status, from PaymentApi
    val zendaRixFlow get() = ZendaRixModule().run { createConfirmationNavigator(getConfirmationActivityCompanion()) }
    val zendaRixRepository
        get() = ZendaRixRepository(
            usageEventTracker, ZendaRixModule().createZendaRixApi(networkClientParameters, moshi, errorProcessorFactory),
            SessionDataMapper(CheckoutPaymentDetailsMapper(), MerchantResponseMapper(GatewaySettingsMapper(), SuggestedPaymentFlowMapper())),
            ZendaRixPaymentOptionMapper(
                CheckoutInstrumentMapper(TotalIneligibleBalanceMapper(), IneligibleBalanceMapper(), CurrencyAmountMapper())
            ),
            ConfirmPaymentResponseMapper()
        )
    val zendaRixPaymentOptionMapper
        get() = CheckoutPaymentOptionMapper(
            ConfirmPaymentMapper(resources),
            MeltaRioMapper(
                PaymentInstrumentBalanceMapper(BalanceNameMapper(resources), GarteTorBalanceIconMapper(BalanceIconMapper(resources))),
                resources
            ),
            welrario.PaymentInstrumentMapper(resources), BalanceTypeMapper()
        )
    val zendaRixStatusMapper
        get() = PaymentStatusUiModelMapper(CheckoutFailureMapper(resources), resources, RenneNixEnrollmentMapper())
    val zendaRixUsageEvents get() = ZendaRixUsageEventInteractor(usageTracker, RenneNixScaActionEventMapper())
    val renneNixRepository
        get() = RenneNixRepositoryImpl(
            ZendaRixModule().createRenneNixApi(networkClientParameters, moshi, errorProcessorFactory), RenneNixMapper(),
            RenneNixChallengeMapper()
        )
    val withdrawFlow
        get() = WithdrawFlowImpl(
            WithdrawFlowProxy(disabledFlowsProvider, navigator), DynamicViewsFragment.Companion,
            WithdrawOptionsContainerActivity.Companion
        )
    private val bankAccountVerificationRepository
        get() = BankAccountVerificationRepository(
            RiskModule().provideBavService(networkClientParameters, logger), SaltEdgeResponseMapper(logger)
        )
    val kycRules get() = RiskModule().provideComplianceDetailsDataSource(ComplianceDetailsChecker())
    private val loadInAppUserDataInteractor
        get() = LoadInAppUserDataInteractor(
            walletDataModule.provideWalletAccountCache(walletAccountDataSource), walletAccountRepository,
            ConsentUseCase(userProfileService),
            RestrictionsRepository(
                RiskModule().provideRestrictionsService(networkClientParameters, logger), RestrictionsMapper(), sessionStorage
            ),
            kycSharedApi, sessionStorage, prepaidCardRepository
        )
    private val storeCustomerInitialDataInteractor
        get() = StoreCustomerInitialDataInteractor(
            userAccountRepository, walletDataModule.provideWalletAccountCache(walletAccountDataSource),
            customerSharedPreferences, sessionStorage, pushNotificationManager, analyticsTracker, accountStatusHelper
        )
    private val kycRestrictionChecker get() = KycRestrictionChecker(sessionStorage, kycRules, VerificationStateResolver())
    private val prepaidCardDashboardValidator
        get() = PrepaidCardDashboardValidator(
            sessionStorage, PendingOobAuthMapper(PrepaidCardConfigurableViewMapper()),
            GooglePayEligibilityGate(NfcAvailabilityChecker(context, accountVerifier))
        )

    val kycStatusEvaluator get() = KycStatusEvaluator(ComplianceDetailsChecker())
    val usVerificationFlow
        get() = RiskModule().provideUsVerificationNavigator(
            UsVerificationFlowRouter(UsIdVerificationIntents(), kycStatusEvaluator, sessionStorage, disabledFlowsProvider, logger),
            LimitsAndVerificationActivity.Companion, UsLimitsOptionsActivity.Companion
        )
    val customerFeedbackSharedApi
        get() = CustomerFeedbackModule().run {
            val sdk = provideCustomerFeedbackSdk()
            provideCustomerFeedbackController(
                sdk, provideRemoteConfig(featureClient), sessionStorage,
                CustomerFeedbackCsatInteractor(sdk, dispatchers, CustomerFeedbackCsatDepositSubtypeMapper())
            )
        }

    val sendMoneyFlow
        get() = P2pModule().run {
            provideSendMoneyFlow(
                RequestParamsMapper(),
                provideSendMoneyFlowImplHolder(
                    provideSendMoneyAmountCompanion(), provideSendMoneySelectRecipientFiatCompanion(),
                    provideSendMoneyFriendsEducationalCompanion(), provideSendMoneySelectRecipientCryptoCompanion(),
                    provideSendMoneySendToBankAccountCompanion(), provideSendMoneyAddCardCompanion(),
                    provideSendMoneyStatusCompanion()
                ),
                provideRequestMoneyFlowHolder(
                    provideRequestMoneyAmountCompanion(), provideRequestFromCompanion(),
                    provideRequestMoneyComingSoonCompanion(), provideSendMoneyDepositSuccessCompanion()
                ),
                navigator, RecentCardsHolder()
            )
        }
    val taldaVik
        get() = RiskModule().run {
            provideTaldaVikNavigator(
                disabledFlowsProvider,
                provideTaldaVik(
                    provideCompanionsHolder(
                        provideKycCompanion(), provideKycAddressCompanion(), provideOccupationSearchCompanion(),
                        provideVerificationAndFeaturesCompanion(), provideVelneNorCompanion(),
                        provideKycHighRiskTransactionCompanion()
                    )
                ),
                kycStatusEvaluator, resources
            )
        }
    // KYC (job 50): the widget's, the ID verification's and the ID-scanning SDK's providers
    val kycRepository
        get() = KycRepository(RiskModule().provideKycService(networkClientParameters, logger, errorProcessorFactory), KycStatusMapper(logger), sessionStorage)
    val kycSdkFlow
        get() = RiskModule().run {
            provideKycSdkResultNavigator(
                provideKycSdkResultContact(
                    provideCustomerVerification(), provideTargetEnvironmentProvider(),
                    provideRationalDialogContentProvider(resources), IntentResultMapper()
                )
            )
        }
    val ixrerexFlow get() = IxrerexSdkProvider().run { wrapSdk(getSdkCompanion()) }
    val elsaToFlow
        get() = ElsaToModule().provideWebViewMatchEvents(
            webNavigator, MatchUrlProvider(appVersionProvider), MobileOddsUrlProvider(ElsaToRemoteConfig(featureClient)),
            resources
        )
    val loyaltyFlow
        get() = LoyaltyNavigationModule().run { createLoyaltyRouter(getLoyaltyDashboardCompanion(), getLoyaltyEnrollmentCompanion()) }
    val transactionsFlow get() = TransactionsNavigationImpl(TransactionsModule().provideActivityCompanion())
    val rafFlow get() = RafModule().run { provideRafNavigation(provideRafActivityCompanion()) }
    val rafRepository get() = RafRepository(RafModule().provideRafApi(networkClientParameters, errorProcessorFactory), ProgramInfoMapper())

    val sendMoneyPurposes
        get() = P2pRemoteConfig(featureClient).let { p2pRemoteConfig ->
            P2pModule().provideSendMoneyRepository(
                TransactionPurposeMapper(resources),
                SendMoneyAvailability(sessionStorage, p2pRemoteConfig, SendMoneySharedPrefs(sharedPreferences)), p2pRemoteConfig
            )
        }
    val transactionMapperProvider by lazy {
        TransactionMapperProvider(
            resources, walletDataModule.provideCountryNameRepository(resources), walletDataModule.provideFeatureFlagRepository(),
            StatusReasonTextMapper(resources), TransactionStatusMapper(), TransactionIconMapper(), EvmeBexRowBuilder(resources),
            sendMoneyPurposes,
            walletDataModule.provideDateFormatter(DateFormatHelper(context)),
            RafModule().run {
                provideRafContentSource(
                    resources, RafRepository(provideRafApi(networkClientParameters, errorProcessorFactory), ProgramInfoMapper())
                )
            }
        )
    }
    val paymentMethodRouter
        get() = MoneyTransferRemoteConfig(featureClient).let { remoteConfig ->
            PaymentMethodRouter(
                RepresentationEligibilityHelper(MoneyTransferUserEligibilityHelper(sessionStorage, remoteConfig), remoteConfig)
            )
        }
    val moneyTransferFeatureGate get() = MoneyTransferFeatureAdapter(SmtStringResourceMapper(resources), paymentMethodRouter)
    /** Money transfer (SMT): the screens open through the router; the calculator reads corridors and quotes from the smt endpoints. */
    val moneyTransferRouter: MoneyTransferRouter
        get() = MoneyTransferNavigationImpl(
            MoneyTransferNavigatorCompanionsHolder(
                MoneyTransferPaymentActivity.Companion, MoneyTransferWebActivity.Companion,
                MoneyTransferGeneralMaintenanceActivity.Companion, MoneyTransferCalculatorActivity.Companion
            )
        ).let { navigation -> MoneyTransferRouter(navigation, MoneyTransferGatewayImpl(navigation, paymentMethodRouter)) }
    private val moneyTransferConfigurationApi
        get() = retrofitFactory.createRetrofitInstance(MoshiConverterFactory.create(moshi)).create(ConfigurationApi::class.java)
    private val moneyTransferConfigurationMapper get() = SmtConfigurationMapper(CountryNameRepositoryImpl(resources), DeliveryMethodMapper())
    private val walletAccountCache get() = walletDataModule.provideWalletAccountCache(walletAccountDataSource)
    val p2pEligibility get() = P2pEligibility(sessionStorage, P2pRemoteConfig(featureClient))
    /** The rate alert flow's repository key: RalviLorFragment selects it, the registry reads it. */
    private val ralviLorSession = RalviLorModule().provideRalviLorProvider()
    private val ralviLorRepository: RalviLorRepository
        get() = RalviLorModule().provideRalviLorRepository(
            RalviLorRepositoryRegistry(
                mapOf(
                    "ExchangeRalviLorRepository" to ExchangeRalviLorRepository(
                        ExchangeApiModule().provideRateAlertApi(ExchangeApiModule().provideRateAlertClientParameters(
                            networkClientParameters, errorProcessorFactory, ExchangeRateAlertErrorTranslator())),
                        ExchangeModule().provideExchangeApi(networkClientParameters), RateAlertFxRateMapper(),
                        CreateRateAlertMapper(), RalviLorResponseMapper(RateAlertMapper()), RateAlertMapper()
                    ),
                    "MoneyTransferRalviLorRepository" to MoneyTransferRalviLorRepository(
                        retrofitFactory.createRetrofitInstance(MoshiConverterFactory.create(moshi), listOf(MoneyTransferRateAlertErrorTranslator()))
                            .create(MoneyTransferRateAlertApi::class.java),
                        MoneyTransferRateAlertMapper()
                    )
                ),
                ralviLorSession
            )
        )
    val sendMoneyRepository by lazy {
        SendMoneyRepository(P2pModule().provideTransferApi(networkClientParameters, errorProcessorFactory, logger))
    }
    val contactsRepository by lazy {
        ContactsRepository(
            ContactsAndroidHelper(context, DeviceContactMapper()), P2pModule().provideP2pApi(networkClientParameters, errorProcessorFactory),
            ContactMapper(), inMemoryDatabase.getRecipientDao(), dispatchers
        )
    }
    /** The card 3-D Secure authenticator of the send summaries (the SDK under it is a stand-in: stubs/src/X4). */
    private val threeDsAuthenticator
        get() = ThreeDsAuthenticator(context, threeDsChallengeUseCase)
    /** The 3-D Secure SDK's service (a stand-in: stubs/src/X4), for the send summaries and the money transfer's card payment. */
    private val threeDsChallengeUseCase
        get() = ThreeDsModule().createChallengeUseCase(
            ThreeDsRemoteConfig(featureClient), threeDsServiceFactory, ThreeDsChallengeResultMapper()
        )
    /** The 3-D Secure services by platform: the web page's (a web view) and the SDK's (a stand-in: stubs/src/X4). */
    private val threeDsServiceFactory
        get() = ThreeDsServiceFactory(
            context, DeviceFingerprintRepository(ThreeDSecureWebView(context), DeviceFingerprintResultMapper(), analyticsHub),
            Base64Codec(), ThreeDSecureFactory()
        )
    val sendMoneyAvailability
        get() = SendMoneyAvailability(sessionStorage, P2pRemoteConfig(featureClient), SendMoneySharedPrefs(sharedPreferences))
    val levelBenefitsMapper
        get() = LevelBenefitsMapper(
            BenefitsDescriptionMapper(
                TranslationKeyResolver(logger),
                BenefitsDescriptionConfiguration(
                    PerkCardFactory(resources, VipContactInfoAvailabilityResolver()),
                    PerkListMapper(
                        TranslationKeyResolver(logger), resources,
                        VipContactInfoChecker(VipContactInfoAvailabilityResolver(), sessionStorage)
                    )
                ),
                StringFormatter(resources)
            ),
            logger
        )
    val levelsRepository
        get() = LevelsRepository(
            createRetrofit(networkClientParameters).create(LevelsApi::class.java),
            LevelsInfoMapper(resources, LevelsKycStatusMapper()), VipLevelsLimitsMapper(), levelBenefitsMapper
        )
    val levelProgressUiModelMapper
        get() = LevelProgressUiModelMapper(
            resources, sessionStorage, VipLevelTextProvider(sessionStorage, resources), KycActionResolver(), VipLimitSelector()
        )
    val levelsSharedApi
        get() = LevelsSharedApiImpl(resources, levelsRepository, KycActionResolver(), LevelProgressMapper(levelProgressUiModelMapper))
    val levelsInfoRouter get() = LevelsInfoLauncher(LevelsInfoNavigator())

    // ---- the account menu (user profile) and what it opens
    val faqDataRepository
        get() = HelpCenterModule().run {
            FaqRepository(
                FaqApiProvider(
                    sessionTokenProvider, provideFaqPublicService(networkClientParameters),
                    provideFaqTokenService(networkClientParameters)
                ),
                FaqMapper(walletDataModule.provideFeatureFlagRepository()), appModule.provideLanguageProvider()
            )
        }
    val faqRepository
        get() = HelpCenterModule().provideFaqArticlesRepository(faqDataRepository, ArticleMapper(resources), helpCenterRemoteConfig)
    val callUsRepository
        get() = HelpCenterModule().run {
            CallUsRepository(provideHelpCenterService(provideMyCasesNetworkParameters(networkClientParameters)), PhoneNumbersMapper())
        }
    val faqUsageTracker get() = FaqUsageTracker(usageTracker, FaqUsageEventMapper())
    val faqInbentaTracker
        get() = FaqInbentaTracker(
            object : DispatchersProvider { override fun io() = kotlinx.coroutines.Dispatchers.IO }, faqDataRepository, analyticsHub
        )
    val myCasesRepository
        get() = HelpCenterModule().run {
            MyCasesRepository(
                provideHelpCenterService(provideMyCasesNetworkParameters(networkClientParameters)),
                inMemoryDatabase.getConfigurationDao(),
                MyCaseItemMapper(CommentMapper(), CaseReasonMapper(), FormInfoMapper()),
                CaseEntityMapper(), PaymentOptionResponseMapper(), PaymentOptionNames(), MyCaseTransactionMapper(MyCaseAttachmentMapper()),
                CreateCaseUploadFileRequestMapper(), FileMultipartBodyListMapper(RequestBodyMapper(ContentTypeMapper())),
                AdditionalSupportMapper()
            )
        }
    /**
     * The deposit's shared API (DepositSharedApiImpl): the case form's deposit option names, the bank accounts' (ACH)
     * names, a Rapid bank account's check.
     */
    val depositOptionNames: DepositDataSource
        get() = DepositSharedApiImpl(
            BankRepository(createRetrofit(networkClientParameters).create(BankAccountApi::class.java)), depositOptionsRepository,
            CardTypeMapper(CardTypeParser()), walletAccountRepository, DepositOptionTypeResolver(),
            DepositOptionNameMapper(resources, DepositOptionNameResolver(depositRemoteConfig)), sessionStorage
        )
    /** The withdraw options' saved-card icons: the deposit option type's icon for the session's phone number (DepositSharedApiImpl). */
    val depositOptionIcons: DepositDataSource
        get() = depositOptionNames
    /**
     * The withdraw options and withdrawals: the withdraw JSON converters of WithdrawModule (not in the build) on the
     * Moshi the app's other services use, and the withdraw error translator.
     */
    val withdrawMoshi by lazy {
        moshi.newBuilder()
            .add(ProcessingTimeConverter(logger))
            .add(TypeConverter(logger))
            .add(SubtypeConverter(logger))
            .add(KycStatusConverter(logger))
            .add(FeeTypeConverter(logger))
            .add(BoundsConverter(logger))
            .add(BavStatusConverter(logger))
            .add(InstrumentStatusConverter(logger))
            .add(NextBestActionKeyConverter(logger))
            .add(WithdrawCryptoStatusConverter(logger))
            .add(WarningMessageCodeConverter(logger))
            .add(ApmInstrumentSubTypeConverter(logger))
            .add(FieldTypeConverter(logger))
            .build()
    }
    val withdrawalRepository
        get() = WithdrawalRepository(
            retrofitFactory.createRetrofitInstance(
                MoshiConverterFactory.create(withdrawMoshi), listOf(WithdrawErrorTranslator(withdrawMoshi)), 30
            ).create(WithdrawalService::class.java),
            WithdrawOptionMapper(
                KycRequirementChecker(kycStatusEvaluator), PaymentMethodLabelFormatter(resources), InstrumentStatusFilter(),
                WithdrawEligibilityChecker(), WithdrawOptionKycRequirementMapper(),
                ProcessingTimeGroupsMapper(PaymentOptionFeeMapperImpl()), resources
            ),
            WithdrawDynamicFieldMapper(resources), WithdrawPreviewTransactionMapper(PreviewPaymentFeeMapperImpl()), logger
        )
    /** The add-card form's accepted card brands: the ADDCARD group of the account currency's deposit options (DepositSharedApiImpl). */
    val acceptedCardTypes: DepositDataSource
        get() = depositOptionNames
    /** Card reading by NFC: the EMV reader (nfcreader.CardCommunicator) reads the tapped card's number and expiry. */
    private val cardNfcReader = object : CardNfcReader {
        override fun startReading(tag: android.nfc.Tag?, cardNfcReaderCallback: app.nfc.card.CardNfcReaderCallback) =
            CardCommunicator().readCard(tag, cardNfcReaderCallback)
    }
    val closeAccountUseCase
        get() = CloseAccountUseCase(
            retrofitFactory.createRetrofitInstance(MoshiConverterFactory.create(moshi), listOf(UserProfileErrorTranslator()))
                .create(CloseAccountService::class.java)
        )
    val logoutFlow
        get() = activationModule.provideLogoutInteractor(
            LogoutInteractor(
                analyticsHub, googleSmartLock, sessionStorage, tokenProvider, walletAccountRepository,
                LogoutRepository(activationModule.provideGenericApi(retrofitFactory, moshi)), pushNotificationManager,
                featureClient
            ),
            context
        )
    private val defaultCurrencyConfiguration
        get() = GetDefaultCurrencyConfigurationInteractor(currencyRepository, walletAccountCache, walletAccountRepository)
    val messageCenterRepository
        get() = MessageCenterRepository(
            MessageCenterModule().provideMessageCenterService(retrofitFactory, moshi),
            MessagesResponseMapper(MessageItemMapper(MessageItemTypeMapper(), MessageItemStatusMapper())), MessageGrouper(),
            MessageDetailsMapper(ActionResponseMapper(DestinationMapper()), MultimediaResponseMapper(), MessageItemTypeMapper())
        )
    /** The promo calendar's server data (RentaNexApi), mapped to the domain models; one analytics cache. */
    val rentaNexRepository by lazy {
        rentanex.repository.RentaNexRepository(
            RentaNexModule().provideCalendarApi(retrofitFactory, moshi), mapper.RentaNexParametersMapper(),
            com.fenretia.wallet.rentanex.data.network.mapper.RentaNexResponseMapper(
                rentanex.mapper.ItemListMapper(
                    rentanex.mapper.ItemMapper(rentanex.mapper.ClickPromoItemEventMapper(), rentanex.mapper.ItemActionMapper(rentanex.mapper.ActionNameMapper()))
                ),
                rentanex.mapper.LearnMoreInfoMapper(
                    rentanex.mapper.LearnMoreInfoLayoutMapper(),
                    com.fenretia.wallet.rentanex.data.network.mapper.RentaNexLearnMoreInfoMainMapper(rentanex.mapper.LearnMoreInfoStepMapper())
                ),
                rentanex.mapper.AnalyticsMapper(
                    rentanex.mapper.AnalyticsLearnMoreMapper(), rentanex.mapper.ExperimentMapper(), rentanex.mapper.AnalyticsRolloutMapper()
                ),
                rentanex.mapper.ProgressMapper()
            ),
            rentanex.mapper.ItemDetailsMapper(
                rentanex.mapper.ItemDetailsDisclaimerMapper(), rentanex.mapper.KnectInfoMapper(),
                rentanex.mapper.DetailsAnalyticsMapper(
                    rentanex.mapper.ClickActionButtonEventMapper(), rentanex.mapper.DetailsExperimentMapper(), rentanex.mapper.RolloutMapper()
                ),
                rentanex.mapper.ItemDetailsActionMapper()
            ),
            rentanex.mapper.PromoClaimGiftMapper(), rentanex.mapper.PrizeDrawRegistrationMapper(),
            rentanex.mapper2.PrizeDrawRegistrationMapper(), sytavan.RentaNexState()
        )
    }
    val rentaNexEventReporter
        get() = analytics.tracking.AnalyticsEventReporter(
            usageTracker, promo.analytics.PromoItemClickEventMapper(analyticsHub), promo.analytics.PromoItemViewEventMapper(analyticsHub),
            promo.analytics.PromoItemInteractionEventMapper(analyticsHub), promo.analytics.FirebaseMetaDataMapper(),
            promo.analytics.RentaNexEventMapper(analyticsHub)
        )
    private val analyticsRepository
        get() = AnalyticsRepository(
            BelvoLioModule().provideBelvoLioConfigApi(networkClientParameters), AnalyticsMapper(DetailsMapper())
        )
    val belvoLioFlow get() = BelvoLioModule().run { provideBelvoLioFacade(provideHomeWidgetCompanion(), provideActivityCompanion()) }
    val homeWidgetFactory
        get() = WidgetFragmentFactory(
            taldaVik, sendMoneyFlow, MerchantsModule().provideMerchantsViewModel(), elsaToFlow, loyaltyFlow, transactionsFlow,
            RentaNexModule().provideCalendarSource(), PromotionsFragmentFactory(), CryptoWidgetProvider(), navigator, rafFlow,
            belvoLioFlow
        )

    /** No module disables Hilt's fragment getContext fix (its flag set stays empty). */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /** The prepaid card screens' shared selection (personal info chosen while applying). */
    private val prepaidSelection by lazy { SelectionState() }

    /** The sports corner's server data (SportsDataApi), mapped to the domain models. */
    val elsaToRepository by lazy {
        val sportsDataApi = ElsaToModule().provideSportsContentService(retrofitFactory, moshi)
        val elsaToRemoteConfig = ElsaToRemoteConfig(featureClient)
        val timeZoneProvider = DeviceTimeZoneProvider()
        val imageMapper = ImageMapper(DarkThemeChecker(resources))
        val contestantMapper = ContestantMapper(JerseyResponseMapper())
        val matchDataMapper = MatchDataMapper(
            MatchStatusMapper(), VoteResponseMapper(), contestantMapper, SportEnumMapper(),
            OddsInfoResponseMapper(elsaToRemoteConfig, MatchStatusMapper())
        )
        val matchDataListMapper = MatchDataListMapper(matchDataMapper)
        ElsaToRepository(
            sportsDataApi, OfferListMapper(OfferResponseMapper(imageMapper)), timeZoneProvider, LeaguesPerDayMapper(),
            VoteResponseMapper(), GamesMapper(DarkThemeChecker(resources)),
            VoteSummaryResponseMapper(VotesStatisticsResponseResponseMapper(), imageMapper),
            ElsaToModule().provideVotesHistoryRepository(
                sportsDataApi,
                VotesHistoryResponseMapper(
                    PredictionFilterResponseMapper(ResponseIdEnumMapper()),
                    PredictionMatchResponseMapper(
                        MatchStatusMapper(), contestantMapper, PredictionVoteHistoryMapper(OutcomeResponseMapper()),
                        VotingMarketResponseMapper()
                    )
                ),
                VotesHistoryQueryMapper(timeZoneProvider)
            ),
            RefreshMatchesResponseMapper(matchDataListMapper),
            LeaguesScheduleMapper(
                CalendarItemMapper(), LeagueMetadataMapper(StageMapper(matchDataListMapper)),
                ElsaToStatusMapper(elsaToRemoteConfig, ConfigurationMapper(RequiredActionResponseMapper())), PollingMapper()
            ),
            LeaguesQueryParametersMapper(elsaToRemoteConfig, timeZoneProvider),
            VoteOptionsResponseMapper(matchDataMapper, VotingCategoriesResponseMapper(VotingSelectionResponseMapper())),
            VotingSelectionResponseMapper(), VotesHistoryFiltersMapper()
        )
    }

    /** One league's screens (LeagueApi) share this repository: the league and tournament selected, the tab shown. */
    val leagueRepository by lazy {
        val matchDataListMapper = MatchDataListMapper(
            MatchDataMapper(
                MatchStatusMapper(), VoteResponseMapper(), ContestantMapper(JerseyResponseMapper()), SportEnumMapper(),
                OddsInfoResponseMapper(ElsaToRemoteConfig(featureClient), MatchStatusMapper())
            )
        )
        LeagueRepository(
            LeagueDetailsDataSource(), LeagueDetailsMapper(),
            LeagueOverviewMapper(LeagueOverviewMatchResponseMapper(matchDataListMapper), LeagueInfoStatContentMapper()),
            TortaRelOverviewMapper(
                LeagueStandingMapper(LeagueStandingListResponseMapper(JerseyResponseMapper(), LeagueStandingTypeParser(logger)))
            ),
            ElsaToModule().provideLeaguesApi(retrofitFactory, moshi), DeviceTimeZoneProvider(),
            ElsaToModule().provideVotesRepository(), LeaguesMatchesMapper(matchDataListMapper), StandingsFilter()
        )
    }
    /** A team's screens (TeamApi): its info, overview, matches and players. */
    val teamsRepository by lazy {
        val jerseyResponseMapper = JerseyResponseMapper()
        val contestantMapper = ContestantMapper(jerseyResponseMapper)
        val matchDataListMapper = MatchDataListMapper(
            MatchDataMapper(
                MatchStatusMapper(), VoteResponseMapper(), contestantMapper, SportEnumMapper(),
                OddsInfoResponseMapper(ElsaToRemoteConfig(featureClient), MatchStatusMapper())
            )
        )
        TeamsRepository(
            ElsaToModule().provideTeamService(retrofitFactory, ElsaToModule().provideMoshi(moshi.newBuilder())), DeviceTimeZoneProvider(),
            GallaNixMapper(
                LeagueOverviewMatchResponseMapper(matchDataListMapper), TeamFormMapper(), LeagueInfoStatContentMapper(),
                LeagueStandingListResponseMapper(jerseyResponseMapper, LeagueStandingTypeParser(logger))
            ),
            TeamInfoMapper(jerseyResponseMapper), TeamMatchesQueryParametersMapper(),
            TeamMatchesMapper(MatchListMapper(contestantMapper, MatchStatusMapper(), SportEnumMapper())), RandomUuidProvider(),
            TeamPlayersMapper(ImageMapper(DarkThemeChecker(resources)))
        )
    }
    private val leagueStandingUiMapper
        get() = LeagueStandingUiMapper(StandingTypeUiMapper(), JerseyUiMapper(ColorParser(logger)), resources)
    private val sportsMatchDetailsUiMapper
        get() = MatchDetailsUiMapper(
            ContestantUiMapper(JerseyUiMapper(ColorParser(logger))), MatchStatusUiMapper(), MatchWinnerUiMapper()
        )
    private val sportsUsageEventInteractor
        get() = ElsaToUsageEventInteractor(usageTracker, LeaguesPageEventMapper(), TeamPageEventMapper(), ElsaToDashboardEventMapper())

    private val marketingCampaignsRepository
        get() = MarketingCampaignsRepository(
            AdsInfoRepository(
                PromotionsModule().createPromotionsApi(retrofitFactory, moshi),
                AdsInfoParamsMapper(
                    appModule.provideLanguageProvider(), appVersionProvider,
                    CustomerSharedApiImpl(userAccountRepository, customerSharedPreferences)
                )
            ),
            MarketingCampaignsHelper(featureFlags), AdobeCampaignTracker(usageTracker)
        )

    val presenterFactory: PresenterFactory by lazy { appModule.providePresenterFactory(presenterProviders()) }

    /** The deposit's fund uploads (preview, upload, 3-D Secure authentication) of the preview and its 3DS screen. */
    private fun depositPreviewRepository(): DepositPreviewRepository {
        val options = DepositOptionTypeResolver()
        return DepositPreviewRepository(
            createRetrofit(
                networkClientParameters.copy(
                    converters = networkClientParameters.converters + listOf(InstructionDetailsAdapterFactory.createAdapter())
                )
            ).create(DepositPreviewService::class.java),
            DepositPreviewResponseMapper(DisclaimerResponseMapper(), ThreeDsActionMapper(), PreviewConsentsMapper(), PreviewPaymentFeeMapperImpl()),
            DepositPreviewRequestFactory(InstrumentTypeMapper(), ConsentRequestMapper(), BrowserDataRequestMapper(), depositRemoteConfig),
            DepositFundsMapper(
                RedirectionMapper(LinkMapper()), LinkMapper(), options, PaymentInstructionsMapper(DisclaimerResponseMapper()),
                SuggestedActionDetailsMapper(options)
            ),
            depositSession, TorviDexLocalDataSource()
        )
    }

    /** The presenters the screens ask PresenterFactory for, by class. */
    private fun presenterProviders(): Map<Class<out MvpPresenter<*>>, PresenterProvider<Any>> = mapOf(
        LauncherPresenter::class.java to PresenterProvider {
            LauncherPresenter(
                presenterFacade, userAccountRepository, sessionStorage, customerSharedPreferences,
                LauncherSharedPreferences(sharedPreferences), InAppUpdateRepository(featureClient), rootCheckHelper,
                tokenProvider, walletDataModule.provideEmptyRepository(), featureClient, activationRemoteConfig,
                currencyRepository, countryRepository, pushNotificationManager,
                appModule.provideNotificationDialogPreferences(sharedPreferences)
            )
        },
        DataPreferencesOnboardingPresenterApi::class.java to PresenterProvider {
            DataPreferencesOnboardingV2Presenter(presenterFacade, activationDataStore, dataPreferencesUseCase, countryRepository)
        },
        DataPreferencesEditPresenter::class.java to PresenterProvider {
            DataPreferencesEditV2Presenter(
                presenterFacade, appModule.provideBackPressProcessor(), ConsentConfigProvider(), activationDataStore,
                dataPreferencesUseCase
            )
        },
        LiteOnboardingContract::class.java to PresenterProvider {
            LiteOnboardingPresenter(
                presenterFacade, appModule.provideBackPressProcessor(), handleObroViaResultInteractor,
                activationRemoteConfig, DisclaimerTypeMapper(), resolveRegistrationNavigation,
                MerchantVariantMapper(resources), OnboardingUsageEventTracker(usageTracker), sessionStorage
            )
        },
        PasswordLoginContract::class.java to PresenterProvider {
            PasswordLoginPresenter(
                presenterFacade, LoginFormValidatorInteractor(dispatchers), RootCheckGate(loginSharedPreferences, rootCheckHelper),
                StoredCredentialsInteractor(googleSmartLock),
                LoginWithUsernameAndPasswordInteractor(
                    deviceProfileHelper, authenticationRepository, googleSmartLock, playIntegrityTokenRepository,
                    sessionStorage, recaptchaInteractor
                ),
                resetPasswordInteractor,
                TwoFactorInteractor(
                    twoFactorConfigurationRepository, walletAccountRepository, userAccountRepository, tokenProvider, biometrics
                ),
                dashboardSharedApi, sessionStorage, ScaInteractor(scaRepository, logger), tokenProvider,
                riskProviderSharedApi, appModule.provideBackPressProcessor(), handleObroViaResultInteractor,
                resolveRegistrationNavigation, registrationEventTracker, dispatchers
            )
        },
        SecurityTokenPresenter::class.java to PresenterProvider {
            SecurityTokenPresenterImpl(
                presenterFacade, authenticationRepository, deviceProfileHelper, resetPasswordInteractor,
                CaptchaRepository(
                    analyticsTracker,
                    activationModule.provideSafetyNetHelper(activationModule.provideSafetyNetClient(context), GmsErrorTranslator()),
                    recaptchaEnterprise
                ),
                playIntegrityTokenRepository
            )
        },
        AccountLoginContract::class.java to PresenterProvider {
            AccountLoginPresenter(
                userAccountRepository, walletAccountRepository, twoFactorConfigurationRepository, scaRepository,
                activationRemoteConfig, dataPreferencesUseCase, biometrics, riskProviderSharedApi, sessionStorage,
                dashboardSharedApi, pinRepository, deviceProfileHelper, resetPasswordInteractor, authenticationRepository,
                activationModule.provideCustomerLoginState(userAccountRepository, customerSharedPreferences),
                loginSharedPreferences, rootCheckHelper, walletDataModule.provideLocationSource(context), tokenProvider,
                presenterFacade
            )
        },
        AccountManagementContract::class.java to PresenterProvider {
            AccountManagementPresenter(
                presenterFacade, walletAccountRepository, googleSmartLock,
                CustomerSharedApiImpl(userAccountRepository, customerSharedPreferences), sessionStorage, tokenProvider,
                pushNotificationManager, biometrics, userAccountRepository
            )
        },
        BiometricsSetupPresenter::class.java to PresenterProvider { BiometricsSetupPresenterImpl(presenterFacade) },
        PinVerificationPresenterView::class.java to PresenterProvider {
            PinSetupPresenter(
                userAccountRepository, pinRepository, customerSharedPreferences, ConnectivityChecker(context), biometrics,
                SignupPinUsageEventInteractor(analyticsTracker), presenterFacade
            )
        },
        LoginView2::class.java to PresenterProvider {
            PinVerificationPresenter(ConnectivityChecker(context), customerSharedPreferences, pinRepository, biometrics, presenterFacade)
        },
        DashboardPresenter::class.java to PresenterProvider {
            val dashboardStateMapper = DashboardStateMapper()
            DashboardPresenter(
                presenterFacade, appModule.provideBackPressProcessor(),
                NavigationRouter(
                    DeepLinkProcessor(analyticsHub, sessionStorage, accountStatusHelper, DeepLinkProcessor.DeepLinkNavigator()),
                    DashboardRepresentationProcessor(accountStatusHelper, sessionStorage, analyticsHub)
                ),
                InitUserInteractor(
                    loadInAppUserDataInteractor, storeCustomerInitialDataInteractor, kycRestrictionChecker,
                    prepaidCardDashboardValidator
                ),
                ResolveDeepLinkDestinationInteractor(
                    currencyRepository, walletDataModule.provideWalletAccountCache(walletAccountDataSource),
                    loadInAppUserDataInteractor, storeCustomerInitialDataInteractor, kycRestrictionChecker,
                    prepaidCardDashboardValidator, accountStatusHelper, sessionStorage
                ),
                dashboardStateMapper, DashboardPresenter.InitialStateResolver(dashboardStateMapper),
                InAppReviewPolicy(
                    InAppReviewRemoteConfig(featureClient), InAppReviewSharedPreferences(sharedPreferences), sessionStorage,
                    clock
                ),
                disabledFlowsProvider,
                ClickEventTracker(usageTracker, ExperimentEventMapper(analyticsHub), RolloutEventMapper(analyticsHub)),
                customerFeedbackSharedApi, sessionStorage
            )
        },
        DashboardPresenter3::class.java to PresenterProvider {
            WalletDashboardPresenter(
                LauncherSharedPreferences(sharedPreferences), sessionStorage, pushNotificationManager, loyaltyFlowInteractor,
                elsaToSharedApi, NotificationsAnalyticsEventInteractor(pushNotificationManager, analyticsHub), presenterFacade
            )
        },
        WidgetListView::class.java to PresenterProvider {
            HomePresenter(homeRepository, WidgetMapper(), sessionStorage, presenterFacade)
        },
        EditWidgetsPresenter::class.java to PresenterProvider {
            EditWidgetsPresenterImpl(
                presenterFacade, homeRepository, UploadWidgetsInteractor(homeRepository, sessionStorage, networkWidgetMapper),
                dashboardWidgetMapper, sessionStorage, belvoLioSharedApi
            )
        },
        ResiliencePresenter::class.java to PresenterProvider {
            ResiliencePresenterImpl(presenterFacade, sessionStorage, ErrorDialogFactory(resources))
        },
        CountrySearchPresenterApi::class.java to PresenterProvider { CountrySearchPresenter(presenterFacade, countryRepository) },
        CountryIsoSearchPresenter::class.java to PresenterProvider {
            CountryIsoSearchPresenterImpl(presenterFacade, CountryIsoSearchUiMapper(walletDataModule.provideCountryNameRepository(resources)))
        },
        CurrencySearchHost::class.java to PresenterProvider {
            CoreCurrencySearchPresenter(presenterFacade, currencyRepository, SignUpCurrencyMapper())
        },
        DialPrefixSearchHost::class.java to PresenterProvider {
            DialPrefixSearchPresenter(
                presenterFacade, countryRepository, sessionStorage,
                DialPrefixCountryMapper(walletDataModule.provideCountryNameRepository(resources))
            )
        },
        StateSearchPresenter::class.java to PresenterProvider {
            StateSearchPresenterImpl(presenterFacade, walletDataModule.provideResourceRepository(resources))
        },
        PinExchangePresenter::class.java to PresenterProvider {
            PinExchangePresenter(
                userAccountRepository, biometrics, sessionStorage, dashboardSharedApi, pinRepository, deviceProfileHelper,
                resetPasswordInteractor, authenticationRepository,
                activationModule.provideCustomerLoginState(userAccountRepository, customerSharedPreferences),
                loginSharedPreferences, rootCheckHelper, ConnectivityChecker(context), tokenProvider, presenterFacade
            )
        },
        SuppressAccountContract::class.java to PresenterProvider {
            EmailVerificationPresenter(
                presenterFacade, EmailVerificationRepository(activationModule.provideDocumentApi(retrofitFactory, moshi)),
                CaptchaRepository(
                    analyticsTracker,
                    activationModule.provideSafetyNetHelper(activationModule.provideSafetyNetClient(context), GmsErrorTranslator()),
                    recaptchaEnterprise
                ),
                playIntegrityTokenRepository
            )
        },
        EmailVerificationResultPresenterContract::class.java to PresenterProvider {
            EmailVerificationResultPresenter(presenterFacade)
        },
        FaqArticlesContract::class.java to PresenterProvider { FaqArticlesPresenter(helpCenterRemoteConfig, presenterFacade) },
        ObroViaFaqPresenterContract::class.java to PresenterProvider { ObroViaFaqPresenter(presenterFacade, faqRepository) },
        ObroViaDeepLinkEventHandler::class.java to PresenterProvider {
            ObroViaDeepLinkDispatcherPresenter(
                presenterFacade, ResolveObroViaDeepLinkNavigationInteractor(activationDataStore),
                handleObroViaResultInteractor, featureClient, activationRemoteConfig
            )
        },
        LimitsAndVerificationView::class.java to PresenterProvider {
            DynamicSuppressAccountPresenter(
                presenterFacade,
                SuppressAccountRepository(activationModule.provideAuthenticationApi(retrofitFactory, moshi), appModule.provideLanguageProvider()),
                playIntegrityTokenRepository,
                CaptchaRepository(
                    analyticsTracker,
                    activationModule.provideSafetyNetHelper(activationModule.provideSafetyNetClient(context), GmsErrorTranslator()),
                    recaptchaEnterprise
                ),
                faqRepository, countryRepository
            )
        },
        CryptoBalancePresenter::class.java to PresenterProvider {
            ElroZaPresenter(
                CurrencyAccountMapper(context), walletDataModule.provideWalletAccountCache(walletAccountDataSource),
                walletAccountRepository,
                SquareButtonConfigProvider(
                    walletAccountRepository, disabledFlowsProvider,
                    ExchangeModule().provideEligibilityChecker(ExchangeEligibilityResolver(sessionStorage))
                ),
                AutoPlayFlag(), presenterFacade
            )
        },
        PromotionsPresenter::class.java to PresenterProvider {
            PromotionsPresenter(
                presenterFacade, marketingCampaignsRepository, TransactionsSharedApiImpl(transactionHistoryRepository, resources)
            )
        },
        PromotionBannerActions::class.java to PresenterProvider {
            PromotionBannerPresenter(
                presenterFacade, FeatureAlwaysOn(), PromotionsDataStore(preferencesStore), marketingCampaignsRepository,
                DarkThemeChecker(resources)
            )
        },
        LoyaltyEnrollmentContainerContract::class.java to PresenterProvider { LoyaltyEnrollmentContainerPresenterImpl(presenterFacade) },
        LoyaltyEnrollmentSuccessContract::class.java to PresenterProvider {
            LoyaltyEnrollmentSuccessPresenter(
                presenterFacade, MarketingPreferencesSharedApiImpl(userProfileSharedApi, MarketingRepository(dispatchers)), sessionStorage,
                loyaltyTrackingInteractor
            )
        },
        LoyaltyConfigReceiver::class.java to PresenterProvider { LoyaltyDashboardContainerPresenter(presenterFacade) },
        LoyaltyCardView::class.java to PresenterProvider { LoyaltyCardPresenter(presenterFacade, loyaltyFlowInteractor, loyaltyTrackingInteractor) },
        LoyaltyListPresenter::class.java to PresenterProvider { LoyaltyListPresenterImpl(presenterFacade) },
        DashboardRentaNexDetailsPresenter::class.java to PresenterProvider { DashboardRentaNexDetailsPresenterImpl(presenterFacade) },
        LiteDashboardRentaNexDetailsPresenter::class.java to PresenterProvider { LiteDashboardRentaNexDetailsPresenterImpl(presenterFacade) },
        PromoActionListener::class.java to PresenterProvider {
            val languageProvider = appModule.provideLanguageProvider()
            app.rewards.ui.RentaNexDetailsPresenter(
                presenterFacade,
                app.rentanex.details.RentaNexDetailsScreenInfoInteractor(
                    rentaNexRepository, rentanex.mapper2.DateStateFactory(languageProvider),
                    app.cardorder.mapper.CardDetailsMapper(
                        app.rentanex.mapper.RentaNexImageMapper(
                            app.rentanex.mapper.RentaNexDetailsImageMapper(
                                com.fenretia.wallet.rentanex.ui.details.mapper.image.RentaNexDetailsIconAlphaMapper(),
                                com.fenretia.wallet.rentanex.ui.details.mapper.image.RentaNexDetailsFallbackImageMapper()
                            ),
                            app.rentanex.mapper.RentaNexBackgroundMapper()
                        ),
                        app.cardorder.mapper.DisclaimerMapper(),
                        app.button.ButtonViewModelMapper(app.button.ButtonStatusMapper(), app.cardorder.mapper.ActionMapper()),
                        rentanex.TagStateUiMapper(app.cardorder.mapper.TagStatusMapper()), app.cardorder.mapper.KnectInfoMapper()
                    ),
                    resources
                ),
                rentaNexRepository, app.locale.LocaleInfoProvider(languageProvider), app.locale.DateContextFactory(languageProvider),
                disabledFlowsProvider, rentaNexEventReporter, faqRepository,
                com.fenretia.wallet.rentanex.ui.common.mapper.RentaNexUrlTypeMapper()
            )
        },
        PromoView::class.java to PresenterProvider {
            RentaNexPresenter(
                presenterFacade, rentaNexRepository,
                com.fenretia.wallet.rentanex.ui.common.provider.RentaNexParameterProvider(appModule.provideLanguageProvider()),
                rentanex.RentaNexUiMapper(
                    rentanex.RentaNexItemUiMapper(
                        rentanex.CardTypeUiMapper(), rentanex.DefaultImageMapper(), rentanex.TappableStateMapper(),
                        rentanex.ItemViewStateUiMapper()
                    ),
                    rentanex.RentaNexItemLearnMoreInfoUiMapper(
                        rentanex.LearnMoreInfoLayoutUiMapper(),
                        com.fenretia.wallet.rentanex.ui.widget.mapper.RentaNexItemLearnMoreInfoMainUiMapper(rentanex.LearnMoreInfoStepUiMapper())
                    ),
                    rentanex.ProgressBarStateMapper()
                ),
                rentaNexEventReporter, com.fenretia.wallet.rentanex.ui.common.mapper.RentaNexUrlTypeMapper()
            )
        },
        TransactionsWidgetActions::class.java to PresenterProvider {
            TransactionsWidgetPresenter(
                presenterFacade, walletAccountRepository, transactionHistoryRepository, transactionMapperProvider,
                moneyTransferFeatureGate, currencyRepository, TransactionsErrorUiMapper()
            )
        },
        PrivaRaContract::class.java to PresenterProvider {
            PrivaRaPresenter(presenterFacade, rafRepository, PrivaRaMapper(resources), RafModule().provideRafDataProvider())
        },
        RafPresenterContract::class.java to PresenterProvider { RafPresenter(rafRepository, presenterFacade) },
        RafNavigationView::class.java to PresenterProvider {
            val rafDate = dravavex.DateFormatter(walletDataModule.provideDateFormatter(DateFormatHelper(context)))
            RafDashboardPresenter(
                presenterFacade, resources,
                RafDashboardMapper(
                    resources, RafRewardMapper(resources),
                    RuleMapper(resources, AppLanguageQueryProviderImpl(appModule.provideLanguageProvider())), StepMapper(resources),
                    logger, CampaignInvitationMapper(rafDate), ReferralProgramItemMapper(resources), ExpiryMessageMapper(resources, rafDate)
                ),
                kycSharedApi
            )
        },
        MerchantsPresenterContract::class.java to PresenterProvider {
            MerchantsPresenter(
                presenterFacade,
                MerchantsRepository(
                    MerchantsModule().provideMerchantsApi(retrofitFactory, moshi),
                    MerchantsResponseMapper(
                        MerchantListMapper(
                            MerchantMapper(
                                MerchantPaymentMethodListMapper(MerchantPaymentMethodMapper()),
                                MerchantPromotionResponseMapper(MerchantPromotionAmountMapper())
                            )
                        ),
                        MerchantAnalyticsResponseMapper(
                            MerchantExperimentResponseMapper(
                                MerchantAnalyticsVariantMapper(), MerchantClickEventResponseMapper(),
                                MerchantRedirectClickEventResponseMapper()
                            ),
                            MerchantRolloutResponseMapper(MerchantClickEventResponseMapper(), MerchantRedirectClickEventResponseMapper())
                        )
                    )
                ),
                ClickEventTracker(usageTracker, ExperimentEventMapper(analyticsHub), RolloutEventMapper(analyticsHub)),
                MerchantUiMapper(
                    BonusDescriptionMapper(analyticsHub, resources),
                    MerchantPaymentMethodIconListMapper(MerchantPaymentMethodIconMapper()),
                    ExperimentAndRolloutMapper(ExperimentMapper(), RolloutMapper(RolloutPromotionTypeMapper())),
                    MerchantImageUrlMapper(DarkThemeChecker(resources))
                )
            )
        },
        CodeVerificationStatusPresenter::class.java to PresenterProvider { CodeVerificationStatusPresenterImpl(presenterFacade) },
        MobileVerificationPresenter2::class.java to PresenterProvider {
            MobileVerificationPresenter(
                presenterFacade, sessionStorage, countryRepository, mobileVerificationRepository, scaRepository,
                appModule.provideBackPressProcessor(), ScaSetupEventInteractor(analyticsTracker),
                CountryNameRepositoryImpl(resources)
            )
        },
        ScaLoginView::class.java to PresenterProvider { ScaLoginAttemptPresenter(presenterFacade, scaRepository, tokenProvider) },
        ScaPinVerificationContract::class.java to PresenterProvider {
            ScaPinVerificationPresenter(
                presenterFacade, scaRepository, pinRepository, biometrics, customerSharedPreferences,
                PinVerificationNotifierMap(mapOf("ZendaRixUsageEventInteractor" to zendaRixUsageEvents))
            )
        },
        ScaRefreshable::class.java to PresenterProvider { ScaSecureYourAccountPresenter(presenterFacade) },
        ScaView2::class.java to PresenterProvider {
            CodeVerificationPresenter(
                mobileVerificationRepository, ScaSetupEventInteractor(analyticsTracker), dispatchers, deviceProfileHelper,
                resetPasswordInteractor, authenticationRepository,
                activationModule.provideCustomerLoginState(userAccountRepository, customerSharedPreferences),
                loginSharedPreferences, rootCheckHelper, ConnectivityChecker(context), tokenProvider, sessionStorage,
                scaRepository, presenterFacade
            )
        },
        AllTransactionsContract::class.java to PresenterProvider {
            AllTransactionsPresenter(
                presenterFacade, transactionHistoryRepository, transactionMapperProvider, RelativeDateFormatter(resources),
                moneyTransferFeatureGate, currencyRepository
            )
        },
        TransactionDetailsView2::class.java to PresenterProvider {
            TransactionDetailsPresenter(presenterFacade, transactionHistoryRepository, currencyRepository, resources)
        },
        ExchangeTabsView::class.java to PresenterProvider {
            ExchangePresenter(
                walletAccountCache, currencyRepository, RalviLorEnabledInteractor(sessionStorage, userProfileSharedApi),
                defaultCurrencyConfiguration, presenterFacade
            )
        },
        ExchangeInputView::class.java to PresenterProvider {
            InstantExchangePresenter(
                presenterFacade, walletAccountCache, currencyRepository,
                ExchangeRepository(ExchangeModule().provideExchangeApi(networkClientParameters)), CurrencyItemMapper(resources),
                defaultCurrencyConfiguration
            )
        },
        SignUpFormView::class.java to PresenterProvider {
            val countryNameRepository = walletDataModule.provideCountryNameRepository(resources)
            SignUpPresenter(
                CaptchaRepository(
                    analyticsTracker,
                    activationModule.provideSafetyNetHelper(activationModule.provideSafetyNetClient(context), GmsErrorTranslator()),
                    recaptchaEnterprise
                ),
                RegistrationRepository(
                    activationModule.provideAccountApi(retrofitFactory, moshi), appModule.provideBuildHashProvider(),
                    activationDataStore
                ),
                currencyRepository, ValidatePasswordRepository(activationModule.provideCustomerApi(retrofitFactory, moshi)),
                googleSmartLock, walletDataModule.provideResourceRepository(resources), dashboardSharedApi,
                ReferralLinkProviderRepository(ReferralLinkProvider(InstallReferrerClient.newBuilder(context).build(), logger)),
                tokenProvider, BonusCampaignsRepository(activationModule.provideDeviceApi(retrofitFactory, moshi)),
                activationRemoteConfig, SignUpCurrencyMapper(), countryNameRepository, PreferenceSettingsMapper(),
                playIntegrityTokenRepository,
                LoadSignUpInteractor(countryRepository, currencyRepository, CurrencyMapper2(), countryNameRepository),
                biometrics, registrationEventTracker, presenterFacade
            )
        },
        CurrencySearchScreen::class.java to PresenterProvider {
            SignUpCurrencySearchPresenter(currencyRepository, CurrencyMapper2(), presenterFacade)
        },
        ExchangeCurrencySearchView::class.java to PresenterProvider {
            ExchangeCurrencySearchPresenter(presenterFacade, walletAccountCache, currencyRepository, BalanceItemMapper(resources))
        },
        PaymentScreenPresenterContract::class.java to PresenterProvider { PaymentScreenPresenter(presenterFacade) },
        RalviLorListPresenterContract::class.java to PresenterProvider {
            RalviLorListPresenter(
                presenterFacade, LoadRalviLorInteractor(ralviLorRepository), RateAlertFetcher(ralviLorRepository),
                RateAlertEnabler(ralviLorRepository), RalviLorUiMapper(resources)
            )
        },
        RateAlertCreatePresenter::class.java to PresenterProvider { RateAlertCreatePresenterImpl(resources, presenterFacade) },
        ExchangeRateView::class.java to PresenterProvider {
            RalviLorTargetRatePresenter(presenterFacade, currencyRepository, walletAccountCache, ralviLorRepository, resources)
        },
        RalviLorDailyRateViewModel::class.java to PresenterProvider {
            RalviLorDailyRatePresenter(presenterFacade, ralviLorRepository, currencyRepository, walletAccountCache)
        },
        RalviLorCurrencySearchPresenter::class.java to PresenterProvider {
            RalviLorCurrencySearchPresenterImpl(presenterFacade, currencyRepository)
        },
        StringsSearchPresenter::class.java to PresenterProvider { StringsSearchPresenterImpl(presenterFacade) },
        CryptoCurrencySearchPresenter::class.java to PresenterProvider { CryptoCurrencySearchPresenterImpl(presenterFacade) },
        MessageCenterPresenterContract::class.java to PresenterProvider {
            val imageUrlMapper = ImageUrlMapper(walletDataModule.provideStringRepository(resources))
            MessageCenterPresenter(
                messageCenterRepository,
                NotificationItemMapper(
                    imageUrlMapper,
                    NotificationHeaderMapper(resources, walletDataModule.provideDateFormatter(DateFormatHelper(context))),
                    DefaultImageMapper(), BadgeLocationMapper()
                ),
                MessageDetailsUiModelMapper(
                    NotificationTypeIconMapper(), imageUrlMapper, ActionsMapper(ActionDestinationMapper()), MultimediaTypeMapper()
                ),
                MessageOriginRequestMapper(), presenterFacade
            )
        },
        MessageCenterDetailsPresenterApi::class.java to PresenterProvider {
            MessageCenterDetailsPresenter(walletAccountRepository, sessionStorage, RafModule().provideRafDataProvider(), presenterFacade)
        },
        CaseDetailsPresenter2::class.java to PresenterProvider { CaseDetailsPresenterImpl(presenterFacade) },
        DepositScreen::class.java to PresenterProvider { DepositPresenter(presenterFacade, SessionChecker(sessionStorage)) },
        DepositCurrencySearchPresenter::class.java to PresenterProvider {
            DepositCurrencySearchPresenterImpl(presenterFacade, walletAccountCache, currencyRepository, CurrencyDisplayFactory(resources))
        },
        DepositAmountView::class.java to PresenterProvider {
            val disclaimers = DisclaimerMapper(resources, DepositOptionDisclaimerProvider(), PurposePickerConfigDisclaimerProvider())
            val purposes = DepositPurposeResolver(depositRemoteConfig)
            DepositAmountPresenter(
                sessionStorage, kycRules, presenterFacade, resources, AmountFormValidatorInteractor(dispatchers),
                depositOptionsRepository,
                AmountUiModelMapper(
                    resources, DepositLimitsMapper(resources), DepositFeeMapper(resources), disclaimers,
                    DepositOptionNameMapper2(DepositOptionNameResolver(depositRemoteConfig)), AlternativeProcessingTimeText(resources),
                    DepositInstrumentIdentifierMapper(), sessionStorage, PurposePickerMapper(disclaimers), purposes,
                    FeeTextFormatter(resources)
                ),
                AmountLimitDisclaimerProvider(resources), DepositOptionValidator(),
                DepositUsageTracker(usageTracker, DepositEventFactory(DepositUsageEventCurrencyResolver())),
                DepositMethodUsageTracker(usageTracker, InstrumentTypeMapper2(), depositSession, clock),
                currencyRepository, CurrencyDisplayFactory(resources),
                GetCurrencyConfigInteractor(walletAccountCache, walletAccountRepository, sessionStorage, currencyRepository),
                ResolveBalanceInteractor(walletAccountCache), BalanceTextMapper(resources), PurposeClassifier(), purposes,
                GetInitialDepositOptionInteractor(depositOptionsRepository, DepositOptionTypeResolver()), InitialDepositStateMapper(),
                kycRepository
            )
        },
        OptionSelectionListener::class.java to PresenterProvider { DepositOptionsPresenter(presenterFacade, sessionStorage, kycRules) },
        DepositOptionsView::class.java to PresenterProvider {
            val disclaimers = DisclaimerMapper(resources, DepositOptionDisclaimerProvider(), PurposePickerConfigDisclaimerProvider())
            DepositOptionsGroupPresenter(
                presenterFacade, sessionStorage, kycRules, depositOptionsRepository, DepositInfoCardsProvider(resources),
                DepositOptionsGroupMapper(
                    disclaimers, DepositFeeMapper(resources), resources, AlternativeProcessingTimeText(resources),
                    app.consent2.DepositOptionTypeResolver(depositRemoteConfig, sessionStorage), sessionStorage, PaymentGroupFeeMapper(resources),
                    DepositOptionNameResolver(depositRemoteConfig)
                ),
                depositRemoteConfig, kycSharedApi, DepositInfoCardsDataStore(preferencesStore),
                DepositUsageTracker(usageTracker, DepositEventFactory(DepositUsageEventCurrencyResolver())),
                DepositMethodUsageTracker(usageTracker, InstrumentTypeMapper2(), depositSession, clock),
                app.consent2.DepositOptionTypeResolver(depositRemoteConfig, sessionStorage), PlaidOptionMapper(), OptionSelectionPolicy()
            )
        },
        // an option's additional details (its sub-options and their fields, its issuers or banks)
        DepositAdditionalDetailsContract::class.java to PresenterProvider {
            DepositAdditionalDetailsPresenter(
                presenterFacade, sessionStorage, kycRules, depositOptionsRepository,
                AdditionalDetailsLabelMapper(sessionStorage, resources), dispatchers, AdditionalFieldsMapper()
            )
        },
        // the bank option list (an add-bank-account group with no Plaid option): its options by fee
        BankOptionsPresenterContract::class.java to PresenterProvider {
            BankOptionsPresenter(
                depositOptionsRepository,
                DepositOptionUiMapper(
                    DepositLimitsMapper(resources), DepositFeeMapper(resources), DepositOptionNameMapper2(DepositOptionNameResolver(depositRemoteConfig)),
                    DisclaimerMapper(resources, DepositOptionDisclaimerProvider(), PurposePickerConfigDisclaimerProvider()),
                    AlternativeProcessingTimeText(resources), sessionStorage, FeeTextFormatter(resources)
                ),
                DepositMethodUsageTracker(usageTracker, InstrumentTypeMapper2(), depositSession, clock), sessionStorage, kycRules, presenterFacade
            )
        },
        // the instant bank transfer's add-bank-account step (Rapid): the server's countries and their fields, the account
        // checked and added, and its country search
        AddBankAccountContract::class.java to PresenterProvider {
            RapidAddBankAccountPresenter(
                sessionStorage, kycRules, presenterFacade,
                BankRepository(createRetrofit(networkClientParameters).create(BankAccountApi::class.java)), depositOptionsRepository,
                countryRepository, dispatchers,
                DepositInstrumentMapper(depositInstrumentMapper, AmountMapper(), BankAccountLimitsMapper(), DepositSupportedPurposeMapper()),
                walletDataModule.provideCountryNameRepository(resources), depositRemoteConfig
            )
        },
        DepositOptionKind::class.java to PresenterProvider { AddBankAccountCountryPresenter(presenterFacade) },
        // the deposit's add-card step (job 20): the card form's card saved, the options reloaded
        DepositAddCardView::class.java to PresenterProvider {
            DepositAddCardPresenter(
                kycRules, presenterFacade, sessionStorage, depositOptionsRepository,
                AddCardUseCase(CardManagementModule().provideAddCardService(retrofitFactory, moshi)),
                CardTypeMapper(CardTypeParser()), depositSession, resources
            )
        },
        // the deposit's CVV step (job 20): a saved card whose preview requires its CVV
        DepositCvvContract::class.java to PresenterProvider {
            DepositCvvPresenter(sessionStorage, kycRules, presenterFacade, depositOptionsRepository, CardTypeParser())
        },
        // a saved card's details from the deposit's card list (job 49): the card's screen renames or deletes it on the
        // server, the deposit's options cache follows
        DepositCardDetailsContract::class.java to PresenterProvider {
            DepositCardDetailsPresenter(sessionStorage, kycRules, presenterFacade, depositOptionsRepository)
        },
        CardEditView::class.java to PresenterProvider {
            com.fenretia.wallet.alvivo.ui.carddetails.CardDetailsPresenter(
                presenterFacade, resources,
                CardDetailsRepository(
                    retrofitFactory.createRetrofitInstance(MoshiConverterFactory.create(moshi)).create(PaymentInstrumentApi::class.java),
                    PaymentInstrumentMapper()
                ),
                app.card.CardDetailsMapper(), ActionLabelFactory(resources), InstrumentIdentifierMapper(),
                TorviDexAttachmentResolverImpl(torviDexRepository)
            )
        },
        // the group's saved instruments (job 20: a card picked from the deposit's options)
        DepositInstrumentsPresenter2::class.java to PresenterProvider {
            DepositInstrumentsPresenter(
                depositOptionsRepository,
                DepositInstrumentUiMapper(
                    DepositLimitsMapper(resources), DepositFeeMapper(resources),
                    DisclaimerMapper(resources, DepositOptionDisclaimerProvider(), PurposePickerConfigDisclaimerProvider()),
                    DepositInstrumentIdentifierMapper(), sessionStorage, FeeTextFormatter(resources)
                ),
                DepositLimitStatusCalculator(), kycSharedApi,
                DepositMethodUsageTracker(usageTracker, InstrumentTypeMapper2(), depositSession, clock),
                PlaidOptionMapper(), app.consent2.DepositOptionTypeResolver(depositRemoteConfig, sessionStorage),
                DepositPurposeResolver(depositRemoteConfig), sessionStorage, kycRules, presenterFacade
            )
        },
        DepositPreviewContract::class.java to PresenterProvider {
            val disclaimers = DisclaimerMapper(resources, DepositOptionDisclaimerProvider(), PurposePickerConfigDisclaimerProvider())
            DepositPreviewPresenter(
                sessionStorage, kycRules, presenterFacade, depositOptionsRepository, depositPreviewRepository(),
                DepositParamsFactory(DepositUrlBuilder(resources)),
                DepositPreviewMapper(
                    disclaimers, ConsentUiMapper(), DepositInstrumentIdentifierMapper(),
                    DepositOptionNameMapper2(DepositOptionNameResolver(depositRemoteConfig)), resources,
                    DefaultProcessingTimeText(resources), ConversionChannelResolver(), DepositPreviewFxFormatter(resources),
                    sessionStorage, PaymentFeeFormatter(resources)
                ),
                currencyRepository
            )
        },
        Deposit3dsContract::class.java to PresenterProvider {
            Deposit3dsPresenter(presenterFacade, depositPreviewRepository(), threeDsChallengeUseCase, DepositParamsFactory(DepositUrlBuilder(resources)))
        },
        ThreeDsPresenterContract::class.java to PresenterProvider {
            ThreeDsAuthenticationPresenter(presenterFacade, ThreeDsModule().createThreeDsService(context, threeDsServiceFactory))
        },
        DeviceFingerprintPresenterContract::class.java to PresenterProvider {
            DeviceFingerprintPresenter(presenterFacade, DeviceFingerprintResultMapper())
        },
        ChallengePresenter2::class.java to PresenterProvider { ChallengePresenter(presenterFacade, ThreeDSecureErrorMapper()) },
        ThreeDsChallengeContract::class.java to PresenterProvider { ThreeDsChallengePresenter(presenterFacade, ThreeDsErrorParser()) },
        Deposit3dsRedirectionContract::class.java to PresenterProvider {
            Deposit3dsRedirectionPresenter(
                depositPreviewRepository(), DepositParamsFactory(DepositUrlBuilder(resources)), UrlEncodeResolver(logger),
                DepositUrlBuilder(resources), presenterFacade
            )
        },
        IncreaseLimitPresenterContract::class.java to PresenterProvider {
            IncreaseLimitPresenter(
                presenterFacade, resources, depositOptionsRepository,
                CardsRepository(createRetrofit(networkClientParameters).create(CardVerificationApi::class.java)),
                IncreaseLimitCardMapper(DepositOptionTypeResolver(), sessionStorage, DepositInstrumentIdentifierMapper()),
                object : DispatchersProvider { override fun io() = kotlinx.coroutines.Dispatchers.IO }
            )
        },
        DepositSuccessContract::class.java to PresenterProvider {
            DepositSuccessPresenter(
                presenterFacade, sessionStorage, levelsSharedApi, kycSharedApi, kycRules,
                InAppReviewPolicy(
                    InAppReviewRemoteConfig(featureClient), InAppReviewSharedPreferences(sharedPreferences), sessionStorage, clock
                ),
                riskProviderSharedApi, depositOptionsRepository, DepositInstrumentUtils(), walletAccountCache,
                walletAccountRepository, customerFeedbackSharedApi
            )
        },
        MultibancoPaymentDetailsContract::class.java to PresenterProvider {
            MultibancoPaymentDetailsPresenter(
                PaymentInstructionsFormatter(),
                CheckMultibancoPaymentStatusInteractor(
                    DepositFundsRepositoryImpl(
                        createRetrofit(networkClientParameters).create(DepositService::class.java),
                        UploadFundsStatusMapper(SuggestedActionDetailsMapper(DepositOptionTypeResolver())), appModule.provideLanguageProvider()
                    )
                ),
                PaymentInstructionsUiMapper(resources, PaymentInstructionsDescriptionMapper(resources)),
                DisclaimerMapper(resources, DepositOptionDisclaimerProvider(), PurposePickerConfigDisclaimerProvider()), presenterFacade
            )
        },
        RedirectionPresenterContract::class.java to PresenterProvider {
            UploadFundsRedirectionPresenter(
                presenterFacade,
                DepositFundsRepositoryImpl(
                    createRetrofit(networkClientParameters).create(DepositService::class.java),
                    UploadFundsStatusMapper(SuggestedActionDetailsMapper(DepositOptionTypeResolver())), appModule.provideLanguageProvider()
                ),
                sessionStorage, DepositMonitorRepositoryImpl(createRetrofit(networkClientParameters).create(DepositMonitorApi::class.java)),
                UrlEncodeResolver(logger), VoucherPaymentChecker(), SessionChecker(sessionStorage),
                SafeBrowsingCallback { SafeBrowsingHelper().navigateBackToSafety(it) }, HookTypeResolver(), DepositUrlBuilder(resources)
            )
        },
        DepositFailedPresenterContract::class.java to PresenterProvider {
            DepositFailedPresenter(
                depositRemoteConfig, SuggestedActionUiMapper(),
                SuggestedActionsTracker(depositRemoteConfig, SuggestedActionsUsageEventMapper(), analyticsHub),
                GetNextBestActionInteractor(
                    SuggestedActionRepository(
                        createRetrofit(networkClientParameters).create(SuggestedActionApi::class.java),
                        SuggestedActionResponseMapper(depositOptionsMapper), DepositOptionsParamsProvider()
                    ),
                    depositOptionsRepository, LegalEntityResolver(sessionStorage, userProfileSharedApi)
                ),
                FailureResolver(), presenterFacade
            )
        },
        WebViewNavigator::class.java to PresenterProvider {
            ThreeDsRedirectionPresenter(BrowserDataReader(BrowserDataDeserializer(moshi), logger), presenterFacade)
        },
        ManualBankTransferPresenterContract::class.java to PresenterProvider {
            ManualBankTransferActivityPresenter(
                ManualBankTransferRepository(
                    createRetrofit(networkClientParameters).create(BankTransferDetailsApi::class.java),
                    BankTransferDetailsRequestMapper(), BankTransferDetailMapper(DisclaimerResponseMapper())
                ),
                BankTransferDetailsMapper(
                    sessionStorage, DisclaimerMapper(resources, DepositOptionDisclaimerProvider(), PurposePickerConfigDisclaimerProvider())
                ),
                walletAccountRepository, DepositUrlBuilder(resources), presenterFacade
            )
        },
        BankDetailsPresenterContract::class.java to PresenterProvider {
            BankDetailsPresenter(resources, BankDetailViewMapper(resources), BankDetailShareTextBuilder(resources), sessionStorage, presenterFacade)
        },
        TorviDexPresenter::class.java to PresenterProvider {
            TorviDexPresenterImpl(
                sessionStorage, kycRules, presenterFacade, TorviDexSharedPreferences(sharedPreferences), torviDexRepository,
                walletAccountCache, WalletAccountMapper2()
            )
        },
        AgreementPresenter::class.java to PresenterProvider {
            AgreementPresenterImpl(sessionStorage, kycRules, presenterFacade, resources, TorviDexSharedPreferences(sharedPreferences))
        },
        TorviDexListPresenterContract::class.java to PresenterProvider {
            TorviDexListPresenter(
                sessionStorage, kycRules, presenterFacade, torviDexRepository, TorviDexUiMapper(CurrencyDisplayFactory(resources)),
                currencyRepository, resources
            )
        },
        TorviDexSelectBalancePresenter::class.java to PresenterProvider {
            TorviDexSelectBalancePresenterImpl(
                torviDexRepository, GetTorviDexBalancesInteractor(torviDexRepository, walletAccountCache),
                BalanceUiModelMapper(CurrencyDisplayFactory(resources), resources), resources, sessionStorage, kycRules, presenterFacade
            )
        },
        SetupTorviDexView::class.java to PresenterProvider {
            val disclaimers = DisclaimerMapper(resources, DepositOptionDisclaimerProvider(), PurposePickerConfigDisclaimerProvider())
            val purposes = DepositPurposeResolver(depositRemoteConfig)
            SetupTorviDexPresenter(
                SetupTorviDexValidator(dispatchers), GetInitialTorviDexBalanceInteractor(walletAccountCache),
                GetDepositAmountLimitsInteractor(depositOptionsRepository),
                TorviDexLimitsInteractor(
                    TorviDexThresholdLimitsRepositoryImpl(
                        createRetrofit(networkClientParameters).create(ThresholdLimitsApi::class.java), ThresholdLimitsMapper()
                    )
                ),
                GetSelectedCurrencyInteractor(currencyRepository, walletAccountCache),
                SetupTorviDexAmountsUiMapper(CurrencyDisplayFactory(resources), BalanceTextMapper(resources)),
                DepositUiModelMapper(
                    sessionStorage, DepositLimitsMapper(resources), disclaimers, DepositFeeMapper(resources), FeeTextFormatter(resources),
                    DepositInstrumentIdentifierMapper(), PurposePickerMapper(disclaimers), resources,
                    DepositOptionNameMapper2(DepositOptionNameResolver(depositRemoteConfig)), AlternativeProcessingTimeText(resources), purposes
                ),
                PurposeClassifier(), GetPaymentDataInteractor(depositOptionsRepository), DepositAmountUpdater(depositOptionsRepository),
                DepositOptionsInteractor(depositOptionsRepository), purposes, DepositOptionValidator(),
                LegalEntityResolver(sessionStorage, userProfileSharedApi), resources, depositSession, presenterFacade, sessionStorage, kycRules
            )
        },
        SendMoneySelectRecipientFiatView::class.java to PresenterProvider {
            SendMoneySelectRecipientFiatPresenter(
                presenterFacade, countryRepository, contactsRepository, sendMoneyRepository, moneyTransferFeatureGate,
                LoadFriendsInteractor(p2pEligibility, contactsRepository), kycSharedApi, ContactsMatcher(), sessionStorage,
                p2pEligibility, dispatchers
            )
        },
        SendMoneySelectRecipientCryptoView::class.java to PresenterProvider {
            SendMoneySelectRecipientCryptoPresenter(
                presenterFacade, countryRepository, contactsRepository, sendMoneyRepository, moneyTransferFeatureGate,
                LoadFriendsInteractor(p2pEligibility, contactsRepository), kycSharedApi, ContactsMatcher(), sessionStorage,
                p2pEligibility, dispatchers
            )
        },
        AmountContentPresenter::class.java to PresenterProvider {
            SendMoneyAmountContentCryptoPresenter(presenterFacade, sendMoneyRepository, sessionStorage, walletAccountCache, cryptoSharedApi)
        },
        SendMoneyAmountContract::class.java to PresenterProvider {
            SendMoneyAmountPresenter(
                walletAccountCache, walletAccountRepository,
                RequestMoneyRepository(P2pModule().provideSendMoneyApi(networkClientParameters, errorProcessorFactory, logger)),
                currencyRepository, RecentCardsHolder(), presenterFacade, P2pErrorHandler(), TransactionPurposeMapper(resources),
                resources
            )
        },
        SendMoneyPaymentOptionsContract::class.java to PresenterProvider {
            SendMoneyPaymentOptionsPresenter(sendMoneyRepository, currencyRepository, DisclaimerMapper2(), presenterFacade)
        },
        CvvPresenterContract::class.java to PresenterProvider { CvvPresenter(presenterFacade) },
        PurposePickerPresenter::class.java to PresenterProvider { PurposePickerPresenterImpl(presenterFacade, DepositAnalytics(usageTracker)) },
        SendMoneyCurrencyContract::class.java to PresenterProvider {
            SendMoneyCurrencyPresenter(
                presenterFacade, currencyRepository,
                SendMoneyLegacyRepository(P2pModule().provideRequestMoneyApi(networkClientParameters, errorProcessorFactory, logger)),
                CurrencyOptionMapper(CountryNameRepositoryImpl(resources))
            )
        },
        P2pCryptoCurrencySearchContract::class.java to PresenterProvider { P2pCryptoCurrencySearchPresenter(walletAccountCache, presenterFacade) },
        AddCardView::class.java to PresenterProvider {
            AddCardPresenter(
                presenterFacade, CardValidator(CardTypeMatcher()), AddCreditCardValidator(), CardTypeMatcher(),
                ExpiryDateValidator(SdkVersionChecker()), SdkVersionChecker(), resources, cardNfcReader, dispatchers,
                CardIconMapper(), CardLabelFormatter(resources), CardNumberMasker(), ExpiryDateMasker()
            )
        },
        NfcStatusView::class.java to PresenterProvider { NfcEducationalPresenter(presenterFacade) },
        SendMoneyAddCardContract::class.java to PresenterProvider {
            SendMoneyAddCardPresenter(
                presenterFacade, RecentCardsHolder(),
                AddCardUseCase(CardManagementModule().provideAddCardService(retrofitFactory, moshi)), acceptedCardTypes
            )
        },
        SendMoneySummaryFiatController::class.java to PresenterProvider {
            SendMoneySummaryFiatPresenter(
                sendMoneyRepository, currencyRepository, sessionStorage, RecentCardsHolder(), walletAccountCache,
                levelsSharedApi, DisclaimerMapper2(), CardTypeParser(), ConsentWarningTextResolver(resources), ConsentMapper(),
                threeDsAuthenticator, presenterFacade, P2pRemoteConfig(featureClient)
            )
        },
        SendMoneySummaryCryptoView::class.java to PresenterProvider {
            SendMoneySummaryCryptoPresenter(
                sendMoneyRepository, currencyRepository, sessionStorage, RecentCardsHolder(), walletAccountCache,
                levelsSharedApi, DisclaimerMapper2(), CardTypeParser(), ConsentWarningTextResolver(resources),
                threeDsAuthenticator, ConsentMapper(), presenterFacade, P2pRemoteConfig(featureClient)
            )
        },
        SendMoneyStatusView::class.java to PresenterProvider {
            SendMoneyStatusPresenter(
                presenterFacade, kycSharedApi, sessionStorage, walletAccountRepository, levelsSharedApi,
                appModule.provideBackPressProcessor(), resources, RafModule().provideRafDataProvider()
            )
        },
        AmountContentView::class.java to PresenterProvider {
            SendMoneyAmountContentFiatPresenter(
                presenterFacade, sendMoneyRepository, moneyTransferFeatureGate, kycRules, sessionStorage, currencyRepository,
                walletAccountCache, resources
            )
        },
        MoneyTransferRalviLorPresenter::class.java to PresenterProvider {
            MoneyTransferRalviLorPresenterImpl(MoneyTransferSharedPrefs(sharedPreferences), presenterFacade)
        },
        CalculatorNavigator::class.java to PresenterProvider {
            MoneyTransferCalculatorPresenter(
                MoneyTransferRepositoryImpl(
                    moneyTransferConfigurationApi, inMemoryDatabase.getCaseDao(), PreviewRequestFactory(),
                    moneyTransferConfigurationMapper, PreviewMapper(AnnouncementMapper(), PaymentOptionMapper(), DeliveryTimeMapper())
                ),
                MoneyTransferCountriesRepository(moneyTransferConfigurationApi, inMemoryDatabase.getCaseDao(), moneyTransferConfigurationMapper),
                MoneyTransferRecipientRepository(
                    retrofitFactory.createRetrofitInstance(MoshiConverterFactory.create(moshi)).create(RecipientListApi::class.java),
                    inMemoryDatabase.getCaseCommentDao()
                ),
                currencyRepository, MoneyTransferSharedPrefs(sharedPreferences),
                TransferMethodsMapper(paymentMethodRouter, resources, MoneyTransferStatusMapper(resources)), paymentMethodRouter,
                PaymentFieldMapper(), resources, CountryNameRepositoryImpl(resources), presenterFacade
            )
        },
        MoneyTransferDetailsContract::class.java to PresenterProvider {
            MoneyTransferDetailsPresenter(presenterFacade, sessionStorage, kycSharedApi, kycRules)
        },
        MoneyTransferRecipientListener::class.java to PresenterProvider {
            val retrofit = retrofitFactory.createRetrofitInstance(MoshiConverterFactory.create(moshi))
            MoneyTransferRecipientListPresenter(
                presenterFacade, sessionStorage,
                MoneyTransferRecipientRepository(retrofit.create(RecipientListApi::class.java), inMemoryDatabase.getCaseCommentDao()),
                PersonDetailsRepository(retrofit.create(RecipientApi::class.java), inMemoryDatabase.getCaseCommentDao(), PaymentFieldMapper()),
                MoneyTransferSharedPrefs(sharedPreferences)
            )
        },
        PersonDetailsPresenter::class.java to PresenterProvider {
            MoneyTransferSenderDetailsPresenter(
                presenterFacade,
                PersonDetailsRepository(
                    retrofitFactory.createRetrofitInstance(MoshiConverterFactory.create(moshi)).create(RecipientApi::class.java),
                    inMemoryDatabase.getCaseCommentDao(), PaymentFieldMapper()
                ),
                RemittanceFieldsFormInteractor(RemittanceFieldErrorMessageResolver(resources), dispatchers, analyticsHub)
            )
        },
        RecipientDetailsPresenter::class.java to PresenterProvider {
            MoneyTransferRecipientDetailsPresenter(
                presenterFacade,
                PersonDetailsRepository(
                    retrofitFactory.createRetrofitInstance(MoshiConverterFactory.create(moshi)).create(RecipientApi::class.java),
                    inMemoryDatabase.getCaseCommentDao(), PaymentFieldMapper()
                ),
                RemittanceFieldsFormInteractor(RemittanceFieldErrorMessageResolver(resources), dispatchers, analyticsHub)
            )
        },
        MoneyTransferSummaryContract::class.java to PresenterProvider {
            val retrofit = retrofitFactory.createRetrofitInstance(MoshiConverterFactory.create(moshi))
            MoneyTransferSummaryPresenter(
                presenterFacade,
                MoneyTransferSummaryRepository(retrofit.create(SummaryApi::class.java), SummaryRequestMapper(PreviewRequestFactory())),
                PersonDetailsRepository(retrofit.create(RecipientApi::class.java), inMemoryDatabase.getCaseCommentDao(), PaymentFieldMapper()),
                MoneyTransferRecipientRepository(retrofit.create(RecipientListApi::class.java), inMemoryDatabase.getCaseCommentDao()),
                MoneyTransferInstrumentsRepository(
                    retrofit.create(MoneyTransferPaymentInstrumentApi::class.java), inMemoryDatabase.getHelpDao(), PaymentFieldMapper()
                ),
                TransferMethodsMapper(paymentMethodRouter, resources, MoneyTransferStatusMapper(resources)),
                MoneyTransferDebitAmountMapper(), MoneyTransferCodeAppliedMapper(), PaymentFieldMapper(), MoneyTransferConsentMapper(), dispatchers,
                LiteOnboardingFlowGuard(
                    LiteOnboardingStartedFromFlowResolver(
                        userAccountRepository, activationModule.provideCustomerLoginState(userAccountRepository, customerSharedPreferences)
                    )
                ),
                resources
            )
        },
        MoneyTransferInstrumentsView::class.java to PresenterProvider {
            MoneyTransferWidgetPresenter(
                presenterFacade,
                MoneyTransferInstrumentsRepository(
                    retrofitFactory.createRetrofitInstance(MoshiConverterFactory.create(moshi)).create(MoneyTransferPaymentInstrumentApi::class.java),
                    inMemoryDatabase.getHelpDao(), PaymentFieldMapper()
                ),
                paymentMethodRouter, TransferMethodsMapper(paymentMethodRouter, resources, MoneyTransferStatusMapper(resources)),
                MoneyTransferRemoteConfig(featureClient),
                LiteOnboardingFlowGuard(
                    LiteOnboardingStartedFromFlowResolver(
                        userAccountRepository, activationModule.provideCustomerLoginState(userAccountRepository, customerSharedPreferences)
                    )
                )
            )
        },
        // The bank accounts a transfer paid by a bank redirect (SOFORT, instant bank transfer) is paid from
        MoneyTransferPresenterContract::class.java to PresenterProvider {
            MoneyTransferFlowPresenter(
                presenterFacade,
                MoneyTransferInstrumentsRepository(
                    retrofitFactory.createRetrofitInstance(MoshiConverterFactory.create(moshi)).create(MoneyTransferPaymentInstrumentApi::class.java),
                    inMemoryDatabase.getHelpDao(), PaymentFieldMapper()
                ),
                paymentMethodRouter, TransferMethodsMapper(paymentMethodRouter, resources, MoneyTransferStatusMapper(resources)),
                MoneyTransferRemoteConfig(featureClient),
                LiteOnboardingFlowGuard(
                    LiteOnboardingStartedFromFlowResolver(
                        userAccountRepository, activationModule.provideCustomerLoginState(userAccountRepository, customerSharedPreferences)
                    )
                )
            )
        },
        PaymentPresenterContract::class.java to PresenterProvider {
            val paymentsRepository = MoneyTransferPaymentsRepository(
                retrofitFactory.createRetrofitInstance(MoshiConverterFactory.create(moshi), listOf(MoneyTransferErrorTranslator()), 30)
                    .create(SendDirectApi::class.java)
            )
            val statusMapper = SendDirectStatusMapper()
            val responseMapper = SendDirectResponseMapper(WarningMessageMapper(resources))
            val threeDsService = threeDsChallengeUseCase
            val platformProvider = ThreeDsPlatformProvider(threeDsService, MoneyTransferRemoteConfig(featureClient))
            MoneyTransferPaymentPresenter(
                presenterFacade,
                PaymentRouter(
                    MoneyTransferRedirectionPaymentProcessor(paymentsRepository, statusMapper, SendDirectRequestMapper(), responseMapper),
                    CardPaymentProcessor(
                        statusMapper,
                        S3d2PaymentProcessor(
                            context, paymentsRepository, SendDirectRequestMapper(), threeDsService, platformProvider,
                            S3dResolutionFactory(), responseMapper
                        )
                    ),
                    SendDirectPaymentProcessor(paymentsRepository, statusMapper, SendDirectRequestMapper(), responseMapper)
                ),
                Handle3dsResultInteractor(paymentsRepository, threeDsService, platformProvider, SendDirectRequestMapper()),
                PaymentStatusInteractor(paymentsRepository, statusMapper, responseMapper)
            )
        },
        DateOfBirthPresenterContract::class.java to PresenterProvider { MoneyTransferDateOfBirthPresenter(presenterFacade) },
        ThreeDsPresenter::class.java to PresenterProvider {
            MoneyTransfer3dsPresenter(
                presenterFacade, sessionTokenProvider,
                MoneyTransferCookiesBrowsersBlacklistResolver(MoneyTransferRemoteConfig(featureClient), moshi, logger)
            )
        },
        MoneyTransferConsentWarningPresenter::class.java to PresenterProvider { MoneyTransferConsentWarningPresenterImpl(presenterFacade) },
        SmtCurrencySearchPresenterContract::class.java to PresenterProvider { SmtCurrencySearchPresenter(presenterFacade, currencyRepository) },
        MoneyTransferReferralPresenter::class.java to PresenterProvider { MoneyTransferReferralRouter(presenterFacade, sessionStorage) },
        TransferDetailsPresenter::class.java to PresenterProvider {
            MoneyTransferTransferDetailsPresenter(
                presenterFacade,
                MoneyTransferRecipientRepository(
                    retrofitFactory.createRetrofitInstance(MoshiConverterFactory.create(moshi)).create(RecipientListApi::class.java),
                    inMemoryDatabase.getCaseCommentDao()
                )
            )
        },
        // the transfer's web pages (a past transfer from the history)
        MoneyTransferWebPresenterContract::class.java to PresenterProvider {
            MoneyTransferWebPresenter(
                presenterFacade, kycRepository, sessionStorage, ConnectivityChecker(context), sessionTokenProvider, moshi,
                MoneyTransferCookiesBrowsersBlacklistResolver(MoneyTransferRemoteConfig(featureClient), moshi, logger),
                appVersionProvider, SdkVersionChecker(), VerificationStateResolver(), MoneyTransferAmountPageQueryParamsMapper(),
                object : SafeBrowsingHandler {
                    override fun handleSafeBrowsingResponse(callback: SafeBrowsingResponseCompat) = SafeBrowsingHelper().navigateBackToSafety(callback)
                }
            )
        },
        MoneyTransferFailedPresenterView::class.java to PresenterProvider { MoneyTransferFailedPresenter(presenterFacade, ConnectivityChecker(context)) },
        AlternativePaymentRedirectionPresenter::class.java to PresenterProvider {
            MoneyTransferAlternativePaymentRedirectionPresenter(presenterFacade, UrlEncodeResolver(logger), SafeBrowsingHelper())
        },
        BankDepositOnboardingPresenter::class.java to PresenterProvider { BankDepositOnboardingPresenterImpl(presenterFacade) },
        MoneyTransferPaysafecashOnboardingPresenter::class.java to PresenterProvider { MoneyTransferPaysafecashOnboardingPresenterImpl(presenterFacade) },
        MoneyTransferBankDetailsPresenterContract::class.java to PresenterProvider { MoneyTransferBankDetailsPresenter(resources, presenterFacade) },
        PaymentStatusView::class.java to PresenterProvider {
            val retrofit = retrofitFactory.createRetrofitInstance(MoshiConverterFactory.create(moshi))
            val recipientRepository = MoneyTransferRecipientRepository(retrofit.create(RecipientListApi::class.java), inMemoryDatabase.getCaseCommentDao())
            MoneyTransferStatusPresenter(
                presenterFacade, BankTransferMapper(),
                TransferMethodsMapper(paymentMethodRouter, resources, MoneyTransferStatusMapper(resources)),
                ResolvePaymentStatusInteractor(recipientRepository, VerificationStateResolver(), paymentMethodRouter, sessionStorage),
                MoneyTransferStatusUiMapper(resources),
                RemittanceVerificationRouter(sessionStorage, VerificationStateResolver()),
                MoneyTransferBankwireInteractor(BankDetailsRepository(retrofit.create(BankWireDetailsApi::class.java))),
                PayAnotherWayInteractor(
                    MoneyTransferRepositoryImpl(
                        moneyTransferConfigurationApi, inMemoryDatabase.getCaseDao(), PreviewRequestFactory(),
                        moneyTransferConfigurationMapper, PreviewMapper(AnnouncementMapper(), PaymentOptionMapper(), DeliveryTimeMapper())
                    )
                ),
                PayWithBankTransferInteractor(paymentMethodRouter, recipientRepository, PaymentFieldMapper()),
                kycSharedApi,
                activationModule.provideLiteDashboardResolver(
                    LiteOnboardingStartedFromFlowResolver(
                        userAccountRepository, activationModule.provideCustomerLoginState(userAccountRepository, customerSharedPreferences)
                    )
                )
            )
        },
        MoneyTransferAddCardContract::class.java to PresenterProvider {
            MoneyTransferAddCardPresenter(
                CardTypeMatcher(), CardTypeParser(),
                MoneyTransferInstrumentsRepository(
                    retrofitFactory.createRetrofitInstance(MoshiConverterFactory.create(moshi)).create(MoneyTransferPaymentInstrumentApi::class.java),
                    inMemoryDatabase.getHelpDao(), PaymentFieldMapper()
                ),
                resources, presenterFacade
            )
        },
        MoneyTransferLimitsContract::class.java to PresenterProvider {
            MoneyTransferLimitsPresenter(
                presenterFacade,
                LimitsInfoRepository(
                    retrofitFactory.createRetrofitInstance(MoshiConverterFactory.create(moshi)).create(LimitsInfoApi::class.java)
                ),
                MoneyTransferLimitsMapper(resources), currencyRepository
            )
        },
        MoneyTransferLimitFragmentView::class.java to PresenterProvider { MoneyTransferLimitPresenter(presenterFacade) },
        CountrySelectionPresenter::class.java to PresenterProvider {
            CountrySelectionPresenterImpl(
                presenterFacade, CountryNameRepositoryImpl(resources), MoneyTransferCountryDetailsMapper(context), resources
            )
        },
        MoneyTransferAnnouncementPresenter::class.java to PresenterProvider {
            MoneyTransferAnnouncementPresenterImpl(presenterFacade, MoneyTransferSharedPrefs(sharedPreferences))
        },
        // The "can't find country" notice only shows itself and returns the user's answer: no presenter of its own.
        CalculatorScreenContract::class.java to PresenterProvider {
            object : BasePresenter<ProgressErrorView>(presenterFacade), CalculatorScreenContract {}
        },
        TransferContract::class.java to PresenterProvider {
            TransferPresenter(
                walletAccountCache, walletAccountRepository, levelsSharedApi, sendMoneyAvailability,
                paymentMethodRouter, resources, sessionStorage, kycSharedApi, presenterFacade
            )
        },
        CryptoRegulatoryView::class.java to PresenterProvider {
            EvmeBexWidgetPresenter(
                GetEvmeBexDetailsInteractor(
                    CryptoWithdrawalRepository(
                        cryptoNetwork.provideEvmeBexApi(networkClientParameters, moshi, logger, errorProcessorFactory)
                    ),
                    walletAccountRepository, walletAccountCache, kycSharedApi,
                    WithdrawDetailsMapper(KycRequirementMapper(), WithdrawKycStatusMapper(resources), ProcessingTimeMapper(resources))
                ),
                GetWithdrawRegulatoryActionInteractor(cryptoRegulatoryRepository), EndTimeFormatter(resources),
                cryptoUsageEventInteractor, resources,
                EvmeBexWidgetInteractor(cryptoMaintenanceRepository, EvmeBexRemoteConfig(featureClient)), presenterFacade
            )
        },
        // ---- the crypto balance withdrawal: options, amount, address, preview, status
        EvmeBexOptionsPresenterContract::class.java to PresenterProvider {
            EvmeBexOptionsPresenter(
                EvmeBexOptionsInteractor(cryptoMaintenanceRepository, cryptoBalanceWithdrawRepository, currencyRepository,
                    EvmeBexRemoteConfig(featureClient)),
                EndTimeFormatter(resources), resources, presenterFacade
            )
        },
        EvmeBexAmountFormView::class.java to PresenterProvider {
            CryptoBalanceWithdrawAmountPresenter(
                GetCryptoBalanceWithdrawDataInteractor(
                    cryptoBalanceWithdrawRepository,
                    CryptoBalanceWithdrawMapper(BigDecimalFormatter(), CurrencyMaintenanceMapper()), NetworkMapper()
                ),
                BigDecimalFormatter(), resources, CryptoBalanceWithdrawAmountValidator(resources, dispatchers),
                cryptoBalanceWithdrawRepository, CalculateAmountsMapper(), app.money.format.AmountFormatter(resources),
                WithdrawMessageFormatter(resources, walletDataModule.provideDateFormatter(DateFormatHelper(context)), clock),
                presenterFacade
            )
        },
        // the fiat balance path (fee transparency on): the amount in a fiat balance, the coin and network
        FiatAmountView::class.java to PresenterProvider {
            val withdrawalRepository = CryptoWithdrawalRepository(
                cryptoNetwork.provideEvmeBexApi(networkClientParameters, moshi, logger, errorProcessorFactory)
            )
            FiatEvmeBexAmountPresenter(
                GetEvmeBexDataInteractor(
                    walletAccountRepository,
                    app.withdraw.mapping.WithdrawCurrencyMapper(NetworkMapper(), app.withdraw.mapping2.MaintenanceMapper(clock)),
                    currencyRepository, withdrawalRepository, app.withdraw.mapping.WithdrawInstrumentMapper(resources)
                ),
                resources, walletAccountCache, withdrawalRepository, app.withdraw.mapping.EvraRelMapper(NetworkMapper()),
                BigDecimalFormatter(), EvmeBexAmountValidator(resources, dispatchers),
                EvmeBexPreviewInteractor(withdrawalRepository, sessionStorage, dispatchers),
                garsalia.mapper.GarsaLiaWithdrawScreenMapper(
                    garsalia.mapper.GarsaLiaWithdrawFundMapper(resources, GarteTorBalanceIconMapper(BalanceIconMapper(resources))), resources
                ),
                withdraw.preview2.WithdrawPreviewMapper(), ExchangeRateFormatter(resources),
                withdraw.preview2.WithdrawSummaryFormatter(resources, walletDataModule.provideDateFormatter(DateFormatHelper(context))),
                presenterFacade
            )
        },
        WithdrawAddressView::class.java to PresenterProvider {
            val withdrawalRepository = CryptoWithdrawalRepository(
                cryptoNetwork.provideEvmeBexApi(networkClientParameters, moshi, logger, errorProcessorFactory)
            )
            EvmeBexAddressPresenter(
                resources, dispatchers, withdrawalRepository, CryptoAddressMapper(), TravelRuleMapper(resources),
                DestinationFieldMapper(), TravelRuleLimitFetcher(withdrawalRepository), presenterFacade
            )
        },
        EvmeBexPreviewView::class.java to PresenterProvider {
            CryptoBalanceWithdrawPreviewPresenter(
                EvmeBexPreviewRouter(), StatusScreenMapper(resources), cryptoBalanceWithdrawRepository,
                CryptoWithdrawalRepository(cryptoNetwork.provideEvmeBexApi(networkClientParameters, moshi, logger, errorProcessorFactory)),
                app.withdraw.preview.WithdrawPreviewMapper(app.money.format.AmountFormatter(resources), resources), resources,
                presenterFacade
            )
        },
        // the fiat balance path's preview: the server's preview, then the withdrawal from the fiat balance
        FiatWithdrawPreviewView::class.java to PresenterProvider {
            val withdrawalRepository = CryptoWithdrawalRepository(
                cryptoNetwork.provideEvmeBexApi(networkClientParameters, moshi, logger, errorProcessorFactory)
            )
            FiatWithdrawPreviewPresenter(
                EvmeBexRemoteConfig(featureClient), EvmeBexPreviewInteractor(withdrawalRepository, sessionStorage, dispatchers),
                EvmeBexRouter(EvmeBexRemoteConfig(featureClient), withdrawalRepository), withdrawalRepository,
                EvmeBexPreviewRouter(), StatusScreenMapper(resources), sessionStorage, app.money.format.AmountFormatter(resources),
                ExchangeRateFormatter(resources), resources, presenterFacade
            )
        },
        EvmeBexSuccessPresenter::class.java to PresenterProvider {
            EvmeBexSuccessPresenterImpl(EvmeBexRemoteConfig(featureClient), presenterFacade)
        },
        BalanceSearchPresenter::class.java to PresenterProvider { BalanceSearchPresenterImpl(presenterFacade) },
        NetworkSearchPresenter::class.java to PresenterProvider { NetworkSearchPresenterImpl(presenterFacade) },
        WithdrawCurrencySearchPresenter::class.java to PresenterProvider { WithdrawCurrencySearchPresenterImpl(presenterFacade) },
        WithdrawCoinNetworkPresenter::class.java to PresenterProvider {
            CryptocurrencyWithdrawSearchPresenterImpl(
                withdraw.preview2.WithdrawSummaryFormatter(resources, walletDataModule.provideDateFormatter(DateFormatHelper(context))),
                presenterFacade
            )
        },
        ProviderSearchView::class.java to PresenterProvider { ProviderSearchPresenterImpl(presenterFacade) },
        CryptoConsentWarningPresenter::class.java to PresenterProvider { CryptoConsentWarningPresenterImpl(presenterFacade) },
        CryptoFeesBreakdownContract::class.java to PresenterProvider {
            CryptoFeesBreakdownPresenter(resources, currencyRepository, FeeBreakdownFormatter(resources), presenterFacade)
        },
        EvmeBexPreviewUiMapper::class.java to PresenterProvider {
            AvailableAction(CryptoExchangeRateBreakdownMapper(resources, ExchangeRateFormatter(resources), currencyRepository), presenterFacade)
        },
        CryptoConsentActions::class.java to PresenterProvider {
            CryptoConsentPresenter(
                presenterFacade, cryptoConsentRepository,
                sessionStorage, cryptoUsageEventInteractor
            )
        },
        CryptoConsentUsContract.ConsentPresenter::class.java to PresenterProvider {
            CryptoConsentUsPresenter(
                presenterFacade, cryptoConsentRepository,
                ExternalLinksRepository(
                    webService, ExternalLinksMapper(), AgreementUrlResolver(), countryRepository, sessionStorage,
                    appModule.provideLanguageProvider()
                ),
                cryptoUsageEventInteractor
            )
        },
        KycPresenterApi::class.java to PresenterProvider {
            CryptoRegulatoryPresenter(cryptoRegulatoryRepository, kycSharedApi, kycRules, presenterFacade)
        },
        RegulatoryReviewView::class.java to PresenterProvider {
            CryptoRiskDisclosurePresenter(
                sessionStorage, cryptoRegulatoryRepository, ChallengeEventTracker(usageTracker, ChallengeRequestMapper()), presenterFacade
            )
        },
        CryptoWaitingPeriodPresenterContract::class.java to PresenterProvider { RegulatoryPresenter(presenterFacade) },
        RegulatoryPresenterApi::class.java to PresenterProvider { CryptoUnknownStepPresenter(presenterFacade) },
        AssessmentPresenterApi::class.java to PresenterProvider { CryptoAssessmentCompletedConfirmationPresenter(cryptoRegulatoryRepository, presenterFacade) },
        AcknowledgementPresenterApi::class.java to PresenterProvider { CryptoAssessmentCompletedAcknowledgementPresenter(cryptoRegulatoryRepository, presenterFacade) },
        CryptoAcademyPresenter::class.java to PresenterProvider { CryptoWaitingPeriodPresenter(presenterFacade) },
        CryptoOverviewView::class.java to PresenterProvider {
            CryptoWidgetPresenter(
                CryptoDataStore(preferencesStore),
                CryptoWidgetRepository(cryptoNetwork.provideCryptoMarketApi2(networkClientParameters), clock),
                walletAccountCache, CryptoWidgetMapper(context), currencyRepository, cryptoMaintenanceRepository, presenterFacade
            )
        },
        DisclaimerPresenterApi::class.java to PresenterProvider { CryptoDisclaimerPresenter(presenterFacade) },
        CryptoDisclaimersContract::class.java to PresenterProvider { CryptoDisclaimersPresenter(cryptoDisclaimersRepository, presenterFacade) },
        SignUpJustOneMoreStepPresenterContract::class.java to PresenterProvider { SignUpJustOneMoreStepPresenter(presenterFacade) },
        SignUpCryptoNotSupportedActions::class.java to PresenterProvider { SignUpCryptoNotSupportedPresenter(presenterFacade) },
        RegulatoryView::class.java to PresenterProvider {
            CryptoQuestionnairePresenter(
                FormResponseMapper(ViewIdGenerator(), HtmlConverter()), DynamicFormValidator(FieldValidator()),
                cryptoRegulatoryRepository, ChallengeEventTracker(usageTracker, ChallengeRequestMapper()), presenterFacade
            )
        },
        TaxIdView::class.java to PresenterProvider {
            TaxIdPresenter(
                presenterFacade, cryptoRegulatoryRepository, countryRepository, resources, CountryNameRepositoryImpl(resources),
                DocumentTypeLabelMapper(resources)
            )
        },
        RegulatoryStartView::class.java to PresenterProvider {
            CryptoAcademyPresenterImpl(
                presenterFacade, cryptoRegulatoryRepository, ChallengeEventTracker(usageTracker, ChallengeRequestMapper())
            )
        },
        DashboardPresenterContract::class.java to PresenterProvider {
            CryptoDashboardPresenter(
                cryptoMaintenanceRepository, cryptoUsageEventInteractor, EndTimeFormatter(resources), sessionStorage,
                CryptoSetupRepository(cryptoNetwork.provideCryptoSetupApi(networkClientParameters)),
                CryptoDataStore(preferencesStore), presenterFacade
            )
        },
        CryptoCurrencyMaintenanceWidgetContract::class.java to PresenterProvider {
            CryptoCurrencyMaintenanceWidgetPresenter(
                GetCryptoCurrencyMaintenanceDisclaimersInteractor(cryptoMaintenanceRepository, currencyRepository),
                CryptoCurrencyMaintenanceDisclaimerMapper(walletDataModule.provideDateFormatter(DateFormatHelper(context))),
                resources, presenterFacade
            )
        },
        PortfolioWidgetPresenter::class.java to PresenterProvider {
            PortfolioWidgetPresenterImpl(
                cryptoRegulatoryRepository, cryptoUsageEventInteractor,
                CryptoWalletSummaryMapper(resources, walletDataModule.provideDateFormatter(DateFormatHelper(context))),
                CryptoGainLossRepository(cryptoNetwork.provideCryptoProfitApi(networkClientParameters)),
                walletAccountCache, cryptoExchangeRateRepository, disabledFlowsProvider, presenterFacade
            )
        },
        CryptoBonusPresenter::class.java to PresenterProvider {
            CryptoPromotionsWidgetPresenter(
                cryptoExchangeRateRepository, cryptoDisclaimersRepository, walletAccountCache,
                CheckCryptoBonusStatusInteractor(
                    CryptoBonusRepository(cryptoNetwork.provideCryptoBonusApi(logger, networkClientParameters)), currencyRepository
                ),
                ProfitConfigMapper(resources), kycSharedApi, app.crypto.CryptoDisclaimerMapper(), DisclaimerWarningMapper(resources),
                presenterFacade
            )
        },
        SortListener::class.java to PresenterProvider {
            CryptoWatchlistWidgetPresenter(
                SortOptionsProvider(resources), cryptoUsageEventInteractor, CryptoFavouritesMapper(clock, HistoricalRateMapper(), resources),
                CryptoMarketRepository(cryptoNetwork.provideCryptoMarketApi(networkClientParameters)), cryptoDisclaimersRepository,
                cryptoExchangeOptionsRepository, walletAccountCache, currencyRepository, cryptoRegulatoryRepository,
                presenterFacade
            )
        },
        CryptoPortfolioPresenter::class.java to PresenterProvider {
            CryptoPortfolioPresenterImpl(
                walletAccountCache, cryptoExchangeRateRepository,
                CryptoGainLossRepository(cryptoNetwork.provideCryptoProfitApi(networkClientParameters)),
                CryptoChartRepository(cryptoNetwork.provideCryptoChartRatesApi(logger, networkClientParameters), app.crypto.mapper.HistoricalRateMapper()),
                CryptoWalletSummaryMapper(resources, walletDataModule.provideDateFormatter(DateFormatHelper(context))), ChartPeriodMapper(),
                cryptoRegulatoryRepository, cryptoRegulatoryActionInteractor, cryptoExchangeOptionsRepository,
                GetCryptoCurrencyMaintenanceDisclaimersInteractor(cryptoMaintenanceRepository, currencyRepository),
                CryptoCurrencyMaintenanceDisclaimerMapper(walletDataModule.provideDateFormatter(DateFormatHelper(context))),
                resources, presenterFacade
            )
        },
        CryptoSearchPresenter2::class.java to PresenterProvider {
            CryptoSearchPresenter(
                presenterFacade, walletAccountCache, currencyRepository,
                CryptoMarketRepository(cryptoNetwork.provideCryptoMarketApi(networkClientParameters)), resources,
                SortOptionsProvider(resources), CryptoMarketMapper(clock), cryptoRegulatoryActionInteractor,
                GetCryptoCurrencyMaintenanceDisclaimersInteractor(cryptoMaintenanceRepository, currencyRepository),
                CryptoCurrencyMaintenanceDisclaimerMapper(walletDataModule.provideDateFormatter(DateFormatHelper(context)))
            )
        },
        // ---- the crypto welcome bonus: risk statement, onboarding, the coin picked
        CryptoBonusRiskStatementPresenterContract::class.java to PresenterProvider { CryptoBonusRiskStatementPresenter(presenterFacade) },
        CryptoBonusEnrollmentView::class.java to PresenterProvider {
            CryptoBonusOnboardingPresenter(
                presenterFacade, kycRules, resources, kycSharedApi,
                LoadCryptoBonusCryptocurrenciesInteractor(cryptoExchangeOptionsRepository, walletAccountCache, currencyRepository),
                CryptoBonusRepository(cryptoNetwork.provideCryptoBonusApi(logger, networkClientParameters))
            )
        },
        CryptoBonusCurrencyPickerView::class.java to PresenterProvider { CryptoBonusCurrencyPresenter(presenterFacade) },
        CryptoBonusClaimDetailsContract::class.java to PresenterProvider {
            val bonusRepository = CryptoBonusRepository(cryptoNetwork.provideCryptoBonusApi(logger, networkClientParameters))
            CryptoBonusClaimPresenter(
                presenterFacade, bonusRepository, CheckCryptoBonusStatusInteractor(bonusRepository, currencyRepository),
                ProfitConfigMapper(resources)
            )
        },
        CurrencySelectionListener::class.java to PresenterProvider {
            CryptoInfoPresenter(walletAccountCache, currencyRepository, presenterFacade)
        },
        CryptoExchangeView::class.java to PresenterProvider {
            ExchangeChartPresenter(
                CryptoChartRepository(cryptoNetwork.provideCryptoChartRatesApi(logger, networkClientParameters), app.crypto.mapper.HistoricalRateMapper()),
                cryptoDisclaimersRepository, resources, ChartPeriodMapper(), presenterFacade
            )
        },
        CryptoExchangeInputView::class.java to PresenterProvider {
            val amountsHelper = ExchangeAmountsHelper(FeeCalculator())
            ExchangeCalculatorPresenter(
                walletAccountCache, cryptoExchangeRateRepository, cryptoExchangeOptionsRepository, currencyRepository,
                cryptoTradeRepository, createExchangePreviewInteractor, cryptoUsageEventInteractor, ExchangeRateFormatter(resources),
                MeltaRioDescriptionMapper(resources), CryptoFeesRepository(cryptoNetwork.provideCryptoFeesApi(networkClientParameters)),
                CryptoFxFeesFormatter(resources), amountsHelper, ExchangeStateMapper(resources, amountsHelper, BigDecimalFormatter()),
                resources, FlatFeeMapper(), TradeBalancesMapper(), ExchangeStateConverter(), BigDecimalFormatter(),
                ExchangeDataMapper(), PercentAmountCalculator(), presenterFacade
            )
        },
        ExchangePreviewPresenter2::class.java to PresenterProvider {
            ExchangePreviewPresenter(
                cryptoTradeRepository, walletAccountCache, createExchangePreviewInteractor, cryptoUsageEventInteractor, resources,
                CryptoFeesRepository(cryptoNetwork.provideCryptoFeesApi(networkClientParameters)), CryptoFxFeesFormatter(resources),
                cryptoExchangeOptionsRepository, levelsSharedApi, presenterFacade
            )
        },
        CryptoMoreOptionsPresenter::class.java to PresenterProvider {
            CryptoMoreOptionsPresenter(
                resources, walletAccountCache, walletAccountRepository, cryptoRegulatoryRepository, sessionStorage,
                disabledFlowsProvider, cryptoRegulatoryActionInteractor, presenterFacade
            )
        },
        // ---- crypto price alerts: the list and the form
        CryptoAlertsActions::class.java to PresenterProvider {
            CryptoAlertsPresenter(
                CryptoTriggersRepository(cryptoNetwork.provideCryptoTriggersService(networkClientParameters)), currencyRepository,
                cryptoUsageEventInteractor, CryptoTriggerMapper(context), ItemSelectionFilter(), presenterFacade
            )
        },
        CryptoAlertFormView::class.java to PresenterProvider {
            CryptoCreateAlertPresenter(
                cryptoExchangeOptionsRepository, currencyRepository, cryptoExchangeRateRepository,
                CryptoTriggersRepository(cryptoNetwork.provideCryptoTriggersService(networkClientParameters)), cryptoUsageEventInteractor,
                ExchangeRateFormatter(resources), ItemSelectionFilter(), BigDecimalFormatter(), presenterFacade
            )
        },
        // ---- crypto limit orders: the list
        CryptoLimitOrdersPresenter::class.java to PresenterProvider {
            CryptoLimitOrdersPresenterImpl(
                CryptoTriggersRepository(cryptoNetwork.provideCryptoTriggersService(networkClientParameters)), currencyRepository,
                walletAccountCache, cryptoUsageEventInteractor, cryptoRegulatoryActionInteractor, CryptoTriggerMapper(context),
                ItemSelectionFilter(), presenterFacade
            )
        },
        // ---- crypto limit orders: the form
        CreateLimitOrderView::class.java to PresenterProvider {
            val amountsHelper = ExchangeAmountsHelper(FeeCalculator())
            CryptoCreateLimitOrderPresenter(
                walletAccountCache, currencyRepository, cryptoExchangeOptionsRepository, cryptoExchangeRateRepository,
                cryptoTradeRepository, CryptoFeesRepository(cryptoNetwork.provideCryptoFeesApi(networkClientParameters)),
                CryptoFxFeesFormatter(resources), FlatFeeMapper(), TradeBalancesMapper(),
                CryptoTriggersRepository(cryptoNetwork.provideCryptoTriggersService(networkClientParameters)), amountsHelper,
                LimitOrderLimitsHelper(resources, amountsHelper, BigDecimalFormatter()), BigDecimalFormatter(),
                MeltaRioDescriptionMapper(resources), presenterFacade
            )
        },
        CryptoRecurringOrdersPresenter::class.java to PresenterProvider {
            CryptoRecurringOrdersPresenter(
                CryptoRecurringOrdersRepository(cryptoNetwork.provideCryptoSolsaTiaApi(networkClientParameters), resources),
                SolsaTiaItemMapper(
                    resources, logger, BigDecimalFormatter(), walletDataModule.provideDateFormatter(DateFormatHelper(context))
                ),
                walletAccountCache, cryptoUsageEventInteractor, currencyRepository, CryptoSharedPreferences(sharedPreferences),
                ItemSelectionFilter(), cryptoRegulatoryActionInteractor, presenterFacade
            )
        },
        PinVerificationResultNotifierProvider::class.java to PresenterProvider { CryptoRecurringOrdersInfoPresenter(presenterFacade) },
        CryptoRecurringOrdersInfoPagePresenter::class.java to PresenterProvider { CryptoRecurringOrdersInfoPagePresenter(presenterFacade) },
        // ---- crypto reserves: the form of a new one
        CryptoCreateSolsaTiaView::class.java to PresenterProvider {
            CryptoCreateSolsaTiaPresenter(
                CryptoRecurringOrdersRepository(cryptoNetwork.provideCryptoSolsaTiaApi(networkClientParameters), resources),
                currencyRepository, walletAccountCache, cryptoExchangeOptionsRepository, cryptoExchangeRateRepository,
                cryptoUsageEventInteractor, object : DispatchersProvider { override fun io() = kotlinx.coroutines.Dispatchers.IO },
                ExchangeRateFormatter(resources), FeeCalculator(), resources,
                CryptoFeesRepository(cryptoNetwork.provideCryptoFeesApi(networkClientParameters)), FlatFeeMapper(),
                BigDecimalFormatter(), CryptoSolsaTiaStateMapper(), presenterFacade
            )
        },
        CryptoDashboardNavigationView::class.java to PresenterProvider {
            CryptoDetailsPresenter(
                cryptoExchangeRateRepository, CryptoGainLossRepository(cryptoNetwork.provideCryptoProfitApi(networkClientParameters)),
                CryptoChartRepository(
                    cryptoNetwork.provideCryptoChartRatesApi(logger, networkClientParameters), app.crypto.mapper.HistoricalRateMapper()
                ),
                cryptoDisclaimersRepository, walletAccountCache, currencyRepository, cryptoExchangeOptionsRepository,
                CryptoFavouritesRepository(cryptoNetwork.provideCryptoFavouritesApi(networkClientParameters)),
                cryptoUsageEventInteractor, ProfitInfoMapper(resources), resources, CryptoDescriptionMapper(resources),
                disabledFlowsProvider, ChartPeriodMapper(),
                GetRegulatoryActionInteractor(
                    cryptoRegulatoryRepository,
                    cryptoConsentRepository, kycSharedApi, kycRules
                ),
                presenterFacade
            )
        },
        LoyaltyDashboardPresenter::class.java to PresenterProvider {
            LoyaltyDashboardPresenter(
                presenterFacade, resources, sessionStorage, disabledFlowsProvider, loyaltyTrackingInteractor,
                BottomTabMapper(), loyaltyRepository
            )
        },
        EnrollmentPresenter::class.java to PresenterProvider {
            LoyaltyEnrollmentPresenter(presenterFacade, loyaltyRepository, sessionStorage, loyaltyTrackingInteractor, resources)
        },
        PromotionDetailsView::class.java to PresenterProvider {
            LoyaltyEarnPointsPresenter(
                presenterFacade, loyaltyRepository, PromotionUiMapper(resources), sessionStorage, loyaltyTrackingInteractor
            )
        },
        DorveNoContract::class.java to PresenterProvider {
            DorveNoPresenter(
                presenterFacade, DorveNoRepository(LoyaltyNavigationModule().provideLoyaltyApi(networkClientParameters, errorProcessorFactory), DorveNoMapper()),
                DorveNoItemMapper(DarkThemeChecker(resources), resources)
            )
        },
        LoyaltySpendView::class.java to PresenterProvider {
            LoyaltySpendPresenter(
                presenterFacade, loyaltyRepository, RewardUiMapper(resources, ProgressBarMapper(resources)), sessionStorage,
                currencyRepository, loyaltyTrackingInteractor
            )
        },
        SelectAmountPresenter::class.java to PresenterProvider { SelectAmountPresenterImpl(presenterFacade) },
        LoyaltyHistoryPresenter::class.java to PresenterProvider {
            LoyaltyHistoryPresenterImpl(
                presenterFacade, loyaltyRepository,
                PointsHistoryItemUiMapper(
                    PointsHistoryImageMapper(), PointsHistoryDirectionMapper(), PointsHistoryTypeNameMapper(resources),
                    PointsHistoryDateMapper()
                ),
                PointsHistoryDetailsUiMapper(
                    PointsHistoryDetailsImageMapper(), PointsHistoryTitleMapper(resources),
                    PointsHistoryDetailsDisclaimerUiMapper(
                        PointsHistoryDetailsDisclaimerTextMapper(resources), PointsHistoryDetailsDisclaimerLinkMapper(resources)
                    )
                )
            )
        },
        LoyaltyHistoryItemDetailsContract::class.java to PresenterProvider {
            LoyaltyHistoryItemDetailsPresenter(presenterFacade, currencyRepository)
        },
        RedeemDetailsContract::class.java to PresenterProvider {
            LoyaltyRedeemDetailsPresenter(
                presenterFacade, loyaltyRepository, RedeemPointsUiMapper(resources, ProgressBarMapper(resources)),
                currencyRepository, loyaltyTrackingInteractor
            )
        },
        LoyaltyRedeemSuccessPresenterContract::class.java to PresenterProvider {
            LoyaltyRedeemSuccessPresenter(PromotionBannerFactory(), customerFeedbackSharedApi, presenterFacade)
        },
        UnlockPromotionActions::class.java to PresenterProvider {
            UnlockPromotionPresenter(presenterFacade, kycSharedApi, kycRules, CheckActionFactory(resources), loyaltyTrackingInteractor)
        },
        CardsListView::class.java to PresenterProvider {
            PrepaidCardDashboardPresenter(
                presenterFacade, prepaidCardRepository, PrepaidQuabeDorMapper(resources),
                PrepaidCardInfoModelMapper(
                    PrepaidCardConfigurableViewMapper(), CardPurposeMapper(), PrepaidCardAvailableActionMapper(),
                    ReissueFeeMapper(), PrepaidCardDeliveryAddressMapper()
                ),
                CardDetailsMapper(), PrepaidCardConfigurableViewMapper(), CardInfoMapper(BenefitItemMapper(resources)),
                CardHeaderMapper(), prepaidSelection, resources, walletDataModule.provideEmptyRepository()
            )
        },
        PrepaidCardEducationPresenter::class.java to PresenterProvider {
            PrepaidCardEducationPresenter(
                presenterFacade, GooglePayEligibilityGate(NfcAvailabilityChecker(context, accountVerifier)),
                prepaidCardRepository, ApplicationStatusMapper(),
                PrepaidCardFormMapper(
                    EligibilityMapper(), PrepaidCardDeliveryAddressMapper(), PrepaidCardFeeMapper(), PrepaidCardFieldMapper(),
                    AddressFieldMapper(resources), DisclosureBuilder()
                ),
                ApplyInfoMapper(), BillingModelMapper(), resources, logger, countryRepository
            )
        },
        UriDeepLinkDispatcher::class.java to PresenterProvider {
            UriDeepLinkDispatcherPresenter(
                presenterFacade, accountVerifier, featureClient, activationRemoteConfig,
                DeepLinkConfigurationExtractor(
                    DeepLinkConfigurationResolver(
                        MoneyTransferDeepLinkMapper(), P2pDeepLinkMapper(), LoyaltyDeepLinkMapper(), DeepLinkConfigMapper(),
                        DepositDeepLinkFactory(), DeepLinkResolver()
                    ),
                    DeepLinkDestinationMapper()
                ),
                backgroundSessionAuthenticator, appModule.provideNotificationDialogPreferences(sharedPreferences),
                pushNotificationManager, walletDataModule.provideEmptyRepository()
            )
        },
        PermissionDeepLinkView::class.java to PresenterProvider {
            NotificationDialogPresenter(
                presenterFacade, appModule.provideNotificationDialogPreferences(sharedPreferences), pushNotificationManager
            )
        },
        VulnerabilitiesSelectionPresenter::class.java to PresenterProvider {
            VulnerabilitiesSelectionPresenterImpl(
                presenterFacade,
                VulnerabilitiesRepository(
                    retrofitFactory.createRetrofitInstance(MoshiConverterFactory.create(moshi)).create(VulnerabilitiesService::class.java)
                ),
                VulnerabilitiesMapper(), resources, sessionStorage
            )
        },
        ThemePresenterContract::class.java to PresenterProvider { ThemePresenter(presenterFacade, userProfileDataStore) },
        ItemSelectorPresenter::class.java to PresenterProvider { ItemSelectorPresenterImpl(presenterFacade) },
        PersonalDetailsPresenterContract::class.java to PresenterProvider {
            PersonalDetailsPresenter(
                presenterFacade, ConsentUseCase(userProfileService), countryRepository,
                PersonalDetailsUiMapper(AddressMapper(), VulnerabilitiesMapper(), sessionStorage, resources), closeAccountUseCase
            )
        },
        AccountClosurePresenterContract::class.java to PresenterProvider {
            AccountClosurePresenter(presenterFacade, closeAccountUseCase, logoutFlow)
        },
        DataPreferencesPresenter::class.java to PresenterProvider {
            DataPreferencesPresenterImpl(
                presenterFacade, userProfileSharedApi,
                DataPreferencesRepository(accountVerifier, analyticsTracker, logger, marketingTracker, pushNotificationManager),
                MobileDataPreferencesBuilder(), appModule.provideBackPressProcessor(), sessionStorage,
                object : DispatchersProvider { override fun io() = kotlinx.coroutines.Dispatchers.IO }
            )
        },
        PrivacySettingsPresenterContract::class.java to PresenterProvider {
            PrivacySettingsPresenter(userProfileSharedApi, sendMoneyPurposes, sessionStorage, presenterFacade)
        },
        MarketingPreferencesView::class.java to PresenterProvider {
            MarketingPreferencesPresenter(
                presenterFacade, userProfileSharedApi, MarketingRepository(dispatchers), sessionStorage, pushNotificationManager
            )
        },
        PaymentControlsPresenter::class.java to PresenterProvider { PaymentControlsPresenterImpl(presenterFacade, sessionStorage) },
        ZendaRixConfirmationPresenter2::class.java to PresenterProvider {
            ZendaRixConfirmationPresenter(
                GetRenneNixInteractor(zendaRixRepository),
                ConfirmationPreviewUiModelMapper(
                    CheckoutPaymentDetailsUiMapper(), zendaRixStatusMapper, zendaRixPaymentOptionMapper, clock, resources,
                    ConfirmationDisclaimerUiModelMapper(resources)
                ),
                CheckoutFailureMapper(resources), FetchSessionDetails(zendaRixRepository), zendaRixPaymentOptionMapper, resources,
                zendaRixUsageEvents, zendaRixStatusMapper, presenterFacade
            )
        },
        SelectBalancePresenter::class.java to PresenterProvider { SelectBalancePresenterImpl(presenterFacade) },
        ZendaRixStatusActions::class.java to PresenterProvider {
            ZendaRixStatusPresenter(
                presenterFacade, DeleteRenneNixInteractor(renneNixRepository),
                CreateRenneNixInteractor(renneNixRepository, sessionStorage), zendaRixUsageEvents, resources
            )
        },
        RenneNixAddSuccessPresenter::class.java to PresenterProvider { RenneNixAddSuccessPresenterImpl(presenterFacade, resources) },
        TrustedMerchantsPresenterContract::class.java to PresenterProvider {
            TrustedMerchantsPresenter(
                presenterFacade, resources,
                RenneNixRepositoryImpl(
                    createRetrofit(networkClientParameters).create(RenneNixApi::class.java), RenneNixMapper(), RenneNixChallengeMapper()
                ),
                RenneNixUiMapper(resources), RenneNixTracker(usageTracker), TrustedMerchantsUsageEventMapper()
            )
        },
        ConnectedAppsAndServicesPresenterContract::class.java to PresenterProvider {
            ConnectedAppsAndServicesPresenter(presenterFacade, ConsentUseCase(userProfileService))
        },
        UserProfileView::class.java to PresenterProvider {
            UserProfilePresenter(
                presenterFacade, ConsentUseCase(userProfileService), countryRepository, sessionStorage,
                activationModule.provideCustomerLoginState(userAccountRepository, customerSharedPreferences),
                pushNotificationManager, levelsSharedApi, biometrics, logoutFlow, appVersionProvider, resources,
                userProfileDataStore, faqRepository, RafModule().provideRafDataProvider(),
                RafModule().run {
                    provideRafContentSource(
                        resources, RafRepository(provideRafApi(networkClientParameters, errorProcessorFactory), ProgramInfoMapper())
                    )
                }
            )
        },
        ElsaToPresenter::class.java to PresenterProvider {
            ElsaToPresenterImpl(
                ElsaToUsageEventInteractor(usageTracker, LeaguesPageEventMapper(), TeamPageEventMapper(), ElsaToDashboardEventMapper()),
                presenterFacade
            )
        },
        ElsaToSettingsPresenter::class.java to PresenterProvider {
            ElsaToSettingsPresenter(
                elsaToRepository, OddsPreferencesUiMapper(resources),
                GetOddsPreferencesInteractor(elsaToRepository, OddsPreferencesResponseMapper()), ElsaToErrorStateUiMapper(resources),
                RequiredActionMapper(resources), sportsUsageEventInteractor, presenterFacade
            )
        },
        ElsaToWidgetContract::class.java to PresenterProvider {
            val imageMapper = ImageMapper(DarkThemeChecker(resources))
            val matchDataMapper = MatchDataMapper(
                MatchStatusMapper(), VoteResponseMapper(), ContestantMapper(JerseyResponseMapper()), SportEnumMapper(),
                OddsInfoResponseMapper(ElsaToRemoteConfig(featureClient), MatchStatusMapper())
            )
            ElsaToWidgetPresenter(
                elsaToRepository, LeagueListMapper(), SportCornerDataStore(preferencesStore),
                GetSoccerPreviewInteractor(
                    elsaToRepository, SportCornerDataStore(preferencesStore),
                    SoccerPreviewResponseMapper(DashboardViewsMapper(OfferResponseMapper(imageMapper), matchDataMapper))
                ),
                SubmitVoteInteractor(elsaToRepository, sportsUsageEventInteractor),
                SoccerPreviewUiMapper(
                    DayViewListMapper(
                        WidgetCalendarUiMapper(java.util.Calendar.getInstance()),
                        MatchWidgetMapper(MatchVotesUiMapper(resources), sportsMatchDetailsUiMapper), OfferMapper()
                    )
                ),
                sportsUsageEventInteractor, MatchVotesUiMapper(resources), resources, presenterFacade
            )
        },
        GamesPresenterContract::class.java to PresenterProvider {
            GamesPresenter(
                presenterFacade, elsaToRepository, GameItemMapper(), GameEmptyStateUiMapper(resources), sportsUsageEventInteractor,
                ElsaToErrorStateUiMapper(resources)
            )
        },
        JalraTraNewContract::class.java to PresenterProvider {
            JalraTraNewPresenter(
                elsaToRepository,
                JalraTraContentMapper(
                    LevelHeaderUiMapper(), FilterUiMapper(), JalraTraMessageMapper(),
                    MatchPredictionUiMapper(
                        ContestantUiMapper(JerseyUiMapper(ColorParser(logger))), MatchStatusUiMapper(), VoteHistoryUiMapper(OutcomeUiMapper())
                    )
                ),
                sportsUsageEventInteractor, FilterTypeParser(), presenterFacade
            )
        },
        PeltaVioListener::class.java to PresenterProvider {
            val usageEventInteractor =
                ElsaToUsageEventInteractor(usageTracker, LeaguesPageEventMapper(), TeamPageEventMapper(), ElsaToDashboardEventMapper())
            ElsaToDashboardPresenter(
                SubmitVoteDashboardInteractor(elsaToRepository, usageEventInteractor),
                GetOffersFlowInteractor(elsaToRepository, logger),
                GetLeaguesInteractor(elsaToRepository, SportCornerDataStore(preferencesStore), LeagueCopier()),
                LeaguesPollingInteractor(elsaToRepository), ElsaToUsageEventHandler(usageEventInteractor),
                FootballDashboardUiMapper(
                    CalendarUiMapper2(), ChoiceOptionsMapper(resources), OfferMapper(),
                    DashboardLeagueContentUiMapper(
                        MatchUiMapper(
                            MatchDetailsUiMapper(
                                ContestantUiMapper(JerseyUiMapper(ColorParser(logger))), MatchStatusUiMapper(), MatchWinnerUiMapper()
                            ),
                            MatchVotesUiMapper(resources), OddsUiMapper(resources)
                        ),
                        ElsaToRemoteConfig(featureClient), ElsaToErrorStateUiMapper(resources)
                    )
                ),
                usageEventInteractor, RequiredActionMapper(resources), presenterFacade
            )
        },
        ApplyPhysicalCardView::class.java to PresenterProvider {
            PrepaidCardApplyPhysicalPresenter(
                presenterFacade, countryRepository, sessionStorage, userProfileSharedApi, PrepaidCardDeliveryAddressMapper(),
                PrepaidCardApplyValidator(dispatchers, PhoneNumberValidator())
            )
        },
        PrepaidCardPersonalInfoContract::class.java to PresenterProvider {
            PrepaidCardPersonalInfoPresenter(
                presenterFacade, dispatchers, resources, PrepaidCardRequestMapper(),
                PrepaidCardFormMapper(
                    EligibilityMapper(), PrepaidCardDeliveryAddressMapper(), PrepaidCardFeeMapper(), PrepaidCardFieldMapper(),
                    AddressFieldMapper(resources), DisclosureBuilder()
                ),
                logger, prepaidSelection
            )
        },
        ReviewAndDetailsPresenter::class.java to PresenterProvider {
            PrepaidCardReviewAndDetailsPresenter(
                presenterFacade, prepaidCardRepository,
                PrepaidCardReviewAndDetailsMapper(resources, PrepaidCardDeliveryAddressMapper(), PrepaidCardRequestMapper(), ApplyInfoMapper()),
                ErrorUiMapper(FailureMessageMapper(resources)), prepaidSelection, logger
            )
        },
        OnTheWayContract::class.java to PresenterProvider {
            PrepaidCardIsOnTheWayPresenter(presenterFacade, countryRepository, PrepaidQuabeDorMapper(resources), OnTheWayMapper())
        },
        WithdrawOptionsPresenter2::class.java to PresenterProvider { WithdrawOptionsContainerPresenter(presenterFacade) },
        AdditionalDetailsPresenter2::class.java to PresenterProvider { AdditionalDetailsPresenter(presenterFacade, withdrawalRepository) },
        AddBankAccountPresenter2::class.java to PresenterProvider {
            AddBankAccountPresenter(
                withdrawalRepository, sessionStorage, walletDataModule.provideCountryNameRepository(resources), countryRepository,
                resources, presenterFacade
            )
        },
        DynamicViewsContract::class.java to PresenterProvider {
            DynamicViewsPresenter(presenterFacade, DynamicFieldsFormInteractor(dispatchers, DynamicViewsErrorMapper(resources)))
        },
        // the withdraw options' add-card step (job 24): the card typed in saved as a withdraw card
        WithdrawAddCardView::class.java to PresenterProvider {
            WithdrawAddCardPresenter(
                WithdrawAddCardRepositoryImpl(CardManagementModule().provideAddCardService(retrofitFactory, moshi), AddCardRequestMapper()),
                presenterFacade
            )
        },
        MeltaRioPresenter::class.java to PresenterProvider { MeltaRioPresenterImpl(RoundedListViewProvider(resources), presenterFacade) },
        WithdrawOptionPresenter::class.java to PresenterProvider {
            WithdrawOptionPresenterImpl(
                presenterFacade,
                RestrictedFiatFundMapper(
                    RestrictedFiatFundUiModelMapper(resources, GarteTorBalanceIconMapper(BalanceIconMapper(resources))), resources
                ),
                walletAccountRepository, withdrawalRepository, dispatchers,
                WithdrawIconResolver(CardIconMapper(), depositOptionIcons), currencyRepository, resources
            )
        },
        WithdrawConfirmationView::class.java to PresenterProvider {
            val withdrawResponseMapper = WithdrawResponseMapper(NextBestActionMapper())
            WithdrawConfirmationPresenter(
                presenterFacade, resources, sessionStorage, withdrawalRepository,
                activationModule.providePinRepository(pinRepository, tokenProvider),
                WithdrawConfirmationUiMapper(
                    resources, WithdrawIconResolver(CardIconMapper(), depositOptionIcons), WithdrawFeeFormatter(resources),
                    ProcessingTimeFormatter(resources)
                ),
                withdrawResponseMapper, appModule.provideLanguageProvider(), PaymentMethodNameProvider(resources),
                FinalizeFiatWithdrawIntetactor(withdrawalRepository, withdrawResponseMapper)
            )
        },
        WithdrawConsentWarningPresenter::class.java to PresenterProvider { WithdrawConsentWarningPresenterImpl(presenterFacade) },
        WithdrawCardDetailsPresenter::class.java to PresenterProvider { WithdrawCardDetailsPresenterImpl(presenterFacade) },
        ProcessingTimePresenter::class.java to PresenterProvider {
            ProcessingTimePresenterImpl(presenterFacade, ProcessingTimeUiModelMapper(ProcessingTimeMapper(resources)))
        },
        AddMobileWalletPresenterApi::class.java to PresenterProvider {
            AddMobileWalletPresenter(withdrawalRepository, sessionStorage, userProfileSharedApi, presenterFacade)
        },
        AddInteracPresenter::class.java to PresenterProvider {
            AddInteracPresenterImpl(presenterFacade, resources, withdrawalRepository, sessionStorage)
        },
        WithdrawStatusView::class.java to PresenterProvider {
            WithdrawStatusPresenter(
                WithdrawStatusMapper(resources), activationModule.providePinRepository(pinRepository, tokenProvider),
                RafModule().provideRafDataProvider(), presenterFacade
            )
        },
        AddPixPresenterContract::class.java to PresenterProvider {
            AddPixPresenter(presenterFacade, resources, withdrawalRepository, sessionStorage)
        },
        WithdrawOptionsPresenter::class.java to PresenterProvider {
            WithdrawOptionsPresenter(
                presenterFacade, walletAccountRepository, withdrawalRepository, currencyRepository, kycSharedApi,
                sessionStorage,
                WithdrawUiMapper(
                    WithdrawOptionTitleMapper(resources),
                    PaymentInstrumentUiMapper(
                        WithdrawIconResolver(CardIconMapper(), depositOptionIcons),
                        WithdrawDisclaimerMapper(resources, walletDataModule.provideCountryNameRepository(resources)),
                        WithdrawOptionEligibility(), FeeTextFormatter(resources), resources, ProcessingTimeFormatter(resources)
                    ),
                    resources, WithdrawRemoteConfig(featureClient)
                ),
                prepaidCardSharedApi, countryRepository
            )
        },
        RequestFromPresenterContract::class.java to PresenterProvider {
            val p2pEligibility = P2pEligibility(sessionStorage, P2pRemoteConfig(featureClient))
            val contactsRepository = ContactsRepository(
                ContactsAndroidHelper(context, DeviceContactMapper()),
                P2pModule().provideP2pApi(networkClientParameters, errorProcessorFactory), ContactMapper(),
                inMemoryDatabase.getRecipientDao(), dispatchers
            )
            RequestFromPresenter(
                contactsRepository, p2pEligibility, LoadFriendsInteractor(p2pEligibility, contactsRepository),
                ContactsMatcher(), presenterFacade
            )
        },
        RequestMoneyAmountContract::class.java to PresenterProvider {
            RequestMoneyAmountPresenter(
                RequestMoneyRepository(P2pModule().provideSendMoneyApi(networkClientParameters, errorProcessorFactory, logger)),
                walletAccountCache, presenterFacade
            )
        },
        RequestMoneyShareLinkPresenter::class.java to PresenterProvider { RequestMoneyShareLinkPresenterImpl(presenterFacade) },
        IxvaDexPresenter::class.java to PresenterProvider {
            IxvaDexPresenterImpl(
                RequestMoneyRepository(P2pModule().provideSendMoneyApi(networkClientParameters, errorProcessorFactory, logger)),
                sendMoneyAvailability, RequestMoneyMapper(currencyRepository), presenterFacade
            )
        },
        RequestMoneyAllRequestsPresenterContract::class.java to PresenterProvider {
            RequestMoneyAllRequestsPresenter(
                RequestMoneyRepository(P2pModule().provideSendMoneyApi(networkClientParameters, errorProcessorFactory, logger)),
                RequestMoneyMapper(currencyRepository), presenterFacade
            )
        },
        IxvaDexDetailsPresenterContract::class.java to PresenterProvider {
            IxvaDexDetailsPresenter(
                RequestMoneyRepository(P2pModule().provideSendMoneyApi(networkClientParameters, errorProcessorFactory, logger)),
                RequestMoneyMapper(currencyRepository), presenterFacade
            )
        },
        RequestMoneyFromUserSuccessPresenter::class.java to PresenterProvider {
            RequestMoneyFromUserSuccessPresenterImpl(presenterFacade)
        },
        ComingSoonPresenter::class.java to PresenterProvider { ComingSoonPresenterImpl(presenterFacade) },
        ExternalLinksPresenterContract::class.java to PresenterProvider {
            ExternalLinksPresenter(
                ExternalLinksRepository(
                    webService, ExternalLinksMapper(), AgreementUrlResolver(), countryRepository, sessionStorage,
                    appModule.provideLanguageProvider()
                ),
                presenterFacade
            )
        },
        FaqSearchPresenter::class.java to PresenterProvider {
            HelpCenterContainerPresenter(
                helpCenterRemoteConfig, SuggestionMapper(), faqDataRepository, ArticleMapper(resources), faqUsageTracker, resources,
                faqInbentaTracker, sessionTokenProvider, presenterFacade
            )
        },
        SupportHostContract::class.java to PresenterProvider {
            HelpCenterPresenter(
                presenterFacade, faqDataRepository, FaqCategoriesMapper(), helpCenterRemoteConfig, myCasesRepository,
                AdditionalSupportUiModelMapper(), UserVipInfoInteractor(userProfileSharedApi, VipInfoHolder())
            )
        },
        FaqCategoriesView::class.java to PresenterProvider { BrowseTopicsPresenter(presenterFacade, helpCenterRemoteConfig) },
        FaqSearchResultsPresenterContract::class.java to PresenterProvider {
            FaqSearchResultsPresenter(
                presenterFacade, faqDataRepository, faqUsageTracker, faqInbentaTracker, ArticleMapper(resources), FaqCategoriesMapper()
            )
        },
        AdditionalSupportContract::class.java to PresenterProvider { AdditionalSupportPresenter(presenterFacade, SupportOptionsBuilder(resources)) },
        FaqSubcategoriesContract::class.java to PresenterProvider {
            FaqSubcategoriesPresenter(faqDataRepository, ArticleMapper(resources), faqUsageTracker, faqInbentaTracker, presenterFacade)
        },
        FaqArticleView::class.java to PresenterProvider {
            FaqArticlePresenter(
                presenterFacade, faqDataRepository, ArticleMapper(resources), resources, faqInbentaTracker, faqUsageTracker,
                FaqHtmlMapper(context), helpCenterRemoteConfig, sessionTokenProvider
            )
        },
        ReportsPresenter::class.java to PresenterProvider { ReportsPresenterImpl(presenterFacade) },
        HelpContainerView::class.java to PresenterProvider { HelpContainerPresenter(presenterFacade) },
        HelpWebCallbacks::class.java to PresenterProvider { HelpWebPresenter(userProfileSharedApi, FaqItemMapper(resources), presenterFacade) },
        ContactUsDashboardPresenterContract::class.java to PresenterProvider {
            ContactUsDashboardPresenter(presenterFacade, resources, callUsRepository)
        },
        ProfileChatView::class.java to PresenterProvider { ProfileChatPresenter(presenterFacade, usageTracker) },
        ChatbotView::class.java to PresenterProvider { ChatbotPresenter(presenterFacade, sessionStorage, chatbotConfigurator) },
        CallUsPresenterContract::class.java to PresenterProvider {
            CallUsPresenter(
                presenterFacade, callUsRepository, PhoneNumberUiMapper(), WaitingTimeTextMapper(resources, UnsupportedLanguagesInteractor())
            )
        },
        CallUsContainerView::class.java to PresenterProvider { CallUsContainerPresenter(presenterFacade) },
        ContactUsCurrencySearchView::class.java to PresenterProvider { ContactUsCurrencySearchPresenter(presenterFacade) },
        MessageUsPresenterContract::class.java to PresenterProvider {
            val dateFormatter = walletDataModule.provideDateFormatter(DateFormatHelper(context))
            MessageUsPresenter(
                presenterFacade, myCasesRepository,
                CaseUiMapper(
                    CaseStatusMapper(CaseStatusReasonMapper()), IssueMapper(), CaseCommentMapper(dateFormatter), CaseSubjectMapper(IssueMapper()),
                    CaseFormInfoMapper(), dateFormatter
                )
            )
        },
        MyCasesContainerPresenterContract::class.java to PresenterProvider { MyCasesContainerPresenter(presenterFacade) },
        MyCaseCreateView::class.java to PresenterProvider {
            CreateCasePresenter(
                presenterFacade, myCasesRepository, moneyTransferFeatureGate, sessionStorage, resources, CaseSubjectMapper(IssueMapper()),
                depositOptionNames, walletAccountCache, currencyRepository, UnsupportedLanguagesInteractor()
            )
        },
        CaseDetailsContract::class.java to PresenterProvider {
            val dateFormatter = walletDataModule.provideDateFormatter(DateFormatHelper(context))
            CaseDetailsPresenter(
                myCasesRepository,
                CaseUiMapper(
                    CaseStatusMapper(CaseStatusReasonMapper()), IssueMapper(), CaseCommentMapper(dateFormatter), CaseSubjectMapper(IssueMapper()),
                    CaseFormInfoMapper(), dateFormatter
                ),
                CaseDetailsMapper(CaseStatusMapper(CaseStatusReasonMapper()), CaseCommentMapper(dateFormatter)), TempFileCreator(), presenterFacade
            )
        },
        TransactionSelectionView::class.java to PresenterProvider { TransactionHistoryPresenter(presenterFacade) },
        CaseStatusDescriptionsPresenter::class.java to PresenterProvider {
            CaseStatusDescriptionsPresenterImpl(presenterFacade, CaseStatusDescriptionsRepository())
        },
        CaseFormPresenter::class.java to PresenterProvider { CaseFormPresenterImpl(presenterFacade) },
        WebScreen::class.java to PresenterProvider {
            WebPresenter(
                presenterFacade, CookieManagerHelper(android.webkit.CookieManager.getInstance(), moshi, appVersionProvider, SdkVersionChecker()),
                WebUrlProviderFactory.newInstance()
            )
        },
        WebViewRouter::class.java to PresenterProvider {
            WebRouter(presenterFacade, sessionTokenProvider, WebViewChecker(context), AccountUrlMatcher())
        },
        Amount2::class.java to PresenterProvider {
            WebViewSessionPresenter(
                sessionTokenProvider,
                CookieManagerHelper(android.webkit.CookieManager.getInstance(), moshi, appVersionProvider, SdkVersionChecker()),
                presenterFacade
            )
        },
        ManageCardView::class.java to PresenterProvider {
            PrepaidCardManagePresenter(
                presenterFacade, prepaidCardRepository, resources, GooglePayEligibilityGate(NfcAvailabilityChecker(context, accountVerifier)),
                TokenizationMapper(), biometrics, activationModule.provideCustomerLoginState(userAccountRepository, customerSharedPreferences),
                PinScreenMapper(resources), DialogModelMapper(resources), IssuedCardScreenMapper(),
                PrepaidCardShowCardDetailsAvailableOptionsMapper(resources),
                PrepaidCardTokenHelper(
                    PrepaidCardPushProvisioningProvider(PrepaidCardModule().provideTapAndPayClient(context)),
                    prepaidCardRepository, prepaidSelection
                ),
                DeliveryInfoMapper(), CardLimitsMapper(resources), ManageCardScreenMapper(resources)
            )
        },
        HomeWidgetPresenter::class.java to PresenterProvider {
            HomeWidgetPresenterImpl(
                GetHomeWidgetAnalyticsInteractor(analyticsRepository, walletAccountRepository, AnalyticsBalanceMapper()),
                SummaryMapper(AmountFormatter(resources)), presenterFacade
            )
        },
        BelvoLioContract::class.java to PresenterProvider {
            BelvoLioPresenter(
                presenterFacade, walletAccountRepository,
                AnalyticsConsentRepository(BelvoLioModule().provideBelvoLioApi(networkClientParameters))
            )
        },
        AnalyticalDetailsView::class.java to PresenterProvider {
            AnalyticsPresenter(
                presenterFacade, GetAnalyticsInteractor(analyticsRepository, walletAccountCache, currencyRepository),
                SummaryUiMapper(
                    TypeItemMapper(ChartDataMapper(), AmountFormatter(resources)), resources, DateRangeFormatter(),
                    AmountFormatter(resources)
                ),
                PeriodOptionsProvider(resources), resources,
                ChartViewStateMapper(CashflowFormatter(resources, AmountFormatter(resources))), ScreenStateMapper(),
                EvraRelMapper()
            )
        },
        LegalDisclaimerActions::class.java to PresenterProvider {
            LegalDisclaimerPresenter(
                presenterFacade, AnalyticsConsentRepository(BelvoLioModule().provideBelvoLioApi(networkClientParameters))
            )
        },
        AnalyticsInfoPresenterContract::class.java to PresenterProvider {
            object : BasePresenter<ProgressErrorView>(presenterFacade), AnalyticsInfoPresenterContract {}
        },
        AnalyticsTimezonesPresenter::class.java to PresenterProvider {
            AnalyticsTimezonesPresenterImpl(AnalyticsTypeSorter(), CountryLabelProvider(resources), presenterFacade)
        },
        AnalyticsCurrencySearchContract::class.java to PresenterProvider {
            AnalyticsCurrencySearchPresenter(presenterFacade, walletAccountCache, AnalyticsCurrencyItemMapper(resources))
        },
        OtherTypesPresenterContract::class.java to PresenterProvider { OtherTypesPresenter(presenterFacade) },
        OtherMerchantsActions::class.java to PresenterProvider { OtherMerchantsPresenter(presenterFacade) },
        PrepaidCardActivatePresenter2::class.java to PresenterProvider {
            PrepaidCardActivatePresenter(presenterFacade, resources, prepaidCardRepository, dispatchers)
        },
        LostCardView::class.java to PresenterProvider {
            PrepaidCardLostPresenter(
                presenterFacade, DepositInfoFactory(), prepaidCardRepository,
                ReplacementScreenMapper(EligibilityMapper(), PrepaidCardDeliveryAddressMapper(), PrepaidCardFeeMapper(), DisclosureBuilder()),
                PrepaidCardDeliveryAddressMapper()
            )
        },
        PrepaidCardSettingsContract::class.java to PresenterProvider {
            PrepaidCardSettingsPresenter(
                presenterFacade, prepaidCardRepository, PrepaidCardDeliveryAddressMapper(),
                ReplacementScreenMapper(EligibilityMapper(), PrepaidCardDeliveryAddressMapper(), PrepaidCardFeeMapper(), DisclosureBuilder()),
                CancellationReasonsMapper()
            )
        },
        PrepaidCardLimitsContract::class.java to PresenterProvider { PrepaidCardLimitsPresenterImpl(presenterFacade) },
        PrepaidCardReplaceLostContract::class.java to PresenterProvider {
            PrepaidCardReplaceLostPresenter(
                presenterFacade, countryRepository, PrepaidCardDeliveryAddressMapper(), prepaidCardRepository,
                PrepaidCardApplyValidator(dispatchers, PhoneNumberValidator())
            )
        },
        PrepaidCardReplaceDamagedPresenterContract::class.java to PresenterProvider {
            PrepaidCardReplaceDamagedPresenter(
                presenterFacade, countryRepository, PrepaidCardDeliveryAddressMapper(), prepaidCardRepository,
                DepositInfoFactory(), PrepaidCardApplyValidator(dispatchers, PhoneNumberValidator())
            )
        },
        CancellationReasonContract::class.java to PresenterProvider {
            CardCancellationReasonPresenter(presenterFacade, dispatchers, resources, prepaidCardRepository)
        },
        PrepaidCardShowPinPresenter::class.java to PresenterProvider {
            PinShowPresenter(presenterFacade, GooglePayEligibilityGate(NfcAvailabilityChecker(context, accountVerifier)))
        },
        PrepaidCard3dsVerificationPresenter::class.java to PresenterProvider {
            PrepaidCard3dsVerificationPresenter(presenterFacade, prepaidCardRepository)
        },
        PrepaidCard3dsAcceptedPresenter::class.java to PresenterProvider { PrepaidCard3dsAcceptedPresenterImpl(presenterFacade) },
        PrepaidCard3dsDeclinedPresenter::class.java to PresenterProvider { PrepaidCard3dsDeclinedPresenterImpl(presenterFacade) },
        RentaNexPresenter2::class.java to PresenterProvider { RentaNexPresenterImpl(presenterFacade) },
        PendingRejectedPresenter::class.java to PresenterProvider { PendingRejectedPresenterImpl(presenterFacade) },
        SuspendedPresenterContract::class.java to PresenterProvider { SuspendedPresenterImpl(presenterFacade) },
        PrepaidCardCheckListPresenterContract::class.java to PresenterProvider {
            PrepaidCardCheckListPresenter(
                presenterFacade, kycSharedApi, CheckActionMapper(resources), loadAccountPrimaryWalletInteractor, resources,
                DepositSummaryMapper(resources)
            )
        },
        NewDeliveryAddressPresenter::class.java to PresenterProvider {
            AddressDeliveryPresenter(
                presenterFacade, PrepaidCardFieldValidator(dispatchers),
                PrepaidCardFormMapper(
                    EligibilityMapper(), PrepaidCardDeliveryAddressMapper(), PrepaidCardFeeMapper(), PrepaidCardFieldMapper(),
                    AddressFieldMapper(resources), DisclosureBuilder()
                )
            )
        },
        PrepaidCardDeliveryOptionsContract::class.java to PresenterProvider {
            PrepaidCardDeliveryOptionsPresenter(
                presenterFacade, currencyRepository, resources, prepaidCardRepository,
                PrepaidCardReviewAndDetailsMapper(resources, PrepaidCardDeliveryAddressMapper(), PrepaidCardRequestMapper(), ApplyInfoMapper()),
                DepositInfoFactory()
            )
        },
        PrepaidCardPhoneNumberContract::class.java to PresenterProvider { PrepaidCardPhoneNumberPresenter(presenterFacade, object : DispatchersProvider { override fun io() = kotlinx.coroutines.Dispatchers.IO }) },
        RegionSearchView::class.java to PresenterProvider { PrepaidCardRegionSearchPresenter(presenterFacade) },
        PrepaidCardDepositPresenterContract::class.java to PresenterProvider {
            PrepaidCardDepositPresenter(presenterFacade, loadAccountPrimaryWalletInteractor, DepositSummaryMapper(resources))
        },
        PrepaidCardDepositSuccessPresenter::class.java to PresenterProvider { PrepaidCardDepositSuccessPresenterImpl(presenterFacade) },
        PrepaidCardPinSetupPresenter::class.java to PresenterProvider { PrepaidCardPinSetupPresenterImpl(presenterFacade) },
        PrepaidCardSetPinInfoPresenter::class.java to PresenterProvider { PrepaidCardSetPinInfoPresenterImpl(presenterFacade) },
        PinSetView::class.java to PresenterProvider { PrepaidCardSetPinPresenter(presenterFacade, prepaidCardRepository) },
        PrepaidCardChallengePresenterContract::class.java to PresenterProvider {
            PrepaidCardChallengePresenter(
                presenterFacade, prepaidCardRepository, activationModule.providePinRepository(pinRepository, tokenProvider),
                sessionTokenProvider, sessionStorage, resources
            )
        },
        PrepaidCardDccFaqView::class.java to PresenterProvider { PrepaidCardDccFaqPresenter(presenterFacade, prepaidCardRepository) },
        PushProvisioningPresenter::class.java to PresenterProvider { PrepaidCardPushProvisioningPresenter(presenterFacade) },
        GooglePayPromoPresenter::class.java to PresenterProvider { GooglePayPromoPresenterImpl(presenterFacade) },
        OnTheWayDamagedContract::class.java to PresenterProvider { PrepaidOnTheWayRouter(presenterFacade, OnTheWayMapper(), countryRepository) },
        PrepaidCardPromoCampaignPresenterContract::class.java to PresenterProvider {
            PrepaidCardPromoCampaignPresenter(
                sessionStorage, PrepaidCardConfigurableViewMapper(), resources, prepaidCardRepository, logger, presenterFacade
            )
        },
        MoreVotesContract::class.java to PresenterProvider {
            MoreVotesPresenter(
                elsaToRepository, VoteOptionsUiMapper(sportsMatchDetailsUiMapper, MatchVotesUiMapper(resources)),
                ElsaToRemoteConfig(featureClient), resources, ElsaToErrorStateUiMapper(resources), sportsUsageEventInteractor,
                presenterFacade
            )
        },
        LeagueView2::class.java to PresenterProvider {
            LeaguePresenter(
                leagueRepository, LeagueDetailsUiMapper(), sportsUsageEventInteractor, ElsaToErrorStateUiMapper(resources),
                presenterFacade
            )
        },
        LeagueFilterView::class.java to PresenterProvider {
            LeagueOverviewPresenter(
                presenterFacade, leagueRepository, LeagueStatisticsMapper(), LeagueSectionMapper(leagueRepository),
                LeagueOverviewMatchMapper(sportsMatchDetailsUiMapper), MatchesFiltersProvider(resources),
                ElsaToErrorStateUiMapper(resources), sportsUsageEventInteractor
            )
        },
        TeamStandingsPresenter::class.java to PresenterProvider {
            TortaRelPresenter(
                presenterFacade, leagueRepository, TortaRelOverviewUiMapper(leagueStandingUiMapper, StandingTypeUiMapper()),
                ElsaToErrorStateUiMapper(resources), sportsUsageEventInteractor, ElsaToRemoteConfig(featureClient)
            )
        },
        TeamPresenterContract::class.java to PresenterProvider {
            TeamPresenter(presenterFacade, teamsRepository, TeamInfoUiMapper(JerseyUiMapper(ColorParser(logger))), sportsUsageEventInteractor)
        },
        TeamDetailsNavigator::class.java to PresenterProvider {
            GallaNixPresenter(
                presenterFacade, teamsRepository, TeamMatchesFiltersProvider(resources),
                GallaNixUiModelMapper(
                    LeagueOverviewMatchMapper(sportsMatchDetailsUiMapper), TeamFormUiMapper(), TeamInfoStatsUiModelMapper(),
                    TeamStandingsUiModelMapper(leagueStandingUiMapper)
                ),
                ElsaToErrorStateUiMapper(resources), sportsUsageEventInteractor
            )
        },
        TeamPlayersActions::class.java to PresenterProvider {
            TeamPlayersPresenter(presenterFacade, teamsRepository, TeamPlayersUiMapper(), ElsaToErrorStateUiMapper(resources))
        },
        TeamMatchesListener::class.java to PresenterProvider {
            TeamMatchesPresenter(
                presenterFacade, teamsRepository, TeamMatchItemUiMapper(sportsMatchDetailsUiMapper),
                TeamMatchParamsProvider(DeviceTimeZoneProvider()), ElsaToErrorStateUiMapper(resources),
                TeamMatchCurrentIndexProvider()
            )
        },
        MatchListView::class.java to PresenterProvider {
            CydeToPresenter(
                presenterFacade, leagueRepository, MatchRoundsMapper(sportsMatchDetailsUiMapper), ElsaToErrorStateUiMapper(resources),
                CurrentMatchIndexProvider(), sportsUsageEventInteractor
            )
        },
        QuaririxDialogView::class.java to PresenterProvider {
            QuariRixStartPresenter(
                StartQuariRixInteractor(
                    kycRepository, sessionStorage, userProfileSharedApi,
                    LiteOnboardingFlowGuard(
                        LiteOnboardingStartedFromFlowResolver(
                            userAccountRepository, activationModule.provideCustomerLoginState(userAccountRepository, customerSharedPreferences)
                        )
                    ),
                    kycRules, QuaririxMapper(logger)
                ),
                appModule.provideBackPressProcessor(),
                UsLimitsRepository(RiskModule().provideUsLimitsService(networkClientParameters, logger), UsLimitsMapper(logger, resources)),
                logger, presenterFacade
            )
        },
        QuaririxView::class.java to PresenterProvider {
            QuariRixEscalationPresenter(presenterFacade, kycRepository, QuaririxMapper(logger))
        },
        QuariRixAttestFullSsnContract::class.java to PresenterProvider {
            QuariRixAttestFullSsnPresenter(
                presenterFacade, dispatchers, kycRepository, appModule.provideBackPressProcessor(), SsnValidator(),
                TextMaskerImpl(), userProfileSharedApi, sessionStorage
            )
        },
        PlaidOnboardingView::class.java to PresenterProvider {
            PlaidPresenter(sessionStorage, PlaidIconMapper(), presenterFacade)
        },
        AchEducationPresenter::class.java to PresenterProvider { AchEducationPresenterImpl(presenterFacade) },
        EftLegalConsentPresenter::class.java to PresenterProvider { EftLegalConsentPresenterImpl(presenterFacade) },
        PeldaRaPresenter::class.java to PresenterProvider { PeldaRaPresenter2(plaidRepository, app.peldara.PeldaRaMapper(), presenterFacade) },
        UpdateAccountPresenter::class.java to PresenterProvider { UpdateAccountPresenterImpl(presenterFacade) },
        PlaidAddAccountCallbacks::class.java to PresenterProvider {
            app.plaid.link.PlaidAddAccountPresenter(plaidRepository, PlaidAppPackageProvider(context), presenterFacade)
        },
        PlaidAddAccountView::class.java to PresenterProvider {
            PlaidAddAccountNativePresenter(
                plaidRepository, MileTroMapper(MileTroNameMapper(), miletro.MileTroMapper()), presenterFacade
            )
        },
        PlaidCallback::class.java to PresenterProvider {
            PlaidAddingBankAccountPresenter(plaidRepository, presenterFacade)
        },
        BankVerificationOptionsPresenterContract::class.java to PresenterProvider {
            BankVerificationOptionsPresenter(
                sessionStorage, bankAccountVerificationRepository, countryRepository, BavVendorMapper(logger, resources),
                presenterFacade
            )
        },
        SaltEdgePresenterContract::class.java to PresenterProvider {
            SaltEdgePresenter(
                bankAccountVerificationRepository, SaltEdgeResponseMapper(logger), RiskDataStore(preferencesStore),
                presenterFacade
            )
        },
        LimitsAndVerificationActions::class.java to PresenterProvider {
            LimitsAndVerificationPresenter(
                KycRepository(RiskModule().provideKycService(networkClientParameters, logger, errorProcessorFactory), KycStatusMapper(logger), sessionStorage),
                UsLimitsRepository(RiskModule().provideUsLimitsService(networkClientParameters, logger), UsLimitsMapper(logger, resources)),
                LimitsAndVerificationsUiMapper(kycRules, resources), presenterFacade
            )
        },
        UsTaxReportsPresenter2::class.java to PresenterProvider {
            UsTaxReportsPresenter(
                presenterFacade, TaxReportRepository(RiskModule().provideComplianceApi(networkClientParameters)), resources,
                CacheStorage(context), TaxReportMapper()
            )
        },
        AccountLockedContract.Presenter::class.java to PresenterProvider {
            AccountLockedPresenter(
                presenterFacade, appModule.provideBackPressProcessor(), kycSharedApi, logoutFlow,
                walletDataModule.provideWalletAccountCache(walletAccountDataSource), AccountItemMapper(context), kycRules,
                RestrictionsRepository(
                    RiskModule().provideRestrictionsService(networkClientParameters, logger), RestrictionsMapper(), sessionStorage
                ),
                DialogTextProvider(resources), sessionStorage, cryptoSharedApi,
                KycSessionRepository(RiskModule().provideRiskDataService(networkClientParameters, logger, errorProcessorFactory))
            )
        },
        ComplianceDetailsContract::class.java to PresenterProvider {
            ComplianceDetailsPresenter(
                appModule.provideBackPressProcessor(), logoutFlow, walletAccountCache, AccountItemMapper(context), sessionStorage,
                presenterFacade
            )
        },
        ComplianceFormCallbacks::class.java to PresenterProvider {
            val riskModule = RiskModule()
            ComplianceFormPresenter(
                presenterFacade, ComplianceRuleApplier(ComplianceActionExtractor(logger)), FieldChecker(),
                riskModule.provideComplianceFormRepository(
                    riskModule.provideComplianceFormService(networkClientParameters),
                    ComplianceFieldMapper(
                        ComplianceConditionMapper(MatchCriteriaMapper(), ComplianceActionMapper()), TextOptionMapper(),
                        SelectionTypeMapper(logger), LabelTypeMapper(logger), InputTypeMapper(), TextStyleMapper(logger)
                    ),
                    MultipartFormBuilder(), NavConfigMapper()
                ),
                FileUploadValidator(context, analyticsHub)
            )
        },
        TaldaVikView::class.java to PresenterProvider {
            KycWidgetPresenter(
                presenterFacade, kycRepository, KycProgressMapper(resources),
                KycSessionRepository(RiskModule().provideRiskDataService(networkClientParameters, logger, errorProcessorFactory))
            )
        },
        VerificationAndFeaturesContract::class.java to PresenterProvider {
            VerificationAndFeaturesPresenter(
                presenterFacade, resources, kycRepository, KycContentMapper(resources), GamblingBlockStatusMapper(resources),
                GamblingBlockRepository(RiskModule().provideGamblingBlockService(networkClientParameters, logger)),
                KycSessionRepository(RiskModule().provideRiskDataService(networkClientParameters, logger, errorProcessorFactory))
            )
        },
        KycPresenterContract::class.java to PresenterProvider {
            KycPresenter(presenterFacade, kycRepository, appModule.provideBackPressProcessor(), kycStatusEvaluator)
        },
        KycIdPresenter::class.java to PresenterProvider {
            UsaKycPresenter(presenterFacade, kycRepository, appModule.provideBackPressProcessor(), kycStatusEvaluator)
        },
        KycMascotPresenter::class.java to PresenterProvider { KycMascotPresenterImpl(presenterFacade, sessionStorage, kycStatusEvaluator) },
        GeolocationScreenPresenter::class.java to PresenterProvider {
            KycAddressPresenter(kycRepository, sessionStorage, userProfileSharedApi, presenterFacade, appModule.provideBackPressProcessor())
        },
        GeolocationStatusPresenter::class.java to PresenterProvider { SessionGeolocationPresenter(presenterFacade, sessionStorage) },
        MultiDocPresenter::class.java to PresenterProvider {
            MultiDocPresenter(app.kyc.ui2.IxrerexDocumentMapper(resources, analyticsHub), app.ui.help.HelpTextBuilder(resources), presenterFacade)
        },
        KycStatusPresenter::class.java to PresenterProvider { KycStatusPresenterImpl(presenterFacade) },
        BiometricConsentInfoPresenterApi::class.java to PresenterProvider { BiometricConsentInfoPresenter(presenterFacade) },
        OccupationSearchContract::class.java to PresenterProvider { OccupationSearchPresenter(presenterFacade, kycRepository) },
        UploadSsnCardPresenterContract::class.java to PresenterProvider {
            UploadSsnCardPresenter(kycRepository, sessionStorage, userProfileSharedApi, presenterFacade)
        },
        KycInReviewPresenter::class.java to PresenterProvider {
            KycInReviewPresenter2(kycRepository, kycStatusEvaluator, sessionStorage, appModule.provideBackPressProcessor(), presenterFacade)
        },
        UsLimitsOptionsListener::class.java to PresenterProvider {
            UsLimitsOptionsPresenter(
                UsLimitsRepository(RiskModule().provideUsLimitsService(networkClientParameters, logger), UsLimitsMapper(logger, resources)),
                UsLimitsMapper(logger, resources), walletLinksRepository, disabledFlowsProvider, presenterFacade
            )
        },
        VerifyBankAccountListPresenterContract::class.java to PresenterProvider {
            VerifyBankAccountListPresenter(presenterFacade, depositOptionNames, walletLinksRepository, resources)
        },
        VelneNorContract::class.java to PresenterProvider {
            VelneNorPresenter(
                presenterFacade,
                BiometricVerificationRepository(RiskModule().provideBiometricVerificationService(networkClientParameters, logger))
            )
        },
        ContentPresenter::class.java to PresenterProvider { ContentPresenterImpl(presenterFacade) },
        RiskProviderErrorPresenter::class.java to PresenterProvider { RiskProviderErrorPresenterImpl(presenterFacade, RiskErrorCodeMapper()) },
        KycHighRiskTransactionPresenterContract::class.java to PresenterProvider {
            KycHighRiskTransactionPresenter(kycSharedApi, sessionStorage, presenterFacade)
        },
        BankAccountVerificationPresenterApi::class.java to PresenterProvider {
            BankAccountVerificationPresenter(presenterFacade, bankAccountVerificationRepository)
        },
        GeolocationPresenterActions::class.java to PresenterProvider {
            val riskModule = RiskModule()
            GeolocationPresenter(
                presenterFacade,
                GeolocationHelperRepository(
                    riskModule.provideGeolocationAndroidHelper(
                        riskModule.provideFusedLocationClient(context), riskModule.provideSettingsClient(context)
                    )
                ),
                kycRepository
            )
        },
        RestrictionsPresenterContract::class.java to PresenterProvider {
            AddressRestrictionPresenter(
                kycRepository, sessionStorage, userProfileSharedApi, presenterFacade, appModule.provideBackPressProcessor(),
                ComplianceDetailsChecker()
            )
        },
        MultidocPresenterContract::class.java to PresenterProvider {
            DocumentRestrictionsPresenter(presenterFacade, IxrerexDocumentMapper(resources, analyticsHub), HelpTextBuilder(resources))
        },
        ValidTypesView::class.java to PresenterProvider { BelreTorPresenter(presenterFacade) },
        UsIdVerificationContract::class.java to PresenterProvider {
            UsIdVerificationPresenter(presenterFacade, kycRepository, appModule.provideBackPressProcessor())
        },
        MaintenancePresenter2::class.java to PresenterProvider { MaintenancePresenter(presenterFacade) },
        ForceUpdatePresenter::class.java to PresenterProvider { ForceUpdatePresenterImpl(presenterFacade) },
        LevelsPresenter::class.java to PresenterProvider { LevelsPresenterImpl(presenterFacade, levelsRepository, levelBenefitsMapper) },
        LevelsCongratsPresenterContract::class.java to PresenterProvider {
            LevelsCongratsPresenter(presenterFacade, SecurityLevelInfoFactory(resources), levelsRepository)
        },
        BaseLevelContract::class.java to PresenterProvider { BaseLevelPresenter(presenterFacade) },
        LevelsInfoView::class.java to PresenterProvider {
            LevelsInfoPresenter(presenterFacade, prepaidCardSharedApi, LoyaltyFlowRepository(loyaltyFlowInteractor, resources))
        },
        KycResultView::class.java to PresenterProvider {
            TrueLevelPresenter(
                presenterFacade, kycSharedApi, LevelsInfoMapper(resources, LevelsKycStatusMapper()), sessionStorage, kycRules,
                resources
            )
        },
        VipLevelContract::class.java to PresenterProvider {
            VipLevelPresenter(
                presenterFacade, levelsSharedApi, sessionStorage, resources, levelProgressUiModelMapper,
                VipLevelTextProvider(sessionStorage, resources), VipLimitSelector()
            )
        },
        ItemPresenter::class.java to PresenterProvider { LiteDashboardRentaNexPresenter(presenterFacade) },
        DashboardView::class.java to PresenterProvider {
            LiteDashboardPresenter(
                presenterFacade, paymentMethodRouter, CryptoEligibilityResolver(sessionStorage, cryptoRegulatoryRepository),
                sessionStorage,
                LiteOnboardingStartedFromFlowResolver(
                    userAccountRepository, activationModule.provideCustomerLoginState(userAccountRepository, customerSharedPreferences)
                ),
                loyaltyFlowInteractor
            )
        },
        // ---- lite account upgrade (country and currency, then the sender details)
        LiteAccountPresenter::class.java to PresenterProvider { LiteAccountPresenterImpl(presenterFacade, sessionStorage, accountStatusHelper) },
        CountrySearchView::class.java to PresenterProvider {
            LiteAccountCountryAndCurrencyPresenter(
                presenterFacade, walletAccountRepository, sessionStorage, countryRepository, currencyRepository,
                walletDataModule.provideResourceRepository(resources), liteAccountService, accountStatusHelper, kycSharedApi,
                dispatchers, app.currency4.EvraRelMapper(), walletDataModule.provideCountryNameRepository(resources)
            )
        },
        LiteSignupView::class.java to PresenterProvider {
            LiteAccountDetailsPresenter(
                presenterFacade, LiteAccountGateway(liteAccountService), sessionStorage, twoFactorConfigurationRepository,
                countryRepository, accountStatusHelper,
                LiteAccountUsageEventInteractor(
                    UsageEventTrackerAdapter(usageEventTracker),
                    LiteOnboardingStartedFromFlowResolver(
                        userAccountRepository, activationModule.provideCustomerLoginState(userAccountRepository, customerSharedPreferences)
                    ),
                    SignupUpgradeEventFactory()
                ),
                dispatchers,
                LogoutInteractor(
                    analyticsHub, googleSmartLock, sessionStorage, tokenProvider, walletAccountRepository,
                    LogoutRepository(activationModule.provideGenericApi(retrofitFactory, moshi)), pushNotificationManager,
                    featureClient
                ),
                walletDataModule.provideCountryNameRepository(resources)
            )
        }
    )

    private val liteAccountService
        get() = retrofitModule.provideApiService(networkClientParameters, moshi, errorProcessorFactory)

    // ---- Hilt runtime: activity-retained -> activity -> fragment components
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            private var holder: SavedStateHandleHolder? = null
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = apply { this.holder = holder }
            override fun build(): ActivityRetainedComponent = RetainedComponent()
        }

    inner class RetainedComponent : ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

        private val lifecycle = RetainedLifecycleImpl()

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

        override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
            private lateinit var activity: Activity
            override fun activity(activity: Activity) = apply { this.activity = activity }
            override fun build(): ActivityComponent = ScreenComponent(activity)
        }
    }

    /** The component of one activity: injects the screens the app opens. */
    internal inner class ScreenComponent(private val activity: Activity) : ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        LauncherActivityInjector,
        DashboardRentaNexDetailsInjector,
        LiteDashboardRentaNexInjector,
        CryptoInfoActivityInjector,
        CryptoBonusRiskStatementInjector,
        CryptoBonusOnboardingInjector,
        CryptoBonusCryptocurrencyPickerInjector,
        CryptoBonusClaimInjector,
        ExchangeCalculatorActivityInjector,
        ExchangeChartActivityInjector,
        ExchangePreviewActivityInjector,
        LiteOnboardingComponent,
        DataPreferencesOnboardingComponent,
        DataPreferencesEditComponent,
        PasswordLoginInjector,
        ChallengeComponent,
        AccountLoginInjector,
        AccountManagementInjector,
        MaintenanceActivityInjector,
        ForceUpdateActivityInjector,
        BiometricsSetupActivityInjector,
        PinSetupInjector,
        PinExchangeInjector,
        PinVerificationInjector,
        SuppressAccountComponent,
        FaqArticlesComponent,
        ObroViaFaqComponent,
        ObroViaDeepLinkComponent,
        EmailVerificationComponent,
        EmailVerificationResultComponent,
        DashboardActivityInjector,
        ExchangeInjector,
        ExchangeCurrencySearchInjector,
        RalviLorCurrencySearchActivityInjector,
        StringsSearchActivityInjector,
        CryptoCurrencySearchActivityInjector,
        AllTransactionsActivityInjector,
        MobileVerificationInjector,
        CodeVerificationInjector,
        ScaLoginAttemptInjector,
        ScaSecureYourAccountInjector,
        ScaPinVerificationInjector,
        CodeVerificationStatusInjector,
        MessageCenterInjector,
        MessageCenterDetailsInjector,
        DepositActivityInjector,
        ManualBankTransferActivityInjector,
        TransferActivityInjector,
        TransactionDetailsInjector,
        UriDeepLinkDispatcherInjector,
        NotificationDialogInjector,
        UserProfileActivityInjector,
        PersonalDetailsActivityInjector,
        VulnerabilitiesSelectionInjector,
        ThemeActivityInjector,
        ItemSelectorInjector,
        AccountClosureInjector,
        PaymentControlsInjector,
        TrustedMerchantsActivityInjector,
        ConnectedAppsAndServicesInjector,
        PrivacySettingsInjector,
        DataPreferencesInjector,
        MarketingPreferencesInjector,
        EditWidgetsActivityInjector,
        CountrySearchInjector,
        CountryIsoSearchInjector,
        CurrencySearchInjector,
        DialPrefixSearchInjector,
        StateSearchInjector,
        ApplyPhysicalActivityInjector,
        PersonalInfoActivityInjector,
        ReviewAndDetailsComponent,
        WithdrawOptionsContainerInjector,
        WithdrawOptionActivityInjector,
        WithdrawAddCardActivityInjector,
        MeltaRioActivityComponent,
        WithdrawStatusInjector,
        WithdrawalConfirmationInjector,
        WithdrawConsentWarningInjector,
        AddPixActivityInjector,
        AddMobileWalletInjector,
        AddInteracInjector,
        SelectProcessingTimesActivityInjector,
        RequestFromInjector,
        RequestMoneyAmountInjector,
        RequestMoneyShareLinkInjector,
        RequestMoneyFromUserSuccessInjector,
        RequestMoneyAllRequestsInjector,
        RequestMoneyComingSoonInjector,
        IxvaDexDetailsInjector,
        FiatRecipientInjector,
        CryptoRecipientInjector,
        SendMoneyAmountInjector,
        SendMoneyAddCardInjector,
        NfcEducationalActivityComponent,
        SendMoneySummaryFiatInjector,
        SendMoneySummaryCryptoInjector,
        StatusInjector,
        PaymentOptionsInjector,
        SendMoneyCvvInjector,
        PurposePickerInjector,
        SendMoneyCurrencyInjector,
        P2pCryptoCurrencySearchInjector,
        EvmeBexOptionsInjector,
        CryptoBalanceWithdrawAmountActivityInjector,
        EvmeBexAmountFiatInjector,
        EvmeBexAddressInjector,
        CryptoBalanceWithdrawPreviewInjector,
        FiatEvmeBexPreviewInjector,
        EvmeBexSuccessInjector,
        CryptoBalanceSearchInjector,
        CryptoNetworkSearchInjector,
        WithdrawCurrencySearchInjector,
        WithdrawCoinNetworkSearchInjector,
        WithdrawalProviderSearchInjector,
        CryptoConsentWarningInjector,
        CryptoFeesBreakdownInjector,
        CryptoExchangeRateBreakdownInjector,
        ExternalLinksActivityInjector,
        ActivateActivityInjector,
        LostInjector,
        PrepaidCardLimitsInjector,
        ReplaceDamagedActivityInjector,
        CancellationReasonInjector,
        SettingsComponent,
        PinShowInjector,
        Card3dsVerificationActivityInjector,
        Card3dsAcceptedActivityInjector,
        Card3dsDeclinedActivityInjector,
        CheckListActivityInjector,
        NewDeliveryAddressActivityInjector,
        DeliveryOptionsInjector,
        PrepaidCardPhoneNumberInjector,
        RegionSearchComponent,
        DepositInfoInjector,
        PrepaidCardDepositSuccessInjector,
        PrepaidCardPinSetupInjector,
        PinInfoInjector,
        PinSetInjector,
        PrepaidChallengeActivityInjector,
        DccFaqActivityInjector,
        PushProvisioningComponent,
        GooglePayPromoInjector,
        PromoSplashComponent,
        OnTheWayDamagedActivityInjector,
        LeagueInjector,
        TeamActivityInjector,
        MoreVotesInjector,
        ElsaToSettingsInjector,
        HelpCenterContainerInjector,
        CallUsContainerInjector,
        ContactUsCurrencySearchInjector,
        HelpContainerActivityInjector,
        ChatbotContainerInjector,
        FaqArticleActivityInjector,
        StatementsActivityInjector,
        BelvoLioActivityInjector,
        LegalDisclaimerActivityInjector,
        AnalyticsInfoActivityInjector,
        AnalyticsTimezonesActivityInjector,
        AnalyticsCurrencySearchActivityInjector,
        OtherTypesActivityComponent,
        MerchantActivityComponent,
        ContactUsDashboardInjector,
        MyCasesContainerInjector,
        CreateCaseInjector,
        CaseDetailsInjector,
        FailedDepositsPickerActivityInjector,
        CaseStatusInjector,
        CaseFormWebViewInjector,
        LimitsAndVerificationActivityInjector,
        BankVerificationOptionsActivityInjector,
        SaltEdgeActivityInjector,
        Deposit3dsRedirectionInjector,
        Deposit3dsInjector,
        ThreeDsChallengeInjector,
        DepositFailedInjector,
        MultibancoPaymentDetailsInjector,
        UploadFundsRedirectionInjector,
        RapidCountrySearchActivityInjector,
        CurrencySearchActivityInjector,
        DepositSuccessInjector,
        IncreaseLimitInjector,
        KycActivityInjector,
        VerificationAndFeaturesInjector,
        KycAddressActivityInjector,
        QuariRixAttestFullSsnInjector,
        QuariRixStartInjector,
        QuariRixEscalationInjector,
        UsaKycActivityInjector,
        RafActivityInjector,
        LoyaltyEnrollmentActivityInjector,
        SelectAmountActivityInjector,
        RedeemDetailsInjector,
        HistoryDetailsInjector,
        RedeemSuccessInjector,
        EnrollmentSuccessInjector,
        LoyaltyDashboardActivityInjector,
        LevelsActivityInjector,
        LevelsInfoActivityInjector,
        CongratsActivityInjector,
        ZendaRixConfirmationInjector,
        ZendaRixSelectBalanceInjector,
        ZendaRixStatusInjector,
        RenneNixAddSuccessInjector,
        CryptoMoreOptionsActivityInjector,
        PortfolioActivityInjector,
        SearchActivityInjector,
        CryptoAlertsActivityComponent,
        CryptoCreateAlertActivityComponent,
        LimitOrdersActivityInjector,
        CreateLimitOrderActivityInjector,
        CryptoConsentActivityInjector,
        CryptoConsentUsActivityInjector,
        SignUpJustOneMoreStepInjector,
        SignUpCryptoNotSupportedInjector,
        RegulatoryActivityInjector,
        TaxIdActivityInjector,
        RecurringOrdersActivityInjector,
        CreateSolsaTiaActivityInjector,
        RecurringOrdersInfoActivityInjector,
        UnlockPromotionInjector,
        WebActivityInjector,
        UsTaxReportsActivityInjector,
        AccountLockedActivityInjector,
        BiometricConsentInfoInjector,
        OccupationSearchInjector,
        UploadSsnCardActivityInjector,
        UsIdVerificationActivityInjector,
        KycInReviewActivityInjector,
        UsLimitsOptionsInjector,
        VerifyBankAccountListInjector,
        VelneNorInjector,
        RiskProviderErrorActivityInjector,
        KycHighRiskTransactionInjector,
        BankAccountVerificationActivityInjector,
        AddressRestrictionActivityInjector,
        ComplianceDetailsRestrictionActivityInjector,
        ComplianceFormActivityInjector,
        LiteAccountActivityInjector,
        SignUpActivityInjector,
        SignUpCurrencySearchComponent,
        CalculatorActivityComponent,
        MoneyTransferDetailsInjector,
        RalviLorActivityComponent,
        LimitsActivityComponent,
        RecipientCountryListActivityComponent,
        CantFindCountryActivityComponent,
        AnnouncementActivityComponent,
        PaymentActivityComponent,
        MoneyTransferStatusInjector,
        ThreeDsActivityComponent,
        MoneyTransferConsentWarningInjector,
        SmtCurrencySearchActivityComponent,
        MoneyTransferReferralInjector,
        TransferDetailsActivityInjector,
        MoneyTransferWebActivityInjector,
        MoneyTransferFailedInjector,
        DateOfBirthInjector,
        AlternativePaymentRedirectionInjector,
        BankDepositOnboardingActivityComponent,
        PaysafecashOnboardingInjector,
        BankDetailsActivityComponent,
        PlaidInjector,
        EftLegalConsentInjector,
        PeldaRaActivityInjector,
        UpdateAccountActivityInjector,
        PlaidAddAccountNativeInjector,
        AdditionalDetailsInjector,
        AddBankAccountActivityInjector {

        override fun injectAddBankAccountActivity(addBankAccountActivity: AddBankAccountActivity) {
            addBankAccountActivity.injectedPresenterFactory = presenterFactory
            AddBankAccountFieldInjector.injectNavigator(
                addBankAccountActivity, HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) }
            )
            AddBankAccountFieldInjector.injectAnalyticsTracker(addBankAccountActivity, CountrySearchContracts(CountrySearchActivity))
            AddBankAccountFieldInjector.injectFeatureFlags(addBankAccountActivity, webNavigator)
        }

        override fun inject(additionalDetailsActivity: AdditionalDetailsActivity) {
            additionalDetailsActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectActivity(activity: PlaidActivity) {
            activity.injectedPresenterFactory = presenterFactory
            // the intro step it hosts has no injecting base: it gets its presenter factory and web flow as it attaches
            activity.supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
                (fragment as? PlaidOnboardingFragment)?.run {
                    injectedPresenterFactory = presenterFactory
                    webViewFlow = webNavigator
                }
            }
        }

        override fun injectActivity(activity: EftLegalConsentActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.webViewFlow = webNavigator
        }

        override fun injectActivity(activity: EftPeldaRaActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectActivity(activity: PlaidUpdateAccountActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectActivity(activity: PlaidAddAccountNativeActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectAccountLockedActivity(activity: AccountLockedActivity) {
            activity.injectedPresenterFactory = presenterFactory
            AccountLockedInjectors.injectActivityStarter(
                activity, RiskModule().provideCustomerComplianceNavigator(CustomerComplianceDetailsActivity.Companion)
            )
            AccountLockedInjectors.injectActivityResultProvider(activity, CryptoWidgetProvider())
            AccountLockedInjectors.injectNavigator(activity, navigator)
            AccountLockedInjectors.injectHelpNavigator(
                activity, HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) }
            )
            AccountLockedInjectors.injectTaldaVikNavigator(activity, taldaVik)
            AccountLockedInjectors.injectResultLauncherProvider(activity, RiskModule().run {
                provideKycSdkResultNavigator(
                    provideKycSdkResultContact(TorviDexResultContracts, EnvironmentConfig(), PermissionRationales(resources), IntentResultMapper())
                )
            })
            AccountLockedInjectors.injectDeepLinkNavigator(activity, loginNavigator)
            AccountLockedInjectors.injectFragmentLauncher(activity, transactionsFlow)
            activity.webViewFlow = webNavigator
        }

        override fun injectBiometricConsentInfoActivity(activity: BiometricConsentInfoActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.webViewFlow = webNavigator
        }

        override fun inject(occupationSearchActivity: OccupationSearchActivity) {
            occupationSearchActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectUploadSsnCardActivity(activity: UploadSsnCardActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.ixrerexFlow = ixrerexFlow
        }

        override fun injectUsIdVerificationActivity(activity: UsIdVerificationActivity) {
            activity.injectedPresenterFactory = presenterFactory
            KycActivityFieldSetter.setKycActivityField(activity, ixrerexFlow)
            // The ID document choice (in the graph's nav host) has no injecting base class: its factory is set as it attaches.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    if (f is BelreTorFragment) f.injectedPresenterFactory = presenterFactory
                }
            }, true)
        }

        override fun injectKycInReviewActivity(activity: KycInReviewActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: UsLimitsOptionsActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.webViewFlow = webNavigator
        }

        override fun inject(activity: VerifyBankAccountListActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.webViewFlow = webNavigator
            activity.plaidFlow = plaidScreens
        }

        override fun inject(activity: VelneNorActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: RiskProviderErrorActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.dashboardFlow = navigator
        }

        override fun injectKycHighRiskTransaction(kycHighRiskTransactionActivity: KycHighRiskTransactionActivity) {
            kycHighRiskTransactionActivity.injectedPresenterFactory = presenterFactory
            kycHighRiskTransactionActivity.taldaVik = taldaVik
        }

        override fun inject(activity: BankAccountVerificationActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.ixrerexFlow = ixrerexFlow
            activity.withdrawFlow = withdrawFlow
        }

        override fun injectAddressRestrictionActivity(activity: AddressRestrictionActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }


        override fun inject(activity: LiteAccountActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.fragmentRouter = navigator
            activity.helpInLiteOnboardingRouter =
                HelpCenterLauncher(HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) })
            // The sender details fragment has no injecting base class: its members are set as it attaches.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    if (f is LiteAccountDetailsFragment) {
                        f.injectedPresenterFactory = presenterFactory
                        f.helpInLiteOnboardingRouter = activity.helpInLiteOnboardingRouter
                        f.taldaVik = taldaVik
                        f.webViewFlow = webNavigator
                    }
                }
            }, false)
        }


        override fun injectRalviLorActivity(activity: MoneyTransferRalviLorActivity) {
            activity.injectedPresenterFactory = presenterFactory
            RalviLorActivityInjector.injectCollaborator(activity, RalviLorModule().provideRalviLorDataSource())
        }

        override fun inject(activity: DashboardRentaNexDetailsActivity) {
            activity.injectedPresenterFactory = presenterFactory
            DashboardRentaNexFieldInjector.injectStore(activity, navigator)
            DashboardRentaNexFieldInjector.injectTracker(activity, appModule.provideDashboardNavigator(context, appModule.provideDashboardCompanion()))
            DashboardRentaNexFieldInjector.injectNavigator(activity, depositFlow)
            DashboardRentaNexFieldInjector.injectConfig(activity, loyaltyFlow)
            DashboardRentaNexFieldInjector.injectLogger(activity, withdrawFlow)
        }

        override fun inject(activity: LiteDashboardRentaNexDetailsActivity) {
            activity.injectedPresenterFactory = presenterFactory
            LiteDashboardRentaNexFieldInjector.injectStore(activity, appModule.provideDashboardNavigator(context, appModule.provideDashboardCompanion()))
            LiteDashboardRentaNexFieldInjector.injectConfig(activity, loyaltyFlow)
            LiteDashboardRentaNexFieldInjector.injectLogger(activity, withdrawFlow)
        }

        override fun injectCalculatorActivity(activity: MoneyTransferCalculatorActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.webViewFlow = webNavigator
            activity.deepLinkFlow = appModule.provideDashboardNavigator(context, appModule.provideDashboardCompanion())
            activity.moneyTransferRouter = moneyTransferRouter
            activity.moneyTransferFlow = moneyTransferRouter
        }

        override fun injectRecipientCountryListActivity(activity: MoneyTransferRecipientCountryListActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.moneyTransferRouter = moneyTransferRouter
            activity.moneyTransferFlow = moneyTransferRouter
        }

        override fun injectCantFindCountryActivity(activity: MoneyTransferCantFindCountryActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectAnnouncementActivity(activity: MoneyTransferAnnouncementActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.moneyTransferRouter = moneyTransferRouter
            activity.moneyTransferFlow = moneyTransferRouter
        }

        /** The transfer's steps are fragments with no injecting base class: their members are set as they attach. */
        override fun injectActivity(activity: MoneyTransferDetailsActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.moneyTransferRouter = moneyTransferRouter
            activity.moneyTransferFlow = moneyTransferRouter
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    if (f is MoneyTransferFragment<*, *, *>) {
                        f.injectedPresenterFactory = presenterFactory
                        f.moneyTransferRouter = moneyTransferRouter
                        f.moneyTransferFlow = moneyTransferRouter
                    }
                }
            }, false)
        }

        override fun injectPaymentActivity(moneyTransferPaymentActivity: MoneyTransferPaymentActivity) {
            moneyTransferPaymentActivity.injectedPresenterFactory = presenterFactory
            moneyTransferPaymentActivity.moneyTransferRouter = moneyTransferRouter
            moneyTransferPaymentActivity.moneyTransferFlow = moneyTransferRouter
        }

        override fun inject(activity: MoneyTransferDateOfBirthActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.moneyTransferRouter = moneyTransferRouter
            activity.moneyTransferFlow = moneyTransferRouter
        }

        override fun inject(activity: MoneyTransferAlternativePaymentRedirectionActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.moneyTransferRouter = moneyTransferRouter
            activity.moneyTransferFlow = moneyTransferRouter
        }

        override fun injectBankDepositOnboardingActivity(activity: MoneyTransferBankDepositOnboardingActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.moneyTransferRouter = moneyTransferRouter
            activity.moneyTransferFlow = moneyTransferRouter
        }

        override fun inject(activity: MoneyTransferPaysafecashOnboardingActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.moneyTransferRouter = moneyTransferRouter
            activity.moneyTransferFlow = moneyTransferRouter
        }

        override fun injectBankDetailsActivity(moneyTransferBankDetailsActivity: MoneyTransferBankDetailsActivity) {
            moneyTransferBankDetailsActivity.injectedPresenterFactory = presenterFactory
            moneyTransferBankDetailsActivity.moneyTransferRouter = moneyTransferRouter
            moneyTransferBankDetailsActivity.moneyTransferFlow = moneyTransferRouter
        }

        override fun inject(activity: MoneyTransferStatusActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.moneyTransferRouter = moneyTransferRouter
            activity.moneyTransferFlow = moneyTransferRouter
            StatusFieldInjector.injectTaldaVikNavigator(activity, taldaVik)
            StatusFieldInjector.injectWebNavigator(activity, webNavigator)
            StatusFieldInjector.injectNavigator(activity, navigator)
            StatusFieldInjector.injectDeepLinkNavigator(activity, deeplink.DashboardDeepLinkNavigator(context, DashboardActivity.Companion))
        }

        override fun injectLimitsActivity(moneyTransferLimitsActivity: MoneyTransferLimitsActivity) {
            moneyTransferLimitsActivity.injectedPresenterFactory = presenterFactory
            moneyTransferLimitsActivity.moneyTransferRouter = moneyTransferRouter
            moneyTransferLimitsActivity.moneyTransferFlow = moneyTransferRouter
        }

        override fun inject3dsActivity(moneyTransfer3dsActivity: MoneyTransfer3dsActivity) {
            moneyTransfer3dsActivity.injectedPresenterFactory = presenterFactory
            moneyTransfer3dsActivity.moneyTransferRouter = moneyTransferRouter
            moneyTransfer3dsActivity.moneyTransferFlow = moneyTransferRouter
        }

        override fun inject(activity: MoneyTransferConsentWarningActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectCurrencySearchActivity(smtCurrencySearchActivity: SmtCurrencySearchActivity) {
            smtCurrencySearchActivity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: MoneyTransferReferralActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.moneyTransferRouter = moneyTransferRouter
            activity.moneyTransferFlow = moneyTransferRouter
            activity.webViewFlow = webNavigator
            activity.dashboardFlow = navigator
        }

        override fun inject(activity: MoneyTransferTransferDetailsActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.moneyTransferRouter = moneyTransferRouter
            activity.moneyTransferFlow = moneyTransferRouter
        }

        override fun inject(activity: MoneyTransferWebActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.loginFlow = loginNavigator
            activity.restartAppFlow = appModule.provideLauncherRouter(context, appModule.provideLauncherCompanion())
            activity.taldaVik = taldaVik
            activity.usVerificationFlow = usVerificationFlow
        }

        override fun inject(activity: MoneyTransferFailedActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.dashboardFlow = navigator
        }

        override fun injectEnrollmentContainer(injectableFragment: LoyaltyEnrollmentContainerActivity) {
            injectableFragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectActivity(activity: LoyaltySelectAmountActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectHistoryDetailsActivity(activity: LoyaltyHistoryItemDetailsActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.webViewFlow = webNavigator
        }

        override fun injectRedeemDetailsActivity(activity: LoyaltyRedeemDetailsActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.dashboardFlow = navigator
        }

        override fun injectRedeemSuccessActivity(activity: LoyaltyRedeemSuccessActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.dashboardFlow = navigator
            activity.customerFeedbackFlow = CustomerFeedbackModule().run {
                provideCustomerFeedbackRepository(provideCustomerFeedbackSdk())
            }
        }

        override fun injectEnrollmentSuccessActivity(activity: LoyaltyEnrollmentSuccessActivity) {
            activity.injectedPresenterFactory = presenterFactory
            EnrollmentSuccessFieldInjector.injectDependency(activity, navigator)
        }

        override fun injectDashboardContainer(injectableFragment: LoyaltyDashboardContainerActivity) {
            injectableFragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectLevelsInfoActivity(injectableActivity: LevelsInfoActivity) {
            injectableActivity.injectedPresenterFactory = presenterFactory
            injectableActivity.transferFlow =
                appModule.provideTransferRouter(TransferFlowLauncher(disabledFlowsProvider, navigator), appModule.provideTransferCompanion())
            injectableActivity.dashboardFlow = navigator
            injectableActivity.webViewFlow = webNavigator
            injectableActivity.withdrawFlow = withdrawFlow
        }

        override fun inject(activity: SignUpActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.webViewFlow = webNavigator
            activity.postLoginFlow = deepLinkLauncher
        }

        override fun inject(activity: SignUpCurrencySearchActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectLevelsActivity(injectableActivity: LevelsActivity) {
            injectableActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectCongratsActivity(injectableActivity: LevelsCongratsActivity) {
            injectableActivity.injectedPresenterFactory = presenterFactory
            CongratsActivityFieldInjector.injectActivityField(injectableActivity, levelsInfoRouter)
        }

        override fun injectConfirmationActivity(activity: ZendaRixConfirmationActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.depositFlow = depositFlow
            activity.meltaRioFlow = MeltaRioNavigatorImpl()
        }

        override fun injectSelectBalanceActivity(activity: ZendaRixSelectBalanceActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.meltaRioFlow = MeltaRioNavigatorImpl()
        }

        override fun injectStatusActivity(activity: ZendaRixStatusActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.navigator = navigator
            activity.signUpLauncherFactory = ScaPinVerificationLauncherFactory()
            activity.deepLinkNavigator = deeplink.DashboardDeepLinkNavigator(context, DashboardActivity.Companion)
        }

        override fun injectRenneNixAddSuccessActivity(activity: RenneNixAddSuccessActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.dashboardFlow = navigator
            activity.deepLinkFlow = deeplink.DashboardDeepLinkNavigator(context, DashboardActivity.Companion)
        }

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptyMap(), viewModelComponentBuilder())

        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            private lateinit var fragment: Fragment
            override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
            override fun build(): FragmentComponent = FragmentScreenComponent(fragment)
        }

        override fun injectActivity(activity: UnlockPromotionActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.depositFlow = depositFlow
            activity.taldaVik = taldaVik
        }

        override fun injectBelvoLioActivity(belvoLioActivity: BelvoLioActivity) {
            belvoLioActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectLegalDisclaimerActivity(legalDisclaimerActivity: LegalDisclaimerActivity) {
            legalDisclaimerActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectAnalyticsInfoActivity(analyticsInfoActivity: AnalyticsInfoActivity) {
            analyticsInfoActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectAnalyticsTimezonesActivity(analyticsTimezonesActivity: AnalyticsTimezonesActivity) {
            analyticsTimezonesActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectCurrencySearchActivity(currencySearchActivity: AnalyticsCurrencySearchActivity) {
            currencySearchActivity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: OtherTypesActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: OtherMerchantsActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: LauncherActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectLiteOnboardingActivity(instance: LiteOnboardingActivity) {
            instance.injectedPresenterFactory = presenterFactory
            instance.signUpFlow = signUpNavigator
            instance.postLoginFlow = deepLinkLauncher
            instance.googleSmartLock = googleSmartLock
        }

        override fun injectDataPreferencesOnboardingV2Activity(instance: DataPreferencesOnboardingV2Activity) {
            instance.injectedPresenterFactory = presenterFactory
            DataPreferencesOnboardingInjector.setComponent(instance, webNavigator)
        }

        override fun injectDataPreferencesEditV2Activity(instance: DataPreferencesEditV2Activity) {
            instance.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: PasswordLoginActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.webViewFlow = webNavigator
            activity.signUpFlow = signUpNavigator
            activity.postLoginFlow = deepLinkLauncher
        }

        override fun injectSecurityTokenActivity(instance: SecurityTokenActivity) {
            instance.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: AccountLoginActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.webViewFlow = webNavigator
            activity.postLoginFlow = deepLinkLauncher
        }

        override fun inject(activity: AccountManagementActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectMaintenanceActivity(maintenanceActivity: MaintenanceActivity) {
            maintenanceActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectForceUpdateActivity(forceUpdateActivity: ForceUpdateActivity) {
            forceUpdateActivity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: BiometricsSetupActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: PinSetupActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectEmailVerificationActivity(instance: EmailVerificationActivity) {
            instance.injectedPresenterFactory = presenterFactory
        }

        override fun injectEmailVerificationResultActivity(instance: EmailVerificationResultActivity) {
            instance.injectedPresenterFactory = presenterFactory
            instance.signUpFlow = signUpNavigator
        }

        override fun inject(activity: FaqArticlesActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.navigator = HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) }
        }

        override fun inject(activity: ObroViaFaqActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.helpCenterFlow = HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) }
            activity.webViewFlow = webNavigator
        }

        override fun inject(activity: ObroViaDeepLinkDispatcherActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.postLoginFlow = deepLinkLauncher
        }

        override fun inject(activity: DynamicSuppressAccountActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.helpCenterFlow = HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) }
            activity.signUpFlow = signUpNavigator
            activity.webViewFlow = webNavigator
        }

        override fun inject(activity: PinExchangeActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.postLoginFlow = deepLinkLauncher
        }

        override fun inject(activity: PinVerificationActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: CryptoBonusRiskStatementActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: CryptoBonusOnboardingActivity) {
            activity.injectedPresenterFactory = presenterFactory
            CryptoBonusOnboardingFieldInjector.injectRouter(activity, navigator)
            CryptoBonusOnboardingFieldInjector.injectNavigator(activity, taldaVik)
            CryptoBonusOnboardingFieldInjector.injectCoordinator(activity, webNavigator)
        }

        override fun inject(activity: CryptoBonusCryptocurrencyPickerActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: CryptoBonusClaimActivity) {
            activity.injectedPresenterFactory = presenterFactory
            CryptoBonusClaimFieldInjector.injectRouter(activity, navigator)
        }

        // ---- the crypto balance withdrawal: options, amount, address, preview, status
        override fun injectEvmeBexOptionsActivity(evmeBexOptionsActivity: EvmeBexOptionsActivity) {
            evmeBexOptionsActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectAmountActivity(activity: CryptoBalanceWithdrawAmountActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectFiatActivity(activity: FiatEvmeBexAmountActivity) {
            activity.injectedPresenterFactory = presenterFactory
            EvmeBexAmountFiatFieldInjector.injectAmountDependency(activity, MeltaRioNavigatorImpl())
        }

        override fun injectAddressActivity(activity: EvmeBexAddressActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectCryptoBalanceWithdrawPreviewActivity(cryptoBalanceWithdrawPreviewActivity: CryptoBalanceWithdrawPreviewActivity) {
            cryptoBalanceWithdrawPreviewActivity.injectedPresenterFactory = presenterFactory
            cryptoBalanceWithdrawPreviewActivity.dashboardFlow = navigator
            cryptoBalanceWithdrawPreviewActivity.riskFlow = RiskModule().run { provideRiskProviderErrorNavigator(provideRiskProviderErrorCompanion()) }
            cryptoBalanceWithdrawPreviewActivity.scaPinVerificationFlow = ScaPinVerificationLauncherFactory()
            cryptoBalanceWithdrawPreviewActivity.webViewFlow = webNavigator
        }

        override fun injectEvmeBexPreviewActivity(evmeBexPreviewActivity: FiatEvmeBexPreviewActivity) {
            evmeBexPreviewActivity.injectedPresenterFactory = presenterFactory
            evmeBexPreviewActivity.dashboardFlow = navigator
            evmeBexPreviewActivity.riskFlow = RiskModule().run { provideRiskProviderErrorNavigator(provideRiskProviderErrorCompanion()) }
            evmeBexPreviewActivity.scaPinVerificationFlow = ScaPinVerificationLauncherFactory()
            evmeBexPreviewActivity.webViewFlow = webNavigator
        }

        override fun injectEvmeBexSuccessActivity(evmeBexSuccessActivity: EvmeBexSuccessActivity) {
            evmeBexSuccessActivity.injectedPresenterFactory = presenterFactory
            evmeBexSuccessActivity.dashboardFlow = navigator
            evmeBexSuccessActivity.webViewFlow = webNavigator
        }

        override fun inject(cryptoBalanceSearchActivity: CryptoBalanceSearchActivity) {
            cryptoBalanceSearchActivity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(cryptoNetworkSearchActivity: CryptoNetworkSearchActivity) {
            cryptoNetworkSearchActivity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(evmeBexCurrencySearchActivity: WithdrawCurrencySearchActivity) {
            evmeBexCurrencySearchActivity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(cryptoNetworkSearchActivity: WithdrawCoinNetworkSearchActivity) {
            cryptoNetworkSearchActivity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(cryptoWithdrawalProviderSearchActivity: WithdrawalProviderSearchActivity) {
            cryptoWithdrawalProviderSearchActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectConsentWarningActivity(consentWarningActivity: CryptoConsentWarningActivity) {
            consentWarningActivity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(instance: CryptoFeesBreakdownActivity) {
            instance.injectedPresenterFactory = presenterFactory
            CryptoFeesBreakdownFieldInjector.injectCoordinator(instance, webNavigator)
        }

        override fun inject(instance: CryptoExchangeRateBreakdownActivity) {
            instance.injectedPresenterFactory = presenterFactory
        }

        override fun injectCryptoInfoActivity(cryptoInfoActivity: CryptoInfoActivity) {
            cryptoInfoActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectExchangeCalculatorActivity(exchangeCalculatorActivity: ExchangeCalculatorActivity) {
            exchangeCalculatorActivity.injectedPresenterFactory = presenterFactory
            exchangeCalculatorActivity.depositFlow = depositFlow
        }

        override fun injectExchangeChartActivity(exchangeChartActivity: ExchangeChartActivity) {
            exchangeChartActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectExchangePreviewActivity(exchangePreviewActivity: ExchangePreviewActivity) {
            exchangePreviewActivity.injectedPresenterFactory = presenterFactory
            exchangePreviewActivity.riskFlow = RiskModule().run { provideRiskProviderErrorNavigator(provideRiskProviderErrorCompanion()) }
            exchangePreviewActivity.webViewFlow = webNavigator
            exchangePreviewActivity.dashboardFlow = navigator
        }

        override fun inject(activity: AllTransactionsActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.moneyTransferFlow = moneyTransferRouter
        }

        override fun injectCodeVerificationStatusActivity(activity: CodeVerificationStatusActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectMobileVerificationActivity(activity: MobileVerificationActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.searchFlow = CountrySearchContracts(CountrySearchActivity)
            activity.helpInLiteOnboardingRouter =
                HelpCenterLauncher(HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) })
        }

        override fun injectScaLoginAttemptActivity(activity: ScaLoginAttemptActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectScaPinVerificationActivity(activity: ScaPinVerificationActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectScaSecureYourAccountActivity(activity: ScaSecureYourAccountActivity) {
            activity.injectedPresenterFactory = presenterFactory
            ScaSecureYourAccountMembersInjector.injectEmailNavigator(
                activity, appModule.provideLauncherRouter(context, appModule.provideLauncherCompanion())
            )
        }

        override fun injectCodeVerificationActivity(activity: CodeVerificationActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.helpInLiteOnboardingRouter =
                HelpCenterLauncher(HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) })
        }

        override fun inject(instance: TransactionDetailsActivity) {
            instance.injectedPresenterFactory = presenterFactory
            instance.itemSelectorFlow = ItemSelectorLauncherFactory()
            instance.taldaVik = taldaVik
            instance.sendMoneyFlow = sendMoneyFlow
            instance.depositFlow = depositFlow
        }

        override fun inject(uriDeepLinkDispatcherActivity: UriDeepLinkDispatcherActivity) {
            uriDeepLinkDispatcherActivity.injectedPresenterFactory = presenterFactory
            uriDeepLinkDispatcherActivity.loginFlow = loginNavigator
            uriDeepLinkDispatcherActivity.postLoginFlow = deepLinkLauncher
        }

        override fun inject(notificationDialogActivity: NotificationDialogActivity) {
            notificationDialogActivity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: RafActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectCryptoMoreOptionsActivity(cryptoMoreOptionsActivity: CryptoMoreOptionsActivity) {
            cryptoMoreOptionsActivity.injectedPresenterFactory = presenterFactory
            cryptoMoreOptionsActivity.sendMoneyFlow = sendMoneyFlow
            cryptoMoreOptionsActivity.taldaVik = taldaVik
            cryptoMoreOptionsActivity.dashboardFlow = navigator
        }

        override fun injectCryptoPortfolioActivity(activity: CryptoPortfolioActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.dashboardFlow = navigator
            activity.taldaVik = taldaVik
        }

        override fun injectSearchActivity(activity: CryptoSearchActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.taldaVik = taldaVik
            activity.dashboardFlow = navigator
        }

        override fun injectCryptoConsentActivity(cryptoConsentActivity: CryptoConsentActivity) {
            cryptoConsentActivity.injectedPresenterFactory = presenterFactory
            CryptoConsentActivityMembersInjector.injectPresenter(cryptoConsentActivity, navigator)
            CryptoConsentActivityMembersInjector.injectViewModelFactory(cryptoConsentActivity, webNavigator)
        }

        override fun injectCryptoConsentUsActivity(cryptoConsentUsActivity: CryptoConsentUsActivity) {
            cryptoConsentUsActivity.injectedPresenterFactory = presenterFactory
            cryptoConsentUsActivity.webNavigator = webNavigator
            cryptoConsentUsActivity.homeNavigator = navigator
        }

        override fun injectJustOneMoreStepActivity(activity: SignUpJustOneMoreStepActivity) {
            activity.injectedPresenterFactory = presenterFactory
            SignUpJustOneMoreStepFieldInjector.injectDependency(activity, navigator)
        }

        override fun injectCryptoNotSupportedActivity(activity: SignUpCryptoNotSupportedActivity) {
            activity.injectedPresenterFactory = presenterFactory
            SignUpCryptoNotSupportedFieldInjector.injectDependency(activity, navigator)
        }

        override fun injectRegulatoryActivity(activity: CryptoRegulatoryActivity) {
            activity.injectedPresenterFactory = presenterFactory
            RegulatoryActivityFieldInjector.injectEvents(activity, taldaVik)
        }

        override fun injectTaxIdActivity(activity: TaxIdActivity) {
            activity.injectedPresenterFactory = presenterFactory
            TaxIdFieldInjector.injectPresenterDependency(
                activity, RiskModule().run { provideRiskProviderErrorNavigator(provideRiskProviderErrorCompanion()) }
            )
            TaxIdFieldInjector.injectProviderDependency(activity, CountrySearchContracts(CountrySearchActivity))
        }

        override fun inject(activity: CryptoAlertsActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: CryptoCreateAlertActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectLimitOrdersActivity(cryptoLimitOrdersActivity: CryptoLimitOrdersActivity) {
            cryptoLimitOrdersActivity.injectedPresenterFactory = presenterFactory
            LimitOrdersFieldInjector.injectOrderUseCase(cryptoLimitOrdersActivity, taldaVik)
        }

        override fun injectCreateLimitOrderActivity(cryptoCreateLimitOrderActivity: CryptoCreateLimitOrderActivity) {
            cryptoCreateLimitOrderActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectRecurringOrdersActivity(activity: CryptoRecurringOrdersActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.taldaVik = taldaVik
        }

        override fun injectRecurringOrdersInfoActivity(activity: CryptoRecurringOrdersInfoActivity) {
            activity.injectedPresenterFactory = presenterFactory
            RecurringOrdersInfoActivityFieldInjector.setDependencies(activity, webNavigator)
        }

        override fun injectCreateActivity(activity: CryptoCreateSolsaTiaActivity) {
            activity.injectedPresenterFactory = presenterFactory
            CreateSolsaTiaActivityFieldInjector.setDependencies(activity, navigator)
        }

        override fun inject(activity: UserProfileActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.taldaVik = taldaVik
            activity.usVerificationFlow = usVerificationFlow
            activity.webViewFlow = webNavigator
            activity.privacySettingsFlow = DataPreferencesNavigator(PrivacySettingsActivity, DataPreferencesActivity)
            activity.helpCenterFlow = HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) }
            activity.loginFlow = loginNavigator
            activity.activationFlow = activationModule.run {
                provideMobileVerificationNavigator(getMobileVerificationCompanion(), BiometricsSetupActivity)
            }
            activity.rafFlow = rafFlow
            activity.usTaxReportsFlow = RiskModule().run { provideUsTaxReportsNavigator(provideUsTaxReportsCompanion()) }
            activity.levelsFlow = LevelsNavigator(levelsInfoRouter, LevelsActivity)
        }

        override fun inject(personalDetailsActivity: PersonalDetailsActivity) {
            personalDetailsActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectSelectionActivity(activity: VulnerabilitiesSelectionActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.helpCenterFlow = HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) }
            activity.webViewFlow = webNavigator
        }

        override fun inject(activity: ThemeActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(instance: ItemSelectorActivity) {
            instance.injectedPresenterFactory = presenterFactory
        }

        override fun inject(instance: AccountClosureActivity) {
            instance.injectedPresenterFactory = presenterFactory
            instance.webViewFlow = webNavigator
            instance.helpCenterFlow = HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) }
            instance.loginFlow = loginNavigator
        }

        override fun injectComplianceDetailsRestrictionActivity(activity: ComplianceDetailsRestrictionActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.loginFlow = loginNavigator
        }

        override fun inject(activity: ComplianceFormActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.itemSelectorFlow = ItemSelectorLauncherFactory()
        }

        override fun inject(activity: UsTaxReportsActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.itemSelectorFlow = ItemSelectorLauncherFactory()
            activity.webViewFlow = webNavigator
        }

        /** Verification and features, opened from the KYC widget: its verify button starts the same KYC flow. */
        override fun inject(activity: VerificationAndFeaturesActivity) {
            activity.injectedPresenterFactory = presenterFactory
            VerificationAndFeaturesFieldInjector.injectOptionsDependency(activity, taldaVik)
            VerificationAndFeaturesFieldInjector.injectListenerDependency(activity, RiskModule().run {
                provideKycSdkResultNavigator(
                    provideKycSdkResultContact(TorviDexResultContracts, EnvironmentConfig(), PermissionRationales(resources), IntentResultMapper())
                )
            })
        }

        override fun injectKycActivity(activity: KycActivity) {
            activity.injectedPresenterFactory = presenterFactory
            KycActivityFieldSetter.setKycActivityField(activity, ixrerexFlow)
        }

        override fun injectUsaKycActivity(activity: UsaKycActivity) {
            activity.injectedPresenterFactory = presenterFactory
            KycActivityFieldSetter.setKycActivityField(activity, ixrerexFlow)
        }

        /** The KYC flow's address step: the proof of address is scanned by the same SDK as the identity. */
        override fun inject(kycAddressActivity: KycAddressActivity) {
            kycAddressActivity.injectedPresenterFactory = presenterFactory
            kycAddressActivity.ixrerexFlow = ixrerexFlow
        }

        override fun injectAttestFullSsn(quariRixAttestFullSsnActivity: QuariRixAttestFullSsnActivity) {
            quariRixAttestFullSsnActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectQuariRixStart(quariRixStartActivity: QuariRixStartActivity) {
            quariRixStartActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectQuariRixEscalation(quariRixEscalationActivity: QuariRixEscalationActivity) {
            quariRixEscalationActivity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: BankVerificationOptionsActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: DepositFailedActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(depositSuccessActivity: DepositSuccessActivity) {
            depositSuccessActivity.injectedPresenterFactory = presenterFactory
            depositSuccessActivity.levelsFlow = LevelsNavigator(levelsInfoRouter, LevelsActivity)
            depositSuccessActivity.depositFlow = depositFlow
            depositSuccessActivity.taldaVik = taldaVik
            depositSuccessActivity.usVerificationFlow = usVerificationFlow
            depositSuccessActivity.dashboardFlow = navigator
            depositSuccessActivity.customerFeedbackFlow = CustomerFeedbackModule().run {
                provideCustomerFeedbackRepository(provideCustomerFeedbackSdk())
            }
        }

        override fun inject(deposit3dsRedirectionActivity: Deposit3dsRedirectionActivity) {
            deposit3dsRedirectionActivity.injectedPresenterFactory = presenterFactory
            deposit3dsRedirectionActivity.threeDsFlow = ThreeDsModule().createStartPresenter()
        }

        override fun inject(activity: MultibancoPaymentDetailsActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(uploadFundsRedirectionActivity: UploadFundsRedirectionActivity) {
            uploadFundsRedirectionActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectRapidCountrySearchActivity(rapidCountrySearchActivity: RapidCountrySearchActivity) {
            rapidCountrySearchActivity.injectedPresenterFactory = presenterFactory
            RapidCountrySearchActivityFieldInjector.injectCountrySearchDelegate(
                rapidCountrySearchActivity, walletDataModule.provideCountryNameRepository(resources)
            )
        }

        override fun inject(activity: IncreaseLimitActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.dashboardFlow = navigator
        }

        override fun inject(activity: DepositCurrencySearchActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(deposit3dsActivity: Deposit3dsActivity) {
            deposit3dsActivity.injectedPresenterFactory = presenterFactory
            deposit3dsActivity.threeDsFlow = ThreeDsModule().createStartPresenter()
        }

        override fun inject(activity: ThreeDsChallengeActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: SaltEdgeActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.withdrawFlow = withdrawFlow
        }

        override fun injectLimitsAndVerificationActivity(activity: LimitsAndVerificationActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.taldaVik = taldaVik
            activity.usVerificationFlow = usVerificationFlow
            activity.webViewFlow = webNavigator
        }

        override fun inject(instance: PaymentControlsActivity) {
            instance.injectedPresenterFactory = presenterFactory
            instance.depositFlow = depositFlow
        }

        override fun inject(activity: TrustedMerchantsActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(instance: ConnectedAppsAndServicesActivity) {
            instance.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: PrivacySettingsActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: DataPreferencesActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: MarketingPreferencesActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.webViewFlow = webNavigator
        }

        override fun injectEditWidgetsActivity(editWidgetsActivity: EditWidgetsActivity) {
            editWidgetsActivity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: CountrySearchActivity) {
            activity.injectedPresenterFactory = presenterFactory
            CountrySearchFieldInjector.injectNavigator(activity, walletDataModule.provideCountryNameRepository(resources))
        }

        override fun injectCountryIsoSearchActivity(activity: CountryIsoSearchActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectCurrencySearchActivity(activity: CurrencySearchActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectDialPrefixSearchActivity(activity: DialPrefixSearchActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectStateSearchActivity(activity: StateSearchActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectActivity(activity: PrepaidCardApplyPhysicalActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.webViewFlow = webNavigator
        }

        override fun injectPersonalInfoActivity(activity: PrepaidCardPersonalInfoActivity) {
            activity.injectedPresenterFactory = presenterFactory
            PersonalInfoFieldInjector.setPersonalInfoModel(activity, walletDataModule.provideCountryNameRepository(resources))
            PersonalInfoFieldInjector.setPersonalInfoFormModel(activity, CountrySearchContracts(CountrySearchActivity))
        }

        override fun injectActivity(activity: PrepaidCardActivateActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.dashboardFlow = navigator
        }

        override fun injectSettingsActivity(activity: PrepaidCardSettingsActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.dashboardFlow = navigator
        }

        override fun inject(activity: PrepaidCardLimitsActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: PrepaidCardReplaceLostActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.dashboardFlow = navigator
        }

        override fun injectReplaceDamagedActivity(prepaidCardReplaceDamagedActivity: PrepaidCardReplaceDamagedActivity) {
            prepaidCardReplaceDamagedActivity.injectedPresenterFactory = presenterFactory
            prepaidCardReplaceDamagedActivity.dashboardFlow = navigator
        }

        override fun injectCancellationReasonActivity(prepaidCardCancellationReasonActivity: PrepaidCardCancellationReasonActivity) {
            prepaidCardCancellationReasonActivity.injectedPresenterFactory = presenterFactory
            CancellationReasonFieldInjector.injectNavigator(prepaidCardCancellationReasonActivity, navigator)
        }

        override fun inject(activity: PrepaidCardShowPinActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.dashboardFlow = navigator
        }

        override fun injectVerificationActivity(activity: PrepaidCard3dsVerificationActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectAcceptedActivity(activity: PrepaidCard3dsAcceptedActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.dashboardFlow = navigator
        }

        override fun injectDeclinedActivity(activity: PrepaidCard3dsDeclinedActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.dashboardFlow = navigator
        }

        override fun injectReviewAndDetailsActivity(activity: PrepaidCardReviewAndDetailsActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.dashboardFlow = navigator
            activity.helpCenterFlow = HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) }
        }

        override fun injectCheckListActivity(prepaidCardCheckListActivity: PrepaidCardCheckListActivity) {
            prepaidCardCheckListActivity.injectedPresenterFactory = presenterFactory
            prepaidCardCheckListActivity.depositFlow = depositFlow
            prepaidCardCheckListActivity.webViewFlow = webNavigator
            prepaidCardCheckListActivity.taldaVik = taldaVik
        }

        override fun injectActivity(activity: PrepaidCardNewDeliveryAddressActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: PrepaidCardDeliveryOptionsActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: PrepaidCardPhoneNumberActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.searchFlow = CountrySearchContracts(CountrySearchActivity)
        }

        override fun injectRegionSearchActivity(activity: PrepaidCardRegionSearchActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: PrepaidCardDepositActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.depositFlow = depositFlow
            activity.dashboardFlow = navigator
        }

        override fun inject(activity: PrepaidCardDepositSuccessActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.navigator = navigator
        }

        override fun inject(activity: PrepaidCardPinSetupActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: PrepaidCardSetPinInfoActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: PrepaidCardSetPinActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.dashboardFlow = navigator
        }

        override fun injectActivity(activity: PrepaidCardChallengeActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.loginFlow = loginNavigator
            activity.dashboardFlow = navigator
        }

        override fun injectDccFaqActivity(prepaidCardDccFaqActivity: PrepaidCardDccFaqActivity) {
            prepaidCardDccFaqActivity.injectedPresenterFactory = presenterFactory
            prepaidCardDccFaqActivity.dashboardFlow = navigator
        }

        override fun injectPushProvisioningActivity(activity: PrepaidCardPushProvisioningActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: PrepaidCardGooglePayPromoScreenActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.dashboardFlow = navigator
        }

        override fun injectPromoCampaignActivity(activity: PrepaidCardPromoCampaignActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.dashboardFlow = navigator
        }

        override fun injectDamagedActivity(activity: PrepaidCardIsOnTheWayDamagedActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.helpCenterFlow = HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) }
        }

        override fun injectExternalLinksActivity(externalLinksActivity: ExternalLinksActivity) {
            externalLinksActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectWebActivity(webActivity: WebActivity) {
            webActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectLeagueActivity(activity: LeagueActivity) {
            activity.injectedPresenterFactory = presenterFactory
            // The standings tab has no injecting base class: its presenter factory is set as it attaches.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    if (f is TortaRelFragment) f.injectedPresenterFactory = presenterFactory
                }
            }, false)
        }

        override fun inject(activity: TeamActivity) {
            activity.injectedPresenterFactory = presenterFactory
            // The overview and matches tabs have no injecting base class: their members are set as they attach.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    if (f is GallaNixFragment) {
                        f.injectedPresenterFactory = presenterFactory
                        f.elsaToFlow = elsaToFlow
                    }
                    if (f is TeamMatchesFragment) {
                        f.injectedPresenterFactory = presenterFactory
                        f.elsaToFlow = elsaToFlow
                    }
                }
            }, false)
        }

        override fun injectMoreVotesActivity(activity: MoreVotesActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.elsaToFlow = elsaToFlow
        }

        override fun inject(activity: ElsaToSettingsActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectHelpCenterContainerActivity(helpCenterContainerActivity: HelpCenterContainerActivity) {
            helpCenterContainerActivity.injectedPresenterFactory = presenterFactory
            // The search results have no injecting base class: their presenter factory is set as they attach.
            helpCenterContainerActivity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    if (f is FaqSearchResultsFragment) f.injectedPresenterFactory = presenterFactory
                }
            }, false)
        }

        override fun injectCallUsContainerActivity(callUsContainerActivity: CallUsContainerActivity) {
            callUsContainerActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectContactUsCurrencySearchActivity(parameter: ContactUsCurrencySearchActivity) {
            parameter.injectedPresenterFactory = presenterFactory
        }

        override fun injectHelpContainer(helpContainerActivity: HelpContainerActivity) {
            helpContainerActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectChatbotContainerActivity(chatbotContainerActivity: ChatbotContainerActivity) {
            chatbotContainerActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectActivity(faqArticleActivity: FaqArticleActivity) {
            faqArticleActivity.injectedPresenterFactory = presenterFactory
            faqArticleActivity.riskFlow = RiskModule().run { provideRiskProviderErrorNavigator(provideRiskProviderErrorCompanion()) }
            faqArticleActivity.webViewFlow = webNavigator
        }

        override fun inject(activity: ReportsAndStatementsActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectContactUsDashboardActivity(contactUsDashboardActivity: ContactUsDashboardActivity) {
            contactUsDashboardActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectMyCasesContainerActivity(parameter: MyCasesContainerActivity) {
            parameter.injectedPresenterFactory = presenterFactory
        }

        override fun injectCreateCaseActivity(parameter: CreateCaseActivity) {
            parameter.injectedPresenterFactory = presenterFactory
        }

        override fun injectCaseDetailsActivity(parameter: CaseDetailsActivity) {
            parameter.injectedPresenterFactory = presenterFactory
        }

        override fun injectActivity(failedDepositsPickerActivity: FailedDepositsPickerActivity) {
            failedDepositsPickerActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectCaseStatusDescriptionsActivity(parameter: CaseStatusDescriptionsActivity) {
            parameter.injectedPresenterFactory = presenterFactory
        }

        override fun injectCaseFormWebViewActivity(parameter: CaseFormWebViewActivity) {
            parameter.injectedPresenterFactory = presenterFactory
        }

        override fun inject(exchangeActivity: ExchangeActivity) {
            exchangeActivity.injectedPresenterFactory = presenterFactory
            exchangeActivity.ralviLorFlow = RalviLorModule().provideRalviLorDataSource()
        }

        override fun inject(exchangeCurrencySearchActivity: ExchangeCurrencySearchActivity) {
            exchangeCurrencySearchActivity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: RalviLorCurrencySearchActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: StringsSearchActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectCryptoCurrencySearchActivity(cryptoCurrencySearchActivity: CryptoCurrencySearchActivity) {
            cryptoCurrencySearchActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectActivity(activity: MessageCenterActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectActivity(activity: MessageCenterDetailsActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.webViewFlow = webNavigator
            activity.dashboardFlow = navigator
            activity.taldaVik = taldaVik
            activity.elsaToFlow = elsaToFlow
            activity.sendMoneyFlow = sendMoneyFlow
            activity.rafFlow = rafFlow
            activity.belvoLioFlow = belvoLioFlow
            MessageCenterDetailsFieldInjector.injectConfigProvider(activity, UserProfileRouter(UserProfileActivity))
            MessageCenterDetailsFieldInjector.injectNavigationHelper(activity, moneyTransferRouter)
            MessageCenterDetailsFieldInjector.injectTracker(activity, depositFlow)
            MessageCenterDetailsFieldInjector.injectErrorMapper(activity, withdrawFlow)
            MessageCenterDetailsFieldInjector.injectPreferences(
                activity, RiskModule().provideCustomerComplianceNavigator(CustomerComplianceDetailsActivity.Companion)
            )
        }

        override fun injectDepositActivity(depositActivity: DepositActivity) {
            depositActivity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: ManualBankTransferActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: TransferActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.moneyTransferFlow = moneyTransferRouter
            activity.taldaVik = taldaVik
            activity.withdrawFlow = withdrawFlow
            activity.depositFlow = depositFlow
            activity.levelsFlow = LevelsNavigator(levelsInfoRouter, LevelsActivity)
            activity.paymentMethodsFlow = CryptoWidgetProvider()
            TransferActivityFieldInjector.injectRouter(activity, depositFlow)
            TransferActivityFieldInjector.injectOptions(activity, LevelsNavigator(levelsInfoRouter, LevelsActivity))
            TransferActivityFieldInjector.injectPresenter(activity, CryptoWidgetProvider())
        }

        override fun injectWithdrawOptionsContainerActivity(withdrawOptionsContainerActivity: WithdrawOptionsContainerActivity) {
            withdrawOptionsContainerActivity.injectedPresenterFactory = presenterFactory
            // a saved card's edit step has no injecting base class: its members are set as it attaches
            withdrawOptionsContainerActivity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    if (f is WithdrawCardDetailsFragment) {
                        f.injectedPresenterFactory = presenterFactory
                        f.alviVoFlow = CardDetailsNavigatorImpl()
                    }
                }
            }, false)
        }

        override fun injectWithdrawAddCardActivity(withdrawAddCardActivity: WithdrawAddCardActivity) {
            withdrawAddCardActivity.injectedPresenterFactory = presenterFactory
            WithdrawAddCardFieldInjector.injectPresenter(withdrawAddCardActivity, withdrawFlow)
        }

        override fun injectWithdrawOptionActivity(withdrawOptionActivity: WithdrawOptionActivity) {
            withdrawOptionActivity.injectedPresenterFactory = presenterFactory
            withdrawOptionActivity.meltaRioFlow = MeltaRioNavigatorImpl()
        }

        override fun inject(activity: MeltaRioActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(withdrawalConfirmationActivity: WithdrawalConfirmationActivity) {
            withdrawalConfirmationActivity.injectedPresenterFactory = presenterFactory
            withdrawalConfirmationActivity.riskFlow = RiskModule().run { provideRiskProviderErrorNavigator(provideRiskProviderErrorCompanion()) }
            withdrawalConfirmationActivity.bankVerificationFlow = BankVerificationNavigatorImpl(BankVerificationOptionsActivity.Companion)
            withdrawalConfirmationActivity.loginFlow = loginNavigator
            withdrawalConfirmationActivity.scaPinVerificationFlow = ScaPinVerificationLauncherFactory()
        }

        override fun inject(consentWarningActivity: WithdrawConsentWarningActivity) {
            consentWarningActivity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(addMobileWalletActivity: AddMobileWalletActivity) {
            addMobileWalletActivity.injectedPresenterFactory = presenterFactory
            AddMobileWalletMembersInjector.injectPresenter(
                addMobileWalletActivity, HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) }
            )
            AddMobileWalletMembersInjector.injectCallbacks(addMobileWalletActivity, webNavigator)
        }

        override fun inject(addInteracActivity: AddInteracActivity) {
            addInteracActivity.injectedPresenterFactory = presenterFactory
            AddInteracMembersInjector.injectPresenter(
                addInteracActivity, HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) }
            )
            AddInteracMembersInjector.injectCallbacks(addInteracActivity, webNavigator)
        }

        override fun injectSelectProcessingTimesActivity(selectProcessingTimesActivity: SelectProcessingTimesActivity) {
            selectProcessingTimesActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectWithdrawStatusActivity(withdrawStatusActivity: WithdrawStatusActivity) {
            withdrawStatusActivity.injectedPresenterFactory = presenterFactory
            withdrawStatusActivity.withdrawFlow = withdrawFlow
            withdrawStatusActivity.dashboardFlow = navigator
            withdrawStatusActivity.rafFlow = rafFlow
        }

        override fun injectAddPixActivity(addPixActivity: AddPixActivity) {
            addPixActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectRequestFromActivity(activity: RequestFromActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.sendMoneyFlow = sendMoneyFlow
        }

        override fun injectRequestMoneyAmount(activity: RequestMoneyAmountActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectShareLinkActivity(activity: RequestMoneyShareLinkActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.dashboardFlow = navigator
        }

        override fun injectRequestSuccessActivity(activity: RequestMoneyFromUserSuccessActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.dashboardFlow = navigator
        }

        override fun injectAllRequests(activity: RequestMoneyAllRequestsActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectComingSoon(activity: RequestMoneyComingSoonActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectHistoryDetailsActivity(activity: IxvaDexDetailsActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.sendMoneyFlow = sendMoneyFlow
        }

        override fun injectFiatRecipient(sendMoneySelectRecipientFiatActivity: SendMoneySelectRecipientFiatActivity) {
            sendMoneySelectRecipientFiatActivity.injectedPresenterFactory = presenterFactory
            sendMoneySelectRecipientFiatActivity.sendMoneyFlow = sendMoneyFlow
            sendMoneySelectRecipientFiatActivity.taldaVik = taldaVik
        }

        override fun injectAddCardActivity(activity: SendMoneyAddCardActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun inject(activity: NfcEducationalActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectCryptoRecipient(sendMoneySelectRecipientCryptoActivity: SendMoneySelectRecipientCryptoActivity) {
            sendMoneySelectRecipientCryptoActivity.injectedPresenterFactory = presenterFactory
            sendMoneySelectRecipientCryptoActivity.sendMoneyFlow = sendMoneyFlow
            sendMoneySelectRecipientCryptoActivity.taldaVik = taldaVik
        }

        override fun injectActivity(activity: SendMoneySummaryFiatActivity) = injectSummary(activity)

        override fun injectActivity(activity: SendMoneySummaryCryptoActivity) = injectSummary(activity)

        private fun injectSummary(activity: SendMoneySummaryActivity<*, *>) {
            activity.injectedPresenterFactory = presenterFactory
            activity.sendMoneyFlow = sendMoneyFlow
            activity.router = SendMoneySummaryRouterImpl(P2pModule().provideSendMoneyStatusCompanion())
            activity.depositFlow = depositFlow
            activity.loyaltyFlow = loyaltyFlow
            activity.iconProvider = SendMoneyIconDrawableProvider()
            activity.riskFlow = RiskModule().run { provideRiskProviderErrorNavigator(provideRiskProviderErrorCompanion()) }
            activity.withdrawFlow = withdrawFlow
            activity.scaPinVerificationFlow = ScaPinVerificationLauncherFactory()
        }

        override fun injectStatus(sendMoneyStatusActivity: SendMoneyStatusActivity) {
            sendMoneyStatusActivity.injectedPresenterFactory = presenterFactory
            sendMoneyStatusActivity.depositFlow = depositFlow
            sendMoneyStatusActivity.taldaVik = taldaVik
            sendMoneyStatusActivity.dashboardFlow = navigator
            sendMoneyStatusActivity.rafFlow = rafFlow
            sendMoneyStatusActivity.levelsFlow = LevelsNavigator(levelsInfoRouter, LevelsActivity)
            sendMoneyStatusActivity.transferFlow =
                appModule.provideTransferRouter(TransferFlowLauncher(disabledFlowsProvider, navigator), appModule.provideTransferCompanion())
        }

        override fun injectAmountActivity(activity: SendMoneyAmountActivity) {
            activity.injectedPresenterFactory = presenterFactory
            activity.sendMoneyFlow = sendMoneyFlow
            activity.itemSelectorFlow = ItemSelectorLauncherFactory()
            activity.dashboardFlow = navigator
        }

        override fun injectPaymentOptions(sendMoneyPaymentOptionsActivity: SendMoneyPaymentOptionsActivity) {
            sendMoneyPaymentOptionsActivity.injectedPresenterFactory = presenterFactory
            sendMoneyPaymentOptionsActivity.sendMoneyFlow = sendMoneyFlow
            sendMoneyPaymentOptionsActivity.iconDrawableProvider = SendMoneyIconDrawableProvider()
        }

        override fun injectCvvActivity(activity: SendMoneyCvvActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectPurposePicker(purposePickerActivity: PurposePickerActivity) {
            purposePickerActivity.injectedPresenterFactory = presenterFactory
        }

        override fun injectSendMoneyCurrency(activity: SendMoneyCurrencyActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectSearchActivity(activity: P2pCryptoCurrencySearchActivity) {
            activity.injectedPresenterFactory = presenterFactory
        }

        override fun injectDashboardActivity(dashboardActivity: DashboardActivity) {
            dashboardActivity.injectedPresenterFactory = presenterFactory
            dashboardActivity.usVerificationFlow = usVerificationFlow
            dashboardActivity.dashboardFlow = navigator
            dashboardActivity.depositFlow = depositFlow
            dashboardActivity.zendaRixFlow = zendaRixFlow
            dashboardActivity.webViewFlow = webNavigator
            dashboardActivity.taldaVik = taldaVik
            dashboardActivity.elsaToFlow = elsaToFlow
            dashboardActivity.messageCenterFlow = MessageCenterModule().run { provideNavigator(getActivityCompanion()) }
            dashboardActivity.customerFeedbackFlow = CustomerFeedbackModule().run {
                provideCustomerFeedbackRepository(provideCustomerFeedbackSdk())
            }
            dashboardActivity.moneyTransferFlow = moneyTransferRouter
            dashboardActivity.exchangeFlow = ExchangeModule().provideExchangeScreen()
            dashboardActivity.helpCenterFlow = HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) }
            dashboardActivity.userProfileFlow = UserProfileRouter(UserProfileActivity)
        }
    }

    /** The component of one fragment. */
    internal inner class FragmentScreenComponent(private val fragment: Fragment) : FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        MessageDetailsInjector,
        RiskDisclosureFragmentInjector,
        AcademyFragmentInjector,
        CryptoWaitingPeriodInjector,
        RecurringOrdersInfoFragmentInjector,
        CryptoQuestionnaireInjector,
        WalletDashboardFragmentInjector,
        HomeFragmentInjector,
        ElroZaInjector,
        TransactionsWidgetInjector,
        ResilienceCardInjector,
        InstantExchangeFragmentInjector,
        RalviLorFragmentInjector,
        RalviLorListFragmentInjector,
        RalviLorCreateFragmentInjector,
        RalviLorTargetRateFragmentInjector,
        RalviLorDailyRateFragmentInjector,
        DepositAmountFragmentInjector,
        DepositPreviewFragmentInjector,
        DepositOptionSelectionFragmentInjector,
        DepositOptionsGroupFragmentInjector,
        deposit.ui.inject.FragmentInjector,
        DepositAddCardFragmentInjector,
        DepositCvvFragmentInjector,
        DepositCardDetailsFragmentInjector,
        DepositBankOptionsInjector,
        AddBankAccountFragmentInjector,
        app.deposit.additionaldetails.FragmentInjector,
        AmountRowInjector,
        ThreeDsRedirectionFragmentInjector,
        ThreeDsFragmentInjector,
        DeviceFingerprintFragmentInjector,
        ChallengeFragmentInjector,
        ManualBankTransferFragmentInjector,
        WithdrawWidgetInjector,
        PrepaidCardDashboardInjector,
        PrepaidCardEducationInjector,
        PendingFragmentInjector,
        PendingRejectedFragmentInjector,
        PrepaidCardSuspendedInjector,
        ElsaToPresenterInjector,
        FootballDashboardInjector,
        ElsaToWidgetInjector,
        JalraTraNewInjector,
        OnTheWayFragmentInjector,
        SendMoneyAmountFiatInjector,
        AddCardFragmentInjector,
        SendMoneyCryptoInjector,
        WebViewFragmentInjector,
        OverviewInjector,
        CydeToInjector,
        TeamPlayersInjector,
        HelpCenterFragmentInjector,
        AdditionalSupportFragmentInjector,
        HelpWebFragmentInjector,
        BrowseTopicsInjector,
        FaqSubcategoriesInjector,
        MerchantsFragmentInjector,
        IxvaDexFragmentInjector,
        PrepaidCardLostInjector,
        PrepaidCardManageFragmentInjector,
        BelvoLioHomeWidgetFragmentInjector,
        AnalyticsFragmentInjector,
        ChatbotFragmentInjector,
        CallUsFragmentInjector,
        MessageUsFragmentInjector,
        PrivaRaInjector,
        RafDashboardInjector,
        CryptoDashboardFragmentInjector,
        CryptoDetailsFragmentInjector,
        CryptoMaintenanceWidgetInjector,
        CryptoPromotionsWidgetInjector,
        CryptoWidgetFragmentInjector,
        RiskWarningWidgetInjector,
        RegulatoryWidgetInjector,
        CryptoUnknownStepInjector,
        AssessmentConfirmationInjector,
        AssessmentAcknowledgementInjector,
        CryptoAssessmentFailedInjector,
        WatchlistFragmentInjector,
        LoyaltyDashboardFragmentInjector,
        LoyaltyEarnPointsInjector,
        LoyaltySpendPointsFragmentInjector,
        LoyaltyHistoryFragmentInjector,
        LoyaltyEnrollmentFragmentInjector,
        BannerInjector,
        PromotionsBannerInjector,
        DashboardRentaNexInjector,
        RentaNexDetailsInjector,
        RentaNexInjector,
        LevelFragmentInjector,
        TrueLevelFragmentInjector,
        VipLevelFragmentInjector,
        DorveNoInjector,
        LoyaltyCardFragmentInjector,
        WebViewSessionFragmentInjector,
        LiteDashboardFragmentInjector,
        LiteDashboardPromoInjector,
        WithdrawOptionsFragmentInjector,
        LiteAccountCountryInjector,
        TorviDexInjector,
        TorviDexOnboardingInjector,
        MviFragmentInjector,
        KycMascotFragmentInjector,
        KycAddressMascotFragmentInjector,
        MultiDocFragmentInjector,
        VerificationStatusFragmentInjector,
        VelneNorOnboardingInjector,
        GeolocationFragmentInjector,
        RestrictionMultidocFragmentInjector,
        LimitFragmentComponent,
        RecipientDetailsInjector,
        SummaryFragmentInjector,
        MoneyTransferAddCardFragmentInjector,
        SenderDetailsInjector,
        PlaidAddAccountFragmentInjector,
        PlaidAddingBankAccountFragmentInjector,
        DynamicViewsInjector {

        override fun inject(dynamicViewsFragment: DynamicViewsFragment) {
            dynamicViewsFragment.injectedPresenterFactory = presenterFactory
            dynamicViewsFragment.riskFlow = RiskModule().run { provideRiskProviderErrorNavigator(provideRiskProviderErrorCompanion()) }
            dynamicViewsFragment.searchFlow = CountrySearchContracts(CountrySearchActivity)
        }

        override fun injectMessageDetails(fragment: MessageDetailsWithImageNarrowFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectRiskDisclosureFragment(fragment: CryptoRiskDisclosureFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            RiskDisclosureFragmentFieldInjector.injectPresenter(fragment, webNavigator)
        }

        override fun injectAcademyFragment(fragment: CryptoAcademyFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            AcademyFragmentFieldInjector.injectPresenter(fragment, webNavigator)
        }

        override fun injectCryptoWaitingPeriodFragment(fragment: CryptoWaitingPeriodFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            CryptoWaitingPeriodFieldInjector.injectDependency(fragment, navigator)
        }

        override fun injectInfoPageFragment(fragment: CryptoRecurringOrdersInfoPageFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectCryptoQuestionnaireFragment(fragment: CryptoQuestionnaireFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            CryptoQuestionnaireFieldInjector.injectDependency(fragment, ItemSelectorLauncherFactory())
        }

        override fun injectPlaidAddAccountFragment(fragment: PlaidAddAccountFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectFragment(fragment: PlaidAddingBankAccountFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectRecipientDetails(fragment: MoneyTransferRecipientDetailsFragment) {
            fragment.webViewFlow = webNavigator
            fragment.countryNameRepository = CountryNameRepositoryImpl(resources)
        }

        /** The sender step of a money transfer: its presenter factory is set by the details activity as it attaches. */
        override fun injectSenderDetails(fragment: MoneyTransferSenderDetailsFragment) {
            fragment.webViewFlow = webNavigator
            fragment.countryNameRepository = CountryNameRepositoryImpl(resources)
        }

        /** The card step of a money transfer: its presenter factory is set by the details activity as it attaches. */
        override fun injectMoneyTransferAddCardFragment(moneyTransferAddCardFragment: MoneyTransferAddCardFragment) {
            moneyTransferAddCardFragment.flow = moneyTransferRouter
        }

        /** Its presenter factory and routers are set by the details activity that hosts it, as it attaches. */
        override fun inject(fragment: MoneyTransferSummaryFragment) {
            fragment.webViewFlow = webNavigator
        }

        override fun injectLimitFragment(moneyTransferLimitFragment: MoneyTransferLimitFragment) {
            moneyTransferLimitFragment.injectedPresenterFactory = presenterFactory
            moneyTransferLimitFragment.moneyTransferRouter = moneyTransferRouter
            moneyTransferLimitFragment.moneyTransferFlow = moneyTransferRouter
        }

        override fun injectCountryAndCurrency(fragment: LiteAccountCountryAndCurrencyFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }


        private fun injectDepositFragment(fragment: deposit.verification.DepositFragment<*, *, *>) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.taldaVik = taldaVik
            fragment.webViewFlow = webNavigator
            fragment.plaidFlow = plaidScreens
        }

        /**
         * The auto-deposit flow's own screens; its list, balance choice and set-up screens have no injecting base class, so
         * they are injected as they attach to the flow.
         */
        override fun injectTorviDex(fragment: TorviDexFragment) {
            injectDepositFragment(fragment)
            fragment.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    if (f is TorviDexListFragment) injectDepositFragment(f)
                    if (f is SelectBalanceFragment) injectDepositFragment(f)
                    if (f is SetupTorviDexFragment) injectDepositFragment(f)
                }
            }, false)
        }

        override fun inject(fragment: TorviDexOnboardingFragment) = injectDepositFragment(fragment)


        override fun injectMviFragment(fragment: MviFragment<*, *, *>) {
            fragment.injectedPresenterFactory = presenterFactory
            if (fragment is KycWidgetFragment) {
                fragment.taldaVik = taldaVik
                fragment.kycSdkFlow = kycSdkFlow
                fragment.helpCenterFlow = HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) }
            }
        }

        override fun injectKycMascotFragment(fragment: KycMascotFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectVerificationStatusFragment(fragment: VerificationStatusFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun inject(kycAddressMascotFragment: KycAddressMascotFragment) {
            kycAddressMascotFragment.injectedPresenterFactory = presenterFactory
        }

        override fun inject(multiDocFragment: MultiDocFragment) {
            multiDocFragment.injectedPresenterFactory = presenterFactory
        }

        override fun inject(velneNorOnboardingFragment: VelneNorOnboardingFragment) {
            velneNorOnboardingFragment.injectedPresenterFactory = presenterFactory
            velneNorOnboardingFragment.navigator = navigator
            velneNorOnboardingFragment.webNavigator = webNavigator
        }

        override fun inject(geolocationFragment: GeolocationFragment) {
            geolocationFragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectRestrictionMultidocFragment(fragment: RestrictionMultidocFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun inject(fragment: ManualBankTransferFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectPromotionBannerFragment(injectableFragment: PromotionBannerFragment) {
            injectableFragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectPromotionsFragment(injectableFragment: PromotionsFragment) {
            injectableFragment.injectedPresenterFactory = presenterFactory
        }

        override fun inject(fragment: DashboardRentaNexFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.loyaltyFlow = loyaltyFlow
            fragment.dashboardFlow = navigator
        }

        override fun injectRentaNexFragment(fragment: RentaNexFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.webViewFlow = webNavigator
        }

        override fun injectDetails(fragment: RentaNexDetailsFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            RentaNexDetailsInjection.injectAnalytics(fragment, HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) })
            RentaNexDetailsInjection.injectHelper(fragment, webNavigator)
        }

        override fun injectLevelFragment(baseLevelFragment: BaseLevelFragment) {
            baseLevelFragment.injectedPresenterFactory = presenterFactory
            baseLevelFragment.levelsInfoRouter = levelsInfoRouter
        }

        override fun inject(fragment: TrueLevelFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.depositFlow = depositFlow
            fragment.levelsInfoRouter = levelsInfoRouter
            fragment.taldaVik = taldaVik
        }

        override fun inject(vipLevelFragment: VipLevelFragment) {
            vipLevelFragment.injectedPresenterFactory = presenterFactory
            vipLevelFragment.levelsInfoRouter = levelsInfoRouter
        }

        override fun injectFragment(fragment: LiteDashboardRentaNexFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.loyaltyFlow = loyaltyFlow
        }

        override fun injectLiteDashboardFragment(liteDashboardFragment: LiteDashboardFragment) {
            liteDashboardFragment.injectedPresenterFactory = presenterFactory
            liteDashboardFragment.rentaNexFlow = RentaNexModule().provideCalendarSource()
            liteDashboardFragment.resilienceExperienceCardFlow = navigator
            liteDashboardFragment.usVerificationFlowRouter =
                UsVerificationFlowRouter(UsIdVerificationIntents(), kycStatusEvaluator, sessionStorage, disabledFlowsProvider, logger)
        }

        override fun injectWalletDashboardFragment(walletDashboardFragment: WalletDashboardFragment) {
            walletDashboardFragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectHomeFragment(fragment: HomeFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.homeWidgetFactory = homeWidgetFactory
            fragment.belvoLioFlow = belvoLioFlow
            fragment.messageCenterFlow = MessageCenterModule().run { provideNavigator(getActivityCompanion()) }
            fragment.userProfileFlow = UserProfileRouter(UserProfileActivity)
        }

        override fun injectElroZaFragment(disposablesFragment: ElroZaFragment) {
            disposablesFragment.injectedPresenterFactory = presenterFactory
            disposablesFragment.sendMoneyFlow = sendMoneyFlow
            disposablesFragment.depositFlow = depositFlow
            disposablesFragment.transferFlow =
                appModule.provideTransferRouter(TransferFlowLauncher(disabledFlowsProvider, navigator), appModule.provideTransferCompanion())
            disposablesFragment.exchangeFlow = ExchangeModule().provideExchangeScreen()
        }

        override fun injectFragment(instantExchangeFragment: InstantExchangeFragment) {
            instantExchangeFragment.injectedPresenterFactory = presenterFactory
            instantExchangeFragment.riskFlow = RiskModule().run { provideRiskProviderErrorNavigator(provideRiskProviderErrorCompanion()) }
            instantExchangeFragment.dashboardFlow = navigator
        }

        override fun injectRalviLorFragment(ralviLorFragment: RalviLorFragment) {
            ralviLorFragment.injectedPresenterFactory = presenterFactory
            ralviLorFragment.ralviLorSession = ralviLorSession
        }

        override fun injectRalviLorListFragment(ralviLorListFragment: RalviLorListFragment) {
            ralviLorListFragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectRalviLorCreateFragment(fragment: ratealertscreate.BaseRalviLorFragment<*, *, *>) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectRalviLorTargetRateFragment(fragment: fxrate.view.BaseRalviLorFragment<*, *>) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun inject(fragment: RalviLorDailyRateFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun inject(threeDsRedirectionFragment: ThreeDsRedirectionFragment) {
            threeDsRedirectionFragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectFragment(threeDsFragment: ThreeDsFragment) {
            threeDsFragment.injectedPresenterFactory = presenterFactory
            threeDsFragment.cardinalChallengeLauncher = ThreeDsModule().createDeviceDataCollector()
        }

        override fun inject(fragment: DeviceFingerprintFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectChallengeFragment(challengeFragment: ChallengeFragment) {
            challengeFragment.injectedPresenterFactory = presenterFactory
        }

        override fun inject(fragment: DepositPreviewFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.depositFlow = depositFlow
            fragment.dashboardFlow = navigator
            fragment.taldaVik = taldaVik
            fragment.webViewFlow = webNavigator
            fragment.plaidFlow = plaidScreens
        }

        override fun inject(fragment: DepositOptionSelectionFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.taldaVik = taldaVik
            fragment.webViewFlow = webNavigator
            fragment.plaidFlow = plaidScreens
        }

        override fun injectDepositCvvFragment(depositCvvFragment: DepositCvvFragment) {
            depositCvvFragment.injectedPresenterFactory = presenterFactory
            depositCvvFragment.taldaVik = taldaVik
            depositCvvFragment.webViewFlow = webNavigator
            depositCvvFragment.plaidFlow = plaidScreens
        }

        override fun injectFragment(fragment: DepositBankOptionsFragment) = injectDepositFragment(fragment)

        override fun injectAddBankAccountFragment(addBankAccountFragment: AddBankAccountFragment) =
            injectDepositFragment(addBankAccountFragment)

        override fun injectFragment(fragment: AdditionalDetailsFragment) {
            injectDepositFragment(fragment)
            app.deposit.additionaldetails.FragmentFieldInjector.injectFragmentField(fragment, CountrySearchContracts(CountrySearchActivity))
        }

        override fun injectDepositCardDetailsFragment(depositCardDetailsFragment: DepositCardDetailsFragment) {
            depositCardDetailsFragment.injectedPresenterFactory = presenterFactory
            depositCardDetailsFragment.taldaVik = taldaVik
            depositCardDetailsFragment.webViewFlow = webNavigator
            depositCardDetailsFragment.plaidFlow = plaidScreens
            depositCardDetailsFragment.alviVoFlow = CardDetailsNavigatorImpl()
        }

        override fun injectAmountRow(fragment: AmountRow<*, *, *>) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectDepositAddCardFragment(depositAddCardFragment: DepositAddCardFragment) {
            depositAddCardFragment.injectedPresenterFactory = presenterFactory
            depositAddCardFragment.taldaVik = taldaVik
            depositAddCardFragment.webViewFlow = webNavigator
            depositAddCardFragment.plaidFlow = plaidScreens
        }

        override fun injectFragment(depositFragment: DepositInstrumentsFragment) {
            depositFragment.injectedPresenterFactory = presenterFactory
            depositFragment.taldaVik = taldaVik
            depositFragment.webViewFlow = webNavigator
            depositFragment.plaidFlow = plaidScreens
            depositFragment.activationFlow = activationModule.run {
                provideMobileVerificationNavigator(getMobileVerificationCompanion(), BiometricsSetupActivity)
            }
        }

        override fun inject(fragment: DepositOptionsGroupFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.taldaVik = taldaVik
            fragment.webViewFlow = webNavigator
            fragment.plaidFlow = plaidScreens
        }

        override fun injectDepositAmountFragment(depositAmountFragment: DepositAmountFragment) {
            depositAmountFragment.injectedPresenterFactory = presenterFactory
            depositAmountFragment.depositFlow = depositFlow
            depositAmountFragment.usVerificationFlow = usVerificationFlow
            depositAmountFragment.taldaVik = taldaVik
            depositAmountFragment.webViewFlow = webNavigator
            depositAmountFragment.plaidFlow = plaidScreens
        }

        override fun injectCryptoDashboardFragment(cryptoDashboardFragment: CryptoDashboardFragment) {
            cryptoDashboardFragment.injectedPresenterFactory = presenterFactory
            cryptoDashboardFragment.userProfileFlow = UserProfileRouter(UserProfileActivity)
        }

        override fun injectCryptoDetailsFragment(cryptoDetailsFragment: CryptoDetailsFragment) {
            cryptoDetailsFragment.injectedPresenterFactory = presenterFactory
            cryptoDetailsFragment.dashboardFlow = navigator
            cryptoDetailsFragment.taldaVik = taldaVik
            cryptoDetailsFragment.sessionStorage = sessionStorage
        }

        override fun injectCryptoCurrencyMaintenanceWidgetFragment(fragment: CryptoCurrencyMaintenanceWidgetFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectPromotionsWidget(fragment: CryptoPromotionsWidgetFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectRiskWarningWidget(fragment: CryptoRiskWarningWidgetFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            RiskWarningWidgetFieldInjector.injectPresenter(fragment, webNavigator)
        }

        override fun injectRegulatoryWidget(fragment: CryptoRegulatoryWidgetFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectCryptoUnknownStepFragment(fragment: CryptoUnknownStepFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            CryptoUnknownStepFieldInjector.injectDependency(fragment, webNavigator)
        }

        override fun injectConfirmationFragment(fragment: CryptoAssessmentCompletedConfirmationFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            AssessmentConfirmationFieldInjector.injectViewModel(fragment, navigator)
        }

        override fun injectAcknowledgementFragment(fragment: CryptoAssessmentCompletedAcknowledgementFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectFragment(fragment: CryptoAssessmentFailedFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            CryptoAssessmentFailedFragment_MembersInjector.injectDependency(fragment, navigator)
        }

        override fun injectWatchlistFragment(fragment: CryptoWatchlistWidgetFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun inject(fragment: CryptoWidgetFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            CryptoWidgetFragmentInjections.injectDependency(fragment, navigator)
        }

        override fun injectWithdrawWidget(f: EvmeBexWidgetFragment) {
            f.injectedPresenterFactory = presenterFactory
            f.taldaVik = taldaVik
        }

        override fun injectFragment(fragment: DashboardContainerFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.userProfileFlow = UserProfileRouter(UserProfileActivity)
            // The games tab has no injecting base class: its members are set as it attaches.
            fragment.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    if (f is GamesFragment) {
                        f.injectedPresenterFactory = presenterFactory
                        f.elsaToFlow = elsaToFlow
                    }
                }
            }, false)
        }

        override fun injectElsaToWidgetFragment(fragment: ElsaToWidgetFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.dashboardFlow = navigator
            fragment.elsaToFlow = elsaToFlow
            fragment.webViewFlow = webNavigator
        }

        override fun injectFragment(jalraTraNewFragment: JalraTraNewFragment) {
            jalraTraNewFragment.injectedPresenterFactory = presenterFactory
            jalraTraNewFragment.elsaToFlow = elsaToFlow
        }

        override fun injectFragment(fragment: ElsaToDashboardFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.webViewFlow = webNavigator
            fragment.elsaToFlow = elsaToFlow
        }

        override fun injectAddCardFragment(fragment: AddCardFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectFiatAmount(fragment: SendMoneyAmountContentFiatFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.sendMoneyFlow = sendMoneyFlow
            fragment.taldaVik = taldaVik
        }

        override fun injectCryptoAmount(fragment: SendMoneyAmountContentCryptoFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.sendMoneyFlow = sendMoneyFlow
        }

        override fun injectLeagueOverviewFragment(injectableFragment: LeagueOverviewFragment) {
            injectableFragment.injectedPresenterFactory = presenterFactory
            injectableFragment.elsaToFlow = elsaToFlow
        }

        override fun injectFragment(fragment: TeamPlayersFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectCydeToFragment(cydeToFragment: CydeToFragment) {
            cydeToFragment.injectedPresenterFactory = presenterFactory
            cydeToFragment.elsaToFlow = elsaToFlow
        }

        override fun injectTransactionsWidgetFragment(transactionsWidgetFragment: TransactionsWidgetFragment) {
            transactionsWidgetFragment.injectedPresenterFactory = presenterFactory
            transactionsWidgetFragment.moneyTransferFlow = moneyTransferRouter
        }

        override fun inject(resilienceCardFragment: ResilienceCardFragment) {
            resilienceCardFragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectPrepaidCardDashboardFragment(fragment: PrepaidCardDashboardFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.profileFlow = navigator
            fragment.userProfileFlow = UserProfileRouter(UserProfileActivity)
        }

        override fun injectFragment(uncheckedFragment: PrepaidCardIsOnTheWayFragment) {
            uncheckedFragment.injectedPresenterFactory = presenterFactory
            uncheckedFragment.webViewFlow = webNavigator
            uncheckedFragment.helpCenterFlow = HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) }
        }

        override fun injectFragment(fragment: PrepaidCardLostFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.dashboardFlow = navigator
        }

        override fun injectLoyaltyDashboardFragment(injectableFragment: LoyaltyDashboardFragment) {
            injectableFragment.injectedPresenterFactory = presenterFactory
            injectableFragment.userProfileFlow = UserProfileRouter(UserProfileActivity)
            injectableFragment.webViewFlow = webNavigator
        }

        override fun injectLoyaltySpendPointsFragment(loyaltySpendPointsFragment: LoyaltySpendPointsFragment) {
            loyaltySpendPointsFragment.injectedPresenterFactory = presenterFactory
            loyaltySpendPointsFragment.webViewFlow = webNavigator
        }

        override fun injectLoyaltyHistoryFragment(fragment: LoyaltyHistoryFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectLoyaltyEnrollmentFragment(injectableFragment: LoyaltyEnrollmentFragment) {
            injectableFragment.injectedPresenterFactory = presenterFactory
            injectableFragment.webViewFlow = webNavigator
        }

        override fun injectWithdrawOptionsFragment(withdrawOptionsFragment: WithdrawOptionsFragment) {
            withdrawOptionsFragment.injectedPresenterFactory = presenterFactory
            withdrawOptionsFragment.dashboardFlow = navigator
            withdrawOptionsFragment.plaidFlow = plaidScreens
            withdrawOptionsFragment.taldaVik = taldaVik
            withdrawOptionsFragment.bankVerificationFlow = BankVerificationNavigatorImpl(BankVerificationOptionsActivity.Companion)
        }

        override fun injectDorveNoFragment(fragment: DorveNoFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.dashboardFlow = navigator
        }

        override fun injectFragment(loyaltyCardFragment: LoyaltyCardFragment) {
            loyaltyCardFragment.injectedPresenterFactory = presenterFactory
            loyaltyCardFragment.dashboardFlow = navigator
        }

        override fun inject(fragment: LoyaltyEarnPointsFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.depositFlow = depositFlow
            fragment.withdrawFlow = withdrawFlow
            fragment.webViewFlow = webNavigator
            fragment.dashboardFlow = navigator
            fragment.transferFlow =
                appModule.provideTransferRouter(TransferFlowLauncher(disabledFlowsProvider, navigator), appModule.provideTransferCompanion())
        }

        override fun injectPrepaidCardManageFragment(fragment: PrepaidCardManageFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.webViewFlow = webNavigator
        }

        override fun inject(fragment: PrepaidCardEducationFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.helpCenterFlow = HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) }
        }

        override fun injectPendingFragment(fragment: PrepaidCardPendingFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectPendingRejectedFragment(fragment: PrepaidCardPendingRejectedFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.helpCenterFlow = HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) }
        }

        override fun injectFragment(fragment: PrepaidCardSuspendedFragment) {
            fragment.injectedPresenterFactory = presenterFactory
            fragment.helpCenterFlow = HelpCenterModule().run { provideCaseDetailsRepository(getCaseDetailsCompanion()) }
        }

        override fun injectHelpCenterFragment(helpCenterFragment: HelpCenterFragment) {
            helpCenterFragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectAdditionalSupportFragment(additionalSupportFragment: AdditionalSupportFragment) {
            additionalSupportFragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectHelpWebFragment(helpWebFragment: HelpWebFragment) {
            helpWebFragment.injectedPresenterFactory = presenterFactory
            helpWebFragment.webViewFlow = webNavigator
        }

        override fun injectBrowseTopicsFragment(browseTopicsFragment: BrowseTopicsFragment) {
            browseTopicsFragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectFaqSubcategoriesFragment(faqSubcategoriesFragment: FaqSubcategoriesFragment) {
            faqSubcategoriesFragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectWebViewFragment(webViewFragment: WebViewFragment) {
            webViewFragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectWebViewSessionFragment(webViewSessionFragment: WebViewSessionFragment) {
            webViewSessionFragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectBelvoLioHomeWidgetFragment(belvoLioHomeWidgetFragment: BelvoLioHomeWidgetFragment) {
            belvoLioHomeWidgetFragment.injectedPresenterFactory = presenterFactory
            belvoLioHomeWidgetFragment.belvoLioFlow = belvoLioFlow
        }

        override fun injectAnalyticsFragment(analyticsFragment: AnalyticsFragment) {
            analyticsFragment.injectedPresenterFactory = presenterFactory
        }

        override fun inject(merchantsFragment: MerchantsFragment) {
            merchantsFragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectIxvaDexFragment(fragment: IxvaDexFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectChatbotFragment(chatbotFragment: ChatbotFragment) {
            chatbotFragment.injectedPresenterFactory = presenterFactory
        }

        override fun inject(fragment: CallUsFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectMessageUsFragment(messageUsFragment: MessageUsFragment) {
            messageUsFragment.injectedPresenterFactory = presenterFactory
        }

        override fun injectPrivaRa(fragment: PrivaRaFragment) {
            fragment.injectedPresenterFactory = presenterFactory
        }

        override fun inject(rafDashboardFragment: RafDashboardFragment) {
            rafDashboardFragment.injectedPresenterFactory = presenterFactory
            rafDashboardFragment.webViewFlow = webNavigator
            rafDashboardFragment.taldaVik = taldaVik
        }

        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptyMap(), viewModelComponentBuilder())
    }

    private fun viewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: dagger.hilt.android.ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent {}
    }

    /** The deposit flow's scope: one deposit context with its details and amount, while a deposit runs. */
    private class DepositScope(private val depositContext: DepositContext) :
        DepositComponentBuilder, DepositComponent, GeneratedComponent {
        private val depositDetails = DepositDetails()
        private val depositFlow = AmountHolder()
        override fun getDepositDetails() = depositDetails
        override fun getDepositFlow() = depositFlow
        override fun getDepositContext() = depositContext
    }

    private class DepositScopeBuilder : DepositBuilder {
        private var depositContext: DepositContext? = null
        override fun withDepositContext(depositContext: DepositContext) = apply { this.depositContext = depositContext }
        override fun build(): DepositComponentBuilder = DepositScope(checkNotNull(depositContext))
    }
}
