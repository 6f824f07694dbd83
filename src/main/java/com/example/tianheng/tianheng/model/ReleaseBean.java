/*
 * Holds one server reply for a list of order records: an integer code, two message strings, a text
 * sub-code, and a list of DataBean entries. Each entry carries loading, unloading, return and
 * receipt address fields, cargo, price and coordinate values, and nested driver, company,
 * consignor, order-detail and carrier-record objects. Every type implements Serializable, so a
 * whole reply or a single record can pass through Java serialization. Gson fills the fields by
 * their names, and SerializedName maps the loadingDayStage key onto DataBean.type. The only logic
 * is in DataBean: getLoadingTypeTime joins loading day, day stage and time range into one display
 * string, and getArriveTime and getLoadingTime return that string ahead of their own stored
 * fields.
 */
package com.example.tianheng.tianheng.model;

import android.text.TextUtils;

import com.example.tianheng.tianheng.util.DateUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level reply wrapper that stores the reply as parsed and runs no checks on code, subCode or
 * data. No serialVersionUID is declared here or in any nested bean, so Java derives one from each
 * class's shape. Adding, removing or retyping a field therefore makes copies serialized by an
 * earlier build unreadable.
 */
public class ReleaseBean implements  Serializable {

    /**
     * Primitive, so a reply without a code key leaves this at 0, which can't be told apart from a
     * code of 0 that was actually sent.
     */
    private int code;
    /**
     * Both msg and subMsg stay null when their keys are absent, so text shown from them needs a
     * null check first.
     */
    private String msg;
    /**
     * Kept as text, unlike code, so comparisons against it are string comparisons, and it is null
     * rather than 0 when the key is missing.
     */
    private String subCode;
    private String subMsg;
    /**
     * Null when the reply has no data key, and an empty list when the JSON array is empty, so code
     * walking the records has to handle both cases.
     */
    private List<DataBean> data;

    /**
     * Returns the stored int with no translation, so deciding what a given code means is left
     * entirely to the caller.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing entries through the result
     * changes this reply.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list also show up through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order record. Fields declared as Object receive whatever Gson builds for untyped JSON: a
     * String, a Double for any number, a Boolean, a list or a map. Readers have to test the
     * runtime type before casting. Boxed Double fields stay null when their key is absent, and
     * unboxing such a null into a double throws NullPointerException. Int, long and boolean fields
     * fall back to 0 and false instead.
     */
    public static class DataBean implements Serializable{

        /**
         * The annotated key equals the field name, so Gson maps it exactly as it would without the
         * annotation. The key stays fixed, though, if the field is renamed.
         */
        @SerializedName("loadingTimeTo")
        private String loadingTimeTo;
        /**
         * End of the loading time window, next to the start below. Only the emptiness of
         * loadingTimeFrom decides whether getLoadingTypeTime adds its fixed suffix.
         */
        @SerializedName("loadingTimeFrom")
        private String loadingTimeFrom;
        /**
         * Gate for all derived loading text. When this is null or empty, getLoadingTypeTime
         * returns null and both getArriveTime and getLoadingTime fall back to their stored fields.
         * When it holds any text, they return the composed string instead.
         */
        @SerializedName("loadingDay")
        private String loadingDay;
        /**
         * Filled from the JSON key loadingDayStage, not from a key named type, because
         * SerializedName replaces the field name for Gson. getLoadingTypeTime writes this value
         * through toString when it is non-null and skips it when it is null.
         */
        @SerializedName("loadingDayStage")
        private ShipperStatus.LoadingTimeType type;
        /**
         * Nested consignor object, null when the reply omits it, so chained calls such as
         * getConsignorInfo().getNickname() need a null check on the first step.
         */
        private ConsignorInfoBean consignorInfo;
        /**
         * Numeric record id, kept apart from the text orderId below. Both are copied straight from
         * JSON, and no link between the two is checked.
         */
        private int id;
        private String orderId;
        private int userId;
        private String useraccount;
        /**
         * Typed Object here but String in OrderDetailBean. If the server sends a number for this
         * key, this field holds a Double while the detail copy holds its text form.
         */
        private Object flowId;
        /**
         * Text form of the creation time. createTimeMilliSeconds holds a separate numeric value,
         * and nothing in this class keeps the two in step.
         */
        private String createTime;
        /**
         * Plain integer codes with no constants defined in this class. An absent key reads as 0,
         * the same as a sent 0.
         */
        private int orderType;
        private int status;
        /**
         * Each address block follows the same layout: a numeric address id, a combined text,
         * province and city as both numeric id and name, then district and detail text. Loading,
         * unloading and return blocks all repeat it.
         */
        private int loadingAddressId;
        private String loadingAddress;
        private int loadingAddressProvinceId;
        private String loadingAddressProvince;
        private int loadingAddressCityId;
        private String loadingAddressCity;
        private String loadingAddressDistrict;
        private String loadingAddressDetail;
        /**
         * Object here but String in OrderDetailBean, so the same JSON value can reach callers with
         * different runtime types depending on which bean they read.
         */
        private Object mainOrderId;
        /**
         * Differs from loadingAddressProvinceId above only by the case of its last letter. Gson
         * matches keys case-sensitively, so each field reads its own JSON key, and the String and
         * int versions may hold unrelated values.
         */
        private String loadingAddressProvinceID;
        private String loadingAddressCityID;
        private String loadingAddressAreaID;
        /**
         * A separate key from loadingAddressDetail. Gson fills each from its own key, and neither
         * getter reads the other field.
         */
        private String loadingDetailedAddress;
        private int unloadingAddressId;
        private String unloadingAddress;
        private int unloadingAddressProvinceId;
        private String unloadingAddressProvince;
        private int unloadingAddressCityId;
        private String unloadingAddressCity;
        private String unloadingAddressDistrict;
        private String unloadingAddressDetail;
        /**
         * Same case-only difference as on the loading side: these String ...ID fields and the int
         * ...Id fields above each read separate keys.
         */
        private String unloadingAddressProvinceID;
        private String unloadingAddressCityID;
        private String unloadingAddressAreaID;
        private String unloadingDetailedAddress;
        /**
         * The return-address block is the third copy of the address layout, with int ids and text
         * names for province and city.
         */
        private int returnAddressId;
        private String returnAddress;
        private int returnAddressProvinceId;
        private String returnAddressProvince;
        private int returnAddressCityId;
        private String returnAddressCity;
        private String returnAddressDistrict;
        private String returnAddressDetail;
        /**
         * Held as an int with no named values here, and 0 when absent.
         */
        private int loadingType;
        /**
         * Stored arrival text. getArriveTime returns it only while loadingDay is null or empty.
         * Gson serializes fields rather than getters, so JSON written from this object carries
         * this raw value even when the getter shows the composed loading text.
         */
        private String arriveTime;
        /**
         * Same arrangement as arriveTime: getLoadingTime puts the composed text ahead of this
         * field whenever loadingDay is set.
         */
        private String loadingTime;
        /**
         * Vehicle length and type arrive as text ids. A numeric JSON value is turned into its text
         * form by Gson, so 7 becomes "7".
         */
        private String vehicleLengthId;
        private String vehicleTypeId;
        /**
         * Two boxed weight values read from separate keys. No method here compares or combines
         * them, and either may be null.
         */
        private Double weight;
        private Double weight1;
        private String goodsname;
        /**
         * Volume pair with the same handling as the weights: boxed, independent and null when
         * absent.
         */
        private Double volume;
        private Double volume1;
        /**
         * Untyped, so a numeric price type arrives as a Double, and a value of 1 compares unequal
         * to Integer 1 under equals.
         */
        private Object priceType;
        /**
         * Boxed, so null when absent. Arithmetic such as price * 2 unboxes it and throws
         * NullPointerException on null.
         */
        private Double price;
        /**
         * Boxed like price. The related depositPayType further down is Object, so the two need
         * different handling when read.
         */
        private Double deposit;
        private Object exceptionPay;
        private String financialType;
        private Object payType;
        private Object distributionType;
        /**
         * Reads false when the key is missing, the same as an explicit false.
         */
        private boolean deleteFlag;
        /**
         * Coordinates for one end of the trip, spelled Longtitude as in the JSON key Gson matches.
         * Correcting the spelling would stop Gson from filling the field unless a SerializedName
         * keeps the old key.
         */
        private Double oLongtitude;
        private Double oLatitude;
        private String goodtype;
        private int transferType;
        /**
         * The t pair follows the o pair's spelling and boxing. A missing value is null, not 0.0.
         */
        private Double tLongtitude;
        private Double tLatitude;
        private int carrierType;
        /**
         * Whole number only. A fractional JSON value such as 12.5 makes Gson fail on this int,
         * which aborts parsing of the whole reply.
         */
        private int distance;
        /**
         * Held as an int rather than a boolean, so a JSON true or false for this key would also
         * make parsing fail.
         */
        private int isAllCarrier;
        private String driverMobile;
        private DriverinfoBean driverinfo;
        private CompanyInformationBean companyInformation;
        /**
         * These counts and the comment value come as Object. A numeric count from Gson is a
         * Double, so a count of 3 arrives as 3.0 and needs intValue before it can be shown as a
         * whole number.
         */
        private Object finishedCount;
        private Object carryingCount;
        private Object cancelledCount;
        private Object goodComment;
        private String fleetId;
        /**
         * Unlike createTimeMilliSeconds, which is a long, this time value is Object, so a numeric
         * one arrives as a Double. A Double holds integers exactly only up to 2^53, far above
         * millisecond timestamps.
         */
        private Object grabTimeMilliSeconds;
        /**
         * Integer flag that reads 0 when absent. No method here turns it into a boolean.
         */
        private int isCancelFlag;
        /**
         * Vehicle and state values are untyped. Note vehicleID here is distinct from
         * DriverinfoBean.vehicleid, which is an int read from a differently cased key.
         */
        private Object licensecode;
        private Object vehicleCode;
        private Object vehicleID;
        private Object state;
        /**
         * Primitive long, so 0 when the key is absent. A value outside the long range or a
         * fractional one fails parsing.
         */
        private long createTimeMilliSeconds;
        /**
         * Object here, while CompanyInformationBean.companyname is a String, so the record-level
         * and company-level names may differ in runtime type.
         */
        private Object companyname;
        private String nickName;
        private Object imageurl;
        /**
         * Untyped here, while DriverinfoBean.drivername is a String read from an all-lowercase
         * key. The two are separate values.
         */
        private Object driverName;
        private Object driverIMID;
        /**
         * Nested copy of order fields with its own types. See OrderDetailBean for the differences.
         */
        private OrderDetailBean orderDetail;
        private Object depositPayType;
        private String imUserName;
        /**
         * Reads false when the key is absent.
         */
        private boolean evaluatedByConsignor;

