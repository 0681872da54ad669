/*
 * Forwards contract, contract-file and contract-goods operations to a remote service and does no
 * business logic itself. Each method builds a PostParamMap named by a dotted route string and adds
 * its arguments under fixed keys. It then hands the map to the inherited htmlIBaseService, whose
 * send method sets the return shape: a single typed object, an HtmlJsonReBean result, a
 * SupQueryResult page, or a plain List. Scalar arguments go in through putParam, while domain
 * objects, lists and condition maps go through putParamToJson. The class declares no fields of its
 * own, so the methods share only that inherited service and need no particular call order.
 */
package cn.com.qj.bff.service.sp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.sp.SpScontractDomain;
import cn.com.qj.bff.domain.sp.SpScontractFileDomain;
import cn.com.qj.bff.domain.sp.SpScontractFileReDomain;
import cn.com.qj.bff.domain.sp.SpScontractGoodsDomain;
import cn.com.qj.bff.domain.sp.SpScontractGoodsReDomain;
import cn.com.qj.bff.domain.sp.SpScontractReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * @Description:合同接口服务
 */
@Repository
public class SpScontractService extends SupperFacade {

    /**
     * 查询合同
     * 根据合同ID查询合同详情
     *
     * @param scontractId
     * @return {@link SpScontractReDomain}
     */
	public SpScontractReDomain getScontract(Integer scontractId){
        // The route string picks the remote operation. Every method here except
        // queryScontractGoodsAndCalculate uses the "sp.scontract." prefix followed by its own Java
        // method name, but the string is a literal, so renaming the Java method does not change
        // what is called.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.getScontract");
        // "scontractId" is the key the remote operation receives; it is a literal, so renaming the
        // Java parameter leaves the request unchanged, while editing the string changes it.
        pmap.putParam("scontractId", scontractId);
        // senReObject takes the response type as a Class token, so the same three-step pattern
        // serves contract, file and goods lookups by passing a different ReDomain class.
        return htmlIBaseService.senReObject(pmap, SpScontractReDomain.class);
    }

    /**
     * 创建合同
     * 创建新的合同，包括合同基本信息
     *
     * @param sPScontractDomain 合同信息
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean saveScontract(SpScontractDomain sPScontractDomain){
        // Writes call sendMesReBean and return its HtmlJsonReBean rather than a saved domain
        // object, so callers read the outcome from that bean.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.saveScontract");
        // The whole domain object becomes one entry under "sPScontractDomain"; updateScontract
        // sends under the same key, and the key's mixed casing is sent exactly as spelled.
        pmap.putParamToJson("sPScontractDomain", sPScontractDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量创建合同
     * 批量创建合同信息，一次性创建多个合同
     *
     * @param sPScontractDomainList 合同信息列表
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean saveScontractBatch(List<SpScontractDomain> sPScontractDomainList){
        // The list goes in as a single putParamToJson entry, so one request carries every contract
        // in it; the caller gets one HtmlJsonReBean for the whole batch.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.saveScontractBatch");
        pmap.putParamToJson("sPScontractDomainList", sPScontractDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据合同商品编码查询合同商品
     * 根据租户编码和合同商品编码查询合同商品详情
     *
     * @param tenantCode 租户编码
     * @param scontractGoodsCode 合同商品编码
     * @return {@link SpScontractGoodsReDomain}
     */
	public SpScontractGoodsReDomain getScontractGoodsByCode(String tenantCode, String scontractGoodsCode) {
        // Code lookups put two keys, tenantCode and the code, where the id lookups put only the
        // numeric id; both keys are sent as given.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.getScontractGoodsByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("scontractGoodsCode", scontractGoodsCode);
        return htmlIBaseService.senReObject(pmap, SpScontractGoodsReDomain.class);
    }

