/*
 * Wraps a layout with a ConstraintLayout root holding a RecyclerView and an included toolbar. Both
 * inflate overloads end in bind, which looks up the RecyclerView first and the toolbar second,
 * then throws with the resource name of whichever is missing first.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class RecyclerToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private RecyclerToolbarBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView recyclerView, @NonNull final ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerToolbarBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The RecyclerView comes from the itemsRecyclerView ID, not from a generic recyclerView one;
      // if it is missing, the toolbar is not searched for.
      id = ViewIds.itemsRecyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      final View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only reached once the toolbar view exists; this nested binding is what the toolbar field
      // exposes.
      final ToolbarLayoutBinding binding = ToolbarLayoutBinding.bind(toolbar);

      return new RecyclerToolbarBinding((ConstraintLayout) rootView, recyclerView, binding);
    }
    // Example: with the RecyclerView present and the toolbar absent, id equals ViewIds.toolbar
    // here and the message ends with that ID's resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerToolbarBinding inflate(@NonNull final LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which gives a detached root that the caller must
    // place in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerToolbarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds2.recyclerToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
