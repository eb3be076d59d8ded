/*
 * Read-only message record: content, a time string, an int status and a reply text. Unset ints
 * read 0 and unset strings read null.
 */
package com.jalnotor.wan.mine.bean;

import com.obridor.baselib.bean.BaseModel;

public class MsgBoardBean extends BaseModel {
    private String content;
    private String c_time;
    private int status;
    private String back_content;

    public String getContent() {
        return content;
    }

    public String getC_time() {
        return c_time;
    }

    public int getStatus() {
        return status;
    }

    public String getBack_content() {
        return back_content;
    }
}
