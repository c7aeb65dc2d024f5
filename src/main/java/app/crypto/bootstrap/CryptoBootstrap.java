/*
 * Runs crypto registration as the class loads. The static block calls the deprecated entry point,
 * which only forwards to initializeCrypto. A GeneralSecurityException from that path is rethrown
 * as ExceptionInInitializerError, so the class fails to initialize. The three deprecated handle
 * fields all refer to the one object returned by Link2.getDefault().
 */
package app.crypto.bootstrap;

import config.Link2;

import java.security.GeneralSecurityException;

import policy.RegistrationPolicy;

/**
 * Registers the crypto configurations once, when the class is loaded.
 */
public final class CryptoBootstrap {

  /**
   * Static initializers run in textual order, so this KeyManager is built, and the Link2 handles
   * are assigned, before the static block starts registering.
   */
  public static final String defaultAlgorithm = new KeyManager().getAlgorithm();

  @Deprecated public static final Link2 primaryHandle = Link2.getDefault();

  @Deprecated public static final Link2 secondaryHandle = primaryHandle;

  @Deprecated public static final Link2 tertiaryHandle = secondaryHandle;

  static {
    try {
      initializeDeprecated();
    } catch (GeneralSecurityException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  /** @deprecated Use {@link #initializeCrypto()} for new code. */
  @Deprecated
  public static void initializeDeprecated() throws GeneralSecurityException {
    initializeCrypto();
  }

  public static void initializeCrypto() throws GeneralSecurityException {
    PresenterFacade.register();
    AvailableAction.register();
    KeyManager.register(true);
    // When the policy reports restricted, only AdditionalDetailsContract is left unregistered; the
    // three registrations above have already run.
    if (RegistrationPolicy.isRestricted()) {
      return;
    }
    AdditionalDetailsContract.register(true);
  }
}
