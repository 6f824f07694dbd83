/*
 * Shows the rating summary that a caller passes in for one user, then loads that user's individual
 * reviews through EvaluatePresenter. start packs the summary figures into intent extras as
 * strings; onCreate binds views, reads the first locally stored user's id card number, builds the
 * presenter and the list, then initData fills the header and asks for reviews as driver or
 * consignor. The reply arrives in showEvaluate, which appends the reviews to evaluates and hands
 * that list to RecycleAdapter, shows the empty state, or shows the server message as a toast.
 */
package com.example.tianheng.tianheng.shenxing.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.adapter.CommonRecyclerAdapter;
import com.example.tianheng.tianheng.app.SxApp;
import com.example.tianheng.tianheng.model.EvaluateBean;
import com.example.tianheng.tianheng.model.UserInfoBean;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.shenxing.home.data.EvaluatePresenter;
import com.example.tianheng.tianheng.shenxing.home.data.contract.EvaluateContract;
import com.example.tianheng.tianheng.textview.TextImageView;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.AppUtil;
import com.example.tianheng.tianheng.util.StringUtils;
import com.example.tianheng.tianheng.view.StatefulLayout;
import com.example.tianheng.tianheng.view.starFocusableBar;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * As the EvaluateView, this activity receives the presenter's result in showEvaluate.
 */
