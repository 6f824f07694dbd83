/*
 * Lists companies, filtered by the text in the search box, that can be added to a special line,
 * and sends an add request when a row's button is tapped. Each keystroke and each pull-to-refresh
 * resets to page 1 and asks the SpecialLineModel for the list. Load-more raises pageNumber and
 * asks for the next page with the same keyword and lineId. Answers come back through
 * showCompanyList, which merges them into companyList and hands that list to the adapter. A tap on
 * an unadded row goes from the adapter, through the activity as OnPickerOffsetListener, to
 * addSpecialLine. A 200 answer in showAddCompanyResult closes the screen with RESULT_OK.
 */
package com.example.tianheng.tianheng.shenxing.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.example.tianheng.tianheng.R;
import com.example.tianheng.tianheng.adapter.CommonRecyclerAdapter;
import com.example.tianheng.tianheng.picker.OnPickerOffsetListener;
import com.example.tianheng.tianheng.model.SpecialBean;
import com.example.tianheng.tianheng.shenxing.BaseActivity;
import com.example.tianheng.tianheng.shenxing.home.data.contract.CompanyContract;
import com.example.tianheng.tianheng.shenxing.home.data.SpecialLineModel;
import com.example.tianheng.tianheng.textview.TextImageView;
import com.example.tianheng.tianheng.util.ActivityUtils;
import com.example.tianheng.tianheng.util.AppUtil;
import com.example.tianheng.tianheng.util.GlideUtil;
import com.example.tianheng.tianheng.util.StringUtils;
import com.example.tianheng.tianheng.util.Util;

import java.util.ArrayList;
import java.util.List;

/***
 * 添加公司
 */
