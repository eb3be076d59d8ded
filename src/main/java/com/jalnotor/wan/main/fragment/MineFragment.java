/*
 * Shows the logged-in user's account page: profile, balances, order-status badges, the unread
 * message count, and entry points to many account screens. Each time the page becomes visible, the
 * user cached by the last onResume decides what happens. With no user it opens login and zeroes
 * the balances. Otherwise it asks the presenter for user info and the unread count under the
 * request codes USER_INFO and UNREAD_COUNT. Replies arrive in onSuc, which fills the views and
 * stores the fresh user. A scanned invite code returns through onActivityResult and is sent on as
 * a BIND_CODE request.
 */
package com.jalnotor.wan.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jalnotor.wan.MApplication;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.AppImpl;
import com.jalnotor.wan.base.WanUtils;
import com.jalnotor.wan.coupon.activity.CouponManagerActivity;
import com.jalnotor.wan.home.bean.MsgCountBean;
import com.jalnotor.wan.login.LoginActivity;
import com.jalnotor.wan.main.inter.OnChangeListener;
import com.jalnotor.wan.mine.activity.AddressActivity;
import com.jalnotor.wan.mine.activity.AgentApplyInfoActivity;
import com.jalnotor.wan.mine.activity.BalanceActivity;
import com.jalnotor.wan.mine.activity.BankManageActivity;
import com.jalnotor.wan.mine.activity.CollectActivity;
import com.jalnotor.wan.mine.activity.CustomerManageActivity;
import com.jalnotor.wan.mine.activity.HelpServiceActivity;
import com.jalnotor.wan.mine.activity.InviteCodeActivity;
import com.jalnotor.wan.mine.activity.MyAwardActivity;
import com.jalnotor.wan.mine.activity.PointActivity;
import com.jalnotor.wan.mine.activity.PwdManageActivity;
import com.jalnotor.wan.mine.activity.ScanActivity;
import com.jalnotor.wan.mine.activity.SettingActivity;
import com.jalnotor.wan.mine.activity.TaskActivity;
import com.jalnotor.wan.mine.activity.UserInfoActivity;
import com.jalnotor.wan.msg.activity.MsgCenterActivity;
import com.jalnotor.wan.order.activity.OrderListActivity;
import com.jalnotor.wan.order.activity.aftersale.AfterSaleActivity;
import com.jalnotor.wan.post.acitivity.PostListActivity;
import com.jalnotor.wan.rank.activity.RankingActivity;
import com.obridor.baselib.common.base.BaseConfig;
import com.obridor.baselib.common.bean.UserBean;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.common.utils.UserManager;
import com.obridor.baselib.image.GlideApp;
import com.obridor.baselib.mvp.fragment.BaseFragment;
import com.obridor.baselib.mvp.view.IBaseLoadView;

public class MineFragment extends BaseFragment<IBaseLoadView, AppImpl> {


