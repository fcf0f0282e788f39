/*
 * productList holds one page while count holds the server's total, so count can exceed
 * productList.size(). Rows have setters only for productId, name and imgUrl, so only those three
 * can change after parsing.
 */
package com.allavex.app.bean;

import java.util.List;

/**
 * A page of products and the total count the server holds.
 */
public class ProductListBean {
    /**
     * Reads 0 when the key is missing.
     */
    private int count;
    private List<ProductListDTO> productList;

    public int getCount() {
        return count;
    }

    public List<ProductListDTO> getProductList() {
        return productList;
    }

    public static class ProductListDTO {
        private int productId;
        private String name;
        private String imgUrl;
        /**
         * moneyMax, dayMin and dayMax are ints that default to 0, while rateMin and loanNum are
         * kept as the text sent.
         */
        private int moneyMax;
        private int dayMin;
        private int dayMax;
        private String rateMin;
        private String loanNum;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getMoneyMax() {
            return moneyMax;
        }

        public int getDayMin() {
            return dayMin;
        }

        public int getDayMax() {
            return dayMax;
        }

        public String getRateMin() {
            return rateMin;
        }

        public String getLoanNum() {
            return loanNum;
        }
    }
}
