/*
 * Shows a vertical list of marketplace product price entries fetched from a post-login JSON API.
 * Once the view exists, onViewCreated attaches a fragment-owned adapter to the RecyclerView. If
 * the device is online, it then shows a progress indicator and sends one asynchronous Retrofit
 * call. Every outcome ends in hideProgressDialog, which either leaves the list showing new data or
 * adds an error text. The binding is the state shared between the view lifecycle and the
 * callbacks: it is non-null only between onCreateView and onDestroyView, and the progress and
 * callback paths check it before touching views.
 */
package com.dalvetix.empartner.postlogin.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.FragmentMarketPlaceProductsPriceListBinding;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.MarketPlaceProductsAdapter;
import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.dalvetix.empartner.webapi.models.postlogin.marketplaceproductspricelist.request.MarketPlaceProductsPriceListInfo;
import com.dalvetix.empartner.webapi.models.postlogin.marketplaceproductspricelist.request.MarketPlaceProductsPriceListRequest;
import com.dalvetix.empartner.webapi.models.postlogin.marketplaceproductspricelist.response.MarketPlaceProductsPriceListItem;
import com.dalvetix.empartner.webapi.models.postlogin.marketplaceproductspricelist.response.MarketPlaceProductsPriceListResp;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarketPlaceProductsPriceListFragment extends Fragment {

    /**
     * Holds the inflated layout views; it is set in onCreateView and cleared in onDestroyView, so
     * null means no view is currently shown.
     */
    private FragmentMarketPlaceProductsPriceListBinding binding = null;

    /**
     * Created once per fragment instance, so it survives view recreation and keeps its last data;
     * onViewCreated attaches it to each new RecyclerView.
     */
    private final MarketPlaceProductsAdapter adapter = new MarketPlaceProductsAdapter();

    public MarketPlaceProductsPriceListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //this is needed for handling menu item visibility
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without the container, so the root's layout params come from the layout file
        // rather than from the parent.
        binding = FragmentMarketPlaceProductsPriceListBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            //setup recyclerView
            binding.rvMarketPlaceProducts.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            binding.rvMarketPlaceProducts.setAdapter(adapter);

            // When offline at start, no request is sent and the error text is shown instead;
            // nothing in this fragment retries later.
            if (NetworkUtil.isOnline(requireContext())) {
                showProgressDialog();
                doCallMarketPlaceProductListApi();
            } else {
                hideProgressDialog(true, getResources().getString(R.string.msg_no_internet));
            }
        } catch (Exception e) {
            // Any exception thrown during setup ends in the generic exception message instead of a
            // crash.
            hideProgressDialog(true, getResources().getString(R.string.msg_exception));
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter outlives the view, so the old list is detached from it. The binding is
        // cleared before the super call so that API callbacks arriving after the view is gone find
        // a null binding and skip every UI update.
        binding.rvMarketPlaceProducts.setAdapter(null);
        this.binding = null;
        super.onDestroyView();
    }

    /**
     * Hides the list and its header while loading, so rows kept by the adapter from an earlier
     * view stay hidden until the reply arrives.
     */
    private void showProgressDialog() {
        if (binding != null) {
            binding.clpbMarketPlaceProductPriceList.setVisibility(View.VISIBLE);
            binding.rvMarketPlaceProducts.setVisibility(View.GONE);
            binding.llMppplHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the list and header in every outcome, including errors, so on failure any previously
     * loaded rows remain visible along with the error text.
     */
    private void hideProgressDialog(boolean showErrorMessage, String errorMessage) {
        if (binding != null) {
            binding.clpbMarketPlaceProductPriceList.setVisibility(View.GONE);
            binding.rvMarketPlaceProducts.setVisibility(View.VISIBLE);
            binding.llMppplHeader.setVisibility(View.VISIBLE);
            // Reset first so that a success after an earlier error hides the old message; the
            // error branch below turns it back on.
            binding.tvMppplErrorMsg.setVisibility(View.GONE);
            if (showErrorMessage) {
                binding.tvMppplErrorMsg.setVisibility(View.VISIBLE);
                binding.tvMppplErrorMsg.setText(errorMessage);
            }
        }
    }

    //call API to fetch the market place product price list
    public void doCallMarketPlaceProductListApi() {
        try {
            MetaPostLoginRequest metaPostLoginRequest = Helper.getMetaPostLoginRequest(requireContext());
            // The first value is read from preferences and passed through Helper.decrypt together
            // with the package name; the second is a fixed "1".
            MarketPlaceProductsPriceListInfo priceListInfo = new MarketPlaceProductsPriceListInfo(
                    Helper.decrypt(requireContext().getPackageName(), PrefUtils.getDataFromPrefs(requireContext(), "__DPID__")),
                    "1"
            );
            final MarketPlaceProductsPriceListRequest marketPlaceProductsPriceListRequest = new MarketPlaceProductsPriceListRequest(
                    metaPostLoginRequest,
                    priceListInfo
            );

            // A fresh Retrofit client is created for every call from the request's JSON string and
            // the API base URL stored in preferences.
            ApiPostLogin apiPostLogin = ApiClient.createClientForJsonAPIs(
                            Helper.generateJsonString(marketPlaceProductsPriceListRequest),
                            PrefUtils.getDataFromPrefs(requireContext(), "__APIURL__")
                    )
                    .create(ApiPostLogin.class);
            Call<MarketPlaceProductsPriceListResp> call = apiPostLogin.doGetMarketPlaceProductList(marketPlaceProductsPriceListRequest);
            // Retrofit on Android delivers both callbacks on the main thread, so the views can be
            // updated directly inside them.
            call.enqueue(new Callback<MarketPlaceProductsPriceListResp>() {
                @Override
                public void onResponse(@NonNull Call<MarketPlaceProductsPriceListResp> call, @NonNull Response<MarketPlaceProductsPriceListResp> response) {
                    // Once the view is gone, the fragment may be detached and getResources would
                    // throw, so a late reply is dropped.
                    if (binding == null) {
                        return;
                    }
                    try {
                        if (response.body() != null) {
                            // Only a meta status equal to "1" loads the list; any other status
                            // shows the server's own error message, and a null meta throws into
                            // the catch below.
                            if (response.body().getMeta().getStatus().equals("1")) {
                                List<MarketPlaceProductsPriceListItem> items = response.body().getMarketPlaceProductList();
                                adapter.setData(items);
                                // If the returned list is null, size() throws and the catch below
                                // shows the generic exception message instead of the list.
                                adapter.notifyItemRangeChanged(0, items.size());
                                hideProgressDialog(false, "");
                            } else {
                                hideProgressDialog(true, response.body().getMeta().getErrorMessage());
                            }
                        } else {
                            hideProgressDialog(true, getResources().getString(R.string.msg_exception_or_error));
                        }
                    } catch (Exception e) {
                        hideProgressDialog(true, getResources().getString(R.string.msg_exception));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MarketPlaceProductsPriceListResp> call, @NonNull Throwable t) {
                    // Same guard as in onResponse: after onDestroyView, a failure is ignored
                    // rather than touching missing views or resources.
                    if (binding == null) {
                        return;
                    }
                    // Only a NoConnectivityException from the networking layer gets the
                    // connect-to-internet message; every other failure gets the generic error
                    // text.
                    if (t instanceof NoConnectivityException) {
                        hideProgressDialog(true, getResources().getString(R.string.msg_connect_to_internet));
                    } else {
                        hideProgressDialog(true, getResources().getString(R.string.msg_exception_or_error));
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building the request or client throws, before any call is enqueued, so
            // the progress bar is replaced by the exception message.
            hideProgressDialog(true, getResources().getString(R.string.msg_exception));
        }
    }

    // this will manage click events of different menu items in menu bar
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home (up) button is handled as a system back press and consumed; other items go to
        // the default handling.
        if (item.getItemId() == android.R.id.home) {
            requireActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //manage options menu item visibility
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        //hide the edit profile and info items
        MenuItem item1 = menu.findItem(R.id.action_edit_profile);
        // This callback runs only because onCreate called setHasOptionsMenu(true); it hides these
        // two host menu items while this page is shown.
        MenuItem item2 = menu.findItem(R.id.action_info);
        item1.setVisible(false);
        item2.setVisible(false);
    }
}
