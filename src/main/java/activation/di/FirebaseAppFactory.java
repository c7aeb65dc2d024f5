package activation.di;

import com.google.firebase.FirebaseApp;
import com.fenretia.wallet.activation.di.ActivationModule;

public final class FirebaseAppFactory implements ur.d<FirebaseApp> {
  /**
   * The FirebaseApp comes from the module; PlayIntegrityHelperFactory takes it as a parameter.
   */
  public static FirebaseApp provideFirebaseApp(ActivationModule instance) {
    return ur.g.d(instance.provideFirebaseApp());
  }
}
