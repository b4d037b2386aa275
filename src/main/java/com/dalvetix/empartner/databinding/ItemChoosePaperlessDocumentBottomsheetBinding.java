/*
 * Wraps the item_choose_paperless_document_bottomsheet layout in an object holding its
 * LinearLayoutCompat root, four buttons and two plain views. Inflation, with or without a parent,
 * passes the root to bind. bind reuses the root as appSettingMainView and looks up the other six
 * views by id in a fixed order. The first one it cannot find ends the process with a
 * NullPointerException naming that id, so the private constructor runs only when every view is
 * present.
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

public final class ItemChoosePaperlessDocumentBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * bind assigns the root here without any lookup, so this field and getRoot() refer to one
   * object.
   */
  @NonNull
  public final LinearLayoutCompat appSettingMainView;

  @NonNull
  public final Button btnBdItemEditImage;

  @NonNull
  public final Button btnUbdItemChooseFromGallery;

  @NonNull
  public final Button btnUbdItemTakePhoto;

  @NonNull
  public final Button btnUbdItemViewImage;

  /**
   * Declared as View rather than a specific widget, so any view type carrying
   * vw_bd_item_edit_image satisfies the lookup. The same holds for vwUbdItemViewImage below.
   */
  @NonNull
  public final View vwBdItemEditImage;

  @NonNull
  public final View vwUbdItemViewImage;

  /**
   * Only bind calls this constructor, and it passes the root twice, as rootView and as
   * appSettingMainView, along with six views that have already been checked.
   */
  private ItemChoosePaperlessDocumentBottomsheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat appSettingMainView, @NonNull Button btnBdItemEditImage,
      @NonNull Button btnUbdItemChooseFromGallery, @NonNull Button btnUbdItemTakePhoto,
      @NonNull Button btnUbdItemViewImage, @NonNull View vwBdItemEditImage,
      @NonNull View vwUbdItemViewImage) {
    this.rootView = rootView;
    this.appSettingMainView = appSettingMainView;
    this.btnBdItemEditImage = btnBdItemEditImage;
    this.btnUbdItemChooseFromGallery = btnUbdItemChooseFromGallery;
    this.btnUbdItemTakePhoto = btnUbdItemTakePhoto;
    this.btnUbdItemViewImage = btnUbdItemViewImage;
    this.vwBdItemEditImage = vwBdItemEditImage;
    this.vwUbdItemViewImage = vwUbdItemViewImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePaperlessDocumentBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent with attach set to false gives the root layout params for that
   * parent and still returns the root itself, which bind needs. addView attaches it only when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ItemChoosePaperlessDocumentBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_paperless_document_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePaperlessDocumentBottomsheetBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with its id set for the error.
    int id;
    // The cast to LinearLayoutCompat comes first, so a root of another type throws
    // ClassCastException before any id check. The lookups then run btn_bd_item_edit_image,
    // btn_ubd_item_choose_from_gallery, btn_ubd_item_take_photo, btn_ubd_item_view_image,
    // vw_bd_item_edit_image, vw_ubd_item_view_image. If the view-image button and both plain views
    // are missing, only btn_ubd_item_view_image is reported, because the block is left at the
    // first miss.
    missingId: {
      LinearLayoutCompat appSettingMainView = (LinearLayoutCompat) rootView;

      id = R.id.btn_bd_item_edit_image;
      Button btnBdItemEditImage = rootView.findViewById(id);
      if (btnBdItemEditImage == null) {
        break missingId;
      }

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

      id = R.id.btn_ubd_item_view_image;
      Button btnUbdItemViewImage = rootView.findViewById(id);
      if (btnUbdItemViewImage == null) {
        break missingId;
      }

      id = R.id.vw_bd_item_edit_image;
      View vwBdItemEditImage = rootView.findViewById(id);
      if (vwBdItemEditImage == null) {
        break missingId;
      }

      id = R.id.vw_ubd_item_view_image;
      View vwUbdItemViewImage = rootView.findViewById(id);
      if (vwUbdItemViewImage == null) {
        break missingId;
      }

      return new ItemChoosePaperlessDocumentBottomsheetBinding((LinearLayoutCompat) rootView,
          appSettingMainView, btnBdItemEditImage, btnUbdItemChooseFromGallery, btnUbdItemTakePhoto,
          btnUbdItemViewImage, vwBdItemEditImage, vwUbdItemViewImage);
    }
    // Only a break reaches this line. The id still set from the failed lookup is turned into its
    // package:id/entry name, so the message identifies the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
