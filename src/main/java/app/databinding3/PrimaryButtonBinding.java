/*
 * Wraps the primary button layout, a FrameLayout root holding one AppCompatButton, in a typed
 * binding created through inflate or bind.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.res.LayoutIds;
import app.chat.res.ViewIds;

public final class PrimaryButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatButton button;

  private PrimaryButtonBinding(@NonNull final FrameLayout root,
      @NonNull final AppCompatButton button) {
    this.root = root;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrimaryButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Uses LayoutIds.primaryButton; the parent gives layout params, and addView attaches only when
    // asked, requiring a non-null parent.
    final View root = inflater.inflate(LayoutIds.primaryButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimaryButtonBinding bind(@NonNull final View rootView) {
    // Only one child is required, so a single check replaces the labeled block used by bindings
    // with several views.
    final int id = ViewIds.button;
    final AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      // The message carries the resource name of ViewIds.button.
      final String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root is cast to FrameLayout without a check.
    return new PrimaryButtonBinding((FrameLayout) rootView, button);
  }
}
