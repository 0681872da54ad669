package cn.com.qj.bff.domain.sp;

/**
 * @Description: 合同返回信息
 */
public class SpScontractReDomain extends SpScontractDomain {
}
