/*
 * Read-only task entry: id, name, type, an int reward, cash, ticket and point strings, and int
 * value, done and status fields. No setters exist.
 */
package com.jalnotor.wan.mine.bean;

import com.obridor.baselib.bean.BaseModel;

public class TaskItemDTO extends BaseModel {
    private int id;
    private String name;
    private String type;
    /**
     * reward is an int while cash, ticket and point are strings, so any arithmetic on the latter
     * needs parsing first.
     */
    private int reward;
    private String cash;
    private String ticket;
    private String point;
    private int value;
    /**
     * done, value and status are ints; an unset instance reads 0 for each.
     */
    private int done;
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getReward() {
        return reward;
    }

    public String getCash() {
        return cash;
    }

    public String getTicket() {
        return ticket;
    }

    public String getPoint() {
        return point;
    }

    public int getValue() {
        return value;
    }

    public int getDone() {
        return done;
    }

    public int getStatus() {
        return status;
    }
}
