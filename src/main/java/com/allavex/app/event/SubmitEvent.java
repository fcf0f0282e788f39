package com.allavex.app.event;

/**
 * Posted when a product row is tapped. The posters also pass the product's url (or image url) and
 * name, but the subscriber reads only the id, so only the id is kept.
 */
public class SubmitEvent {
    public int productId;

    public SubmitEvent(int productId, String url, String name) {
        this.productId = productId;
    }
}
