/*
 * Binds the item_apply_for_certificate layout, whose LinearLayoutCompat root is exposed both
 * through getRoot and as llAfcItemMain, together with one text view. inflate hands the new tree to
 * bind, which needs only a single lookup and throws NullPointerException naming the text view's id
 * if it is absent.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class ItemApplyForCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llAfcItemMain;

  @NonNull
  public final AppCompatTextView tvAfcItemName;

  /**
   * bind passes the same root object twice, so llAfcItemMain and getRoot() always refer to one
   * view.
   */
  private ItemApplyForCertificateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llAfcItemMain, @NonNull AppCompatTextView tvAfcItemName) {
    this.rootView = rootView;
    this.llAfcItemMain = llAfcItemMain;
    this.tvAfcItemName = tvAfcItemName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyForCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails at addView; a non-null parent only shapes the
   * root's layout params unless attachment is requested.
   */
  @NonNull
  public static ItemApplyForCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_apply_for_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyForCertificateBinding bind(@NonNull View rootView) {
    // The root layout itself is the llAfcItemMain view.
    LinearLayoutCompat llAfcItemMain = (LinearLayoutCompat) rootView;
    // The root cast needs no lookup and cannot go missing, so the only id that can reach the error
    // message is tv_afc_item_name.
    int id;
    missingId: {
      id = R.id.tv_afc_item_name;
      AppCompatTextView tvAfcItemName = rootView.findViewById(id);
      if (tvAfcItemName == null) {
        break missingId;
      }

      return new ItemApplyForCertificateBinding((LinearLayoutCompat) rootView, llAfcItemMain,
          tvAfcItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
