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

/**
 * Binding for dialog_information: a LinearLayoutCompat root and one required text view.
 */
public final class DialogInformationBinding implements ViewBinding {
  /**
   * The root view. This view matches the visibility of {@link #getRoot()}.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvInformation;

  private DialogInformationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvInformation) {
    this.rootView = rootView;
    this.tvInformation = tvInformation;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link DialogInformationBinding} instance from the layout resource.
   */
  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new {@link DialogInformationBinding} instance from the layout resource, and
   * optionally as a child of {@code parent}.
   */
  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflate, so the result is this layout's root. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_information, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view into a resource representation.  If a required child view is
   * missing, a {@link NullPointerException NullPointerException} is thrown.
   *
   * @param view The root view.
   * @return A resource representation of the provided view.
   */
  @NonNull
  public static DialogInformationBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.tv_information;
      AppCompatTextView tvInformation = view.findViewById(id);
      if (tvInformation == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new DialogInformationBinding((LinearLayoutCompat) view, tvInformation);
    }
    // Only reached when tv_information is absent. The message carries its full resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
