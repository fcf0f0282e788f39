package com.allavex.app.apiurl6;

/**
 * Reply of repay-check-partner.
 */
public class LYXUrlBean {
}
