package com.dravevio.bean.response;

import java.math.BigDecimal;
import java.util.List;

/**
 * Paged moments. Each moment carries its images, the first page of its comments and its tips.
 * MomentBean.Comments.Comment and MomentBean.Tips.Tip are also the row types of
 * RpMomentCommentListBean and RpMomentTipListBean.
 */
public class RpMomentsBean {

    /**
     * pageSize : 0
     * pageIndex : 0
     * total : 0
     * rows : [{"id":"string","content":"string","location":"string","createdAt":"string","creator":"string","creatorAvatar":"string","attachments":[{"id":"string","imageUrl":"string"}],"comments":{"total":0,"rows":[]},"tips":{"total":0,"rows":[]}}]
     */

    private int pageSize;
    private int pageIndex;
    private int total;
    private List<MomentBean> rows;

    public int getPageSize() {
        return pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotal() {
        return total;
    }

    public List<MomentBean> getRows() {
        return rows;
    }

    public class MomentBean {
        /**
         * id : string
         * content : string
         * location : string
         * createdAt : string
         * creator : string
         * creatorAvatar : string
         * attachments : [{"id":"string","imageUrl":"string"}]
         * comments : {"total":0,"rows":[{"id":"string","momentId":"string","content":"string","createdBy":"string","creator":"string"}]}
         * tips : {"total":0,"rows":[{"id":"string","amount":"number","status":0,"createdAt":"string","createdBy":"string","creator":"string","avatar":"string"}]}
         */

        private String id;
        private String content;
        private String location;
        private String createdAt;
        /**
         * Display name of the author.
         */
        private String creator;
        private String creatorAvatar;
        private List<Attachment> attachments;
        /**
         * Callers read comments.getRows() and tips.getRows() without a null check, so the server
         * is expected to always send both objects.
         */
        private Comments comments;
        private Tips tips;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getLocation() {
            return location;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCreator() {
            return creator;
        }

        public String getCreatorAvatar() {
            return creatorAvatar;
        }

        public List<Attachment> getAttachments() {
            return attachments;
        }

        public Comments getComments() {
            return comments;
        }

        public Tips getTips() {
            return tips;
        }

        public class Attachment {
            /**
             * id : string
             * imageUrl : string
             */

            private String id;
            private String imageUrl;

            public String getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }

        /**
         * The moment's comments: total is the full count, rows only the ones sent along.
         */
        public class Comments {
            /**
             * total : 0
             * rows : [{"id":"string","momentId":"string","content":"string","createdBy":"string","creator":"string"}]
             */

            private int total;
            private List<Comment> rows;

            public int getTotal() {
                return total;
            }

            public List<Comment> getRows() {
                return rows;
            }

            public class Comment {
                /**
                 * id : string
                 * momentId : string
                 * content : string
                 * createdBy : string
                 * creator : string
                 */

                private String id;
                private String momentId;
                private String content;
                /**
                 * Member id of the author, compared with the stored "UserId".
                 */
                private String createdBy;
                /**
                 * Display name of the author.
                 */
                private String creator;

                public String getId() {
                    return id;
                }

                public String getMomentId() {
                    return momentId;
                }

                public String getContent() {
                    return content;
                }

                public String getCreatedBy() {
                    return createdBy;
                }

                public String getCreator() {
                    return creator;
                }
            }
        }

        /**
         * The moment's tips: total is the full count, rows only the ones sent along.
         */
        public class Tips {
            /**
             * total : 0
             * rows : [{"id":"string","amount":"number","status":0,"createdAt":"string","createdBy":"string","creator":"string","avatar":"string"}]
             */

            private int total;
            private List<Tip> rows;

            public int getTotal() {
                return total;
            }

            public List<Tip> getRows() {
                return rows;
            }

            public class Tip {
                /**
                 * id : string
                 * amount : number
                 * status : integer
                 * createdAt : string
                 * createdBy : string
                 * creator : string
                 * avatar : string
                 */

                private String id;
                /**
                 * BigDecimal keeps the tipped amount exact.
                 */
                private BigDecimal amount;
                /**
                 * 1 marks a paid tip; an absent value reads as 0.
                 */
                private int status;
                private String createdAt;
                /**
                 * Member id of the tipper, compared with the stored "UserId".
                 */
                private String createdBy;
                /**
                 * Display name of the tipper.
                 */
                private String creator;
                private String avatar;

                public String getId() {
                    return id;
                }

                public BigDecimal getAmount() {
                    return amount;
                }

                public int getStatus() {
                    return status;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

                public String getCreatedBy() {
                    return createdBy;
                }

                public String getCreator() {
                    return creator;
                }

                public String getAvatar() {
                    return avatar;
                }
            }
        }
    }
}