        /**
         * Declared among the methods. Declaration order doesn't affect Gson or Java serialization,
         * which both work from the field set.
         */
        private String orderCarrierId;

        /**
         * Returns the raw end time. Only getLoadingTypeTime combines it with the day and stage.
         */
        public String getLoadingTimeTo() {
            return loadingTimeTo;
        }

        public void setLoadingTimeTo(String loadingTimeTo) {
            this.loadingTimeTo = loadingTimeTo;
        }

        public String getOrderCarrierId() {
            return orderCarrierId;
        }

        public void setOrderCarrierId(String orderCarrierId) {
            this.orderCarrierId = orderCarrierId;
        }



        /**
         * Null when the key is absent and empty for an empty JSON array. The list is held by
         * reference, as with data above.
         */
        private List<OrderCarrierRecordModelsBean> orderCarrierRecordModels;

        public CompanyInformationBean getCompanyInformation() {
            return companyInformation;
        }

        public void setCompanyInformation(CompanyInformationBean companyInformation) {
            this.companyInformation = companyInformation;
        }

        public OrderDetailBean getOrderDetail() {
            return orderDetail;
        }

        public void setOrderDetail(OrderDetailBean orderDetail) {
            this.orderDetail = orderDetail;
        }

        /**
         * Returns the live list, so edits through the result change this record.
         */
        public List<OrderCarrierRecordModelsBean> getOrderCarrierRecordModels() {
            return orderCarrierRecordModels;
        }

        public void setOrderCarrierRecordModels(List<OrderCarrierRecordModelsBean> orderCarrierRecordModels) {
            this.orderCarrierRecordModels = orderCarrierRecordModels;
        }

        public ConsignorInfoBean getConsignorInfo() {
            return consignorInfo;
        }

        public void setConsignorInfo(ConsignorInfoBean consignorInfo) {
            this.consignorInfo = consignorInfo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }



        public String getLoadingDay() {
            return loadingDay;
        }

        public void setLoadingDay(String loadingDay) {
            this.loadingDay = loadingDay;
        }

        /**
         * May return null when loadingDayStage was missing or Gson could not map its value.
         * getLoadingTypeTime already skips a null here.
         */
        public ShipperStatus.LoadingTimeType getType() {
            return type;
        }

        /**
         * Changing the stage alters what getArriveTime and getLoadingTime return on their next
         * call, since the text is rebuilt each time.
         */
        public void setType(ShipperStatus.LoadingTimeType type) {
            this.type = type;
        }

        /**
         * Raw start time. It is the one value that decides the suffix in getLoadingTypeTime.
         */
        public String getLoadingTimeFrom() {
            return loadingTimeFrom;
        }

        public void setLoadingTimeFrom(String loadingTimeFrom) {
            this.loadingTimeFrom = loadingTimeFrom;
        }

        /**
         * The annotation repeats the field name, so the JSON key matches the field either way.
         */
        @SerializedName("consignorQrCodeContent")
        private String consignorQrCodeContent;

        public String getConsignorQrCodeContent() {
            return consignorQrCodeContent;
        }

        public void setConsignorQrCodeContent(String consignorQrCodeContent) {
            this.consignorQrCodeContent = consignorQrCodeContent;
        }

        public String getImUserName() {
            return imUserName;
        }

        public void setImUserName(String imUserName) {
            this.imUserName = imUserName;
        }

        public DriverinfoBean getDriverinfo() {
            return driverinfo;
        }

        public void setDriverinfo(DriverinfoBean driverinfo) {
            this.driverinfo = driverinfo;
        }

        /**
         * This accessor pair sits before its field. Java allows that, and it has no effect on
         * behaviour.
         */
        public DriverinfoExtraBean getDriverinfoExtra() {
            return driverinfoExtra;
        }

        public void setDriverinfoExtra(DriverinfoExtraBean driverinfoExtra) {
            this.driverinfoExtra = driverinfoExtra;
        }

        /**
         * Null when the reply has no driverinfoExtra object.
         */
        private DriverinfoExtraBean driverinfoExtra;


        /**
         * This lower-case-o pair and the getOLongtitude pair further down read and write the same
         * oLongtitude field, so a value set through either is seen by both. The same holds for
         * oLatitude.
         */
        public Double getoLongtitude() {
            return oLongtitude;
        }

        public void setoLongtitude(Double oLongtitude) {
            this.oLongtitude = oLongtitude;
        }

        public Double getoLatitude() {
            return oLatitude;
        }

        public void setoLatitude(Double oLatitude) {
            this.oLatitude = oLatitude;
        }

        /**
         * The t coordinates likewise have both gettLongtitude and getTLongtitude forms, each
         * backed by the single tLongtitude or tLatitude field.
         */
        public Double gettLongtitude() {
            return tLongtitude;
        }

        public void settLongtitude(Double tLongtitude) {
            this.tLongtitude = tLongtitude;
        }

        public Double gettLatitude() {
            return tLatitude;
        }

        public void settLatitude(Double tLatitude) {
            this.tLatitude = tLatitude;
        }

        public String getFleetId() {
            return fleetId;
        }

        public void setFleetId(String fleetId) {
            this.fleetId = fleetId;
        }

        /**
         * Text order id, independent of the numeric getId.
         */
        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }



        /**
         * Returns whatever Gson built, possibly a Double or String, so callers must check the type
         * before casting.
         */
        public Object getFlowId() {
            return flowId;
        }

