package com.fenretia.wallet.business.events.model

import serialization.CryptoBonusOnboardingView
import serialization.TypeInfo

/**
 * Each entry pairs an implementing class with a name spelled exactly as its simple class name, for
 * example DepositSuccess with "DepositSuccess". A new event class needs its own entry here. Names
 * must stay unique, because two entries with one name could not be told apart by name alone.
 * Renaming a class does not change its string, so the name has to be edited by hand to keep the
 * pairing. Entries are sorted alphabetically by name.
 */
@CryptoBonusOnboardingView(
    value = [
        CryptoBonusOnboardingView.HeaderStatus(value = AccountSettingsError::class, name = "AccountSettingsError"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = AccountSettingsInteraction::class,
            name = "AccountSettingsInteraction"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = AdobeClicks::class, name = "AdobeClicks"),
        CryptoBonusOnboardingView.HeaderStatus(value = AdobeMetaData::class, name = "AdobeMetaData"),
        CryptoBonusOnboardingView.HeaderStatus(value = ChallengeRequested::class, name = "ChallengeRequested"),
        CryptoBonusOnboardingView.HeaderStatus(value = ChallengeResponse::class, name = "ChallengeResponse"),
        CryptoBonusOnboardingView.HeaderStatus(value = ChallengeSubmitted::class, name = "ChallengeSubmitted"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = ChatBotCESRequested::class,
            name = "ChatBotCESRequested"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = ChatBotCESResponse::class, name = "ChatBotCESResponse"),
        CryptoBonusOnboardingView.HeaderStatus(value = ChatBotInitiated::class, name = "ChatBotInitiated"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = ChatBotInitiatedWeb::class,
            name = "ChatBotInitiatedWeb"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = ChatBotJourneyStarted::class,
            name = "ChatBotJourneyStarted"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = ChatBotNPSRequested::class, name = "ChatBotNPSRequested"),
        CryptoBonusOnboardingView.HeaderStatus(value = ChatBotNPSResponse::class, name = "ChatBotNPSResponse"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = DepositAmountDisplayed::class,
            name = "DepositAmountDisplayed"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = DepositConfirmed::class, name = "DepositConfirmed"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = DepositDashboardDisplayed::class,
            name = "DepositDashboardDisplayed"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = DepositFailure::class, name = "DepositFailure"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = DepositMerchantListDisplayed::class,
            name = "DepositMerchantListDisplayed"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = DepositMethodSelected::class,
            name = "DepositMethodSelected"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = DepositMethodTypeSelected::class,
            name = "DepositMethodTypeSelected"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = DepositPermissionCheckFailed::class,
            name = "DepositPermissionCheckFailed"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = DepositPreviewDisplayed::class,
            name = "DepositPreviewDisplayed"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = DepositPurposeSelected::class, name = "DepositPurposeSelected"),
        CryptoBonusOnboardingView.HeaderStatus(value = DepositRedirect::class, name = "DepositRedirect"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = DepositSectionSelected::class,
            name = "DepositSectionSelected"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = DepositSlipGenerated::class, name = "DepositSlipGenerated"),
        CryptoBonusOnboardingView.HeaderStatus(value = DepositSuccess::class, name = "DepositSuccess"),
        CryptoBonusOnboardingView.HeaderStatus(value = DepositSummaryPage::class, name = "DepositSummaryPage"),
        CryptoBonusOnboardingView.HeaderStatus(value = FAQArticleClosed::class, name = "FAQArticleClosed"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = FAQArticleSelected::class,
            name = "FAQArticleSelected"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = FAQArticlesDisplayed::class,
            name = "FAQArticlesDisplayed"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = FAQHomePageLanding::class,
            name = "FAQHomePageLanding"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = FAQInteraction::class, name = "FAQInteraction"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = FAQRatingFeedback::class,
            name = "FAQRatingFeedback"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = FAQRatingSubmitted::class,
            name = "FAQRatingSubmitted"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = FAQSearchDeleted::class, name = "FAQSearchDeleted"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = FAQSearchResultsSuggested::class,
            name = "FAQSearchResultsSuggested"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = FAQSearchStarted::class, name = "FAQSearchStarted"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = FAQSearchSubmitted::class,
            name = "FAQSearchSubmitted"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = FirebaseClick::class, name = "FirebaseClick"),
        CryptoBonusOnboardingView.HeaderStatus(value = FirebaseMetaData::class, name = "FirebaseMetaData"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = ForgotPasswordSendEmailFormDisplayed::class,
            name = "ForgotPasswordSendEmailFormDisplayed"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = ForgotPasswordSendEmailFormSubmitted::class,
            name = "ForgotPasswordSendEmailFormSubmitted"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = GatewayDepositRedirectSelected::class,
            name = "GatewayDepositRedirectSelected"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = GatewayInteraction::class, name = "GatewayInteraction"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = GatewayKycRedirect::class,
            name = "GatewayKycRedirect"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = GatewayKycSuccess::class, name = "GatewayKycSuccess"),
        CryptoBonusOnboardingView.HeaderStatus(value = GatewayLoaded::class, name = "GatewayLoaded"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = GatewayPaymentConfirmed::class,
            name = "GatewayPaymentConfirmed"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = GatewayPaymentFailure::class,
            name = "GatewayPaymentFailure"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = GatewayPaymentMethodSelected::class,
            name = "GatewayPaymentMethodSelected"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = GatewayPaymentSlipGenerated::class,
            name = "GatewayPaymentSlipGenerated"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = GatewayPaymentSuccess::class,
            name = "GatewayPaymentSuccess"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = GatewayWCOLoaded::class, name = "GatewayWCOLoaded"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = GatewayWCOSelected::class,
            name = "GatewayWCOSelected"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = Identify::class, name = "Identify"),
        CryptoBonusOnboardingView.HeaderStatus(value = IxrerexIFrame::class, name = "IxrerexIFrame"),
        CryptoBonusOnboardingView.HeaderStatus(value = KycScreenState::class, name = "KycScreenState"),
        CryptoBonusOnboardingView.HeaderStatus(value = KycState::class, name = "KycState"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = LoginAttemptSubmitted::class,
            name = "LoginAttemptSubmitted"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = LoginDetailsCompleted::class,
            name = "LoginDetailsCompleted"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = LoginFailure::class, name = "LoginFailure"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = LoginFieldActivated::class,
            name = "LoginFieldActivated"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = LoginInteraction::class, name = "LoginInteraction"),
        CryptoBonusOnboardingView.HeaderStatus(value = LoginRedirect::class, name = "LoginRedirect"),
        CryptoBonusOnboardingView.HeaderStatus(value = LoginSuccess::class, name = "LoginSuccess"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = NotificationInteraction::class,
            name = "NotificationInteraction"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = NotificationSectionSelected::class,
            name = "NotificationSectionSelected"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = OpenCaseRequested::class,
            name = "OpenCaseRequested"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = PaymentInstrumentAdded::class,
            name = "PaymentInstrumentAdded"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = PaymentInstrumentRemoved::class,
            name = "PaymentInstrumentRemoved"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = PayoutConfirm::class, name = "PayoutConfirm"),
        CryptoBonusOnboardingView.HeaderStatus(value = PayoutFailure::class, name = "PayoutFailure"),
        CryptoBonusOnboardingView.HeaderStatus(value = PayoutInitiated::class, name = "PayoutInitiated"),
        CryptoBonusOnboardingView.HeaderStatus(value = PayoutPreview::class, name = "PayoutPreview"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = PayoutSlipGenerated::class,
            name = "PayoutSlipGenerated"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = PayoutSuccess::class, name = "PayoutSuccess"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = PlaidLinkOAuthEvent::class,
            name = "PlaidLinkOAuthEvent"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = ProcessingStepResponse::class,
            name = "ProcessingStepResponse"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = ProcessingStepResponseRequested::class,
            name = "ProcessingStepResponseRequested"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = ProcessingStepSuccess::class,
            name = "ProcessingStepSuccess"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = PromotionsInteraction::class,
            name = "PromotionsInteraction"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = PromotionsLoaded::class, name = "PromotionsLoaded"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = SignupAccountUpgraded::class,
            name = "SignupAccountUpgraded"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = SignupEmailVerificationRequested::class,
            name = "SignupEmailVerificationRequested"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = SignupEmailVerificationRetry::class,
            name = "SignupEmailVerificationRetry"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = SignupEmailVerificationSuccess::class,
            name = "SignupEmailVerificationSuccess"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = SignupFailure::class, name = "SignupFailure"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = SignupLightAccountCreated::class,
            name = "SignupLightAccountCreated"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = SignupLightFormDisplayed::class,
            name = "SignupLightFormDisplayed"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = SignupLightFormLoginDisplayed::class,
            name = "SignupLightFormLoginDisplayed"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = SignupLightFormSubmitted::class,
            name = "SignupLightFormSubmitted"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = SignupPINScreenDisplayed::class,
            name = "SignupPINScreenDisplayed"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = SignupPINVerificationCompleted::class,
            name = "SignupPINVerificationCompleted"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = SignupPINVerificationSubmitted::class,
            name = "SignupPINVerificationSubmitted"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = SignupRedirect::class, name = "SignupRedirect"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = SignupSCAScreenDisplayed::class,
            name = "SignupSCAScreenDisplayed"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = SignupSCAVerificationCodeSubmitted::class,
            name = "SignupSCAVerificationCodeSubmitted"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = SignupSCAVerificationCompleted::class,
            name = "SignupSCAVerificationCompleted"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = SignupStepActionRequested::class,
            name = "SignupStepActionRequested"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = SignupStepActionSubmitted::class,
            name = "SignupStepActionSubmitted"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = SignupStepError::class, name = "SignupStepError"),
        CryptoBonusOnboardingView.HeaderStatus(value = SignupStepSuccess::class, name = "SignupStepSuccess"),
        CryptoBonusOnboardingView.HeaderStatus(value = SignupSuccess::class, name = "SignupSuccess"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = SignupUpgradeFormDisplayed::class,
            name = "SignupUpgradeFormDisplayed"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = SignupUpgradeFormSubmitted::class,
            name = "SignupUpgradeFormSubmitted"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = SportContentInteraction::class,
            name = "SportContentInteraction"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = SportContentPageLanding::class,
            name = "SportContentPageLanding"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = TestEvent::class, name = "TestEvent"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = TradeDashboardDisplayed::class,
            name = "TradeDashboardDisplayed"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = TradeInteraction::class, name = "TradeInteraction"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = TradeOrderConfirmed::class,
            name = "TradeOrderConfirmed"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = TradeOrderDetailsComplete::class,
            name = "TradeOrderDetailsComplete"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = TradeOrderDetailsCta::class,
            name = "TradeOrderDetailsCta"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = TradeOrderDetailsPreview::class,
            name = "TradeOrderDetailsPreview"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = TradeOrderFailure::class, name = "TradeOrderFailure"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = TradeOrderInitiation::class,
            name = "TradeOrderInitiation"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = TradeOrderPageLanding::class,
            name = "TradeOrderPageLanding"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = TradeOrderSuccess::class, name = "TradeOrderSuccess"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = TradeRiskWarningConsent::class,
            name = "TradeRiskWarningConsent"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = TradeRiskWarningDisplayed::class,
            name = "TradeRiskWarningDisplayed"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = RenneNixAdditionFailure::class,
            name = "RenneNixAdditionFailure"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = RenneNixAdditionSuccess::class,
            name = "RenneNixAdditionSuccess"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = RenneNixBottomSheetDisplayed::class,
            name = "RenneNixBottomSheetDisplayed"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = RenneNixDeleteAction::class,
            name = "RenneNixDeleteAction"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = RenneNixDeleteInitiated::class,
            name = "RenneNixDeleteInitiated"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = RenneNixOptIn::class, name = "RenneNixOptIn"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = RenneNixPaymentFailure::class,
            name = "RenneNixPaymentFailure"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = RenneNixScaAction::class,
            name = "RenneNixScaAction"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = Web3CheckoutLoaded::class, name = "Web3CheckoutLoaded"),
        CryptoBonusOnboardingView.HeaderStatus(value = Web3Confirmed::class, name = "Web3Confirmed"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = Web3OrderDetailsSubmitted::class,
            name = "Web3OrderDetailsSubmitted"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = Web3OrderPageLanding::class,
            name = "Web3OrderPageLanding"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = Web3PreviewDisplayed::class,
            name = "Web3PreviewDisplayed"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = Web3SlipIdGenerated::class,
            name = "Web3SlipIdGenerated"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = Web3Success::class, name = "Web3Success"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = WidgetInteraction::class,
            name = "WidgetInteraction"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = WithdrawalAmountDisplayed::class,
            name = "WithdrawalAmountDisplayed"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = WithdrawalConfirmed::class, name = "WithdrawalConfirmed"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = WithdrawalDashboardDisplayed::class,
            name = "WithdrawalDashboardDisplayed"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = WithdrawalError::class, name = "WithdrawalError"),
        CryptoBonusOnboardingView.HeaderStatus(
            value = WithdrawalFailure::class,
            name = "WithdrawalFailure"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = WithdrawalMethodSelected::class,
            name = "WithdrawalMethodSelected"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = WithdrawalPreviewDisplayed::class,
            name = "WithdrawalPreviewDisplayed"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = WithdrawalSectionSelection::class,
            name = "WithdrawalSectionSelection"
        ),
        CryptoBonusOnboardingView.HeaderStatus(
            value = WithdrawalSlipIdGenerated::class,
            name = "WithdrawalSlipIdGenerated"
        ),
        CryptoBonusOnboardingView.HeaderStatus(value = WithdrawalSuccess::class, name = "WithdrawalSuccess")
    ]
)
/**
 * The property argument names the en member declared below, so the two must keep the same
 * spelling. Renaming either one alone breaks the link between this annotation and the interface.
 */
@TypeInfo(use = TypeInfo.Use.NAME, include = TypeInfo.Include.EXISTING_PROPERTY, visible = true, property = "en")
interface EventData {

    // This is the property named by TypeInfo above. For an instance, it should hold the name its
    // class is listed with, for example "LoginSuccess" for LoginSuccess. It is a var, so the value
    // can be assigned after construction.
    public var en:String
    // This is a Set, so each property name appears at most once.
    public val propertyNames: Set<String>
    // The result is Any?, so a null return alone does not tell an unset property from one set to
    // null.
    public fun getProperty(propertyName: String): Any?
    public fun setProperty(propertyName: String, value: Any?)
}
