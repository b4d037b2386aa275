/*
 * Shows purchase price ranges in a dialog list sorted by minimum quantity. The ranges come through
 * the constructor rather than fragment arguments, so a framework-recreated instance has none and
 * closes itself in onCreate. onCreateView removes the title and makes the window background
 * transparent, and onViewCreated sorts the list and hands it to the adapter.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.webapi.adapters.NewPurchaseProductAdapter;
import com.dalvetix.empartner.webapi.adapters.PurchaseProductPriceListAdapter;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class PurchaseProductPriceRangeDialogFragment extends DialogFragment {
    private ListView lvProductPriceList;
    private List<NewPurchaseProductAdapter.PriceRange> priceRangeList;

    /**
     * The framework uses this no-argument constructor when it recreates the dialog, which leaves
     * priceRangeList null.
     */
    public PurchaseProductPriceRangeDialogFragment() {
    }

    /**
     * Keeps the caller's list reference, so the sort in onViewCreated reorders the caller's own
     * list.
     */
    public PurchaseProductPriceRangeDialogFragment(List<NewPurchaseProductAdapter.PriceRange> priceRangeList) {
        this.priceRangeList = priceRangeList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the no-title style with the app's DialogStyle theme before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        // Rebuilt by the framework after recreation, without its price ranges.
        if (priceRangeList == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // With a transparent window background, only the inflated layout draws around the list.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.dialog_purchase_product_price_range, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lvProductPriceList = view.findViewById(R.id.lv_pppr_product_price_list);
        // Sorts ascending by minimum quantity, so ranges with minQty 10, 1 and 5 are listed as 1,
        // 5, 10.
        Collections.sort(priceRangeList, (o1, o2) -> o1.getMinQty() - o2.getMinQty());
        PurchaseProductPriceListAdapter adapter = new PurchaseProductPriceListAdapter(requireContext(), priceRangeList);
        lvProductPriceList.setAdapter(adapter);
    }
}
