/*
 * Binds one order row of a list from a ReleaseBean.DataBean: it turns ids and address parts into
 * text through ParameterUtils, then uses the numeric status to choose the state label and which
 * action buttons show. Clicks lead to the presenter taken from the fragment, to EvaluateActivity
 * or QueryGoodsActivity, to a confirm dialog or to a QR popup. Presenter, context and toast helper
 * are all captured once at construction. In each bind, visibility is first reset, then set by the
 * status branch, and only then trimmed by the QR check, so that order must hold.
 */
package com.example.tianheng.tianheng.shenxing.home.fragment.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.example.tianheng.tianheng.R
import com.example.tianheng.tianheng.model.ReleaseBean
import com.example.tianheng.tianheng.shenxing.home.EvaluateActivity
import com.example.tianheng.tianheng.shenxing.home.QueryGoodsActivity
import com.example.tianheng.tianheng.shenxing.home.fragment.OrderListFragment
import com.example.tianheng.tianheng.shenxing.home.presenter.OrderListFragmentPresent
import com.example.tianheng.tianheng.util.ActivityUtils
import com.example.tianheng.tianheng.util.CommonDialog
import com.example.tianheng.tianheng.util.GlideUtil
import com.example.tianheng.tianheng.util.ParameterUtils
import com.example.tianheng.tianheng.util.PopupWindowUtil
import com.example.tianheng.tianheng.util.StringUtils
import com.example.tianheng.tianheng.util.ZXingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.freelib.multiitem.adapter.holder.BaseViewHolder
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager

/**
 * mobile is not the driver's number; it is the value sent with confirmReceipt when the user
 * confirms a receipt.
 */
