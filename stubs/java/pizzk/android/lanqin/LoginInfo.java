// Stand-in for the LanQin SDK's login info: login type, phone and login time.
package pizzk.android.lanqin;

public class LoginInfo {
    private int type;
    private String phone = "";
    private String loginTime = "";

    /** 登录方式 */
    public void setType(int type) {
        this.type = type;
    }

    /** 手机号 */
    public void setPhone(String phone) {
        this.phone = phone == null ? "" : phone;
    }

    /** 登录时间 */
    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime == null ? "" : loginTime;
    }

    public int getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }

    public String getLoginTime() {
        return loginTime;
    }
}
