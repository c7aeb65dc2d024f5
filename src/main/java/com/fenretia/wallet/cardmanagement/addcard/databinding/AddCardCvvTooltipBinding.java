/*
 * Holds the CVV tooltip layout: a LinearLayout root with an Amex card, its CVV text, the main card
 * image and the main cards' CVV text. inflate() builds the view tree and hands it to bind(), the
 * single place where the four views are looked up. bind() can also wrap a view that was inflated
 * elsewhere, for example one inflated by a dialog. Instances are immutable once built, and every
 * field refers to a view in the same tree as getRoot().
 */
package com.fenretia.wallet.cardmanagement.addcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for add_card_cvv_tooltip.xml: the views the callers use, looked up by id.
 */
public final class AddCardCvvTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvvInfoAmexCard;

  @NonNull
  public final TextView cvvInfoAmexCvvDetails;

  @NonNull
  public final ImageView cvvInfoMainCardImage;

  @NonNull
  public final TextView cvvInfoMainCardsCvvDetails;

  private AddCardCvvTooltipBinding(@NonNull LinearLayout rootView, @NonNull CardView cvvInfoAmexCard, @NonNull TextView cvvInfoAmexCvvDetails, @NonNull ImageView cvvInfoMainCardImage, @NonNull TextView cvvInfoMainCardsCvvDetails) {
    this.rootView = rootView;
    this.cvvInfoAmexCard = cvvInfoAmexCard;
    this.cvvInfoAmexCvvDetails = cvvInfoAmexCvvDetails;
    this.cvvInfoMainCardImage = cvvInfoMainCardImage;
    this.cvvInfoMainCardsCvvDetails = cvvInfoMainCardsCvvDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardCvvTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the root is left detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCardCvvTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so addView below is the only attach step, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_card_cvv_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCardCvvTooltipBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first null, with id still holding that view's
    // id, so the exception names exactly one view even if several are absent.
    missingId: {
      id = R.id.cvvInfoAmexCard;
      CardView cvvInfoAmexCard = ViewBindings.findChildViewById(rootView, id);
      if (cvvInfoAmexCard == null) {
        break missingId;
      }

      id = R.id.cvvInfoAmexCvvDetails;
      TextView cvvInfoAmexCvvDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvvInfoAmexCvvDetails == null) {
        break missingId;
      }

      id = R.id.cvvInfoMainCardImage;
      ImageView cvvInfoMainCardImage = ViewBindings.findChildViewById(rootView, id);
      if (cvvInfoMainCardImage == null) {
        break missingId;
      }

      id = R.id.cvvInfoMainCardsCvvDetails;
      TextView cvvInfoMainCardsCvvDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvvInfoMainCardsCvvDetails == null) {
        break missingId;
      }

      // The binding is created only after all four lookups succeed, so no instance ever has a
      // partly bound state.
      return new AddCardCvvTooltipBinding((LinearLayout) rootView, cvvInfoAmexCard, cvvInfoAmexCvvDetails, cvvInfoMainCardImage, cvvInfoMainCardsCvvDetails);
    }
    // getResourceName gives the full package:id/name form of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
