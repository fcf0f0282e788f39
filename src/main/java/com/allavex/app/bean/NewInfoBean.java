package com.allavex.app.bean;

import java.util.List;

/**
 * One question of the info form: its label and its options.
 */
public class NewInfoBean {
    private String name;
    private List<InfoBeanItem> list;

    public NewInfoBean(String name, List<InfoBeanItem> list) {
        this.name = name;
        this.list = list;
    }

    /**
     * One caller passes a type, which nothing reads, so it is not kept.
     */
    public NewInfoBean(String name, List<InfoBeanItem> list, int type) {
        this(name, list);
    }

    public String getName() {
        return name;
    }

    public List<InfoBeanItem> getList() {
        return list;
    }

    /**
     * One option: the label shown, type 1 when selected and 0 when not, and the value sent on.
     */
    public static class InfoBeanItem {
        private String name;
        private int type;
        private String value;

        public InfoBeanItem(String name, int type, String value) {
            this.name = name;
            this.type = type;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }
    }
}
