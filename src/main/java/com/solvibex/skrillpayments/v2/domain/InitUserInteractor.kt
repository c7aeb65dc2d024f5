/*
 * Loads the user's in-app data at startup, runs it through customer storage, restriction
 * enforcement and prepaid card validation, and reduces the outcome to one InitUserState. The
 * collaborators report a needed user action by throwing instead of returning a value. execute
 * catches every throwable, and the toState extensions map each recognised exception type to a
 * specific state, falling back to GeneralError. A run in which no step throws yields UserData.
 */
package com.solvibex.skrillpayments.v2.domain

import kyc3.KycDocumentType
import kyc3.KycStatus
import kyc2.KycConfiguration
import app.prepaidcard.PendingOobAuthUiModel
import app.prepaidcard2.PrepaidCardDashboardValidator

class InitUserInteractor(
    private val loadInAppUserDataInteractor: LoadInAppUserDataInteractor,
    private val storeCustomerInitialDataInteractor: StoreCustomerInitialDataInteractor,
    private val checkCustomerRestrictionsInteractor: KycRestrictionChecker,
    private val storePrepaidCardInitialDataInteractor: PrepaidCardDashboardValidator,
) {

    sealed class InitUserState {

        /**
         * Groups the outcomes produced from a KycRestrictionChecker.AccountRestriction; each one
         * carries only fields passed through from the matching restriction.
         */
        sealed class RestrictionState : InitUserState() {
            data class RemittanceVerification(val kycConfig: KycConfiguration) : RestrictionState()
            /**
             * The state Int is forwarded unchanged from the restriction and is not read here.
             */
            data class KycLocked(val kycStatus: KycStatus, val state: Int) : RestrictionState()
            data class EddAccountLocked(val caseId: String?, val state: Int) : RestrictionState()
            data class AccountLocked(val state: Int) : RestrictionState()
            data object UsIncreaseAccountLimit : RestrictionState()
            data object AttestSsnNeeded : RestrictionState()
            data object ComplianceDetails : RestrictionState()
            data object MoreInfoNeed : RestrictionState()
            data class SubmitIdDocument(val kycStatus: KycStatus) : RestrictionState()
            data class SubmitIdDocumentAndFace(val kycStatus: KycStatus) : RestrictionState()
            data class SubmitIdDrivingLicense(val kycStatus: KycStatus) : RestrictionState()
            data class SubmitIdPassport(val kycStatus: KycStatus) : RestrictionState()
            data class SubmitIdIdentityCard(val kycStatus: KycStatus) : RestrictionState()
            data class SubmitIdResidencePermit(val kycStatus: KycStatus) : RestrictionState()
            data class SubmitAdDocument(val docsList: List<KycDocumentType>) : RestrictionState()
        }

        data object MobileNumberVerificationRequired : InitUserState()
        data class PendingGooglePayPromoScreen(val cardScheme: String) : InitUserState()
        data class Pending3dsVerification(val uiModel: PendingOobAuthUiModel) : InitUserState()
        data object CardLaunchCampaignScreen : InitUserState()
        /**
         * Returned only when loading and all three init steps finish without throwing.
         */
        data object UserData : InitUserState()
        /**
         * Produced for the LiteAccountSenderDetailsForMobileNumberVerification action and for
         * FinishSignupRestriction.
         */
        data object UnexpectedError : InitUserState()
        /**
         * Wraps any throwable that toState does not recognise, so the caller can still inspect it.
         */
        data class GeneralError(val throwable: Throwable) : InitUserState()
    }

    /**
     * Never throws: success and every failure both come back as an InitUserState value.
     */
    suspend fun execute(): InitUserState {
        return try {
            loadInitialData()
            InitUserState.UserData
        } catch (throwable: Throwable) {
            throwable.toState()
        }
    }

    /**
     * The data is fetched once, so all three init steps work from the same UserData instance.
     */
    private suspend fun loadInitialData(): LoadInAppUserDataInteractor.UserData {
        val inAppUserData = loadInAppUserDataInteractor.loadData()
        initUser(inAppUserData)
        return inAppUserData
    }

    /**
     * The order decides which state wins, because the first step to throw stops the rest. For
     * example, if customer storage raises MobileNumberVerification and the account is also locked,
     * the result is MobileNumberVerificationRequired and the restriction is never checked.
     */
    private suspend fun initUser(inAppUserData: LoadInAppUserDataInteractor.UserData) {
        storeCustomerInitialData(inAppUserData)
        checkCustomerRestrictions(inAppUserData)
        storePrepaidCardInitialData(inAppUserData)
    }

    private suspend fun storeCustomerInitialData(inAppUserData: LoadInAppUserDataInteractor.UserData) {
        storeCustomerInitialDataInteractor.storeCustomerData(inAppUserData.customerComposite)
    }

    private fun checkCustomerRestrictions(inAppUserData: LoadInAppUserDataInteractor.UserData) {
        checkCustomerRestrictionsInteractor.enforceRestriction(inAppUserData.restrictionData)
    }

    /**
     * When prepaidCardData is null, validation is skipped and null is returned, so no card-related
     * state can come from this step.
     */
    private fun storePrepaidCardInitialData(inAppUserData: LoadInAppUserDataInteractor.UserData): Unit? {
        return inAppUserData.prepaidCardData?.let {
            storePrepaidCardInitialDataInteractor.validate(it)
        }
    }

    /**
     * Extracts the payload carried by each known exception and hands it to the matching overload.
     * For example, a CardSchemeException's cardScheme String becomes PendingGooglePayPromoScreen.
     */
    private fun Throwable.toState(): InitUserState {
        return when (this) {
            is KycRestrictionChecker.RestrictionException -> restriction.toState()
            is StoreCustomerInitialDataInteractor.RequiredActionException -> requiredAction.toState()
            is PrepaidCardDashboardValidator.PendingOobAuthException -> pendingOobAuthUiModel.toState()
            is PrepaidCardDashboardValidator.CardSchemeException -> cardScheme.toState()
            is PrepaidCardDashboardValidator.BrazilLaunchCampaignException -> cardLaunchCampaignState()
            else -> InitUserState.GeneralError(this)
        }
    }

    /**
     * Takes no input because BrazilLaunchCampaignException carries nothing used here.
     */
    private fun cardLaunchCampaignState(): InitUserState = InitUserState.CardLaunchCampaignScreen

    /**
     * The when has no else branch, so each new RequiredAction subtype must be mapped here.
     * MobileNumberVerification is matched by equality, not by type.
     */
    private fun StoreCustomerInitialDataInteractor.RequiredAction.toState(): InitUserState {
        return when (this) {
            StoreCustomerInitialDataInteractor.RequiredAction.MobileNumberVerification -> InitUserState.MobileNumberVerificationRequired
            is StoreCustomerInitialDataInteractor.RequiredAction.LiteAccountSenderDetailsForMobileNumberVerification -> InitUserState.UnexpectedError
        }
    }

    /**
     * This is a private extension on any String, but it is reached only through the card scheme
     * branch of Throwable.toState.
     */
    private fun String.toState(): InitUserState {
        return InitUserState.PendingGooglePayPromoScreen(cardScheme = this)
    }

    private fun PendingOobAuthUiModel.toState(): InitUserState {
        return InitUserState.Pending3dsVerification(uiModel = this)
    }

    /**
     * With no else branch, every AccountRestriction subtype must appear here for this expression
     * to compile, so adding a restriction forces a mapping decision. Most branches forward one or
     * two fields into the RestrictionState of the same shape.
     */
    private fun KycRestrictionChecker.AccountRestriction.toState(): InitUserState {
        return when (this) {
            is KycRestrictionChecker.AccountRestriction.AccountLocked -> {
                InitUserState.RestrictionState.AccountLocked(state)
            }

            is KycRestrictionChecker.AccountRestriction.EddAccountLocked -> {
                InitUserState.RestrictionState.EddAccountLocked(caseId, state)
            }

            is KycRestrictionChecker.AccountRestriction.KycLocked -> {
                InitUserState.RestrictionState.KycLocked(kycStatus, state)
            }

            is KycRestrictionChecker.AccountRestriction.RemittanceVerificationNeeded -> {
                InitUserState.RestrictionState.RemittanceVerification(configuration)
            }

            is KycRestrictionChecker.AccountRestriction.SubmitIdDocumentNeeded -> {
                InitUserState.RestrictionState.SubmitIdDocument(kycStatus)
            }

            is KycRestrictionChecker.AccountRestriction.SubmitIdDocumentAndFaceNeeded -> {
                InitUserState.RestrictionState.SubmitIdDocumentAndFace(kycStatus)
            }

            is KycRestrictionChecker.AccountRestriction.SubmitIdDrivingLicenseNeeded -> {
                InitUserState.RestrictionState.SubmitIdDrivingLicense(kycStatus)
            }

            is KycRestrictionChecker.AccountRestriction.SubmitIdPassportNeeded -> {
                InitUserState.RestrictionState.SubmitIdPassport(kycStatus)
            }

            is KycRestrictionChecker.AccountRestriction.SubmitIdIdentityCardNeeded -> {
                InitUserState.RestrictionState.SubmitIdIdentityCard(kycStatus)
            }

            is KycRestrictionChecker.AccountRestriction.SubmitIdResidencePermitNeeded -> {
                InitUserState.RestrictionState.SubmitIdResidencePermit(kycStatus)
            }

            is KycRestrictionChecker.AccountRestriction.SubmitAdDocumentNeeded -> {
                InitUserState.RestrictionState.SubmitAdDocument(docsList)
            }

            is KycRestrictionChecker.AccountRestriction.IncreaseAccountLimitsRestriction -> {
                // Maps to the single UsIncreaseAccountLimit object; nothing is read from the
                // restriction.
                InitUserState.RestrictionState.UsIncreaseAccountLimit
            }

            is KycRestrictionChecker.AccountRestriction.AttestToSsnRestriction -> {
                InitUserState.RestrictionState.AttestSsnNeeded
            }

            is KycRestrictionChecker.AccountRestriction.AdditionalComplianceRestriction -> InitUserState.RestrictionState.MoreInfoNeed
            // ComplianceDetailsRestriction and FinishSignupRestriction are matched by equality
            // rather than by type.
            KycRestrictionChecker.AccountRestriction.ComplianceDetailsRestriction -> InitUserState.RestrictionState.ComplianceDetails
            // FinishSignupRestriction leaves the RestrictionState family and is reported as
            // UnexpectedError.
            KycRestrictionChecker.AccountRestriction.FinishSignupRestriction -> InitUserState.UnexpectedError
        }
    }
}
