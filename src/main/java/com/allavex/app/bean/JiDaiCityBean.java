package com.allavex.app.bean;

import java.util.List;

/**
 * Region reply: a list of provinces. The area tree nests cities and districts under children;
 * the city list puts the cities under cityList.
 */
public class JiDaiCityBean {
    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String id;
        private String name;
        private List<DataDTO> children;
        private List<DataDTO> cityList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<DataDTO> getChildren() {
            return children;
        }

        public List<DataDTO> getCityList() {
            return cityList;
        }
    }
}
