/*
 * Integration tests of the print-number and numbering-template services. They run on their own
 * in-memory H2 database in Oracle mode, which DB_CLOSE_DELAY keeps open while the JVM runs. Each
 * test is rolled back, and the expectations rely on seeded rows such as YZH001 and a single
 * template.
 */
package cn.syvatec.realestate.certificate;

import cn.syvatec.realestate.common.core.domain.BdcXtZsbhmbDO;
import cn.syvatec.realestate.common.core.domain.certificate.BdcYzhDO;
import cn.syvatec.realestate.common.core.domain.certificate.BdcYzhsymxDO;
import cn.syvatec.realestate.common.core.ex.AppException;
import cn.syvatec.realestate.common.core.ex.EntityExistsException;
import cn.syvatec.realestate.common.core.qo.config.BdcXtZsbhmbQO;
import cn.syvatec.realestate.common.core.qo.config.BdcYzhQO;
import cn.syvatec.realestate.common.core.vo.config.ui.BdcYzhVO;
import cn.syvatec.realestate.config.service.BdcXtZsbhmbService;
import cn.syvatec.realestate.config.service.BdcXtZsyzhService;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.PageRequest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:certificate-config;MODE=Oracle;DB_CLOSE_DELAY=-1")
@Transactional
class ZsyzhAndZsbhmbServiceTest {
    @Autowired
    private BdcXtZsyzhService zsyzhService;
    @Autowired
    private BdcXtZsbhmbService zsbhmbService;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Builds a request for year 2024, area 320102, province code 32, type 1 and 12 digits in all,
     * covering qsbh through jsbh inclusive.
     */
    private static BdcYzhVO range(int qsbh, int jsbh) {
        BdcYzhVO vo = new BdcYzhVO();
        vo.setNf("2024");
        vo.setQxdm("320102");
        vo.setSqdm("32");
        vo.setZslx(1);
        vo.setBhws(12);
        vo.setQsbh(qsbh);
        vo.setJsbh(jsbh);
        return vo;
    }

    @Test
    void generatesPaddedNumbersAndRefusesOverlapOrReversedRange() {
        // The range 3 to 5 yields 3 numbers. Number 5 is stored as 32 zero-padded to 12 digits,
        // 320000000005, with syqk 2.
        assertEquals(3, zsyzhService.generateBdcZsyzh(range(3, 5)));
        assertEquals(1, (int) jdbc.queryForObject("select count(1) from bdc_yzh where qzysxlh = '320000000005' and syqk = 2", Integer.class));
        // Five in total after adding three, so two rows were seeded.
        assertEquals(5, zsyzhService.listBdcXtZsyzh(PageRequest.of(0, 10), new BdcYzhQO()).getTotalElements());
        // The range 5 to 9 overlaps the existing 5 and is refused. The range 9 to 6 is reversed
        // and is refused. An empty request fails with a NullPointerException.
        assertThrows(EntityExistsException.class, () -> zsyzhService.generateBdcZsyzh(range(5, 9)));
        assertThrows(AppException.class, () -> zsyzhService.generateBdcZsyzh(range(9, 6)));
        assertThrows(NullPointerException.class, () -> zsyzhService.generateBdcZsyzh(new BdcYzhVO()));
    }

    @Test
    void savingRefusesAnotherNumbersSerial() {
        BdcYzhDO yzh = new BdcYzhDO();
        yzh.setYzhid("YZH002");
        yzh.setNf("2024");
        yzh.setQxdm("320102");
        yzh.setZslx(1);
        yzh.setQzysxlh("320000000001");
        // Serial 320000000001 already belongs to another record, so the save is refused. An unused
        // serial saves one row.
        assertThrows(EntityExistsException.class, () -> zsyzhService.saveBdcZsyzh(yzh));
        yzh.setQzysxlh("320000000009");
        assertEquals(1, zsyzhService.saveBdcZsyzh(yzh));
    }

    @Test
    void voidingRecordsUseWithTheProjectsNumber() {
        BdcYzhsymxDO symx = new BdcYzhsymxDO();
        symx.setYzhid("YZH001");
        // Voiding YZH001 writes a usage row with the project's acceptance number and the default
        // user's name, and sets its syqk to 3.
        zsyzhService.deleteBdcZsyzh(symx);
        Map<String, Object> row = jdbc.queryForMap("select syqk, syr, slbh from bdc_yzhsymx where yzhid = 'YZH001'");
        // H2 returns unquoted column labels in upper case, hence the keys SLBH and SYR.
        assertEquals("202400001", row.get("SLBH"));
        assertEquals("管理员", row.get("SYR"));
        assertEquals(3, (int) jdbc.queryForObject("select syqk from bdc_yzh where yzhid = 'YZH001'", Integer.class));
    }

    @Test
    void templatesAreUniquePerYearAreaAndOffice() {
        BdcXtZsbhmbDO mb = new BdcXtZsbhmbDO();
        // queryForObject requires exactly one seeded template. Reusing its year with area 320102
        // and office 001 must clash.
        mb.setNf(jdbc.queryForObject("select nf from bdc_xt_zsbhmb", String.class));
        mb.setQxdm("320102");
        mb.setDjbmdm("001");
        assertThrows(EntityExistsException.class, () -> zsbhmbService.saveBdcXtZsbhmb(mb));
        // A different office makes the key unique; after the save, querySqdm returns this province
        // code.
        mb.setDjbmdm("002");
        mb.setSqdm("苏");
        assertEquals(1, zsbhmbService.saveBdcXtZsbhmb(mb));
        assertEquals(2, zsbhmbService.queryBdcXtZsbhmb(PageRequest.of(0, 10), new BdcXtZsbhmbQO()).getTotalElements());
        assertEquals("苏", zsbhmbService.querySqdm());
    }
}
