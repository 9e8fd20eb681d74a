// Stand-in for the Baidu OCR SDK's IDCardResult (com.baidu.ocr.sdk.model), which no registry
// serves: the fields read from an ID card (dates as yyyyMMdd); null where a field was not read.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private String name, gender, address, birthday, idNumber, ethnic, signDate, expiryDate;

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getEthnic() {
        return ethnic;
    }

    public String getSignDate() {
        return signDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
