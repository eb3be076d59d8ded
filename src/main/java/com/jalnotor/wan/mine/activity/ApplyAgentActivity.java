/*
 * Collects an applicant's details for an agent application, checks them, and sends them through
 * the presenter. On success it passes the built record to AgentCertActivity. onCreate builds two
 * option pickers: one for the agent type, and one for province and city loaded from a JSON
 * resource. Choosing a type clears any chosen area and shows the area row only for types 2 and 3.
 * The area picker then offers province plus city for type 2, or province only for type 3. The
 * submit tap checks fields in order, fills the ApplyInfoBean held in info, and calls applyAgent
 * with request code UPLOAD, whose result onSuc handles.
 */
package com.jalnotor.wan.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.bean.CityBean;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.jalnotor.wan.home.activity.WebRuleActivity;
import com.jalnotor.wan.mine.bean.ApplyInfoBean;
import com.jalnotor.wan.util.GetJsonDataUtil;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.mvp.activity.BaseActivity;
import com.obridor.baselib.mvp.view.IBaseLoadView;
import com.obridor.baselib.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ApplyAgentActivity extends BaseActivity<IBaseLoadView, AppImpl> {

    @BindView(R.id.tv_agree)
    CheckBox cbAgree;
    /**
     * 姓氏
     */
    @BindView(R.id.ed_family_name)
    EditText edFamilyName;
    /**
     * 名字
     */
    @BindView(R.id.ed_name)
    EditText edName;
    /**
     * 选择出生年月
     */
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_id)
    EditText edId;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_area)
    View llArea;
    @BindView(R.id.tv_do)
    TextView tvDo;
    @BindViews({R.id.rb_male, R.id.rb_female})
    RadioButton[] rbGender;

    /**
     * 选择代理类型
     */
    private OptionsPickerView styleOptions;
    /**
     * Area picker built once in initAddress; its data source is set again on every tv_area tap
     * according to agentId, so it shows two wheels or one.
     */
    private OptionsPickerView pvOptions;
    /**
     * Province list from the JSON data; the area select callback reads the chosen province by its
     * wheel position.
     */
    private List<CityBean> options1Items = new ArrayList<>();
    /**
     * Children lists of each province that has any, read as options2Items.get(options1) for the
     * city wheel.
     */
    private List<List<CityBean>> options2Items = new ArrayList<>();

    /**
     * Bean rebuilt on every submit tap; onSuc adds the returned id to it, so it is the one from
     * the latest submit.
     */
    ApplyInfoBean info;
    /**
     * 0 until a type is picked, then 1, 2 or 3 from the list in initStyle; submission is refused
     * while it is 0.
     */
    int agentId;
    /**
     * Area ids and names are set by the area picker and reset to 0 and "" each time a type is
     * chosen.
     */
    int provinceId;
    int cityId;
    String province;
    String city;
    /**
     * Formatted date from the time picker; null until a date is picked, which blocks submission.
     */
    String birth;
    ApplyInfoBean infoBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_apply_agent;
    }

    @Override
    protected void createPresenter() {
        presenter = new AppImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("填写办理信息");
        initGoBack();
        // Both pickers must be built here, before any tap, because onClick calls show on them
        // directly.
        initAddress();
        initStyle();
        // The characters from offset 7 to the end of the agreement text become a link that opens
        // WebRuleActivity with name AGENT_POLICY.
        SpannableString spannableString = new SpannableString(getString(R.string.apply_agent_agreement));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Drops rapid repeat taps so the rule page isn't opened twice.
                if (ToolUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(ApplyAgentActivity.this, WebRuleActivity.class);
                intent.putExtra("title", "万事臻选代理申请协议");
                intent.putExtra("name", "AGENT_POLICY");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in txt_222 without the default underline.
                ds.setColor(getResources().getColor(R.color.txt_222));
                ds.setUnderlineText(false);
            }
        }, 7, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        cbAgree.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan inside the checkbox text would not receive
        // taps.
        cbAgree.setMovementMethod(LinkMovementMethod.getInstance());
        // Prefills the phone from the logged-in user; the field stays empty when there is none.
        UserBean loginUser = UserManager.sharedInstance(this).getCurrentLoginUser();
        if (loginUser != null) {
            edPhone.setText(loginUser.getPhone());
        }

    }

    @Override
    public void onSuc(int requestCode, Object o) {
        super.onSuc(requestCode, o);
        try {
            // For UPLOAD, o is read as a String holding the new numeric id, e.g. "42" becomes 42
            // on info. If the cast or parse throws, the catch ignores it and the screen stays
            // open.
            if (requestCode == UPLOAD) {
                int id = Integer.valueOf((String) o);
                info.setId(id);
                Intent infoIntent = new Intent(this, AgentCertActivity.class);
                infoIntent.putExtra("info", info);
                startActivity(infoIntent);
                finish();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Request code passed to applyAgent and matched in onSuc.
     */
    int UPLOAD = 11;

    @OnClick({R.id.tv_style, R.id.tv_area, R.id.tv_do, R.id.tv_birth})
    public void onClick(View view) {
        // Ignores a tap that follows the previous one too quickly.
        if (isClickFast(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_area:
                hideSoftKeyboard();
                //条件选择器
                if (agentId == 2) {//市代理需要选择市
                    pvOptions.setPicker(options1Items, options2Items);//添加数据源.
                } else if (agentId == 3) {//省代理只需选择省
                    pvOptions.setPicker(options1Items);//添加数据源.
                }
                pvOptions.show();
                break;
            case R.id.tv_birth:
                hideSoftKeyboard();
                Calendar selectedCalendar = Calendar.getInstance();
                Calendar startCalendar = Calendar.getInstance();
                // Selectable range runs from the year 1900 up to the current moment held by
                // endCalendar; the wheels open on today.
                startCalendar.set(1900, 1, 1);
                Calendar endCalendar = Calendar.getInstance();
                //时间选择器
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        Calendar start = Calendar.getInstance();
                        start.setTime(date);
                        int year = start.get(Calendar.YEAR);
                        // Calendar.MONTH is zero-based, so a date in March gives 2 and is stored
                        // as 3.
                        int month = start.get(Calendar.MONTH) + 1;
                        int day = start.get(Calendar.DATE);
                        // The result is stored in birth as well as shown, because submit checks
                        // birth rather than the label text.
                        String timeStr = getString(R.string.str_birth, year, month, day);
                        birth = timeStr;
                        tvBirth.setText(timeStr);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                        .setTitleSize(20)
                        .setOutSideCancelable(false)
                        .isCyclic(true)//是否循环滚动
                        .setDividerType(WheelView.DividerType.FILL)
                        .setContentTextSize(20)
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.txt_333))//取消按钮文字颜色
                        .setDate(selectedCalendar)
                        .setRangDate(startCalendar, endCalendar)
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(false)//是否显示为对话框样式
                        .build();
                pvTime.show();
                break;
            case R.id.tv_style:
                hideSoftKeyboard();
                styleOptions.show();
                break;
            case R.id.tv_do:
                // Checks run in the order below and stop at the first failure with a toast, so
                // only one message shows per tap.
                info = new ApplyInfoBean();
                String fm = edFamilyName.getText().toString();
                String realName = edName.getText().toString();
                String phone = edPhone.getText().toString();
                String idCard = edId.getText().toString();

                if (TextUtils.isEmpty(fm)) {
                    toast("请输入您的姓氏");
                    return;
                }
                if (TextUtils.isEmpty(realName)) {
                    toast("请输入您的名字");
                    return;
                }
                if (TextUtils.isEmpty(birth)) {
                    toast("请选择您的出生日期");
                    return;
                }
                if (!rbGender[0].isChecked() && !rbGender[1].isChecked()) {
                    toast("请选择您的性别");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入您的手机号");
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    toast("请输入您的身份证号");
                    return;
                }
                if (agentId == 0) {
                    toast("请选择您要申请的类型");
                    return;
                }
                // The area is required only for types 2 and 3; because a type change clears
                // tvArea, an area picked under an earlier type doesn't count.
                if ((agentId == 2 || agentId == 3) && TextUtils.isEmpty(tvArea.getText().toString())) {
                    //市代理和省代理需要先判断是否选择了地址
                    toast("请选择您要申请的区域");
                    return;
                }
                if (!cbAgree.isChecked()) {
                    toast("请阅读并同意【万事臻选代理申请协议】");
                    return;
                }

                info.setFamilName(fm);
                info.setRealName(realName);
                info.setBirthday(birth);
                // 1 when the first radio button (rb_male) is checked, otherwise 2; the check above
                // ensures one of them is.
                info.setSex(rbGender[0].isChecked() ? 1 : 2);
                info.setPhone(phone);
                info.setIdCard(idCard);
                info.setAgentId(agentId);
                // For type 1 these still hold "" and 0 from the reset done when the type was
                // picked.
                info.setProvince(province);
                info.setProvinceId(provinceId);
                info.setCity(city);
                info.setCityId(cityId);

                // The reply comes back through onSuc with request code UPLOAD.
                presenter.applyAgent(UPLOAD, info);
                break;
        }
    }

    /**
     * 加载json文件，获取省市
     */
    private void initAddress() {
        // Loads provinces and adds each province's children list to options2Items only when it is
        // non-empty.
        options1Items = GetJsonDataUtil.initJsonData(ApplyAgentActivity.this);
        for (CityBean cityBean : options1Items) {
            if (!CollectionUtil.isEmpty(cityBean.getChildren())) {
                options2Items.add(cityBean.getChildren());
            }
        }

        //条件选择器
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.size() > 0 ? options1Items.get(options1).getAreaName() : "";
                provinceId = options1Items.size() > 0 ? options1Items.get(options1).getAreaId() : 0;
                // City is updated only for type 2; for type 3 it keeps the "" set on type change.
                if (agentId == 2) {
                    city = options2Items.get(options1).get(options2).getAreaName();
                    cityId = options2Items.get(options1).get(options2).getAreaId();
                }
                // Joins the names with two spaces, e.g. "A" and "B" give "A  B"; for type 3 the
                // text is the province followed by the spaces.
                tvArea.setText(province + "  " + city);
            }
        })
                .setDividerColor(getResources().getColor(R.color.colorPrimary))
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.txt_333))//取消按钮文字颜色
                .setLineSpacingMultiplier(2.5f)
                .setContentTextSize(20)
                .build();
    }

    private void initStyle() {
        // Type ids 1, 2 and 3 are what agentId holds and what the area logic and submit checks
        // test against.
        List<ValuesBean> agentList = new ArrayList<>();
        agentList.add(new ValuesBean(1, "共创代理"));
        agentList.add(new ValuesBean(2, "市级代理"));
        agentList.add(new ValuesBean(3, "省级代理"));
        styleOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvStyle.setText(agentList.get(options1).getName());
                agentId = agentList.get(options1).getId();
                // Clearing the area here forces a new area choice whenever the type changes, since
                // the wheels differ by type.
                provinceId = 0;
                cityId = 0;
                province = "";
                city = "";
                tvArea.setText("");
                // The area row shows for types 2 and 3 and is hidden for type 1.
                if (agentId != 1)
                    llArea.setVisibility(View.VISIBLE);
                else
                    llArea.setVisibility(View.GONE);
            }
        })
                .setDividerColor(getResources().getColor(R.color.colorPrimary))
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.txt_333))//取消按钮文字颜色
                .setLineSpacingMultiplier(2.5f)
                .setContentTextSize(20)
                .build();
        // One-wheel data source, set once because the type list never changes.
        styleOptions.setPicker(agentList);
    }
}
