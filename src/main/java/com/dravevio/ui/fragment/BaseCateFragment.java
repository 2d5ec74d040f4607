/*
 * Abstract base for category screens that keeps a title, a category id and a teacher id; each
 * setter returns the same fragment, so a caller can configure all three in one chained expression.
 */
package com.dravevio.ui.fragment;

public abstract class BaseCateFragment extends BaseFragment{

    private String title;
    private String cateId;
    private String teacherId;

    public BaseCateFragment setTitle(String title){
        this.title = title;
        return this;
    }

    public String getTitle(){
        return title;
    }

    public String getCateId() {
        return cateId;
    }

    public BaseCateFragment setCateId(String cateId) {
        this.cateId = cateId;
        return this;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public BaseCateFragment setTeacherId(String teacherId) {
        this.teacherId = teacherId;
        return this;
    }
}
