package com.allavex.app.apiurl6;

import java.util.List;

/**
 * Contract list reply: each contract's name and the page that shows it.
 */
public class XieYiBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String contractName;
        private String contractUrl;

        public String getContractName() {
            return contractName;
        }

        public String getContractUrl() {
            return contractUrl;
        }
    }
}
