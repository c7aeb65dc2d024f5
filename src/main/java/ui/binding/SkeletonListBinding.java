/*
 * Holds typed references to a list screen with a loading state: a button, a label, a loading
 * container, a RecyclerView and a skeleton view under a ConstraintLayout root. inflate builds the
 * layout and passes the root to bind, which finds the five children in a fixed order and throws
 * naming the first one it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.fenretia.wallet.corecomponents.button.Button;

public final class SkeletonListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id payment_button, not by an id matching this field name.
   */
  @NonNull
  public final Button button;

  /**
   * Last in lookup order though second in the constructor, so it is named in the exception only
   * when every other child was found.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwoWaySkeletonView skeletonView;

  private SkeletonListBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView label, @NonNull LinearLayout loadingContainer,
      @NonNull RecyclerView recyclerView, @NonNull TwoWaySkeletonView skeletonView) {
    this.rootView = rootView;
    this.button = button;
    this.label = label;
    this.loadingContainer = loadingContainer;
    this.recyclerView = recyclerView;
    this.skeletonView = skeletonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params while attaching is left to addView,
    // which requires a non-null parent.
    View root = inflater.inflate(res.layout.skeleton_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order here is button, loading container, recycler, skeleton view, label; with both the
      // recycler and the label missing the message names skeleton_list_recycler.
      id = res.id.payment_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = res.id.loading_container;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = res.id.skeleton_list_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = res.id.skeleton_view;
      TwoWaySkeletonView skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      id = res.id.skeleton_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Arguments are passed by position in constructor order; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new SkeletonListBinding((ConstraintLayout) rootView, button, label, loadingContainer,
          recyclerView, skeletonView);
    }
    // The failing id becomes its resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
