/*
 * Plain bean for a contract record, with id, code, tenant and state; the example fills only tenant
 * code and contract code before a batch save, leaving id and state null.
 */
package cn.com.qj.bff.domain.sp;

/**
 * @Description: 合同信息
 */
public class SpScontractDomain {
    private Integer scontractId;     //主键
    private String scontractCode;    //合同编码
    private String tenantCode;       //租户编码
    /**
     * Integer, so an unset state stays null rather than 0.
     */
    private Integer dataState;       //数据状态

    public Integer getScontractId() {
        return scontractId;
    }

    public void setScontractId(Integer scontractId) {
        this.scontractId = scontractId;
    }

    public String getScontractCode() {
        return scontractCode;
    }

    public void setScontractCode(String scontractCode) {
        this.scontractCode = scontractCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