    @BindView(R.id.tv_unread_count)
    TextView tvCount;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.img_user_level)
    ImageView imgUserLevel;
    @BindView(R.id.img_user_agent)
    ImageView imgUserAgent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_ticket)
    TextView tvTicket;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_can)
    TextView tvCan;
    @BindView(R.id.tv_unpay)
    TextView tvUnpay;
    @BindView(R.id.tv_unsend)
    TextView tvUnsend;
    @BindView(R.id.tv_unreceive)
    TextView tvUnreceive;
    @BindView(R.id.tv_unevaluate)
    TextView tvUnevaluate;
    @BindView(R.id.tv_aftersale)
    TextView tvUnaftersale;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Request codes passed to the presenter and matched again in onSuc to tell which reply
     * arrived. They must stay distinct from each other and from BIND_CODE.
     */
    private final int UNREAD_COUNT=4;
    private final int USER_INFO=100;
    /**
     * Latest user from a USER_INFO reply; it stays null until the first such reply is handled.
     */
    UserBean userBean;
    private final static int BIND_CODE=2010;
    /**
     * User read from UserManager on each onResume, where null means logged out. onHiddenChanged
     * relies on this cached value and does not read it again.
     */
    UserBean currentLoginUser;
    /**
     * The listener is called with 0 from onResume when no user is logged in and the page is shown.
     */
    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    OnChangeListener onChangeListener;

    @Override
    protected void createPresenter() {
        presenter=new AppImpl(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_mine;
    }

    @Override
    protected void init() {
        // A long press on tv shows the base-address toast. It returns false, so the long press is
        // not reported as handled.
        tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                toast("https://app.example/");
                return false;
            }
        });
    }

    /**
     * Starts true, so onResume requests nothing until onHiddenChanged reports the page as shown.
     * After that it follows the last reported state.
     */
    boolean hidden=true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden=hidden;
        if(!hidden){
            // With no user cached, this branch opens login and resets the three balance texts so
            // earlier figures are not left on screen. No presenter request is made.
            if(currentLoginUser==null) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                tvBalance.setText("0");
                tvCan.setText("0");
                tvTicket.setText("0");
                return;
            }
            canShowProgress=false;
            presenter.getUserInfo(USER_INFO);
            presenter.getUnreadCount(UNREAD_COUNT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        canShowProgress=false;
        // The login user is re-read on every resume, so a login or logout made in another screen
        // takes effect when the user returns here.
        currentLoginUser = UserManager.sharedInstance(MApplication.getIntance()).getCurrentLoginUser();
        if(currentLoginUser!=null){
            if(!hidden) {
                presenter.getUserInfo(USER_INFO);
                presenter.getUnreadCount(UNREAD_COUNT);
            }
        }else{
            // The listener is told only while the page is shown. The six badges below are hidden
            // in either case, so no counts remain after a logout.
            if(!hidden){
                if(onChangeListener!=null){
                    onChangeListener.changeListener(0);
                }
            }
            tvUnpay.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
            tvUnaftersale.setVisibility(View.GONE);
            tvUnevaluate.setVisibility(View.GONE);
            tvUnreceive.setVisibility(View.GONE);
            tvUnsend.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_my_card,R.id.tv_honour,R.id.tv_all_order,R.id.fl_unpay,R.id.fl_unsend,R.id.fl_unreceive,R.id.tv_pwd,R.id.fl_unevaluate,R.id.fl_aftersale,R.id.ll_ticket,R.id.tv_address,R.id.tv_zhongcao,R.id.tv_apply_agent,R.id.tv_task,R.id.tv_card,R.id.ll_balance, R.id.img_scan, R.id.ll_can, R.id.tv_kehu, R.id.img_msg, R.id.tv_coupon, R.id.tv_collect_goods, R.id.tv_help, R.id.tv_setting, R.id.rl_info,R.id.tv})
    public void onClick(View view) {
        // A tap that isClickFast rejects is ignored entirely.
        if (isClickFast(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_my_card:
                startActivity(new Intent(getActivity(),InviteCodeActivity.class));
                break;
            case R.id.tv_honour:
                startActivity(new Intent(getActivity(),RankingActivity.class));
                break;
            case R.id.fl_unpay:
                // The index extra is 1 to 4 for the unpay, unsend, unreceive and unevaluate tiles.
                // The all-orders entry passes no index.
                startActivity(new Intent(getActivity(),OrderListActivity.class).putExtra("index",1));
                break;
            case R.id.fl_unsend:
                startActivity(new Intent(getActivity(),OrderListActivity.class).putExtra("index",2));
                break;
            case R.id.fl_unreceive:
                startActivity(new Intent(getActivity(),OrderListActivity.class).putExtra("index",3));
                break;
            case R.id.fl_unevaluate:
                startActivity(new Intent(getActivity(),OrderListActivity.class).putExtra("index",4));
                break;
            case R.id.fl_aftersale:
                startActivity(new Intent(getActivity(), AfterSaleActivity.class));
                break;
            case R.id.tv_zhongcao:
                // userBean is set only by a USER_INFO reply in onSuc; until then the user stored at
                // login supplies the id, and a logged-out tap does nothing.
                UserBean postUser = userBean != null ? userBean : currentLoginUser;
                if(postUser==null){
                    break;
                }
                startActivity(new Intent(getActivity(), PostListActivity.class).putExtra("userId",postUser.getUserId()));
                break;
            case R.id.tv_address:
                startActivity(new Intent(getActivity(), AddressActivity.class));
                break;
            case R.id.tv_pwd:
                startActivity(new Intent(getActivity(), PwdManageActivity.class));
                break;
            case R.id.tv_all_order:
                startActivity(new Intent(getActivity(), OrderListActivity.class));
                break;
            case R.id.ll_ticket:
                startActivity(new Intent(getActivity(), PointActivity.class));
                break;
            case R.id.tv_apply_agent:
                startActivity(new Intent(getActivity(), AgentApplyInfoActivity.class));
                break;
            case R.id.tv_task:
                startActivity(new Intent(getActivity(), TaskActivity.class));
                break;
            case R.id.tv_card:
                startActivity(new Intent(getActivity(), BankManageActivity.class));
                break;
            case R.id.tv_kehu:
                startActivity(new Intent(getActivity(), CustomerManageActivity.class));
                break;
            case R.id.img_scan:
                // Without camera permission the scanner is not opened. Instead a toast is shown
                // and the permission is requested with code 100, and the user has to tap again
                // after granting it.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    toast("请先开启相机权限");
                    requestPermission(100);
                    return;
                }
                // SCAN links the scanner's reply to its branch in onActivityResult.
                startActivityForResult(new Intent(getActivity(), ScanActivity.class), SCAN);
                break;
            case R.id.img_msg:
                startActivity(new Intent(getActivity(), MsgCenterActivity.class));
                break;
            case R.id.tv_coupon:
                startActivity(new Intent(getActivity(), CouponManagerActivity.class));
                break;
            case R.id.tv_collect_goods:
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            case R.id.tv_help:
                startActivity(new Intent(getActivity(), HelpServiceActivity.class));
                break;
            case R.id.tv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_info:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.ll_can:
                startActivity(new Intent(getActivity(), MyAwardActivity.class));
                break;
            case R.id.ll_balance:
                startActivity(new Intent(getActivity(), BalanceActivity.class));
                break;
            case R.id.tv:
                // five quick taps in a row show the base address
                if(ToolUtils.isFastClick()){
                    tvClickNum = tvClickNum+1;
                    // The count grows only on taps that isFastClick accepts, and any other tap
                    // resets it to 0. For example, four accepted taps bring it to 4, and a fifth
                    // brings it to 5, shows the toast and restarts the count at 0.
                    if(tvClickNum==5){
                        toast("https://app.example/");
                        tvClickNum=0;
                    }
                }else{
                    tvClickNum=0;
                }
                break;
            default:
                break;

        }
    }
    /**
     * Number of consecutive accepted taps on tv. It persists between clicks until a rejected tap
     * or the fifth tap resets it.
     */
    int tvClickNum=0;
    private static final int SCAN = 3002;

    private void requestPermission(int type) {
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, type);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A null result intent ends handling at this point, and super.onActivityResult is not
        // called.
        if(requestCode==SCAN){
            if(data==null){
                return;
            }
            String code = data.getStringExtra("SCAN_RESULT");
            // Only codes starting with the app's invite link (BaseConfig.ROOT_SERVER_INVITE_CODE) are
            // accepted. Anything else is reported as invalid.
            if(!code.startsWith(BaseConfig.ROOT_SERVER_INVITE_CODE)){
                toast("二维码无效");
                return;
            }
            // The code sent is the text between the first and second '='. For example, a scan
            // ending in "x=AB12" splits into two parts and AB12 is bound. With no '=', codes has
            // one element and codes[1] throws. The catch then reports the code as invalid and also
            // skips the super call.
            String[] codes = code.split("=");
            try {
                presenter.bindInviteCode(BIND_CODE,codes[1]);
            }catch (Exception e){
                toast("二维码无效");
                return;
            }
        }
        // Reached for other request codes and after a bind request has been sent.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuc(int code, Object object) {
        // All reply handling runs inside one try. If a cast fails or a getter returns null, the
        // error is only logged, and views after that point keep their previous values.
        super.onSuc(code, object);
        try {
            switch (code){
                case USER_INFO:
                    // The fresh user replaces the stored login user, so the next onResume reads
                    // these values and the zhongcao entry uses this user's id.
                    userBean = (UserBean) ToolUtils.returnObj(object, UserBean.class);
                    UserManager.sharedInstance(getActivity()).updateLoginUser(userBean);
                    // When the head image fails to load, error() shows the default avatar instead;
                    // CircleCrop draws the image round.
                    GlideApp.with(this).load(userBean.getHeadImg()).error(R.mipmap.shangpin_img_touxiang).transform(new CircleCrop()).into(imgAvatar);
                    tvName.setText(userBean.getNickname());
                    tvPhone.setText(userBean.getPhone());
                    tvTicket.setText(userBean.getGroup_ticket());
                    tvBalance.setText(userBean.getBalance());
                    tvCan.setText(userBean.getInterest());
                    imgUserLevel.setImageResource(WanUtils.getUserLevelImgResources(userBean.getGradeId()));
                    imgUserAgent.setImageResource(WanUtils.getUserAgentImg(userBean.getAgentId()));

                    // Each of the five order counters follows the same rule: 0 hides its badge,
                    // values above 99 show "99+", and other values show the number itself. For
                    // example, 7 shows "7" and 120 shows "99+".
                    if(userBean.getOrder_sum().getPending_payment()!=0){
                        if(userBean.getOrder_sum().getPending_payment()>99){
                            tvUnpay.setText("99+");
                        }else{
                            tvUnpay.setText(userBean.getOrder_sum().getPending_payment()+"");
                        }
                        tvUnpay.setVisibility(View.VISIBLE);
                    }else{
                        tvUnpay.setVisibility(View.GONE);
                    }
                    if(userBean.getOrder_sum().getTo_be_shipped()!=0){
                        if(userBean.getOrder_sum().getTo_be_shipped()>99){
                            tvUnsend.setText("99+");
                        }else{
                            tvUnsend.setText(userBean.getOrder_sum().getTo_be_shipped()+"");
                        }
                        tvUnsend.setVisibility(View.VISIBLE);
                    }else{
                        tvUnsend.setVisibility(View.GONE);
                    }
                    if(userBean.getOrder_sum().getGoods_to_be_received()!=0){
                        if(userBean.getOrder_sum().getGoods_to_be_received()>99){
                            tvUnreceive.setText("99+");
                        }else{
                            tvUnreceive.setText(userBean.getOrder_sum().getGoods_to_be_received()+"");
                        }
                        tvUnreceive.setVisibility(View.VISIBLE);
                    }else{
                        tvUnreceive.setVisibility(View.GONE);
                    }
                    if(userBean.getOrder_sum().getTo_be_evaluated()!=0){
                        if(userBean.getOrder_sum().getTo_be_evaluated()>99){
                            tvUnevaluate.setText("99+");
                        }else{
                            tvUnevaluate.setText(userBean.getOrder_sum().getTo_be_evaluated()+"");
                        }
                        tvUnevaluate.setVisibility(View.VISIBLE);
                    }else{
                        tvUnevaluate.setVisibility(View.GONE);
                    }
                    if(userBean.getOrder_sum().getCustomer_service()!=0){
                        if(userBean.getOrder_sum().getCustomer_service()>99){
                            tvUnaftersale.setText("99+");
                        }else{
                            tvUnaftersale.setText(userBean.getOrder_sum().getCustomer_service()+"");
                        }
                        tvUnaftersale.setVisibility(View.VISIBLE);
                    }else{
                        tvUnaftersale.setVisibility(View.GONE);

                    }
                    break;
                case UNREAD_COUNT:
                    MsgCountBean countBean= (MsgCountBean) ToolUtils.returnObj(object,MsgCountBean.class);
                    // A null count bean leaves the badge as it was.
                    if(countBean!=null) {
                        if (countBean.getUnread_total() != 0) {
                            if (countBean.getUnread_total() > 99) {
                                tvCount.setText("99+");
                            } else {
                                tvCount.setText(countBean.getUnread_total() + "");
                            }
                            tvCount.setVisibility(View.VISIBLE);
                        } else {
                            tvCount.setVisibility(View.GONE);
                        }
                    }
                    break;
                case BIND_CODE:
                    // Sent for the BIND_CODE request made in onActivityResult after a scan.
                    toast("邀请码绑定成功");
                    break;
            }

        }catch (Exception e){
            Log.e("---",e.toString());
        }

    }
}
