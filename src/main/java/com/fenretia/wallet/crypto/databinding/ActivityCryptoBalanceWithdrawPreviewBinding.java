/*
 * Links the withdraw-preview screen, rooted in a LinearLayout, to fifteen views: a title header, a
 * checkbox label, a content layout, two list containers, two icons, seven detail items and a
 * button. Instances are built only by bind. bind looks up each id below the root in a set order
 * and throws on the first one that is missing, so a returned binding always has every field
 * filled. inflate builds the tree from the layout and hands its root to bind.
 */
package com.fenretia.wallet.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_crypto_balance_withdraw_preview.xml: the views the callers use, looked up by id.
 */
public final class ActivityCryptoBalanceWithdrawPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckboxLabelView checkboxLabel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DetailsListItemView fifthDetailsItem;

  @NonNull
  public final DetailsListItemView firstDetailsItem;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final DetailsListItemView fourthDetailsItem;

  @NonNull
  public final ListItemContainerView secondContainer;

  @NonNull
  public final DetailsListItemView secondDetailsItem;

  @NonNull
  public final DetailsListItemView seventhDetailsItem;

  @NonNull
  public final DetailsListItemView sixthDetailsItem;

  @NonNull
  public final ListItemContainerView thirdContainer;

  @NonNull
  public final DetailsListItemView thirdDetailsItem;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TitleHeaderView titleHeader;

  @NonNull
  public final AcknowledgeButton acknowledgeButton;

  /**
   * Parameters follow the lookup order in bind, not the numbers in the names, so sixthDetailsItem
   * comes after seventhDetailsItem. Swapping two arguments of the same type would still compile
   * and silently bind the wrong views.
   */
  private ActivityCryptoBalanceWithdrawPreviewBinding(@NonNull LinearLayout rootView, @NonNull CheckboxLabelView checkboxLabel, @NonNull ConstraintLayout contentLayout, @NonNull DetailsListItemView fifthDetailsItem, @NonNull DetailsListItemView firstDetailsItem, @NonNull ImageView firstIcon, @NonNull DetailsListItemView fourthDetailsItem, @NonNull ListItemContainerView secondContainer, @NonNull DetailsListItemView secondDetailsItem, @NonNull DetailsListItemView seventhDetailsItem, @NonNull DetailsListItemView sixthDetailsItem, @NonNull ListItemContainerView thirdContainer, @NonNull DetailsListItemView thirdDetailsItem, @NonNull ImageView thirdIcon, @NonNull TitleHeaderView titleHeader, @NonNull AcknowledgeButton acknowledgeButton) {
    this.rootView = rootView;
    this.checkboxLabel = checkboxLabel;
    this.contentLayout = contentLayout;
    this.fifthDetailsItem = fifthDetailsItem;
    this.firstDetailsItem = firstDetailsItem;
    this.firstIcon = firstIcon;
    this.fourthDetailsItem = fourthDetailsItem;
    this.secondContainer = secondContainer;
    this.secondDetailsItem = secondDetailsItem;
    this.seventhDetailsItem = seventhDetailsItem;
    this.sixthDetailsItem = sixthDetailsItem;
    this.thirdContainer = thirdContainer;
    this.thirdDetailsItem = thirdDetailsItem;
    this.thirdIcon = thirdIcon;
    this.titleHeader = titleHeader;
    this.acknowledgeButton = acknowledgeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoBalanceWithdrawPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCryptoBalanceWithdrawPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand keeps the returned view as the layout's own
    // root, which bind needs. Letting the inflater attach would return the parent instead.
    View root = inflater.inflate(R.layout.activity_crypto_balance_withdraw_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoBalanceWithdrawPreviewBinding bind(@NonNull View rootView) {
    // The order of these lookups decides which id the error names. If both firstIcon and thirdIcon
    // are absent, the message names firstIcon because it is checked first.
    int id;
    missingId: {
      id = R.id.checkboxLabel;
      CheckboxLabelView checkboxLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLabel == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // A container found here does not affect the lookups for the other ids, since each search
      // runs over all descendants of the root.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fifthDetailsItem;
      DetailsListItemView fifthDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthDetailsItem == null) {
        break missingId;
      }

      id = R.id.firstDetailsItem;
      DetailsListItemView firstDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (firstDetailsItem == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.fourthDetailsItem;
      DetailsListItemView fourthDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthDetailsItem == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      ListItemContainerView secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.secondDetailsItem;
      DetailsListItemView secondDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (secondDetailsItem == null) {
        break missingId;
      }

      id = R.id.seventhDetailsItem;
      // seventhDetailsItem is looked up before sixthDetailsItem, so when both are missing, the
      // error names seventhDetailsItem.
      DetailsListItemView seventhDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (seventhDetailsItem == null) {
        break missingId;
      }

      id = R.id.sixthDetailsItem;
      DetailsListItemView sixthDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthDetailsItem == null) {
        break missingId;
      }

      id = R.id.thirdContainer;
      ListItemContainerView thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.thirdDetailsItem;
      DetailsListItemView thirdDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdDetailsItem == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.titleHeader;
      TitleHeaderView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.acknowledgeButton;
      AcknowledgeButton acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root passed in is another layout
      // type, and the views already found are discarded.
      return new ActivityCryptoBalanceWithdrawPreviewBinding((LinearLayout) rootView, checkboxLabel, contentLayout, fifthDetailsItem, firstDetailsItem, firstIcon, fourthDetailsItem, secondContainer, secondDetailsItem, seventhDetailsItem, sixthDetailsItem, thirdContainer, thirdDetailsItem, thirdIcon, titleHeader, acknowledgeButton);
    }
    // Turns the numeric id into its full resource name so that the exception names the view's id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
