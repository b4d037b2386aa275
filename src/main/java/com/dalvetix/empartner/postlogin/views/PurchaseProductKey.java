/*
 * Builds an order of product keys on one screen. It loads the product categories, then the
 * products of the chosen category, and lets the user add products to a list. After each change it
 * asks the server to price the whole list. The order lives in addedProductsHashMap plus a separate
 * tokenItem, and changes are sent through callGetPurchaseProductDetailsAPI, whose successful
 * response rebuilds both and sets the totals that updateFinalPriceViews shows. Proceed goes
 * through doCallVerifyProductKeyPurchase, which checks a server minimum and, on approval, opens
 * PurchaseProductPayment; the cancel button either leaves or hands the order to
 * BulkPurchaseActivity.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.dalvetix.empartner.webapi.ApiClient;
import com.dalvetix.empartner.webapi.adapters.BulkPurchaseProductAdapter;
import com.dalvetix.empartner.webapi.adapters.NewPurchaseProductAdapter;
import com.dalvetix.empartner.webapi.models.postlogin.getpurchaseproductdetails.request.GetPurchaseProductDetailsRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getpurchaseproductdetails.request.InfoGetPurchaseProductDetailsRequest;
import com.dalvetix.empartner.webapi.models.postlogin.getpurchaseproductdetails.request.PPDProductDetailsItem;
import com.dalvetix.empartner.webapi.models.postlogin.getpurchaseproductdetails.response.GetPurchaseProductDetailsResponse;
import com.dalvetix.empartner.webapi.models.postlogin.getpurchaseproductdetails.response.ResultItem;
import com.dalvetix.empartner.webapi.models.postlogin.getpurchaseproductdetails.response.TokensList;
import com.dalvetix.empartner.webapi.models.postlogin.productcategorylist.request.InfoProductCategoryRequest;
import com.dalvetix.empartner.webapi.models.postlogin.productcategorylist.request.ProductCategoryRequest;
import com.dalvetix.empartner.webapi.models.postlogin.productcategorylist.response.ProductCategoryDetails;
import com.dalvetix.empartner.webapi.models.postlogin.productcategorylist.response.ProductCategoryResponse;
import com.dalvetix.empartner.webapi.models.postlogin.productlistforpurchase.request.InfoProductListForPurchaseRequest;
import com.dalvetix.empartner.webapi.models.postlogin.productlistforpurchase.request.ProductListForPurchaseRequest;
import com.dalvetix.empartner.webapi.models.postlogin.productlistforpurchase.response.ProductDetails;
import com.dalvetix.empartner.webapi.models.postlogin.productlistforpurchase.response.ProductListForPurchaseResponse;
import com.dalvetix.empartner.webapi.models.postlogin.productpricelistforpurchase.request.InfoProductPriceListForPurchaseRequest;
import com.dalvetix.empartner.webapi.models.postlogin.productpricelistforpurchase.request.ProductPriceListForPurchaseRequest;
import com.dalvetix.empartner.webapi.models.postlogin.productpricelistforpurchase.response.PriceDetailsItem;
import com.dalvetix.empartner.webapi.models.postlogin.productpricelistforpurchase.response.ProductPriceListForPurchaseResponse;
import com.dalvetix.empartner.webapi.models.postlogin.purchasetokendetails.request.GetDetailsOfPurchaseTokenRequest;
import com.dalvetix.empartner.webapi.models.postlogin.purchasetokendetails.request.InfoGetDetailsOfPurchaseToken;
import com.dalvetix.empartner.webapi.models.postlogin.purchasetokendetails.response.GetDetailsOfPurchaseTokenResponse;
import com.dalvetix.empartner.webapi.models.postlogin.purchasetokendetails.response.TokenListItem;
import com.dalvetix.empartner.webapi.models.postlogin.verifyproductkeypurchase.request.InfoVerifyProductKeyPurchaseRequest;
import com.dalvetix.empartner.webapi.models.postlogin.verifyproductkeypurchase.request.ProductDetailsItem;
import com.dalvetix.empartner.webapi.models.postlogin.verifyproductkeypurchase.request.VerifyProductKeyPurchaseRequest;
import com.dalvetix.empartner.webapi.models.postlogin.verifyproductkeypurchase.response.AddressDetails;
import com.dalvetix.empartner.webapi.models.postlogin.verifyproductkeypurchase.response.InfoVerifyProductKeyPurchaseResponse;
import com.dalvetix.empartner.webapi.models.postlogin.verifyproductkeypurchase.response.VerifyProductKeyPurchaseResponse;
import com.dalvetix.empartner.webapi.networkutils.NetworkUtil;
import com.dalvetix.empartner.webapi.networkutils.NoConnectivityException;
import com.dalvetix.empartner.webapi.webservices.ApiPostLogin;
import com.google.android.material.textfield.TextInputEditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Activity whose fields hold both the views and the order state. Retrofit's enqueue on Android
 * delivers callbacks on the main thread, so the fields are read and written from UI events and
 * callbacks without locking.
 */
public class PurchaseProductKey extends AppCompatActivity
{
	/**
	 * Product id given to the initial token item before any server response replaces it; while
	 * that first item is in use, this is the id sent for the token line.
	 */
	public static final String TOKEN_ID = "54";
	private static final List<String> tokenIds = new ArrayList<>();

	private LinearLayoutCompat llnpDashboardErrorMsg;
	private ConstraintLayout clnpNewPurchase, clnpFinalPrice;
	private Spinner npProductCategorySpinner, npProductSpinner;
	private Button npAddProductBtn, npProceedToPay, btnNpCancelOrder;
	/**
	 * One progress dialog shared by every request in this class; each call site shows it (some
	 * callers do this before calling the request method) and each callback or catch block
	 * dismisses it.
	 */
	private ProgressDialog pdPurchaseProductKey;
	private TextView tvFinalSalePrice, tvFinalTax, tvFinalTotalPrice;
	private RecyclerView rvAddedProducts;
	private ArrayAdapter<ProductCategoryDetails> productCategoryAdapter;
	private ArrayAdapter<ProductDetails> productAdapter;
	/**
	 * Placeholder rows kept at index 0 of the two spinner lists; their ids are null, which is what
	 * the category listener and the add button test to tell the hint from a real entry.
	 */
	private ProductCategoryDetails productCategoryHintItem = new ProductCategoryDetails(null, "Select Product Category");
	private ProductDetails productHintItem = new ProductDetails("Select Product", null);
	/**
	 * These lists back the spinner adapters directly, so they are cleared and refilled in place
	 * and then notifyDataSetChanged is called, rather than being replaced with new lists.
	 */
	private final List<ProductCategoryDetails> productCategoryDetailsList = new ArrayList<>();
	private final List<ProductDetails> productDetailsList = new ArrayList<>();
	private NewPurchaseProductAdapter newPurchaseProductAdapter;
	private Spinner spTokenProductName;
	/**
	 * Token row shown outside the RecyclerView; it is filled by updateTokenView and only its
	 * visibility and contents change, never the view itself.
	 */
	private View tokenView;
	/**
	 * Token choices from the last successful details response; it backs the token spinner and is
	 * what isTokenItem searches, so it must be refilled before result items are sorted into
	 * products and token.
	 */
	private final List<TokensList> availableTokensList = new ArrayList<>();
	private ArrayAdapter<TokensList> tokenArrayAdapter;
	/**
	 * Set once the user confirms deleting the token and never cleared in this class, so it blocks
	 * the default token count of 5 for the rest of this activity's life.
	 */
	private boolean tokenDeleted = false;
	/**
	 * Token line kept apart from addedProductsHashMap; a count of 0 means the order has no token
	 * and it is left out of requests and totals. The details response and the token spinner
	 * replace it with a new object, so code must read the field, not keep a reference.
	 */
	private NewPurchaseProductAdapter.NewPurchaseProductDataItem tokenItem = new NewPurchaseProductAdapter.NewPurchaseProductDataItem(
			"",
			"1",
			TOKEN_ID
	);
	/**
	 * Totals copied from the last successful details response; updateFinalPriceViews shows them
	 * only while the map holds at least one product.
	 */
	private int totalQuantityFromApi = 0;
	private double totalPriceFromApi = 0, totalTaxPriceFromApi = 0, totalSalePriceFromApi = 0;
	/**
	 * minimumQuantityForStockPurchase is copied from the details response and parsed as an int
	 * when Proceed is checked; the other three track the current spinner choices.
	 */
	private String selectedGroupCategoryID = "", selectedProductID = "", selectedProductName = "", minimumQuantityForStockPurchase = "";
	/**
	 * Server flag from the details response; the value "1" adds the Expected Price button to the
	 * cancel dialog.
	 */
	private String isEligibleForBulkPurchase = "0";
	/**
	 * Set by Proceed; a successful details response checks it and goes straight on to
	 * verification, so a press made during a refresh is not lost.
	 */
	private boolean autoCallVerifyProductApi = false;
	/**
	 * Set when a details request starts and cleared in that request's callbacks and catch blocks;
	 * Proceed calls verification directly only while it is false.
	 */
	private boolean isPurchaseProductDetailsAPIBeingCalled = false;

