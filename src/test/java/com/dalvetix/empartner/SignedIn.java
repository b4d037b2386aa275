package com.dalvetix.empartner;

import android.content.Context;

import com.dalvetix.empartner.utils.Helper;
import com.dalvetix.empartner.utils.PrefUtils;

import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/** For screen tests past the sign-in: leaves a partner signed in as the app's own sign-in does. */
public final class SignedIn {
    private SignedIn() {
    }

    /** A session in the stand-in; its token, the partner's ID, name and flags in the app's prefs; the token. */
    public static String as(String partnerID, String partnerName) {
        BackendServer server = BackendServer.startOnce();
        String token = server.signIn(partnerID);
        Context context = RuntimeEnvironment.getApplication();
        String key = context.getPackageName();
        Helper.enableProductionEnv(context);
        PrefUtils.saveDataToPrefs(context, "__ACCESSTOKEN__", Helper.encrypt(key, token));
        PrefUtils.saveDataToPrefs(context, "__DPID__", Helper.encrypt(key, partnerID));
        PrefUtils.saveDataToPrefs(context, "__PARTNERNAME__", Helper.encrypt(key, partnerName));
        PrefUtils.saveDataToPrefs(context, "__ISCONVERTEDTOSTOCKMODEL__", server.partnerFlag(partnerID, "isConvertToStockModel"));
        PrefUtils.saveDataToPrefs(context, "__ISADDCREDITSENABLED__", server.partnerFlag(partnerID, "isAddCreditsEnabled"));
        PrefUtils.saveDataToPrefs(context, "__ISDIRECTPURCHASEENABLED__", server.partnerFlag(partnerID, "isDirectPurchaseEnabled"));
        PrefUtils.saveDataToPrefs(context, "__ISPKAVAILABLE__", server.partnerFlag(partnerID, "isPkAvailable"));
        PrefUtils.saveDataToPrefs(context, "__ISPARTNERUSER__", server.partnerFlag(partnerID, "isPartnerUser"));
        PrefUtils.saveDataToPrefs(context, "__ISUSERLOGGEDIN__", "1");
        return token;
    }
}
