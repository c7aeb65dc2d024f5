/*
 * Holds typed references to the views of the card_list layout, whose LinearLayout root contains a
 * banner, a bonus card, a card, two fragment containers and a section header. Callers either call
 * inflate, which builds the view tree and hands it to bind, or call bind directly on a tree that
 * is already inflated. bind looks up every child by id in a fixed order and builds the object only
 * when all six are found. Otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package app.binding2;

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


public final class CardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final CryptoBonusCardView cryptoBonusCard;

  @NonNull
  public final CardView card;

  @NonNull
  public final FragmentContainerView firstFragment;

  @NonNull
  public final FragmentContainerView secondFragment;

  @NonNull
  public final SectionHeaderView sectionHeader;

  private CardListBinding(@NonNull LinearLayout root, @NonNull BannerView banner,
      @NonNull CryptoBonusCardView cryptoBonusCard, @NonNull CardView card,
      @NonNull FragmentContainerView firstFragment,
      @NonNull FragmentContainerView secondFragment,
      @NonNull SectionHeaderView sectionHeader) {
    this.root = root;
    this.banner = banner;
    this.cryptoBonusCard = cryptoBonusCard;
    this.card = card;
    this.firstFragment = firstFragment;
    this.secondFragment = secondFragment;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attaching off means parent only supplies layout params. The view is attached
    // by hand below, so bind always receives this layout's own root and not parent. Passing true
    // for attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(app.fxrate.LayoutIds2.card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order. For example, if banner is found but crypto_bonus_card is
    // not, id still holds crypto_bonus_card when the break leaves the block, and card and the
    // later ids are never searched.
    missingId: {
      id = app.fxrate.ViewIds.banner;
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = app.fxrate.ViewIds.crypto_bonus_card;
      CryptoBonusCardView cryptoBonusCard = ViewBindings.findChildViewById(rootView, id);
      if (cryptoBonusCard == null) {
        break missingId;
      }

      id = app.fxrate.ViewIds.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = app.fxrate.ViewIds.first_fragment;
      FragmentContainerView firstFragment = ViewBindings.findChildViewById(rootView, id);
      if (firstFragment == null) {
        break missingId;
      }

      id = app.fxrate.ViewIds.second_fragment;
      FragmentContainerView secondFragment = ViewBindings.findChildViewById(rootView, id);
      if (secondFragment == null) {
        break missingId;
      }

      id = app.fxrate.ViewIds.section_header;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new CardListBinding((LinearLayout) rootView, banner, cryptoBonusCard, card,
          firstFragment, secondFragment, sectionHeader);
    }
    // Reached only through a break; getResourceName turns the stored int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
