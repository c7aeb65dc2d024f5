/*
 * Binds a ConstraintLayout that holds an included scrollable content block, a RecyclerView and a
 * skeleton placeholder view. inflate expands and optionally attaches the layout, then calls bind.
 * bind first finds the included block's root and delegates to ScrollContentBinding.bind, which
 * runs its own lookups. Only then does it resolve the list and skeleton views. A missing child at
 * this level produces a NullPointerException naming its ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;

public final class RecyclerSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, whose root must be a NestedScrollView because ScrollContentBinding.bind
   * casts it.
   */
  @NonNull
  public final ScrollContentBinding listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwoWaySkeletonView skeletonView;

  private RecyclerSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollContentBinding listContainer, @NonNull RecyclerView recyclerView,
      @NonNull TwoWaySkeletonView skeletonView) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.skeletonView = skeletonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root, not the parent.
    View root = inflater.inflate(Resources.LayoutIds.recyclerSkeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Resources.Ids.listContainer;
      View listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }
      // Failures inside this nested bind propagate directly, carrying the nested child's ID. They
      // surface before recyclerView or skeletonView are checked.
      ScrollContentBinding binding_listContainer = ScrollContentBinding.bind(listContainer);

      id = Resources.Ids.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up last, so it is reported only when every earlier view, including the nested
      // block's children, was found.
      id = Resources.Ids.skeletonView;
      TwoWaySkeletonView skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      return new RecyclerSkeletonBinding((ConstraintLayout) rootView, binding_listContainer,
          recyclerView, skeletonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
