/*
 * Wraps a layout made of a single FragmentContainerView. bind casts the given root and stores the
 * same object as both root and fragmentContainer, and inflate creates that view and passes it to
 * bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView root;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentContainerBinding(@NonNull FragmentContainerView root,
      @NonNull FragmentContainerView fragmentContainer) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so this check is what stops a null root from being stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FragmentContainerView throws ClassCastException here.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;
    return new FragmentContainerBinding((FragmentContainerView) rootView, fragmentContainer);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params during inflation. It must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(resources.LayoutIds.fragmentContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
