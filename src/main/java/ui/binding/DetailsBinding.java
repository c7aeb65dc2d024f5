/*
 * Binds the details layout under a ConstraintLayout root. bind looks up nine required descendants
 * by id, wraps the toolbar view in its own ToolbarLayoutBinding, and exposes the results as final
 * fields. Instances come only from bind, either called directly or reached through the inflate
 * overloads. bind either returns a binding with every field set or throws NullPointerException
 * naming the first id it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class DetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final ScrollView scroll;

  /**
   * This field holds a nested binding rather than a View. The toolbar's children are reached
   * through that binding's own fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView subtitle;

  private DetailsBinding(@NonNull ConstraintLayout root, @NonNull Button button,
      @NonNull Button secondaryButton, @NonNull CardView card, @NonNull RecyclerView primaryList,
      @NonNull RecyclerView secondaryList, @NonNull SectionHeaderView sectionHeader,
      @NonNull ScrollView scroll, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView subtitle) {
    this.root = root;
    this.button = button;
    this.secondaryButton = secondaryButton;
    this.card = card;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.sectionHeader = sectionHeader;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order, so when several views are missing, only the earliest one in
    // this sequence is reported. For example, if both card and subtitle are absent, the message
    // names card.
    missingId: {
      id = app.res3.ViewIds.detailsButton;
      // findChildViewById searches only under rootView. A null result means no descendant carries
      // this id, or, as far as the cast shows, the typed local can only receive a Button.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = app.res3.ViewIds.detailsSecondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = app.res3.ViewIds.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = app.res3.ViewIds.primaryList;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = app.res3.ViewIds.secondaryList;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = app.res3.ViewIds.sectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = app.res3.ViewIds.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = app.res3.ViewIds.toolbar;
      // The toolbar is fetched as a plain View and then wrapped by ToolbarLayoutBinding.bind. Only
      // the toolbar's root is checked here; its inner views are left to that nested bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = app.res3.ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new DetailsBinding((ConstraintLayout) rootView, button, secondaryButton, card,
          primaryList, secondaryList, sectionHeader, scroll, binding_toolbar, subtitle);
    }
    // This point is reached only through a break, with id still holding the failed lookup's value.
    // getResourceName turns that int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build layout params while inflating. Attaching happens through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(resources.LayoutIds.details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
