/*
 * Calls SpScontractService directly, with no web server, against a BackendStub started for the
 * context. It covers contracts, contract files and contract goods: batch and single saves, lookups
 * by id and by tenant plus code, full updates, state changes with an expected old state, deletes
 * and paged queries. Each test uses its own tenant code, so queries filtered by tenant only see
 * that test's rows. Results are checked through HtmlJsonReBean's sysRecode.
 */
package cn.com.qj.bff.service.sp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.sp.SpScontractDomain;
import cn.com.qj.bff.domain.sp.SpScontractFileDomain;
import cn.com.qj.bff.domain.sp.SpScontractFileReDomain;
import cn.com.qj.bff.domain.sp.SpScontractGoodsDomain;
import cn.com.qj.bff.domain.sp.SpScontractGoodsReDomain;
import cn.com.qj.bff.domain.sp.SpScontractReDomain;
import cn.com.qj.bff.stub.BackendStub;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * 合同接口服务测试，经后台服务替身
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.NONE)
class SpScontractServiceTest {

    @Autowired
    private SpScontractService spScontractService;

    @DynamicPropertySource
    static void backend(DynamicPropertyRegistry registry) throws IOException {
        String backendUrl = "http://localhost:" + BackendStub.start(0).getAddress().getPort() + "/";
        registry.add("bff.backend.url", () -> backendUrl);
    }

    /**
     * Sets only the tenant and the code; the id and state are left for the backend to fill in on
     * save.
     */
    private static SpScontractDomain scontract(String tenantCode, String scontractCode) {
        SpScontractDomain sPScontractDomain = new SpScontractDomain();
        sPScontractDomain.setTenantCode(tenantCode);
        sPScontractDomain.setScontractCode(scontractCode);
        return sPScontractDomain;
    }

    private static void assertSuccess(HtmlJsonReBean htmlJsonReBean) {
        // The reply's msg is passed as the assertion message, so a failure shows the backend's
        // reason.
        assertEquals(HtmlJsonReBean.SUCCESS, htmlJsonReBean.getSysRecode(), htmlJsonReBean.getMsg());
    }

    @Test
    void contracts() {
        // Saves c1 and c2 in one batch, then c3 on its own, all under tenant t1.
        assertSuccess(spScontractService.saveScontractBatch(List.of(scontract("t1", "c1"), scontract("t1", "c2"))));
        assertSuccess(spScontractService.saveScontract(scontract("t1", "c3")));
        // Looks the contract up by tenant and code, then checks that the id it carries finds the
        // same contract by id.
        SpScontractReDomain c1 = spScontractService.getScontractByCode("t1", "c1");
        assertEquals("c1", spScontractService.getScontract(c1.getScontractId()).getScontractCode());
        // After the rename, c1 can no longer be found by code c1. The update below therefore
        // locates it by the scontractId it still carries.
        c1.setScontractCode("c1x");
        assertSuccess(spScontractService.updateScontract(c1));
        // Both changes go from 0 to 1: c1 by id because its code changed, c2 by tenant and code
        // because its code is unchanged.
        assertSuccess(spScontractService.updateScontractState(c1.getScontractId(), 1, 0, null));
        assertSuccess(spScontractService.updateScontractStateByCode("t1", "c2", 1, 0, null));
        // c1x and c2 are now at state 1 and c3 is still at 0, so the filtered query gives 2.
        assertEquals(2, spScontractService.queryScontractPage(Map.of("tenantCode", "t1", "dataState", 1)).getList().size());
        assertSuccess(spScontractService.deleteScontract(c1.getScontractId()));
        assertSuccess(spScontractService.deleteScontractByCode("t1", "c2"));
        // Once c1x and c2 are deleted, c3 is the only contract left under t1.
        List<SpScontractReDomain> left = spScontractService.queryScontractPage(Map.of("tenantCode", "t1")).getList();
        assertEquals("c3", left.get(0).getScontractCode());
        assertEquals(1, left.size());
    }

