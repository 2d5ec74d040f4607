/*
 * Flat, read-only model of a single course's details, with name, category, teacher id, price,
 * image and view count exposed through getters.
 */
package com.dravevio.bean.response;

import java.math.BigDecimal;

public class RpCoursesShowBean {
    private String cateId;
    private String cateName;
    private String createdAt;
    private String id;
    private String imageUrl;
    private String name;
    /**
     * The price is a BigDecimal so decimal amounts stay exact; it stays null unless something
     * writes it.
     */
    private BigDecimal price;
    private String summary;
    private int tabId;
    private String teacherId;
    /**
     * viewCount is a long here, while RpPostsListBean keeps its view count as a string.
     */
    private long viewCount;

    public String getCateId() {
        return cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getSummary() {
        return summary;
    }

    public int getTabId() {
        return tabId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public long getViewCount() {
        return viewCount;
    }
}
