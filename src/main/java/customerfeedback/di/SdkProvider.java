/*
 * Dagger factory for CustomerFeedbackSdk; it calls the module with no arguments.
 */
package customerfeedback.di;

import com.fenretia.wallet.customerfeedback.CustomerFeedbackSdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkProvider implements Factory<CustomerFeedbackSdk> {

  public static CustomerFeedbackSdk provideSdk(CustomerFeedbackModule instance) {
    // Fails with NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerFeedbackSdk());
  }
}
