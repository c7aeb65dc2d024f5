/*
 * Wraps the acknowledge screen layout and gives typed access to its root ConstraintLayout, an
 * acknowledge button, a second button and a nested transparent-toolbar binding. Both inflate
 * overloads end in bind. bind looks up each required child by id in a fixed order, then either
 * builds the binding or throws naming the first id it could not find.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarTransparentLayoutBinding;

import res.LayoutIds;
import res.ViewIds;

/**
 * The constructor is private, so instances come only from bind, and only after each of its three
 * view lookups returned non-null.
 */
public final class AcknowledgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AcknowledgeButton acknowledgeButton;

  @NonNull
  public final Button button;

  @NonNull
  public final ToolbarTransparentLayoutBinding toolbar;

  private AcknowledgeBinding(@NonNull ConstraintLayout root,
      @NonNull AcknowledgeButton acknowledgeButton, @NonNull Button button,
      @NonNull ToolbarTransparentLayoutBinding toolbar) {
    this.root = root;
    this.acknowledgeButton = acknowledgeButton;
    this.button = button;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AcknowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcknowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so a non-null parent only supplies layout params; attaching
    // is done by hand below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(LayoutIds.acknowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcknowledgeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      int acknowledgeButtonId = ViewIds.acknowledgeButton;
      // findChildViewById searches the root's descendants and never matches the root view itself.
      AcknowledgeButton acknowledgeButton = ViewBindings.findChildViewById(rootView, acknowledgeButtonId);
      if (acknowledgeButton == null) {
        id = acknowledgeButtonId;
        break missingId;
      }

      int ackButtonId = ViewIds.ackButton;
      Button button = ViewBindings.findChildViewById(rootView, ackButtonId);
      if (button == null) {
        id = ackButtonId;
        break missingId;
      }

      int toolbarId = ViewIds.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, toolbarId);
      if (toolbarView == null) {
        id = toolbarId;
        break missingId;
      }
      ToolbarTransparentLayoutBinding toolbar = ToolbarTransparentLayoutBinding.bind(toolbarView);

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // fails with a ClassCastException, not the missing-view exception.
      return new AcknowledgeBinding((ConstraintLayout) rootView, acknowledgeButton, button, toolbar);
    }
    // getResourceName returns the full "package:type/entry" form, so the message names the exact
    // id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
