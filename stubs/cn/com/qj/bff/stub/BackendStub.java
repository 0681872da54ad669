package cn.com.qj.bff.stub;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.springframework.util.StringUtils;

/**
 * 替身（stand-in）：后台服务（imsg、sp、oc）。本机的小 HTTP 服务，接收 HtmlIBaseService 发送的
 * POST（apiCode 与各参数为表单字段），记录保存在内存中；按接口编码的操作（save、get、update、delete、query）
 * 与实体（如 ScontractFile，字段 scontractFileId、scontractFileCode）统一处理。
 * 启动：mvn spring-boot:run -Dstart-class=cn.com.qj.bff.stub.BackendStub -Dspring-boot.run.arguments=8090
 */
public class BackendStub {

    private static final ObjectMapper objectMapper = new ObjectMapper();
    private static final Pattern API = Pattern.compile("(save|get|update|delete|query)([A-Z]\\w*?)(|Batch|ByCode|Page|State|StateByCode)");
    private static final String EXPORT = "oc.contractGoods.exportSpContractGoodsWithOcGoods";

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private int sequence;

    public static void main(String[] args) throws IOException {
        System.out.println("backend stand-in on port " + start(Integer.parseInt(args[0])).getAddress().getPort());
    }

    /**
     * 在本机端口上启动，0 为任一空闲端口
     */
    public static HttpServer start(int port) throws IOException {
        BackendStub backendStub = new BackendStub();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> params = new HashMap<>();
            for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] nameValue = field.split("=", 2);
                if (nameValue.length == 2) {
                    params.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
                }
            }
            Object reply = backendStub.handle(params);
            byte[] body = null == reply ? new byte[0] : objectMapper.writeValueAsBytes(reply);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    @SuppressWarnings("unchecked")
    private synchronized Object handle(Map<String, String> params) throws IOException {
        String apiCode = String.valueOf(params.get("apiCode"));
        Matcher matcher = API.matcher(EXPORT.equals(apiCode) ? "queryScontractGoods" : apiCode.substring(apiCode.lastIndexOf('.') + 1));
        if (!matcher.matches()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "unknown api " + apiCode);
        }
        String operation = matcher.group(1);
        String entity = StringUtils.uncapitalize(matcher.group(2));
        String suffix = matcher.group(3);
        List<Map<String, Object>> table = tables.computeIfAbsent(entity, name -> new ArrayList<>());
        // 发送的 domain（参数名含 Domain），批量时为列表
        Object sent = objectMapper.readValue(params.entrySet().stream().filter(param -> param.getKey().contains("Domain"))
                .map(Map.Entry::getValue).findFirst().orElse("null"), Object.class);
        if ("save".equals(operation)) {
            List<Map<String, Object>> saved = sent instanceof List ? (List<Map<String, Object>>) sent : List.of((Map<String, Object>) sent);
            for (Map<String, Object> record : saved) {
                record.put(entity + "Id", ++sequence);
                record.replace(entity + "Code", null, entity + sequence);
                record.replace("dataState", null, 0);
                record.replace("pushCount", null, 0);
                table.add(record);
            }
            return new HtmlJsonReBean(sent);
        }
        if ("query".equals(operation)) {
            Map<String, Object> map = objectMapper.readValue(params.get("map"), Map.class);
            List<Map<String, Object>> list = table.stream().filter(record -> matches(record, map)).collect(Collectors.toList());
            return EXPORT.equals(apiCode) ? list : Collections.singletonMap("list", list);
        }
        Map<String, ?> source = "update".equals(operation) && suffix.isEmpty() ? (Map<String, Object>) sent : params;
        Map<String, Object> keys = new HashMap<>();
        for (String key : suffix.endsWith("ByCode") ? List.of("tenantCode", entity + "Code") : List.of(entity + "Id")) {
            keys.put(key, source.get(key));
        }
        Map<String, Object> record = table.stream().filter(row -> matches(row, keys)).findFirst().orElse(null);
        if ("get".equals(operation)) {
            return record;
        }
        if (null == record) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "no " + entity + " " + keys);
        }
        if ("delete".equals(operation)) {
            table.remove(record);
        } else if (suffix.startsWith("State")) {
            String oldDataState = params.get("oldDataState");
            if (null != oldDataState && !oldDataState.equals(String.valueOf(record.get("dataState")))) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "dataState is " + record.get("dataState") + ", not " + oldDataState);
            }
            record.put("dataState", Integer.valueOf(params.get("dataState")));
        } else {
            ((Map<String, Object>) sent).values().removeIf(Objects::isNull);
            record.putAll((Map<String, Object>) sent);
        }
        return new HtmlJsonReBean(record);
    }

    /**
     * 记录中有的字段都等于条件值（按文本比较）；记录中没有的字段不作条件
     */
    private static boolean matches(Map<String, Object> record, Map<String, ?> conditions) {
        return conditions.entrySet().stream().allMatch(condition -> !record.containsKey(condition.getKey())
                || String.valueOf(record.get(condition.getKey())).equals(String.valueOf(condition.getValue())));
    }
}
