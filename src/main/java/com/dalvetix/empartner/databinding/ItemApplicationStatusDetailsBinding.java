/*
 * Provides typed access to the four result text views of the item_application_status_details
 * layout under its LinearLayoutCompat root. inflate produces the view tree and defers to bind,
 * which resolves the four views by id in order and builds the binding only when all are present. A
 * missing view stops the lookups and is reported as NullPointerException with its resource name.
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

public final class ItemApplicationStatusDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvAdDateTimeResult;

  @NonNull
  public final AppCompatTextView tvAdOriginatorDetailsResult;

  @NonNull
  public final AppCompatTextView tvAdOriginatorResult;

  @NonNull
  public final AppCompatTextView tvAdStatusResult;

  private ItemApplicationStatusDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvAdDateTimeResult,
      @NonNull AppCompatTextView tvAdOriginatorDetailsResult,
      @NonNull AppCompatTextView tvAdOriginatorResult,
      @NonNull AppCompatTextView tvAdStatusResult) {
    this.rootView = rootView;
    this.tvAdDateTimeResult = tvAdDateTimeResult;
    this.tvAdOriginatorDetailsResult = tvAdOriginatorDetailsResult;
    this.tvAdOriginatorResult = tvAdOriginatorResult;
    this.tvAdStatusResult = tvAdStatusResult;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationStatusDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told never to attach, so the root's layout params match parent. The optional
   * addView then attaches it, which requires parent to be non-null.
   */
  @NonNull
  public static ItemApplicationStatusDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_application_status_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplicationStatusDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The checks run date-time, originator details, originator, status; if originator and status
    // are both missing, the message names tv_ad_originator_result.
    missingId: {
      id = R.id.tv_ad_date_time_result;
      AppCompatTextView tvAdDateTimeResult = rootView.findViewById(id);
      if (tvAdDateTimeResult == null) {
        break missingId;
      }

      id = R.id.tv_ad_originator_details_result;
      AppCompatTextView tvAdOriginatorDetailsResult = rootView.findViewById(id);
      if (tvAdOriginatorDetailsResult == null) {
        break missingId;
      }

      id = R.id.tv_ad_originator_result;
      AppCompatTextView tvAdOriginatorResult = rootView.findViewById(id);
      if (tvAdOriginatorResult == null) {
        break missingId;
      }

      id = R.id.tv_ad_status_result;
      AppCompatTextView tvAdStatusResult = rootView.findViewById(id);
      if (tvAdStatusResult == null) {
        break missingId;
      }

      return new ItemApplicationStatusDetailsBinding((LinearLayoutCompat) rootView,
          tvAdDateTimeResult, tvAdOriginatorDetailsResult, tvAdOriginatorResult, tvAdStatusResult);
    }
    // Resolving the name uses rootView's resources, which throw Resources.NotFoundException if the
    // id has no entry there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
