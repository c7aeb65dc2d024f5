/*
 * Binds the list screen layout: inflate builds it, optionally under a parent, and bind collects a
 * button, two cards, two RecyclerViews, a toolbar and a title beneath the ConstraintLayout root.
 * Lookups run in field order and stop at the first missing view, which bind reports as a
 * NullPointerException carrying that view's resource name. The toolbar is wrapped in its own
 * ToolbarLayoutBinding rather than stored as a plain view.
 */
package ui.binding3;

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

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import res.LayoutIds;
import res.ViewIds;

public final class ListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CardView primaryCard;

  @NonNull
  public final CardView secondaryCard;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView title;

  private ListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull CardView primaryCard, @NonNull CardView secondaryCard,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.primaryCard = primaryCard;
    this.secondaryCard = secondaryCard;
    this.firstList = firstList;
    this.secondList = secondList;
    this.toolbar = toolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent: nothing is attached and no layout params from a
    // parent are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, not by the inflater, so bind is given the inflated root
    // rather than the parent it was added to.
    View root = inflater.inflate(LayoutIds.listLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block name whichever view was not
      // found.
      id = ViewIds.listButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.primaryCard;
      CardView primaryCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (primaryCard == null) {
        break missingId;
      }

      id = ViewIds.secondaryCard;
      CardView secondaryCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryCard == null) {
        break missingId;
      }

      id = ViewIds.firstList;
      RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = ViewIds.secondList;
      RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // Kept as a plain View because only ToolbarLayoutBinding.bind interprets it; any exception
      // from that call is not caught here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListLayoutBinding((ConstraintLayout) rootView, button, primaryCard, secondaryCard,
          firstList, secondList, binding_toolbar, title);
    }
    // Reached only through a break; for example, if firstList is absent, id still holds
    // ViewIds.firstList and the later lists, toolbar and title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
