/*
 * Gives typed access to a layout with a ConstraintLayout root holding a DisclaimerView, a
 * MessageView, a RecyclerView, a TwoWaySkeletonView and a title TextView. inflate creates the tree
 * and delegates to bind, which resolves the five children in that order; a binding is built only
 * when all five are found. When one is absent, bind throws a NullPointerException carrying that
 * ID's resource name, and the lookups after it are never made.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resourceids.ResourceIds;
import app.resourceids.ResourceLayouts;

import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.fenretia.wallet.components.templates.MessageView;

public final class DisclaimerMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final DisclaimerView disclaimer;

  @NonNull
  public final MessageView message;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwoWaySkeletonView skeleton;

  @NonNull
  public final TextView titleText;

  private DisclaimerMessageBinding(@NonNull ConstraintLayout root,
      @NonNull DisclaimerView disclaimer, @NonNull MessageView message,
      @NonNull RecyclerView recyclerView, @NonNull TwoWaySkeletonView skeleton,
      @NonNull TextView titleText) {
    this.root = root;
    this.disclaimer = disclaimer;
    this.message = message;
    this.recyclerView = recyclerView;
    this.skeleton = skeleton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DisclaimerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view and the add happens afterwards, so bind always
    // receives the new layout's own root. Had the inflater attached it, inflate would have
    // returned the parent instead.
    View root = inflater.inflate(ResourceLayouts.p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerMessageBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = ResourceIds.p;
      DisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = ResourceIds.e0;
      MessageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ResourceIds.m0;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.C0;
      TwoWaySkeletonView skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = ResourceIds.P0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, after all five lookups have succeeded.
      return new DisclaimerMessageBinding((ConstraintLayout) rootView, disclaimer, message,
          recyclerView, skeleton, titleText);
    }
    // getResourceName turns the numeric ID left in id by the failing step into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
