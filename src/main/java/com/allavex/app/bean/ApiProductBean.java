/*
 * Gson fills the chain data, match_info, product_info, name from JSON keys of the same names. The
 * underscores in the field names are those keys.
 */
package com.allavex.app.bean;

/**
 * Product-match reply: status 1 on success, info carries the message otherwise.
 */
public class ApiProductBean {
    /**
     * Reads 0 when the key is missing, which differs from the success value 1.
     */
    private int status;
    private String info;
    private DataDTO data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private MatchInfoDTO match_info;

        /**
         * Any level can be null, so reading the product name needs a check at data, match_info and
         * product_info.
         */
        public MatchInfoDTO getMatch_info() {
            return match_info;
        }

        public static class MatchInfoDTO {
            private ProductInfoDTO product_info;

            public ProductInfoDTO getProduct_info() {
                return product_info;
            }

            public static class ProductInfoDTO {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
