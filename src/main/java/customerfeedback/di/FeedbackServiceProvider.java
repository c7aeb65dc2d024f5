/*
 * Dagger factory whose static method gets a ContextResultCallback from the module's
 * provideCustomerFeedbackRepository, given the SDK.
 */
package customerfeedback.di;

import com.fenretia.wallet.customerfeedback.CustomerFeedbackSdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import payment.option.ContextResultCallback;

public final class FeedbackServiceProvider implements Factory<ContextResultCallback> {
  public static ContextResultCallback provideFeedbackService(CustomerFeedbackModule instance,
      CustomerFeedbackSdk customerFeedbackSdk) {
    // A null from the module raises NullPointerException here, so the graph never holds null.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerFeedbackRepository(customerFeedbackSdk));
  }
}
