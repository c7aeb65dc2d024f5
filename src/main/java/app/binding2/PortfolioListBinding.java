/*
 * Binds the portfolio_list layout: a LinearLayout root holding a portfolio view, a skeleton item,
 * a button group with three buttons, a skeleton view and three included sections. The included
 * sections are not exposed as raw views. Each is found by id and then wrapped by
 * SkeletonItemsBinding.bind, so those fields hold nested bindings. bind walks ten ids in a fixed
 * order and returns only when all of them resolve; the first id not found is reported in a
 * NullPointerException. inflate inflates without attaching, optionally adds the root to parent and
 * then calls bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.balance.CryptoPortfolioView;
import com.fenretia.wallet.components.button.SquareLabelButtonGroupView;
import com.fenretia.wallet.components.button.SquareLabelButtonView;
import com.fenretia.wallet.components.skeleton.SkeletonBaseItemView;
import com.fenretia.wallet.components.skeleton.SkeletonView;


public final class PortfolioListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Nested binding for the view with id portfolio_header, built while bind runs.
   */
  @NonNull
  public final SkeletonItemsBinding portfolioHeader;

  @NonNull
  public final CryptoPortfolioView portfolio;

  @NonNull
  public final SkeletonItemsBinding balanceSection;

  @NonNull
  public final SkeletonBaseItemView skeletonItem;

  @NonNull
  public final SkeletonItemsBinding footerSection;

  @NonNull
  public final SquareLabelButtonGroupView buttonGroup;

  @NonNull
  public final SquareLabelButtonView firstButton;

  @NonNull
  public final SquareLabelButtonView secondButton;

  @NonNull
  public final SquareLabelButtonView thirdButton;

  @NonNull
  public final SkeletonView skeleton;

  private PortfolioListBinding(@NonNull LinearLayout root,
      @NonNull SkeletonItemsBinding portfolioHeader, @NonNull CryptoPortfolioView portfolio,
      @NonNull SkeletonItemsBinding balanceSection, @NonNull SkeletonBaseItemView skeletonItem,
      @NonNull SkeletonItemsBinding footerSection, @NonNull SquareLabelButtonGroupView buttonGroup,
      @NonNull SquareLabelButtonView firstButton, @NonNull SquareLabelButtonView secondButton,
      @NonNull SquareLabelButtonView thirdButton, @NonNull SkeletonView skeleton) {
    this.root = root;
    this.portfolioHeader = portfolioHeader;
    this.portfolio = portfolio;
    this.balanceSection = balanceSection;
    this.skeletonItem = skeletonItem;
    this.footerSection = footerSection;
    this.buttonGroup = buttonGroup;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PortfolioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view passed to bind is this layout's LinearLayout root
    // rather than parent.
    View root = inflater.inflate(app.fxrate.LayoutIds2.portfolio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortfolioListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = app.fxrate.ViewIds.portfolio_header;
      // Looked up as a plain View because it is handed straight to SkeletonItemsBinding.bind
      // rather than stored.
      View portfolioHeader = ViewBindings.findChildViewById(rootView, id);
      if (portfolioHeader == null) {
        break missingId;
      }
      // The nested bind happens at once, before crypto_portfolio or any later id is looked up.
      // Whatever that call throws ends this bind too, without reaching the missing-view message
      // below.
      SkeletonItemsBinding binding_portfolioHeader = SkeletonItemsBinding.bind(portfolioHeader);

      id = app.fxrate.ViewIds.crypto_portfolio;
      CryptoPortfolioView portfolio = ViewBindings.findChildViewById(rootView, id);
      if (portfolio == null) {
        break missingId;
      }

      id = app.fxrate.ViewIds.balance_section;
      View balanceSection = ViewBindings.findChildViewById(rootView, id);
      if (balanceSection == null) {
        break missingId;
      }
      // Same pattern as portfolio_header: find the included root, then wrap it; only a null find
      // leads to the break.
      SkeletonItemsBinding binding_balanceSection = SkeletonItemsBinding.bind(balanceSection);

      id = app.fxrate.ViewIds.skeleton_item;
      SkeletonBaseItemView skeletonItem = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem == null) {
        break missingId;
      }

      id = app.fxrate.ViewIds.footer_section;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      SkeletonItemsBinding binding_footerSection = SkeletonItemsBinding.bind(footerSection);

      // The button group and the three buttons are each searched from the whole root, so a button
      // is found by its id wherever it sits in the tree.
      id = app.fxrate.ViewIds.button_group;
      SquareLabelButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = app.fxrate.ViewIds.first_button;
      SquareLabelButtonView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = app.fxrate.ViewIds.second_button;
      SquareLabelButtonView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = app.fxrate.ViewIds.third_button;
      SquareLabelButtonView thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = app.fxrate.ViewIds.skeleton;
      SkeletonView skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      // Eleven values reach the constructor: the cast root plus ten bound items, three of which
      // are nested bindings.
      return new PortfolioListBinding((LinearLayout) rootView, binding_portfolioHeader, portfolio,
          binding_balanceSection, skeletonItem, binding_footerSection, buttonGroup, firstButton,
          secondButton, thirdButton, skeleton);
    }
    // For example, if first_button is found but second_button is not, id holds second_button here,
    // and third_button and skeleton are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
