/*
 * Login data kept in the HTTP session under this class's name and read back by
 * SpringmvcController.getUserSession.
 */
package cn.com.qj.bff.core.auth;

import java.util.Date;

/**
 * @Description: 登录用户信息
 */
public class UserSession {

    private String userPcode;   //用户编码
    private Date gmtCreate;     //登录时间

    public String getUserPcode() {
        return userPcode;
    }

    public void setUserPcode(String userPcode) {
        this.userPcode = userPcode;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
