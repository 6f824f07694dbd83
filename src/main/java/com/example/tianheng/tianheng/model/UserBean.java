package com.example.tianheng.tianheng.model;

import java.util.List;

/**
 * Answer of the user info calls (driver or consignor profile). The driver profile fills the
 * vehicle licence, the consignor profile the company and the current orders; both fill the
 * evaluation summary.
 */
public class UserBean {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Answer of the source hall's driver list: the same user records, many at once.
     */
    public static class ListBean {
        private int code;
        private String msg;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public List<DataBean> getData() {
            return data;
        }
    }

    public static class DataBean {
        private long idcardseqno;
        private String useraccount;
        private String nickname;
        private String imUserName;
        private String imageurl;
        private String drivername;
        /**
         * The consignor's real name; a JSON string arrives as a String.
         */
        private Object consignorname;
        private String createDatetime;
        private int vehicleid;
        private int tradeNum;
        private int sendGoodsNum;
        private int evaluateNum;
        /**
         * Share of good evaluations, as text without "%", e.g. "95".
         */
        private String goodEvaluateRate;
        private VehiclelicenseBean vehiclelicense;
        private CompanyInformationBean companyInformation;
        private OrderEvaluateBean orderEvaluate;
        private List<ReleaseBean.DataBean> currentOrders;

        public long getIdcardseqno() {
            return idcardseqno;
        }

        public void setIdcardseqno(long idcardseqno) {
            this.idcardseqno = idcardseqno;
        }

        public String getUseraccount() {
            return useraccount;
        }

        public void setUseraccount(String useraccount) {
            this.useraccount = useraccount;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getImUserName() {
            return imUserName;
        }

        public void setImUserName(String imUserName) {
            this.imUserName = imUserName;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getDrivername() {
            return drivername;
        }

        public void setDrivername(String drivername) {
            this.drivername = drivername;
        }

        public Object getConsignorname() {
            return consignorname;
        }

        public void setConsignorname(Object consignorname) {
            this.consignorname = consignorname;
        }

        public String getCreateDatetime() {
            return createDatetime;
        }

        public void setCreateDatetime(String createDatetime) {
            this.createDatetime = createDatetime;
        }

        public int getVehicleid() {
            return vehicleid;
        }

        public void setVehicleid(int vehicleid) {
            this.vehicleid = vehicleid;
        }

        public int getTradeNum() {
            return tradeNum;
        }

        public void setTradeNum(int tradeNum) {
            this.tradeNum = tradeNum;
        }

        public int getSendGoodsNum() {
            return sendGoodsNum;
        }

        public void setSendGoodsNum(int sendGoodsNum) {
            this.sendGoodsNum = sendGoodsNum;
        }

        public int getEvaluateNum() {
            return evaluateNum;
        }

        public void setEvaluateNum(int evaluateNum) {
            this.evaluateNum = evaluateNum;
        }

        public String getGoodEvaluateRate() {
            return goodEvaluateRate;
        }

        public void setGoodEvaluateRate(String goodEvaluateRate) {
            this.goodEvaluateRate = goodEvaluateRate;
        }

        public VehiclelicenseBean getVehiclelicense() {
            return vehiclelicense;
        }

        public void setVehiclelicense(VehiclelicenseBean vehiclelicense) {
            this.vehiclelicense = vehiclelicense;
        }

        public CompanyInformationBean getCompanyInformation() {
            return companyInformation;
        }

        public void setCompanyInformation(CompanyInformationBean companyInformation) {
            this.companyInformation = companyInformation;
        }

        public OrderEvaluateBean getOrderEvaluate() {
            return orderEvaluate;
        }

        public void setOrderEvaluate(OrderEvaluateBean orderEvaluate) {
            this.orderEvaluate = orderEvaluate;
        }

        public List<ReleaseBean.DataBean> getCurrentOrders() {
            return currentOrders;
        }

        public void setCurrentOrders(List<ReleaseBean.DataBean> currentOrders) {
            this.currentOrders = currentOrders;
        }

        /**
         * The driver's vehicle: length (m), capacity (t), volume (m³) and plate.
         */
        public static class VehiclelicenseBean {
            private String lengthtype;
            private String vehiclecapacity;
            private String vehiclevolume;
            private String licensecode;

            public String getLengthtype() {
                return lengthtype;
            }

            public void setLengthtype(String lengthtype) {
                this.lengthtype = lengthtype;
            }

            public String getVehiclecapacity() {
                return vehiclecapacity;
            }

            public void setVehiclecapacity(String vehiclecapacity) {
                this.vehiclecapacity = vehiclecapacity;
            }

            public String getVehiclevolume() {
                return vehiclevolume;
            }

            public void setVehiclevolume(String vehiclevolume) {
                this.vehiclevolume = vehiclevolume;
            }

            public String getLicensecode() {
                return licensecode;
            }

            public void setLicensecode(String licensecode) {
                this.licensecode = licensecode;
            }
        }

        public static class CompanyInformationBean {
            private String companyname;
            private String comanyaadress;

            public String getCompanyname() {
                return companyname;
            }

            public void setCompanyname(String companyname) {
                this.companyname = companyname;
            }

            public String getComanyaadress() {
                return comanyaadress;
            }

            public void setComanyaadress(String comanyaadress) {
                this.comanyaadress = comanyaadress;
            }
        }

        /**
         * Average scores (0 to 5) of the three star rows.
         */
        public static class OrderEvaluateBean {
            private double goodsInfo;
            private double attitude;
            private double standard;

            public double getGoodsInfo() {
                return goodsInfo;
            }

            public void setGoodsInfo(double goodsInfo) {
                this.goodsInfo = goodsInfo;
            }

            public double getAttitude() {
                return attitude;
            }

            public void setAttitude(double attitude) {
                this.attitude = attitude;
            }

            public double getStandard() {
                return standard;
            }

            public void setStandard(double standard) {
                this.standard = standard;
            }
        }
    }
}
