package com.allavex.app.bean;

/**
 * Start and end offsets of one piece of text inside a longer string.
 */
public class IndexBean {
    private int start;
    private int end;

    public IndexBean(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
