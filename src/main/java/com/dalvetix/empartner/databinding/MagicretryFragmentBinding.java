/*
 * Gives typed access to the root LinearLayout of the magicretry_fragment layout, which exposes no
 * child views. inflate inflates the layout without attaching it, adds it to the parent only when
 * asked, and hands the view to bind, which only checks it and casts it.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

/**
 * A ViewBinding implementation for the magicretry_fragment.xml layout file.
 * This class is used to access views defined in the magicretry_fragment.xml file.
 */
public final class MagicretryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MagicretryFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicretryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicretryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.magicretry_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicretryFragmentBinding bind(@NonNull View rootView) {
    // Without this check a null view would be stored, and getRoot would return null despite its
    // NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the layout's top view to be a LinearLayout.
    return new MagicretryFragmentBinding((LinearLayout) rootView);
  }
}
