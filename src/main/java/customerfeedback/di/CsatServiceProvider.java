/*
 * Dagger factory whose static method builds a PaymentOptionController by passing four dependencies
 * to CustomerFeedbackModule.provideCustomerFeedbackController.
 */
package customerfeedback.di;

import session.SessionStorage;

import com.fenretia.wallet.customerfeedback.CustomerFeedbackSdk;
import com.fenretia.wallet.customerfeedback.domain.CustomerFeedbackCsatInteractor;
import com.fenretia.wallet.customerfeedback.domain.repository.CustomerFeedbackRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import payment.option.PaymentOptionController;

public final class CsatServiceProvider implements Factory<PaymentOptionController> {

  public static PaymentOptionController provideCsatService(
      CustomerFeedbackModule instance,
      CustomerFeedbackSdk customerFeedbackSdk,
      CustomerFeedbackRemoteConfig remoteConfig,
      SessionStorage sessionStorage,
      CustomerFeedbackCsatInteractor interactor) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // null never enters the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerFeedbackController(customerFeedbackSdk, remoteConfig, sessionStorage, interactor));
  }
}
