/*
 * Supplies the FirebaseApp returned by the module's provideFirebaseApp on each get() call. It
 * takes no inputs beyond the module.
 */
package activation.di;

import com.google.firebase.FirebaseApp;
import com.fenretia.wallet.activation.di.ActivationModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAppFactory implements Factory<FirebaseApp> {
  private final ActivationModule instance;

  public FirebaseAppFactory(ActivationModule instance) {
    this.instance = instance;
  }

  @Override
  public FirebaseApp get() {
    return provideFirebaseApp(instance);
  }

  public static FirebaseAppFactory create(ActivationModule instance) {
    return new FirebaseAppFactory(instance);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static FirebaseApp provideFirebaseApp(ActivationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseApp());
  }
}
