package com.obridor.baselib.bean;

/**
 * One row of the pop-up option list: its text and whether it is chosen.
 */
public class CommListPopBean extends BaseModel {

    private String title;
    private boolean selected;

    public CommListPopBean(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }
}
