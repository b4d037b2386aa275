/*
 * Wraps the item_choose_file_bottom_sheet layout, whose root is a LinearLayoutCompat holding two
 * buttons, in an object with non-null references to the root and both buttons. Inflating, with or
 * without a parent, ends in bind. bind takes the root itself as appSettingMainView and finds each
 * button by id. A missing button stops the process with a NullPointerException naming its id, so
 * the constructor sees only present views.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ItemChooseFileBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Not found by id: bind stores the root here, so this field and getRoot() are the same object.
   */
  @NonNull
  public final LinearLayoutCompat appSettingMainView;

  @NonNull
  public final Button btnUbdItemChooseFromGallery;

  @NonNull
  public final Button btnUbdItemTakePhoto;

  /**
   * Only bind calls this constructor, and it passes the root twice, once as rootView and once as
   * appSettingMainView.
   */
  private ItemChooseFileBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat appSettingMainView,
      @NonNull Button btnUbdItemChooseFromGallery, @NonNull Button btnUbdItemTakePhoto) {
    this.rootView = rootView;
    this.appSettingMainView = appSettingMainView;
    this.btnUbdItemChooseFromGallery = btnUbdItemChooseFromGallery;
    this.btnUbdItemTakePhoto = btnUbdItemTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseFileBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is false during inflation so that bind gets the inflated root rather than the parent.
   * When attachToParent is true, addView attaches the root afterwards, using a parent that must
   * not be null.
   */
  @NonNull
  public static ItemChooseFileBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_file_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseFileBottomSheetBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with its id set for the error.
    int id;
    // The root must be a LinearLayoutCompat, since the cast comes before any lookup. The gallery
    // button is checked before the take-photo button, so if both are missing, the error names
    // btn_ubd_item_choose_from_gallery.
    missingId: {
      LinearLayoutCompat appSettingMainView = (LinearLayoutCompat) rootView;

      id = R.id.btn_ubd_item_choose_from_gallery;
      Button btnUbdItemChooseFromGallery = rootView.findViewById(id);
      if (btnUbdItemChooseFromGallery == null) {
        break missingId;
      }

      id = R.id.btn_ubd_item_take_photo;
      Button btnUbdItemTakePhoto = rootView.findViewById(id);
      if (btnUbdItemTakePhoto == null) {
        break missingId;
      }

      return new ItemChooseFileBottomSheetBinding((LinearLayoutCompat) rootView, appSettingMainView,
          btnUbdItemChooseFromGallery, btnUbdItemTakePhoto);
    }
    // The id left set by the break is turned into its package:id/entry name, which makes up the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
