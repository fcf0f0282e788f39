package com.allavex.app.ui.info.ziliao;

/**
 * One choice of a form picker: the label shown and the code sent.
 */
public class ZiLiaoBean {
    private String name;
    private String id;

    public ZiLiaoBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    /**
     * The wheel pickers show each item's toString(), so a choice shows its label.
     */
    @Override
    public String toString() {
        return name;
    }
}
