package app.di.module;

import com.squareup.moshi.Moshi;
import inject.Factory;
import dagger.internal.Preconditions;

public final class ProvideMoshiFactory implements Factory<Moshi> {

  /**
   * The Moshi instance comes from the module's provideMoshi, via Preconditions.checkNotNullFromProvides.
   */
  public static Moshi provideMoshi(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
  }


}