    /**
     * 删除文件
     * 根据文件ID删除合同文件
     *
     * @param scontractFileId
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean deleteScontractFile(Integer scontractFileId) {
        // Deletes a file by its numeric id; the remote route decides what a delete means, this
        // method only reports its HtmlJsonReBean.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.deleteScontractFile");
        pmap.putParam("scontractFileId", scontractFileId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新合同商品
     * 更新合同商品信息
     *
     * @param spScontractGoodsDomain 合同商品信息
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean updateScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain) {
        // Goods keys begin with lower-case "spScontractGoodsDomain" while contract and file keys
        // begin with "sP"; each is sent exactly as spelled, so making them uniform would change
        // what the remote side receives.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.updateScontractGoods");
        pmap.putParamToJson("spScontractGoodsDomain", spScontractGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据文件编码删除文件
     * 根据租户编码和文件编码删除合同文件
     *
     * @param tenantCode 租户编码
     * @param scontractFileCode 文件编码
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean deleteScontractFileByCode(String tenantCode, String scontractFileCode) {
        // Same two-key shape as the code lookups, routed to the delete operation for files.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.deleteScontractFileByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("scontractFileCode", scontractFileCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改合同状态
     * 根据合同ID修改合同状态
     *
     * @param scontractId
     * @param dataState
     * @param oldDataState
     * @param map 	其他信息
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean updateScontractState(Integer scontractId, Integer dataState, Integer oldDataState, Map<String, Object> map){
        // State updates send both the target dataState and oldDataState as separate plain
        // parameters; how the old value is used is decided by the remote operation, not here.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.updateScontractState");
        pmap.putParam("scontractId", scontractId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // Unlike the state fields, the extra map is passed through putParamToJson under "map", so
        // its entries travel as one JSON value rather than as separate parameters.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新合同
     * 更新合同基本信息
     *
     * @param sPScontractDomain 合同信息
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean updateScontract(SpScontractDomain sPScontractDomain){
        // Shares the "sPScontractDomain" key with saveScontract; only the route suffix separates
        // create from update.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.updateScontract");
        pmap.putParamToJson("sPScontractDomain", sPScontractDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据合同编码修改合同状态
     * 根据租户编码和合同编码修改合同状态
     *
     * @param tenantCode
     * @param scontractCode
     * @param dataState
     * @param oldDataState
     * @param map 	其他信息
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean updateScontractStateByCode(String tenantCode, String scontractCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // The diamond form infers the same <String, Object> arguments the explicit constructors
        // use, so the map is built no differently.
        PostParamMap<String, Object> pmap = new PostParamMap<>("sp.scontract.updateScontractStateByCode");
        // The code-based state update sends tenantCode and scontractCode in place of the id, then
        // the same dataState, oldDataState and map as updateScontractState.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("scontractCode", scontractCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除合同
     * 根据合同ID删除合同
     *
     * @param scontractId
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean deleteScontract(Integer scontractId){
        // Deletes a contract by id and returns the send result unchanged.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.deleteScontract");
        pmap.putParam("scontractId", scontractId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询合同分页列表
     * 根据查询条件分页查询合同列表
     *
     * @param map
     * @return {@link SupQueryResult}
     */
	public SupQueryResult<SpScontractReDomain> queryScontractPage(Map<String, Object> map){
        // Page conditions are untyped: whatever keys the caller puts in the map are sent as one
        // JSON value, so paging and filter keys must already be in it.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.queryScontractPage");
        pmap.putParamToJson("map", map);
        // sendReSupObject wraps rows of the given class in a SupQueryResult page rather than a
        // bare list.
        return htmlIBaseService.sendReSupObject(pmap, SpScontractReDomain.class);
    }

