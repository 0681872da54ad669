package cn.com.qj.bff.controller.imsg;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.imsg.ImsgPushmsgDomain;
import cn.com.qj.bff.domain.imsg.ImsgPushmsgReDomain;
import cn.com.qj.bff.service.imsg.ImsgPushmsgService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *
 * ImsgPushmsgCon 消息推送
 */
@Controller
@RequestMapping(value = "/web/imsg/imsgPushmsg", name = "消息推送")
public class ImsgPushmsgCon extends SpringmvcController {

    private static String CODE = "imsg.imsgPushmsg.con";

    @Autowired
    private ImsgPushmsgService imsgPushmsgService;

    @Override
    protected String getContext() {
        return "imsgPushmsg";
    }

    /**
     * 保存 消息推送 信息
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "saveImsgPushmsg.json", name = "增加消息推送")
    @ResponseBody
    public HtmlJsonReBean saveImsgPushmsg(HttpServletRequest request, ImsgPushmsgDomain imsgPushmsgDomain) {
        if (null == imsgPushmsgDomain) {
            logger.error(CODE + ".saveImsgPushmsg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // The tenant code is taken from the request and replaces whatever the client bound into
        // the domain.
        imsgPushmsgDomain.setTenantCode(super.getTenantCode(request));
        return imsgPushmsgService.savePushmsg(imsgPushmsgDomain);
    }

    /**
     * 通过 主键获取对象信息
     *
     * @param pushmsgId
     * @return
     */
    @RequestMapping(value = "getImsgPushmsg.json", name = "获取消息推送信息")
    @ResponseBody
    public ImsgPushmsgReDomain getImsgPushmsg(HttpServletRequest request, Integer pushmsgId) {
        if (StringUtils.isBlank(pushmsgId)) {
            logger.error(CODE + ".getImsgPushmsg", "param is null");
            return null;
        }
        UserSession userSession = super.getUserSession(request);
        // Without a session the caller gets null, not an error bean.
        if (null == userSession) {
            return null;
        }
        String userCode = userSession.getUserPcode();
        ImsgPushmsgReDomain imsgPushmsgReDomain = imsgPushmsgService.getPushmsg(pushmsgId);
        if (null == imsgPushmsgReDomain) {
            return null;
        }
        //验证是不是自己的数据
        if (!imsgPushmsgReDomain.getPushmsgSuserCode().equals(userCode) && !imsgPushmsgReDomain.getPushmsgAuserCode().equals(userCode)) {
            return null;
        }
        return imsgPushmsgReDomain;
    }

    /**
     * 根据主键更新 消息推送
     * <p>
     *
     * @param imsgPushmsgDomain
     * @return
     */
    @RequestMapping(value = "updateImsgPushmsg.json", name = "更新消息推送")
    @ResponseBody
    public HtmlJsonReBean updateImsgPushmsg(HttpServletRequest request, ImsgPushmsgDomain imsgPushmsgDomain) {
        if (null == imsgPushmsgDomain) {
            logger.error(CODE + ".updateImsgPushmsg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in save, the tenant code from the request overrides the bound value.
        imsgPushmsgDomain.setTenantCode(super.getTenantCode(request));
        return imsgPushmsgService.updatePushmsg(imsgPushmsgDomain);
    }

    /**
     * 根据主键删除 消息推送
     *
     * @param pushmsgId 主键
     * @return
     */
    @RequestMapping(value = "deleteImsgPushmsg.json", name = "删除消息推送")
    @ResponseBody
    public HtmlJsonReBean deleteImsgPushmsg(Integer pushmsgId) {
        if (StringUtils.isBlank(pushmsgId)) {
            logger.error(CODE + ".deleteImsgPushmsg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return imsgPushmsgService.deletePushmsg(pushmsgId);
    }

    /**
     * 按查询条件分页查询 消息推送 信息
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryImsgPushmsgPage.json", name = "查询消息推送分页列表")
    @ResponseBody
    public SupQueryResult<ImsgPushmsgReDomain> queryImsgPushmsgPage(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            // Ordering and fuzzy matching are always requested for this page query.
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        UserSession userSession = super.getUserSession(request);
        if (null == userSession) {
            return null;
        }
        String userinfoCode = userSession.getUserPcode();
        if (StringUtil.isBlank(userinfoCode)) {
            logger.error(CODE + ".queryImsgPushmsgPage", "UserinfoCode is null");
            return null;
        }
        SupQueryResult<ImsgPushmsgReDomain> imsgPushmsgReDomain;
        // The recipient filter always comes from the session and overwrites any pushmsgAuserCode
        // sent in the request. The session's creation time is passed as startDate.
        param.put("pushmsgAuserCode", userinfoCode);
        param.put("startDate", userSession.getGmtCreate());
        // 判断有无查询未读信息数量标识
        if (Objects.isNull(param.get("getUnreadNum"))) {
            imsgPushmsgReDomain = imsgPushmsgService.queryPushmsgPage(param);
            // 查询成功后把所有新消息的推送状态修改为已推送
            if (Objects.nonNull(imsgPushmsgReDomain) && CollectionUtils.isNotEmpty(imsgPushmsgReDomain.getList())) {
                List<ImsgPushmsgReDomain> imsgPushmsgList = imsgPushmsgReDomain.getList();
                
                // Only rows still at pushCount 0 are marked as pushed, with one update call per
                // row. The returned rows keep their old value, so this response still shows them
                // as new, but the next page query will not.
                imsgPushmsgList.stream().filter(row -> ImsgPushmsgConstant.PUSH_COUNT_VALUE_ZERO.equals(row.getPushCount())).forEach(row -> {
                    ImsgPushmsgDomain imsgPushmsgDomain = new ImsgPushmsgDomain();
                    imsgPushmsgDomain.setPushmsgId(row.getPushmsgId());
                    // 修改为已推送
                    imsgPushmsgDomain.setPushCount(ImsgPushmsgConstant.PUSH_COUNT_VALUE_ONE);
                    imsgPushmsgService.updatePushmsg(imsgPushmsgDomain);
                });
            }
        } else {
            param.put(ImsgPushmsgConstant.PUSH_COUNT_PARAM_NAME, ImsgPushmsgConstant.PUSH_COUNT_VALUE_ZERO);
            imsgPushmsgReDomain = imsgPushmsgService.queryPushmsgPage(param);
        }        
        return imsgPushmsgReDomain;
    }

    /**
     * 更新消息推送状态
     *
     * @param pushmsgId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateImsgPushmsgState.json", name = "更新消息推送状态")
    @ResponseBody
    public HtmlJsonReBean updateImsgPushmsgState(String pushmsgId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(pushmsgId)) {
            logger.error(CODE + ".updateImsgPushmsgState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // A pushmsgId that is not a number makes Integer.valueOf throw NumberFormatException
        // instead of returning the error bean.
        return imsgPushmsgService.updatePushmsgState(Integer.valueOf(pushmsgId), dataState, oldDataState);
    }

}
