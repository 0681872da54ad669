/*
 * Outcome of a backend call: a result code, a message and any data, read from JSON through the
 * no-arg constructor and setters.
 */
package cn.com.qj.bff.core.bean;

/**
 * @Description: 接口返回信息
 */
public class HtmlJsonReBean {

    public static final String SUCCESS = "success";
    public static final String ERRORCODE = "error";

    /**
     * Starts as success, so a reply without a sysRecode field, or an object made with the
     * data-only constructor, reads as success.
     */
    private String sysRecode = SUCCESS;     //返回码
    private String msg;                     //返回信息
    private Object dataObj;                 //返回数据

    public HtmlJsonReBean() {
    }

    public HtmlJsonReBean(Object dataObj) {
        this.dataObj = dataObj;
    }

    public HtmlJsonReBean(String sysRecode, String msg) {
        this.sysRecode = sysRecode;
        this.msg = msg;
    }

    public String getSysRecode() {
        return sysRecode;
    }

    public void setSysRecode(String sysRecode) {
        this.sysRecode = sysRecode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getDataObj() {
        return dataObj;
    }

    public void setDataObj(Object dataObj) {
        this.dataObj = dataObj;
    }
}
