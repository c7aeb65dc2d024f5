/*
 * Supplies a RafActivity.Companion from a RafModule: get and the static provideCompanion both end
 * in provideRafActivityCompanion, and checkNotNullFromProvides throws if that returns null.
 */
package app.referafriend.di;

import com.fenretia.wallet.referafriend.ui.RafActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RafCompanionFactory implements Factory<RafActivity.Companion> {
  private final RafModule instance;

  public RafCompanionFactory(RafModule instance) {
    this.instance = instance;
  }

  @Override
  public RafActivity.Companion get() {
    return provideCompanion(instance);
  }

  public static RafCompanionFactory create(RafModule instance) {
    return new RafCompanionFactory(instance);
  }

  public static RafActivity.Companion provideCompanion(RafModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRafActivityCompanion());
  }
}
