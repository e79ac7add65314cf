// Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): a load error. The
// stand-in never reports one.
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
