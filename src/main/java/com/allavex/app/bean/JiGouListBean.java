/*
 * The outer JiGouListBean and DataDTO declare no fields; only the nested types carry data.
 * DataDTO1 mixes server fields, which have getters only, with client fields, which have setters.
 * When a DataDTO1 is written to JSON and read back on another screen, the client fields travel
 * with it, so values set on one screen are seen on the next.
 */
package com.allavex.app.bean;

import java.util.List;

/**
 * Institution list reply. Screens pass its institutions (DataDTO1) and their agreements
 * (ProtocolListDTO) to each other as JSON.
 */
public class JiGouListBean {

    public static class DataDTO {

        /**
         * One institution. money, lilv, qixian and type are set on the client for display and
         * selection.
         */
        public static class DataDTO1 {
            /**
             * Parsed from the server reply. With no setters, these four stay as received.
             */
            private String apiType;
            private String productName;
            private String logoUrl;
            private List<ProtocolListDTO> protocolList;
            /**
             * Client fields: null until a setter runs or a JSON copy carries them.
             */
            private String money;
            private String lilv;
            private String qixian;
            /**
             * Primitive int, so it reads 0 until setType is called or a JSON copy supplies it.
             */
            private int type;

            public String getApiType() {
                return apiType;
            }

            public String getProductName() {
                return productName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public List<ProtocolListDTO> getProtocolList() {
                return protocolList;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getLilv() {
                return lilv;
            }

            public void setLilv(String lilv) {
                this.lilv = lilv;
            }

            public String getQixian() {
                return qixian;
            }

            public void setQixian(String qixian) {
                this.qixian = qixian;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * One agreement: a display name and its page address, both read-only after parsing.
             */
            public static class ProtocolListDTO {
                private String protocolName;
                private String protocolUrl;

                public String getProtocolName() {
                    return protocolName;
                }

                public String getProtocolUrl() {
                    return protocolUrl;
                }
            }
        }
    }
}
