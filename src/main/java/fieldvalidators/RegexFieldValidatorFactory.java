/*
 * Stateless Dagger factory. create() returns the single holder instance, and get() builds a new
 * RegexFieldValidator through newInstance().
 */
package fieldvalidators;

import com.fenretia.wallet.obrovia.domain.RegexFieldValidator;

import dagger.internal.Factory;

/**
 * One shared factory; the component scopes the validator it builds.
 */
public final class RegexFieldValidatorFactory implements Factory<RegexFieldValidator> {
  @Override
  public RegexFieldValidator get() {
    return newInstance();
  }

  public static RegexFieldValidatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegexFieldValidator newInstance() {
    return new RegexFieldValidator();
  }

  /**
   * The holder class loads on the first create() call, which makes the shared instance lazily and
   * once per class loader.
   */
  private static final class InstanceHolder {
    static final RegexFieldValidatorFactory INSTANCE = new RegexFieldValidatorFactory();
  }
}
