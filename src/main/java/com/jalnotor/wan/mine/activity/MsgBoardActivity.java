/*
 * Message board form where the user types feedback and submits it through tv_comment, or opens
 * MsgBoardListActivity from the gray "记录" button. onClick rejects empty input with a toast;
 * otherwise it puts the text under "content" and calls senMsgBroad with type 0. Any success from
 * the presenter shows a toast and closes the screen.
 */
package com.jalnotor.wan.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;

import java.util.Map;
import java.util.TreeMap;

//留言面板
public class MsgBoardActivity extends BaseActivity<IBaseLoadView, AppImpl> {

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @BindView(R.id.ed)
    EditText edContent;//意见和建议

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_message_board;
    }

    @OnClick({R.id.tv_comment})
    public void onClick(View view) {
        if (isClickFast(view)) {
            return;
        }
        switch (view.getId()) {//提交
            case R.id.tv_comment:
                String content = edContent.getText().toString();
                // TextUtils.isEmpty treats only a zero-length string as empty, so text made only
                // of spaces is still sent.
                if (TextUtils.isEmpty(content)) {
                    toast("请输入您的意见和建议");
                    return;
                }
                // TreeMap keeps its keys sorted; here it holds a single entry.
                Map map = new TreeMap();
                map.put("content", content);
                presenter.senMsgBroad(0, map);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("留言面板");
        initGoBack();

        enableGrayRightButton("记录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MsgBoardActivity.this, MsgBoardListActivity.class));
            }
        }, true);
    }

    /*********************************************结果返回*********************************************/

    @Override
    public void onSuc(int type, Object obj) {
        // onSuc ignores both type and obj, so every successful callback counts as a submitted
        // message.
        super.onSuc(type, obj);
        toast("提交成功");
        finish();
    }
}
