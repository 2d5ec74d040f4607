/*
 * Related row of knowledge type that holds a list of posts. The list starts empty rather than
 * null, and setKnowledgeList stores the given list by reference, null included.
 */
package com.dravevio.ui.adapter.item;

import com.dravevio.bean.response.RpPostsListBean;

import java.util.ArrayList;
import java.util.List;

public class CateKnowledgeItem extends BaseRelatedItem {

    private List<RpPostsListBean.Posts> mKnowledgeList = new ArrayList<>();

    public CateKnowledgeItem() {
        super(TYPE_KNOWLEDGE);
    }

    public List<RpPostsListBean.Posts> getKnowledgeList() {
        return mKnowledgeList;
    }

    public void setKnowledgeList(List<RpPostsListBean.Posts> knowledgeList) {
        mKnowledgeList = knowledgeList;
    }
}
