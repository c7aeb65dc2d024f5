package activation.di;

import com.google.firebase.FirebaseApp;
import com.fenretia.wallet.activation.di.ActivationModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAppFactory implements Factory<FirebaseApp> {
  /**
   * The FirebaseApp comes from the module; PlayIntegrityHelperFactory takes it as a parameter.
   */
  public static FirebaseApp provideFirebaseApp(ActivationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseApp());
  }
}
