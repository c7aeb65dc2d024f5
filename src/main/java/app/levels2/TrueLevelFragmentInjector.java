package app.levels2;

import com.fenretia.wallet.levels.ui.leveltrue.TrueLevelFragment;

/**
 * The base class casts generatedComponent() to this type, so a mismatch throws ClassCastException.
 */
public interface TrueLevelFragmentInjector {
  void inject(TrueLevelFragment fragment);
}
