/*
 * Single-method callback that receives one String; implementers decide how to use it.
 */
package com.dalvetix.empartner.webapi.webservices;

public interface AsyncResponse {
    void processFinish(String output);
}
