/*
 * Base for controllers, supplying shared helpers: a logger named after the concrete subclass, the
 * configured tenant code, the session's logged-in user, and request parameters flattened to single
 * values.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.core.auth.UserSession;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * @Description: 控制器基类
 */
public abstract class SpringmvcController {

    /**
     * getClass gives the runtime subclass, so each controller logs under its own name.
     */
    protected final SupperLogger logger = new SupperLogger(LoggerFactory.getLogger(getClass()));

    @Value("${bff.tenantCode}")
    private String tenantCode;

    /**
     * 控制器上下文名称
     *
     * @return
     */
    protected abstract String getContext();

    /**
     * 获取租户编码
     *
     * @param request
     * @return 租户编码
     */
    protected String getTenantCode(HttpServletRequest request) {
        // Returns the configured value whatever the request holds.
        return tenantCode;
    }

    /**
     * 获取登录用户信息
     *
     * @param request
     * @return {@link UserSession}，未登录时为 null
     */
    protected UserSession getUserSession(HttpServletRequest request) {
        // false keeps this lookup from creating a session; without one the result is null.
        HttpSession session = request.getSession(false);
        return null == session ? null : (UserSession) session.getAttribute(UserSession.class.getName());
    }

    /**
     * 组装请求参数
     *
     * @param request
     * @return 参数名与参数值
     */
    protected Map<String, Object> assemMapParam(HttpServletRequest request) {
        Map<String, Object> param = new HashMap<String, Object>();
        // Only the first value of each name is kept; a=1&a=2 gives a=1.
        request.getParameterMap().forEach((name, values) -> param.put(name, values[0]));
        return param;
    }

    /**
     * 按编码输出日志
     */
    protected static class SupperLogger {

        private final Logger log;

        SupperLogger(Logger log) {
            this.log = log;
        }

        public void error(String code, Object message) {
            // Writes one line as code: message at error level.
            log.error("{}: {}", code, message);
        }
    }
}
