/*
 * Static helper that hands the given SharedPreferences to AppModule to get the FAQ preferences
 * store, throwing NullPointerException if the module returns null.
 */
package app.di.module;

import android.content.SharedPreferences;

import com.solvibex.skrillpayments.v2.data.repository.FaqSharedPreferences;
import inject.Factory;
import dagger.internal.Preconditions;

public final class FaqSharedPreferencesFactory implements Factory<FaqSharedPreferences> {

  public static FaqSharedPreferences provideFaqSharedPreferences(AppModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideFaqPreferences(preferences));
  }


}
