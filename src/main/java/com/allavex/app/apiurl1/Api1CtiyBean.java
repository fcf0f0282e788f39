package com.allavex.app.apiurl1;

import java.util.List;

/**
 * Area tree of api1: status 1 on success; provinces, their cities under child and the cities'
 * districts under child again.
 */
public class Api1CtiyBean {
    private int status;
    private List<DataDTO> data;

    public int getStatus() {
        return status;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String code;
        private String full_name;
        private List<DataDTO> child;

        public String getCode() {
            return code;
        }

        public String getFull_name() {
            return full_name;
        }

        public List<DataDTO> getChild() {
            return child;
        }
    }
}
