package com.allavex.app.apiurl27;

/**
 * Push reply of api27: code 200 on success; hasPushSuccess 1 when a product took the
 * application.
 */
public class TianXiaFenQiProductBean {
    private int code;
    private String msg;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int hasPushSuccess;
        private String productName;

        public int getHasPushSuccess() {
            return hasPushSuccess;
        }

        public String getProductName() {
            return productName;
        }
    }
}