public class UserEvaluateActivity extends BaseActivity<Object> implements EvaluateContract.EvaluateView {
    private EvaluatePresenter presenter;
    private RecycleAdapter adapter;
    /**
     * Grows with each successful reply and is never cleared here; the adapter's rows are read from
     * it by position.
     */
    private List<EvaluateBean.DataBean> evaluates = new ArrayList<>();
    private String userId;
    private ActivityUtils activityUtils;
    private List<UserInfoBean> users;
    /**
     * Taken from the first row of the local user table, or 0 when that table is empty.
     */
    private long idCardSeqNo;
    @BindView(R.id.recl_user_evaluate)
    RecyclerView reclUserEvaluate;
    @BindView(R.id.starBar_one)
    starFocusableBar starBarOne;
    @BindView(R.id.starBar_two)
    starFocusableBar starBarTwo;
    @BindView(R.id.starBar_three)
    starFocusableBar starBarThree;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.state_full_layout)
    StatefulLayout stateFullLayout;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.tv_star_one)
    TextView tvStarOne;
    @BindView(R.id.tv_star_two)
    TextView tvStarTwo;
    @BindView(R.id.tv_star_three)
    TextView tvStarThree;
    @BindView(R.id.tv_comment_star)
    TextView tvCommentStar;
    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;

    @Override
    protected void initViews() {
        setContentView(R.layout.layout_user_evaluate);
    }

    @Override
    public void showEvaluate(EvaluateBean evaluates) {
        dismissLoading();
        if (evaluates != null) {
            int code = evaluates.getCode();
            String message = evaluates.getMsg();
            // Only code 200 counts as success; any other code just shows msg as a toast and leaves
            // the list as it was.
            if (code == 200) {
                List<EvaluateBean.DataBean> data = evaluates.getData();
                if (data.isEmpty()) {
                    // With no reviews the empty state is shown, and shouldShowContent() then
                    // decides whether the content stays visible.
                    stateFullLayout.showEmpty();
                    stateFullLayout.showOrHideContent(shouldShowContent());
                } else {
                    // Appended rather than replaced, then the whole accumulated list is passed to
                    // the adapter.
                    this.evaluates.addAll(data);
                    adapter.setList(this.evaluates);
                    stateFullLayout.showContent();
                }

            } else {
                activityUtils.showToast(message);
            }
        }

    }

    /**
     * Every figure is turned into a string before it is put in the Bundle, and initData parses the
     * floats back; for example goodsInfo 4.5f travels as "4.5" and comes back as 4.5f, and
     * evaluateNums 12 travels as "12" under the key "evaluateNum".
     */
    public static void start(Context context, String goodEvaluateRate, int evaluateNums, float goodsInfo, float serviceAttitude, float signContract, String userId, QueryGoodsActivity.UserType type) {
        Intent intent = new Intent();
        intent.setClass(context, UserEvaluateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("goodEvaluateRate", goodEvaluateRate);
        bundle.putString("evaluateNum", String.valueOf(evaluateNums));
        bundle.putString("goodsInfo", String.valueOf(goodsInfo));
        bundle.putString("attitude", String.valueOf(serviceAttitude));
        bundle.putString("standard", String.valueOf(signContract));
        bundle.putString("userId", userId);
        bundle.putSerializable("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        AppUtil.setStatus(UserEvaluateActivity.this);
        //Toast
        activityUtils = new ActivityUtils(this);
        title.setText("用户评价");
        //获取IdCard编号
        users = SxApp.getInstance().getDaoSession().getUserInfoBeanDao().loadAll();
        // The first user row stands for the current user; with no rows the number falls back to 0.
        idCardSeqNo = users.isEmpty() ? 0 : users.get(0).getIdcardseqno();
        presenter = new EvaluatePresenter(this);

        // The adapter must exist before initData starts the request, because showEvaluate calls
        // adapter.setList.
        initRecyclerView();
        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        String goodEvaluateRate = bundle.getString("goodEvaluateRate");
        String evaluateNum = bundle.getString("evaluateNum");
        // These three are parsed as floats, so each key must hold a number string, as start always
        // writes.
        float goodsInfo = Float.parseFloat(bundle.getString("goodsInfo"));
        float attitude = Float.parseFloat(bundle.getString("attitude"));
        float standard = Float.parseFloat(bundle.getString("standard"));
        userId = bundle.getString("userId");
        QueryGoodsActivity.UserType type = (QueryGoodsActivity.UserType) bundle.getSerializable("type");
        // Adds a percent sign only when it is missing: "95" becomes "95%", "95%" stays as is, and
        // null is shown as "0%".
        if (goodEvaluateRate != null && !goodEvaluateRate.contains("%")) {
            goodEvaluateRate = goodEvaluateRate + "%";
        }
        tvComment.setText(goodEvaluateRate == null ? "0%" : goodEvaluateRate);
        tvCommentStar.setText(goodEvaluateRate == null ? "0%" : goodEvaluateRate);
        // A count of "12" is shown as "12条评价"; a missing count leaves the field blank.
        tvCommentNumber.setText(evaluateNum == null ? "" : evaluateNum + "条评价");
        starBarOne.setStarMark(goodsInfo);
        starBarTwo.setStarMark(attitude);
        starBarThree.setStarMark(standard);

        // Switching on a null type throws. The second argument to loadEvaluate picks the role:
        // DRIVER_TYPE for driver, SHIPPER_TYPE for consignor.
        switch (type) {
            case driver:
                //评论
                showLoading();
                presenter.loadEvaluate(userId, contacts.DRIVER_TYPE);
                break;
            // Only the consignor case relabels the three star rows; for a driver the labels from
            // the layout stay.
            case consignor:
                tvStarOne.setText("货物描述");
                tvStarTwo.setText("服务态度");
                tvStarThree.setText("履约情况");
                //评论
                showLoading();
                presenter.loadEvaluate(userId, contacts.SHIPPER_TYPE);
                break;
        }
    }

    private void initRecyclerView() {
        // Built before it is set on the list, which is given a vertical LinearLayoutManager.
        adapter = new RecycleAdapter(this);
        reclUserEvaluate.setLayoutManager(new LinearLayoutManager(this));
        reclUserEvaluate.setAdapter(adapter);
    }

    /**
     * Binds each review to a row: reviewer name, time, rating label with its icon and colour,
     * loading and unloading areas, and avatar.
     */
    public class RecycleAdapter extends CommonRecyclerAdapter<EvaluateBean.DataBean> {

        public RecycleAdapter(Context context) {
            super(context);
        }


        @Override
        public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {


            // Inflated without attaching to parent, since RecyclerView adds the row itself.
            return new EvaluateViewHolder(mInflater.inflate(R.layout.adapter_evaluate_list,
                    parent, false));
        }

        @Override
        public void commonBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


            // An empty list or a holder of another type leaves the row unbound.
            if (evaluates != null && !evaluates.isEmpty() && holder instanceof EvaluateViewHolder) {
                EvaluateViewHolder evaluateHolder = (EvaluateViewHolder) holder;
                EvaluateBean.DataBean data = evaluates.get(position);
                if (data != null) {
                    evaluateHolder.nameView.setText(data.getName());
                    evaluateHolder.timeView.setText(data.getCreateTime());
                    // A null rating becomes "", because a switch on a null String throws
                    // NullPointerException.
                    String evaluate = evaluates.get(position).getEvaluate() == null ? "" : evaluates.get(position).getEvaluate();
                    evaluateHolder.evaluateView.setText(evaluate);

                    // Only these three labels change the icon and text colour; any other text,
                    // including "", leaves both as they were.
                    switch (evaluate) {
                        case "好评":
                            evaluateHolder.evaluateView.setLeftDrawable(mContext.getResources().getDrawable(R.mipmap.best_evaluate));
                            evaluateHolder.evaluateView.setTextColor(mContext.getResources().getColor(R.color.color_ff6421_comment));
                            break;
                        case "中评":
                            evaluateHolder.evaluateView.setLeftDrawable(mContext.getResources().getDrawable(R.mipmap.sencond_evaluate));
                            evaluateHolder.evaluateView.setTextColor(mContext.getResources().getColor(R.color.color_f0bb05_comment));
                            break;
                        case "差评":
                            evaluateHolder.evaluateView.setLeftDrawable(mContext.getResources().getDrawable(R.mipmap.notgood_evaluate));
                            evaluateHolder.evaluateView.setTextColor(mContext.getResources().getColor(R.color.color_999999_comment));
                            break;
                    }


                    // City and district are joined with no separator, and a null part becomes
                    // empty: city "X" with a null district shows "X".
                    String upCity = evaluates.get(position).getLoadingAddressCity() == null ? "" : "" + evaluates.get(position).getLoadingAddressCity();
                    String upDistrict = evaluates.get(position).getLoadingAddressDistrict() == null ? "" : "" + evaluates.get(position).getLoadingAddressDistrict();
                    evaluateHolder.upAddressView.setText(upCity + upDistrict);

                    String downCity = evaluates.get(position).getUnloadingAddressCity() == null ? "" : "" + evaluates.get(position).getUnloadingAddressCity();
                    String downDistrict = evaluates.get(position).getUnloadingAddressDistrict() == null ? "" : "" + evaluates.get(position).getUnloadingAddressDistrict();
                    evaluateHolder.downAddressView.setText(downCity + downDistrict);

                    evaluateHolder.headImageView.setImageURI(StringUtils.safeImageUrl(data.getImageurl()));


                }

            }

        }

        /**
         * Looks each row's views up once, when the row is inflated, so binding does no
         * findViewById calls.
         */
        private class EvaluateViewHolder extends RecyclerView.ViewHolder {
            private SimpleDraweeView headImageView;
            private TextView nameView, downAddressView, upAddressView, timeView;
            private TextImageView evaluateView;

            public EvaluateViewHolder(View itemView) {
                super(itemView);

                nameView = (TextView) itemView.findViewById(R.id.tv_name);
                evaluateView = (TextImageView) itemView.findViewById(R.id.tv_comment_evaluate);
                upAddressView = (TextView) itemView.findViewById(R.id.tv_up_address);
                downAddressView = (TextView) itemView.findViewById(R.id.tv_down_address);
                timeView = (TextView) itemView.findViewById(R.id.tv_time_evaluate);
                headImageView = (SimpleDraweeView) itemView.findViewById(R.id.headImage);

            }
        }
    }

    /**
     * The toolbar's left button just finishes this activity.
     */
    @OnClick(R.id.toolbar_left)
    public void onViewClicked() {
        finish();
    }
}
