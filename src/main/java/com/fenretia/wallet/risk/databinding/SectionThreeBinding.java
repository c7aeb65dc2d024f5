/*
 * Gives callers typed handles to the section three layout: its LinearLayout root plus 19 children,
 * namely seven TextViews, six ImageViews, three plain Views, two RadioGroups and a submit Button.
 * Either inflate overload inflates the layout and passes its root to bind, which looks up every
 * child by id in a fixed order and builds the holder only when all of them are found. Any lookup
 * that fails stops the bind with a NullPointerException naming that id.
 */
package com.fenretia.wallet.risk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for section_three.xml: the views the callers use, looked up by id.
 */
public final class SectionThreeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionSection;

  @NonNull
  public final ImageView ivBusinessSector;

  @NonNull
  public final ImageView ivEmploymentStatus;

  @NonNull
  public final ImageView ivFirstEntry;

  @NonNull
  public final ImageView ivFourthEntry;

  @NonNull
  public final ImageView ivSecondEntry;

  /**
   * ivSecondaryFirst and ivSecondarySecond are typed TextView here, so bind expects views of that
   * type under these ids, and callers use TextView methods on them.
   */
  @NonNull
  public final TextView ivSecondaryFirst;

  @NonNull
  public final TextView ivSecondarySecond;

  @NonNull
  public final ImageView ivThirdEntry;

  /**
   * questionsSection, sectionThree and sectionTwo are plain View, so any view type with those ids
   * binds, and callers get only View methods without a cast.
   */
  @NonNull
  public final View questionsSection;

  /**
   * rgDeclaration and rgSectionThree hold the groups; a caller reads the checked choice through
   * the group, for example getCheckedRadioButtonId, which gives -1 when none is checked.
   */
  @NonNull
  public final RadioGroup rgDeclaration;

  @NonNull
  public final RadioGroup rgSectionThree;

  @NonNull
  public final View sectionThree;

  @NonNull
  public final View sectionTwo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeclarationTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSecondaryLabel;

  @NonNull
  public final Button btnSubmit;

  /**
   * Arguments are positional and long runs share a type, such as five ImageViews together, so a
   * swap compiles but binds a field to the wrong view; this order must match the call in bind.
   */
  private SectionThreeBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionSection, @NonNull ImageView ivBusinessSector, @NonNull ImageView ivEmploymentStatus, @NonNull ImageView ivFirstEntry, @NonNull ImageView ivFourthEntry, @NonNull ImageView ivSecondEntry, @NonNull TextView ivSecondaryFirst, @NonNull TextView ivSecondarySecond, @NonNull ImageView ivThirdEntry, @NonNull View questionsSection, @NonNull RadioGroup rgDeclaration, @NonNull RadioGroup rgSectionThree, @NonNull View sectionThree, @NonNull View sectionTwo, @NonNull TextView tvAddress, @NonNull TextView tvDeclarationTitle, @NonNull TextView tvName, @NonNull TextView tvSecondaryLabel, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.descriptionSection = descriptionSection;
    this.ivBusinessSector = ivBusinessSector;
    this.ivEmploymentStatus = ivEmploymentStatus;
    this.ivFirstEntry = ivFirstEntry;
    this.ivFourthEntry = ivFourthEntry;
    this.ivSecondEntry = ivSecondEntry;
    this.ivSecondaryFirst = ivSecondaryFirst;
    this.ivSecondarySecond = ivSecondarySecond;
    this.ivThirdEntry = ivThirdEntry;
    this.questionsSection = questionsSection;
    this.rgDeclaration = rgDeclaration;
    this.rgSectionThree = rgSectionThree;
    this.sectionThree = sectionThree;
    this.sectionTwo = sectionTwo;
    this.tvAddress = tvAddress;
    this.tvDeclarationTitle = tvDeclarationTitle;
    this.tvName = tvName;
    this.tvSecondaryLabel = tvSecondaryLabel;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into layout params during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is this layout's root; addView then attaches it,
    // which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.section_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionThreeBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so the failure path can read which lookup failed.
    int id;
    missingId: {
      // Lookups run in this order and the first null wins: with tvName and btnSubmit both absent,
      // the message names tvName, which is checked before btnSubmit.
      id = R.id.descriptionSection;
      TextView descriptionSection = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSection == null) {
        break missingId;
      }

      id = R.id.ivBusinessSector;
      ImageView ivBusinessSector = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessSector == null) {
        break missingId;
      }

      id = R.id.ivEmploymentStatus;
      ImageView ivEmploymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivEmploymentStatus == null) {
        break missingId;
      }

      id = R.id.ivFirstEntry;
      ImageView ivFirstEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstEntry == null) {
        break missingId;
      }

      id = R.id.ivFourthEntry;
      ImageView ivFourthEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivFourthEntry == null) {
        break missingId;
      }

      id = R.id.ivSecondEntry;
      ImageView ivSecondEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondEntry == null) {
        break missingId;
      }

      id = R.id.ivSecondaryFirst;
      // The type argument comes from the variable, so a view with this id that is not a TextView
      // fails this assignment with ClassCastException instead of being reported as missing.
      TextView ivSecondaryFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondaryFirst == null) {
        break missingId;
      }

      id = R.id.ivSecondarySecond;
      TextView ivSecondarySecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondarySecond == null) {
        break missingId;
      }

      id = R.id.ivThirdEntry;
      ImageView ivThirdEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdEntry == null) {
        break missingId;
      }

      id = R.id.questionsSection;
      View questionsSection = ViewBindings.findChildViewById(rootView, id);
      if (questionsSection == null) {
        break missingId;
      }

      id = R.id.rgDeclaration;
      RadioGroup rgDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (rgDeclaration == null) {
        break missingId;
      }

      id = R.id.rgSectionThree;
      RadioGroup rgSectionThree = ViewBindings.findChildViewById(rootView, id);
      if (rgSectionThree == null) {
        break missingId;
      }

      id = R.id.sectionThree;
      View sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.sectionTwo;
      View sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDeclarationTitle;
      TextView tvDeclarationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclarationTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSecondaryLabel;
      TextView tvSecondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryLabel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Reached only after all 19 lookups returned non-null, which keeps every @NonNull field
      // true.
      return new SectionThreeBinding((LinearLayout) rootView, descriptionSection, ivBusinessSector, ivEmploymentStatus, ivFirstEntry, ivFourthEntry, ivSecondEntry, ivSecondaryFirst, ivSecondarySecond, ivThirdEntry, questionsSection, rgDeclaration, rgSectionThree, sectionThree, sectionTwo, tvAddress, tvDeclarationTitle, tvName, tvSecondaryLabel, btnSubmit);
    }
    // getResourceName turns the failing int id back into its full name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
