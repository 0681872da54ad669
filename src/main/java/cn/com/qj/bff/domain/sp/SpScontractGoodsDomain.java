/*
 * Plain bean for a contract goods record with id, code, tenant and state, holding no logic beyond
 * getter and setter pairs that name its JSON properties.
 */
package cn.com.qj.bff.domain.sp;

/**
 * @Description: 合同商品信息
 */
public class SpScontractGoodsDomain {
    private Integer scontractGoodsId;     //主键
    private String scontractGoodsCode;    //合同商品编码
    private String tenantCode;            //租户编码
    /**
     * Integer, so a missing state in the JSON that is read leaves null rather than 0; callers must
     * allow for null before unboxing.
     */
    private Integer dataState;            //数据状态

    public Integer getScontractGoodsId() {
        return scontractGoodsId;
    }

    public void setScontractGoodsId(Integer scontractGoodsId) {
        this.scontractGoodsId = scontractGoodsId;
    }

    public String getScontractGoodsCode() {
        return scontractGoodsCode;
    }

    public void setScontractGoodsCode(String scontractGoodsCode) {
        this.scontractGoodsCode = scontractGoodsCode;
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
