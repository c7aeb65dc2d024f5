/*
 * Binds a list screen made of a button, an included toolbar, a skeleton view and a RecyclerView.
 * The inflate overloads inflate the layout, optionally attach it, and then call bind. bind
 * resolves each child in turn, wraps the toolbar view in its own binding, and returns one
 * immutable holder. If any child is missing, binding ends with a NullPointerException naming that
 * child's resource.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ResourceIdsPrimary;

import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class SkeletonListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * A nested binding for the included toolbar layout. Its views are reached through this object,
   * not through fields here.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TwoWaySkeletonView skeleton;

  @NonNull
  public final RecyclerView recyclerView;

  private SkeletonListBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TwoWaySkeletonView skeleton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.toolbar = toolbar;
    this.skeleton = skeleton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives matching layout params. addView then runs only on
    // request, which means a null parent with attachToParent true is not allowed.
    View root = inflater.inflate(LayoutIds.skeleton_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports exactly that view. For example, if the
    // skeleton is absent, id stays ResourceIdsPrimary.skeleton and the list lookup is skipped.
    missingId: {
      id = ResourceIdsPrimary.list_button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is known to exist, so the nested bind never sees null.
      ToolbarLayoutBinding binded_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ResourceIdsPrimary.skeleton;
      TwoWaySkeletonView skeleton = (TwoWaySkeletonView) ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.list_recycler;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when the button, toolbar, skeleton and list were all found.
      return new SkeletonListBinding((ConstraintLayout) rootView, button, binded_toolbar, skeleton,
          recyclerView);
    }
    // Reached only by a break. It converts the remembered id to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
