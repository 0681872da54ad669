/*
 * Maps each push message operation to one backend interface code and calls HtmlIBaseService
 * through the inherited htmlIBaseService field. Whole objects and query maps go as a single JSON
 * text parameter, while ids and states go as separate plain parameters. Create, update, delete and
 * state changes return the backend's HtmlJsonReBean; reads return the mapped domain or a
 * SupQueryResult page. The class holds no state of its own, so its methods can be called in any
 * order.
 */
package cn.com.qj.bff.service.imsg;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.imsg.ImsgPushmsgDomain;
import cn.com.qj.bff.domain.imsg.ImsgPushmsgReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * @Description:消息推送接口服务
 */
@Repository
public class ImsgPushmsgService extends SupperFacade {

    /**
     * 创建消息推送
     *
     * @param imsgPushmsgDomain 消息推送信息
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean savePushmsg(ImsgPushmsgDomain imsgPushmsgDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("imsg.pushmsg.savePushmsg");
        // The whole domain travels as JSON text under the name imsgPushmsgDomain.
        pmap.putParamToJson("imsgPushmsgDomain", imsgPushmsgDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询消息推送
     * 根据消息推送ID查询详情
     *
     * @param pushmsgId
     * @return {@link ImsgPushmsgReDomain}
     */
	public ImsgPushmsgReDomain getPushmsg(Integer pushmsgId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("imsg.pushmsg.getPushmsg");
        pmap.putParam("pushmsgId", pushmsgId);
        // Returns null when the backend body is blank.
        return htmlIBaseService.senReObject(pmap, ImsgPushmsgReDomain.class);
    }

    /**
     * 更新消息推送
     *
     * @param imsgPushmsgDomain 消息推送信息
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean updatePushmsg(ImsgPushmsgDomain imsgPushmsgDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("imsg.pushmsg.updatePushmsg");
        pmap.putParamToJson("imsgPushmsgDomain", imsgPushmsgDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除消息推送
     * 根据消息推送ID删除
     *
     * @param pushmsgId
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean deletePushmsg(Integer pushmsgId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("imsg.pushmsg.deletePushmsg");
        // A null id is dropped from the form, so only the interface code is posted.
        pmap.putParam("pushmsgId", pushmsgId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询消息推送分页列表
     * 根据查询条件分页查询消息推送列表
     *
     * @param map
     * @return {@link SupQueryResult}
     */
	public SupQueryResult<ImsgPushmsgReDomain> queryPushmsgPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("imsg.pushmsg.queryPushmsgPage");
        // Serializing the whole map sends the filters as one JSON parameter; an empty map becomes
        // {}.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, ImsgPushmsgReDomain.class);
    }

    /**
     * 修改消息推送状态
     * 根据消息推送ID修改状态
     *
     * @param pushmsgId
     * @param dataState
     * @param oldDataState
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean updatePushmsgState(Integer pushmsgId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("imsg.pushmsg.updatePushmsgState");
        // A null in any of these three is left out of the form rather than sent as empty text.
        pmap.putParam("pushmsgId", pushmsgId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
