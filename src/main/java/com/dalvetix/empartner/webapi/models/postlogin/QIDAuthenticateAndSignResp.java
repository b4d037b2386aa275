package com.dalvetix.empartner.webapi.models.postlogin;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Reply to authenticateAadhaarSigning, read with Simple XML. status and errorMessage are required
 * attributes, as in the other Aadhaar replies; attributes not named here are ignored.
 */
@Root(strict = false)
public class QIDAuthenticateAndSignResp {
    @Attribute(required = true, name = "status")
    private String status;

    @Attribute(required = true, name = "errorMessage")
    private String errorMessage;

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
