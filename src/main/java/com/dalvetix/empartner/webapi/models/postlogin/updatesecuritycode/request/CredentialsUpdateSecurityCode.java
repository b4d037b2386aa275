package com.dalvetix.empartner.webapi.models.postlogin.updatesecuritycode.request;

/**
 * The "credentials" part of the update request. No code in the app builds this request yet, so
 * the class names no fields and serializes as an empty object.
 */
public class CredentialsUpdateSecurityCode {
}
