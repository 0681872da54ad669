package cn.com.qj.bff.stub;

import cn.com.qj.bff.core.auth.UserSession;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 替身（stand-in）：登录。无密码，把该用户编码的 {@link UserSession} 放入 HTTP 会话，
 * 供 SpringmvcController.getUserSession 读取。
 */
@Controller
public class StubLoginCon {

    @RequestMapping(value = "/web/stub/login", name = "替身登录")
    @ResponseBody
    public UserSession login(HttpServletRequest request, String userPcode) {
        UserSession userSession = new UserSession();
        userSession.setUserPcode(userPcode);
        userSession.setGmtCreate(new Date());
        request.getSession().setAttribute(UserSession.class.getName(), userSession);
        return userSession;
    }
}
