/*
 * Static helper that passes a ThreeStringSource to RetrofitModule's
 * provideAppVersionHeadersProvider to obtain LocalizedLabels, raising NullPointerException if the
 * module returns null.
 */
package app.di.module;

import com.solvibex.skrillpayments.di.module.RetrofitModule;

import session.LocalizedLabels;
import session.ThreeStringSource;
import inject.Factory;
import dagger.internal.Preconditions;

public final class ProvideSessionFactory implements Factory<LocalizedLabels> {

  public static LocalizedLabels provideSession(RetrofitModule instance,
      ThreeStringSource deviceSession) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppVersionHeadersProvider( deviceSession));
  }


}
