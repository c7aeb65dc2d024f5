package app.referafriend.di;

import com.fenretia.wallet.referafriend.ui.RafActivity;

public final class RafCompanionFactory implements ur.d<RafActivity.Companion> {
  /**
   * Static and stateless: every call asks the module again, and nothing is cached.
   */
  public static RafActivity.Companion provideCompanion(RafModule instance) {
    return ur.g.d(instance.provideRafActivityCompanion());
  }
}
