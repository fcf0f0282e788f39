package com.allavex.app.apiurl27;

import java.util.List;

/**
 * Areas of api27 under one parent. citylsit is filled on the client with a province's cities.
 */
public class TianXiaCityBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int id;
        private String localName;
        private List<DataDTO> citylsit;

        public int getId() {
            return id;
        }

        public String getLocalName() {
            return localName;
        }

        public List<DataDTO> getCitylsit() {
            return citylsit;
        }

        public void setCitylsit(List<DataDTO> citylsit) {
            this.citylsit = citylsit;
        }
    }
}
