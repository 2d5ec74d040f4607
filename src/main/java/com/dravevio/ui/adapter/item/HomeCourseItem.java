/*
 * Home-list row of courses type that holds a title, an int image id and a course list. The list
 * starts empty, while the title stays null and imgId stays 0 until they are set. Each setter
 * stores its value as given.
 */
package com.dravevio.ui.adapter.item;

import com.dravevio.bean.response.RpCoursesListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeCourseItem extends BaseHomeItem {

    private String          title;
    private int             imgId;
    private List<RpCoursesListBean.Course> items = new ArrayList<>();

    public HomeCourseItem() {
        super(TYPE_COURSES);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<RpCoursesListBean.Course> getItems() {
        return items;
    }

    public void setItems(List<RpCoursesListBean.Course> items) {
        this.items = items;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