    /**
     * 创建文件
     * 创建新的合同文件
     *
     * @param sPScontractFileDomain 文件信息
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean saveScontractFile(SpScontractFileDomain sPScontractFileDomain){
        // Single file create; saveScontractFileBatch sends a list under a different key and route.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.saveScontractFile");
        pmap.putParamToJson("sPScontractFileDomain", sPScontractFileDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改文件状态
     * 根据文件ID修改合同文件状态
     *
     * @param scontractFileId
     * @param dataState
     * @param oldDataState
     * @param map 	其他信息
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean updateScontractFileState(Integer scontractFileId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Mirrors updateScontractState for files, keyed by scontractFileId.
        PostParamMap<String, Object> pmap = new PostParamMap<>("sp.scontract.updateScontractFileState");
        pmap.putParam("scontractFileId", scontractFileId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据合同编码删除合同
     * 根据租户编码和合同编码删除合同
     *
     * @param tenantCode 租户编码
     * @param scontractCode 合同编码
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean deleteScontractByCode(String tenantCode, String scontractCode) {
        // Deletes a contract addressed by tenant and contract code instead of numeric id.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.deleteScontractByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("scontractCode", scontractCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新文件
     * 更新合同文件信息
     *
     * @param sPScontractFileDomain 文件信息
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean updateScontractFile(SpScontractFileDomain sPScontractFileDomain) {
        // Reuses the "sPScontractFileDomain" key that saveScontractFile sends; only the route
        // differs.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.updateScontractFile");
        pmap.putParamToJson("sPScontractFileDomain", sPScontractFileDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询文件分页列表
     * 根据查询条件分页查询合同文件列表
     *
     * @param map
     * @return {@link SupQueryResult}
     */
	public SupQueryResult<SpScontractFileReDomain> queryScontractFilePage(Map<String, Object> map){
        // Same paging pattern as queryScontractPage, with file rows decoded as
        // SpScontractFileReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.queryScontractFilePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SpScontractFileReDomain.class);
    }

    /**
     * 根据文件编码查询文件
     * 根据租户编码和文件编码查询文件详情
     *
     * @param tenantCode 租户编码
     * @param scontractFileCode 文件编码
     * @return {@link SpScontractFileReDomain}
     */
	public SpScontractFileReDomain getScontractFileByCode(String tenantCode, String scontractFileCode) {
        // Looks up a file within a tenant by its code and decodes it as SpScontractFileReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.getScontractFileByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("scontractFileCode", scontractFileCode);
        return htmlIBaseService.senReObject(pmap, SpScontractFileReDomain.class);
    }

    /**
     * 查询文件
     * 根据文件ID查询合同文件详情
     *
     * @param scontractFileId
     * @return {@link SpScontractFileReDomain}
     */
	public SpScontractFileReDomain getScontractFile(Integer scontractFileId) {
        // Id-based counterpart of getScontractFileByCode, sending only scontractFileId.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.getScontractFile");
        pmap.putParam("scontractFileId", scontractFileId);
        return htmlIBaseService.senReObject(pmap, SpScontractFileReDomain.class);
    }

    /**
     * 创建合同商品
     * 创建新的合同商品
     *
     * @param spScontractGoodsDomain 合同商品信息
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean saveScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain) {
        // Creates one goods record under "spScontractGoodsDomain", the key updateScontractGoods
        // also uses.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.saveScontractGoods");
        pmap.putParamToJson("spScontractGoodsDomain", spScontractGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量创建合同商品
     * 批量创建合同商品，一次性创建多个合同商品
     *
     * @param spScontractGoodsDomainList 合同商品信息列表
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean saveScontractGoodsBatch(List<SpScontractGoodsDomain> spScontractGoodsDomainList) {
        // The goods list key carries the lower-case "sp" prefix, unlike the contract and file
        // batch keys.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.saveScontractGoodsBatch");
        pmap.putParamToJson("spScontractGoodsDomainList", spScontractGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改合同商品状态
     * 根据合同商品ID修改合同商品状态
     *
     * @param scontractGoodsId
     * @param dataState
     * @param oldDataState
     * @param map 	其他信息
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean updateScontractGoodsState(Integer scontractGoodsId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) {
        // Mirrors the contract and file state updates, keyed by scontractGoodsId.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.updateScontractGoodsState");
        pmap.putParam("scontractGoodsId", scontractGoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询合同商品
     * 根据合同商品ID查询合同商品详情
     *
     * @param scontractGoodsId
     * @return {@link SpScontractGoodsReDomain}
     */
	public SpScontractGoodsReDomain getScontractGoods(Integer scontractGoodsId) {
        // Id-based goods lookup; getScontractGoodsByCode addresses the same kind of record by
        // tenant and code.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.getScontractGoods");
        pmap.putParam("scontractGoodsId", scontractGoodsId);
        return htmlIBaseService.senReObject(pmap, SpScontractGoodsReDomain.class);
    }

