/*
 * Wraps the fragment_product_keys_summary layout, exposing its retry button, list view, progress
 * bar and error text as typed fields. The inflate overloads create the view tree and pass it to
 * bind. bind resolves the four children in a fixed order, stops at the first one absent, and
 * otherwise builds the binding around a RelativeLayout root.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class FragmentProductKeysSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPksRetry;

  @NonNull
  public final ListView lvProductKeySummary;

  @NonNull
  public final ContentLoadingProgressBar pbProductKeySummary;

  @NonNull
  public final AppCompatTextView tvPksErrorMsg;

  private FragmentProductKeysSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPksRetry, @NonNull ListView lvProductKeySummary,
      @NonNull ContentLoadingProgressBar pbProductKeySummary,
      @NonNull AppCompatTextView tvPksErrorMsg) {
    this.rootView = rootView;
    this.btnPksRetry = btnPksRetry;
    this.lvProductKeySummary = lvProductKeySummary;
    this.pbProductKeySummary = pbProductKeySummary;
    this.tvPksErrorMsg = tvPksErrorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductKeysSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductKeysSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params, then adds the root
    // itself when asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_product_keys_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductKeysSummaryBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out and is reported by its resource name.
    int id;
    // Lookups run in declaration order, so if both the list and the progress bar are absent the
    // error names only lv_product_key_summary, the earlier one checked.
    missingId: {
      id = R.id.btn_pks_retry;
      Button btnPksRetry = rootView.findViewById(id);
      if (btnPksRetry == null) {
        break missingId;
      }

      id = R.id.lv_product_key_summary;
      ListView lvProductKeySummary = rootView.findViewById(id);
      if (lvProductKeySummary == null) {
        break missingId;
      }

      id = R.id.pb_product_key_summary;
      ContentLoadingProgressBar pbProductKeySummary = rootView.findViewById(id);
      if (pbProductKeySummary == null) {
        break missingId;
      }

      id = R.id.tv_pks_error_msg;
      AppCompatTextView tvPksErrorMsg = rootView.findViewById(id);
      if (tvPksErrorMsg == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a tree whose root is not a RelativeLayout passes every
      // check above and then fails here with ClassCastException.
      return new FragmentProductKeysSummaryBinding((RelativeLayout) rootView, btnPksRetry,
          lvProductKeySummary, pbProductKeySummary, tvPksErrorMsg);
    }
    // Reached only through a break, when id still holds the ID that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
