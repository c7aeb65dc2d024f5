/*
 * Binds a ConstraintLayout list screen made of a button, a card, a message box, a RecyclerView, a
 * section header and a nested toolbar binding. inflate builds the layout from
 * LayoutIds.listScreen2 and passes the root to bind. bind resolves the six children in the order
 * of the checks below and constructs the binding only after all of them succeed. The first absent
 * child stops the process with a NullPointerException naming its id, so a caller never receives a
 * partly filled object.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.message.MessageBoxView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import resources.LayoutIds;
import resources.ViewIds;

public final class ListScreenBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CardView card;

  @NonNull
  public final MessageBoxView messageBox;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ListScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull CardView card, @NonNull MessageBoxView messageBox,
      @NonNull RecyclerView recyclerView, @NonNull SectionHeaderView sectionHeader,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.card = card;
    this.messageBox = messageBox;
    this.recyclerView = recyclerView;
    this.sectionHeader = sectionHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params match it. Attaching is left to addView, which
    // runs only for attachToParent and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.listScreen2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = ViewIds.listScreenButton;
      // Each lookup searches the root's children rather than the root itself, so an id placed on
      // the root view would count as missing.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.listScreenCard;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.listScreenMessageBox;
      MessageBoxView messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      id = ViewIds.listScreenRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.listScreenSectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View because it is handed to ToolbarLayoutBinding.bind,
      // and the field stores that call's result rather than the view.
      id = ViewIds.toolbarLayout;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // All six children are known to be non-null here. The ConstraintLayout cast on the root runs
      // last, so a ViewGroup root of another type fails with a ClassCastException.
      return new ListScreenBinding2((ConstraintLayout) rootView, button, card, messageBox,
          recyclerView, sectionHeader, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
