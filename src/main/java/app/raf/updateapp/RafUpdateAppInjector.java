package app.raf.updateapp;


/**
 * Injector interface for RafUpdateAppFragment (its view contracts live in this package); listed by
 * app.di3.BaseScreen2.
 */
public interface RafUpdateAppInjector {
  void injectFragment(RafUpdateAppFragment fragment);
}