    @Test
    void contractFiles() {
        SpScontractFileDomain sPScontractFileDomain = new SpScontractFileDomain();
        sPScontractFileDomain.setTenantCode("t2");
        sPScontractFileDomain.setScontractFileCode("f1");
        // The same object is saved as f1, then its code is changed to f2 and it is sent again as a
        // one-element batch.
        assertSuccess(spScontractService.saveScontractFile(sPScontractFileDomain));
        sPScontractFileDomain.setScontractFileCode("f2");
        assertSuccess(spScontractService.saveScontractFileBatch(List.of(sPScontractFileDomain)));
        SpScontractFileReDomain f1 = spScontractService.getScontractFileByCode("t2", "f1");
        // The full update stores dataState 3. The state change below can then name 3 as the old
        // state and move f1 to 4.
        f1.setDataState(3);
        assertSuccess(spScontractService.updateScontractFile(f1));
        assertSuccess(spScontractService.updateScontractFileState(f1.getScontractFileId(), 4, 3, null));
        // f2 was never updated, so it is still at the saved state 0 and goes from 0 to 4 by code.
        assertSuccess(spScontractService.updateScontractFileStateByCode("t2", "f2", 4, 0, null));
        // Both files are now at 4 under t2, giving 2.
        assertEquals(2, spScontractService.queryScontractFilePage(Map.of("dataState", 4, "tenantCode", "t2")).getList().size());
        assertSuccess(spScontractService.deleteScontractFile(f1.getScontractFileId()));
        assertSuccess(spScontractService.deleteScontractFileByCode("t2", "f2"));
        // Once deleted, a lookup by f1's id gives null rather than an error bean.
        assertNull(spScontractService.getScontractFile(f1.getScontractFileId()));
    }

    @Test
    void contractGoods() {
        SpScontractGoodsDomain spScontractGoodsDomain = new SpScontractGoodsDomain();
        spScontractGoodsDomain.setTenantCode("t3");
        // One object is sent twice in a batch and then once more, giving three goods under t3. No
        // code is set, so the codes are read back from the query.
        assertSuccess(spScontractService.saveScontractGoodsBatch(List.of(spScontractGoodsDomain, spScontractGoodsDomain)));
        assertSuccess(spScontractService.saveScontractGoods(spScontractGoodsDomain));
        List<SpScontractGoodsReDomain> goods = spScontractService.queryScontractGoodsPage(Map.of("tenantCode", "t3")).getList();
        SpScontractGoodsReDomain g1 = spScontractService.getScontractGoods(goods.get(0).getScontractGoodsId());
        String g2Code = goods.get(1).getScontractGoodsCode();
        // Moving g1 to tenant t3x takes it out of the t3 query at the end, even before it is
        // deleted.
        g1.setTenantCode("t3x");
        assertSuccess(spScontractService.updateScontractGoods(g1));
        // A null old state skips the old-state check, so g1 moves to 1 whatever its current state.
        assertSuccess(spScontractService.updateScontractGoodsState(g1.getScontractGoodsId(), 1, null, null));
        assertSuccess(spScontractService.updateScontractGoodsStateByCode("t3", g2Code, 1, 0, null));
        assertEquals(1, spScontractService.getScontractGoodsByCode("t3", g2Code).getDataState());
        assertSuccess(spScontractService.deleteScontractGoods(g1.getScontractGoodsId()));
        // g1 and g2 are deleted, so one of the three goods is left under t3.
        assertSuccess(spScontractService.deleteScontractGoodsByCode("t3", g2Code));
        assertEquals(1, spScontractService.queryScontractGoodsPage(Map.of("tenantCode", "t3")).getList().size());
    }

    @Test
    void goodsWithCalculation() {
        SpScontractGoodsDomain spScontractGoodsDomain = new SpScontractGoodsDomain();
        spScontractGoodsDomain.setTenantCode("t4");
        spScontractService.saveScontractGoodsBatch(List.of(spScontractGoodsDomain, spScontractGoodsDomain));
        // This query returns a plain list, not a page, and should hold both goods saved under t4.
        // The save replies are not checked here.
        assertEquals(2, spScontractService.queryScontractGoodsAndCalculate(Map.of("tenantCode", "t4")).size());
    }

    @Test
    void wrongOldStateIsRefusedAndMissingIsNull() {
        spScontractService.saveScontract(scontract("t5", "c5"));
        // c5 was saved at state 0, so naming 1 as the old state is refused with ERRORCODE.
        HtmlJsonReBean htmlJsonReBean = spScontractService.updateScontractStateByCode("t5", "c5", 2, 1, null);
        assertEquals(HtmlJsonReBean.ERRORCODE, htmlJsonReBean.getSysRecode());
        // The refused change left the state at 0.
        assertEquals(0, spScontractService.getScontractByCode("t5", "c5").getDataState());
        // Lookups of an unknown code, or of an id such as -1 that is never assigned, give null
        // rather than an error bean.
        assertNull(spScontractService.getScontractByCode("t5", "none"));
        assertNull(spScontractService.getScontractGoods(-1));
    }
}
