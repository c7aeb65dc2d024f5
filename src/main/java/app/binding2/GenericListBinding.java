/*
 * Binds a generic list screen: an acknowledge button, three list items, an included toolbar and a
 * title text, under a ConstraintLayout root. inflate creates the view tree and delegates to bind.
 * bind resolves each child in a fixed order and breaks out at the first one that is missing,
 * keeping that id for the error message. Only a complete set produces a binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class GenericListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Filled from the view with id listAcknowledgeButton, not from an id of the same name as this
   * field.
   */
  @NonNull
  public final AcknowledgeButton acknowledgeButton;

  @NonNull
  public final GenericListItemView firstItem;

  @NonNull
  public final GenericListItemView secondItem;

  @NonNull
  public final GenericListItemView thirdItem;

  /**
   * Holds the included toolbar's own binding, so its views are one level deeper than the other
   * fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView titleText;

  private GenericListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AcknowledgeButton acknowledgeButton, @NonNull GenericListItemView firstItem,
      @NonNull GenericListItemView secondItem, @NonNull GenericListItemView thirdItem,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.acknowledgeButton = acknowledgeButton;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GenericListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a tree with no parent and no attachment. Layout parameters come only from the layout's
    // root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only provides layout parameters. attachToParent true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(LayoutIds2.genericList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.listAcknowledgeButton;
      AcknowledgeButton acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton == null) {
        break missingId;
      }

      id = ViewIds.firstItem;
      GenericListItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = ViewIds.secondItem;
      GenericListItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = ViewIds.thirdItem;
      GenericListItemView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before titleText is checked. A failure inside
      // ToolbarLayoutBinding.bind therefore surfaces even when titleText is also missing, and
      // ahead of it.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found, so a wrong root
      // type is reported last, as a ClassCastException.
      return new GenericListBinding((ConstraintLayout) rootView, acknowledgeButton, firstItem,
          secondItem, thirdItem, binding_toolbar, titleText);
    }
    // Looks up the resource name of the id left by the break, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
