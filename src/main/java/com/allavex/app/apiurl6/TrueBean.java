package com.allavex.app.apiurl6;

/**
 * Reply of the app-api calls whose callers only need to know that they returned.
 */
public class TrueBean {
}
