/*
 * Related row of related type that holds courses. The list starts empty rather than null, and
 * setCourses stores the given list as is, null included.
 */
package com.dravevio.ui.adapter.item;

import com.dravevio.bean.response.RpCoursesListBean;

import java.util.ArrayList;
import java.util.List;

public class CateRelatedItem extends BaseRelatedItem {

    private List<RpCoursesListBean.Course> mCourses = new ArrayList<>();

    public CateRelatedItem() {
        super(TYPE_RELATED);
    }

    public List<RpCoursesListBean.Course> getCourses() {
        return mCourses;
    }

    public void setCourses(List<RpCoursesListBean.Course> courses) {
        mCourses = courses;
    }
}
