package com.fenretia.wallet.deposit.ui.increaselimit;

/**
 * Injects the members of {@link IncreaseLimitActivity}.
 */
public interface IncreaseLimitInjector {
  /**
   * The component from generatedComponent must implement this, since injectActivity casts it to
   * this type.
   */
  void inject(IncreaseLimitActivity activity);
}
