package com.jalnotor.wan.util;

import com.jalnotor.wan.base.bean.ValuesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed choice lists of the app.
 */
public class Contant {

    /**
     * The choices for one list, as fresh beans on every call (a reset refills a list from here):
     * 1 / 13 issued / pending balance, 3 / 7 issued / pending awards and 12 group tickets are the
     * record filters of the sort dialog, whose name is sent as query_type ("" = all records,
     * "income" = additions, "expense" = deductions); 71 are the refund reasons, whose text is
     * sent as the reason.
     */
    public static List<ValuesBean> getSorts(int type) {
        List<ValuesBean> list = new ArrayList<>();
        switch (type) {
            case 1:
            case 13:
            case 3:
            case 7:
                add(list, 0, "全部", "");
                add(list, 1, "收入", "income");
                add(list, 2, "支出", "expense");
                break;
            case 12:
                add(list, 0, "全部", "");
                add(list, 1, "获得", "income");
                add(list, 2, "使用", "expense");
                break;
            case 71:
                String[] reasons = {"拍错/多拍/不想要了", "商品质量问题", "商品与描述不符", "卖家发错货",
                        "商品破损或少件", "未按约定时间发货", "其他"};
                for (int i = 0; i < reasons.length; i++) {
                    add(list, i + 1, reasons[i], reasons[i]);
                }
                break;
        }
        return list;
    }

    private static void add(List<ValuesBean> list, int id, String label, String name) {
        ValuesBean bean = new ValuesBean(id, label, false);
        bean.setName(name);
        list.add(bean);
    }
}
