/*
 * Builds the customer feedback objects. The SDK instance comes from
 * CustomerFeedbackSdk.getInstance and is wrapped in an adapter that is exposed as
 * ContextResultCallback. The remote config is created from the feature client. These pieces,
 * together with session storage and the CSAT interactor, are assembled into
 * CustomerFeedbackSharedApiImpl, which callers receive as a PaymentOptionController.
 */
package customerfeedback.di

import app.featureflags.FeatureClient
import com.fenretia.wallet.customerfeedback.CustomerFeedbackSdk
import com.fenretia.wallet.customerfeedback.domain.CustomerFeedbackCsatInteractor
import com.fenretia.wallet.customerfeedback.domain.repository.CustomerFeedbackRemoteConfig
import customerfeedback.CustomerFeedbackSdkAdapter
import customerfeedback.domain.CustomerFeedbackSharedApiImpl
import payment.option.ContextResultCallback
import payment.option.PaymentOptionController
import session.SessionStorage

class CustomerFeedbackModule {
    /**
     * Callers see the adapter only through the ContextResultCallback interface, not through its
     * own type.
     */
    fun provideCustomerFeedbackRepository(customerFeedbackSdk: CustomerFeedbackSdk): ContextResultCallback =
        CustomerFeedbackSdkAdapter(customerFeedbackSdk)

    fun provideRemoteConfig(taldaRiaFacade: FeatureClient) = CustomerFeedbackRemoteConfig(taldaRiaFacade)

    fun provideCustomerFeedbackSdk(): CustomerFeedbackSdk = CustomerFeedbackSdk.getInstance()

    fun provideCustomerFeedbackController(
        customerFeedbackSdk: CustomerFeedbackSdk,
        customerFeedbackRemoteConfig: CustomerFeedbackRemoteConfig,
        sessionStorage: SessionStorage,
        csatInteractor: CustomerFeedbackCsatInteractor,
    ): PaymentOptionController {
        return CustomerFeedbackSharedApiImpl(
            customerFeedbackSdk,
            customerFeedbackRemoteConfig,
            sessionStorage,
            csatInteractor
        )
    }
}
