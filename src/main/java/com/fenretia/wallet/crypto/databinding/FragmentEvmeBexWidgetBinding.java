/*
 * Wraps fragment_evme_bex_widget, whose root is itself a CardWithDisclaimerView, so the binding
 * exposes that one view both as its root and as card. Unlike the other bindings here, bind does no
 * id lookup and cannot report a missing child. It only checks for null and casts.
 */
package com.fenretia.wallet.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fenretia.wallet.components.card.CardWithDisclaimerView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_evme_bex_widget.xml: the views the callers use, looked up by id.
 */
public final class FragmentEvmeBexWidgetBinding implements ViewBinding {
  @NonNull
  private final CardWithDisclaimerView rootView;

  @NonNull
  public final CardWithDisclaimerView card;

  private FragmentEvmeBexWidgetBinding(@NonNull CardWithDisclaimerView rootView, @NonNull CardWithDisclaimerView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public CardWithDisclaimerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvmeBexWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvmeBexWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_evme_bex_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvmeBexWidgetBinding bind(@NonNull View rootView) {
    // This check still runs for callers that ignore the @NonNull annotation, turning a null root
    // into a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The card is the layout's root, so the widget's root and its card are one view.
    CardWithDisclaimerView card = (CardWithDisclaimerView) rootView;
    // Any root that is not a CardWithDisclaimerView has already failed the cast above with a
    // ClassCastException.
    return new FragmentEvmeBexWidgetBinding((CardWithDisclaimerView) rootView, card);
  }
}
