/*
 * Wraps a layout whose root is a bare FragmentContainerView, with no other children to resolve.
 * inflate expands and optionally attaches it. bind checks for null and casts, storing the same
 * view as both the root and fragmentContainer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentOnlyBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * The same instance as rootView, kept public so callers reach the fragment host by name.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentOnlyBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources.LayoutIds.fragmentOnly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlyBinding bind(@NonNull View rootView) {
    // Null is rejected up front because no child lookup runs that would surface it. A non-null
    // root of the wrong type fails on the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new FragmentOnlyBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
