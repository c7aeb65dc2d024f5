/*
 * Gives typed access to a ConstraintLayout layout with an action button, a RecyclerView and an
 * included toolbar. inflate inflates it detached and hands the root to bind. bind looks up the
 * button, the list and the toolbar in that order and wraps the toolbar in its own binding. A
 * missing view stops bind with an exception naming the first one absent, so a returned instance
 * always has all three.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import app.resourceids.ResourceIds;
import app.resourceids.ResourceLayouts;

public final class RecyclerToolbarBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under ResourceIds.listActionButton, and the toolbar under ResourceIds.listToolbar; both
   * ids differ from their field names.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The toolbar's own binding, created from the view at ResourceIds.listToolbar, rather than the
   * raw view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private RecyclerToolbarBinding2(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerToolbarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of the parent; the parent only supplies
    // layout params, and attaching follows by addView, which needs a non-null parent.
    View root = inflater.inflate(ResourceLayouts.recyclerToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerToolbarBinding2 bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The lookup order is button, recycler, toolbar; with the recycler and the toolbar both
    // absent, id holds ResourceIds.recyclerView at the break, so only the recycler is reported.
    missingId: {
      id = ResourceIds.listActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      // The found view is cast to RecyclerView on assignment; another view type under this id
      // throws ClassCastException rather than breaking out.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.listToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound only after the button and the recycler have been found; anything thrown here escapes
      // directly rather than through the missing-view error.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The root must be a ConstraintLayout for this cast, which runs after all three lookups.
      return new RecyclerToolbarBinding2((ConstraintLayout) rootView, actionButton, recyclerView,
          binding_toolbar);
    }
    // Turns the failed int id into its package:type/entry name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
