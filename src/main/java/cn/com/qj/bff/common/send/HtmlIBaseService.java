/*
 * Sends a request to one backend URL and turns the JSON reply into a Java type. Each public method
 * only picks the target type (a single object, a list, or a SupQueryResult page of a given element
 * class) and hands it, with the PostParamMap, to send. Send posts the interface code and every
 * non-null parameter as form fields. One ObjectMapper and one RestTemplate are shared by all calls
 * of this singleton service.
 */
package cn.com.qj.bff.common.send;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * @Description: 后台接口调用服务，按接口编码以 HTTP POST 发送参数并读取 JSON 返回
 */
@Service
public class HtmlIBaseService {

    /**
     * Reused for every reply; its type factory also builds the generic types that keep the element
     * class when lists and pages are read.
     */
    private final ObjectMapper objectMapper = new ObjectMapper();
    private final RestTemplate restTemplate = new RestTemplate();

    /**
     * Every interface code is posted to this single address; the code travels as a form field, not
     * in the path.
     */
    @Value("${bff.backend.url}")
    private String backendUrl;

    /**
     * 调用接口，返回对象
     *
     * @param pmap 请求参数
     * @param clazz 返回类型
     * @return 返回对象，没有时为 null
     */
    public <T> T senReObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
        return send(pmap, objectMapper.constructType(clazz));
    }

    /**
     * 调用接口，返回信息
     *
     * @param pmap 请求参数
     * @return {@link HtmlJsonReBean}
     */
    public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> pmap) {
        return senReObject(pmap, HtmlJsonReBean.class);
    }

    /**
     * 调用接口，返回分页结果
     *
     * @param pmap 请求参数
     * @param clazz 列表元素类型
     * @return {@link SupQueryResult}
     */
    public <T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
        return send(pmap, objectMapper.getTypeFactory().constructParametricType(SupQueryResult.class, clazz));
    }

    /**
     * 调用接口，返回列表
     *
     * @param pmap 请求参数
     * @param clazz 列表元素类型
     * @return 列表
     */
    public <T> List<T> getForList(PostParamMap<String, Object> pmap, Class<T> clazz) {
        return send(pmap, objectMapper.getTypeFactory().constructCollectionType(List.class, clazz));
    }

    private <T> T send(PostParamMap<String, Object> pmap, JavaType type) {
        // Example: code imsg.pushmsg.getPushmsg with pushmsgId 5 posts
        // apiCode=imsg.pushmsg.getPushmsg and pushmsgId=5, and the reply is read as the requested
        // type.
        MultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>();
        form.add("apiCode", pmap.getApiCode());
        pmap.forEach((name, value) -> {
            // Null values are left out, so the backend sees the parameter as absent; other values
            // go as String.valueOf text, which leaves JSON text from putParamToJson unchanged.
            if (null != value) {
                form.add(name, String.valueOf(value));
            }
        });
        // A MultiValueMap body is written as a urlencoded form; an error HTTP status makes
        // RestTemplate throw before any parsing.
        String json = restTemplate.postForObject(backendUrl, form, String.class);
        // An empty or blank body yields null, so callers must expect null rather than an
        // exception.
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            return objectMapper.readValue(json, type);
        } catch (JsonProcessingException e) {
            // The raw body is kept in the message to show what could not be mapped.
            throw new IllegalStateException(pmap.getApiCode() + " returned " + json, e);
        }
    }
}
