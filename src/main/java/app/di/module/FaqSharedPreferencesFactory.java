package app.di.module;

import android.content.SharedPreferences;

import com.solvibex.skrillpayments.v2.data.repository.FaqSharedPreferences;

public final class FaqSharedPreferencesFactory implements ur.d<FaqSharedPreferences> {

  /**
   * The given SharedPreferences goes to provideFaqPreferences, and the module builds
   * FaqSharedPreferences from it.
   */
  public static FaqSharedPreferences provideFaqSharedPreferences(AppModule instance,
      SharedPreferences preferences) {
    return ur.g.d(instance.provideFaqPreferences(preferences));
  }


}
