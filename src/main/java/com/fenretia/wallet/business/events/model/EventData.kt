/*
 * Declares the common interface for event payload classes and registers each concrete payload
 * class with Jackson, so JSON read as EventData becomes the right class. When deserializing,
 * Jackson reads the string property "en", finds that string among the registered names and builds
 * the matching class. When serializing, "en" is written like any other field, so the value an
 * instance holds is what later decides its class on the way back in. Apart from that
 * discriminator, callers reach a payload's fields only by name: a set of names, plus a getter and
 * setter that take a name. A JSON round trip lands on the same class only if an instance's "en"
 * matches the name its class is registered under here.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * Maps each type name to the payload class Jackson builds for it; each entry pairs a class with
 * its simple name. When Jackson deserializes into EventData, an "en" value that is not listed here
 * cannot be resolved. With default mapper settings that fails as an invalid type id rather than
 * producing an object, so a new event class needs its own entry before its JSON can be read this
 * way. Lookup is by name, so the order of entries has no effect. Two entries with the same name
 * would make the choice between them ambiguous.
 */
@JsonSubTypes(
    value = [
        JsonSubTypes.Type(value = AccountSettingsError::class, name = "AccountSettingsError"),
        JsonSubTypes.Type(
            value = AccountSettingsInteraction::class,
            name = "AccountSettingsInteraction"
        ),
        JsonSubTypes.Type(value = AdobeClicks::class, name = "AdobeClicks"),
        JsonSubTypes.Type(value = AdobeMetaData::class, name = "AdobeMetaData"),
        JsonSubTypes.Type(value = ChallengeRequested::class, name = "ChallengeRequested"),
        JsonSubTypes.Type(value = ChallengeResponse::class, name = "ChallengeResponse"),
        JsonSubTypes.Type(value = ChallengeSubmitted::class, name = "ChallengeSubmitted"),
        JsonSubTypes.Type(
            value = ChatBotCESRequested::class,
            name = "ChatBotCESRequested"
        ),
        JsonSubTypes.Type(value = ChatBotCESResponse::class, name = "ChatBotCESResponse"),
        JsonSubTypes.Type(value = ChatBotInitiated::class, name = "ChatBotInitiated"),
        JsonSubTypes.Type(
            value = ChatBotInitiatedWeb::class,
            name = "ChatBotInitiatedWeb"
        ),
        JsonSubTypes.Type(
            value = ChatBotJourneyStarted::class,
            name = "ChatBotJourneyStarted"
        ),
        JsonSubTypes.Type(value = ChatBotNPSRequested::class, name = "ChatBotNPSRequested"),
        JsonSubTypes.Type(value = ChatBotNPSResponse::class, name = "ChatBotNPSResponse"),
        JsonSubTypes.Type(
            value = DepositAmountDisplayed::class,
            name = "DepositAmountDisplayed"
        ),
        JsonSubTypes.Type(value = DepositConfirmed::class, name = "DepositConfirmed"),
        JsonSubTypes.Type(
            value = DepositDashboardDisplayed::class,
            name = "DepositDashboardDisplayed"
        ),
        JsonSubTypes.Type(value = DepositFailure::class, name = "DepositFailure"),
        JsonSubTypes.Type(
            value = DepositMerchantListDisplayed::class,
            name = "DepositMerchantListDisplayed"
        ),
        JsonSubTypes.Type(
            value = DepositMethodSelected::class,
            name = "DepositMethodSelected"
        ),
        JsonSubTypes.Type(
            value = DepositMethodTypeSelected::class,
            name = "DepositMethodTypeSelected"
        ),
        JsonSubTypes.Type(
            value = DepositPermissionCheckFailed::class,
            name = "DepositPermissionCheckFailed"
        ),
        JsonSubTypes.Type(
            value = DepositPreviewDisplayed::class,
            name = "DepositPreviewDisplayed"
        ),
        JsonSubTypes.Type(value = DepositPurposeSelected::class, name = "DepositPurposeSelected"),
        JsonSubTypes.Type(value = DepositRedirect::class, name = "DepositRedirect"),
        JsonSubTypes.Type(
            value = DepositSectionSelected::class,
            name = "DepositSectionSelected"
        ),
        JsonSubTypes.Type(value = DepositSlipGenerated::class, name = "DepositSlipGenerated"),
        JsonSubTypes.Type(value = DepositSuccess::class, name = "DepositSuccess"),
        JsonSubTypes.Type(value = DepositSummaryPage::class, name = "DepositSummaryPage"),
        JsonSubTypes.Type(value = FAQArticleClosed::class, name = "FAQArticleClosed"),
        JsonSubTypes.Type(
            value = FAQArticleSelected::class,
            name = "FAQArticleSelected"
        ),
        JsonSubTypes.Type(
            value = FAQArticlesDisplayed::class,
            name = "FAQArticlesDisplayed"
        ),
        JsonSubTypes.Type(
            value = FAQHomePageLanding::class,
            name = "FAQHomePageLanding"
        ),
        JsonSubTypes.Type(value = FAQInteraction::class, name = "FAQInteraction"),
        JsonSubTypes.Type(
            value = FAQRatingFeedback::class,
            name = "FAQRatingFeedback"
        ),
        JsonSubTypes.Type(
            value = FAQRatingSubmitted::class,
            name = "FAQRatingSubmitted"
        ),
        JsonSubTypes.Type(value = FAQSearchDeleted::class, name = "FAQSearchDeleted"),
        JsonSubTypes.Type(
            value = FAQSearchResultsSuggested::class,
            name = "FAQSearchResultsSuggested"
        ),
        JsonSubTypes.Type(value = FAQSearchStarted::class, name = "FAQSearchStarted"),
        JsonSubTypes.Type(
            value = FAQSearchSubmitted::class,
            name = "FAQSearchSubmitted"
        ),
        JsonSubTypes.Type(value = FirebaseClick::class, name = "FirebaseClick"),
        JsonSubTypes.Type(value = FirebaseMetaData::class, name = "FirebaseMetaData"),
        JsonSubTypes.Type(
            value = ForgotPasswordSendEmailFormDisplayed::class,
            name = "ForgotPasswordSendEmailFormDisplayed"
        ),
        JsonSubTypes.Type(
            value = ForgotPasswordSendEmailFormSubmitted::class,
            name = "ForgotPasswordSendEmailFormSubmitted"
        ),
        JsonSubTypes.Type(
            value = GatewayDepositRedirectSelected::class,
            name = "GatewayDepositRedirectSelected"
        ),
        JsonSubTypes.Type(value = GatewayInteraction::class, name = "GatewayInteraction"),
        JsonSubTypes.Type(
            value = GatewayKycRedirect::class,
            name = "GatewayKycRedirect"
        ),
        JsonSubTypes.Type(value = GatewayKycSuccess::class, name = "GatewayKycSuccess"),
        JsonSubTypes.Type(value = GatewayLoaded::class, name = "GatewayLoaded"),
        JsonSubTypes.Type(
            value = GatewayPaymentConfirmed::class,
            name = "GatewayPaymentConfirmed"
        ),
        JsonSubTypes.Type(
            value = GatewayPaymentFailure::class,
            name = "GatewayPaymentFailure"
        ),
        JsonSubTypes.Type(
            value = GatewayPaymentMethodSelected::class,
            name = "GatewayPaymentMethodSelected"
        ),
        JsonSubTypes.Type(
            value = GatewayPaymentSlipGenerated::class,
            name = "GatewayPaymentSlipGenerated"
        ),
        JsonSubTypes.Type(
            value = GatewayPaymentSuccess::class,
            name = "GatewayPaymentSuccess"
        ),
        JsonSubTypes.Type(value = GatewayWCOLoaded::class, name = "GatewayWCOLoaded"),
        JsonSubTypes.Type(
            value = GatewayWCOSelected::class,
            name = "GatewayWCOSelected"
        ),
        JsonSubTypes.Type(value = Identify::class, name = "Identify"),
        JsonSubTypes.Type(value = IxrerexIFrame::class, name = "IxrerexIFrame"),
        JsonSubTypes.Type(value = KycScreenState::class, name = "KycScreenState"),
        JsonSubTypes.Type(value = KycState::class, name = "KycState"),
        JsonSubTypes.Type(
            value = LoginAttemptSubmitted::class,
            name = "LoginAttemptSubmitted"
        ),
        JsonSubTypes.Type(
            value = LoginDetailsCompleted::class,
            name = "LoginDetailsCompleted"
        ),
        JsonSubTypes.Type(value = LoginFailure::class, name = "LoginFailure"),
        JsonSubTypes.Type(
            value = LoginFieldActivated::class,
            name = "LoginFieldActivated"
        ),
        JsonSubTypes.Type(value = LoginInteraction::class, name = "LoginInteraction"),
        JsonSubTypes.Type(value = LoginRedirect::class, name = "LoginRedirect"),
        JsonSubTypes.Type(value = LoginSuccess::class, name = "LoginSuccess"),
        JsonSubTypes.Type(
            value = NotificationInteraction::class,
            name = "NotificationInteraction"
        ),
        JsonSubTypes.Type(
            value = NotificationSectionSelected::class,
            name = "NotificationSectionSelected"
        ),
        JsonSubTypes.Type(
            value = OpenCaseRequested::class,
            name = "OpenCaseRequested"
        ),
        JsonSubTypes.Type(
            value = PaymentInstrumentAdded::class,
            name = "PaymentInstrumentAdded"
        ),
        JsonSubTypes.Type(
            value = PaymentInstrumentRemoved::class,
            name = "PaymentInstrumentRemoved"
        ),
        JsonSubTypes.Type(value = PayoutConfirm::class, name = "PayoutConfirm"),
        JsonSubTypes.Type(value = PayoutFailure::class, name = "PayoutFailure"),
        JsonSubTypes.Type(value = PayoutInitiated::class, name = "PayoutInitiated"),
        JsonSubTypes.Type(value = PayoutPreview::class, name = "PayoutPreview"),
        JsonSubTypes.Type(
            value = PayoutSlipGenerated::class,
            name = "PayoutSlipGenerated"
        ),
        JsonSubTypes.Type(value = PayoutSuccess::class, name = "PayoutSuccess"),
        JsonSubTypes.Type(
            value = PlaidLinkOAuthEvent::class,
            name = "PlaidLinkOAuthEvent"
        ),
        JsonSubTypes.Type(
            value = ProcessingStepResponse::class,
            name = "ProcessingStepResponse"
        ),
        JsonSubTypes.Type(
            value = ProcessingStepResponseRequested::class,
            name = "ProcessingStepResponseRequested"
        ),
        JsonSubTypes.Type(
            value = ProcessingStepSuccess::class,
            name = "ProcessingStepSuccess"
        ),
        JsonSubTypes.Type(
            value = PromotionsInteraction::class,
            name = "PromotionsInteraction"
        ),
        JsonSubTypes.Type(value = PromotionsLoaded::class, name = "PromotionsLoaded"),
        JsonSubTypes.Type(
            value = SignupAccountUpgraded::class,
            name = "SignupAccountUpgraded"
        ),
        JsonSubTypes.Type(
            value = SignupEmailVerificationRequested::class,
            name = "SignupEmailVerificationRequested"
        ),
        JsonSubTypes.Type(
            value = SignupEmailVerificationRetry::class,
            name = "SignupEmailVerificationRetry"
        ),
        JsonSubTypes.Type(
            value = SignupEmailVerificationSuccess::class,
            name = "SignupEmailVerificationSuccess"
        ),
        JsonSubTypes.Type(value = SignupFailure::class, name = "SignupFailure"),
        JsonSubTypes.Type(
            value = SignupLightAccountCreated::class,
            name = "SignupLightAccountCreated"
        ),
        JsonSubTypes.Type(
            value = SignupLightFormDisplayed::class,
            name = "SignupLightFormDisplayed"
        ),
        JsonSubTypes.Type(
            value = SignupLightFormLoginDisplayed::class,
            name = "SignupLightFormLoginDisplayed"
        ),
        JsonSubTypes.Type(
            value = SignupLightFormSubmitted::class,
            name = "SignupLightFormSubmitted"
        ),
        JsonSubTypes.Type(
            value = SignupPINScreenDisplayed::class,
            name = "SignupPINScreenDisplayed"
        ),
        JsonSubTypes.Type(
            value = SignupPINVerificationCompleted::class,
            name = "SignupPINVerificationCompleted"
        ),
        JsonSubTypes.Type(
            value = SignupPINVerificationSubmitted::class,
            name = "SignupPINVerificationSubmitted"
        ),
        JsonSubTypes.Type(value = SignupRedirect::class, name = "SignupRedirect"),
        JsonSubTypes.Type(
            value = SignupSCAScreenDisplayed::class,
            name = "SignupSCAScreenDisplayed"
        ),
        JsonSubTypes.Type(
            value = SignupSCAVerificationCodeSubmitted::class,
            name = "SignupSCAVerificationCodeSubmitted"
        ),
        JsonSubTypes.Type(
            value = SignupSCAVerificationCompleted::class,
            name = "SignupSCAVerificationCompleted"
        ),
        JsonSubTypes.Type(
            value = SignupStepActionRequested::class,
            name = "SignupStepActionRequested"
        ),
        JsonSubTypes.Type(
            value = SignupStepActionSubmitted::class,
            name = "SignupStepActionSubmitted"
        ),
        JsonSubTypes.Type(value = SignupStepError::class, name = "SignupStepError"),
        JsonSubTypes.Type(value = SignupStepSuccess::class, name = "SignupStepSuccess"),
        JsonSubTypes.Type(value = SignupSuccess::class, name = "SignupSuccess"),
        JsonSubTypes.Type(
            value = SignupUpgradeFormDisplayed::class,
            name = "SignupUpgradeFormDisplayed"
        ),
        JsonSubTypes.Type(
            value = SignupUpgradeFormSubmitted::class,
            name = "SignupUpgradeFormSubmitted"
        ),
        JsonSubTypes.Type(
            value = SportContentInteraction::class,
            name = "SportContentInteraction"
        ),
        JsonSubTypes.Type(
            value = SportContentPageLanding::class,
            name = "SportContentPageLanding"
        ),
        JsonSubTypes.Type(value = TestEvent::class, name = "TestEvent"),
        JsonSubTypes.Type(
            value = TradeDashboardDisplayed::class,
            name = "TradeDashboardDisplayed"
        ),
        JsonSubTypes.Type(value = TradeInteraction::class, name = "TradeInteraction"),
        JsonSubTypes.Type(
            value = TradeOrderConfirmed::class,
            name = "TradeOrderConfirmed"
        ),
        JsonSubTypes.Type(
            value = TradeOrderDetailsComplete::class,
            name = "TradeOrderDetailsComplete"
        ),
        JsonSubTypes.Type(
            value = TradeOrderDetailsCta::class,
            name = "TradeOrderDetailsCta"
        ),
        JsonSubTypes.Type(
            value = TradeOrderDetailsPreview::class,
            name = "TradeOrderDetailsPreview"
        ),
        JsonSubTypes.Type(value = TradeOrderFailure::class, name = "TradeOrderFailure"),
        JsonSubTypes.Type(
            value = TradeOrderInitiation::class,
            name = "TradeOrderInitiation"
        ),
        JsonSubTypes.Type(
            value = TradeOrderPageLanding::class,
            name = "TradeOrderPageLanding"
        ),
        JsonSubTypes.Type(value = TradeOrderSuccess::class, name = "TradeOrderSuccess"),
        JsonSubTypes.Type(
            value = TradeRiskWarningConsent::class,
            name = "TradeRiskWarningConsent"
        ),
        JsonSubTypes.Type(
            value = TradeRiskWarningDisplayed::class,
            name = "TradeRiskWarningDisplayed"
        ),
        JsonSubTypes.Type(
            value = RenneNixAdditionFailure::class,
            name = "RenneNixAdditionFailure"
        ),
        JsonSubTypes.Type(
            value = RenneNixAdditionSuccess::class,
            name = "RenneNixAdditionSuccess"
        ),
        JsonSubTypes.Type(
            value = RenneNixBottomSheetDisplayed::class,
            name = "RenneNixBottomSheetDisplayed"
        ),
        JsonSubTypes.Type(
            value = RenneNixDeleteAction::class,
            name = "RenneNixDeleteAction"
        ),
        JsonSubTypes.Type(
            value = RenneNixDeleteInitiated::class,
            name = "RenneNixDeleteInitiated"
        ),
        JsonSubTypes.Type(value = RenneNixOptIn::class, name = "RenneNixOptIn"),
        JsonSubTypes.Type(
            value = RenneNixPaymentFailure::class,
            name = "RenneNixPaymentFailure"
        ),
        JsonSubTypes.Type(
            value = RenneNixScaAction::class,
            name = "RenneNixScaAction"
        ),
        JsonSubTypes.Type(value = Web3CheckoutLoaded::class, name = "Web3CheckoutLoaded"),
        JsonSubTypes.Type(value = Web3Confirmed::class, name = "Web3Confirmed"),
        JsonSubTypes.Type(
            value = Web3OrderDetailsSubmitted::class,
            name = "Web3OrderDetailsSubmitted"
        ),
        JsonSubTypes.Type(
            value = Web3OrderPageLanding::class,
            name = "Web3OrderPageLanding"
        ),
        JsonSubTypes.Type(
            value = Web3PreviewDisplayed::class,
            name = "Web3PreviewDisplayed"
        ),
        JsonSubTypes.Type(
            value = Web3SlipIdGenerated::class,
            name = "Web3SlipIdGenerated"
        ),
        JsonSubTypes.Type(value = Web3Success::class, name = "Web3Success"),
        JsonSubTypes.Type(
            value = WidgetInteraction::class,
            name = "WidgetInteraction"
        ),
        JsonSubTypes.Type(
            value = WithdrawalAmountDisplayed::class,
            name = "WithdrawalAmountDisplayed"
        ),
        JsonSubTypes.Type(value = WithdrawalConfirmed::class, name = "WithdrawalConfirmed"),
        JsonSubTypes.Type(
            value = WithdrawalDashboardDisplayed::class,
            name = "WithdrawalDashboardDisplayed"
        ),
        JsonSubTypes.Type(value = WithdrawalError::class, name = "WithdrawalError"),
        JsonSubTypes.Type(
            value = WithdrawalFailure::class,
            name = "WithdrawalFailure"
        ),
        JsonSubTypes.Type(
            value = WithdrawalMethodSelected::class,
            name = "WithdrawalMethodSelected"
        ),
        JsonSubTypes.Type(
            value = WithdrawalPreviewDisplayed::class,
            name = "WithdrawalPreviewDisplayed"
        ),
        JsonSubTypes.Type(
            value = WithdrawalSectionSelection::class,
            name = "WithdrawalSectionSelection"
        ),
        JsonSubTypes.Type(
            value = WithdrawalSlipIdGenerated::class,
            name = "WithdrawalSlipIdGenerated"
        ),
        JsonSubTypes.Type(value = WithdrawalSuccess::class, name = "WithdrawalSuccess")
    ]
)
/**
 * Id.NAME makes Jackson use the names listed above rather than class names as type ids.
 * EXISTING_PROPERTY means Jackson adds no extra type field of its own when writing; the id is
 * whatever the regular "en" property holds, so an instance whose "en" is wrong is written under
 * that wrong name. visible = true passes "en" on to the chosen class as well, instead of consuming
 * it while choosing. For example, {"en":"LoginSuccess"} yields a LoginSuccess whose en is still
 * "LoginSuccess". With default settings, JSON that has no "en" fails instead of falling back to a
 * default class.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, visible = true, property = "en")
interface EventData {

    // This is the property named by JsonTypeInfo above. For an instance, it should hold the name its
    // class is listed with, for example "LoginSuccess" for LoginSuccess. It is a var, so the value
    // can be assigned after construction.
    public var en:String
    // The field names of this payload that callers can pass to getProperty and setProperty. Code
    // that handles an event generically can loop over this set instead of knowing the concrete
    // class.
    public val propertyNames: Set<String>
    // Returns the current value of the named field. The result is nullable, so null can mean a
    // field that holds no value; what an implementation does with a name outside propertyNames
    // depends on that class. setProperty is the write side of the same lookup and takes the same
    // names, with a nullable value.
    public fun getProperty(propertyName: String): Any?
    public fun setProperty(propertyName: String, value: Any?)
}
