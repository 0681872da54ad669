package cn.com.qj.bff.domain.sp;

/**
 * @Description: 合同商品返回信息
 */
public class SpScontractGoodsReDomain extends SpScontractGoodsDomain {
}
