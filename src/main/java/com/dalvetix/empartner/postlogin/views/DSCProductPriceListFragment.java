/*
 * Shows a list of product groups fetched from the server and, on request, a dialog of price ranges
 * for one group. onAttach keeps the context, and onCreateView builds the views and an adapter
 * around a shared list. onViewCreated starts the first fetch through getDSCProductPriceList, which
 * checks connectivity before calling getDSCProductPriceListAPI. The screen then switches among a
 * progress bar, the list, and an error panel with Retry, according to the outcome. The public
 * doCallGetProductPriceListForPurchase runs a second request for one group ID behind a modal
 * progress dialog and opens PurchaseProductPriceRangeDialogFragment with the parsed ranges.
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
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.DrawerLocker;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.NewPurchaseProductAdapter;
import com.dalvetix.empartner.webapi.adapters.ProductPriceListAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.dscproductpricelist.request.DSCProductPriceListInfo;
import com.dalvetix.empartner.webapi.models.postlogin.dscproductpricelist.request.DSCProductPriceListRequest;
import com.dalvetix.empartner.webapi.models.postlogin.dscproductpricelist.response.DSCProductPriceListItem;
import com.dalvetix.empartner.webapi.models.postlogin.dscproductpricelist.response.DSCProductPriceListResponse;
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

public class DSCProductPriceListFragment extends Fragment {

    /**
     * Context saved in onAttach. It is used for network checks, preference reads, toasts and the
     * progress dialog, and it is cast to AppCompatActivity to reach the fragment manager.
     */
    private Context contextDSCProductPriceList;
    private AppCompatTextView tvDpplErrorMsg;
    private LinearLayoutCompat llDpplMain, llDpplErrorMsg;
    private ContentLoadingProgressBar pbDSCProductPriceList;
    /**
     * Shared with the adapter created in onCreateView. The fetch callback clears and refills this
     * same list object rather than replacing it, so the adapter sees the new rows.
     */
    private ArrayList<DSCProductPriceListItem> dscDSCProductPriceListItemList;
    private ProductPriceListAdapter productPriceListAdapter;
    /**
     * Modal dialog shown only during doCallGetProductPriceListForPurchase; every path in its
     * onResponse and onFailure callbacks dismisses it.
     */
    private ProgressDialog pdDSCProductPriceList;

    @Override
    public void onAttach(@NonNull Context context) {

        super.onAttach(context);

        contextDSCProductPriceList = context;
    }

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Needed so onPrepareOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mViewGroup = inflater.inflate(R.layout.fragment_dsc_product_price_list, container, false);

        try {

            // Created here with the context from onAttach and the app's dialog style, but not
            // shown until a price-range request starts.
            pdDSCProductPriceList = new ProgressDialog(contextDSCProductPriceList, R.style.dalveTixProgressDialogStyle);

            dscDSCProductPriceListItemList = new ArrayList<>();

            pbDSCProductPriceList = mViewGroup.findViewById(R.id.pb_dsc_product_price_list);

            llDpplErrorMsg = mViewGroup.findViewById(R.id.ll_mpppl_error_msg);
            tvDpplErrorMsg = mViewGroup.findViewById(R.id.tv_mpppl_error_msg);
            Button btnMpppl_Retry = mViewGroup.findViewById(R.id.btn_mpppl_retry);

            llDpplMain = mViewGroup.findViewById(R.id.ll_dppl_main);
            final RecyclerView rvDSCProductPriceList = mViewGroup.findViewById(R.id.rv_dsc_product_price_list);

            // The adapter is handed the same list object that the fetch fills later, together with
            // this fragment.
            productPriceListAdapter = new ProductPriceListAdapter(dscDSCProductPriceListItemList, this);

            rvDSCProductPriceList.setLayoutManager(new LinearLayoutManager(requireContext()));
            rvDSCProductPriceList.setAdapter(productPriceListAdapter);

            // Retry reruns the whole fetch, including the connectivity check.
            btnMpppl_Retry.setOnClickListener(v -> getDSCProductPriceList());
        } catch (Exception e) {
            Helper.showDarkToastMsg(contextDSCProductPriceList, getResources().getString(R.string.msg_exception));
        }

        return mViewGroup;
    }

    private void getDSCProductPriceList() {

        // isAdded keeps this from touching views or resources once the fragment is no longer
        // attached to its activity.
        if (isAdded()) {
            // When offline, no request is made: the error panel shows the no-internet text, and
            // Retry is the way back.
            if (NetworkUtil.isOnline(contextDSCProductPriceList)) {
                pbDSCProductPriceList.setVisibility(View.VISIBLE);
                llDpplMain.setVisibility(View.GONE);
                llDpplErrorMsg.setVisibility(View.GONE);

                getDSCProductPriceListAPI();
            } else {
                pbDSCProductPriceList.setVisibility(View.GONE);
                llDpplMain.setVisibility(View.GONE);
                llDpplErrorMsg.setVisibility(View.VISIBLE);

                tvDpplErrorMsg.setText(getResources().getString(R.string.msg_no_internet));
            }
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void getDSCProductPriceListAPI() {

        try {

            // The request body carries the stored __DPID__ value, decrypted with the package name
            // as key, alongside the common post-login meta block.
            DSCProductPriceListInfo dscProductPriceListInfo = new DSCProductPriceListInfo(Helper.decrypt(contextDSCProductPriceList.getPackageName(), PrefUtils.getDataFromPrefs(getContext(), "__DPID__")));

            DSCProductPriceListRequest dscProductPriceListRequest = new DSCProductPriceListRequest(Helper.getMetaPostLoginRequest(contextDSCProductPriceList), dscProductPriceListInfo);

            // A client is built per call from the request's JSON string and the base URL stored
            // under __APIURL__; the same request object is then passed to the endpoint method.
            ApiPostLogin apiPostLogin = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(dscProductPriceListRequest), PrefUtils.getDataFromPrefs(getContext(), "__APIURL__")).create(ApiPostLogin.class);

            Call<DSCProductPriceListResponse> callDSCProductPriceList = apiPostLogin.getDSCProductPriceList(dscProductPriceListRequest);

            callDSCProductPriceList.enqueue(new Callback<DSCProductPriceListResponse>() {

                @Override
                public void onResponse(@NonNull Call<DSCProductPriceListResponse> call, @NonNull Response<DSCProductPriceListResponse> response) {

                    try {
                        if (response.body() != null) {

                            DSCProductPriceListResponse dscProductPriceListResponse = response.body();

                            // Status "1" is success; any other status goes to the error branch
                            // below.
                            if (dscProductPriceListResponse.getMeta().getStatus().equalsIgnoreCase("1")) {

                                List<DSCProductPriceListItem> dscProductPriceListItem = dscProductPriceListResponse.getInfo().getProductpricelist();

                                // An empty list hides the progress bar and shows the error panel
                                // without writing new text into it.
                                if (dscProductPriceListItem.size() == 0) {
                                    pbDSCProductPriceList.setVisibility(View.GONE);
                                    llDpplErrorMsg.setVisibility(View.VISIBLE);
                                } else {
                                    // Old rows are cleared only when a non-empty list arrives, so
                                    // a retry replaces the rows rather than appending to them.
                                    dscDSCProductPriceListItemList.clear();

                                    for (int i = 0; i < dscProductPriceListItem.size(); i++) {

                                        // While detached, rows are not added and the panels are
                                        // left alone, but the adapter is still notified after the
                                        // loop.
                                        if (isAdded()) {

                                            // Each row is rebuilt from the server item's group
                                            // description and group ID.
                                            dscDSCProductPriceListItemList.add(new DSCProductPriceListItem(dscProductPriceListResponse.getInfo().getProductpricelist().get(i).getGroupDescription(), dscProductPriceListResponse.getInfo().getProductpricelist().get(i).getGroupID()));

                                            // Panel visibility is set on each pass of the loop;
                                            // after the first row these calls change nothing.
                                            pbDSCProductPriceList.setVisibility(View.GONE);
                                            llDpplMain.setVisibility(View.VISIBLE);
                                            llDpplErrorMsg.setVisibility(View.GONE);
                                        }
                                    }

                                    // Notifies a change over positions 0 to size-1 of the refilled
                                    // list; for example, 5 rows gives notifyItemRangeChanged(0,
                                    // 5).
                                    productPriceListAdapter.notifyItemRangeChanged(0, dscDSCProductPriceListItemList.size());
                                }
                            } else {
                                if (isAdded()) {

                                    pbDSCProductPriceList.setVisibility(View.GONE);

                                    // Status "0" with the exact message "Unauthorized access" logs
                                    // the user out through Helper.logoutUser. Any other failure
                                    // shows the server's message in the error panel.
                                    if (dscProductPriceListResponse.getMeta().getStatus().equalsIgnoreCase("0") && dscProductPriceListResponse.getMeta().getErrorMessage().equals("Unauthorized access")) {
                                        llDpplMain.setVisibility(View.GONE);
                                        llDpplErrorMsg.setVisibility(View.GONE);

                                        Helper.logoutUser(getActivity(), contextDSCProductPriceList, true);
                                    } else {
                                        llDpplMain.setVisibility(View.GONE);
                                        llDpplErrorMsg.setVisibility(View.VISIBLE);

                                        tvDpplErrorMsg.setText(dscProductPriceListResponse.getMeta().getErrorMessage());
                                    }
                                }
                            }
                        } else {
                            // A null body gets a toast, and the error panel with Retry is shown.
                            Helper.showDarkToastMsg(contextDSCProductPriceList, getResources().getString(R.string.msg_exception_or_error));

                            if (isAdded()) {
                                pbDSCProductPriceList.setVisibility(View.GONE);
                                llDpplMain.setVisibility(View.GONE);
                                llDpplErrorMsg.setVisibility(View.VISIBLE);

                                tvDpplErrorMsg.setText(getResources().getString(R.string.msg_exception_or_error));
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions while reading the response, such as a missing meta or info
                        // block, end up here with the generic exception text.
                        if (isAdded()) {
                            pbDSCProductPriceList.setVisibility(View.GONE);
                            llDpplMain.setVisibility(View.GONE);
                            llDpplErrorMsg.setVisibility(View.VISIBLE);

                            tvDpplErrorMsg.setText(getResources().getString(R.string.msg_exception));
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DSCProductPriceListResponse> call, @NonNull Throwable t) {

                    // Failure UI is only touched while the fragment is attached.
                    if (isAdded()) {
                        pbDSCProductPriceList.setVisibility(View.GONE);
                        llDpplMain.setVisibility(View.GONE);
                        llDpplErrorMsg.setVisibility(View.VISIBLE);

                        // NoConnectivityException gets the no-internet text; any other failure
                        // gets the generic error text.
                        if (t instanceof NoConnectivityException) {
                            tvDpplErrorMsg.setText(getResources().getString(R.string.msg_no_internet));
                        } else {
                            tvDpplErrorMsg.setText(getResources().getString(R.string.msg_exception_or_error));
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Reached if building the request or client throws before enqueue, for example while
            // reading or decrypting preferences.
            if (isAdded()) {
                pbDSCProductPriceList.setVisibility(View.GONE);
                llDpplMain.setVisibility(View.GONE);
                llDpplErrorMsg.setVisibility(View.VISIBLE);

                tvDpplErrorMsg.setText(getResources().getString(R.string.msg_exception));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // The first fetch starts once the view hierarchy exists, since getDSCProductPriceList
        // writes to views found in onCreateView.
        getDSCProductPriceList();
    }

    @Override
    public void onResume() {

        super.onResume();

        // Both casts assume the host activity implements DrawerLocker and is a Home; any other
        // host would throw ClassCastException here.
        DrawerLocker drawerLocker = ((DrawerLocker) requireActivity());
        drawerLocker.setNavigationVisibility(false);

        ((Home) requireActivity()).toolbarInitialize("Product Price List");
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow delegates to the activity's back handling.
                requireActivity().onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {

        // Hides the edit-profile and info items on this screen; both are expected to be present in
        // the host's menu.
        MenuItem miEditProfile = menu.findItem(R.id.action_edit_profile);
        MenuItem miAppVersion = menu.findItem(R.id.action_info);

        miEditProfile.setVisible(false);
        miAppVersion.setVisible(false);
    }

    public void doCallGetProductPriceListForPurchase(String productGroupId) {

        try {

            if (NetworkUtil.isOnline(contextDSCProductPriceList)) {

                // setContentView comes after show because ProgressDialog installs its own layout
                // when first shown, which would replace a custom view set earlier.
                // setCancelable(false) keeps the user from dismissing it while the request runs.
                pdDSCProductPriceList.show();
                pdDSCProductPriceList.setContentView(R.layout.item_progress_dialog);
                pdDSCProductPriceList.setCancelable(false);

                InfoProductPriceListForPurchaseRequest infoProductPriceListForPurchaseRequest;

                // The request carries the fixed string "1", the chosen group ID and the decrypted
                // __DPID__ value.
                infoProductPriceListForPurchaseRequest = new InfoProductPriceListForPurchaseRequest(
                        "1",
                        productGroupId,
                        Helper.decrypt(contextDSCProductPriceList.getPackageName(), PrefUtils.getDataFromPrefs(contextDSCProductPriceList, "__DPID__"))
                );

                ProductPriceListForPurchaseRequest productPriceListForPurchaseRequest = new ProductPriceListForPurchaseRequest(Helper.getMetaPostLoginRequest(contextDSCProductPriceList), infoProductPriceListForPurchaseRequest);

                // Built the same way as the list request: a fresh client from the JSON body and
                // the stored base URL.
                ApiPostLogin apiPostLogin = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(productPriceListForPurchaseRequest), PrefUtils.getDataFromPrefs(contextDSCProductPriceList, "__APIURL__")).create(ApiPostLogin.class);

                Call<ProductPriceListForPurchaseResponse> callGetProductPriceListForPurchase = apiPostLogin.doGetProductPriceListForPurchase(productPriceListForPurchaseRequest);

                callGetProductPriceListForPurchase.enqueue(new Callback<ProductPriceListForPurchaseResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ProductPriceListForPurchaseResponse> call, @NonNull Response<ProductPriceListForPurchaseResponse> response) {
                        try {
                            // Dismissed first so the dialog closes whether or not the body can be
                            // read.
                            pdDSCProductPriceList.dismiss();

                            // requireNonNull turns a null body into an exception, which the catch
                            // below reports as a generic toast.
                            if (Objects.requireNonNull(response.body()).getMeta().getStatus().equals("1")) {
                                ArrayList<NewPurchaseProductAdapter.PriceRange> priceRanges = new ArrayList<>();

                                for (PriceDetailsItem priceDetailsItem : response.body().getInfo().getPriceDetails()) {
                                    // Missing or non-numeric bounds fall back through parseInt to
                                    // a minimum of 0 and a maximum of Integer.MAX_VALUE. For
                                    // example, a minimum of "10" with an empty maximum becomes the
                                    // range 10 to 2147483647. The price string is passed through
                                    // unchanged.
                                    priceRanges.add(new NewPurchaseProductAdapter.PriceRange(
                                            parseInt(priceDetailsItem.getMinimumRange(), 0),
                                            parseInt(priceDetailsItem.getMaximumRange(), Integer.MAX_VALUE),
                                            priceDetailsItem.getPrice()));
                                }

                                // Show the dialog
                                FragmentManager fragmentManager = ((AppCompatActivity) contextDSCProductPriceList).getSupportFragmentManager();
                                // Shown through the activity's fragment manager, reached from the
                                // context saved in onAttach, rather than through this fragment's
                                // child manager.
                                PurchaseProductPriceRangeDialogFragment dialogFragment = new PurchaseProductPriceRangeDialogFragment(priceRanges);
                                dialogFragment.show(fragmentManager, "Price Range Dialog");
                            } else {
                                // A non-success status shows the server's error message as a
                                // toast, and no dialog opens.
                                Helper.showDarkToastMsg(contextDSCProductPriceList, response.body().getMeta().getErrorMessage());
                            }
                        } catch (Exception e) {
                            pdDSCProductPriceList.dismiss();
                            Helper.showDarkToastMsg(contextDSCProductPriceList, contextDSCProductPriceList.getResources().getString(R.string.msg_exception));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ProductPriceListForPurchaseResponse> call, @NonNull Throwable t) {
                        try {
                            pdDSCProductPriceList.dismiss();
                            // Offline failures get the connect-to-internet text; everything else
                            // gets the generic error.
                            if (t instanceof NoConnectivityException) {
                                Helper.showDarkToastMsg(contextDSCProductPriceList, getResources().getString(R.string.msg_connect_to_internet));
                            } else {
                                Helper.showDarkToastMsg(contextDSCProductPriceList, getResources().getString(R.string.msg_exception_or_error));
                            }
                        } catch (Exception e) {
                            pdDSCProductPriceList.dismiss();
                            Helper.showDarkToastMsg(contextDSCProductPriceList, contextDSCProductPriceList.getResources().getString(R.string.msg_exception));
                        }
                    }
                });
            } else {
                // When offline, neither the progress dialog nor the request is started; only a
                // toast is shown.
                Helper.showDarkToastMsg(contextDSCProductPriceList, getResources().getString(R.string.msg_connect_to_internet));
            }
        } catch (Exception e) {
            // An exception before enqueue, e.g. while building the request, is reported as a
            // generic toast.
            Helper.showDarkToastMsg(contextDSCProductPriceList, getResources().getString(R.string.msg_exception));
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty, non-numeric, space-padded or
     * out-of-range text, and each of those cases returns defaultValue instead. For example,
     * parseInt("25", 0) is 25 while parseInt(" 25", 0) is 0.
     */
    public int parseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
