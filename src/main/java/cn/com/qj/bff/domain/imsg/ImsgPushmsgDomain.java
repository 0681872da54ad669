/*
 * Plain bean for a push message; ImsgPushmsgService serializes it whole to JSON, so each getter
 * name becomes a field name the backend receives, and unset fields are written as JSON null.
 */
package cn.com.qj.bff.domain.imsg;

/**
 * @Description: 消息推送信息
 */
public class ImsgPushmsgDomain {
    /**
     * Integer wrappers rather than int let an unset value stay null instead of 0 in the JSON.
     */
    private Integer pushmsgId;          //主键
    /**
     * The tenant code goes inside the JSON; the service methods add no separate tenant parameter.
     */
    private String tenantCode;          //租户编码
    private String pushmsgSuserCode;    //发送用户编码
    private String pushmsgAuserCode;    //接收用户编码
    private Integer pushCount;          //是否推送标识
    private Integer dataState;          //数据状态

    public Integer getPushmsgId() {
        return pushmsgId;
    }

    public void setPushmsgId(Integer pushmsgId) {
        this.pushmsgId = pushmsgId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPushmsgSuserCode() {
        return pushmsgSuserCode;
    }

    public void setPushmsgSuserCode(String pushmsgSuserCode) {
        this.pushmsgSuserCode = pushmsgSuserCode;
    }

    public String getPushmsgAuserCode() {
        return pushmsgAuserCode;
    }

    public void setPushmsgAuserCode(String pushmsgAuserCode) {
        this.pushmsgAuserCode = pushmsgAuserCode;
    }

    public Integer getPushCount() {
        return pushCount;
    }

    public void setPushCount(Integer pushCount) {
        this.pushCount = pushCount;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
