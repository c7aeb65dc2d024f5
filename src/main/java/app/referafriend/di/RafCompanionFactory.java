package app.referafriend.di;

import com.fenretia.wallet.referafriend.ui.RafActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RafCompanionFactory implements Factory<RafActivity.Companion> {
  /**
   * Static and stateless: every call asks the module again, and nothing is cached.
   */
  public static RafActivity.Companion provideCompanion(RafModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRafActivityCompanion());
  }
}
