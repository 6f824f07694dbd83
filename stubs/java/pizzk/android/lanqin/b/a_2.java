// Stand-in for the LanQin SDK's login info: login type, phone and login time.
package pizzk.android.lanqin.b;

public class a_2 {
    private int type;
    private String phone = "";
    private String loginTime = "";

    /** 登录方式 */
    public void b(int type) {
        this.type = type;
    }

    /** 手机号 */
    public void d(String phone) {
        this.phone = phone == null ? "" : phone;
    }

    /** 登录时间 */
    public void e(String loginTime) {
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
