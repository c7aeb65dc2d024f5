/*
 * Binds a file-picker layout inflated straight into a caller-supplied container: an upload area,
 * an icon, a list of files, a title and a description. inflate adds the layout's views to the
 * parent and binds the parent, so the binding's root is the caller's container. bind looks up the
 * five children in a fixed order and either builds the holder or throws a NullPointerException
 * naming the first one that is absent.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.ComponentResources;
import com.fenretia.wallet.gui.components.ComponentResources.ViewIds;

public final class ViewFilePickerBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which after inflate is the caller's parent and not a view from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clUploadFile;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ViewFilePickerBinding(@NonNull View rootView, @NonNull ConstraintLayout clUploadFile,
      @NonNull ImageView ivIcon, @NonNull RecyclerView rvFiles, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clUploadFile = clUploadFile;
    this.ivIcon = ivIcon;
    this.rvFiles = rvFiles;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are placed into it. A null parent is
    // rejected here by name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to the parent, so nothing else needs to add
    // them.
    inflater.inflate(ComponentResources.layout.view_file_picker, parent);
    // The children now live under the parent, so they are found by searching from the parent.
    return bind(parent);
  }

  @NonNull
  public static ViewFilePickerBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the error path can name the view that was
    // missing.
    int id;
    missingId: {
      // The lookups run in the order cl_upload_file, iv_icon, rv_files, tv_description, tv_title.
      // The first null ends the search, so later ids are not checked at all.
      id = ViewIds.cl_upload_file;
      ConstraintLayout clUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (clUploadFile == null) {
        break missingId;
      }

      id = ViewIds.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.rv_files;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = ViewIds.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewFilePickerBinding(rootView, clUploadFile, ivIcon, rvFiles, tvDescription,
          tvTitle);
    }
    // For example, if the upload area, icon and list are found but tv_description is absent, id
    // holds ViewIds.tv_description, and its package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
