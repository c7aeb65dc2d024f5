/*
 * Gives typed access to the app bar, content frame and fragment container of the coordinator
 * layout. inflate creates the view tree and delegates to bind, which checks each child in turn and
 * returns a binding only when all three exist.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.res.LayoutIds;
import app.chat.res.ViewIds;

public final class CoordinatorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final View appBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private CoordinatorBinding(@NonNull final CoordinatorLayout root, @NonNull final View appBar,
      @NonNull final FrameLayout contentFrame,
      @NonNull final FragmentContainerView fragmentContainer) {
    this.root = root;
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoordinatorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params while leaving
    // attachment to the explicit addView below; parent must not be null if attachToParent is true.
    final View root = inflater.inflate(LayoutIds.coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorBinding bind(@NonNull final View rootView) {
    int id;
    // Leaving this labeled block with break skips the constructor and falls through to the error
    // path, with id still set to the lookup that failed.
    missingId: {
      id = ViewIds.appBar;
      final View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      final FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.fragmentContainer;
      final FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout is unchecked; a root of a different type throws
      // ClassCastException.
      return new CoordinatorBinding((CoordinatorLayout) rootView, appBar, contentFrame,
          fragmentContainer);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
