/*
 * Plain bean for a contract file record with id, code, tenant and state, moved only by getter and
 * setter pairs; Jackson can read and write it through those accessors.
 */
package cn.com.qj.bff.domain.sp;

/**
 * @Description: 合同文件信息
 */
public class SpScontractFileDomain {
    /**
     * Wrapper types keep an unset id and state null rather than 0 when the bean is written or
     * read.
     */
    private Integer scontractFileId;     //主键
    private String scontractFileCode;    //合同文件编码
    private String tenantCode;           //租户编码
    private Integer dataState;           //数据状态

    public Integer getScontractFileId() {
        return scontractFileId;
    }

    public void setScontractFileId(Integer scontractFileId) {
        this.scontractFileId = scontractFileId;
    }

    public String getScontractFileCode() {
        return scontractFileCode;
    }

    public void setScontractFileCode(String scontractFileCode) {
        this.scontractFileCode = scontractFileCode;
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
