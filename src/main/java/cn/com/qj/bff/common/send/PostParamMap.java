/*
 * Holds the parameters of one backend call together with the interface code fixed at construction;
 * HtmlIBaseService sends the code and the entries as form fields.
 */
package cn.com.qj.bff.common.send;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;

/**
 * @Description: 后台接口请求参数，按接口编码发送
 */
public class PostParamMap<K, V> extends HashMap<K, V> {

    private static final ObjectMapper objectMapper = new ObjectMapper();

    private final String apiCode;   //接口编码

    public PostParamMap(String apiCode) {
        this.apiCode = apiCode;
    }

    public String getApiCode() {
        return apiCode;
    }

    /**
     * 放入参数
     *
     * @param name 参数名
     * @param value 参数值
     */
    public void putParam(K name, V value) {
        put(name, value);
    }

    /**
     * 放入参数，以 JSON 文本保存
     *
     * @param name 参数名
     * @param object 参数对象
     */
    @SuppressWarnings("unchecked")
    public void putParamToJson(K name, Object object) {
        try {
            // Stores the object as JSON text; a null object becomes the text null, which is then
            // sent, unlike a null put through putParam, which is dropped at send time.
            put(name, (V) objectMapper.writeValueAsString(object));
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(name + " is not json", e);
        }
    }
}
