/*
 * Solution-list row of courses type that holds one course. getCourses reads it and setCourses
 * stores it, and it is null until set.
 */
package com.dravevio.ui.adapter.item;

import com.dravevio.bean.response.RpCoursesListBean;

public class SolutionCourseItem extends BaseSolutionItem {

    private RpCoursesListBean.Course mCourse;


    public SolutionCourseItem() {
        super(TYPE_COURSES);
    }

    public RpCoursesListBean.Course getCourses() {
        return mCourse;
    }

    public void setCourses(RpCoursesListBean.Course course) {
        mCourse = course;
    }

}
