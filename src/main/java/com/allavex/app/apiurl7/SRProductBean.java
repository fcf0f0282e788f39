/*
 * Only getters exist, so products is filled from JSON by name and stays null when the reply lacks
 * that key.
 */
package com.allavex.app.apiurl7;

import java.util.List;

/**
 * Products api7 matched for the applicant.
 */
public class SRProductBean {
    private List<ProductsDTO> products;

    public List<ProductsDTO> getProducts() {
        return products;
    }

    public static class ProductsDTO {
        private String name;

        public String getName() {
            return name;
        }
    }
}
