package com.allavex.app.apiurl7;

import java.util.List;

/**
 * City list of api7: provinces with their cities under children; title is the name, value the
 * code.
 */
public class SRCityBean {
    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String title;
        private String value;
        private List<DataDTO> children;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public List<DataDTO> getChildren() {
            return children;
        }
    }
}
