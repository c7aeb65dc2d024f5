/*
 * Wraps a layout whose only view is its FragmentContainerView root, returned both by getRoot and
 * as the container field. inflate reads the layout id from a fully qualified R class, attaches to
 * the parent only on request, and then calls bind, which checks for null and casts.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHostTwoBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  private FragmentHostTwoBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added with an explicit
    // addView below.
    View root = inflater.inflate(com.solvibex.skrillpayments.R.layout.fragment_host_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostTwoBinding bind(@NonNull View rootView) {
    // Null is rejected here with the message "rootView", as the annotation alone does not stop it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the container, so no lookup happens; a root that is not a
    // FragmentContainerView throws ClassCastException.
    FragmentContainerView container = (FragmentContainerView) rootView;
    return new FragmentHostTwoBinding((FragmentContainerView) rootView, container);
  }
}
