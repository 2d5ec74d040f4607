/*
 * Category row of course type that holds a course list. The list is null until setCourses is
 * called, and the setter stores it by reference.
 */
package com.dravevio.ui.adapter.item;

import com.dravevio.bean.response.RpCoursesListBean;

import java.util.List;

public class CateCourseItem extends BaseCateItem {

    private List<RpCoursesListBean.Course> courses;

    public CateCourseItem() {
        super(TYPE_COURSE);
    }

    public List<RpCoursesListBean.Course> getCourses() {
        return courses;
    }

    public void setCourses(List<RpCoursesListBean.Course> courses) {
        this.courses = courses;
    }


}
