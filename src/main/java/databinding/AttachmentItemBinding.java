/*
 * Holds the views of one attachment row: a card, file name and label text, three image views and a
 * delete button, all reached through fields of this class. Inflating creates the row and passes
 * its root to bind, which finds the seven views one after another by id. It builds the binding
 * around the root LinearLayout only when all seven are found; otherwise it throws, naming the
 * first id that was absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for attachment_item.xml: the views the callers use, looked up by id.
 */
public final class AttachmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ImageView ivAttachmentIcon;

  @NonNull
  public final ImageView ivDeleteIcon;

  @NonNull
  public final TextView tvAttachmentLabel;

  @NonNull
  public final Button deleteButton;

  private AttachmentItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView, @NonNull TextView fileNameText, @NonNull AppCompatImageView iconView, @NonNull ImageView ivAttachmentIcon, @NonNull ImageView ivDeleteIcon, @NonNull TextView tvAttachmentLabel, @NonNull Button deleteButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fileNameText = fileNameText;
    this.iconView = iconView;
    this.ivAttachmentIcon = ivAttachmentIcon;
    this.ivDeleteIcon = ivDeleteIcon;
    this.tvAttachmentLabel = tvAttachmentLabel;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for its layout params. Attaching happens below when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. So when both ivAttachmentIcon
    // and deleteButton are missing, the error names ivAttachmentIcon only.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fileNameText;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.iconView;
      // iconView is typed as the AppCompat image view, while the two ImageView fields use the
      // framework class. A layout element of an unrelated class fails at this assignment with
      // ClassCastException.
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.ivAttachmentIcon;
      ImageView ivAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.ivDeleteIcon;
      ImageView ivDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteIcon == null) {
        break missingId;
      }

      id = R.id.tvAttachmentLabel;
      TextView tvAttachmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentLabel == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; a root of any other type passed
      // to bind throws ClassCastException here.
      return new AttachmentItemBinding((LinearLayout) rootView, cardView, fileNameText, iconView, ivAttachmentIcon, ivDeleteIcon, tvAttachmentLabel, deleteButton);
    }
    // getResourceName yields the package:type/entry form, so a missing card view produces a
    // message ending in its package:id/cardView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
