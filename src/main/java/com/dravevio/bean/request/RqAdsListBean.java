package com.dravevio.bean.request;

/**
 * Request body for a page of advertisements shown at one location.
 */
public class RqAdsListBean {

    /**
     * locationId : string
     * pageIndex : 0
     * pageSize : 0
     */

    private String locationId;
    private int pageIndex;
    private int pageSize;

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
