/*
 * Read-only holder for one applicant's identity details from an Aadhaar reply. The parser writes
 * the private fields directly through their annotations, and callers only read them back through
 * the getters. Nothing here validates, trims or reformats the text.
 */
package com.dalvetix.empartner.webapi.models.postlogin.aadhaaronline;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The kycData child element of the Aadhaar replies, read with Simple XML. Every value is an
 * optional attribute and is null when absent; other attributes are ignored.
 */
@Root(name = "kycData", strict = false)
public class KYCData {
    @Attribute(required = false, name = "name")
    private String name;

    @Attribute(required = false, name = "address")
    private String address;

    @Attribute(required = false, name = "city")
    private String city;

    @Attribute(required = false, name = "stateProvince")
    private String stateProvince;

    @Attribute(required = false, name = "postalCode")
    private String postalCode;

    /**
     * Kept as the text the reply sends; no date parsing happens here, so callers must parse it
     * themselves.
     */
    @Attribute(required = false, name = "dob")
    private String dob;

    @Attribute(required = false, name = "gender")
    private String gender;

    /**
     * Stays text exactly as received, and the getter returns it unchanged.
     */
    @Attribute(required = false, name = "uidToken")
    private String uidToken;

    /**
     * Only the last four digits are held, and as text, so a leading zero such as in "0123"
     * survives.
     */
    @Attribute(required = false, name = "aadhaarLast4Digit")
    private String aadhaarLast4Digit;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getStateProvince() {
        return stateProvince;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getUidToken() {
        return uidToken;
    }

    public String getAadhaarLast4Digit() {
        return aadhaarLast4Digit;
    }
}
