package ratealertscreate;

/**
 * BaseRalviLorFragment casts its host's fragment component to this type to inject itself.
 */
public interface RalviLorCreateFragmentInjector {
  void injectRalviLorCreateFragment(BaseRalviLorFragment<?, ?, ?> fragment);
}
