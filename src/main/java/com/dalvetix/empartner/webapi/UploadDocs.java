/*
 * Holds document-upload state as a Gson-mapped bean: a photo path, lists of paths for a PAN or ID
 * proof and for an address proof, and nullable Boolean flags for two-sided and captured status.
 * Values arrive through the constructor or setters, are read back through getters, and are wiped
 * by resetUploadDocs so the same object can be reused.
 */
package com.dalvetix.empartner.webapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UploadDocs {

    @SerializedName("photoPath")
    @Expose
    private String photoPath;

    @SerializedName("panOrIdPath")
    @Expose
    private ArrayList<String> panOrIdPath;



    @SerializedName("addressProofPath")
    @Expose
    private ArrayList<String> addressProofPath;



    @SerializedName("isPIBothSide")
    @Expose
    private Boolean isPIBothSide;

    @SerializedName("isAPBothSide")
    @Expose
    private Boolean isAPBothSide;




    /**
     * The JSON key isPICaptured maps to the field isPANCaptured, so serialized data uses the PI
     * name while Java code uses getPANCaptured and setPANCaptured.
     */
    @SerializedName("isPICaptured")
    @Expose
    private Boolean isPANCaptured;

    @SerializedName("isAPCaptured")
    @Expose
    private Boolean isAPCaptured;

    /**
     * Gson uses a no-argument constructor when one exists, so fields absent from the parsed JSON
     * remain null.
     */
    public UploadDocs(){

    }
    public UploadDocs(String photoPath, ArrayList<String> panOrIdPath, ArrayList<String> addressProofPath, Boolean isPIBothSide, Boolean isAPBothSide,Boolean isPANCaptured, Boolean isAPCaptured) {
        this.photoPath = photoPath;
        this.panOrIdPath = panOrIdPath;
        this.addressProofPath = addressProofPath;
        this.isPIBothSide = isPIBothSide;
        this.isAPBothSide = isAPBothSide;
        this.isPANCaptured = isPANCaptured;
        this.isAPCaptured = isAPCaptured;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public ArrayList<String> getPanOrIdPath() {
        return panOrIdPath;
    }

    public void setPanOrIdPath(ArrayList<String> panOrIdPath) {
        this.panOrIdPath = panOrIdPath;
    }

    public ArrayList<String> getAddressProofPath() {
        return addressProofPath;
    }

    public void setAddressProofPath(ArrayList<String> addressProofPath) {
        this.addressProofPath = addressProofPath;
    }

    public Boolean getIsPIBothSide() {
        return isPIBothSide;
    }

    public void setIsPIBothSide(Boolean PIBothSide) {
        this.isPIBothSide = PIBothSide;
    }

    public Boolean getIsAPBothSide() {
        return isAPBothSide;
    }

    public void setIsAPBothSide(Boolean APBothSide) {
        this.isAPBothSide = APBothSide;
    }

    public Boolean getPANCaptured() {
        return isPANCaptured;
    }

    public void setPANCaptured(Boolean PANCaptured) {
        this.isPANCaptured = PANCaptured;
    }

    public Boolean getAPCaptured() {
        return isAPCaptured;
    }

    public void setAPCaptured(Boolean APCaptured) {
        this.isAPCaptured = APCaptured;
    }


    /**
     * The lists are cleared in place rather than replaced, so any other holder of the same list
     * also sees it empty. The flags return to null as in a fresh object, but photoPath becomes an
     * empty string, not null.
     */
    public void resetUploadDocs(){

        photoPath ="";
        if(panOrIdPath != null) {
            panOrIdPath.clear();
        }

        if(addressProofPath != null) {
            addressProofPath.clear();
        }

        isPIBothSide = null;
        isAPBothSide =null;

        isPANCaptured = null;
        isAPCaptured = null;

    }

}
