package com.allavex.app.apiurl6;

/**
 * Payload of the app-api replies wrapped in BaseBean: partner status (hasSuccessRecord,
 * currentStep), upload address (url) and face check (certifyId).
 */
public class PageBean {
    private boolean hasSuccessRecord;
    private String currentStep;
    private String url;
    private String certifyId;

    public boolean isHasSuccessRecord() {
        return hasSuccessRecord;
    }

    public String getCurrentStep() {
        return currentStep;
    }

    public String getUrl() {
        return url;
    }

    public String getCertifyId() {
        return certifyId;
    }
}
