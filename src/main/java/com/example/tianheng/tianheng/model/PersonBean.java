package com.example.tianheng.tianheng.model;

/**
 * 货主用户信息（/consignor/getUserInfoByUserType）：实名认证的三张图片、公司信息和运营专线。
 */
public class PersonBean {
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

    public static class DataBean {
        private String mobile;
        /**
         * 身份证正面、反面和人脸图片地址，未上传时为空
         */
        private String idcardfronturl;
        private String idcardbackurl;
        private String faceurl;
        private CompanyInformationBean companyInformation;
        private CarrierOperateLineBean carrierOperateLine;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public String getFaceurl() {
            return faceurl;
        }

        public void setFaceurl(String faceurl) {
            this.faceurl = faceurl;
        }

        public CompanyInformationBean getCompanyInformation() {
            return companyInformation;
        }

        public void setCompanyInformation(CompanyInformationBean companyInformation) {
            this.companyInformation = companyInformation;
        }

        public CarrierOperateLineBean getCarrierOperateLine() {
            return carrierOperateLine;
        }

        public void setCarrierOperateLine(CarrierOperateLineBean carrierOperateLine) {
            this.carrierOperateLine = carrierOperateLine;
        }

        /**
         * 公司认证信息
         */
        public static class CompanyInformationBean {
            private String companyname;
            private String comanyaadress;
            private String detailedaddress;
            private String companytel;
            private String businesslicenseNum;
            private String businesslicenseurl;
            private String roadpermiturl;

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

            public String getDetailedaddress() {
                return detailedaddress;
            }

            public void setDetailedaddress(String detailedaddress) {
                this.detailedaddress = detailedaddress;
            }

            public String getCompanytel() {
                return companytel;
            }

            public void setCompanytel(String companytel) {
                this.companytel = companytel;
            }

            public String getBusinesslicenseNum() {
                return businesslicenseNum;
            }

            public void setBusinesslicenseNum(String businesslicenseNum) {
                this.businesslicenseNum = businesslicenseNum;
            }

            public String getBusinesslicenseurl() {
                return businesslicenseurl;
            }

            public void setBusinesslicenseurl(String businesslicenseurl) {
                this.businesslicenseurl = businesslicenseurl;
            }

            public String getRoadpermiturl() {
                return roadpermiturl;
            }

            public void setRoadpermiturl(String roadpermiturl) {
                this.roadpermiturl = roadpermiturl;
            }
        }

        /**
         * 运营专线：起点和终点的编码与名称
         */
        public static class CarrierOperateLineBean {
            private String beginAddrCode;
            private String endAddrCode;
            private String beginAddrDescription;
            private String endAddrDescription;

            public String getBeginAddrCode() {
                return beginAddrCode;
            }

            public void setBeginAddrCode(String beginAddrCode) {
                this.beginAddrCode = beginAddrCode;
            }

            public String getEndAddrCode() {
                return endAddrCode;
            }

            public void setEndAddrCode(String endAddrCode) {
                this.endAddrCode = endAddrCode;
            }

            public String getBeginAddrDescription() {
                return beginAddrDescription;
            }

            public void setBeginAddrDescription(String beginAddrDescription) {
                this.beginAddrDescription = beginAddrDescription;
            }

            public String getEndAddrDescription() {
                return endAddrDescription;
            }

            public void setEndAddrDescription(String endAddrDescription) {
                this.endAddrDescription = endAddrDescription;
            }
        }
    }
}