public class AddCompanyActivity extends BaseActivity<Object> implements TextWatcher, BGARefreshLayout.BGARefreshLayoutDelegate, OnPickerOffsetListener,CompanyContract.CompanyView
{
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.et_search_title_style)
    EditText editText;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.bgaRefreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.delete)
    ImageView delete;
    private AddCompanyAdapter adapter;
    /**
     * Page of the last request. showCompanyList reads it to decide whether to clear, so it must be
     * set before each request is sent.
     */
    private int pageNumber = 1;
    /**
     * Read once from the "lineId" extra, 0 when the extra is absent, and sent with every list
     * request.
     */
    private int lineId;

    /**
     * Collects rows across pages and is passed whole to adapter.setList after each 200 answer.
     */
    private List<SpecialBean.DataBean> companyList=new ArrayList<>();
    private SpecialLineModel companyPresenter;
    /**
     * Drawables for the add button's two states, chosen per row in commonBindViewHolder.
     */
    private final int addableBackground= R.drawable.bg_circle_store_stroke;
    private final int addedBackground=R.drawable.bg_circle_gray_store_stroke;
    private ActivityUtils toast;
    @Override
    protected void initViews() {
        AppUtil.setStatus(this);
        setContentView(R.layout.layout_add_company);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initData, which uses the bound views. By the time
        // initRefresh runs, the first request has already been sent.
        ButterKnife.bind(this);
        initData();
        initRefresh();

    }
    private void initData(){
        // The model is given this activity as its CompanyView, so its answers arrive in
        // showCompanyList and showAddCompanyResult.
        companyPresenter= new SpecialLineModel(this);
        toast=new ActivityUtils(this);
        title.setText("添加公司");
        editText.setHint("请输入公司名称查询");
        // Every edit, including clearSearch, reaches afterTextChanged and starts a fresh page-1
        // request.
        editText.addTextChangedListener(this);
        //特殊线路的ID
        lineId = getIntent().getIntExtra("lineId",0);
        // initAdapter already sends the first request, so lineId has to be read before this call.
        initAdapter();
    }
    private void initAdapter() {
        adapter = new AddCompanyAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        reloadList();
    }
    @OnClick({R.id.toolbar_left, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.delete:
                clearSearch();
                break;
        }
    }

    @Override
    public void showCompanyList(SpecialBean result) {
      // Runs first for every answer, including null and non-200 ones.
      Util.endLoadList(refreshLayout);
        // Only code 200 changes the list. A null result is ignored, and other codes show the
        // server message. A page 1 answer replaces the list, so the answers to earlier keystrokes
        // are not added up; null or empty data on a later page leaves it as it was.
        if (result != null &&200 == result.getCode()) {

            List<SpecialBean.DataBean> data = result.getData();
            if (pageNumber == 1) {
                companyList.clear();
            }
            if (data!=null&&data.size()>0){
                companyList.addAll(data);
            }
            // Example: a page 1 answer with 10 rows gives 10; a page 2 answer with 10 more gives
            // 20; a page 3 answer with no data leaves 20.
            adapter.setList(companyList);

        } else if (result != null) {
            toast.showToast(result.getMsg());
        }
    }

    @Override
    public void showAddCompanyResult(SpecialBean result) {
        if (result != null &&200 == result.getCode()) {
            toast.showToast(result.getMsg());

            // The screen closes only on code 200. On any other code it stays open and shows the
            // server message.
            setResult(RESULT_OK);
            finish();
        } else if (result != null) {
            toast.showToast(result.getMsg());
        }

    }
    private void initRefresh() {
        refreshLayout.setDelegate(this);
        // The true argument enables the load-more footer that onBGARefreshLayoutBeginLoadingMore
        // relies on.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setIsShowLoadingMoreView(true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        reloadList();
    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        loadNextPage();
        // Returning true keeps BGARefreshLayout in its loading-more state while the request runs.
        return true;
    }
    private void loadNextPage() {
        // pageNumber is raised before the request and is not lowered after a non-200 answer, so
        // the next load-more asks for the following page.
        pageNumber++;
        String name=getKeyword();
        companyPresenter.loadSpecialLines(name,pageNumber,lineId);
    }

    //公司分页列表
    private void reloadList() {
        pageNumber = 1;
        String name=getKeyword();
        // Clearing here empties the backing list at once. The adapter only sees the change when
        // the answer is passed to setList.
        companyList.clear();
        companyPresenter.loadSpecialLines(name,pageNumber,lineId);
    }

    //搜索关键字
    private String getKeyword() {
        // The text is used untrimmed as the keyword for every page.
        return editText.getText().toString();
    }
    //清除搜索
    private void clearSearch() {
        // Clearing the text fires afterTextChanged, which hides the delete icon and reloads page 1
        // without a filter.
        editText.getText().clear();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The delete icon shows only while there is text to clear.
        if (s.length() > 0) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }
        reloadList();
    }
    @Override
    public void onItemClicked(View view, int companyId, int specialLineId) {
        companyPresenter.addSpecialLine(companyId,specialLineId);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public class AddCompanyAdapter extends CommonRecyclerAdapter<SpecialBean.DataBean> {
        private OnPickerOffsetListener listener;

        public AddCompanyAdapter(Context context) {
            super(context);
            // The cast requires the context to implement OnPickerOffsetListener.
            // AddCompanyActivity does; any other context throws ClassCastException.
            listener = (OnPickerOffsetListener) context;
        }

        @Override
        public RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(mInflater.inflate(R.layout.item_add_company, null));
        }

        @Override
        public void commonBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            final SpecialBean.DataBean bean = mList.get(position);
            if (holder instanceof MyViewHolder) {
                MyViewHolder myHolder = (MyViewHolder) holder;
                myHolder.name.setText(bean.getConsignorname());
                myHolder.company.setText(bean.getCompanyName());
                myHolder.address.setText(bean.getDetailedaddress());
                //0无 ，1已添加
                switch (bean.getStatus()){
                    case 0:
                        myHolder.add.setText("添加");
                        myHolder.add.setBackgroundResource(addableBackground);
                        // The lambda captures this row's bean, so a click adds the company that
                        // was shown when the row was bound.
                        myHolder.add.setOnClickListener(view -> onAddClicked(bean,view));
                        break;
                    case 1:
                        myHolder.add.setText("已添加");
                        myHolder.add.setBackgroundResource(addedBackground);
                        // A reused holder may still carry the add listener of an unadded company.
                        myHolder.add.setOnClickListener(null);
                        break;
                }
                GlideUtil.loadCircleImage(mContext,
                        StringUtils.safeImageUrl(bean.getImageurl()), myHolder.header,
                        R.mipmap.header_url, R.mipmap.header_url);
            }
        }


        private void onAddClicked(SpecialBean.DataBean bean, View view) {
            listener.onItemClicked(view,bean.getCompanyId(),bean.getSpecialLineId());
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.icon_header)
            ImageView header;
            @BindView(R.id.tv_name)
            TextView name;
            @BindView(R.id.tv_company)
            TextView company;
            @BindView(R.id.tv_address)
            TextView address;
            @BindView(R.id.tv_add)
            TextView add;
            public MyViewHolder(View itemView) {
                super(itemView);
                // Fills these fields by id through ButterKnife, so item_add_company must contain
                // all five ids.
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
