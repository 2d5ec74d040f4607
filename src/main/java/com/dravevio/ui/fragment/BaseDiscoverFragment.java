/*
 * Abstract base for discover screens that keeps a title and a type string, with setters returning
 * the fragment itself so calls can be chained.
 */
package com.dravevio.ui.fragment;

public abstract class BaseDiscoverFragment extends BaseFragment {

    private String title;
    private String type;

    public String getType() {
        return type;
    }

    public BaseDiscoverFragment setType(String type) {
        this.type = type;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public BaseDiscoverFragment setTitle(String title) {
        this.title = title;
        return this;
    }
}
