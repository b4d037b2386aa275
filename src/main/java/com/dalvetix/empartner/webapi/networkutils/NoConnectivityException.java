/*
 * IOException subtype whose getMessage always returns the same fixed text.
 */
package com.dalvetix.empartner.webapi.networkutils;

import java.io.IOException;

public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "No connectivity exception";
    }
}
