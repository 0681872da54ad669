/*
 * Runs the contract service outside a web server. It starts the Spring context without web, saves
 * two contracts in one batch, fetches the first by code and changes its state. It then prints
 * every contract the page query returns for the tenant.
 */
package cn.com.qj.bff.example;

import cn.com.qj.bff.BffApplication;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.sp.SpScontractDomain;
import cn.com.qj.bff.domain.sp.SpScontractReDomain;
import cn.com.qj.bff.service.sp.SpScontractService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * @Description: 合同接口服务示例：从应用上下文取 SpScontractService（不启动 Web 服务），
 * 批量创建两个合同，按编码查询其一并修改状态，打印合同分页列表
 */
public class SpScontractExample {

    public static void main(String[] args) {
        // Try-with-resources closes the context when the run ends, also after an exception.
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(BffApplication.class)
                .web(WebApplicationType.NONE).run(args)) {
            SpScontractService spScontractService = context.getBean(SpScontractService.class);
            // Read from the same property the controllers inject, so the example writes under the
            // configured tenant.
            String tenantCode = context.getEnvironment().getProperty("bff.tenantCode");
            List<SpScontractDomain> sPScontractDomainList = new ArrayList<SpScontractDomain>();
            for (String scontractCode : new String[] {"HT001", "HT002"}) {
                SpScontractDomain sPScontractDomain = new SpScontractDomain();
                sPScontractDomain.setTenantCode(tenantCode);
                sPScontractDomain.setScontractCode(scontractCode);
                sPScontractDomainList.add(sPScontractDomain);
            }
            System.out.println("saveScontractBatch: " + spScontractService.saveScontractBatch(sPScontractDomainList).getSysRecode());
            // The id comes from this lookup, since the domains saved above carried none.
            SpScontractReDomain sPScontractReDomain = spScontractService.getScontractByCode(tenantCode, "HT001");
            HtmlJsonReBean htmlJsonReBean = spScontractService.updateScontractState(sPScontractReDomain.getScontractId(), 1, 0, null);
            System.out.println("updateScontractState: " + htmlJsonReBean.getSysRecode() + " " + htmlJsonReBean.getMsg());
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tenantCode", tenantCode);
            // The map carries only tenantCode, and only the list of the returned page is printed.
            for (SpScontractReDomain scontract : spScontractService.queryScontractPage(map).getList()) {
                System.out.println(scontract.getScontractId() + " " + scontract.getScontractCode() + " dataState=" + scontract.getDataState());
            }
        }
    }
}
