/*
 * Wraps the crypto portfolio widget: a LinearLayout root holding a portfolio view, a skeleton
 * view, a button group and three buttons. bind finds the six children one after another, always
 * starting the search from the root. It returns a holder only when every one of them exists.
 * Inflation and bind never make a partial holder: a missing child stops the whole build with an
 * exception.
 */
package com.fenretia.wallet.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.balance.CryptoPortfolioView;
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_crypto_portfolio_widget.xml: the views the callers use, looked up by id.
 */
public final class FragmentCryptoPortfolioWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CryptoPortfolioView portfolio;

  /**
   * Looked up and held like any other view. Which of skeleton and portfolio is shown at a given
   * moment is left to the callers.
   */
  @NonNull
  public final TwoWaySkeletonView skeleton;

  @NonNull
  public final ButtonGroupView buttonGroup;

  /**
   * Button here is the wallet's corecomponents Button class brought in by the import, not
   * android.widget.Button. The layout must declare that class at these ids, or the lookup cast
   * fails.
   */
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  private FragmentCryptoPortfolioWidgetBinding(@NonNull LinearLayout rootView, @NonNull CryptoPortfolioView portfolio, @NonNull TwoWaySkeletonView skeleton, @NonNull ButtonGroupView buttonGroup, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull Button thirdButton) {
    this.rootView = rootView;
    this.portfolio = portfolio;
    this.skeleton = skeleton;
    this.buttonGroup = buttonGroup;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoPortfolioWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoPortfolioWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is added to parent
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_crypto_portfolio_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoPortfolioWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run from portfolio to thirdButton. Each writes id first, so if, say,
    // secondButton is missing, the break leaves id equal to R.id.secondButton, and thirdButton is
    // never searched for.
    missingId: {
      id = R.id.portfolio;
      CryptoPortfolioView portfolio = ViewBindings.findChildViewById(rootView, id);
      if (portfolio == null) {
        break missingId;
      }

      id = R.id.skeleton;
      TwoWaySkeletonView skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      // The three buttons are searched from the root, not from buttonGroup. The lookups find them
      // by id wherever they sit in the tree.
      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // All six children were found. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout root has a different type.
      return new FragmentCryptoPortfolioWidgetBinding((LinearLayout) rootView, portfolio, skeleton, buttonGroup, firstButton, secondButton, thirdButton);
    }
    // Reached only through a break. The id's resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