	/**
	 * Products in the order, keyed by product id so the same product cannot be added twice. The
	 * adapter is handed new ArrayList copies of the values, so row order follows HashMap iteration
	 * order, not the order of adding.
	 */
	private final HashMap<String, NewPurchaseProductAdapter.NewPurchaseProductDataItem> addedProductsHashMap = new HashMap<>();

	/**
	 * Wires the views and listeners, seeds both spinners with their hint rows, and starts the
	 * category request. An exception anywhere in setup skips the rest of it and shows one generic
	 * toast.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchase_product_key);
		try {
			Toolbar toolbarNewPurchase = findViewById(R.id.toolbar_new_purchase);
			setSupportActionBar(toolbarNewPurchase);
			if (getSupportActionBar() != null) {
				getSupportActionBar().setTitle("");
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);

				AppCompatTextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
				tvToolbarTitle.setText("Purchase Product Keys");
			}

			pdPurchaseProductKey = new ProgressDialog(this, R.style.dalveTixProgressDialogStyle);

			// A count of 0 keeps the token out of requests and totals until the first product is
			// added.
			tokenItem.setProductCount(0);
			// The hint rows must be at index 0 before the adapters are built, because the adapters
			// and both selection listeners treat position 0 as the hint.
			productCategoryDetailsList.add(productCategoryHintItem);
			productDetailsList.add(productHintItem);

			npProductCategorySpinner = findViewById(R.id.spinner_np_product_category);
			npProductSpinner = findViewById(R.id.spinner_np_product);
			npAddProductBtn = findViewById(R.id.np_add_product_btn);

			// The product spinner holds only its hint until a category is chosen, so it starts
			// disabled.
			npProductSpinner.setEnabled(false);

			tokenView = findViewById(R.id.item_token);

			npProceedToPay = findViewById(R.id.btn_np_proceed_to_pay);
			// If a details request is running, only the flag is set and that request's response
			// starts verification with the fresh totals; otherwise verification starts now.
			npProceedToPay.setOnClickListener(view -> {
				autoCallVerifyProductApi = true;
				if (isPurchaseProductDetailsAPIBeingCalled) return;
				doCallVerifyProductKeyPurchase();
			});

			btnNpCancelOrder = findViewById(R.id.btn_np_cancel_order);
			btnNpCancelOrder.setOnClickListener(view -> showBulkPurchaseAlertDialog());

			newPurchaseProductAdapter = new NewPurchaseProductAdapter(PurchaseProductKey.this, new NewPurchaseProductAdapter.DoOnProductChangeListener() {
				@Override
				public void onProductChange(String productId) {
					// Only refreshes when the row still has a positive count; the item goes in as
					// modifiedItem so a failed refresh can put back its last count.
					NewPurchaseProductAdapter.NewPurchaseProductDataItem item = addedProductsHashMap.get(productId);
					if (item != null && item.getProductCount() > 0) {
						callGetPurchaseProductDetailsAPI(false, false, null, item);
					}
				}

				@Override
				public void onProductDeleted(String productId) {
					// The item is removed before the request so the request leaves it out, and is
					// passed as deletedItem so a failed request puts it back in the map.
					NewPurchaseProductAdapter.NewPurchaseProductDataItem item = addedProductsHashMap.get(productId);
					addedProductsHashMap.remove(productId);
					newPurchaseProductAdapter.submitList(new ArrayList<>(addedProductsHashMap.values()));
					callGetPurchaseProductDetailsAPI(false, false, item, null);

					// With no products left the token is dropped too: a count of 0 takes it out of
					// the totals and hides its row. tokenDeleted stays as it is, so adding a
					// product later brings back the default count of 5.
					if (addedProductsHashMap.size() == 0) {
						tokenItem.setProductCount(0);
						tokenView.setVisibility(View.GONE);
						updateFinalPriceViews();
					}
				}

				@Override
				public void onShowSlabClicked(String groupCategoryID, String groupID) {
					// Shows the price slabs of the tapped product; the progress dialog is shown
					// here because doCallGetProductPriceListForPurchase does not show it itself.
					if (NetworkUtil.isOnline(PurchaseProductKey.this)) {
						pdPurchaseProductKey.show();
						pdPurchaseProductKey.setContentView(R.layout.item_progress_dialog);
						pdPurchaseProductKey.setCancelable(false);
						doCallGetProductPriceListForPurchase(groupCategoryID, groupID);
					} else {
						Helper.showDarkToastMsg(
								PurchaseProductKey.this,
								getResources().getString(R.string.msg_no_internet)
						);
					}
				}
			});
			newPurchaseProductAdapter.submitList(new ArrayList<>(addedProductsHashMap.values()));

			rvAddedProducts = findViewById(R.id.rv_np_added_products);
			rvAddedProducts.setLayoutManager(new LinearLayoutManager(PurchaseProductKey.this));
			rvAddedProducts.setAdapter(newPurchaseProductAdapter);

			llnpDashboardErrorMsg = findViewById(R.id.ll_np_dashboard_error_msg);
			clnpNewPurchase = findViewById(R.id.cl_np_new_purchase);

			tvFinalSalePrice = findViewById(R.id.tv_np_final_sale_price);
			tvFinalTax = findViewById(R.id.tv_np_final_tax);
			tvFinalTotalPrice = findViewById(R.id.tv_np_final_total_price);
			clnpFinalPrice = findViewById(R.id.cl_np_final_price);

			productCategoryAdapter = getProductCategoryArrayAdapter();
			npProductCategorySpinner.setAdapter(productCategoryAdapter);
			npProductCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
					ProductCategoryDetails detail = productCategoryDetailsList.get(i);
					// Position 0 is the hint, whose id is null. A Spinner also reports its initial
					// selection once it is laid out, and this check stops that from starting a
					// product request.
					if (detail == null || detail.getProductCategoryID() == null) {
						return;
					}
					selectedGroupCategoryID = productCategoryDetailsList.get(i).getProductCategoryID();

					if (NetworkUtil.isOnline(PurchaseProductKey.this)) {
						pdPurchaseProductKey.show();
						pdPurchaseProductKey.setContentView(R.layout.item_progress_dialog);
						pdPurchaseProductKey.setCancelable(false);
						doCallGetProductListForPurchase(selectedGroupCategoryID);
					} else
						Helper.showDarkToastMsg(
								PurchaseProductKey.this,
								getResources().getString(R.string.msg_no_internet)
						);

					// The product list is reset to its hint row at once. The enqueued response
					// cannot arrive before this runs, because Retrofit posts callbacks to the main
					// thread after this method returns, so the reset never overwrites fresh
					// results.
					selectedProductID = "";
					npProductSpinner.setEnabled(true);
					npProductSpinner.setSelection(0);
					productDetailsList.clear();
					productDetailsList.add(productHintItem);
					productAdapter.notifyDataSetChanged();
				}

				@Override
				public void onNothingSelected(AdapterView<?> adapterView) {
				}
			});

			productAdapter = getProductArrayAdapter();
			npProductSpinner.setAdapter(productAdapter);
			npProductSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
					// Position 0 is the hint, so selectedProductID and selectedProductName keep
					// their previous values there.
					if (i == 0) return;

					selectedProductID = productDetailsList.get(i).getGroupId();
					selectedProductName = productDetailsList.get(i).getGroupDescription();
				}

				@Override
				public void onNothingSelected(AdapterView<?> adapterView) {
				}
			});
			npAddProductBtn.setOnClickListener(view -> {
				// The spinner's current item is tested rather than selectedProductID, since a hint
				// row (null group id) must be refused even if an id from an earlier choice is
				// still stored.
				ProductDetails selectedItem = (ProductDetails) npProductSpinner.getSelectedItem();
				if (selectedItem == null || selectedItem.getGroupId() == null) {
					Helper.showDarkToastMsg(PurchaseProductKey.this, "Please select a product.");
					return;
				}

				// Duplicate check on the same product id that is used as the map key in the put
				// below.
				if (addedProductsHashMap.containsKey(selectedProductID)) {
					Helper.showDarkToastMsg(PurchaseProductKey.this, "Product already exists.");
					return;
				}

				NewPurchaseProductAdapter.NewPurchaseProductDataItem newItem = new NewPurchaseProductAdapter.NewPurchaseProductDataItem(
						selectedProductName,
						selectedGroupCategoryID,
						selectedProductID
				);
				// The first product added brings the token in with a default count of 5, unless
				// the user has deleted it. Example: empty order, token count 0, not deleted, so
				// the count becomes 5 and the request below includes a token line.
				if (!tokenDeleted && tokenItem.getProductCount() < 1) tokenItem.setProductCount(5);
				addedProductsHashMap.put(newItem.getSelectedProductId(), newItem);
				// The new item is already in the map, so the request prices it; no rollback item
				// is passed, so on failure it stays in the map unpriced.
				callGetPurchaseProductDetailsAPI(true, false, null, null);
			});

			// Initial load of categories; a successful response selects the first category, which
			// in turn loads its products.
			if (NetworkUtil.isOnline(PurchaseProductKey.this)) {
				pdPurchaseProductKey.show();
				pdPurchaseProductKey.setContentView(R.layout.item_progress_dialog);
				pdPurchaseProductKey.setCancelable(false);
				doCallGetProductCategoryAPI();
			} else {
				Helper.showDarkToastMsg(
						PurchaseProductKey.this,
						getResources().getString(R.string.msg_no_internet)
				);
			}

			// At this point the map is empty and the token count is 0, so this hides the totals
			// footer, Proceed and the cancel button.
			updateFinalPriceViews();

			// Drop-down rows show each token's description with top and bottom padding twice the
			// start padding (for example 8 px start gives 16 px top and bottom); the closed view
			// loses its side padding so it lines up inside the token row.
			tokenArrayAdapter = new ArrayAdapter<TokensList>(PurchaseProductKey.this, R.layout.item_spinner_default, availableTokensList) {
				@Override
				public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
					View view = super.getDropDownView(position, convertView, parent);

					TextView tv = (TextView) view;
					// The text is set from getGroupdescription because ArrayAdapter would
					// otherwise show the item's toString.
					tv.setText(availableTokensList.get(position).getGroupdescription());
					int padding = (int) Math.ceil(tv.getPaddingStart() * 2);
					tv.setPadding(
							tv.getPaddingStart(),
							padding,
							tv.getPaddingStart(),
							padding
					);

					return view;
				}

				@NonNull
				@Override
				public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
					View view = super.getView(position, convertView, parent);

					view.setPadding(
							0,
							view.getPaddingTop(),
							0,
							view.getPaddingBottom()
					);

					return  view;
				}
			};
			spTokenProductName = tokenView.findViewById(R.id.sp_np_product_name);
			spTokenProductName.setAdapter(tokenArrayAdapter);
			// No listener yet; the details response detaches it while it rebuilds the token list
			// and selection and then attaches tokenItemSelectedListener.
			spTokenProductName.setOnItemSelectedListener(null);

		} catch (Exception e) {
			Helper.showDarkToastMsg(
					PurchaseProductKey.this,
					getResources().getString(R.string.msg_exception)
			);
		}
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Requests the product categories for the id stored under the "__DPID__" preference, passed
	 * through Helper.decrypt with the package name, at the base URL stored under "__APIURL__"; the
	 * request JSON is also given to ApiClient when the client is built. The form container is made
	 * visible on each outcome, success, error status, failure or exception.
	 */
	public void doCallGetProductCategoryAPI() {
		try {
			InfoProductCategoryRequest infoProductCategoryRequest = new InfoProductCategoryRequest(
					Helper.decrypt(PurchaseProductKey.this.getPackageName(), PrefUtils.getDataFromPrefs(PurchaseProductKey.this, "__DPID__"))
			);

			ProductCategoryRequest productCategoryRequest = new ProductCategoryRequest(Helper.getMetaPostLoginRequest(this), infoProductCategoryRequest);
			Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(productCategoryRequest), PrefUtils.getDataFromPrefs(PurchaseProductKey.this, "__APIURL__"));
			ApiPostLogin apiLogin = retrofit.create(ApiPostLogin.class);
			Call<ProductCategoryResponse> callLogin = apiLogin.doGetProductCategory(productCategoryRequest);
			callLogin.enqueue(new Callback<ProductCategoryResponse>() {
				@Override
				public void onResponse(@NonNull Call<ProductCategoryResponse> call, @NonNull Response<ProductCategoryResponse> response) {
					try {
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();

						// The body is not null-checked here; a null body throws inside the try and
						// ends in the catch below with the exception toast.
						if (response.body().getMeta().getStatus().equals("1")) {
							productCategoryDetailsList.clear();
							productCategoryDetailsList.add(productCategoryHintItem);
							productCategoryDetailsList.addAll(response.body().getInfo().getProductCategory());
							productCategoryAdapter.notifyDataSetChanged();
							// Selecting index 1 fires the category listener, which requests that
							// category's products.
							if (productCategoryDetailsList.size() > 1) npProductCategorySpinner.setSelection(1);
						} else {
							Helper.showDarkToastMsg(PurchaseProductKey.this, response.body().getMeta().getErrorMessage());
						}
						clnpNewPurchase.setVisibility(View.VISIBLE);
					} catch (Exception e) {
						//Failure while request processing & API gives exception
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();
						clnpNewPurchase.setVisibility(View.VISIBLE);
						Helper.showDarkToastMsg(PurchaseProductKey.this, getString(R.string.msg_exception));
					}
				}

				@Override
				public void onFailure(@NonNull Call<ProductCategoryResponse> call, Throwable t) {
					try {
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();

						if (t instanceof NoConnectivityException) {
							// NO Internet Connection
							Helper.showDarkToastMsg(
									PurchaseProductKey.this,
									getResources().getString(R.string.msg_connect_to_internet)
							);
						} else {
							// ANY ERROR/EXCEPTION
							Helper.showDarkToastMsg(
									PurchaseProductKey.this,
									getResources().getString(R.string.msg_exception_or_error)
							);
						}
						clnpNewPurchase.setVisibility(View.VISIBLE);
					} catch (Exception e) {
						//Exception while request processing & API gives failure
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();
						clnpNewPurchase.setVisibility(View.VISIBLE);
						Helper.showDarkToastMsg(
								PurchaseProductKey.this,
								getString(R.string.msg_exception)
						);
					}
				}
			});
		} catch (Exception e) {
			if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();
			clnpNewPurchase.setVisibility(View.VISIBLE);
			Helper.showDarkToastMsg(
					PurchaseProductKey.this,
					getString(R.string.msg_exception)
			);
		}
	}

	/**
	 * Same request pattern as the category call, with the chosen category id added; on status "1"
	 * the product list is rebuilt behind its hint row.
	 */
	public void doCallGetProductListForPurchase(String groupCategoryID) {
		try {
			InfoProductListForPurchaseRequest infoProductListForPurchaseRequest = new InfoProductListForPurchaseRequest(
					Helper.decrypt(PurchaseProductKey.this.getPackageName(), PrefUtils.getDataFromPrefs(PurchaseProductKey.this, "__DPID__")),
					groupCategoryID
			);

			ProductListForPurchaseRequest productCategoryRequest = new ProductListForPurchaseRequest(Helper.getMetaPostLoginRequest(this), infoProductListForPurchaseRequest);
			Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(productCategoryRequest), PrefUtils.getDataFromPrefs(PurchaseProductKey.this, "__APIURL__"));
			ApiPostLogin apiLogin = retrofit.create(ApiPostLogin.class);
			Call<ProductListForPurchaseResponse> callLogin = apiLogin.doGetProductListForPurchase(productCategoryRequest);
			callLogin.enqueue(new Callback<ProductListForPurchaseResponse>() {
				@Override
				public void onResponse(@NonNull Call<ProductListForPurchaseResponse> call, @NonNull Response<ProductListForPurchaseResponse> response) {
					try {
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();

						if (response.body().getMeta().getStatus().equals("1")) {
							productDetailsList.clear();
							productDetailsList.add(productHintItem);
							productDetailsList.addAll(response.body().getInfo().getProductCategoryDetails());
							productAdapter.notifyDataSetChanged();
							// Selecting index 1 fires the product listener, which fills
							// selectedProductID and selectedProductName with the first real
							// product.
							if (productDetailsList.size() > 1) npProductSpinner.setSelection(1);
						} else {
							Helper.showDarkToastMsg(PurchaseProductKey.this, response.body().getMeta().getErrorMessage());
						}
					} catch (Exception e) {
						//Failure while request processing & API gives exception
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();
						Helper.showDarkToastMsg(PurchaseProductKey.this, getString(R.string.msg_exception));
					}
				}

				@Override
				public void onFailure(@NonNull Call<ProductListForPurchaseResponse> call, Throwable t) {
					try {
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();

						if (t instanceof NoConnectivityException) {
							// NO Internet Connection
							Helper.showDarkToastMsg(
									PurchaseProductKey.this,
									getResources().getString(R.string.msg_connect_to_internet)
							);
						} else {
							// ANY ERROR/EXCEPTION
							Helper.showDarkToastMsg(
									PurchaseProductKey.this,
									getResources().getString(R.string.msg_exception_or_error)
							);
						}
					} catch (Exception e) {
						//Exception while request processing & API gives failure
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();
						Helper.showDarkToastMsg(
								PurchaseProductKey.this,
								getString(R.string.msg_exception)
						);
					}
				}
			});
		} catch (Exception e) {
			if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();
			Helper.showDarkToastMsg(
					PurchaseProductKey.this,
					getString(R.string.msg_exception)
			);
		}
	}

	/**
	 * Sends the whole order, products plus the token when its count is positive, and lets the
	 * server price it. On success the server result overwrites map entries, tokenItem and the
	 * totals, and the views are redrawn. On an error status, a null body, a failure or an
	 * exception the caller's change is rolled back: deletedItem goes back into the map and
	 * modifiedItem gets its last count back.
	 */
	private void callGetPurchaseProductDetailsAPI(
			boolean isInvokedFromAddProductBtn,
			boolean hasBeenInvokedFromET,
			NewPurchaseProductAdapter.NewPurchaseProductDataItem deletedItem,
			NewPurchaseProductAdapter.NewPurchaseProductDataItem modifiedItem
	) {
		try {
			if (!NetworkUtil.isOnline(PurchaseProductKey.this)) {
				Helper.showDarkToastMsg(
						PurchaseProductKey.this,
						getResources().getString(R.string.msg_no_internet)
				);
				return;
			}

			pdPurchaseProductKey.show();
			pdPurchaseProductKey.setContentView(R.layout.item_progress_dialog);
			pdPurchaseProductKey.setCancelable(false);

			// The flag is raised before the empty-order check, so Proceed waits while this method
			// runs.
			isPurchaseProductDetailsAPIBeingCalled = true;

			// An empty order is not sent; the dialog just shown is dismissed and the totals are
			// redrawn locally instead.
			if (addedProductsHashMap.size() == 0) {
				if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();
				updateFinalPriceViews();
				return;
			}

			List<PPDProductDetailsItem> productDetails = new ArrayList<>();
			// Quantities travel as strings, for example a count of 12 is sent as "12".
			for (NewPurchaseProductAdapter.NewPurchaseProductDataItem item: addedProductsHashMap.values()) {
				productDetails.add(new PPDProductDetailsItem(
						item.getSelectedProductId(),
						String.valueOf(item.getProductCount())
				));
			}
			// The token line is added only with a positive count, matching the flag value computed
			// below.
			if (tokenItem.getProductCount() > 0) {
				productDetails.add(new PPDProductDetailsItem(
						tokenItem.getSelectedProductId(),
						String.valueOf(tokenItem.getProductCount())
				));
			}

			// flag, value 0  = token exists in current list, 
			// flag, value 1  = token removed from the product list
			String flag = (tokenItem.getProductCount() > 0) ? "0" : "1";

			// hasBeenInvoked, value 1 = called from token count edittext, otherwise 0
			String hasBeenInvokedStr = hasBeenInvokedFromET ? "1" : "0";

			InfoGetPurchaseProductDetailsRequest purchaseProductDetailsRequest = new InfoGetPurchaseProductDetailsRequest(
					Helper.decrypt(PurchaseProductKey.this.getPackageName(), PrefUtils.getDataFromPrefs(PurchaseProductKey.this, "__DPID__")),
					flag,
					hasBeenInvokedStr
			);

			GetPurchaseProductDetailsRequest request = new GetPurchaseProductDetailsRequest(Helper.getMetaPostLoginRequest(this), purchaseProductDetailsRequest, productDetails);
			Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(request), PrefUtils.getDataFromPrefs(PurchaseProductKey.this, "__APIURL__"));
			ApiPostLogin apiLogin = retrofit.create(ApiPostLogin.class);
			Call<GetPurchaseProductDetailsResponse> callLogin = apiLogin.doGetPurchaseProductDetailV2(request);
			callLogin.enqueue(new Callback<GetPurchaseProductDetailsResponse>() {
				@Override
				public void onResponse(@NonNull Call<GetPurchaseProductDetailsResponse> call, @NonNull Response<GetPurchaseProductDetailsResponse> response) {
					try {
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();

						// A null body skips the status check and goes to the generic error branch
						// further down, with the same rollback.
						if (response.body() != null) {
							GetPurchaseProductDetailsResponse purchaseProductDetailsResponse = response.body();
							if (purchaseProductDetailsResponse.getMeta().getStatus().equalsIgnoreCase("1")) {
								List<ResultItem> productsList = purchaseProductDetailsResponse.getInfo().getResult();
								// The token list is replaced before the loop because isTokenItem,
								// called in the loop, searches it.
								availableTokensList.clear();
								availableTokensList.addAll(purchaseProductDetailsResponse.getInfo().getTokenList());
								// The token spinner's listener is removed while its list and
								// selection change, so those changes do not reprice the order; it
								// is attached again after the rebuild.
								spTokenProductName.setOnItemSelectedListener(null);
								boolean isTokenThere = false;
								// Each result item is either a product, which overwrites its map
								// entry with the server's count and prices, or a token, which
								// replaces tokenItem and moves the spinner to it. Map entries that
								// the result does not mention keep their old values.
								for (ResultItem item: productsList) {
									if (!isTokenItem(item.getGroupID())) {
										NewPurchaseProductAdapter.NewPurchaseProductDataItem dataItem = new NewPurchaseProductAdapter.NewPurchaseProductDataItem(
												item.getGroupdescription(),
												item.getGrouptype(),
												item.getGroupID()
										);
										// A quantity that does not parse as an int becomes 0.
										dataItem.setProductCount(parseInt(item.getQuantity(), 0));
										dataItem.setSalePrice(item.getSalesprice());
										dataItem.setTaxForOneItem(item.getTax());
										dataItem.setTotalPrice(item.getTotalprice());
										addedProductsHashMap.put(item.getGroupID(), dataItem);
									} else {
										for (int i = 0; i < availableTokensList.size(); i++) {
											// Ids are compared case-insensitively; if several
											// tokens match, the spinner ends on the last of them.
											if (availableTokensList.get(i).getGroupid().equalsIgnoreCase(item.getGroupID())) {
												spTokenProductName.setSelection(i);
											}
										}

										tokenItem = new NewPurchaseProductAdapter.NewPurchaseProductDataItem(
												item.getGroupdescription(),
												item.getGrouptype(),
												item.getGroupID()
										);
										tokenItem.setProductCount(parseInt(item.getQuantity(), 0));
										tokenItem.setSalePrice(item.getSalesprice());
										tokenItem.setTaxForOneItem(item.getTax());
										tokenItem.setTotalPrice(item.getTotalprice());
										isTokenThere = true;
									}
								}
								// Three cases: no token count and not deleted gives the default 5
								// and shows the row; a positive count shows the row; anything else
								// hides it.
								if (tokenItem.getProductCount() < 1 && !tokenDeleted) {
									tokenItem.setProductCount(5);
									tokenView.setVisibility(View.VISIBLE);
								} else if (tokenItem.getProductCount() > 0) {
									tokenView.setVisibility(View.VISIBLE);
								} else tokenView.setVisibility(View.GONE);

								// If the result held no token item and the user has not deleted
								// the token, the default just set is undone. Example: the server
								// answers with two products and no token, so isTokenThere stays
								// false and the count drops from 5 to 0, leaving the token out of
								// later requests.
								if (!isTokenThere && !tokenDeleted) {
									tokenItem.setProductCount(0);
									tokenView.setVisibility(View.GONE);
								}

								totalPriceFromApi = purchaseProductDetailsResponse.getInfo().getTotalPrice();
								totalSalePriceFromApi = purchaseProductDetailsResponse.getInfo().getTotalSalesPrice();
								totalTaxPriceFromApi = purchaseProductDetailsResponse.getInfo().getTotalTaxPrice();
								totalQuantityFromApi = purchaseProductDetailsResponse.getInfo().getTotalQty();
								minimumQuantityForStockPurchase = purchaseProductDetailsResponse.getInfo().getMinimumQuantityForStockPurchase();
								isEligibleForBulkPurchase = purchaseProductDetailsResponse.getInfo().getAvailableForBulkPurchase();

								// The adapter is emptied and then refilled, with
								// notifyDataSetChanged after each step, so every row is redrawn
								// from the rebuilt map.
								newPurchaseProductAdapter.submitList(new ArrayList<>());
								newPurchaseProductAdapter.notifyDataSetChanged();
								newPurchaseProductAdapter.submitList(new ArrayList<>(addedProductsHashMap.values()));
								newPurchaseProductAdapter.notifyDataSetChanged();
								tokenArrayAdapter.notifyDataSetChanged();
								spTokenProductName.setOnItemSelectedListener(tokenItemSelectedListener);
								updateTokenView(tokenView, tokenItem);
								updateFinalPriceViews();

								// A Proceed press made while this request was running is carried
								// out now, using the totals and minimum just stored.
								if (autoCallVerifyProductApi) {
									doCallVerifyProductKeyPurchase();
								}
							} else {
								// The exact text "Unauthorized access", compared
								// case-insensitively, logs the user out through Helper.logoutUser;
								// any other message is shown as a toast.
								if (purchaseProductDetailsResponse.getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access")) {
									Helper.logoutUser(PurchaseProductKey.this, PurchaseProductKey.this, true);
								} else {
									Helper.showDarkToastMsg(
											PurchaseProductKey.this,
											purchaseProductDetailsResponse.getMeta().getErrorMessage()
									);
								}

								// Rollback: a deleted product returns to the map and the list, and
								// a changed item gets the count it had before the edit.
								if (deletedItem != null) {
									addedProductsHashMap.put(deletedItem.getSelectedProductId(), deletedItem);
									newPurchaseProductAdapter.submitList(new ArrayList<>(addedProductsHashMap.values()));
								}
								if (modifiedItem != null) {
									// The count saved in the data item is restored; the token row
									// is redrawn too, since modifiedItem may be tokenItem itself.
									modifiedItem.setProductCount(modifiedItem.getLastProductCount());
									newPurchaseProductAdapter.notifyDataSetChanged();
									updateTokenView(tokenView, tokenItem);
								}
								updateFinalPriceViews();
							}
						} else {
							Helper.showDarkToastMsg(
									PurchaseProductKey.this,
									getResources().getString(R.string.msg_exception_or_error)
							);

							if (deletedItem != null) {
								addedProductsHashMap.put(deletedItem.getSelectedProductId(), deletedItem);
								newPurchaseProductAdapter.submitList(new ArrayList<>(addedProductsHashMap.values()));
							}
							if (modifiedItem != null) {
								modifiedItem.setProductCount(modifiedItem.getLastProductCount());
								newPurchaseProductAdapter.notifyDataSetChanged();
								updateTokenView(tokenView, tokenItem);
							}
						}
						// Cleared only after the body has been handled, so a Proceed press during
						// that handling still waits for this request.
						isPurchaseProductDetailsAPIBeingCalled = false;
					} catch (Exception e) {
						//Failure while request processing & API gives exception
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();
						isPurchaseProductDetailsAPIBeingCalled = false;

						Helper.showDarkToastMsg(
								PurchaseProductKey.this,
								getResources().getString(R.string.msg_exception)
						);

						if (deletedItem != null) {
							addedProductsHashMap.put(deletedItem.getSelectedProductId(), deletedItem);
							newPurchaseProductAdapter.submitList(new ArrayList<>(addedProductsHashMap.values()));
						}
						if (modifiedItem != null) {
							modifiedItem.setProductCount(modifiedItem.getLastProductCount());
							newPurchaseProductAdapter.notifyDataSetChanged();
							updateTokenView(tokenView, tokenItem);
						}
					}
				}

				@Override
				public void onFailure(@NonNull Call<GetPurchaseProductDetailsResponse> call, Throwable t) {
					try {
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();
						isPurchaseProductDetailsAPIBeingCalled = false;

						if (t instanceof NoConnectivityException) {
							// NO Internet Connection
							Helper.showDarkToastMsg(
									PurchaseProductKey.this,
									getResources().getString(R.string.msg_no_internet)
							);
						} else {
							// ANY ERROR/EXCEPTION
							Helper.showDarkToastMsg(
									PurchaseProductKey.this,
									getResources().getString(R.string.msg_exception_or_error)
							);
						}

						if (deletedItem != null) {
							addedProductsHashMap.put(deletedItem.getSelectedProductId(), deletedItem);
							newPurchaseProductAdapter.submitList(new ArrayList<>(addedProductsHashMap.values()));
						}
						if (modifiedItem != null) {
							modifiedItem.setProductCount(modifiedItem.getLastProductCount());
							newPurchaseProductAdapter.notifyDataSetChanged();
							updateTokenView(tokenView, tokenItem);
						}
					} catch (Exception e) {
						//Exception while request processing & API gives failure
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();
						isPurchaseProductDetailsAPIBeingCalled = false;
						Helper.showDarkToastMsg(
								PurchaseProductKey.this,
								getString(R.string.msg_exception)
						);
					}
				}
			});
		} catch (Exception e) {
			// Same rollback as the callbacks, for errors thrown while building or queuing the
			// request.
			isPurchaseProductDetailsAPIBeingCalled = false;
			Helper.showDarkToastMsg(
					PurchaseProductKey.this,
					getResources().getString(R.string.msg_exception)
			);

			if (deletedItem != null) {
				addedProductsHashMap.put(deletedItem.getSelectedProductId(), deletedItem);
				newPurchaseProductAdapter.submitList(new ArrayList<>(addedProductsHashMap.values()));
			}
			if (modifiedItem != null) {
				modifiedItem.setProductCount(modifiedItem.getLastProductCount());
				newPurchaseProductAdapter.notifyDataSetChanged();
				updateTokenView(tokenView, tokenItem);
			}
		}
	}

	/**
	 * Fetches the price slabs of one product and shows them in
	 * PurchaseProductPriceRangeDialogFragment; the callers show the progress dialog before calling
	 * this.
	 */
	public void doCallGetProductPriceListForPurchase(String groupCategoryID, String groupID) {
		try {
			InfoProductPriceListForPurchaseRequest infoProductPriceListForPurchaseRequest = new InfoProductPriceListForPurchaseRequest(
					groupCategoryID,
					groupID,
					Helper.decrypt(PurchaseProductKey.this.getPackageName(), PrefUtils.getDataFromPrefs(PurchaseProductKey.this, "__DPID__"))
			);

			ProductPriceListForPurchaseRequest productPriceListForPurchaseRequest = new ProductPriceListForPurchaseRequest(
					Helper.getMetaPostLoginRequest(this),
					infoProductPriceListForPurchaseRequest
			);
			Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(productPriceListForPurchaseRequest), PrefUtils.getDataFromPrefs(PurchaseProductKey.this, "__APIURL__"));
			ApiPostLogin apiLogin = retrofit.create(ApiPostLogin.class);
			Call<ProductPriceListForPurchaseResponse> callLogin = apiLogin.doGetProductPriceListForPurchase(productPriceListForPurchaseRequest);
			callLogin.enqueue(new Callback<ProductPriceListForPurchaseResponse>() {
				@Override
				public void onResponse(@NonNull Call<ProductPriceListForPurchaseResponse> call, @NonNull Response<ProductPriceListForPurchaseResponse> response) {
					try {
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();

						if (response.body().getMeta().getStatus().equals("1")) {
							List<NewPurchaseProductAdapter.PriceRange> priceRangeList = new ArrayList<>();

							List<PriceDetailsItem> priceDetails = response.body().getInfo().getPriceDetails();
							for (PriceDetailsItem item: priceDetails) {
								// Bounds that are missing or not integers become 0 for the minimum
								// and Integer.MAX_VALUE for the maximum. Example: min "100" with
								// max "" becomes the range 100 to 2147483647, an open-ended top
								// slab.
								priceRangeList.add(new NewPurchaseProductAdapter.PriceRange(
										parseInt(item.getMinimumRange(), 0),
										parseInt(item.getMaximumRange(), Integer.MAX_VALUE),
										item.getPrice()
								));
							}

							FragmentManager fm = PurchaseProductKey.this.getSupportFragmentManager();
							PurchaseProductPriceRangeDialogFragment priceRangeDialog = new PurchaseProductPriceRangeDialogFragment(priceRangeList);
							priceRangeDialog.show(fm, "price range dialog");
						} else {
							Helper.showDarkToastMsg(PurchaseProductKey.this, response.body().getMeta().getErrorMessage());
						}
					} catch (Exception e) {
						//Failure while request processing & API gives exception
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();
						Helper.showDarkToastMsg(
								PurchaseProductKey.this,
								getResources().getString(R.string.msg_exception)
						);
					}
				}

				@Override
				public void onFailure(@NonNull Call<ProductPriceListForPurchaseResponse> call, Throwable t) {
					try {
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();

						if (t instanceof NoConnectivityException) {
							// NO Internet Connection
							Helper.showDarkToastMsg(
									PurchaseProductKey.this,
									getResources().getString(R.string.msg_connect_to_internet)
							);
						} else {
							// ANY ERROR/EXCEPTION
							Helper.showDarkToastMsg(
									PurchaseProductKey.this,
									getResources().getString(R.string.msg_exception_or_error)
							);
						}
					} catch (Exception e) {
						//Exception while request processing & API gives failure
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();
						Helper.showDarkToastMsg(
								PurchaseProductKey.this,
								getResources().getString(R.string.msg_exception)
						);
					}
				}
			});
		} catch (Exception e) {
			if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();
			Helper.showDarkToastMsg(
					PurchaseProductKey.this,
					getResources().getString(R.string.msg_exception)
			);
		}
	}

	/**
	 * Checks the server's total quantity against the server's minimum, then sends the order,
	 * products plus the token when its count is positive, for verification. On status "1" it opens
	 * PurchaseProductPayment with the response info, the token, the product map, the courier
	 * charge and waiver values, and the address details.
	 */
	public void doCallVerifyProductKeyPurchase() {
		try {
			// The flag is cleared whether this Proceed is refused or goes on, so later details
			// refreshes (a quantity edit, a delete) do not open the payment screen.
			autoCallVerifyProductApi = false;
			// Example: with a minimum of "10" and a total of 7, the toast names 10 and nothing is
			// sent. Both values come from the last successful details response. A minimum that is
			// not an integer throws here and ends in the generic exception toast.
			if (totalQuantityFromApi < Integer.parseInt(minimumQuantityForStockPurchase)) {
				Helper.showDarkToastMsg(PurchaseProductKey.this, "Number of products cannot be less than " + minimumQuantityForStockPurchase + ". Please enter a valid quantity.");
				return;
			}

			if (!NetworkUtil.isOnline(PurchaseProductKey.this)) {
				Helper.showDarkToastMsg(
						PurchaseProductKey.this,
						getResources().getString(R.string.msg_no_internet)
				);
				return;
			}

			pdPurchaseProductKey.show();
			pdPurchaseProductKey.setContentView(R.layout.item_progress_dialog);
			pdPurchaseProductKey.setCancelable(false);

			InfoVerifyProductKeyPurchaseRequest info = new InfoVerifyProductKeyPurchaseRequest(
					Helper.decrypt(PurchaseProductKey.this.getPackageName(), PrefUtils.getDataFromPrefs(PurchaseProductKey.this, "__DPID__"))
			);
			
			List<ProductDetailsItem> productDetailsItemList = new ArrayList<>();
			// The fields go in the order count, category id, product id, unlike the order used for
			// PPDProductDetailsItem in the details request.
			for (NewPurchaseProductAdapter.NewPurchaseProductDataItem item: addedProductsHashMap.values()) {
				productDetailsItemList.add(new ProductDetailsItem(
						String.valueOf(item.getProductCount()),
						item.getSelectedProductGroupCategoryId(),
						item.getSelectedProductId()
				));
			}
			if (tokenItem.getProductCount() > 0) {
				productDetailsItemList.add(new ProductDetailsItem(
						String.valueOf(tokenItem.getProductCount()),
						tokenItem.getSelectedProductGroupCategoryId(),
						tokenItem.getSelectedProductId()
				));
			}

			VerifyProductKeyPurchaseRequest request = new VerifyProductKeyPurchaseRequest(
					Helper.getMetaPostLoginRequest(this),
					productDetailsItemList,
					info
			);
			Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(request), PrefUtils.getDataFromPrefs(PurchaseProductKey.this, "__APIURL__"));
			ApiPostLogin apiLogin = retrofit.create(ApiPostLogin.class);
			Call<VerifyProductKeyPurchaseResponse> callLogin = apiLogin.doGetVerifyProductKeyPurchaseV2(request);
			callLogin.enqueue(new Callback<VerifyProductKeyPurchaseResponse>() {
				@Override
				public void onResponse(@NonNull Call<VerifyProductKeyPurchaseResponse> call, @NonNull Response<VerifyProductKeyPurchaseResponse> response) {
					try {
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();

						if (response.body().getMeta().getStatus().equals("1")) {
							// Open the payment screen with the verified order
							Intent purchaseProductPaymentIntent = new Intent(PurchaseProductKey.this, PurchaseProductPayment.class);
							InfoVerifyProductKeyPurchaseResponse infoData = response.body().getInfo();
							PurchaseProductPayment.PurchaseProductPaymentData data = new PurchaseProductPayment.PurchaseProductPaymentData(infoData, tokenItem, addedProductsHashMap);

							// Null and empty values are both passed on to the payment screen as
							// the empty string.
							String tokenCourierCharge = (response.body().getInfo().getTokenCourierCharge() != null && !response.body().getInfo().getTokenCourierCharge().equalsIgnoreCase("")) ? response.body().getInfo().getTokenCourierCharge() : "";
							String tokenMinQtyForWavier = (response.body().getInfo().getTokenMinQtyForWavier() != null && !response.body().getInfo().getTokenMinQtyForWavier().equalsIgnoreCase("")) ? response.body().getInfo().getTokenMinQtyForWavier() : "";
							AddressDetails addressDetails = response.body().getAddressDetails();

							purchaseProductPaymentIntent.putExtra("data", data);
							purchaseProductPaymentIntent.putExtra("tokenCourierCharge", tokenCourierCharge);
							purchaseProductPaymentIntent.putExtra("tokenMinQtyForWavier", tokenMinQtyForWavier);
							purchaseProductPaymentIntent.putExtra("addressDetails", addressDetails);
							startActivity(purchaseProductPaymentIntent);
						} else {
							Helper.showDarkToastMsg(PurchaseProductKey.this, response.body().getMeta().getErrorMessage());
						}
					} catch (Exception e) {
						//Failure while request processing & API gives exception
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();
						Helper.showDarkToastMsg(
								PurchaseProductKey.this,
								getString(R.string.msg_exception)
						);
					}
				}

				@Override
				public void onFailure(@NonNull Call<VerifyProductKeyPurchaseResponse> call, Throwable t) {
					try {
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();

						if (t instanceof NoConnectivityException) {
							// NO Internet Connection
							Helper.showDarkToastMsg(
									PurchaseProductKey.this,
									getResources().getString(R.string.msg_connect_to_internet)
							);
						} else {
							// ANY ERROR/EXCEPTION
							Helper.showDarkToastMsg(
									PurchaseProductKey.this,
									getResources().getString(R.string.msg_exception_or_error)
							);
						}
					} catch (Exception e) {
						//Exception while request processing & API gives failure
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();
						Helper.showDarkToastMsg(
								PurchaseProductKey.this,
								getString(R.string.msg_exception)
						);
					}
				}
			});
		} catch (Exception e) {
			Helper.showDarkToastMsg(
					PurchaseProductKey.this,
					getString(R.string.msg_exception)
			);
		}
	}

	/**
	 * Fetches the token price slabs and shows them in the same price range dialog. Token prices
	 * arrive as text and are converted with Helper.parseStringToDouble; bounds are parsed with the
	 * same defaults of 0 and Integer.MAX_VALUE.
	 */
	private void callGetPurchaseTokenDetailsAPI() {
		try {
			InfoGetDetailsOfPurchaseToken infoGetDetailsOfPurchaseTokenRequest = new InfoGetDetailsOfPurchaseToken(
					Helper.decrypt(PurchaseProductKey.this.getPackageName(), PrefUtils.getDataFromPrefs(PurchaseProductKey.this, "__DPID__"))
			);

			GetDetailsOfPurchaseTokenRequest request = new GetDetailsOfPurchaseTokenRequest(Helper.getMetaPostLoginRequest(this), infoGetDetailsOfPurchaseTokenRequest);
			Retrofit retrofit = ApiClient.createClientForJsonAPIs(Helper.generateJsonString(request), PrefUtils.getDataFromPrefs(this, "__APIURL__"));
			ApiPostLogin api = retrofit.create(ApiPostLogin.class);
			Call<GetDetailsOfPurchaseTokenResponse> callPurchaseLicenseKey = api.doGetPurchaseTokenDetails(request);
			callPurchaseLicenseKey.enqueue(new Callback<GetDetailsOfPurchaseTokenResponse>() {
				@Override
				public void onResponse(@NonNull Call<GetDetailsOfPurchaseTokenResponse> call, @NonNull Response<GetDetailsOfPurchaseTokenResponse> response) {
					try {
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();

						if (response.body() != null) {
							GetDetailsOfPurchaseTokenResponse purchaseTokenDetailsResponse = response.body();
							if (purchaseTokenDetailsResponse.getMeta().getStatus().equalsIgnoreCase("1")) {
								List<TokenListItem> priceDetails = purchaseTokenDetailsResponse.getTokenList();

								List<NewPurchaseProductAdapter.PriceRange> priceRangeList = new ArrayList<>();
								for (TokenListItem item: purchaseTokenDetailsResponse.getTokenList()) {
									priceRangeList.add(new NewPurchaseProductAdapter.PriceRange(
											parseInt(item.getMinRange(), 0),
											parseInt(item.getMaxRange(), Integer.MAX_VALUE),
											Helper.parseStringToDouble(item.getTokenPrice())
									));
								}

								FragmentManager fm = PurchaseProductKey.this.getSupportFragmentManager();
								PurchaseProductPriceRangeDialogFragment priceRangeDialog = new PurchaseProductPriceRangeDialogFragment(priceRangeList);
								priceRangeDialog.show(fm, "price range dialog");
							} else {
								// The same "Unauthorized access" text as in the details call logs
								// the user out.
								if (purchaseTokenDetailsResponse.getMeta().getErrorMessage().equalsIgnoreCase("Unauthorized access")) {
									Helper.logoutUser(PurchaseProductKey.this, PurchaseProductKey.this, true);
								} else {
									Helper.showDarkToastMsg(PurchaseProductKey.this, purchaseTokenDetailsResponse.getMeta().getErrorMessage());
								}
							}
						} else {
							Helper.showDarkToastMsg(
									PurchaseProductKey.this,
									getResources().getString(R.string.msg_exception_or_error)
							);
						}
					} catch (Exception e) {
						//Failure while request processing & API gives exception
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();

						Helper.showDarkToastMsg(
								PurchaseProductKey.this,
								getResources().getString(R.string.msg_exception)
						);
					}
				}

				@Override
				public void onFailure(@NonNull Call<GetDetailsOfPurchaseTokenResponse> call, Throwable t) {
					try {
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();

						if (t instanceof NoConnectivityException) {
							// NO Internet Connection
							Helper.showDarkToastMsg(
									PurchaseProductKey.this,
									getResources().getString(R.string.msg_no_internet)
							);
						} else {
							// ANY ERROR/EXCEPTION
							Helper.showDarkToastMsg(
									PurchaseProductKey.this,
									getResources().getString(R.string.msg_exception_or_error)
							);
						}
					} catch (Exception e) {
						//Exception while request processing & API gives failure
						if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();
						Helper.showDarkToastMsg(
								PurchaseProductKey.this,
								getString(R.string.msg_exception)
						);
					}
				}
			});
		} catch (Exception e) {
			//Exception while request building.
			if (pdPurchaseProductKey != null) pdPurchaseProductKey.dismiss();
			Helper.showDarkToastMsg(
					PurchaseProductKey.this,
					getResources().getString(R.string.msg_exception)
			);
		}
	}
	
	/**
	 * Spinner adapter over productCategoryDetailsList. Its hint row at position 0 is disabled and
	 * drawn gray, and getItem reads the shared list directly, so it follows the clear-and-refill
	 * done by the category response.
	 */
	public ArrayAdapter<ProductCategoryDetails> getProductCategoryArrayAdapter() {
		return new ArrayAdapter<ProductCategoryDetails>(this, R.layout.item_spinner_new_purchase, productCategoryDetailsList) {
			@Override
			public ProductCategoryDetails getItem(int position) {
				return productCategoryDetailsList.get(position);
			}

			@Override
			public boolean isEnabled(int position) {
				if (position == 0) {
					// Disable the first item from Spinner
					// First item will be use for hint
					return false;
				} else {
					return true;
				}
			}

			@Override
			public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
				View mView = super.getDropDownView(position, convertView, parent);
				TextView mTextView = (TextView) mView;
				if (position == 0) {
					// Set the hint text color gray
					mTextView.setTextColor(Color.GRAY);
				} else {
					mTextView.setTextColor(Color.BLACK);
				}
				// The category name is set explicitly, since ArrayAdapter would otherwise show the
				// item's toString.
				mTextView.setText(getItem(position).getProductCategoryName());
				return mView;
			}
		};
	}

	/**
	 * Same hint handling as the category adapter, over productDetailsList, showing each product's
	 * group description.
	 */
	public ArrayAdapter<ProductDetails> getProductArrayAdapter() {
		return new ArrayAdapter<ProductDetails>(this, R.layout.item_spinner_new_purchase, productDetailsList) {
			@Override
			public ProductDetails getItem(int position) {
				return productDetailsList.get(position);
			}

			@Override
			public boolean isEnabled(int position) {
				if (position == 0) {
					// Disable the first item from Spinner
					// First item will be use for hint
					return false;
				} else {
					return true;
				}
			}

			@Override
			public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
				View mView = super.getDropDownView(position, convertView, parent);
				TextView mTextView = (TextView) mView;
				if (position == 0) {
					// Set the hint text color gray
					mTextView.setTextColor(Color.GRAY);
				} else {
					mTextView.setTextColor(Color.BLACK);
				}
				mTextView.setText(getItem(position).getGroupDescription());
				return mView;
			}
		};
	}

	/**
	 * Fills the token row from item and binds its listeners again: the dropdown icon opens the
	 * token spinner, the info button shows price slabs, delete asks for confirmation, and the
	 * count field reprices when it loses focus. It runs after each successful details response and
	 * each rollback, so the listeners are replaced each time; they read the tokenItem field rather
	 * than item.
	 */
	public void updateTokenView(View tokenView, NewPurchaseProductAdapter.NewPurchaseProductDataItem item) {
		TextView tvNpSalePriceTokenItem = tokenView.findViewById(R.id.tv_np_sale_price);
		TextView tvNpTaxTokenItem = tokenView.findViewById(R.id.tv_np_tax);
		TextView tvNpTotalPriceTokenItem = tokenView.findViewById(R.id.tv_np_total_price);
		EditText etNPProductCountTokenItem = tokenView.findViewById(R.id.et_np_product_count);
		ImageButton ibDeleteNpItem = tokenView.findViewById(R.id.ib_np_delete);
		ImageButton ibProductInfoNpItem = tokenView.findViewById(R.id.ib_np_product_info);

		tvNpSalePriceTokenItem.setText(Helper.getCustomPriceToDisplay(PurchaseProductKey.this, item.getSalePrice()));
		tvNpTaxTokenItem.setText(Helper.getCustomPriceToDisplayWithPrecision(PurchaseProductKey.this, item.getTaxForOneItem()));
		tvNpTotalPriceTokenItem.setText(Helper.getCustomPriceToDisplay(PurchaseProductKey.this, item.getTotalPrice()));

		// The dropdown icon is looked up on the field tokenView; every call in this class passes
		// that same view as the parameter.
		ImageView dropdownTokenEt = this.tokenView.findViewById(R.id.iv_np_product_item_dropdown);
		dropdownTokenEt.setOnClickListener(view -> spTokenProductName.performClick());

		ibProductInfoNpItem.setOnClickListener(view -> {
			if (NetworkUtil.isOnline(PurchaseProductKey.this)) {
				pdPurchaseProductKey.show();
				pdPurchaseProductKey.setContentView(R.layout.item_progress_dialog);
				pdPurchaseProductKey.setCancelable(false);
				// Category id "1" is fixed here rather than taken from tokenItem; the product id
				// is read from tokenItem when the button is tapped.
				doCallGetProductPriceListForPurchase("1", tokenItem.getSelectedProductId());
			} else {
				Helper.showDarkToastMsg(
						PurchaseProductKey.this,
						getResources().getString(R.string.msg_no_internet)
				);
			}
		});

		ibDeleteNpItem.setOnClickListener(view -> {
			AlertDialog alertDialog = new AlertDialog.Builder(PurchaseProductKey.this)
					.setTitle("Do you want to delete token?")
					.setMessage("Token cannot be added again once deleted.")
					.setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.dismiss())
					.setPositiveButton("Delete", (dialogInterface, i) -> {
						// A count of 0 takes the token out of the next request (flag "1"), and
						// tokenDeleted blocks both places that would restore the default of 5, so
						// the token stays out.
						tokenItem.setProductCount(0);
						tokenDeleted = true;

						callGetPurchaseProductDetailsAPI(false, false, null, null);
					})
					.show();
		});

		// The text is rewritten only when its parsed value differs from the stored count; text
		// that does not parse counts as 0.
		if (parseInt(etNPProductCountTokenItem.getText().toString(), 0) != item.getProductCount()) {
			etNPProductCountTokenItem.setText(String.valueOf(item.getProductCount()));
		}

		// Acts only when the field loses focus while the row is visible. Empty input or a value
		// below 1 is refused: a refresh is sent with the stored count, and its response writes
		// that count back into the field, for example typing 0 over a stored 5 shows 5 again. An
		// unchanged value sends nothing; a new value is stored first and sent with
		// hasBeenInvokedFromET true, and a failed request restores the last count.
		etNPProductCountTokenItem.setOnFocusChangeListener((view, b) -> {
			if (!b && this.tokenView.getVisibility() == View.VISIBLE) {
				if (!etNPProductCountTokenItem.getText().toString().equalsIgnoreCase("")) {
					int userEnteredValue = Integer.parseInt(etNPProductCountTokenItem.getText().toString());
					if (userEnteredValue < 1) {
						callGetPurchaseProductDetailsAPI(false, false, null, tokenItem);
						Helper.showDarkToastMsg(PurchaseProductKey.this, getResources().getString(R.string.msg_enter_valid_token_quantity));
						return;
					}
					if (tokenItem.getProductCount() == userEnteredValue) return;
					tokenItem.setProductCount(userEnteredValue);
					callGetPurchaseProductDetailsAPI(false, true, null, tokenItem);
				} else {
					callGetPurchaseProductDetailsAPI(false, false, null, tokenItem);
					Helper.showDarkToastMsg(PurchaseProductKey.this, getResources().getString(R.string.msg_enter_valid_token_quantity));
				}
			}
		});
	}

	/**
	 * Shows the server totals only while the map holds products, zeros otherwise. The footer,
	 * Proceed and cancel are shown when there is at least one product or a token with a positive
	 * count. Example: no products and a token count of 3 shows the footer with all three totals at
	 * 0.
	 */
	public void updateFinalPriceViews() {
		double finalSalePrice = 0;
		double finalTaxPrice = 0;
		double finalTotalPrice = 0;

		if (addedProductsHashMap.size() != 0) {
			finalSalePrice = totalSalePriceFromApi;
			finalTaxPrice = totalTaxPriceFromApi;
			finalTotalPrice = totalPriceFromApi;
		}

		int totalItems = addedProductsHashMap.size();
		if (tokenItem != null && tokenItem.getProductCount() > 0) totalItems += 1;

		if (totalItems == 0) {
			clnpFinalPrice.setVisibility(View.GONE);
			npProceedToPay.setVisibility(View.GONE);
			btnNpCancelOrder.setVisibility(View.GONE);
		} else {
			clnpFinalPrice.setVisibility(View.VISIBLE);
			npProceedToPay.setVisibility(View.VISIBLE);
			btnNpCancelOrder.setVisibility(View.VISIBLE);
		}

		tvFinalSalePrice.setText(Helper.getCustomPriceToDisplay(PurchaseProductKey.this, finalSalePrice));
		tvFinalTax.setText(Helper.getCustomPriceToDisplay(PurchaseProductKey.this, finalTaxPrice));
		tvFinalTotalPrice.setText(Helper.getCustomPriceToDisplay(PurchaseProductKey.this, finalTotalPrice));
	}

	/**
	 * Rounds half up through BigDecimal.valueOf, which starts from the double's shortest decimal
	 * string, so round(2.675, 2) gives 2.68, whereas starting from the exact binary value would
	 * give 2.67. Negative places throw IllegalArgumentException.
	 */
	public static double round(double value, int places) {
		if (places < 0) throw new IllegalArgumentException();

		BigDecimal bd = BigDecimal.valueOf(value);
		bd = bd.setScale(places, RoundingMode.HALF_UP);
		return bd.doubleValue();
	}

	/**
	 * Switching tokens keeps the current quantity but sets the prices to 0 and the group category
	 * id to the empty string; the details request sent next brings the new token's prices.
	 */
	final AdapterView.OnItemSelectedListener tokenItemSelectedListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			int currentQuantity = tokenItem.getProductCount();
			tokenItem = new NewPurchaseProductAdapter.NewPurchaseProductDataItem(
					availableTokensList.get(position).getGroupdescription(),
					"",
					availableTokensList.get(position).getGroupid()
			);
			tokenItem.setProductCount(currentQuantity);
			tokenItem.setSalePrice(0);
			tokenItem.setTaxForOneItem(0);
			tokenItem.setTotalPrice(0);
			callGetPurchaseProductDetailsAPI(false, false, null, null);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};

	/**
	 * Returns defaultValue for null or non-numeric text, for example parseInt("", 0) is 0 and
	 * parseInt("abc", 5) is 5.
	 */
	public int parseInt(String intSring, int defaultValue) {
		try {
			return Integer.parseInt(intSring);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/**
	 * A touch-down outside the focused text field hides the keyboard and clears focus; clearing
	 * focus is what fires the token count field's focus listener and so sends its new value.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (v instanceof TextInputEditText | v instanceof EditText) {
				Rect outRect = new Rect();
				v.getGlobalVisibleRect(outRect);
				if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
					InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					if (im != null) im.hideSoftInputFromWindow(v.getWindowToken(), 0);
					v.clearFocus();
				}
			}
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Cancel Order finishes the activity. When the last details response marked the order as
	 * eligible ("1"), an Expected Price button also appears and passes each product, plus the
	 * token when its count is positive, to BulkPurchaseActivity under "product_data_list".
	 */
	public void showBulkPurchaseAlertDialog() {
		AlertDialog alertDialog;
		if (isEligibleForBulkPurchase.equalsIgnoreCase("1")) {
			TextView tvTitle = new TextView(PurchaseProductKey.this);
			tvTitle.setText("Cancel Order Confirmation / Expected Price");
			// These padding values are in pixels, since setPadding takes pixels, not dp.
			tvTitle.setPadding(60, 60, 60, 0);
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			tvTitle.setTextColor(Color.BLACK);
			tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
			
			alertDialog = new AlertDialog.Builder(PurchaseProductKey.this)
					.setCustomTitle(tvTitle)
					.setMessage("Do you really want to cancel order or quote your expected price?")
					.setNegativeButton("Cancel Order", (dialogInterface, i) -> {
						onBackPressed();
					})
					.setPositiveButton("Expected Price", (dialogInterface, i) -> {
						Intent intent = new Intent(PurchaseProductKey.this, BulkPurchaseActivity.class);

						ArrayList<BulkPurchaseProductAdapter.ProductDataItem> products = new ArrayList<>();
						for (NewPurchaseProductAdapter.NewPurchaseProductDataItem item: addedProductsHashMap.values()) {
							products.add(new BulkPurchaseProductAdapter.ProductDataItem(
									item.getProductName(),
									item.getSelectedProductGroupCategoryId(),
									item.getSelectedProductId(),
									item.getProductCount(),
									item.getSalePrice(),
									item.getTaxForOneItem(),
									item.getTotalPrice()
							));
						}

						if (tokenItem.getProductCount() > 0) {
							products.add(new BulkPurchaseProductAdapter.ProductDataItem(
									tokenItem.getProductName(),
									tokenItem.getSelectedProductGroupCategoryId(),
									tokenItem.getSelectedProductId(),
									tokenItem.getProductCount(),
									tokenItem.getSalePrice(),
									tokenItem.getTaxForOneItem(),
									tokenItem.getTotalPrice()
							));
						}

						intent.putExtra("product_data_list", products);
						startActivity(intent);
					})
					.create();
		} else {
			alertDialog = new AlertDialog.Builder(PurchaseProductKey.this)
					.setTitle("Cancel Order Confirmation")
					.setMessage("Do you really want to cancel order?")
					.setNegativeButton("Cancel Order", (dialogInterface, i) -> {
						onBackPressed();
					})
					.create();
		}
		alertDialog.show();
	}

	/**
	 * Tells token from product by the id's presence in availableTokensList, ignoring case; with an
	 * empty list every result item is treated as a product.
	 */
	public boolean isTokenItem(String groupId) {
		for (TokensList item: availableTokensList) {
			if (item.getGroupid().equalsIgnoreCase(groupId)) return true;
		}
		return false;
	}
}
