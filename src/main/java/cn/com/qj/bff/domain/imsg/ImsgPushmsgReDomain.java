package cn.com.qj.bff.domain.imsg;

/**
 * @Description: 消息推送返回信息
 */
public class ImsgPushmsgReDomain extends ImsgPushmsgDomain {
}
