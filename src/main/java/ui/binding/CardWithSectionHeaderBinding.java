/*
 * Binds a ConstraintLayout-rooted layout that holds a CardWithDisclaimerView and a
 * SectionHeaderView. inflate creates the tree and delegates to bind. bind looks up each child by
 * ID in a fixed order. It either returns a binding holding the root and both children, or throws a
 * NullPointerException naming the first child it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardWithDisclaimerView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;

public final class CardWithSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardWithDisclaimerView card;

  @NonNull
  public final SectionHeaderView header;

  private CardWithSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardWithDisclaimerView card, @NonNull SectionHeaderView header) {
    this.rootView = rootView;
    this.card = card;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWithSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the ConstraintLayout itself, so bind receives
    // the real root even when attaching afterwards.
    View root = inflater.inflate(com.solvibex.skrillpayments.R.layout.card_with_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWithSectionHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID that failed. If both
    // children are missing, the message names card, because card is checked first.
    missingId: {
      id = com.solvibex.skrillpayments.R.id.card;
      CardWithDisclaimerView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = com.solvibex.skrillpayments.R.id.card_header;
      SectionHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new CardWithSectionHeaderBinding((ConstraintLayout) rootView, card, header);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
