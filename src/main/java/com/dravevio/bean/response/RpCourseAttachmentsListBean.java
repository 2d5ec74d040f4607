package com.dravevio.bean.response;

import java.util.List;

/**
 * Paged course attachments (downloadable course files); rows stays null if never set.
 */
public class RpCourseAttachmentsListBean {

    /**
     * pageSize : 0
     * pageIndex : 0
     * total : 0
     * rows : [{"id":"string","name":"string","mime":"string","creator":"string"}]
     */

    private int pageSize;
    private int pageIndex;
    private int total;
    private List<Attachment> rows;

    public int getPageSize() {
        return pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotal() {
        return total;
    }

    public List<Attachment> getRows() {
        return rows;
    }

    public class Attachment {
        /**
         * id : string
         * name : string
         * mime : string
         * creator : string
         */

        /**
         * Sent as the "id" parameter of the download request.
         */
        private String id;
        private String name;
        /**
         * MIME type such as "application/pdf"; its last segment becomes the file extension of the
         * download.
         */
        private String mime;
        private String creator;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMime() {
            return mime;
        }

        public String getCreator() {
            return creator;
        }
    }
}
