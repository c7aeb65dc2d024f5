/*
 * Gives typed access to the twenty-seven named views of the description_section layout under a
 * LinearLayout root: text views, image views, radio groups, plain section views and a submit
 * button. bind looks each id up in a fixed order inside one labelled block and jumps out on the
 * first null. The id still held then names the missing view in a NullPointerException. Only when
 * all lookups succeed does bind call the private constructor, which just stores the views; inflate
 * builds the tree first and defers to bind.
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
 * Generated binding for description_section.xml: the views the callers use, looked up by id.
 */
public final class DescriptionSectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionSection;

  @NonNull
  public final TextView infoNote;

  /**
   * The eleven ImageView fields from here to ivThirdEntry are each required: bind throws if any is
   * absent, whether or not the screen shows it.
   */
  @NonNull
  public final ImageView ivAdditionalInfo;

  @NonNull
  public final ImageView ivBusinessSector;

  @NonNull
  public final ImageView ivDetailFirst;

  @NonNull
  public final ImageView ivDetailSecond;

  @NonNull
  public final ImageView ivEmploymentStatus;

  @NonNull
  public final ImageView ivFirstEntry;

  @NonNull
  public final ImageView ivFourthEntry;

  @NonNull
  public final ImageView ivSecondEntry;

  @NonNull
  public final ImageView ivSecondaryFirst;

  @NonNull
  public final ImageView ivSecondarySecond;

  @NonNull
  public final ImageView ivThirdEntry;

  /**
   * Typed only as View, so bind accepts whatever class carries this id, and callers need a cast
   * for anything beyond View methods; the same applies to sectionThree and sectionTwo.
   */
  @NonNull
  public final View questionsSection;

  /**
   * Each of the six RadioGroup fields must be present for bind to succeed; their checked state is
   * not read here.
   */
  @NonNull
  public final RadioGroup rgDeclaration;

  @NonNull
  public final RadioGroup rgDescription;

  @NonNull
  public final RadioGroup rgFirstQuestion;

  @NonNull
  public final RadioGroup rgSecondQuestion;

  @NonNull
  public final RadioGroup rgSectionThree;

  @NonNull
  public final RadioGroup rgSectionTwo;

  @NonNull
  public final View sectionThree;

  @NonNull
  public final View sectionTwo;

  @NonNull
  public final TextView taDescription;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeclarationTitle;

  @NonNull
  public final TextView tvName;

  /**
   * Looked up last, so it is reported missing only when every earlier view was found.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * Parameter order must match the argument list in bind, since many adjacent parameters share a
   * type and a swap would still compile.
   */
  private DescriptionSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionSection, @NonNull TextView infoNote, @NonNull ImageView ivAdditionalInfo, @NonNull ImageView ivBusinessSector, @NonNull ImageView ivDetailFirst, @NonNull ImageView ivDetailSecond, @NonNull ImageView ivEmploymentStatus, @NonNull ImageView ivFirstEntry, @NonNull ImageView ivFourthEntry, @NonNull ImageView ivSecondEntry, @NonNull ImageView ivSecondaryFirst, @NonNull ImageView ivSecondarySecond, @NonNull ImageView ivThirdEntry, @NonNull View questionsSection, @NonNull RadioGroup rgDeclaration, @NonNull RadioGroup rgDescription, @NonNull RadioGroup rgFirstQuestion, @NonNull RadioGroup rgSecondQuestion, @NonNull RadioGroup rgSectionThree, @NonNull RadioGroup rgSectionTwo, @NonNull View sectionThree, @NonNull View sectionTwo, @NonNull TextView taDescription, @NonNull TextView tvAddress, @NonNull TextView tvDeclarationTitle, @NonNull TextView tvName, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.descriptionSection = descriptionSection;
    this.infoNote = infoNote;
    this.ivAdditionalInfo = ivAdditionalInfo;
    this.ivBusinessSector = ivBusinessSector;
    this.ivDetailFirst = ivDetailFirst;
    this.ivDetailSecond = ivDetailSecond;
    this.ivEmploymentStatus = ivEmploymentStatus;
    this.ivFirstEntry = ivFirstEntry;
    this.ivFourthEntry = ivFourthEntry;
    this.ivSecondEntry = ivSecondEntry;
    this.ivSecondaryFirst = ivSecondaryFirst;
    this.ivSecondarySecond = ivSecondarySecond;
    this.ivThirdEntry = ivThirdEntry;
    this.questionsSection = questionsSection;
    this.rgDeclaration = rgDeclaration;
    this.rgDescription = rgDescription;
    this.rgFirstQuestion = rgFirstQuestion;
    this.rgSecondQuestion = rgSecondQuestion;
    this.rgSectionThree = rgSectionThree;
    this.rgSectionTwo = rgSectionTwo;
    this.sectionThree = sectionThree;
    this.sectionTwo = sectionTwo;
    this.taDescription = taDescription;
    this.tvAddress = tvAddress;
    this.tvDeclarationTitle = tvDeclarationTitle;
    this.tvName = tvName;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescriptionSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only shapes layout params, and the explicit addView
    // below attaches the root when asked, so a null parent must come with false.
    View root = inflater.inflate(R.layout.description_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating keeps a single lookup path, so inflate and bind report missing views the same
    // way.
    return bind(root);
  }

  @NonNull
  public static DescriptionSectionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and reaches the
    // error message.
    int id;
    missingId: {
      // The order of these lookups sets which id is named when several are missing: for a layout
      // lacking both infoNote and tvName, the message names infoNote.
      id = R.id.descriptionSection;
      TextView descriptionSection = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSection == null) {
        break missingId;
      }

      id = R.id.infoNote;
      TextView infoNote = ViewBindings.findChildViewById(rootView, id);
      if (infoNote == null) {
        break missingId;
      }

      id = R.id.ivAdditionalInfo;
      ImageView ivAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.ivBusinessSector;
      ImageView ivBusinessSector = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessSector == null) {
        break missingId;
      }

      id = R.id.ivDetailFirst;
      ImageView ivDetailFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailFirst == null) {
        break missingId;
      }

      id = R.id.ivDetailSecond;
      ImageView ivDetailSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailSecond == null) {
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
      ImageView ivSecondaryFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondaryFirst == null) {
        break missingId;
      }

      id = R.id.ivSecondarySecond;
      ImageView ivSecondarySecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondarySecond == null) {
        break missingId;
      }

      id = R.id.ivThirdEntry;
      ImageView ivThirdEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdEntry == null) {
        break missingId;
      }

      // Looked up as View, so no cast to a narrower class can fail for this id.
      id = R.id.questionsSection;
      View questionsSection = ViewBindings.findChildViewById(rootView, id);
      if (questionsSection == null) {
        break missingId;
      }

      // Radio groups are checked in declaration order, rgDeclaration through rgSectionTwo.
      id = R.id.rgDeclaration;
      RadioGroup rgDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (rgDeclaration == null) {
        break missingId;
      }

      id = R.id.rgDescription;
      RadioGroup rgDescription = ViewBindings.findChildViewById(rootView, id);
      if (rgDescription == null) {
        break missingId;
      }

      id = R.id.rgFirstQuestion;
      RadioGroup rgFirstQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rgFirstQuestion == null) {
        break missingId;
      }

      id = R.id.rgSecondQuestion;
      RadioGroup rgSecondQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rgSecondQuestion == null) {
        break missingId;
      }

      id = R.id.rgSectionThree;
      RadioGroup rgSectionThree = ViewBindings.findChildViewById(rootView, id);
      if (rgSectionThree == null) {
        break missingId;
      }

      id = R.id.rgSectionTwo;
      RadioGroup rgSectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (rgSectionTwo == null) {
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

      id = R.id.taDescription;
      TextView taDescription = ViewBindings.findChildViewById(rootView, id);
      if (taDescription == null) {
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

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Reached only if all twenty-seven lookups found a view; the cast to LinearLayout throws
      // ClassCastException when the root is another kind of view.
      return new DescriptionSectionBinding((LinearLayout) rootView, descriptionSection, infoNote, ivAdditionalInfo, ivBusinessSector, ivDetailFirst, ivDetailSecond, ivEmploymentStatus, ivFirstEntry, ivFourthEntry, ivSecondEntry, ivSecondaryFirst, ivSecondarySecond, ivThirdEntry, questionsSection, rgDeclaration, rgDescription, rgFirstQuestion, rgSecondQuestion, rgSectionThree, rgSectionTwo, sectionThree, sectionTwo, taDescription, tvAddress, tvDeclarationTitle, tvName, btnSubmit);
    }
    // Runs only after a break, e.g. a missing btnSubmit gives "Missing required view with ID:
    // <package>:id/btnSubmit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
