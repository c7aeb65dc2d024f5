package fxrate.view;

/**
 * BaseRalviLorFragment casts its host's fragment component to this type to inject itself.
 */
public interface RalviLorTargetRateFragmentInjector {
  void injectRalviLorTargetRateFragment(BaseRalviLorFragment<?, ?> fragment);
}
