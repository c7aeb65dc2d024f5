/*
 * Gives typed access to a linear-layout radio section made of a section header, a radio group and
 * two radio label views. inflate builds the section, adds it to the parent only when asked, and
 * calls bind. bind casts the root, then looks up the first label, the second label, the radio
 * group and the header in that order, building the binding only when all four exist.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.radiobutton.RadioGroupView;
import com.fenretia.wallet.components.radiobutton.RadioLabelView;

import com.solvibex.skrillpayments.R;

/**
 * A view binding representing the structure of layout_radio_group.
 */
public final class RadioGroupBinding implements ViewBinding {

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RadioLabelView firstRadioLabel;

  @NonNull
  public final RadioLabelView secondRadioLabel;

  @NonNull
  public final RadioGroupView radioGroup;

  @NonNull
  public final SectionHeaderView sectionHeader;

  private RadioGroupBinding(
      @NonNull LinearLayout root,
      @NonNull LinearLayout content,
      @NonNull RadioLabelView firstRadioLabel,
      @NonNull RadioLabelView secondRadioLabel,
      @NonNull RadioGroupView radioGroup,
      @NonNull SectionHeaderView sectionHeader) {
    this.root = root;
    this.content = content;
    this.firstRadioLabel = firstRadioLabel;
    this.secondRadioLabel = secondRadioLabel;
    this.radioGroup = radioGroup;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RadioGroupBinding bind(@NonNull View rootView) {
    // The root view is also exposed as the content layout.
    LinearLayout content = (LinearLayout) rootView;
    // The content cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when children are missing, and root and content end up as the same
    // object.
    int id;
    // Only the first missing view of the four is reported; for example, if both labels are absent,
    // the message names firstRadioLabel.
    missingId: {
      id = R.id.firstRadioLabel;
      RadioLabelView firstRadioLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioLabel == null) {
        break missingId;
      }

      id = R.id.secondRadioLabel;
      RadioLabelView secondRadioLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioLabel == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroupView radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      return new RadioGroupBinding((LinearLayout) rootView, content, firstRadioLabel,
          secondRadioLabel, radioGroup, sectionHeader);
    }
    // getResourceName turns the numeric id left by the failed lookup into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any of the four children is missing, so inflate never returns a partly filled
    // binding.
    return bind(root);
  }
}
