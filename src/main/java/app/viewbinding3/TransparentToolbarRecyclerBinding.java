/*
 * Binds a ConstraintLayout layout with a button, two RecyclerViews and an included transparent
 * toolbar. inflate creates the tree and calls bind, which finds the button, the first list, the
 * second list and the toolbar by ID in that order. It throws a NullPointerException naming the
 * first one missing. The root is exposed twice, through getRoot() and the container field. The
 * toolbar field holds the nested binding built from the included view.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarTransparentLayoutBinding;

public final class TransparentToolbarRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * The same object as rootView; bind sets it from the cast root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final ToolbarTransparentLayoutBinding toolbar;

  private TransparentToolbarRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull ConstraintLayout container, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull ToolbarTransparentLayoutBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.firstList = firstList;
    this.secondList = secondList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransparentToolbarRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransparentToolbarRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root; attaching is done by
    // addView below.
    View root = inflater.inflate(LayoutIds.transparentToolbarRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransparentToolbarRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Needs no lookup, so it cannot fail. id still holds the button ID here, and the first-list
      // lookup sets it next.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.firstList;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = ViewIds.secondList;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      // The toolbar is found under transparentToolbar here, while FragmentContainerBinding finds
      // the same binding type under the toolbar ID.
      id = ViewIds.transparentToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarTransparentLayoutBinding binding_toolbar = ToolbarTransparentLayoutBinding.bind(toolbar);

      return new TransparentToolbarRecyclerBinding((ConstraintLayout) rootView, button, container,
          firstList, secondList, binding_toolbar);
    }
    // For example, if secondList is absent, id is ViewIds.secondList at the break and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