    /**
     * 根据合同编码查询合同
     * 根据租户编码和合同编码查询合同详情
     *
     * @param tenantCode 租户编码
     * @param scontractCode 合同编码
     * @return {@link SpScontractReDomain}
     */
	public SpScontractReDomain getScontractByCode(String tenantCode, String scontractCode) {
        // Returns the same SpScontractReDomain type as getScontract, so callers can use either
        // lookup interchangeably once they hold the result.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.getScontractByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("scontractCode", scontractCode);
        return htmlIBaseService.senReObject(pmap, SpScontractReDomain.class);
    }

    /**
     * 批量创建合同文件
     * 批量创建合同文件信息，一次性创建多个文件
     *
     * @param sPScontractFileDomainList 合同文件信息列表
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean saveScontractFileBatch(List<SpScontractFileDomain> sPScontractFileDomainList) {
        // Sends all files in one request; the reply is a single HtmlJsonReBean for the batch.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.saveScontractFileBatch");
        pmap.putParamToJson("sPScontractFileDomainList", sPScontractFileDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除合同商品
     * 根据合同商品ID删除合同商品
     *
     * @param scontractGoodsId
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean deleteScontractGoods(Integer scontractGoodsId) {
        // Deletes goods by id; deleteScontractGoodsByCode is the tenant-and-code form.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.deleteScontractGoods");
        pmap.putParam("scontractGoodsId", scontractGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询合同商品分页列表
     * 根据查询条件分页查询合同商品列表
     *
     * @param map
     * @return {@link SupQueryResult}
     */
	public SupQueryResult<SpScontractGoodsReDomain> queryScontractGoodsPage(Map<String, Object> map){
        // Goods page query; same map-as-JSON pattern as the contract and file page queries.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.queryScontractGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, SpScontractGoodsReDomain.class);
    }

    /**
     * 根据合同商品编码删除合同商品
     * 根据租户编码和合同商品编码删除合同商品
     *
     * @param tenantCode 租户编码
     * @param scontractGoodsCode 合同商品编码
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean deleteScontractGoodsByCode(String tenantCode, String scontractGoodsCode) {
        // Removes goods addressed by tenant and goods code, returning the send result unchanged.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sp.scontract.deleteScontractGoodsByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("scontractGoodsCode", scontractGoodsCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据文件编码修改文件状态
     * 根据租户编码和文件编码修改合同文件状态
     *
     * @param tenantCode 租户编码
     * @param scontractFileCode 文件编码
     * @param dataState 数据状态
     * @param oldDataState 原数据状态
     * @param map 扩展字段
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean updateScontractFileStateByCode(String tenantCode, String scontractFileCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Same parameter order as updateScontractStateByCode: tenant, code, new state, old state,
        // map.
        PostParamMap<String, Object> pmap = new PostParamMap<>("sp.scontract.updateScontractFileStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("scontractFileCode", scontractFileCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据合同商品编码修改合同商品状态
     * 根据租户编码和合同商品编码修改合同商品状态
     *
     * @param tenantCode 租户编码
     * @param scontractGoodsCode 合同商品编码
     * @param dataState 数据状态
     * @param oldDataState 原数据状态
     * @param map 扩展字段
     * @return {@link HtmlJsonReBean}
     */
	public HtmlJsonReBean updateScontractGoodsStateByCode(String tenantCode, String scontractGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Completes the set of code-based state updates, one each for contracts, files and goods.
        PostParamMap<String, Object> pmap = new PostParamMap<>("sp.scontract.updateScontractGoodsStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("scontractGoodsCode", scontractGoodsCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询合同商品及计算列表
     * 根据查询条件查询合同商品列表及订单商品数据
     *
     * @param map 查询条件
     * @return {@link SpScontractGoodsReDomain} 合同商品列表
     */
	public List<SpScontractGoodsReDomain> queryScontractGoodsAndCalculate(Map<String, Object> map) {
        // This route uses the "oc.contractGoods." prefix instead of "sp.scontract.", so it calls
        // an operation outside the contract group even though the rows decode as
        // SpScontractGoodsReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contractGoods.exportSpContractGoodsWithOcGoods");
        pmap.putParamToJson("map", map);
        // getForList returns a plain List with no SupQueryResult paging wrapper, so every matching
        // row comes back in one reply, unlike queryScontractGoodsPage.
        return htmlIBaseService.getForList(pmap, SpScontractGoodsReDomain.class);
    }
}
