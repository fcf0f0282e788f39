/*
 * Only getters exist, so the fields are filled by reflection from JSON keys of the same names.
 * Renaming a field changes the key it reads.
 */
package com.allavex.app.apiurl6;

import java.util.List;

/**
 * List reply of the app-api (orders, ...): a code and the rows.
 */
public class OrderBean {
    /**
     * Reads 0 when the key is absent, since it is a primitive int.
     */
    private int code;
    /**
     * Null, not an empty list, when the reply has no data key.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String partnerCode;
        private String partnerName;
        private String amount;
        private String appLoadUrl;

        public String getPartnerCode() {
            return partnerCode;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public String getAmount() {
            return amount;
        }

        public String getAppLoadUrl() {
            return appLoadUrl;
        }
    }
}
