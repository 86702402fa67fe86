/*
 * Checks Repository.selectPaging on H2 in Oracle mode with the getYsjtsxxByPage statement. It
 * covers totals, page numbers and row slices for a plain filter, then a foreach list whose values
 * must reach both the count and the page query.
 */
package cn.syvatec.realestate.core.support.mybatis;

import cn.syvatec.realestate.core.model.domain.BdcDzzzYsjtsxxDo;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repository;
import org.junit.Before;
import org.junit.Test;
import org.springframework.data.domain.PageRequest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Repository pages a mapper statement with the dialect of the database: H2 in Oracle mode pages with rownum.
 */
public class RepositoryTest {

    private final JdbcTemplate[] jdbc = new JdbcTemplate[1];

    private Repository repository;

    @Before
    public void setUp() throws Exception {
        repository = new Repository(H2Sessions.open("repo" + System.nanoTime(), jdbc));
        for (int i = 1; i <= 25; i++) {
            // Zero-padded keys Z01 to Z25 make text order match number order; the three N rows
            // with zzzt 2 must be filtered out.
            jdbc[0].update("insert into bdc_dzzz_ysjtsxx (zzbs, zzzt) values (?, 1)", String.format("Z%02d", i));
        }
        for (int i = 1; i <= 3; i++) {
            jdbc[0].update("insert into bdc_dzzz_ysjtsxx (zzbs, zzzt) values (?, 2)", "N" + i);
        }
    }

    @Test
    public void pagesTheStatementWithItsParameters() {
        Map<String, Object> param = new HashMap<>();
        param.put("zzzt", 1);
        // Page 1 counted from 0 with size 10 has offset 10, so rows Z11 to Z20 out of 25. getTotal
        // is the page count, 3, and getPage counts from 1.
        Page<BdcDzzzYsjtsxxDo> middle = repository.selectPaging("getYsjtsxxByPage", param, 1, 10);
        assertEquals(25, middle.getRecords());
        assertEquals(3, middle.getTotal());
        assertEquals(2, middle.getPage());
        assertEquals(10, middle.getItemSize());
        assertEquals("Z11", middle.getRow(0).getZzbs());
        assertEquals("Z20", middle.getRow(9).getZzbs());

        Page<BdcDzzzYsjtsxxDo> last = repository.selectPaging("getYsjtsxxByPage", param, new PageRequest(2, 10));
        // Offset 20 leaves the last 5 of 25 rows.
        assertEquals(5, last.getItemSize());
        assertEquals("Z25", last.getRow(4).getZzbs());

        // values bound inside foreach reach the paged and the counted SQL
        List<String> zzbsList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // Z02, Z04, up to Z24 make twelve keys; page 1 of size 5 skips five, so it starts at
            // Z12 and ends at Z20.
            zzbsList.add(String.format("Z%02d", i * 2));
        }
        param.put("zzbsList", zzbsList);
        Page<BdcDzzzYsjtsxxDo> listed = repository.selectPaging("getYsjtsxxByPage", param, 1, 5);
        assertEquals(12, listed.getRecords());
        assertEquals("Z12", listed.getRow(0).getZzbs());
        assertEquals("Z20", listed.getRow(4).getZzbs());
    }
}
