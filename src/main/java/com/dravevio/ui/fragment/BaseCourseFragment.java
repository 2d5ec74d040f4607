/*
 * Abstract base for course screens that keeps a title and a course id; each setter returns the
 * same fragment, so settings can be chained in one expression.
 */
package com.dravevio.ui.fragment;

public abstract class BaseCourseFragment extends BaseFragment{

    private String title;
    private String courseId;

    public BaseCourseFragment setTitle(String title){
        this.title = title;
        return this;
    }

    public String getTitle(){
        return title;
    }

    public String getCourseId() {
        return courseId;
    }

    public BaseCourseFragment setCourseId(String courseId) {
        this.courseId = courseId;
        return this;
    }
}
