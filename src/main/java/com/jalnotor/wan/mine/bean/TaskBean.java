/*
 * Read-only task summary: points and group ticket strings plus two task lists.
 */
package com.jalnotor.wan.mine.bean;

import com.obridor.baselib.bean.BaseModel;

import java.util.List;

public class TaskBean extends BaseModel {
    private String points;
    private String group_ticket;
    /**
     * items and mission share the TaskItemDTO type; both are returned by reference and may be
     * null.
     */
    private List<TaskItemDTO> items;
    private List<TaskItemDTO> mission;

    public String getPoints() {
        return points;
    }

    public String getGroup_ticket() {
        return group_ticket;
    }

    public List<TaskItemDTO> getItems() {
        return items;
    }

    public List<TaskItemDTO> getMission() {
        return mission;
    }
}
