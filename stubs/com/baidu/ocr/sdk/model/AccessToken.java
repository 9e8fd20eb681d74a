// Stand-in for the Baidu OCR SDK's AccessToken (com.baidu.ocr.sdk.model), which no registry serves.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
