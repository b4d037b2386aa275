/*
 * Binds the views of the fragment_token_list layout, whose root is a RelativeLayout, to final
 * fields. The inflate overloads build the tree and pass its root to bind. bind looks up seven
 * child views by id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find; the private constructor is called only when all seven are present.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class FragmentTokenListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llTplHeader;

  @NonNull
  public final AppCompatTextView llTplHeaderProductDesc;

  @NonNull
  public final AppCompatTextView llTplHeaderProductQty;

  @NonNull
  public final LinearLayoutCompat llTplMain;

  @NonNull
  public final AppCompatTextView tvTplGroupId;

  @NonNull
  public final AppCompatTextView tvTplProductDesc;

  @NonNull
  public final AppCompatTextView tvTplViewDetails;

  /**
   * Takes seven views plus the root. Several parameters share AppCompatTextView, so the argument
   * order in bind is all that keeps each view on its own field.
   */
  private FragmentTokenListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llTplHeader, @NonNull AppCompatTextView llTplHeaderProductDesc,
      @NonNull AppCompatTextView llTplHeaderProductQty, @NonNull LinearLayoutCompat llTplMain,
      @NonNull AppCompatTextView tvTplGroupId, @NonNull AppCompatTextView tvTplProductDesc,
      @NonNull AppCompatTextView tvTplViewDetails) {
    this.rootView = rootView;
    this.llTplHeader = llTplHeader;
    this.llTplHeaderProductDesc = llTplHeaderProductDesc;
    this.llTplHeaderProductQty = llTplHeaderProductQty;
    this.llTplMain = llTplMain;
    this.tvTplGroupId = tvTplGroupId;
    this.tvTplProductDesc = tvTplProductDesc;
    this.tvTplViewDetails = tvTplViewDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTokenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflating with attachToRoot false still
   * lets a non-null parent supply layout parameters, and the layout root, not the parent, is
   * returned for bind either way.
   */
  @NonNull
  public static FragmentTokenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_token_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTokenListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out with id still naming the view being sought, skipping the
    // constructor. The root is not searched for but cast to RelativeLayout, which throws
    // ClassCastException for a root of another type.
    missingId: {
      id = R.id.ll_tpl_header;
      LinearLayoutCompat llTplHeader = rootView.findViewById(id);
      if (llTplHeader == null) {
        break missingId;
      }

      id = R.id.ll_tpl_header_product_desc;
      AppCompatTextView llTplHeaderProductDesc = rootView.findViewById(id);
      if (llTplHeaderProductDesc == null) {
        break missingId;
      }

      id = R.id.ll_tpl_header_product_qty;
      AppCompatTextView llTplHeaderProductQty = rootView.findViewById(id);
      if (llTplHeaderProductQty == null) {
        break missingId;
      }

      id = R.id.ll_tpl_main;
      LinearLayoutCompat llTplMain = rootView.findViewById(id);
      if (llTplMain == null) {
        break missingId;
      }

      id = R.id.tv_tpl_group_id;
      AppCompatTextView tvTplGroupId = rootView.findViewById(id);
      if (tvTplGroupId == null) {
        break missingId;
      }

      id = R.id.tv_tpl_product_desc;
      AppCompatTextView tvTplProductDesc = rootView.findViewById(id);
      if (tvTplProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_tpl_view_details;
      AppCompatTextView tvTplViewDetails = rootView.findViewById(id);
      if (tvTplViewDetails == null) {
        break missingId;
      }

      return new FragmentTokenListBinding((RelativeLayout) rootView, llTplHeader,
          llTplHeaderProductDesc, llTplHeaderProductQty, llTplMain, tvTplGroupId, tvTplProductDesc,
          tvTplViewDetails);
    }
    // For example, a layout without tv_tpl_view_details passes the first six checks, breaks on the
    // seventh, and reports the full resource name ending in id/tv_tpl_view_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
