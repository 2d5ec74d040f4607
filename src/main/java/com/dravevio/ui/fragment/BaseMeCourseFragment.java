/*
 * Abstract base that keeps only a title, whose setter returns the fragment for chaining.
 */
package com.dravevio.ui.fragment;

public abstract class BaseMeCourseFragment extends BaseFragment {

    private String title;

    public BaseMeCourseFragment setTitle(String title) {
        this.title = title;
        return this;
    }
    public String getTitle() {
        return title;
    }

}