class OrderListAdapter(
    private val fragment: OrderListFragment,
    private val mobile: String
) : BaseViewHolderManager<ReleaseBean.DataBean>() {

    /**
     * Read from the fragment at construction, so the fragment's orderListPresent must already
     * exist when this adapter is built.
     */
    private val presenter: OrderListFragmentPresent = fragment.orderListPresent
    /**
     * Nullable, but statuses 2 to 4 dereference it with !!, so binding one of those rows throws if
     * the fragment had no activity at construction.
     */
    private val context: Context? = fragment.activity
    /**
     * Used only to show the toast when a row has no usable chat user name.
     */
    private val utils: ActivityUtils

    init {
        this.utils = ActivityUtils(fragment.activity)
    }

    /**
     * The getView lookups in onBindViewHolder expect every one of their view ids to be in this
     * layout.
     */
    override fun getItemLayoutId(): Int {
        return R.layout.item_order_list
    }

    /**
     * Every listener is set again on each bind, so each lambda captures the bean and holder of the
     * row being shown now.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, bean: ReleaseBean.DataBean) {
        val v = holder as RecyclerView.ViewHolder
        val orderNumber = getView<TextView>(v, R.id.orderNumber)
        val fromAddress = getView<TextView>(v, R.id.fromAddress)
        val toAddress = getView<TextView>(v, R.id.toAddress)
        val state = getView<TextView>(v, R.id.state)
        val details = getView<TextView>(v, R.id.details)
        val time = getView<TextView>(v, R.id.time)
        val head_image = getView<SimpleDraweeView>(v, R.id.headImage)
        val name = getView<TextView>(v, R.id.name)
        val position = getView<TextView>(v, R.id.position)
        val phone = getView<ImageView>(v, R.id.phone)
        val message = getView<ImageView>(v, R.id.message)
        val money = getView<TextView>(v, R.id.money)
        val anotherOrder = getView<TextView>(v, R.id.another_order)
        val cancelOrder = getView<TextView>(v, R.id.cancleOrder)
        val watchState = getView<TextView>(v, R.id.watchState)
        val sureOrder = getView<TextView>(v, R.id.sureOrder)
        val evaluateOrder = getView<TextView>(v, R.id.evaluateOrder)
        val imageShare = getView<ImageView>(v, R.id.image_share)
        val driveLinear = getView<LinearLayout>(v, R.id.driveLinear)
        val instance = ParameterUtils.getInstance()
        // Each of these lookups turns ids or raw values on the bean into display text; getWeight
        // gets both weight and weight1.
        val vechiledInfo = instance.getVechiledInfo(bean.vehicleLengthId)
        val vechiledTypeInfo = instance.getVechiledTypeInfo(bean.vehicleTypeId)
        val weight = instance.getWeight(bean.weight, bean.weight1)
        val imageUrl = bean.imageurl as String?
        val userName = instance.getUserName("" + bean.driverName.toString(), bean.nickName)
        // !! throws a NullPointerException when an order has no deposit, before any view past this
        // point is set.
        val deposit = bean.deposit!!
        val isEvaluatedByConsignor = bean.isEvaluatedByConsignor
        orderNumber.text = "运单编号" + bean.orderId
        // Province, city, district and street address are passed separately for departure, and
        // again for destination below.
        val departure = instance.getLocationCity(
            bean.loadingAddressProvince, bean.loadingAddressCity, bean.loadingAddressDistrict,
            bean.loadingAddress
        )
        val destination = instance.getLocationCity(
            bean.unloadingAddressProvince, bean.unloadingAddressCity, bean.unloadingAddressDistrict,
            bean.unloadingAddress
        )
        fromAddress.text = departure
        toAddress.text = destination
        // Codes as labelled below: 2 in progress, 3 awaiting evaluation, 4 completed, 5 cancelled.
        val status = bean.status
        // A reused row may come from a cancelled order: restore what only that state changes.
        phone.visibility = View.VISIBLE
        message.visibility = View.VISIBLE
        imageShare.visibility = View.VISIBLE
        anotherOrder.visibility = View.GONE
        if (status == 2) {//进行中
            state.text = "进行中"
            //看是否显示取消订单
            if (bean.isCancelFlag == 1) {
                // The cancel button shows only while the order is in progress and the bean's
                // isCancelFlag is exactly 1.
                cancelOrder.visibility = View.VISIBLE
            } else {
                cancelOrder.visibility = View.GONE
            }
            watchState.visibility = View.VISIBLE
            // Only in-progress rows use this colour and bg_watch_state; statuses 3 and 4 switch to
            // white text on bg_cancle_order.
            watchState.setTextColor(context!!.resources.getColor(R.color.bg_294392))
            watchState.setBackgroundResource(R.drawable.bg_watch_state)
            sureOrder.visibility = View.VISIBLE
            evaluateOrder.visibility = View.GONE
        } else if (status == 3) {//待评价
            state.text = "待评价"
            cancelOrder.visibility = View.GONE
            watchState.visibility = View.VISIBLE
            watchState.setTextColor(context!!.resources.getColor(R.color.white))
            watchState.setBackgroundResource(R.drawable.bg_cancle_order)
            sureOrder.visibility = View.GONE
            evaluateOrder.visibility = View.VISIBLE
            // Overrides the label and button set just above: an order the consignor already rated
            // reads "已评价" and loses its evaluate button.
            if (isEvaluatedByConsignor) {
                state.text = "已评价"
                evaluateOrder.visibility = View.GONE
            } else {
                state.text = "待评价"
                evaluateOrder.visibility = View.VISIBLE
            }
        } else if (status == 4) {//已完成
            state.text = "已完成"
            cancelOrder.visibility = View.GONE
            watchState.visibility = View.VISIBLE
            watchState.setTextColor(context!!.resources.getColor(R.color.white))
            watchState.setBackgroundResource(R.drawable.bg_cancle_order)
            sureOrder.visibility = View.GONE
            evaluateOrder.visibility = View.GONE
        } else if (status == 5) {//已取消
            // Cancelled rows hide every action plus phone, chat and share, and offer only
            // anotherOrder; the reset before the branch brings these back for other statuses.
            state.text = "已取消"
            cancelOrder.visibility = View.GONE
            watchState.visibility = View.GONE
            sureOrder.visibility = View.GONE
            evaluateOrder.visibility = View.GONE
            phone.visibility = View.GONE
            message.visibility = View.GONE
            imageShare.visibility = View.GONE
            anotherOrder.visibility = View.VISIBLE
        }
        // Vehicle length, vehicle type and weight, joined by two spaces each.
        details.text = vechiledInfo + "  " + vechiledTypeInfo + "  " +
                weight
        // An empty string, not the previous text, is shown when there is no loading time.
        time.text = if (bean.loadingTime == null) "" else bean.loadingTime
        // The same default mipmap serves as placeholder and error image, and is set directly when
        // the URL is empty.
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtil.loadImage(
                context, StringUtils.safeImageUrl(imageUrl), head_image, R.mipmap.header_url,
                R.mipmap.header_url
            )
        } else {
            head_image.setImageResource(R.mipmap.header_url)
        }
        name.text = userName
        // Masks the driver's mobile to its first 3 and last 4 characters, e.g. "13812345678"
        // becomes "138****5678". A null number, or one of 4 characters or fewer, empties the
        // field, so a reused row drops the previous order's number.
        if (bean.driverMobile != null && bean.driverMobile.length > 4) {
            position.text = (bean.driverMobile.substring(0, 3) + "****" +
                    bean.driverMobile.substring(
                        bean.driverMobile.length - 4,
                        bean.driverMobile.length
                    ))
        } else {
            position.text = ""
        }
        // The deposit value follows a fixed label and the ￥ sign.
        money.text = "履约金￥$deposit"
        // Dials the full, unmasked driver number rather than the masked text shown in position.
        phone.setOnClickListener(View.OnClickListener { presenter.dialPhone(context, bean.driverMobile) })
        val imUserName = bean.imUserName
        message.setOnClickListener(View.OnClickListener {
            // Also rejects the literal string "null" as a user name, not only null or empty
            // values.
            if (imUserName != null && !TextUtils.isEmpty(imUserName) && imUserName != "null") {
                presenter.openChat(context, imUserName)
            } else {
                utils.showToast("系统错误，请联系管理员!")
            }
        })
        cancelOrder.setOnClickListener(View.OnClickListener {
            // Passes the holder position from holder.getItemPosition() so the presenter can refer to
            // this row.
            presenter.cancelOrder(
                context,
                cancelOrder, holder.getItemPosition(), bean.orderId
            )
        })
        // Opens the order detail with the "MINE_ORDER" tag and the whole bean.
        watchState.setOnClickListener(View.OnClickListener { presenter.openOrderDetail(context, "MINE_ORDER", bean) })
        // The receipt is confirmed only through the dialog's isOk; the loading indicator is shown
        // before the presenter call starts.
        sureOrder.setOnClickListener(View.OnClickListener {
            val mDialog = CommonDialog.ConfirmDialog(fragment.activity)
            mDialog.setTitle("是否确认回单?")
            mDialog.setOnDialogClickListener(object : CommonDialog.ConfirmDialog.OnDialogClickListener {
                override fun isOk() {
                    mDialog.dismiss()
                    fragment.showLoading()
                    // Sends the adapter's mobile together with this row's order id.
                    fragment.orderListPresent
                        .confirmReceipt(mobile, bean.orderId)
                }
            })
            mDialog.show()
        })
        // The "orderListFragment" tag is passed to EvaluateActivity along with the order id.
        evaluateOrder.setOnClickListener(View.OnClickListener { EvaluateActivity.start(context, bean.orderId, "orderListFragment") })
        // Tapping the driver area queries goods by the driver's mobile with the driver user type.
        driveLinear.setOnClickListener(View.OnClickListener { QueryGoodsActivity.start(context, bean.driverMobile, QueryGoodsActivity.UserType.driver) })
        // Draws the consignor QR content as a 240 by 240 bitmap; for a cancelled row the bitmap is
        // set but the icon stays hidden.
        if (!TextUtils.isEmpty(bean.consignorQrCodeContent)) {
            imageShare.setImageBitmap(
                ZXingUtils.createQRImage(
                    bean.consignorQrCodeContent, 240,
                    240
                )
            )
        } else {
            // Hides the share icon when there is no QR content, after the status reset above had
            // made it visible.
            imageShare.visibility = View.GONE
        }
        // The popup is anchored to the share icon and gets the same QR content.
        imageShare.setOnClickListener(View.OnClickListener { PopupWindowUtil.getInstance(context).showDownPop(imageShare, bean.consignorQrCodeContent) })
        // Passes a one-element list holding this order's id together with the bean.
        anotherOrder.setOnClickListener(View.OnClickListener { presenter.openReleaseDarts(context, arrayListOf(bean.id), bean) })
    }
}
