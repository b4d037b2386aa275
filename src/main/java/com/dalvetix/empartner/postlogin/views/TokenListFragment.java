/*
 * Shows a screen where tapping "view details" fetches the token price list and opens it as a
 * price-range dialog. The tap handler checks connectivity, shows a blocking progress dialog, and
 * calls doCallGetProductPriceListForPurchase. That method builds a request from stored
 * preferences, sends it asynchronously through Retrofit, and dismisses the progress dialog on
 * every outcome. On success it converts each PriceDetailsItem into a
 * NewPurchaseProductAdapter.PriceRange and passes the list to
 * PurchaseProductPriceRangeDialogFragment; otherwise it shows a toast. onResume and the menu
 * callbacks adjust the host activity's drawer, toolbar and options menu.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.DrawerLocker;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.NewPurchaseProductAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.productpricelistforpurchase.request.InfoProductPriceListForPurchaseRequest;
import com.dalvetix.empartner.webapi.models.postlogin.productpricelistforpurchase.request.ProductPriceListForPurchaseRequest;
import com.dalvetix.empartner.webapi.models.postlogin.productpricelistforpurchase.response.PriceDetailsItem;
import com.dalvetix.empartner.webapi.models.postlogin.productpricelistforpurchase.response.ProductPriceListForPurchaseResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TokenListFragment extends Fragment {
    /**
     * Saved in onAttach and used for dialogs, preferences and toasts, including inside the network
     * callback after the request returns.
     */
    private Context contextTokenList;
    /**
     * Created in onCreateView and shared with the click handler and both callback paths, each of
     * which dismisses it.
     */
    private ProgressDialog pdTokenList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.contextTokenList = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is needed for onPrepareOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewTL = inflater.inflate(R.layout.fragment_token_list, container, false);
        AppCompatTextView tvTPLViewDetails;
        try {
            pdTokenList = new ProgressDialog(contextTokenList, R.style.dalveTixProgressDialogStyle);

            tvTPLViewDetails = viewTL.findViewById(R.id.tv_tpl_view_details);
            tvTPLViewDetails.setOnClickListener(v -> {
                // When offline, no request is sent and no progress dialog is shown; a toast asks
                // the user to connect.
                if(NetworkUtil.isOnline(contextTokenList)) {
                    pdTokenList.show();
                    // The custom layout is set after show(), because showing creates the
                    // ProgressDialog and lays out its default content, which would replace a view
                    // set earlier.
                    pdTokenList.setContentView(R.layout.item_progress_dialog);
                    pdTokenList.setCancelable(false);
                    doCallGetProductPriceListForPurchase();
                } else Helper.showDarkToastMsg(contextTokenList, getResources().getString(R.string.msg_connect_to_internet));
            });
        } catch(Exception e) {
            Helper.showDarkToastMsg(contextTokenList, getResources().getString(R.string.msg_exception));
        }
        return viewTL;
    }

    public void doCallGetProductPriceListForPurchase() {
        try {
            // Request info takes the fixed values "1" and PurchaseProductKey.TOKEN_ID as they stand,
            // plus the stored "__DPID__" value decrypted with the package name.
            InfoProductPriceListForPurchaseRequest infoProductPriceListForPurchaseRequest =
                    new InfoProductPriceListForPurchaseRequest("1", PurchaseProductKey.TOKEN_ID, Helper.decrypt(contextTokenList.getPackageName(),
                            PrefUtils.getDataFromPrefs(contextTokenList, "__DPID__")));
            // The request pairs the common post-login meta block from Helper with the info object
            // built above.
            ProductPriceListForPurchaseRequest productPriceListForPurchaseRequest = new ProductPriceListForPurchaseRequest(
                    Helper.getMetaPostLoginRequest(contextTokenList), infoProductPriceListForPurchaseRequest);
            // The client is given the request already serialised to JSON, along with the base URL
            // stored under "__APIURL__". If it returns null, requireNonNull throws and the outer
            // catch shows the exception toast.
            Retrofit retrofitPPL = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(productPriceListForPurchaseRequest),
                    PrefUtils.getDataFromPrefs(contextTokenList, "__APIURL__"));
            ApiPostLogin apiPPLInterface = Objects.requireNonNull(retrofitPPL).create(ApiPostLogin.class);
            Call<ProductPriceListForPurchaseResponse> callGetPPL = apiPPLInterface.doGetProductPriceListForPurchase(productPriceListForPurchaseRequest);
            callGetPPL.enqueue(new Callback<ProductPriceListForPurchaseResponse>() {
                @Override
                public void onResponse(Call<ProductPriceListForPurchaseResponse> call, @NonNull Response<ProductPriceListForPurchaseResponse> response) {
                    try {
                        pdTokenList.dismiss();
                        // A null body makes requireNonNull throw, which lands in the catch and
                        // shows the generic message. Only a meta status of exactly "1" counts as
                        // success; any other status shows the server's error message.
                        if(Objects.requireNonNull(response.body()).getMeta().getStatus().equals("1")) {
                            List<NewPurchaseProductAdapter.PriceRange> priceRangeList = new ArrayList<>();
                            for(PriceDetailsItem priceDetailsItem : response.body().getInfo().getPriceDetails()) {
                                // A missing or unparsable minimum becomes 0 and a missing maximum
                                // becomes Integer.MAX_VALUE. For example, min "101" and max ""
                                // give PriceRange(101, 2147483647, price).
                                priceRangeList.add(new NewPurchaseProductAdapter.PriceRange(parseInt(priceDetailsItem.getMinimumRange(),
                                        0), parseInt(priceDetailsItem.getMaximumRange(), Integer.MAX_VALUE), priceDetailsItem.getPrice()));
                            }
                            // The attached context is cast to AppCompatActivity to reach its
                            // fragment manager, so the host must be one.
                            FragmentManager fragmentManager = ((AppCompatActivity) contextTokenList).getSupportFragmentManager();
                            PurchaseProductPriceRangeDialogFragment purchaseProductPriceRangeDialogFragment =
                                    new PurchaseProductPriceRangeDialogFragment(priceRangeList);
                            purchaseProductPriceRangeDialogFragment.show(fragmentManager, "Price Range Dialog");
                        } else Helper.showDarkToastMsg(contextTokenList, response.body().getMeta().getErrorMessage());
                    } catch(Exception e) {
                        pdTokenList.dismiss();
                        Helper.showDarkToastMsg(contextTokenList, contextTokenList.getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ProductPriceListForPurchaseResponse> call, Throwable throwable) {
                    try {
                        pdTokenList.dismiss();
                        // NoConnectivityException gets the "connect to internet" message; every
                        // other failure gets the general error message.
                        if(throwable instanceof NoConnectivityException)
                            Helper.showDarkToastMsg(contextTokenList, getResources().getString(R.string.msg_connect_to_internet));
                        else Helper.showDarkToastMsg(contextTokenList, getResources().getString(R.string.msg_exception_or_error));
                    } catch(Exception e) {
                        pdTokenList.dismiss();
                        Helper.showDarkToastMsg(contextTokenList, contextTokenList.getResources().getString(R.string.msg_exception));
                    }
                }
            });
        } catch(Exception e) {
            Helper.showDarkToastMsg(contextTokenList, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Returns defaultValue whenever Integer.parseInt throws, which covers null, empty, non-numeric
     * and out-of-int-range input. For example, "25" gives 25 and "abc" with default 0 gives 0.
     */
    public int parseInt(String value, int defaultValue) {
        int result = defaultValue;
        try {
            result = Integer.parseInt(value);
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public void onResume() {
        // The host activity must implement DrawerLocker and be a Home, or these casts throw
        // ClassCastException. This runs on every resume, so the drawer and toolbar are reset when
        // returning to this screen.
        super.onResume();
        ((DrawerLocker) requireActivity()).setNavigationVisibility(false);
        ((Home) requireActivity()).toolbarInitialize("Token Price List");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The toolbar's home/up arrow is routed to the activity's back handling; other items
            // go to the default handling.
            case android.R.id.home:
                requireActivity().onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the edit-profile and info items each time the menu is prepared, so neither appears
        // while this fragment is showing.
        MenuItem menuItemEdit = menu.findItem(R.id.action_edit_profile);
        MenuItem menuItemInfo = menu.findItem(R.id.action_info);
        menuItemEdit.setVisible(false);
        menuItemInfo.setVisible(false);
    }
}
