package com.dalvetix.empartner;

import android.content.Context;

import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/** For screen tests past the sign-in: leaves a partner signed in as the app's own sign-in does. */
public final class SignedIn {
    private SignedIn() {
    }

    /**
     * A session in the stand-in, and its token, the partner's ID, name and mobile number and the
     * model flags in the app's prefs, as LoginV2's sign-in and doCallValidateAccessTokenV2 save them; the token.
     */
    public static String as(String partnerID, String partnerName) {
        String token = BackendServer.startOnce().signIn(partnerID);
        JsonObject partner = BackendServer.startOnce().held("partner", partnerID);
        JsonObject flags = partner.getAsJsonObject("flags");
        Context context = RuntimeEnvironment.getApplication();
        String key = context.getPackageName();
        Helper.enableProductionEnv(context);
        PrefUtils.saveDataToPrefs(context, "__ACCESSTOKEN__", Helper.encrypt(key, token));
        PrefUtils.saveDataToPrefs(context, "__DPID__", Helper.encrypt(key, partnerID));
        PrefUtils.saveDataToPrefs(context, "__PARTNERNAME__", Helper.encrypt(key, partnerName));
        PrefUtils.saveDataToPrefs(context, "__MOBILENUMBER__", Helper.encrypt(key, partner.get("mobile").getAsString()));
        PrefUtils.saveDataToPrefs(context, "__ISCONVERTEDTOSTOCKMODEL__", flags.get("isConvertToStockModel").getAsString());
        PrefUtils.saveDataToPrefs(context, "__ISADDCREDITSENABLED__", flags.get("isAddCreditsEnabled").getAsString());
        PrefUtils.saveDataToPrefs(context, "__ISDIRECTPURCHASEENABLED__", flags.get("isDirectPurchaseEnabled").getAsString());
        PrefUtils.saveDataToPrefs(context, "__ISPKAVAILABLE__", partner.getAsJsonArray("productKeys").size() > 0 ? "1" : "0");
        PrefUtils.saveDataToPrefs(context, "__ISPARTNERUSER__", flags.get("isPartnerUser").getAsString());
        PrefUtils.saveDataToPrefs(context, "__ISUSERLOGGEDIN__", "1");
        return token;
    }
}
