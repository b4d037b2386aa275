/*
 * Bank account block of a partner registration request, set once through its constructor and
 * read-only afterwards, with Gson writing each field under its annotated JSON key.
 */
package com.dalvetix.empartner.webapi.models.prelogin.partnerregistration.request;

import com.google.gson.annotations.SerializedName;

public class BankDetailsPartnerRegistration {
    /**
     * The JSON key is IFSCcode with capitals, while the field is iFSCcode and the getter
     * getIFSCcode, so the annotation alone fixes the wire name.
     */
    @SerializedName("IFSCcode")
    private String iFSCcode;
    @SerializedName("beneficiaryName")
    private String beneficiaryName;
    @SerializedName("accountType")
    private String accountType;
    /**
     * Gson matches keys exactly, so bankname and branchname stay all lower case, unlike the
     * camel-case keys beside them.
     */
    @SerializedName("bankname")
    private String bankname;
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("branchname")
    private String branchname;

    public BankDetailsPartnerRegistration(String iFSCcode, String beneficiaryName, String accountType, String bankname, String accountNumber, String branchname) {
        this.iFSCcode = iFSCcode;
        this.beneficiaryName = beneficiaryName;
        this.accountType = accountType;
        this.bankname = bankname;
        this.accountNumber = accountNumber;
        this.branchname = branchname;
    }

    public String getIFSCcode() {
        return iFSCcode;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getBankname() {
        return bankname;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBranchname() {
        return branchname;
    }
}
