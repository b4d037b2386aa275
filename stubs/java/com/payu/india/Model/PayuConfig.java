// Stand-in for the PayU India SDK (not on Maven Central): the gateway configuration handed to
// PayUBaseActivity. Only the members the app calls.
package com.payu.india.Model;

import java.io.Serializable;

public class PayuConfig implements Serializable {

    private int environment;

    /** 0 is production; other values select PayU's test environments. */
    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public int getEnvironment() {
        return environment;
    }
}
