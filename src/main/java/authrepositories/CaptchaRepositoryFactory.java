package authrepositories;

import com.fenretia.wallet.obrovia.domain.repository.auth.CaptchaRepository;

import dagger.internal.Factory;

/**
 * One shared factory, created lazily by the holder class; get() still returns a new
 * CaptchaRepository each time.
 */
public final class CaptchaRepositoryFactory implements Factory<CaptchaRepository> {
  @Override
  public CaptchaRepository get() {
    return newInstance();
  }

  public static CaptchaRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CaptchaRepository newInstance() {
    return new CaptchaRepository();
  }

  private static final class InstanceHolder {
    static final CaptchaRepositoryFactory INSTANCE = new CaptchaRepositoryFactory();
  }
}
