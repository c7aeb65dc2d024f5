/*
 * Binds the fragment layout, whose only required child is a FragmentContainerView, to typed
 * fields; inflate creates the layout and bind checks for that child.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.res.LayoutIds;
import app.chat.res.ViewIds;

public final class FragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentBinding(@NonNull final FrameLayout root,
      @NonNull final FragmentContainerView fragmentContainer) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by addView when requested, which
    // needs a non-null parent.
    final View root = inflater.inflate(LayoutIds.fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBinding bind(@NonNull final View rootView) {
    // With a single required view there is no labeled block: the id is fixed, and a null result
    // throws at once with the id's resource name.
    final int id = ViewIds.fragmentContainer;
    final FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      final String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Unchecked cast: the root must be a FrameLayout.
    return new FragmentBinding((FrameLayout) rootView, fragmentContainer);
  }
}
