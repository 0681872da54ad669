package cn.com.qj.bff.domain.sp;

/**
 * @Description: 合同文件返回信息
 */
public class SpScontractFileReDomain extends SpScontractFileDomain {
}
