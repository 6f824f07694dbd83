package com.example.tianheng.tianheng.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 本地保存的用户信息 (greenDAO 表 USER_INFO_BEAN), 第三方登录后写入 idcardseqno。
 */
@Entity
public class UserInfoBean {
    @Id(autoincrement = true)
    private Long id;
    private long idcardseqno;

    public UserInfoBean(Long id, long idcardseqno) {
        this.id = id;
        this.idcardseqno = idcardseqno;
    }

    public UserInfoBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getIdcardseqno() {
        return idcardseqno;
    }

    public void setIdcardseqno(long idcardseqno) {
        this.idcardseqno = idcardseqno;
    }
}
