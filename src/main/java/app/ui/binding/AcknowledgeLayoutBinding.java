/*
 * Binds the acknowledge layout's views to typed public fields so callers need no lookups of their
 * own. Either inflate overload inflates the layout, optionally attaches it and calls bind. bind
 * finds six required views below the root in a fixed order, passes the toolbar view through
 * ToolbarLayoutBinding.bind and hands everything to the private constructor. A missing view ends
 * bind with a NullPointerException naming its resource, so an instance exists only with every
 * field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.gui.components.input.TextAreaView;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import res.Ids;
import res.Layouts;

public final class AcknowledgeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AcknowledgeButton acknowledgeButton;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextAreaView textArea;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private AcknowledgeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AcknowledgeButton acknowledgeButton, @NonNull DividerView divider,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextAreaView textArea, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.acknowledgeButton = acknowledgeButton;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textArea = textArea;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcknowledgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcknowledgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params suited to
    // parent's type, while the flag below decides attaching; a true flag needs a non-null parent,
    // since addView is then called on it.
    View root = inflater.inflate(Layouts.acknowledge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcknowledgeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = Ids.acknowledge_button;
      // findChildViewById searches below rootView and returns null when no view has this id; a
      // view of another class under the id fails with ClassCastException on this assignment
      // instead of breaking to the missing path.
      AcknowledgeButton acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton == null) {
        break missingId;
      }

      id = Ids.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = Ids.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = Ids.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = Ids.text_area;
      TextAreaView textArea = ViewBindings.findChildViewById(rootView, id);
      if (textArea == null) {
        break missingId;
      }

      id = Ids.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The root must be a ConstraintLayout, or this cast throws even after every lookup has
      // succeeded.
      return new AcknowledgeLayoutBinding((ConstraintLayout) rootView, acknowledgeButton, divider,
          recyclerView, scrollView, textArea, binding_toolbar);
    }
    // id holds the first missing id in check order: if divider and text_area are both absent, the
    // message names divider, checked second, not text_area, checked fifth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
