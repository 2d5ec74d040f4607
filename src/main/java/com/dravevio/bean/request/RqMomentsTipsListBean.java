package com.dravevio.bean.request;

/**
 * Request body for a page of moment tips, filtered by moment or by tipper, with optional ordering.
 */
public class RqMomentsTipsListBean {

    /**
     * pageIndex : 0
     * pageSize : 0
     * momentId : string
     * createdBy : string
     * orderBy : string
     * order : string
     */

    private int pageIndex;
    private int pageSize;
    private String momentId;
    private String createdBy;
    private String orderBy;
    private String order;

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

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
