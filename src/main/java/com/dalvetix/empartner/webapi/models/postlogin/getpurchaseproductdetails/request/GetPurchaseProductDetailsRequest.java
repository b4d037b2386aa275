/*
 * Gson model for the purchase product details request body. It serializes to a JSON object with
 * meta, info and productDetails keys, is built once through the constructor, and has getters but
 * no setters.
 */
package com.dalvetix.empartner.webapi.models.postlogin.getpurchaseproductdetails.request;

import com.dalvetix.empartner.webapi.models.metarequest.MetaPostLoginRequest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPurchaseProductDetailsRequest {

   @SerializedName("meta")
   private MetaPostLoginRequest meta;

   @SerializedName("info")
   private InfoGetPurchaseProductDetailsRequest info;

   @SerializedName("productDetails")
   private List<PPDProductDetailsItem> productDetails;

   /**
    * Stores the references as given, without copying. With Gson's default settings a null argument
    * leaves its key out of the JSON.
    */
   public GetPurchaseProductDetailsRequest(MetaPostLoginRequest meta, InfoGetPurchaseProductDetailsRequest info, List<PPDProductDetailsItem> productDetails) {
      this.meta = meta;
      this.info = info;
      this.productDetails = productDetails;
   }


   public MetaPostLoginRequest getMeta(){
      return meta;
   }

   public List<PPDProductDetailsItem> getProductDetails(){
      return productDetails;
   }

   public InfoGetPurchaseProductDetailsRequest getInfo(){
      return info;
   }
}
