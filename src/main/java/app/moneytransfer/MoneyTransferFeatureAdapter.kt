package app.moneytransfer

import app.moneytransfer.payments.PaymentMethodRouter
import com.fenretia.wallet.moneytransfer.domain.mapper.SmtStringResourceMapper
import navigation.NavigationFeatureGate

/**
 * Delegates the feature checks to the money transfer eligibility resolver
 * and string lookups to the SMT string resource mapper.
 */
class MoneyTransferFeatureAdapter(
    private val smtStringResourceMapper: SmtStringResourceMapper,
    private val moneyTransferEligibilityResolver: PaymentMethodRouter,
) : NavigationFeatureGate {

    /**
     * Answers only from the resolver's eligibility check; no other condition is read here.
     */
    override fun isFeatureEnabled(): Boolean = moneyTransferEligibilityResolver.isEligible()

    /**
     * The answer comes from the resolver's route availability, so it can differ from
     * isFeatureEnabled.
     */
    override fun isDebugBuild(): Boolean = moneyTransferEligibilityResolver.isAnyRouteAvailable()

    /**
     * The key is passed unchanged to the mapper.
     */
    override fun getResourceValue(resource: String): String =
        smtStringResourceMapper.getLocalizedString(resource)
}
