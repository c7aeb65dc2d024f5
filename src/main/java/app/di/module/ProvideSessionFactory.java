package app.di.module;

import com.solvibex.skrillpayments.di.module.RetrofitModule;

import session.LocalizedLabels;
import session.ThreeStringSource;

public final class ProvideSessionFactory implements ur.d<LocalizedLabels> {

  /**
   * The LocalizedLabels comes from provideAppVersionHeadersProvider, built on the supplied
   * deviceSession source.
   */
  public static LocalizedLabels provideSession(RetrofitModule instance,
      ThreeStringSource deviceSession) {
    return ur.g.d(instance.provideAppVersionHeadersProvider( deviceSession));
  }


}
