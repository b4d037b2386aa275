// Stand-in for the PayU UI SDK's payment activity (not on Maven Central). There is no payment
// gateway here, so it takes no payment: it returns to the caller at once with PayU's result
// form ("payu_response": the transaction as JSON, "result": the merchant response) for a payment
// that was NOT made. Only a test may set answerPaidForTests to have it report "success".
package com.payu.payuui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.payu.india.Model.PaymentParams;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUBaseActivity extends Activity {

    /** Test-only switch: true makes the stand-in answer "paid". Default: not paid. */
    public static boolean answerPaidForTests = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentParams params = (PaymentParams) getIntent().getSerializableExtra("payment_params");
        boolean paid = answerPaidForTests;
        Intent result = new Intent();
        try {
            JSONObject response = new JSONObject();
            response.put("status", paid ? "success" : "failure");
            response.put("unmappedstatus", paid ? "captured" : "userCancelled");
            response.put("field9", paid ? "Transaction Completed Successfully" : "Payment not made: no payment gateway in this build");
            if (params != null) {
                response.put("key", params.getKey());
                response.put("txnid", params.getTxnId());
                response.put("amount", params.getAmount());
                response.put("productinfo", params.getProductInfo());
                response.put("firstname", params.getFirstName());
                response.put("email", params.getEmail());
                response.put("udf1", params.getUdf1());
                response.put("udf2", params.getUdf2());
                response.put("udf3", params.getUdf3());
                response.put("udf4", params.getUdf4());
                response.put("udf5", params.getUdf5());
                response.put("surl", params.getSurl());
                response.put("furl", params.getFurl());
            }
            result.putExtra("payu_response", response.toString());
            result.putExtra("result", response.toString());
        } catch (JSONException e) {
            paid = false;
        }
        setResult(paid ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }
}
