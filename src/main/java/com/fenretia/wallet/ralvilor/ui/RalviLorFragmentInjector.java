package com.fenretia.wallet.ralvilor.ui;

/**
 * The fragment component of the rate alerts' host is cast to this type before the screen is injected.
 */
public interface RalviLorFragmentInjector {
  void injectRalviLorFragment(RalviLorFragment ralviLorFragment);
}
