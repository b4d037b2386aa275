package com.dalvetix.empartner.webapi.models.postlogin.initiateproductkeypurchase;

/**
 * The "tokenDeliveryAdress" part of both initiate-purchase replies. No code in the app reads its
 * contents, so the class names no fields and Gson skips whatever the object holds.
 */
public class ResponseTokenDeliveryAdress {
}
