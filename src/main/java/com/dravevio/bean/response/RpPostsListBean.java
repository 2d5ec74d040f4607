/*
 * Response model for one page of posts. It holds the paging numbers and a list of Posts rows
 * carrying category, parent, text, author, flags, sort order and timestamps. Every value is read
 * through getters only and enters only through the private fields.
 */
package com.dravevio.bean.response;

import java.util.List;

public class RpPostsListBean {

    private int pageSize;
    private int pageIndex;
    private int total;
    /**
     * Rows stays null and the paging ints stay 0 unless something writes them.
     */
    private List<Posts> rows;

    public int getPageSize() {
        return pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public List<Posts> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Posts is an inner, non-static class, so each row belongs to an enclosing RpPostsListBean.
     */
    public class Posts {

        private String id;
        private String cateId;
        private String parentId;
        private String name;
        private String title;
        private String summary;
        private String content;
        private String imageUrl;
        private String author;
        private String keywords;
        /**
         * The view count is held as a string, so callers that need a number must parse it
         * themselves.
         */
        private String viewCount;
        /**
         * disabled and recommended are ints rather than booleans, and this class gives their
         * values no meaning.
         */
        private int disabled;
        /**
         * launchedAt, like the created and updated times, is a raw string and is not parsed here.
         */
        private String launchedAt;
        private int sort;
        private int recommended;
        private String parentName;
        private String createdAt;
        private String updatedAt;
        private String creator;
        private String updater;

        public String getAuthor() {
            return author;
        }

        public String getCateId() {
            return cateId;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCreator() {
            return creator;
        }

        public int getDisabled() {
            return disabled;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getLaunchedAt() {
            return launchedAt;
        }

        public String getName() {
            return name;
        }

        public String getParentId() {
            return parentId;
        }

        public String getParentName() {
            return parentName;
        }

        public int getRecommended() {
            return recommended;
        }

        public int getSort() {
            return sort;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getUpdater() {
            return updater;
        }

        public String getViewCount() {
            return viewCount;
        }
    }
}
