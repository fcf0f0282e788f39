package com.allavex.app.event;

/**
 * Posted when a product row is tapped: the product's id, its url (or image url) and its name.
 */
public class SubmitEvent {
    public int productId;
    public String url;
    public String name;

    public SubmitEvent(int productId, String url, String name) {
        this.productId = productId;
        this.url = url;
        this.name = name;
    }
}
