package app.di.module;

import com.squareup.moshi.Moshi;

public final class ProvideMoshiFactory implements ur.d<Moshi> {

  /**
   * The Moshi instance comes from the module's provideMoshi, via ur.g.d.
   */
  public static Moshi provideMoshi(AppModule instance) {
    return ur.g.d(instance.provideMoshi());
  }


}
