/*
 * Bottom sheet for choosing a product SKU, a group-buy type and a quantity, then acting on the
 * choice by type: adding to cart or starting a group through CartListener, or opening
 * ConfirmOrderActivity with the chosen SKU. Callers fix goodsBean and mode through a constructor
 * and, for group buys, call setTeamItems or setTeamId before the dialog is shown, since onCreate
 * reads them once to build the views. currentSku and currentTeamBean hold the shared selection:
 * attribute taps rebuild currentSku through refresh, group-type taps replace currentTeamBean, and
 * initTop redraws the header from both. Selection flags live on goodsBean's own value beans, which
 * dismiss clears.
 */
package com.jalnotor.wan.goods.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.wan.R;
import com.jalnotor.wan.base.bean.ValuesBean;
import com.jalnotor.wan.goods.bean.AttributeBean;
import com.jalnotor.wan.goods.bean.GoodSkuBean;
import com.jalnotor.wan.goods.bean.GoodsBean;
import com.jalnotor.wan.goods.bean.GroupTeamBean;
import com.jalnotor.wan.order.activity.ConfirmOrderActivity;
import com.obridor.baselib.common.adapter.CommonAdapter;
import com.obridor.baselib.common.adapter.ViewHolder;
import com.obridor.baselib.common.utils.ToolUtils;
import com.obridor.baselib.image.GlideApp;
import com.obridor.baselib.utils.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NormalGoodsDialog extends Dialog {

    GoodsBean goodsBean;
    ImageView imgGoods;
    TextView tvPrice;
    ImageView imgClose;
    TextView tvStock;
    Context mContext;
    TextView tvGroupTip;
    TextView tvTicket;
    private String join_explain;
    LinearLayout ll;
    TextView tvSure;
    /**
     * Team id sent to the order screen when joining; a group-type tap overwrites it with the
     * chosen team's id.
     */
    int teamId;
    TextView tvNum;
    /**
     * Stays at least 1, is reset to 1 whenever initTop runs while a quantity row exists, and is
     * capped by currentSku stock through the add button.
     */
    private int quantity = 1;
    // 0加入购物车 1直接购买  3.团购
    int type;
    GoodSkuBean currentSku;//当前选中的sku
    GroupTeamBean currentTeamBean;
    /**
     * Stays 0 unless a constructor or setTeamItems sets it; START_GROUP makes confirm call
     * startGroup, 5 shows points instead of a price, and 1 or 5 adds the quantity row.
     */
    private int productType;
    private String productName;

    /**
     * Empty or "0" means there is no existing team order, which is when the group-type picker is
     * shown.
     */
    private String teamOrderId;

    List<GroupTeamBean> teamItems;//拼团集合
    GroupTeamBean selectTeam;
    View numV;//数量控制
    CartListener listener;
    /**
     * productType marker for starting a new group, set by setTeamItems.
     */
    public static final int START_GROUP = 1001;

    public NormalGoodsDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
    }

    public NormalGoodsDialog(@NonNull Context context, GoodsBean goodsBean, int type) {
        super(context, R.style.DialogStyle);
        this.goodsBean = goodsBean;
        this.type = type;
        this.mContext = context;
    }

    public NormalGoodsDialog(@NonNull Context context, GoodsBean goodsBean, int type, int productType, String productName) {
        super(context, R.style.DialogStyle);
        this.goodsBean = goodsBean;
        this.type = type;
        this.mContext = context;
        this.productType = productType;
        this.productName = productName;
    }

    /**
     * The cart constructor fixes productType to 1, so the quantity row is always shown.
     */
    public NormalGoodsDialog(@NonNull Context context, GoodsBean goodsBean, int type, CartListener listener) {
        super(context, R.style.DialogStyle);
        this.goodsBean = goodsBean;
        this.type = type;
        this.mContext = context;
        this.listener = listener;
        this.productType = 1;
    }

    public NormalGoodsDialog(@NonNull Context context, GoodsBean goodsBean, String teamOrderId,int type,  String productName) {
        super(context, R.style.DialogStyle);
        this.goodsBean = goodsBean;
        this.type = type;
        this.mContext = context;
        this.productName = productName;
        this.teamOrderId = teamOrderId;
    }

    public GroupTeamBean getSelectTeam() {
        return selectTeam;
    }

    public void setSelectTeam(GroupTeamBean selectTeam) {
        this.selectTeam = selectTeam;
    }

    public String getJoin_explain() {
        return join_explain;
    }

    public void setJoin_explain(String join_explain) {
        this.join_explain = join_explain;
    }

    /**
     * Needs a non-empty list before show: the first entry becomes the default pick, initSku
     * renders teamItems and initTop reads currentTeamBean's ticket count.
     */
    public void setTeamItems(List<GroupTeamBean> teamItems) {
        teamItems.get(0).setSelected(true);
        this.teamItems = teamItems;
        currentTeamBean = teamItems.get(0);
        productType = START_GROUP;
    }

    public void setListener(CartListener listener) {
        this.listener = listener;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_normal);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgGoods = findViewById(R.id.img_goods);
        tvPrice = findViewById(R.id.tv_price);
        imgClose = findViewById(R.id.img_close);
        tvStock = findViewById(R.id.tv_stock);
        tvTicket = findViewById(R.id.tv_ticket);
        tvGroupTip = findViewById(R.id.tv_group_tip);
        ll = findViewById(R.id.ll);
        tvSure = findViewById(R.id.tv_sure);
        if (CollectionUtil.isEmpty(goodsBean.getSku())) {
            return;
        }
        // Without variants the first SKU is used; otherwise the loop has no break, so the last SKU
        // flagged default wins, falling back to the first.
        if (goodsBean.getHasSKU() == 0) {
            currentSku = goodsBean.getSku().get(0);
        } else {
            for (GoodSkuBean sku : goodsBean.getSku()) {
                if (sku.isIsDefault()) {
                    currentSku = sku;
                }
            }
            if (currentSku == null) {
                currentSku = goodsBean.getSku().get(0);
            }
        }
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvRule = findViewById(R.id.tv_rule);
        TextView tvTip = findViewById(R.id.tv_tip);

        // initTop runs before initSku, while tvNum is still null, so its quantity reset is skipped
        // on the first build.
        initTop();
        initSku();

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick reports true the tap returns without acting or dismissing.
                if (ToolUtils.isFastClick()) {
                    return;
                }
                if (type == 0) {
                    if (listener != null) {
                        listener.addShopCart(currentSku.getId(), quantity);
                    }
                } else if (type == 3) {
                    if (productType == START_GROUP) {
                        if (listener != null) {
                            // Starting a group always sends quantity 1 as [[skuId,1]], e.g. SKU 42
                            // gives "[[42,1]]", whatever the quantity row shows.
                            String skuJson = "[[" + currentSku.getId() + "," + 1 + "]]";
                            listener.startGroup(currentTeamBean.getId(), skuJson);
                        }

                    } else {
                        // Joining a team: the SKU carries quantity, name and the dialog's
                        // productType, while the order screen gets productType 3 plus teamId and
                        // teamOrderId.
                        currentSku.setQuantity(quantity);
                        currentSku.setProductName(productName);
                        currentSku.setProductType(productType);
                        List<GoodSkuBean> list = new ArrayList<>();
                        list.add(currentSku);
                        mContext.startActivity(new Intent(mContext, ConfirmOrderActivity.class).
                                putExtra("skuBeans", (Serializable) list).
                                putExtra("productType", 3).putExtra("teamId", teamId).
                                putExtra("teamOrderId", teamOrderId));
                    }

                } else if (type == 1) {
                    // Direct purchase writes quantity, name and type onto the shared SKU bean
                    // before passing it in a one-element list.
                    currentSku.setQuantity(quantity);
                    currentSku.setProductName(productName);
                    currentSku.setProductType(productType);
                    List<GoodSkuBean> list = new ArrayList<>();
                    list.add(currentSku);
                    mContext.startActivity(new Intent(mContext, ConfirmOrderActivity.class).
                            putExtra("skuBeans", (Serializable) list).
                            putExtra("productType", productType));
                }

                // Runs for every type once the action is taken, which also clears the attribute
                // selections.
                dismiss();
            }
        });
    }

    private void initTop() {
        try {

            if (currentSku == null) {
                return;
            }
            // Glide centre-crops first, then rounds the corners with a 5-pixel radius.
            RequestOptions options = new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(5)));
            GlideApp.with(mContext).load(currentSku.getSkuImg()).apply(options).into(imgGoods);
            if (productType == 5) {
                tvPrice.setText(currentSku.getPoint() + "积分");
            } else {
                tvPrice.setText(mContext.getString(R.string.str_money, currentSku.getSalePrice()));
            }
            if (productType == NormalGoodsDialog.START_GROUP) {
                // Only START_GROUP mode reads currentTeamBean, which setTeamItems always sets.
                tvTicket.setText(mContext.getString(R.string.str_need_group_ticket, currentTeamBean.getTicket_num()));
                tvTicket.setVisibility(View.VISIBLE);
            } else {
                tvTicket.setVisibility(View.GONE);
            }
            // Joining a team (a non-zero teamId outside START_GROUP) turns the button into "join
            // team"; otherwise the group tip is hidden.
            if (teamId != 0 && productType != START_GROUP) {
                tvSure.setText("立即参团");
            } else {
                tvGroupTip.setVisibility(View.GONE);
            }
            tvStock.setText("库存：" + currentSku.getStock());
            // Choosing another SKU resets quantity to 1 and re-enables add, since the old count
            // may exceed the new stock.
            if (tvNum != null) {
                quantity = 1;
                tvNum.setText(quantity + "");
                numV.findViewById(R.id.tv_add).setEnabled(true);
            }

        } catch (Exception e) {

        }
    }


    /**
     * Rebuilds ll from scratch: one row per attribute when the goods have variants, a group-type
     * row when a new group buy is being started, and a quantity row for productType 1 or 5.
     */
    private void initSku() {
        ll.removeAllViews();
        if (goodsBean.getHasSKU() != 0) {
            for (AttributeBean bean : goodsBean.getAttribute()) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_sku, null);
                TextView tvName = inflate.findViewById(R.id.tv_name);
                RecyclerView rv = inflate.findViewById(R.id.rv);
                tvName.setText(bean.getAttributeName());
                //默认选中的事项
                String[] split = null;
                // sku_attribute holds value ids joined by '-', e.g. "12-37"; each value whose id
                // matches any part is pre-selected, so the picker opens on currentSku.
                String sku_attribute = currentSku.getSku_attribute();
                if (!TextUtils.isEmpty(sku_attribute)) {
                    split = sku_attribute.split("-");
                }

                for (ValuesBean value : bean.getValues()) {
                    if (split != null) {
                        for (int j = 0; j < split.length; j++) {
                            if (value.getId() == Integer.valueOf(split[j])) {
                                value.setSelected(true);
                            }
                        }
                    }
                }
                CommonAdapter<ValuesBean> adapter = new CommonAdapter<ValuesBean>(mContext, R.layout.item_sku_tv, bean.getValues()) {
                    @Override
                    public void convert(ViewHolder holder, ValuesBean valuesBean) {
                        TextView tvSkuName = holder.getView(R.id.tv_sku_name);
                        tvSkuName.setText(valuesBean.getValueStr());
                        tvSkuName.setSelected(valuesBean.isSelected());
                        tvSkuName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (valuesBean.isSelected()) {
                                    return;
                                }

                                // Only this adapter's values are cleared, so selection is single
                                // within one attribute while other attributes keep theirs.
                                for (ValuesBean skuBean : getDatas()) {
                                    skuBean.setSelected(false);
                                }
                                valuesBean.setSelected(true);
                                notifyDataSetChanged();
                                // refresh must follow the flag change, because it reads the flags
                                // to find the matching SKU.
                                refresh();

                            }
                        });
                    }
                };
                rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                rv.setAdapter(adapter);
                ll.addView(inflate);
            }

        }

        // Shown only for group buys with no existing team order, that is, when starting a group
        // rather than joining one.
        if (type == 3 && (TextUtils.isEmpty(teamOrderId) || teamOrderId.equals("0"))) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_sku, null);
            TextView tvName = inflate.findViewById(R.id.tv_name);
            RecyclerView rv = inflate.findViewById(R.id.rv);
            tvName.setText("团购类型");
            CommonAdapter<GroupTeamBean> adapter1 = new CommonAdapter<GroupTeamBean>(mContext, R.layout.item_group_type, teamItems) {
                @Override
                public void convert(ViewHolder holder, GroupTeamBean valuesBean) {
                    TextView tvNumText = holder.getView(R.id.tv_num);
                    tvNumText.setText(valuesBean.getJoin_num() + "人团");
                    TextView tvMoney = holder.getView(R.id.tv_money);
                    View llType = holder.getView(R.id.ll_type);
                    llType.setSelected(valuesBean.isSelected());
                    tvMoney.setText("成团津贴" + valuesBean.getCaptain_money() + "元");
                    tvNumText.setSelected(valuesBean.isSelected());
                    tvMoney.setSelected(valuesBean.isSelected());
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (valuesBean.isSelected()) {
                                return;
                            }
                            for (GroupTeamBean skuBean : getDatas()) {
                                skuBean.setSelected(false);
                            }
                            valuesBean.setSelected(true);
                            // Picking a group type also sets teamId; initTop keeps the start label.
                            teamId = valuesBean.getId();
                            currentTeamBean = valuesBean;
                            //刷新上面的数据
                            initTop();
                            notifyDataSetChanged();
                            refresh();


                        }
                    });
                }
            };
            rv.setLayoutManager(new GridLayoutManager(mContext, 2));
            rv.setAdapter(adapter1);
            ll.addView(inflate);
        }

        // Other modes get no quantity row and keep quantity at 1.
        if (productType == 5 || productType == 1) {
            View view = initNumView();
            ll.addView(view);
        }
    }

    private View initNumView() {
        numV = LayoutInflater.from(mContext).inflate(R.layout.item_num, null);
        TextView tvReduce = numV.findViewById(R.id.tv_reduce);
        TextView tvAdd = numV.findViewById(R.id.tv_add);
        tvNum = numV.findViewById(R.id.tv_num);

        if (productType == 3 || productType == 6) {
            tvAdd.setEnabled(false);
            tvReduce.setEnabled(false);
        } else {
            tvAdd.setEnabled(true);
            tvReduce.setEnabled(true);
        }
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add stops at currentSku stock: with stock 2, the first tap raises 1 to 2 and the
                // next disables add instead of counting.
                if (quantity < currentSku.getStock()) {
                    quantity++;
                    tvNum.setText(quantity + "");
                    tvReduce.setEnabled(true);
                } else {
                    tvAdd.setEnabled(false);
                }
            }
        });
        tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 the tap disables reduce instead of going lower, so quantity never falls
                // below 1.
                if (quantity == 1) {
                    tvReduce.setEnabled(false);
                } else {
                    quantity--;
                    tvNum.setText(quantity + "");
                    tvAdd.setEnabled(true);
                }
            }
        });
        return numV;
    }

    /**
     * Joins the ids of all selected values, attribute by attribute, with '-': picks 12 and 37 give
     * "12-37-", trimmed to "12-37". Only an SKU whose sku_attribute equals that string exactly, in
     * the same order, replaces currentSku; with no match the previous SKU stays, then initTop
     * redraws.
     */
    private void refresh() {
        StringBuffer stringBuffer = new StringBuffer();
        for (AttributeBean attributeBean : goodsBean.getAttribute()) {
            for (ValuesBean value : attributeBean.getValues()) {
                if (value.isSelected()) {
                    stringBuffer.append(value.getId() + "-");
                }
            }
        }
        if (!TextUtils.isEmpty(stringBuffer.toString())) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            for (GoodSkuBean sku : goodsBean.getSku()) {
                if (stringBuffer.toString().equals(sku.getSku_attribute())) {
                    currentSku = sku;
                }
            }
        }
        initTop();
    }

    /**
     * addShopCart gets the SKU id and quantity; startGroup gets the team id and the SKU JSON
     * string.
     */
    public interface CartListener {
        void addShopCart(int id, int quantity);

        void startGroup(int team_id, String sku);
    }

    /**
     * Clears the selected flags on the caller's attribute value beans so the next dialog built
     * from the same goodsBean starts from its default SKU; group-type flags are left as they are.
     */
    @Override
    public void dismiss() {
        for (AttributeBean bean : goodsBean.getAttribute()) {
            for (ValuesBean value : bean.getValues()) {
                value.setSelected(false);
            }
        }
        super.dismiss();
    }
}
