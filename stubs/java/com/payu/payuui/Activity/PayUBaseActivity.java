// Stand-in for the PayU UI SDK's payment activity (not on Maven Central). There is no payment
// gateway here, so it takes no payment: as the gateway does, it posts the payment's result
// (txnid, status, amount) to the merchant's failure URL (furl; the success URL, surl, when paid),
// then returns to the caller with PayU's result form ("payu_response": the transaction as JSON,
// "result": the merchant response) for a payment that was NOT made. Only a test may set
// answerPaidForTests to have it report "success".
package com.payu.payuui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.payu.india.Model.PaymentParams;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
        boolean answer = paid;
        new Thread(() -> {
            if (params != null) {
                postResult(answer ? params.getSurl() : params.getFurl(), params, answer);
            }
            runOnUiThread(() -> {
                setResult(answer ? RESULT_OK : RESULT_CANCELED, result);
                finish();
            });
        }).start();
    }

    /** The gateway's post of the result to the merchant's URL; a merchant that can't be reached misses it. */
    private static void postResult(String url, PaymentParams params, boolean paid) {
        try {
            JSONObject body = new JSONObject();
            body.put("txnid", params.getTxnId());
            body.put("status", paid ? "success" : "failure");
            body.put("amount", params.getAmount());
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            connection.getInputStream().close();
            connection.disconnect();
        } catch (IOException | JSONException | RuntimeException ignored) {
            // the merchant asks for the payment's status later
        }
    }
}
