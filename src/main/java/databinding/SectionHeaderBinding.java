package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.CardWithDisclaimerView;
import com.fenretia.wallet.components.card.PaymentOptionView;
import com.fenretia.wallet.components.imageview.StatusImageView;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for section_header.xml: the views the callers use, looked up by id.
 */
public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cvImportContacts;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final CardWithDisclaimerView disclaimerCard;

  @NonNull
  public final StatusImageView footer;

  @NonNull
  public final StatusImageView genericListItem;

  @NonNull
  public final SectionHeaderView header;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final GenericListItemView listItemView;

  @NonNull
  public final PaymentOptionView paymentOption;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final Toolbar sectionHeader;

  @NonNull
  public final StatusImageView statusIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleText;

  private SectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull View cvImportContacts, @NonNull TextView disclaimer, @NonNull CardWithDisclaimerView disclaimerCard, @NonNull StatusImageView footer, @NonNull StatusImageView genericListItem, @NonNull SectionHeaderView header, @NonNull ImageView ivAction, @NonNull GenericListItemView listItemView, @NonNull PaymentOptionView paymentOption, @NonNull TextView primaryText, @NonNull RecyclerView recyclerView, @NonNull ImageView rightIcon, @NonNull TextView secondaryText, @NonNull Toolbar sectionHeader, @NonNull StatusImageView statusIcon, @NonNull TextView subtitleText, @NonNull TextView subtitleView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cvImportContacts = cvImportContacts;
    this.disclaimer = disclaimer;
    this.disclaimerCard = disclaimerCard;
    this.footer = footer;
    this.genericListItem = genericListItem;
    this.header = header;
    this.ivAction = ivAction;
    this.listItemView = listItemView;
    this.paymentOption = paymentOption;
    this.primaryText = primaryText;
    this.recyclerView = recyclerView;
    this.rightIcon = rightIcon;
    this.secondaryText = secondaryText;
    this.sectionHeader = sectionHeader;
    this.statusIcon = statusIcon;
    this.subtitleText = subtitleText;
    this.subtitleView = subtitleView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvImportContacts;
      View cvImportContacts = ViewBindings.findChildViewById(rootView, id);
      if (cvImportContacts == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.disclaimerCard;
      CardWithDisclaimerView disclaimerCard = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerCard == null) {
        break missingId;
      }

      id = R.id.footer;
      StatusImageView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.genericListItem;
      StatusImageView genericListItem = ViewBindings.findChildViewById(rootView, id);
      if (genericListItem == null) {
        break missingId;
      }

      id = R.id.header;
      SectionHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.listItemView;
      GenericListItemView listItemView = ViewBindings.findChildViewById(rootView, id);
      if (listItemView == null) {
        break missingId;
      }

      id = R.id.paymentOption;
      PaymentOptionView paymentOption = ViewBindings.findChildViewById(rootView, id);
      if (paymentOption == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.sectionHeader;
      Toolbar sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      StatusImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SectionHeaderBinding((LinearLayout) rootView, cvImportContacts, disclaimer, disclaimerCard, footer, genericListItem, header, ivAction, listItemView, paymentOption, primaryText, recyclerView, rightIcon, secondaryText, sectionHeader, statusIcon, subtitleText, subtitleView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
