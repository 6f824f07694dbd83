package com.example.tianheng.tianheng.shenxing.darts;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.adapter.CommonRecyclerAdapter;
import com.example.tianheng.tianheng.model.ReleaseBean;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.shenxing.darts.fragment.presenter.OftenGoodsPresenter;
import com.example.tianheng.tianheng.shenxing.darts.fragment.presenter.view.OftenGoodsContract;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.CommonDialog;
import com.example.tianheng.tianheng.util.ParameterUtils;
import com.example.tianheng.tianheng.util.SpUtil;
import com.example.tianheng.tianheng.view.StatefulLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 常发货物：列出发过的货，可删除，点一行或“发布”进入发布页
 */
public class OftenGoodsActivity extends BaseActivity<Object> implements OftenGoodsContract.OftenGoodsView {
    /**
     * 货主的用户类型，发货地址列表按它查询
     */
    private static final int SHIPPER_TYPE = 2;
    private OftenGoodsPresenter presenter;
    private ActivityUtils activityUtils;
    private StatefulLayout statefulLayout;
    private OftenGoodsAdapter adapter;
    private List<ReleaseBean.DataBean> goods = new ArrayList<>();
    private String phone;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_often_goods);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityUtils = new ActivityUtils(this);
        phone = SpUtil.getString(this, "phone");
        presenter = new OftenGoodsPresenter(this);
        ((TextView) findViewById(R.id.tv_title)).setText("常发货物");
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        statefulLayout = (StatefulLayout) findViewById(R.id.state_full_layout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_often_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OftenGoodsAdapter(this);
        recyclerView.setAdapter(adapter);

        showLoading();
        presenter.loadSendAddress(phone, SHIPPER_TYPE);
    }

    @Override
    public void showSendAddresses(ReleaseBean result) {
        dismissLoading();
        if (result == null || result.getCode() != 200) {
            activityUtils.showToast(result == null ? "加载失败" : result.getMsg());
            return;
        }
        goods.clear();
        if (result.getData() != null) {
            goods.addAll(result.getData());
        }
        showGoods();
    }

    @Override
    public void showDeleteResult(ReleaseBean result, int position) {
        dismissLoading();
        if (result == null) {
            return;
        }
        activityUtils.showToast(result.getMsg());
        if (result.getCode() == 200 && position >= 0 && position < goods.size()) {
            goods.remove(position);
            showGoods();
        }
    }

    private void showGoods() {
        adapter.setList(goods);
        if (goods.isEmpty()) {
            statefulLayout.showEmpty("暂无常发货物");
        } else {
            statefulLayout.showContent();
        }
    }

    private void confirmDelete(final ReleaseBean.DataBean bean, final int position) {
        final CommonDialog.ConfirmDialog dialog = new CommonDialog.ConfirmDialog(this);
        dialog.setTitle("是否删除该常发货物?");
        dialog.setOnDialogClickListener(new CommonDialog.ConfirmDialog.OnDialogClickListener() {
            @Override
            public void isOk() {
                dialog.dismiss();
                showLoading();
                presenter.deleteOftenGoods(phone, String.valueOf(bean.getId()), position);
            }
        });
        dialog.show();
    }

    /**
     * 以这条货的 id 作为运单 id 进入发布页
     */
    private void openRelease(ReleaseBean.DataBean bean) {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(bean.getId());
        presenter.openReleaseActivity(this, bean, ids);
    }

    private class OftenGoodsAdapter extends CommonRecyclerAdapter<ReleaseBean.DataBean> {

        OftenGoodsAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
            return new GoodsHolder(mInflater.inflate(R.layout.item_often_goods, parent, false));
        }

        @Override
        public void commonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final GoodsHolder goodsHolder = (GoodsHolder) holder;
            final ReleaseBean.DataBean bean = mList.get(position);
            ParameterUtils instance = ParameterUtils.getInstance();
            goodsHolder.load.setText(instance.getLocationCity(bean.getLoadingAddressProvince(),
                    bean.getLoadingAddressCity(), bean.getLoadingAddressDistrict(), bean.getLoadingAddress()));
            goodsHolder.unload.setText(instance.getLocationCity(bean.getUnloadingAddressProvince(),
                    bean.getUnloadingAddressCity(), bean.getUnloadingAddressDistrict(), bean.getUnloadingAddress()));
            String goodsName = bean.getGoodsname() == null ? "" : bean.getGoodsname();
            goodsHolder.info.setText(goodsName + "  " + instance.getVechiledInfo(bean.getVehicleLengthId()) + "  "
                    + instance.getVechiledTypeInfo(bean.getVehicleTypeId()) + "  "
                    + instance.getWeight(bean.getWeight(), bean.getWeight1()));
            goodsHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDelete(bean, goodsHolder.getAdapterPosition());
                }
            });
            View.OnClickListener release = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRelease(bean);
                }
            };
            goodsHolder.release.setOnClickListener(release);
            goodsHolder.itemView.setOnClickListener(release);
        }
    }

    private static class GoodsHolder extends RecyclerView.ViewHolder {
        TextView load;
        TextView unload;
        TextView info;
        TextView delete;
        TextView release;

        GoodsHolder(View itemView) {
            super(itemView);
            load = (TextView) itemView.findViewById(R.id.tv_often_load);
            unload = (TextView) itemView.findViewById(R.id.tv_often_unload);
            info = (TextView) itemView.findViewById(R.id.tv_often_info);
            delete = (TextView) itemView.findViewById(R.id.tv_often_delete);
            release = (TextView) itemView.findViewById(R.id.tv_often_release);
        }
    }
}
