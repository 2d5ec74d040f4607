/*
 * Home-list row of posts type that holds a title, an int image id and a list of posts. The list
 * starts empty, while the title stays null and imgId stays 0 until they are set. The setters store
 * values as given.
 */
package com.dravevio.ui.adapter.item;

import com.dravevio.bean.response.RpPostsListBean;

import java.util.ArrayList;
import java.util.List;

public class HomePostsItem extends BaseHomeItem {

    private String title;
    private int             imgId;
    private List<RpPostsListBean.Posts> items = new ArrayList<>();

    public HomePostsItem() {
        super(TYPE_POSTS);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<RpPostsListBean.Posts> getItems() {
        return items;
    }

    public void setItems(List<RpPostsListBean.Posts> items) {
        this.items = items;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
