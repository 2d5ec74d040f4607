/*
 * Response model for one page of a course catalog arranged as a tree. Each Chapter row carries a
 * level, a sort number and a parent id, may hold a Video, and lists its own child Chapters.
 * Because children reuses the Chapter type, nesting can go to any depth, and every node exposes
 * the same getters. All values are read-only through getters and enter only through the private
 * fields.
 */
package com.dravevio.bean.response;

import java.util.List;

public class RpCourseCatalogsListBean {


    /**
     * pageSize : 0
     * pageIndex : 0
     * total : 0
     * rows : [{"id":"string","courseId":"string","videoId":"string","parentId":"string","level":"integer","name":"string","sort":"integer","createdAt":"string","updateAt":"string","creator":"string","updater":"string","video":{"id":"string","title":"string","description":"string","videoId":"string","coverURL":"string","disabled":"boolean","tags":"string","fileSize":"integer(int64)","fileName":"string","cateId":"integer","createdAt":"string","updatedAt":"string","creator":"string","updater":"string"},"children":[{"id":"string","courseId":"string","videoId":"string","parentId":"string","level":"integer","name":"string","sort":"integer","createdAt":"string","updateAt":"string","creator":"string","updater":"string","video":{"id":"string","title":"string","description":"string","videoId":"string","coverURL":"string","disabled":"boolean","tags":"string","fileSize":"integer(int64)","fileName":"string","cateId":"integer","createdAt":"string","updatedAt":"string","creator":"string","updater":"string"},"children":"array"}]}]
     */

    private int pageSize;
    private int pageIndex;
    private int total;
    /**
     * Only the top-level chapters of this page sit here; deeper entries are reached through each
     * chapter's children list.
     */
    private List<Chapter> rows;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<Chapter> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }


    /**
     * Chapter is an inner class of the list bean, and Video is an inner class of Chapter, so
     * neither can be created without an enclosing instance of the outer class.
     */
    public class Chapter {
        /**
         * id : string
         * courseId : string
         * videoId : string
         * parentId : string
         * level : integer
         * name : string
         * sort : integer
         * createdAt : string
         * updateAt : string
         * creator : string
         * updater : string
         * video : {"id":"string","title":"string","description":"string","videoId":"string","coverURL":"string","disabled":"boolean","tags":"string","fileSize":"integer(int64)","fileName":"string","cateId":"integer","createdAt":"string","updatedAt":"string","creator":"string","updater":"string"}
         * children : [{"id":"string","courseId":"string","videoId":"string","parentId":"string","level":"integer","name":"string","sort":"integer","createdAt":"string","updateAt":"string","creator":"string","updater":"string","video":{"id":"string","title":"string","description":"string","videoId":"string","coverURL":"string","disabled":"boolean","tags":"string","fileSize":"integer(int64)","fileName":"string","cateId":"integer","createdAt":"string","updatedAt":"string","creator":"string","updater":"string"},"children":"array"}]
         */

        private String id;
        private String courseId;
        private String videoId;
        /**
         * A chapter's parent is named both by this id and by the chapter's place inside the
         * parent's children list.
         */
        private String parentId;
        /**
         * level and sort are primitive ints, so an absent value reads as 0 and cannot be told
         * apart from an explicit 0.
         */
        private int level;
        private String name;
        private int sort;
        private String createdAt;
        private String updateAt;
        private String creator;
        private String updater;
        /**
         * The video stays null unless something writes it, so code that reads getVideo has to
         * allow for a chapter without one.
         */
        private Video video;
        /**
         * Recursive: each child is another Chapter with its own video and children, so walking the
         * whole tree means descending through this list at every level.
         */
        private List<Chapter> children;


        public List<Chapter> getChildren() {
            return children;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCreator() {
            return creator;
        }

        public String getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }


        public String getParentId() {
            return parentId;
        }

        public int getSort() {
            return sort;
        }

        public String getUpdateAt() {
            return updateAt;
        }


        public String getUpdater() {
            return updater;
        }


        public Video getVideo() {
            return video;
        }

        public String getVideoId() {
            return videoId;
        }


        public class Video {
            /**
             * id : string
             * title : string
             * description : string
             * videoId : string
             * coverURL : string
             * disabled : boolean
             * tags : string
             * fileSize : integer(int64)
             * fileName : string
             * cateId : integer
             * createdAt : string
             * updatedAt : string
             * creator : string
             * updater : string
             */

            private String id;
            private String title;
            private String description;
            private String videoId;
            private String coverURL;
            /**
             * disabled is a primitive boolean, so an absent value reads as false.
             */
            private boolean disabled;
            private String tags;
            /**
             * fileSize is a long, matching the 64-bit integer in the sample schema; the other
             * numeric fields of this model are int.
             */
            private long fileSize;
            private String fileName;
            /**
             * This category id is an int, while RpCoursesShowBean and RpPostsListBean hold
             * category ids as strings.
             */
            private int cateId;
            private String createdAt;
            /**
             * Video names this field updatedAt, while Chapter uses updateAt; each name has to
             * match its own key for the value to be set.
             */
            private String updatedAt;
            private String creator;
            private String updater;

            public int getCateId() {
                return cateId;
            }

            public String getCoverURL() {
                return coverURL;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getCreator() {
                return creator;
            }

            public String getDescription() {
                return description;
            }

            public boolean isDisabled() {
                return disabled;
            }

            public String getFileName() {
                return fileName;
            }

            public long getFileSize() {
                return fileSize;
            }

            public String getId() {
                return id;
            }

            public String getTags() {
                return tags;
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

            public String getVideoId() {
                return videoId;
            }

        }
    }
}
