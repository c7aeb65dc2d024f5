/*
 * Wraps the crypto promotions widget: a LinearLayout root with a banner, a card, a bonus card, a
 * section header and two FragmentContainerViews. bind resolves the six children in order and
 * builds the holder only if all exist. Otherwise it reports the first missing id. The holder keeps
 * only the container views, not any fragments placed inside them, so fragments are managed
 * elsewhere.
 */
package com.fenretia.wallet.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.BannerView;
import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.card.CryptoBonusCardView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_crypto_promotions_widget.xml: the views the callers use, looked up by id.
 */
public final class FragmentCryptoPromotionsWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final CardView card;

  @NonNull
  public final CryptoBonusCardView cryptoBonusCard;

  /**
   * firstFragment and secondFragment are the container views only. The fragments shown in them are
   * added and tracked by a FragmentManager, not by this holder.
   */
  @NonNull
  public final FragmentContainerView firstFragment;

  @NonNull
  public final FragmentContainerView secondFragment;

  @NonNull
  public final SectionHeaderView sectionHeader;

  private FragmentCryptoPromotionsWidgetBinding(@NonNull LinearLayout rootView, @NonNull BannerView banner, @NonNull CardView card, @NonNull CryptoBonusCardView cryptoBonusCard, @NonNull FragmentContainerView firstFragment, @NonNull FragmentContainerView secondFragment, @NonNull SectionHeaderView sectionHeader) {
    this.rootView = rootView;
    this.banner = banner;
    this.card = card;
    this.cryptoBonusCard = cryptoBonusCard;
    this.firstFragment = firstFragment;
    this.secondFragment = secondFragment;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoPromotionsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoPromotionsWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to parent below only when attachToParent is
    // true, and in that case parent cannot be null.
    View root = inflater.inflate(R.layout.fragment_crypto_promotions_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoPromotionsWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching. A missing view breaks out of the block with id
    // pointing at it, and the lookups after it are skipped.
    missingId: {
      id = R.id.banner;
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cryptoBonusCard;
      CryptoBonusCardView cryptoBonusCard = ViewBindings.findChildViewById(rootView, id);
      if (cryptoBonusCard == null) {
        break missingId;
      }

      id = R.id.firstFragment;
      // Found like any other child, typed as FragmentContainerView. A different class at this id
      // in the layout makes the lookup cast fail.
      FragmentContainerView firstFragment = ViewBindings.findChildViewById(rootView, id);
      if (firstFragment == null) {
        break missingId;
      }

      id = R.id.secondFragment;
      FragmentContainerView secondFragment = ViewBindings.findChildViewById(rootView, id);
      if (secondFragment == null) {
        break missingId;
      }

      id = R.id.sectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // All six children exist. The root cast needs a LinearLayout, or it throws
      // ClassCastException.
      return new FragmentCryptoPromotionsWidgetBinding((LinearLayout) rootView, banner, card, cryptoBonusCard, firstFragment, secondFragment, sectionHeader);
    }
    // Converts the id left by the break into a resource name, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
