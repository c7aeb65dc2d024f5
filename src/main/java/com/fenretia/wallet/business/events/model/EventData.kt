package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonSubTypes as CryptoBonusOnboardingView
import com.fasterxml.jackson.annotation.JsonTypeInfo as TypeInfo

/**
 * Each entry pairs an implementing class with a name spelled exactly as its simple class name, for
 * example DepositSuccess with "DepositSuccess". A new event class needs its own entry here. Names
 * must stay unique, because two entries with one name could not be told apart by name alone.
 * Renaming a class does not change its string, so the name has to be edited by hand to keep the
 * pairing. Entries are sorted alphabetically by name.
 */
@CryptoBonusOnboardingView(
    value = [
        CryptoBonusOnboardingView.Type(value = AccountSettingsError::class, name = "AccountSettingsError"),
        CryptoBonusOnboardingView.Type(
            value = AccountSettingsInteraction::class,
            name = "AccountSettingsInteraction"
        ),
        CryptoBonusOnboardingView.Type(value = AdobeClicks::class, name = "AdobeClicks"),
        CryptoBonusOnboardingView.Type(value = AdobeMetaData::class, name = "AdobeMetaData"),
        CryptoBonusOnboardingView.Type(value = ChallengeRequested::class, name = "ChallengeRequested"),
        CryptoBonusOnboardingView.Type(value = ChallengeResponse::class, name = "ChallengeResponse"),
        CryptoBonusOnboardingView.Type(value = ChallengeSubmitted::class, name = "ChallengeSubmitted"),
        CryptoBonusOnboardingView.Type(
            value = ChatBotCESRequested::class,
            name = "ChatBotCESRequested"
        ),
        CryptoBonusOnboardingView.Type(value = ChatBotCESResponse::class, name = "ChatBotCESResponse"),
        CryptoBonusOnboardingView.Type(value = ChatBotInitiated::class, name = "ChatBotInitiated"),
        CryptoBonusOnboardingView.Type(
            value = ChatBotInitiatedWeb::class,
            name = "ChatBotInitiatedWeb"
        ),
        CryptoBonusOnboardingView.Type(
            value = ChatBotJourneyStarted::class,
            name = "ChatBotJourneyStarted"
        ),
        CryptoBonusOnboardingView.Type(value = ChatBotNPSRequested::class, name = "ChatBotNPSRequested"),
        CryptoBonusOnboardingView.Type(value = ChatBotNPSResponse::class, name = "ChatBotNPSResponse"),
        CryptoBonusOnboardingView.Type(
            value = DepositAmountDisplayed::class,
            name = "DepositAmountDisplayed"
        ),
        CryptoBonusOnboardingView.Type(value = DepositConfirmed::class, name = "DepositConfirmed"),
        CryptoBonusOnboardingView.Type(
            value = DepositDashboardDisplayed::class,
            name = "DepositDashboardDisplayed"
        ),
        CryptoBonusOnboardingView.Type(value = DepositFailure::class, name = "DepositFailure"),
        CryptoBonusOnboardingView.Type(
            value = DepositMerchantListDisplayed::class,
            name = "DepositMerchantListDisplayed"
        ),
        CryptoBonusOnboardingView.Type(
            value = DepositMethodSelected::class,
            name = "DepositMethodSelected"
        ),
        CryptoBonusOnboardingView.Type(
            value = DepositMethodTypeSelected::class,
            name = "DepositMethodTypeSelected"
        ),
        CryptoBonusOnboardingView.Type(
            value = DepositPermissionCheckFailed::class,
            name = "DepositPermissionCheckFailed"
        ),
        CryptoBonusOnboardingView.Type(
            value = DepositPreviewDisplayed::class,
            name = "DepositPreviewDisplayed"
        ),
        CryptoBonusOnboardingView.Type(value = DepositPurposeSelected::class, name = "DepositPurposeSelected"),
        CryptoBonusOnboardingView.Type(value = DepositRedirect::class, name = "DepositRedirect"),
        CryptoBonusOnboardingView.Type(
            value = DepositSectionSelected::class,
            name = "DepositSectionSelected"
        ),
        CryptoBonusOnboardingView.Type(value = DepositSlipGenerated::class, name = "DepositSlipGenerated"),
        CryptoBonusOnboardingView.Type(value = DepositSuccess::class, name = "DepositSuccess"),
        CryptoBonusOnboardingView.Type(value = DepositSummaryPage::class, name = "DepositSummaryPage"),
        CryptoBonusOnboardingView.Type(value = FAQArticleClosed::class, name = "FAQArticleClosed"),
        CryptoBonusOnboardingView.Type(
            value = FAQArticleSelected::class,
            name = "FAQArticleSelected"
        ),
        CryptoBonusOnboardingView.Type(
            value = FAQArticlesDisplayed::class,
            name = "FAQArticlesDisplayed"
        ),
        CryptoBonusOnboardingView.Type(
            value = FAQHomePageLanding::class,
            name = "FAQHomePageLanding"
        ),
        CryptoBonusOnboardingView.Type(value = FAQInteraction::class, name = "FAQInteraction"),
        CryptoBonusOnboardingView.Type(
            value = FAQRatingFeedback::class,
            name = "FAQRatingFeedback"
        ),
        CryptoBonusOnboardingView.Type(
            value = FAQRatingSubmitted::class,
            name = "FAQRatingSubmitted"
        ),
        CryptoBonusOnboardingView.Type(value = FAQSearchDeleted::class, name = "FAQSearchDeleted"),
        CryptoBonusOnboardingView.Type(
            value = FAQSearchResultsSuggested::class,
            name = "FAQSearchResultsSuggested"
        ),
        CryptoBonusOnboardingView.Type(value = FAQSearchStarted::class, name = "FAQSearchStarted"),
        CryptoBonusOnboardingView.Type(
            value = FAQSearchSubmitted::class,
            name = "FAQSearchSubmitted"
        ),
        CryptoBonusOnboardingView.Type(value = FirebaseClick::class, name = "FirebaseClick"),
        CryptoBonusOnboardingView.Type(value = FirebaseMetaData::class, name = "FirebaseMetaData"),
        CryptoBonusOnboardingView.Type(
            value = ForgotPasswordSendEmailFormDisplayed::class,
            name = "ForgotPasswordSendEmailFormDisplayed"
        ),
        CryptoBonusOnboardingView.Type(
            value = ForgotPasswordSendEmailFormSubmitted::class,
            name = "ForgotPasswordSendEmailFormSubmitted"
        ),
        CryptoBonusOnboardingView.Type(
            value = GatewayDepositRedirectSelected::class,
            name = "GatewayDepositRedirectSelected"
        ),
        CryptoBonusOnboardingView.Type(value = GatewayInteraction::class, name = "GatewayInteraction"),
        CryptoBonusOnboardingView.Type(
            value = GatewayKycRedirect::class,
            name = "GatewayKycRedirect"
        ),
        CryptoBonusOnboardingView.Type(value = GatewayKycSuccess::class, name = "GatewayKycSuccess"),
        CryptoBonusOnboardingView.Type(value = GatewayLoaded::class, name = "GatewayLoaded"),
        CryptoBonusOnboardingView.Type(
            value = GatewayPaymentConfirmed::class,
            name = "GatewayPaymentConfirmed"
        ),
        CryptoBonusOnboardingView.Type(
            value = GatewayPaymentFailure::class,
            name = "GatewayPaymentFailure"
        ),
        CryptoBonusOnboardingView.Type(
            value = GatewayPaymentMethodSelected::class,
            name = "GatewayPaymentMethodSelected"
        ),
        CryptoBonusOnboardingView.Type(
            value = GatewayPaymentSlipGenerated::class,
            name = "GatewayPaymentSlipGenerated"
        ),
        CryptoBonusOnboardingView.Type(
            value = GatewayPaymentSuccess::class,
            name = "GatewayPaymentSuccess"
        ),
        CryptoBonusOnboardingView.Type(value = GatewayWCOLoaded::class, name = "GatewayWCOLoaded"),
        CryptoBonusOnboardingView.Type(
            value = GatewayWCOSelected::class,
            name = "GatewayWCOSelected"
        ),
        CryptoBonusOnboardingView.Type(value = Identify::class, name = "Identify"),
        CryptoBonusOnboardingView.Type(value = IxrerexIFrame::class, name = "IxrerexIFrame"),
        CryptoBonusOnboardingView.Type(value = KycScreenState::class, name = "KycScreenState"),
        CryptoBonusOnboardingView.Type(value = KycState::class, name = "KycState"),
        CryptoBonusOnboardingView.Type(
            value = LoginAttemptSubmitted::class,
            name = "LoginAttemptSubmitted"
        ),
        CryptoBonusOnboardingView.Type(
            value = LoginDetailsCompleted::class,
            name = "LoginDetailsCompleted"
        ),
        CryptoBonusOnboardingView.Type(value = LoginFailure::class, name = "LoginFailure"),
        CryptoBonusOnboardingView.Type(
            value = LoginFieldActivated::class,
            name = "LoginFieldActivated"
        ),
        CryptoBonusOnboardingView.Type(value = LoginInteraction::class, name = "LoginInteraction"),
        CryptoBonusOnboardingView.Type(value = LoginRedirect::class, name = "LoginRedirect"),
        CryptoBonusOnboardingView.Type(value = LoginSuccess::class, name = "LoginSuccess"),
        CryptoBonusOnboardingView.Type(
            value = NotificationInteraction::class,
            name = "NotificationInteraction"
        ),
        CryptoBonusOnboardingView.Type(
            value = NotificationSectionSelected::class,
            name = "NotificationSectionSelected"
        ),
        CryptoBonusOnboardingView.Type(
            value = OpenCaseRequested::class,
            name = "OpenCaseRequested"
        ),
        CryptoBonusOnboardingView.Type(
            value = PaymentInstrumentAdded::class,
            name = "PaymentInstrumentAdded"
        ),
        CryptoBonusOnboardingView.Type(
            value = PaymentInstrumentRemoved::class,
            name = "PaymentInstrumentRemoved"
        ),
        CryptoBonusOnboardingView.Type(value = PayoutConfirm::class, name = "PayoutConfirm"),
        CryptoBonusOnboardingView.Type(value = PayoutFailure::class, name = "PayoutFailure"),
        CryptoBonusOnboardingView.Type(value = PayoutInitiated::class, name = "PayoutInitiated"),
        CryptoBonusOnboardingView.Type(value = PayoutPreview::class, name = "PayoutPreview"),
        CryptoBonusOnboardingView.Type(
            value = PayoutSlipGenerated::class,
            name = "PayoutSlipGenerated"
        ),
        CryptoBonusOnboardingView.Type(value = PayoutSuccess::class, name = "PayoutSuccess"),
        CryptoBonusOnboardingView.Type(
            value = PlaidLinkOAuthEvent::class,
            name = "PlaidLinkOAuthEvent"
        ),
        CryptoBonusOnboardingView.Type(
            value = ProcessingStepResponse::class,
            name = "ProcessingStepResponse"
        ),
        CryptoBonusOnboardingView.Type(
            value = ProcessingStepResponseRequested::class,
            name = "ProcessingStepResponseRequested"
        ),
        CryptoBonusOnboardingView.Type(
            value = ProcessingStepSuccess::class,
            name = "ProcessingStepSuccess"
        ),
        CryptoBonusOnboardingView.Type(
            value = PromotionsInteraction::class,
            name = "PromotionsInteraction"
        ),
        CryptoBonusOnboardingView.Type(value = PromotionsLoaded::class, name = "PromotionsLoaded"),
        CryptoBonusOnboardingView.Type(
            value = SignupAccountUpgraded::class,
            name = "SignupAccountUpgraded"
        ),
        CryptoBonusOnboardingView.Type(
            value = SignupEmailVerificationRequested::class,
            name = "SignupEmailVerificationRequested"
        ),
        CryptoBonusOnboardingView.Type(
            value = SignupEmailVerificationRetry::class,
            name = "SignupEmailVerificationRetry"
        ),
        CryptoBonusOnboardingView.Type(
            value = SignupEmailVerificationSuccess::class,
            name = "SignupEmailVerificationSuccess"
        ),
        CryptoBonusOnboardingView.Type(value = SignupFailure::class, name = "SignupFailure"),
        CryptoBonusOnboardingView.Type(
            value = SignupLightAccountCreated::class,
            name = "SignupLightAccountCreated"
        ),
        CryptoBonusOnboardingView.Type(
            value = SignupLightFormDisplayed::class,
            name = "SignupLightFormDisplayed"
        ),
        CryptoBonusOnboardingView.Type(
            value = SignupLightFormLoginDisplayed::class,
            name = "SignupLightFormLoginDisplayed"
        ),
        CryptoBonusOnboardingView.Type(
            value = SignupLightFormSubmitted::class,
            name = "SignupLightFormSubmitted"
        ),
        CryptoBonusOnboardingView.Type(
            value = SignupPINScreenDisplayed::class,
            name = "SignupPINScreenDisplayed"
        ),
        CryptoBonusOnboardingView.Type(
            value = SignupPINVerificationCompleted::class,
            name = "SignupPINVerificationCompleted"
        ),
        CryptoBonusOnboardingView.Type(
            value = SignupPINVerificationSubmitted::class,
            name = "SignupPINVerificationSubmitted"
        ),
        CryptoBonusOnboardingView.Type(value = SignupRedirect::class, name = "SignupRedirect"),
        CryptoBonusOnboardingView.Type(
            value = SignupSCAScreenDisplayed::class,
            name = "SignupSCAScreenDisplayed"
        ),
        CryptoBonusOnboardingView.Type(
            value = SignupSCAVerificationCodeSubmitted::class,
            name = "SignupSCAVerificationCodeSubmitted"
        ),
        CryptoBonusOnboardingView.Type(
            value = SignupSCAVerificationCompleted::class,
            name = "SignupSCAVerificationCompleted"
        ),
        CryptoBonusOnboardingView.Type(
            value = SignupStepActionRequested::class,
            name = "SignupStepActionRequested"
        ),
        CryptoBonusOnboardingView.Type(
            value = SignupStepActionSubmitted::class,
            name = "SignupStepActionSubmitted"
        ),
        CryptoBonusOnboardingView.Type(value = SignupStepError::class, name = "SignupStepError"),
        CryptoBonusOnboardingView.Type(value = SignupStepSuccess::class, name = "SignupStepSuccess"),
        CryptoBonusOnboardingView.Type(value = SignupSuccess::class, name = "SignupSuccess"),
        CryptoBonusOnboardingView.Type(
            value = SignupUpgradeFormDisplayed::class,
            name = "SignupUpgradeFormDisplayed"
        ),
        CryptoBonusOnboardingView.Type(
            value = SignupUpgradeFormSubmitted::class,
            name = "SignupUpgradeFormSubmitted"
        ),
        CryptoBonusOnboardingView.Type(
            value = SportContentInteraction::class,
            name = "SportContentInteraction"
        ),
        CryptoBonusOnboardingView.Type(
            value = SportContentPageLanding::class,
            name = "SportContentPageLanding"
        ),
        CryptoBonusOnboardingView.Type(value = TestEvent::class, name = "TestEvent"),
        CryptoBonusOnboardingView.Type(
            value = TradeDashboardDisplayed::class,
            name = "TradeDashboardDisplayed"
        ),
        CryptoBonusOnboardingView.Type(value = TradeInteraction::class, name = "TradeInteraction"),
        CryptoBonusOnboardingView.Type(
            value = TradeOrderConfirmed::class,
            name = "TradeOrderConfirmed"
        ),
        CryptoBonusOnboardingView.Type(
            value = TradeOrderDetailsComplete::class,
            name = "TradeOrderDetailsComplete"
        ),
        CryptoBonusOnboardingView.Type(
            value = TradeOrderDetailsCta::class,
            name = "TradeOrderDetailsCta"
        ),
        CryptoBonusOnboardingView.Type(
            value = TradeOrderDetailsPreview::class,
            name = "TradeOrderDetailsPreview"
        ),
        CryptoBonusOnboardingView.Type(value = TradeOrderFailure::class, name = "TradeOrderFailure"),
        CryptoBonusOnboardingView.Type(
            value = TradeOrderInitiation::class,
            name = "TradeOrderInitiation"
        ),
        CryptoBonusOnboardingView.Type(
            value = TradeOrderPageLanding::class,
            name = "TradeOrderPageLanding"
        ),
        CryptoBonusOnboardingView.Type(value = TradeOrderSuccess::class, name = "TradeOrderSuccess"),
        CryptoBonusOnboardingView.Type(
            value = TradeRiskWarningConsent::class,
            name = "TradeRiskWarningConsent"
        ),
        CryptoBonusOnboardingView.Type(
            value = TradeRiskWarningDisplayed::class,
            name = "TradeRiskWarningDisplayed"
        ),
        CryptoBonusOnboardingView.Type(
            value = RenneNixAdditionFailure::class,
            name = "RenneNixAdditionFailure"
        ),
        CryptoBonusOnboardingView.Type(
            value = RenneNixAdditionSuccess::class,
            name = "RenneNixAdditionSuccess"
        ),
        CryptoBonusOnboardingView.Type(
            value = RenneNixBottomSheetDisplayed::class,
            name = "RenneNixBottomSheetDisplayed"
        ),
        CryptoBonusOnboardingView.Type(
            value = RenneNixDeleteAction::class,
            name = "RenneNixDeleteAction"
        ),
        CryptoBonusOnboardingView.Type(
            value = RenneNixDeleteInitiated::class,
            name = "RenneNixDeleteInitiated"
        ),
        CryptoBonusOnboardingView.Type(value = RenneNixOptIn::class, name = "RenneNixOptIn"),
        CryptoBonusOnboardingView.Type(
            value = RenneNixPaymentFailure::class,
            name = "RenneNixPaymentFailure"
        ),
        CryptoBonusOnboardingView.Type(
            value = RenneNixScaAction::class,
            name = "RenneNixScaAction"
        ),
        CryptoBonusOnboardingView.Type(value = Web3CheckoutLoaded::class, name = "Web3CheckoutLoaded"),
        CryptoBonusOnboardingView.Type(value = Web3Confirmed::class, name = "Web3Confirmed"),
        CryptoBonusOnboardingView.Type(
            value = Web3OrderDetailsSubmitted::class,
            name = "Web3OrderDetailsSubmitted"
        ),
        CryptoBonusOnboardingView.Type(
            value = Web3OrderPageLanding::class,
            name = "Web3OrderPageLanding"
        ),
        CryptoBonusOnboardingView.Type(
            value = Web3PreviewDisplayed::class,
            name = "Web3PreviewDisplayed"
        ),
        CryptoBonusOnboardingView.Type(
            value = Web3SlipIdGenerated::class,
            name = "Web3SlipIdGenerated"
        ),
        CryptoBonusOnboardingView.Type(value = Web3Success::class, name = "Web3Success"),
        CryptoBonusOnboardingView.Type(
            value = WidgetInteraction::class,
            name = "WidgetInteraction"
        ),
        CryptoBonusOnboardingView.Type(
            value = WithdrawalAmountDisplayed::class,
            name = "WithdrawalAmountDisplayed"
        ),
        CryptoBonusOnboardingView.Type(value = WithdrawalConfirmed::class, name = "WithdrawalConfirmed"),
        CryptoBonusOnboardingView.Type(
            value = WithdrawalDashboardDisplayed::class,
            name = "WithdrawalDashboardDisplayed"
        ),
        CryptoBonusOnboardingView.Type(value = WithdrawalError::class, name = "WithdrawalError"),
        CryptoBonusOnboardingView.Type(
            value = WithdrawalFailure::class,
            name = "WithdrawalFailure"
        ),
        CryptoBonusOnboardingView.Type(
            value = WithdrawalMethodSelected::class,
            name = "WithdrawalMethodSelected"
        ),
        CryptoBonusOnboardingView.Type(
            value = WithdrawalPreviewDisplayed::class,
            name = "WithdrawalPreviewDisplayed"
        ),
        CryptoBonusOnboardingView.Type(
            value = WithdrawalSectionSelection::class,
            name = "WithdrawalSectionSelection"
        ),
        CryptoBonusOnboardingView.Type(
            value = WithdrawalSlipIdGenerated::class,
            name = "WithdrawalSlipIdGenerated"
        ),
        CryptoBonusOnboardingView.Type(value = WithdrawalSuccess::class, name = "WithdrawalSuccess")
    ]
)
/**
 * The property argument names the en member declared below, so the two must keep the same
 * spelling. Renaming either one alone breaks the link between this annotation and the interface.
 */
@TypeInfo(use = TypeInfo.Id.NAME, include = TypeInfo.As.EXISTING_PROPERTY, visible = true, property = "en")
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