        public void setFlowId(Object flowId) {
            this.flowId = flowId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        /**
         * Returns the stored int unchanged. 0 may mean absent or a real status of 0.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getLoadingAddressId() {
            return loadingAddressId;
        }

        public void setLoadingAddressId(int loadingAddressId) {
            this.loadingAddressId = loadingAddressId;
        }

        public String getLoadingAddress() {
            return loadingAddress;
        }

        public void setLoadingAddress(String loadingAddress) {
            this.loadingAddress = loadingAddress;
        }

        public int getUnloadingAddressId() {
            return unloadingAddressId;
        }

        public void setUnloadingAddressId(int unloadingAddressId) {
            this.unloadingAddressId = unloadingAddressId;
        }

        public String getUnloadingAddress() {
            return unloadingAddress;
        }

        public void setUnloadingAddress(String unloadingAddress) {
            this.unloadingAddress = unloadingAddress;
        }

        public int getReturnAddressId() {
            return returnAddressId;
        }

        public void setReturnAddressId(int returnAddressId) {
            this.returnAddressId = returnAddressId;
        }

        public String getReturnAddress() {
            return returnAddress;
        }

        public void setReturnAddress(String returnAddress) {
            this.returnAddress = returnAddress;
        }

        public int getLoadingType() {
            return loadingType;
        }

        public void setLoadingType(int loadingType) {
            this.loadingType = loadingType;
        }

        /**
         * Puts the composed loading text first. When loadingDay is set, getLoadingTypeTime returns
         * at least the day text and a space, which is non-empty, so the stored arriveTime comes
         * back only when loadingDay is null or empty. Example: loadingDay empty and arriveTime "X"
         * returns "X". loadingDay set returns the composed string whatever arriveTime holds, the
         * same string getLoadingTime gives.
         */
        public String getArriveTime() {
            // Rebuilt on every call with no caching, so the result tracks the current loadingDay,
            // type and time fields.
            String loadingTypeTime = getLoadingTypeTime();
            if (!TextUtils.isEmpty(loadingTypeTime)) {
                return loadingTypeTime;
            }
            // Reached only when loadingDay is null or empty, the single case in which
            // getLoadingTypeTime returns null.
            return arriveTime;
        }

        // Builds the display text from the loading day, day stage and time range; null without a loading day.
        public String getLoadingTypeTime(){
            // TextUtils.isEmpty treats null and a zero-length string alike, so both end the method
            // here with null.
            if(TextUtils.isEmpty(loadingDay)){
                return null;
            }
            StringBuilder sb = new StringBuilder();
            // The raw loadingDay is passed to DateUtil.isTodayorTomorrow, and its result is
            // appended unchanged, so any change in that method's output changes this display text
            // too.
            sb.append(DateUtil.isTodayorTomorrow(loadingDay));
            // This space is written even when nothing follows. The result therefore can't be empty
            // once loadingDay is set, which is what lets getArriveTime and getLoadingTime rely on
            // a non-empty test.
            sb.append(" ");
            // A null type adds nothing. No separator goes between the type text and a start time
            // that follows, so type text T and from "08:00" appear as T08:00.
            if(type != null){
                sb.append(type.toString());
            }
            // The range is written when either end is non-empty, each end only when it is set.
            // With from "08:00" and to "10:00" the tail reads "08:00 - 10:00", with from alone "08:00".
            if(!TextUtils.isEmpty(loadingTimeFrom) || !TextUtils.isEmpty(loadingTimeTo)){
                sb.append(TextUtils.isEmpty(loadingTimeFrom) ? "" : loadingTimeFrom);
                // The dash belongs to the end value, so an end without a start yields " - 10:00",
                // with the leading space and dash right after the type text.
                sb.append(TextUtils.isEmpty(loadingTimeTo) ? "" : " - "+loadingTimeTo);
            }
            // Both sides of the || require loadingTimeFrom to be empty and differ only in type
            // being null or not, so the test reduces to loadingTimeFrom being empty. Example: from
            // empty and to "10:00" gives day, space, type, " - 10:00" and then the suffix. From
            // "08:00" never gets the suffix.
            if(type == null && TextUtils.isEmpty(loadingTimeFrom) || type != null && TextUtils.isEmpty(loadingTimeFrom)){
                // Fixed suffix with a leading space. With no type and no times, the result is the
                // day text, two spaces, then the suffix characters.
                sb.append(" 都可以");
            }
            // Non-null here, because only the empty-loadingDay path returns null.
            return sb.toString();
        }

        /**
         * Sets only the fallback value. While loadingDay is non-empty, getArriveTime keeps
         * returning the composed text, so the new value shows only once loadingDay is cleared.
         */
        public void setArriveTime(String arriveTime) {
            this.arriveTime = arriveTime;
        }

        public String getVehicleLengthId() {
            return vehicleLengthId;
        }

        public void setVehicleLengthId(String vehicleLengthId) {
            this.vehicleLengthId = vehicleLengthId;
        }

        public String getVehicleTypeId() {
            return vehicleTypeId;
        }

        public void setVehicleTypeId(String vehicleTypeId) {
            this.vehicleTypeId = vehicleTypeId;
        }

        /**
         * Boxed value straight from the field. Callers doing arithmetic must handle null.
         */
        public Double getWeight() {
            return weight;
        }

        public void setWeight(Double weight) {
            this.weight = weight;
        }

        public Double getWeight1() {
            return weight1;
        }

        public void setWeight1(Double weight1) {
            this.weight1 = weight1;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public Double getVolume() {
            return volume;
        }

        public void setVolume(Double volume) {
            this.volume = volume;
        }

        public Double getVolume1() {
            return volume1;
        }

        public void setVolume1(Double volume1) {
            this.volume1 = volume1;
        }

        /**
         * Untyped value as parsed. A numeric one is a Double.
         */
        public Object getPriceType() {
            return priceType;
        }

        public void setPriceType(Object priceType) {
            this.priceType = priceType;
        }

        /**
         * May return null. No default price is substituted.
         */
        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public Double getDeposit() {
            return deposit;
        }

        public void setDeposit(Double deposit) {
            this.deposit = deposit;
        }

        public Object getExceptionPay() {
            return exceptionPay;
        }

        public void setExceptionPay(Object exceptionPay) {
            this.exceptionPay = exceptionPay;
        }

        public String getFinancialType() {
            return financialType;
        }

        public void setFinancialType(String financialType) {
            this.financialType = financialType;
        }

        public Object getPayType() {
            return payType;
        }

        public void setPayType(Object payType) {
            this.payType = payType;
        }

        public Object getDistributionType() {
            return distributionType;
        }

        public void setDistributionType(Object distributionType) {
            this.distributionType = distributionType;
        }

        /**
         * Plain boolean, false when the key was absent.
         */
        public boolean isDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(boolean deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        /**
         * Capital-O form of getoLongtitude. Both reach the one field, so there is a single stored
         * value however many accessors exist.
         */
        public Double getOLongtitude() {
            return oLongtitude;
        }

        public void setOLongtitude(Double oLongtitude) {
            this.oLongtitude = oLongtitude;
        }

        /**
         * Mirrors getoLatitude above over the same field.
         */
        public Double getOLatitude() {
            return oLatitude;
        }

        public void setOLatitude(Double oLatitude) {
            this.oLatitude = oLatitude;
        }

        public String getGoodtype() {
            return goodtype;
        }

        public void setGoodtype(String goodtype) {
            this.goodtype = goodtype;
        }

        public int getTransferType() {
            return transferType;
        }

        public void setTransferType(int transferType) {
            this.transferType = transferType;
        }

        /**
         * Same field as gettLongtitude. Setting through either form replaces the value seen by
         * both.
         */
        public Double getTLongtitude() {
            return tLongtitude;
        }

        public void setTLongtitude(Double tLongtitude) {
            this.tLongtitude = tLongtitude;
        }

        public Double getTLatitude() {
            return tLatitude;
        }

        public void setTLatitude(Double tLatitude) {
            this.tLatitude = tLatitude;
        }

        public int getCarrierType() {
            return carrierType;
        }

        public void setCarrierType(int carrierType) {
            this.carrierType = carrierType;
        }

        /**
         * Whole number as parsed from JSON.
         */
        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getIsAllCarrier() {
            return isAllCarrier;
        }

        public void setIsAllCarrier(int isAllCarrier) {
            this.isAllCarrier = isAllCarrier;
        }

        /**
         * Returns the int province id. The String variant with a capital-D name,
         * getLoadingAddressProvinceID, reads a different key.
         */
        public int getLoadingAddressProvinceId() {
            return loadingAddressProvinceId;
        }

        public void setLoadingAddressProvinceId(int loadingAddressProvinceId) {
            this.loadingAddressProvinceId = loadingAddressProvinceId;
        }

        public String getLoadingAddressProvince() {
            return loadingAddressProvince;
        }

        public void setLoadingAddressProvince(String loadingAddressProvince) {
            this.loadingAddressProvince = loadingAddressProvince;
        }

        public int getLoadingAddressCityId() {
            return loadingAddressCityId;
        }

        public void setLoadingAddressCityId(int loadingAddressCityId) {
            this.loadingAddressCityId = loadingAddressCityId;
        }

        public String getLoadingAddressCity() {
            return loadingAddressCity;
        }

        public void setLoadingAddressCity(String loadingAddressCity) {
            this.loadingAddressCity = loadingAddressCity;
        }

        public String getLoadingAddressDistrict() {
            return loadingAddressDistrict;
        }

        public void setLoadingAddressDistrict(String loadingAddressDistrict) {
            this.loadingAddressDistrict = loadingAddressDistrict;
        }

        public String getLoadingAddressDetail() {
            return loadingAddressDetail;
        }

        public void setLoadingAddressDetail(String loadingAddressDetail) {
            this.loadingAddressDetail = loadingAddressDetail;
        }

        public int getUnloadingAddressProvinceId() {
            return unloadingAddressProvinceId;
        }

        public void setUnloadingAddressProvinceId(int unloadingAddressProvinceId) {
            this.unloadingAddressProvinceId = unloadingAddressProvinceId;
        }

        public String getUnloadingAddressProvince() {
            return unloadingAddressProvince;
        }

        public void setUnloadingAddressProvince(String unloadingAddressProvince) {
            this.unloadingAddressProvince = unloadingAddressProvince;
        }

        public int getUnloadingAddressCityId() {
            return unloadingAddressCityId;
        }

        public void setUnloadingAddressCityId(int unloadingAddressCityId) {
            this.unloadingAddressCityId = unloadingAddressCityId;
        }

        public String getUnloadingAddressCity() {
            return unloadingAddressCity;
        }

        public void setUnloadingAddressCity(String unloadingAddressCity) {
            this.unloadingAddressCity = unloadingAddressCity;
        }

        public String getUnloadingAddressDistrict() {
            return unloadingAddressDistrict;
        }

        public void setUnloadingAddressDistrict(String unloadingAddressDistrict) {
            this.unloadingAddressDistrict = unloadingAddressDistrict;
        }

        public String getUnloadingAddressDetail() {
            return unloadingAddressDetail;
        }

        public void setUnloadingAddressDetail(String unloadingAddressDetail) {
            this.unloadingAddressDetail = unloadingAddressDetail;
        }

        public int getReturnAddressProvinceId() {
            return returnAddressProvinceId;
        }

        public void setReturnAddressProvinceId(int returnAddressProvinceId) {
            this.returnAddressProvinceId = returnAddressProvinceId;
        }

        public String getReturnAddressProvince() {
            return returnAddressProvince;
        }

        public void setReturnAddressProvince(String returnAddressProvince) {
            this.returnAddressProvince = returnAddressProvince;
        }

        public int getReturnAddressCityId() {
            return returnAddressCityId;
        }

        public void setReturnAddressCityId(int returnAddressCityId) {
            this.returnAddressCityId = returnAddressCityId;
        }

        public String getReturnAddressCity() {
            return returnAddressCity;
        }

        public void setReturnAddressCity(String returnAddressCity) {
            this.returnAddressCity = returnAddressCity;
        }

        public String getReturnAddressDistrict() {
            return returnAddressDistrict;
        }

        public void setReturnAddressDistrict(String returnAddressDistrict) {
            this.returnAddressDistrict = returnAddressDistrict;
        }

        public String getReturnAddressDetail() {
            return returnAddressDetail;
        }

        public void setReturnAddressDetail(String returnAddressDetail) {
            this.returnAddressDetail = returnAddressDetail;
        }

        /**
         * Untyped here. The detail bean's getMainOrderId returns a String for the same key.
         */
        public Object getMainOrderId() {
            return mainOrderId;
        }

        public void setMainOrderId(Object mainOrderId) {
            this.mainOrderId = mainOrderId;
        }

        public String getUseraccount() {
            return useraccount;
        }

        public void setUseraccount(String useraccount) {
            this.useraccount = useraccount;
        }

        /**
         * Returns the String ...ID field, not the int from getLoadingAddressProvinceId. The two
         * names differ only in the final letter's case, so picking the wrong one silently yields
         * the other value.
         */
        public String getLoadingAddressProvinceID() {
            return loadingAddressProvinceID;
        }

        public void setLoadingAddressProvinceID(String loadingAddressProvinceID) {
            this.loadingAddressProvinceID = loadingAddressProvinceID;
        }

        public String getLoadingAddressCityID() {
            return loadingAddressCityID;
        }

        public void setLoadingAddressCityID(String loadingAddressCityID) {
            this.loadingAddressCityID = loadingAddressCityID;
        }

        public String getLoadingAddressAreaID() {
            return loadingAddressAreaID;
        }

        public void setLoadingAddressAreaID(String loadingAddressAreaID) {
            this.loadingAddressAreaID = loadingAddressAreaID;
        }

        public String getLoadingDetailedAddress() {
            return loadingDetailedAddress;
        }

        public void setLoadingDetailedAddress(String loadingDetailedAddress) {
            this.loadingDetailedAddress = loadingDetailedAddress;
        }

        /**
         * String id for the unloading province, separate from the int returned by
         * getUnloadingAddressProvinceId.
         */
        public String getUnloadingAddressProvinceID() {
            return unloadingAddressProvinceID;
        }

        public void setUnloadingAddressProvinceID(String unloadingAddressProvinceID) {
            this.unloadingAddressProvinceID = unloadingAddressProvinceID;
        }

        public String getUnloadingAddressCityID() {
            return unloadingAddressCityID;
        }

        public void setUnloadingAddressCityID(String unloadingAddressCityID) {
            this.unloadingAddressCityID = unloadingAddressCityID;
        }

        public String getUnloadingAddressAreaID() {
            return unloadingAddressAreaID;
        }

        public void setUnloadingAddressAreaID(String unloadingAddressAreaID) {
            this.unloadingAddressAreaID = unloadingAddressAreaID;
        }

        public String getUnloadingDetailedAddress() {
            return unloadingDetailedAddress;
        }

        public void setUnloadingDetailedAddress(String unloadingDetailedAddress) {
            this.unloadingDetailedAddress = unloadingDetailedAddress;
        }

        /**
         * Receipt address fields use text ids and a detail string. Nothing in this class copies
         * between them and the loading or unloading blocks.
         */
        private String receiptAddressProvinceID;
        private String receiptAddressCityID;
        private String receiptAddressAreaID;
        private String receiptDetailAddress;
        /**
         * Differs from goodsname only by case. Gson reads the keys goodsName and goodsname into
         * separate fields, and getGoodsName and getGoodsname return them separately.
         */
        private String goodsName;

        public String getReceiptAddressProvinceID() {
            return receiptAddressProvinceID;
        }

        public void setReceiptAddressProvinceID(String receiptAddressProvinceID) {
            this.receiptAddressProvinceID = receiptAddressProvinceID;
        }

        public String getReceiptAddressCityID() {
            return receiptAddressCityID;
        }

        public void setReceiptAddressCityID(String receiptAddressCityID) {
            this.receiptAddressCityID = receiptAddressCityID;
        }

        public String getReceiptAddressAreaID() {
            return receiptAddressAreaID;
        }

        public void setReceiptAddressAreaID(String receiptAddressAreaID) {
            this.receiptAddressAreaID = receiptAddressAreaID;
        }

        public String getReceiptDetailAddress() {
            return receiptDetailAddress;
        }

        public void setReceiptDetailAddress(String receiptDetailAddress) {
            this.receiptDetailAddress = receiptDetailAddress;
        }

        /**
         * Returns the camel-case field only. It does not fall back to goodsname when this one is
         * null.
         */
        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * Same precedence as getArriveTime: the composed text wins whenever loadingDay is set.
         * With loadingDay present, both getters return identical strings and the stored
         * loadingTime isn't shown.
         */
        public String getLoadingTime() {
            String loadingTypeTime = getLoadingTypeTime();
            if (!TextUtils.isEmpty(loadingTypeTime)) {
                return loadingTypeTime;
            }
            return loadingTime;
        }

        /**
         * Like setArriveTime, this changes only the fallback used when loadingDay is null or
         * empty.
         */
        public void setLoadingTime(String loadingTime) {
            this.loadingTime = loadingTime;
        }

        /**
         * Untyped, unlike the boxed Double deposit it relates to.
         */
        public Object getDepositPayType() {
            return depositPayType;
        }

        public void setDepositPayType(Object depositPayType) {
            this.depositPayType = depositPayType;
        }

        public Object getCompanyname() {
            return companyname;
        }

        public void setCompanyname(Object companyname) {
            this.companyname = companyname;
        }

        /**
         * Returns the long as parsed, 0 when the key was missing.
         */
        public long getCreateTimeMilliSeconds() {
            return createTimeMilliSeconds;
        }

        public void setCreateTimeMilliSeconds(long createTimeMilliSeconds) {
            this.createTimeMilliSeconds = createTimeMilliSeconds;
        }

        public String getDriverMobile() {
            return driverMobile;
        }

        public void setDriverMobile(String driverMobile) {
            this.driverMobile = driverMobile;
        }

        /**
         * Untyped id. A numeric value arrives as a Double, which prints as, for example, 5.0, not
         * 5.
         */
        public Object getDriverIMID() {
            return driverIMID;
        }

        public void setDriverIMID(Object driverIMID) {
            this.driverIMID = driverIMID;
        }

        public Object getDriverName() {
            return driverName;
        }

        public void setDriverName(Object driverName) {
            this.driverName = driverName;
        }

        public Object getVehicleID() {
            return vehicleID;
        }

        public void setVehicleID(Object vehicleID) {
            this.vehicleID = vehicleID;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        /**
         * Returns the raw Object. See the field note on Double counts before formatting it.
         */
        public Object getFinishedCount() {
            return finishedCount;
        }

        public void setFinishedCount(Object finishedCount) {
            this.finishedCount = finishedCount;
        }

        public Object getCarryingCount() {
            return carryingCount;
        }

        public void setCarryingCount(Object carryingCount) {
            this.carryingCount = carryingCount;
        }

        public Object getCancelledCount() {
            return cancelledCount;
        }

        public void setCancelledCount(Object cancelledCount) {
            this.cancelledCount = cancelledCount;
        }

        public Object getGoodComment() {
            return goodComment;
        }

        public void setGoodComment(Object goodComment) {
            this.goodComment = goodComment;
        }


        /**
         * Untyped. A numeric value is a Double, so longValue is needed for millisecond arithmetic.
         */
        public Object getGrabTimeMilliSeconds() {
            return grabTimeMilliSeconds;
        }

        public void setGrabTimeMilliSeconds(Object grabTimeMilliSeconds) {
            this.grabTimeMilliSeconds = grabTimeMilliSeconds;
        }

        /**
         * Integer flag as parsed. Any non-zero meaning is left to callers.
         */
        public int getIsCancelFlag() {
            return isCancelFlag;
        }

        public void setIsCancelFlag(int isCancelFlag) {
            this.isCancelFlag = isCancelFlag;
        }

        public Object getLicensecode() {
            return licensecode;
        }

        public void setLicensecode(Object licensecode) {
            this.licensecode = licensecode;
        }

        public Object getVehicleCode() {
            return vehicleCode;
        }

        public void setVehicleCode(Object vehicleCode) {
            this.vehicleCode = vehicleCode;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public Object getImageurl() {
            return imageurl;
        }

        public void setImageurl(Object imageurl) {
            this.imageurl = imageurl;
        }

        /**
         * false when the key was absent, the same as an explicit false.
         */
        public boolean isEvaluatedByConsignor() {
            return evaluatedByConsignor;
        }

        public void setEvaluatedByConsignor(boolean evaluatedByConsignor) {
            this.evaluatedByConsignor = evaluatedByConsignor;
        }

        /**
         * Three whole-number values kept beside driverinfo. A missing driverinfoExtra object
         * leaves the record's field null, while a present object with missing keys gives zeros
         * here.
         */
        public static class DriverinfoExtraBean implements Serializable{

            /**
             * Its own copy of this number. DriverinfoBean and ConsignorInfoBean each hold a
             * separate field of the same name.
             */
            private int idcardseqno;
            private int receiptNum;
            /**
             * An int, so a fractional JSON value such as 4.5 would make parsing fail.
             */
            private int goodRate;

            public int getIdcardseqno() {
                return idcardseqno;
            }

            public void setIdcardseqno(int idcardseqno) {
                this.idcardseqno = idcardseqno;
            }

            public int getReceiptNum() {
                return receiptNum;
            }

            public void setReceiptNum(int receiptNum) {
                this.receiptNum = receiptNum;
            }

            public int getGoodRate() {
                return goodRate;
            }

            public void setGoodRate(int goodRate) {
                this.goodRate = goodRate;
            }
        }

        /**
         * Company details attached to a record. It declares the same fourteen fields with the same
         * types as OrderCarrierRecordModelsBean.CompanyInfoBean. The two are distinct classes, so
         * converting between them means copying field by field.
         */
        public static class CompanyInformationBean implements Serializable{

            private String businesslicensenum;
            private String businesslicenseurl;
            /**
             * This spelling is the JSON key Gson reads. Renaming it needs a SerializedName to keep
             * the key.
             */
            private String comanyaadress;
            /**
             * Primitive, so 0 when absent.
             */
            private int companyid;
            private String companyname;
            private String companytel;
            /**
             * Two separate creation fields read from different keys. Neither is derived from the
             * other.
             */
            private String createDate;
            private String createDatetime;
            private int createUserId;
            private String detailedaddress;
            /**
             * Gson reads the field, so the JSON key is isCarrier whatever the accessor is named.
             */
            private boolean isCarrier;
            private String operationexpire;
            private String operationnumber;
            private String roadpermiturl;

            public String getBusinesslicensenum() {
                return businesslicensenum;
            }

            public void setBusinesslicensenum(String businesslicensenum) {
                this.businesslicensenum = businesslicensenum;
            }

            public String getBusinesslicenseurl() {
                return businesslicenseurl;
            }

            public void setBusinesslicenseurl(String businesslicenseurl) {
                this.businesslicenseurl = businesslicenseurl;
            }

            public String getComanyaadress() {
                return comanyaadress;
            }

            public void setComanyaadress(String comanyaadress) {
                this.comanyaadress = comanyaadress;
            }

            public int getCompanyid() {
                return companyid;
            }

            public void setCompanyid(int companyid) {
                this.companyid = companyid;
            }

            public String getCompanyname() {
                return companyname;
            }

            public void setCompanyname(String companyname) {
                this.companyname = companyname;
            }

            public String getCompanytel() {
                return companytel;
            }

            public void setCompanytel(String companytel) {
                this.companytel = companytel;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getCreateDatetime() {
                return createDatetime;
            }

            public void setCreateDatetime(String createDatetime) {
                this.createDatetime = createDatetime;
            }

            public int getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(int createUserId) {
                this.createUserId = createUserId;
            }

            public String getDetailedaddress() {
                return detailedaddress;
            }

            public void setDetailedaddress(String detailedaddress) {
                this.detailedaddress = detailedaddress;
            }

            /**
             * Named isIsCarrier around the field isCarrier. Bean tools that expect isCarrier()
             * won't find this getter by that name.
             */
            public boolean isIsCarrier() {
                return isCarrier;
            }

            public void setIsCarrier(boolean isCarrier) {
                this.isCarrier = isCarrier;
            }

            public String getOperationexpire() {
                return operationexpire;
            }

            public void setOperationexpire(String operationexpire) {
                this.operationexpire = operationexpire;
            }

            public String getOperationnumber() {
                return operationnumber;
            }

            public void setOperationnumber(String operationnumber) {
                this.operationnumber = operationnumber;
            }

            public String getRoadpermiturl() {
                return roadpermiturl;
            }

            public void setRoadpermiturl(String roadpermiturl) {
                this.roadpermiturl = roadpermiturl;
            }
        }

        /**
         * A second copy of many order fields, nested inside a record. Several keys differ in type
         * from DataBean: flowId and mainOrderId are String here, while loadingDayStage,
         * loadingTimeFrom and loadingTimeTo are Object. These values go through no composed-text
         * logic, and every getter returns its field unchanged.
         */
        public static class OrderDetailBean implements Serializable{

            /**
             * Plain field. Unlike DataBean.getArriveTime, the getter here returns it with no
             * substitution.
             */
            private String arriveTime;
            private int carrierType;
            private String createTime;
            private boolean deleteFlag;
            private Double deposit;
            private int distance;
            private Object distributionType;
            private Object exceptionPay;
            private String financialType;
            /**
             * String here, so a numeric JSON value is stored as its text.
             */
            private String flowId;
            private String goodsname;
            private String goodtype;
            private int isAllCarrier;
            private String loadingAddress;
            private String loadingAddressCity;
            private int loadingAddressCityId;
            private String loadingAddressDetail;
            private String loadingAddressDistrict;
            private int loadingAddressId;
            private String loadingAddressProvince;
            private int loadingAddressProvinceId;
            /**
             * Raw loading day text. Nothing here passes it through DateUtil as DataBean does.
             */
            private String loadingDay;
            /**
             * Same key that fills DataBean.type, but untyped here. It holds the raw JSON value,
             * such as a String or Double, with no conversion to ShipperStatus.LoadingTimeType.
             */
            private Object loadingDayStage;
            /**
             * Untyped here but String in DataBean, so comparing the two copies needs toString on
             * this one first.
             */
            private Object loadingTimeFrom;
            private Object loadingTimeTo;
            private int loadingType;
            /**
             * String here, while DataBean keeps the same key as Object.
             */
            private String mainOrderId;
            /**
             * Only capital-letter accessors exist for these coordinates here, unlike DataBean,
             * which has both forms.
             */
            private Double oLatitude;
            private Double oLongtitude;
            private String orderId;
            private int orderType;
            private Object payType;
            private Double price;
            private Object priceType;
            private String returnAddress;
            private String returnAddressCity;
            private int returnAddressCityId;
            private String returnAddressDetail;
            private String returnAddressDistrict;
            private int returnAddressId;
            private String returnAddressProvince;
            private int returnAddressProvinceId;
            /**
             * Primitive, so 0 when absent.
             */
            private int status;
            private Double tLatitude;
            private Double tLongtitude;
            private int transferType;
            private String unloadingAddress;
            private String unloadingAddressCity;
            private int unloadingAddressCityId;
            private String unloadingAddressDetail;
            private String unloadingAddressDistrict;
            private int unloadingAddressId;
            private String unloadingAddressProvince;
            private int unloadingAddressProvinceId;
            private int userId;
            private String vehicleLengthId;
            private String vehicleTypeId;
            private Double volume;
            private Double volume1;
            private Double weight;
            private Double weight1;

            /**
             * Returns the stored text directly.
             */
            public String getArriveTime() {
                return arriveTime;
            }

            public void setArriveTime(String arriveTime) {
                this.arriveTime = arriveTime;
            }

            public int getCarrierType() {
                return carrierType;
            }

            public void setCarrierType(int carrierType) {
                this.carrierType = carrierType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public boolean isDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(boolean deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public Double getDeposit() {
                return deposit;
            }

            public void setDeposit(Double deposit) {
                this.deposit = deposit;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public Object getDistributionType() {
                return distributionType;
            }

            public void setDistributionType(Object distributionType) {
                this.distributionType = distributionType;
            }

            public Object getExceptionPay() {
                return exceptionPay;
            }

            public void setExceptionPay(Object exceptionPay) {
                this.exceptionPay = exceptionPay;
            }

            public String getFinancialType() {
                return financialType;
            }

            public void setFinancialType(String financialType) {
                this.financialType = financialType;
            }

            /**
             * String result, unlike DataBean.getFlowId, which returns Object.
             */
            public String getFlowId() {
                return flowId;
            }

            public void setFlowId(String flowId) {
                this.flowId = flowId;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public String getGoodtype() {
                return goodtype;
            }

            public void setGoodtype(String goodtype) {
                this.goodtype = goodtype;
            }

            public int getIsAllCarrier() {
                return isAllCarrier;
            }

            public void setIsAllCarrier(int isAllCarrier) {
                this.isAllCarrier = isAllCarrier;
            }

            public String getLoadingAddress() {
                return loadingAddress;
            }

            public void setLoadingAddress(String loadingAddress) {
                this.loadingAddress = loadingAddress;
            }

            public String getLoadingAddressCity() {
                return loadingAddressCity;
            }

            public void setLoadingAddressCity(String loadingAddressCity) {
                this.loadingAddressCity = loadingAddressCity;
            }

            public int getLoadingAddressCityId() {
                return loadingAddressCityId;
            }

            public void setLoadingAddressCityId(int loadingAddressCityId) {
                this.loadingAddressCityId = loadingAddressCityId;
            }

            public String getLoadingAddressDetail() {
                return loadingAddressDetail;
            }

            public void setLoadingAddressDetail(String loadingAddressDetail) {
                this.loadingAddressDetail = loadingAddressDetail;
            }

            public String getLoadingAddressDistrict() {
                return loadingAddressDistrict;
            }

            public void setLoadingAddressDistrict(String loadingAddressDistrict) {
                this.loadingAddressDistrict = loadingAddressDistrict;
            }

            public int getLoadingAddressId() {
                return loadingAddressId;
            }

            public void setLoadingAddressId(int loadingAddressId) {
                this.loadingAddressId = loadingAddressId;
            }

            public String getLoadingAddressProvince() {
                return loadingAddressProvince;
            }

            public void setLoadingAddressProvince(String loadingAddressProvince) {
                this.loadingAddressProvince = loadingAddressProvince;
            }

            public int getLoadingAddressProvinceId() {
                return loadingAddressProvinceId;
            }

            public void setLoadingAddressProvinceId(int loadingAddressProvinceId) {
                this.loadingAddressProvinceId = loadingAddressProvinceId;
            }

            /**
             * Returns the stored text as parsed, with no date wording applied.
             */
            public String getLoadingDay() {
                return loadingDay;
            }

            public void setLoadingDay(String loadingDay) {
                this.loadingDay = loadingDay;
            }

            /**
             * Raw untyped stage value. No enum conversion happens here.
             */
            public Object getLoadingDayStage() {
                return loadingDayStage;
            }

            public void setLoadingDayStage(Object loadingDayStage) {
                this.loadingDayStage = loadingDayStage;
            }

            /**
             * Object result. A JSON string arrives as String and a number as Double.
             */
            public Object getLoadingTimeFrom() {
                return loadingTimeFrom;
            }

            public void setLoadingTimeFrom(Object loadingTimeFrom) {
                this.loadingTimeFrom = loadingTimeFrom;
            }

            public Object getLoadingTimeTo() {
                return loadingTimeTo;
            }

            public void setLoadingTimeTo(Object loadingTimeTo) {
                this.loadingTimeTo = loadingTimeTo;
            }

            public int getLoadingType() {
                return loadingType;
            }

            public void setLoadingType(int loadingType) {
                this.loadingType = loadingType;
            }

            public String getMainOrderId() {
                return mainOrderId;
            }

            public void setMainOrderId(String mainOrderId) {
                this.mainOrderId = mainOrderId;
            }

            /**
             * Capital-O form only. This class has no getoLatitude.
             */
            public Double getOLatitude() {
                return oLatitude;
            }

            public void setOLatitude(Double oLatitude) {
                this.oLatitude = oLatitude;
            }

            public Double getOLongtitude() {
                return oLongtitude;
            }

            public void setOLongtitude(Double oLongtitude) {
                this.oLongtitude = oLongtitude;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public Object getPayType() {
                return payType;
            }

            public void setPayType(Object payType) {
                this.payType = payType;
            }

            /**
             * May return null when the detail had no price key.
             */
            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public Object getPriceType() {
                return priceType;
            }

            public void setPriceType(Object priceType) {
                this.priceType = priceType;
            }

            public String getReturnAddress() {
                return returnAddress;
            }

            public void setReturnAddress(String returnAddress) {
                this.returnAddress = returnAddress;
            }

            public String getReturnAddressCity() {
                return returnAddressCity;
            }

            public void setReturnAddressCity(String returnAddressCity) {
                this.returnAddressCity = returnAddressCity;
            }

            public int getReturnAddressCityId() {
                return returnAddressCityId;
            }

            public void setReturnAddressCityId(int returnAddressCityId) {
                this.returnAddressCityId = returnAddressCityId;
            }

            public String getReturnAddressDetail() {
                return returnAddressDetail;
            }

            public void setReturnAddressDetail(String returnAddressDetail) {
                this.returnAddressDetail = returnAddressDetail;
            }

            public String getReturnAddressDistrict() {
                return returnAddressDistrict;
            }

            public void setReturnAddressDistrict(String returnAddressDistrict) {
                this.returnAddressDistrict = returnAddressDistrict;
            }

            public int getReturnAddressId() {
                return returnAddressId;
            }

            public void setReturnAddressId(int returnAddressId) {
                this.returnAddressId = returnAddressId;
            }

            public String getReturnAddressProvince() {
                return returnAddressProvince;
            }

            public void setReturnAddressProvince(String returnAddressProvince) {
                this.returnAddressProvince = returnAddressProvince;
            }

            public int getReturnAddressProvinceId() {
                return returnAddressProvinceId;
            }

            public void setReturnAddressProvinceId(int returnAddressProvinceId) {
                this.returnAddressProvinceId = returnAddressProvinceId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public Double getTLatitude() {
                return tLatitude;
            }

            public void setTLatitude(Double tLatitude) {
                this.tLatitude = tLatitude;
            }

            public Double getTLongtitude() {
                return tLongtitude;
            }

            public void setTLongtitude(Double tLongtitude) {
                this.tLongtitude = tLongtitude;
            }

            public int getTransferType() {
                return transferType;
            }

            public void setTransferType(int transferType) {
                this.transferType = transferType;
            }

            public String getUnloadingAddress() {
                return unloadingAddress;
            }

            public void setUnloadingAddress(String unloadingAddress) {
                this.unloadingAddress = unloadingAddress;
            }

            public String getUnloadingAddressCity() {
                return unloadingAddressCity;
            }

            public void setUnloadingAddressCity(String unloadingAddressCity) {
                this.unloadingAddressCity = unloadingAddressCity;
            }

            public int getUnloadingAddressCityId() {
                return unloadingAddressCityId;
            }

            public void setUnloadingAddressCityId(int unloadingAddressCityId) {
                this.unloadingAddressCityId = unloadingAddressCityId;
            }

            public String getUnloadingAddressDetail() {
                return unloadingAddressDetail;
            }

            public void setUnloadingAddressDetail(String unloadingAddressDetail) {
                this.unloadingAddressDetail = unloadingAddressDetail;
            }

            public String getUnloadingAddressDistrict() {
                return unloadingAddressDistrict;
            }

            public void setUnloadingAddressDistrict(String unloadingAddressDistrict) {
                this.unloadingAddressDistrict = unloadingAddressDistrict;
            }

            public int getUnloadingAddressId() {
                return unloadingAddressId;
            }

            public void setUnloadingAddressId(int unloadingAddressId) {
                this.unloadingAddressId = unloadingAddressId;
            }

            public String getUnloadingAddressProvince() {
                return unloadingAddressProvince;
            }

            public void setUnloadingAddressProvince(String unloadingAddressProvince) {
                this.unloadingAddressProvince = unloadingAddressProvince;
            }

            public int getUnloadingAddressProvinceId() {
                return unloadingAddressProvinceId;
            }

            public void setUnloadingAddressProvinceId(int unloadingAddressProvinceId) {
                this.unloadingAddressProvinceId = unloadingAddressProvinceId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getVehicleLengthId() {
                return vehicleLengthId;
            }

            public void setVehicleLengthId(String vehicleLengthId) {
                this.vehicleLengthId = vehicleLengthId;
            }

            public String getVehicleTypeId() {
                return vehicleTypeId;
            }

            public void setVehicleTypeId(String vehicleTypeId) {
                this.vehicleTypeId = vehicleTypeId;
            }

            public Double getVolume() {
                return volume;
            }

            public void setVolume(Double volume) {
                this.volume = volume;
            }

            public Double getVolume1() {
                return volume1;
            }

            public void setVolume1(Double volume1) {
                this.volume1 = volume1;
            }

            /**
             * Boxed and possibly null, independent of DataBean.getWeight.
             */
            public Double getWeight() {
                return weight;
            }

            public void setWeight(Double weight) {
                this.weight = weight;
            }

            public Double getWeight1() {
                return weight1;
            }

            public void setWeight1(Double weight1) {
                this.weight1 = weight1;
            }
        }

        /**
         * A consignor account as returned in a record. It declares the same 29 fields with the
         * same types as OrderCarrierRecordModelsBean.ConsignorInfoBeanX. The two are separate
         * classes and can't be assigned to each other.
         */
        public static class ConsignorInfoBean implements Serializable{

            private String accesstoken;
            private String address;
            private String authority;
            private String birthday;
            private int companyid;
            private String consignorname;
            private String createDatetime;
            private String deviceId;
            /**
             * The only untyped field in this class, so a numeric value arrives as a Double while
             * the neighbouring expiresin is a String.
             */
            private Object expiresDatetime;
            private String expiresin;
            private String faceurl;
            /**
             * String id here, while DataBean.id is an int.
             */
            private String id;
            private String idcardbackurl;
            private String idcardfronturl;
            /**
             * Primitive, so 0 when absent.
             */
            private int idcardseqno;
            private String imUserName;
            private String imUserPassword;
            private String imageurl;
            private String nation;
            private String nickname;
            private String password;
            private String qqOpenid;
            private String sex;
            /**
             * An int here, while DataBean.state is Object for a key of the same name.
             */
            private int state;
            private String timelimit;
            private String token;
            private String useraccount;
            /**
             * Whole number, 0 when absent. A fractional value fails parsing.
             */
            private int vipLevel;
            private String wechatOpenid;

            public String getAccesstoken() {
                return accesstoken;
            }

            public void setAccesstoken(String accesstoken) {
                this.accesstoken = accesstoken;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAuthority() {
                return authority;
            }

            public void setAuthority(String authority) {
                this.authority = authority;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            /**
             * Primitive result, 0 when the key was missing.
             */
            public int getCompanyid() {
                return companyid;
            }

            public void setCompanyid(int companyid) {
                this.companyid = companyid;
            }

            public String getConsignorname() {
                return consignorname;
            }

            public void setConsignorname(String consignorname) {
                this.consignorname = consignorname;
            }

            public String getCreateDatetime() {
                return createDatetime;
            }

            public void setCreateDatetime(String createDatetime) {
                this.createDatetime = createDatetime;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public Object getExpiresDatetime() {
                return expiresDatetime;
            }

            public void setExpiresDatetime(Object expiresDatetime) {
                this.expiresDatetime = expiresDatetime;
            }

            public String getExpiresin() {
                return expiresin;
            }

            public void setExpiresin(String expiresin) {
                this.expiresin = expiresin;
            }

            public String getFaceurl() {
                return faceurl;
            }

            public void setFaceurl(String faceurl) {
                this.faceurl = faceurl;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIdcardbackurl() {
                return idcardbackurl;
            }

            public void setIdcardbackurl(String idcardbackurl) {
                this.idcardbackurl = idcardbackurl;
            }

            public String getIdcardfronturl() {
                return idcardfronturl;
            }

            public void setIdcardfronturl(String idcardfronturl) {
                this.idcardfronturl = idcardfronturl;
            }

            public int getIdcardseqno() {
                return idcardseqno;
            }

            public void setIdcardseqno(int idcardseqno) {
                this.idcardseqno = idcardseqno;
            }

            public String getImUserName() {
                return imUserName;
            }

            public void setImUserName(String imUserName) {
                this.imUserName = imUserName;
            }

            public String getImUserPassword() {
                return imUserPassword;
            }

            public void setImUserPassword(String imUserPassword) {
                this.imUserPassword = imUserPassword;
            }

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getQqOpenid() {
                return qqOpenid;
            }

            public void setQqOpenid(String qqOpenid) {
                this.qqOpenid = qqOpenid;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            /**
             * Returns the int state, 0 when absent.
             */
            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getTimelimit() {
                return timelimit;
            }

            public void setTimelimit(String timelimit) {
                this.timelimit = timelimit;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getUseraccount() {
                return useraccount;
            }

            public void setUseraccount(String useraccount) {
                this.useraccount = useraccount;
            }

            public int getVipLevel() {
                return vipLevel;
            }

            public void setVipLevel(int vipLevel) {
                this.vipLevel = vipLevel;
            }

            public String getWechatOpenid() {
                return wechatOpenid;
            }

            public void setWechatOpenid(String wechatOpenid) {
                this.wechatOpenid = wechatOpenid;
            }
        }

        /**
         * Driver profile. Compared with ConsignorInfoBean, the same-named keys accesstoken,
         * expiresin, imUserName, qqOpenid and wechatOpenid are Object here. A value that is a
         * String in one bean can therefore come back untyped in the other.
         */
        public static class DriverinfoBean implements Serializable{

            private Object accesstoken;
            private String address;
            private String authority;
            private String birthday;
            private String deviceId;
            /**
             * Both driving-licence time values are untyped, so numbers arrive as Double and text
             * as String.
             */
            private Object dl1sttime;
            private Object dlExpire;
            private String driverlicenseurl;
            /**
             * Separate key from driverlicenseurl, spelled differently and untyped, so each holds
             * its own value.
             */
            private Object driverlisence;
            private String drivername;
            private Object expiresDatetime;
            private Object expiresin;
            private String faceurl;
            private String id;
            private String idcardbackurl;
            private String idcardfronturl;
            /**
             * Primitive, 0 when absent.
             */
            private int idcardseqno;
            private Object imUserName;
            private String imageurl;
            private String nation;
            private String nickname;
            private String password;
            private Object qq;
            private Object qqOpenid;
            private String sex;
            private int state;
            private String timelimit;
            private String token;
            private String useraccount;
            /**
             * An int read from the lowercase key vehicleid. DataBean.vehicleID is Object and reads
             * a differently cased key.
             */
            private int vehicleid;
            private Object wechat;
            private Object wechatOpenid;

            /**
             * Object result here, while DataBean.getImUserName returns a String.
             */
            public Object getImUserName() {
                return imUserName;
            }

            public void setImUserName(Object imUserName) {
                this.imUserName = imUserName;
            }

            public int getIdcardseqno() {
                return idcardseqno;
            }

            public void setIdcardseqno(int idcardseqno) {
                this.idcardseqno = idcardseqno;
            }

            public String getUseraccount() {
                return useraccount;
            }

            public void setUseraccount(String useraccount) {
                this.useraccount = useraccount;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getFaceurl() {
                return faceurl;
            }

            public void setFaceurl(String faceurl) {
                this.faceurl = faceurl;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }

            public String getIdcardfronturl() {
                return idcardfronturl;
            }

            public void setIdcardfronturl(String idcardfronturl) {
                this.idcardfronturl = idcardfronturl;
            }

            public String getIdcardbackurl() {
                return idcardbackurl;
            }

            public void setIdcardbackurl(String idcardbackurl) {
                this.idcardbackurl = idcardbackurl;
            }

            public String getDrivername() {
                return drivername;
            }

            public void setDrivername(String drivername) {
                this.drivername = drivername;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAuthority() {
                return authority;
            }

            public void setAuthority(String authority) {
                this.authority = authority;
            }

            public String getTimelimit() {
                return timelimit;
            }

            public void setTimelimit(String timelimit) {
                this.timelimit = timelimit;
            }

            public String getDriverlicenseurl() {
                return driverlicenseurl;
            }

            public void setDriverlicenseurl(String driverlicenseurl) {
                this.driverlicenseurl = driverlicenseurl;
            }

            /**
             * Untyped result as parsed.
             */
            public Object getDriverlisence() {
                return driverlisence;
            }

            public void setDriverlisence(Object driverlisence) {
                this.driverlisence = driverlisence;
            }

            public Object getDl1sttime() {
                return dl1sttime;
            }

            public void setDl1sttime(Object dl1sttime) {
                this.dl1sttime = dl1sttime;
            }

            public Object getDlExpire() {
                return dlExpire;
            }

            public void setDlExpire(Object dlExpire) {
                this.dlExpire = dlExpire;
            }

            public Object getWechat() {
                return wechat;
            }

            public void setWechat(Object wechat) {
                this.wechat = wechat;
            }

            public Object getQq() {
                return qq;
            }

            public void setQq(Object qq) {
                this.qq = qq;
            }

            /**
             * 0 when the key was missing.
             */
            public int getVehicleid() {
                return vehicleid;
            }

            public void setVehicleid(int vehicleid) {
                this.vehicleid = vehicleid;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public Object getQqOpenid() {
                return qqOpenid;
            }

            public void setQqOpenid(Object qqOpenid) {
                this.qqOpenid = qqOpenid;
            }

            public Object getWechatOpenid() {
                return wechatOpenid;
            }

            public void setWechatOpenid(Object wechatOpenid) {
                this.wechatOpenid = wechatOpenid;
            }

            public Object getAccesstoken() {
                return accesstoken;
            }

            public void setAccesstoken(Object accesstoken) {
                this.accesstoken = accesstoken;
            }

            public Object getExpiresin() {
                return expiresin;
            }

            public void setExpiresin(Object expiresin) {
                this.expiresin = expiresin;
            }

            public Object getExpiresDatetime() {
                return expiresDatetime;
            }

            public void setExpiresDatetime(Object expiresDatetime) {
                this.expiresDatetime = expiresDatetime;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }
        }

        /**
         * One entry of a record's orderCarrierRecordModels list, carrying its own company and
         * consignor objects. The from side uses ints (fromCompanyId, fromUserId), while the to
         * side is Object (toCompanyId, toUserId). A missing from id reads as 0, but a missing to
         * id reads as null.
         */
        public static class OrderCarrierRecordModelsBean implements Serializable{

            private CompanyInfoBean companyInfo;
            private ConsignorInfoBeanX consignorInfo;
            private String createTime;
            private int createUserId;
            private int fromCompanyId;
            private int fromUserId;
            private int groupId;
            private int id;
            /**
             * Both flags read false when absent. Their getters are named isIsCancel and isIsEnd.
             */
            private boolean isCancel;
            private boolean isEnd;
            /**
             * Object here, while DataBean.status is an int for a key of the same name.
             */
            private Object status;
            private Object toCompanyId;
            private Object toUserId;

            public CompanyInfoBean getCompanyInfo() {
                return companyInfo;
            }

            public void setCompanyInfo(CompanyInfoBean companyInfo) {
                this.companyInfo = companyInfo;
            }

            public ConsignorInfoBeanX getConsignorInfo() {
                return consignorInfo;
            }

            public void setConsignorInfo(ConsignorInfoBeanX consignorInfo) {
                this.consignorInfo = consignorInfo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(int createUserId) {
                this.createUserId = createUserId;
            }

            public int getFromCompanyId() {
                return fromCompanyId;
            }

            public void setFromCompanyId(int fromCompanyId) {
                this.fromCompanyId = fromCompanyId;
            }

            public int getFromUserId() {
                return fromUserId;
            }

            public void setFromUserId(int fromUserId) {
                this.fromUserId = fromUserId;
            }

            public int getGroupId() {
                return groupId;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Wraps the isCancel field. Gson uses the key isCancel regardless of this name.
             */
            public boolean isIsCancel() {
                return isCancel;
            }

            public void setIsCancel(boolean isCancel) {
                this.isCancel = isCancel;
            }

            public boolean isIsEnd() {
                return isEnd;
            }

            public void setIsEnd(boolean isEnd) {
                this.isEnd = isEnd;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            /**
             * Untyped. A numeric id arrives as a Double.
             */
            public Object getToCompanyId() {
                return toCompanyId;
            }

            public void setToCompanyId(Object toCompanyId) {
                this.toCompanyId = toCompanyId;
            }

            /**
             * Null when absent, unlike the int fromUserId, which reads 0.
             */
            public Object getToUserId() {
                return toUserId;
            }

            public void setToUserId(Object toUserId) {
                this.toUserId = toUserId;
            }

            /**
             * Company details inside a carrier record, the same shape as
             * DataBean.CompanyInformationBean but a distinct class.
             */
            public static class CompanyInfoBean implements Serializable{

                private String businesslicensenum;
                private String businesslicenseurl;
                private String comanyaadress;
                /**
                 * Primitive, 0 when absent.
                 */
                private int companyid;
                private String companyname;
                private String companytel;
                private String createDate;
                private String createDatetime;
                private int createUserId;
                private String detailedaddress;
                private boolean isCarrier;
                private String operationexpire;
                private String operationnumber;
                private String roadpermiturl;

                public String getBusinesslicensenum() {
                    return businesslicensenum;
                }

                public void setBusinesslicensenum(String businesslicensenum) {
                    this.businesslicensenum = businesslicensenum;
                }

                public String getBusinesslicenseurl() {
                    return businesslicenseurl;
                }

                public void setBusinesslicenseurl(String businesslicenseurl) {
                    this.businesslicenseurl = businesslicenseurl;
                }

                public String getComanyaadress() {
                    return comanyaadress;
                }

                public void setComanyaadress(String comanyaadress) {
                    this.comanyaadress = comanyaadress;
                }

                public int getCompanyid() {
                    return companyid;
                }

                public void setCompanyid(int companyid) {
                    this.companyid = companyid;
                }

                public String getCompanyname() {
                    return companyname;
                }

                public void setCompanyname(String companyname) {
                    this.companyname = companyname;
                }

                public String getCompanytel() {
                    return companytel;
                }

                public void setCompanytel(String companytel) {
                    this.companytel = companytel;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public String getCreateDatetime() {
                    return createDatetime;
                }

                public void setCreateDatetime(String createDatetime) {
                    this.createDatetime = createDatetime;
                }

                public int getCreateUserId() {
                    return createUserId;
                }

                public void setCreateUserId(int createUserId) {
                    this.createUserId = createUserId;
                }

                public String getDetailedaddress() {
                    return detailedaddress;
                }

                public void setDetailedaddress(String detailedaddress) {
                    this.detailedaddress = detailedaddress;
                }

                /**
                 * Named isIsCarrier, matching the other company bean's accessor.
                 */
                public boolean isIsCarrier() {
                    return isCarrier;
                }

                public void setIsCarrier(boolean isCarrier) {
                    this.isCarrier = isCarrier;
                }

                public String getOperationexpire() {
                    return operationexpire;
                }

                public void setOperationexpire(String operationexpire) {
                    this.operationexpire = operationexpire;
                }

                public String getOperationnumber() {
                    return operationnumber;
                }

                public void setOperationnumber(String operationnumber) {
                    this.operationnumber = operationnumber;
                }

                public String getRoadpermiturl() {
                    return roadpermiturl;
                }

                public void setRoadpermiturl(String roadpermiturl) {
                    this.roadpermiturl = roadpermiturl;
                }
            }

            /**
             * Consignor details inside a carrier record, the same fields and types as
             * DataBean.ConsignorInfoBean but a distinct class. The X suffix only keeps the nested
             * names apart.
             */
            public static class ConsignorInfoBeanX implements Serializable{

                private String accesstoken;
                private String address;
                private String authority;
                private String birthday;
                private int companyid;
                private String consignorname;
                private String createDatetime;
                private String deviceId;
                /**
                 * Untyped like its twin in ConsignorInfoBean.
                 */
                private Object expiresDatetime;
                private String expiresin;
                private String faceurl;
                private String id;
                private String idcardbackurl;
                private String idcardfronturl;
                /**
                 * Primitive, 0 when absent.
                 */
                private int idcardseqno;
                private String imUserName;
                private String imUserPassword;
                private String imageurl;
                private String nation;
                private String nickname;
                private String password;
                private String qqOpenid;
                private String sex;
                private int state;
                private String timelimit;
                private String token;
                private String useraccount;
                private int vipLevel;
                private String wechatOpenid;

                public String getAccesstoken() {
                    return accesstoken;
                }

                public void setAccesstoken(String accesstoken) {
                    this.accesstoken = accesstoken;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getAuthority() {
                    return authority;
                }

                public void setAuthority(String authority) {
                    this.authority = authority;
                }

                public String getBirthday() {
                    return birthday;
                }

                public void setBirthday(String birthday) {
                    this.birthday = birthday;
                }

                public int getCompanyid() {
                    return companyid;
                }

                public void setCompanyid(int companyid) {
                    this.companyid = companyid;
                }

                public String getConsignorname() {
                    return consignorname;
                }

                public void setConsignorname(String consignorname) {
                    this.consignorname = consignorname;
                }

                public String getCreateDatetime() {
                    return createDatetime;
                }

                public void setCreateDatetime(String createDatetime) {
                    this.createDatetime = createDatetime;
                }

                public String getDeviceId() {
                    return deviceId;
                }

                public void setDeviceId(String deviceId) {
                    this.deviceId = deviceId;
                }

                public Object getExpiresDatetime() {
                    return expiresDatetime;
                }

                public void setExpiresDatetime(Object expiresDatetime) {
                    this.expiresDatetime = expiresDatetime;
                }

                public String getExpiresin() {
                    return expiresin;
                }

                public void setExpiresin(String expiresin) {
                    this.expiresin = expiresin;
                }

                public String getFaceurl() {
                    return faceurl;
                }

                public void setFaceurl(String faceurl) {
                    this.faceurl = faceurl;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getIdcardbackurl() {
                    return idcardbackurl;
                }

                public void setIdcardbackurl(String idcardbackurl) {
                    this.idcardbackurl = idcardbackurl;
                }

                public String getIdcardfronturl() {
                    return idcardfronturl;
                }

                public void setIdcardfronturl(String idcardfronturl) {
                    this.idcardfronturl = idcardfronturl;
                }

                /**
                 * Returns 0 when the key was missing.
                 */
                public int getIdcardseqno() {
                    return idcardseqno;
                }

                public void setIdcardseqno(int idcardseqno) {
                    this.idcardseqno = idcardseqno;
                }

                public String getImUserName() {
                    return imUserName;
                }

                public void setImUserName(String imUserName) {
                    this.imUserName = imUserName;
                }

                public String getImUserPassword() {
                    return imUserPassword;
                }

                public void setImUserPassword(String imUserPassword) {
                    this.imUserPassword = imUserPassword;
                }

                public String getImageurl() {
                    return imageurl;
                }

                public void setImageurl(String imageurl) {
                    this.imageurl = imageurl;
                }

                public String getNation() {
                    return nation;
                }

                public void setNation(String nation) {
                    this.nation = nation;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getPassword() {
                    return password;
                }

                public void setPassword(String password) {
                    this.password = password;
                }

                public String getQqOpenid() {
                    return qqOpenid;
                }

                public void setQqOpenid(String qqOpenid) {
                    this.qqOpenid = qqOpenid;
                }

                public String getSex() {
                    return sex;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public int getState() {
                    return state;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public String getTimelimit() {
                    return timelimit;
                }

                public void setTimelimit(String timelimit) {
                    this.timelimit = timelimit;
                }

                public String getToken() {
                    return token;
                }

                public void setToken(String token) {
                    this.token = token;
                }

                public String getUseraccount() {
                    return useraccount;
                }

                public void setUseraccount(String useraccount) {
                    this.useraccount = useraccount;
                }

                /**
                 * Whole-number level, 0 when absent.
                 */
                public int getVipLevel() {
                    return vipLevel;
                }

                public void setVipLevel(int vipLevel) {
                    this.vipLevel = vipLevel;
                }

                public String getWechatOpenid() {
                    return wechatOpenid;
                }

                public void setWechatOpenid(String wechatOpenid) {
                    this.wechatOpenid = wechatOpenid;
                }
            }
        }

    }
}
