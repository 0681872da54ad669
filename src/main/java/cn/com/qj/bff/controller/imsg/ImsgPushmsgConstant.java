package cn.com.qj.bff.controller.imsg;

/**
 * @Description 消息推送常量信息定义
 *
 */
public class ImsgPushmsgConstant {
    public static String DATA_STATE_PARAM_NAME = "dataState";       //状态
    public static String PUSH_COUNT_PARAM_NAME = "pushCount";       //是否推送标识
    public static String END_DATE = "endDate";       //结束日期
    public static Integer DATA_STATE_VALUE_ONE = 1;     //数据状态
    /**
     * pushCount 0 means a page query has not yet returned the message, and 1 means it has.
     */
    public static Integer PUSH_COUNT_VALUE_ZERO = 0;    //初始值
    public static Integer PUSH_COUNT_VALUE_ONE = 1;     //推送值
}
