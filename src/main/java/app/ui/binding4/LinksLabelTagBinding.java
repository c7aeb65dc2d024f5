/*
 * Looks up the five views of the links_label_tag layout under a root and holds them as typed,
 * non-null fields. inflate attaches the layout's views to the given parent and then runs bind on
 * that parent, so the parent itself becomes the root. bind either returns a full binding or throws
 * as soon as the first expected view is missing. Callers read the public fields after either entry
 * point, and only bind creates instances because the constructor is private.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.tag.TagView;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for links_label_tag.xml: the views the callers use, looked up by id.
 */
public final class LinksLabelTagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView ivMainImage;

  @NonNull
  public final LinksLabelView links;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TagView tag;

  private LinksLabelTagBinding(@NonNull View rootView, @NonNull TextView description, @NonNull ImageView ivMainImage, @NonNull LinksLabelView links, @NonNull TextView subtitle, @NonNull TagView tag) {
    this.rootView = rootView;
    this.description = description;
    this.ivMainImage = ivMainImage;
    this.links = links;
    this.subtitle = subtitle;
    this.tag = tag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate call attaches to parent, so the layout gets no separate root view and
   * bind must search parent itself.
   */
  @NonNull
  public static LinksLabelTagBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException named "parent", even when
    // a caller ignores the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.links_label_tag, parent);
    return bind(parent);
  }

  @NonNull
  public static LinksLabelTagBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // that failed. For example, with description found and ivMainImage absent, the message names
    // ivMainImage.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ivMainImage;
      ImageView ivMainImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainImage == null) {
        break missingId;
      }

      id = R.id.links;
      LinksLabelView links = ViewBindings.findChildViewById(rootView, id);
      if (links == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tag;
      TagView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new LinksLabelTagBinding(rootView, description, ivMainImage, links, subtitle, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
