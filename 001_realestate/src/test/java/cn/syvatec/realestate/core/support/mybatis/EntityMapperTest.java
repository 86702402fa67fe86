/*
 * Checks EntityMapper's writes, reads, counts and deletes against a fresh H2 database per test.
 * Rows are read back both through the mapper and with plain SQL through a JdbcTemplate on the same
 * database. The first test walks one key through insert, selective and full update, upsert and
 * delete. The second builds Examples with like, not-null, equality, null and order by, and matches
 * rows by a probe object's set fields.
 */
package cn.syvatec.realestate.core.support.mybatis;

import cn.syvatec.realestate.core.model.domain.BdcDzzzYsjtsxxDo;
import cn.syvatec.realestate.core.model.dzzw.DnLicDataError;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * EntityMapper and Example on H2 in Oracle mode: SQL built from @Table/@Id/@Column, run through MyBatis.
 */
public class EntityMapperTest {

    /**
     * One slot, filled by H2Sessions.open with a JdbcTemplate on the same database, so tests can
     * check rows without the mapper.
     */
    private final JdbcTemplate[] jdbc = new JdbcTemplate[1];

    private EntityMapper entityMapper;

    @Before
    public void setUp() throws Exception {
        // A name unique per test gives an empty database each time; the in-memory database
        // outlives its connections, so a reused name would find the tables already made.
        entityMapper = new EntityMapper(H2Sessions.open("entity" + System.nanoTime(), jdbc));
    }

    @Test
    public void writesAndReadsByPrimaryKey() {
        // A fixed instant, compared to the millisecond after the round trip through the date
        // column.
        Date tssj = new Date(1700000000000L);
        assertEquals(1, entityMapper.insertSelective(new BdcDzzzYsjtsxxDo("Z1", 1, tssj)));
        BdcDzzzYsjtsxxDo read = entityMapper.selectByPrimaryKey(BdcDzzzYsjtsxxDo.class, "Z1");
        assertEquals(Integer.valueOf(1), read.getZzzt());
        assertEquals(tssj.getTime(), read.getTssj().getTime());

        // selective update keeps the columns left null, saveOrUpdate on an existing key updates selectively
        assertEquals(1, entityMapper.updateByPrimaryKeySelective(new BdcDzzzYsjtsxxDo("Z1", 2, null)));
        // zzzt goes from 2 to 3 while tssj keeps the value inserted, as the direct query below
        // checks.
        assertEquals(1, entityMapper.saveOrUpdate(new BdcDzzzYsjtsxxDo("Z1", 3, null), "Z1"));
        Map<String, Object> row = jdbc[0].queryForMap("select zzzt, tssj from bdc_dzzz_ysjtsxx where zzbs = 'Z1'");
        // H2 returns unquoted column names in upper case, hence ZZZT and TSSJ.
        assertEquals(3, ((Number) row.get("ZZZT")).intValue());
        assertEquals(tssj.getTime(), ((Date) row.get("TSSJ")).getTime());

        // the full update writes nulls
        assertEquals(1, entityMapper.updateByPrimaryKeyNull(new BdcDzzzYsjtsxxDo("Z1", 4, null)));
        assertNull(entityMapper.selectByPrimaryKey(BdcDzzzYsjtsxxDo.class, "Z1").getTssj());

        // saveOrUpdate on a new key inserts
        assertEquals(1, entityMapper.saveOrUpdate(new BdcDzzzYsjtsxxDo("Z2", 1, tssj), "Z2"));
        assertEquals(2, entityMapper.count(BdcDzzzYsjtsxxDo.class));

        assertEquals(1, entityMapper.deleteByPrimaryKey(BdcDzzzYsjtsxxDo.class, "Z1"));
        assertNull(entityMapper.selectByPrimaryKey(BdcDzzzYsjtsxxDo.class, "Z1"));
        assertEquals(1, entityMapper.count(BdcDzzzYsjtsxxDo.class));
    }

    @Test
    public void mapsColumnNamesAndSelectsByExample() {
        entityMapper.insertBatchSelective(Arrays.asList(error("A1", "甲", "dup"), error("A2", "乙", null),
                error("B1", "丙", "dup")));
        // Passes only if all three rows got an ID from the auto_increment column and a
        // CertificateSourceId.
        assertEquals(3, jdbc[0].queryForObject(
                "select count(*) from dn_lic_data_error where CertificateSourceId is not null and ID is not null",
                Integer.class).intValue());

        Example example = new Example(DnLicDataError.class);
        // Conditions are joined with and: A1 and A2 match A%, and only A1 has a remark.
        example.createCriteria().andLike("zzbs", "A%").andIsNotNull("errorRemark");
        List<DnLicDataError> found = entityMapper.selectByExample(example);
        assertEquals(1, found.size());
        assertEquals("甲", found.get(0).getZzmc());
        assertEquals("dup", found.get(0).getErrorRemark());

        Example byRemark = new Example(DnLicDataError.class);
        byRemark.createCriteria().andEqualTo("errorRemark", "dup");
        // Only A1 and B1 have the remark dup; the assertions expect B1 first under this descending
        // order.
        byRemark.setOrderByClause("CertificateSourceId desc");
        List<DnLicDataError> ordered = entityMapper.selectByExample(DnLicDataError.class, byRemark);
        assertEquals("B1", ordered.get(0).getZzbs());
        assertEquals("A1", ordered.get(1).getZzbs());

        Example noRemark = new Example(DnLicDataError.class);
        // A null value becomes an is-null condition, so only A2, which has no remark, matches.
        noRemark.createCriteria().andEqualTo("errorRemark", null);
        assertEquals("A2", entityMapper.selectByExampleNotNull(DnLicDataError.class, noRemark).get(0).getZzbs());

        DnLicDataError probe = new DnLicDataError();
        probe.setErrorRemark("dup");
        // Only the probe's set fields count: remark dup matches A1 and B1.
        assertEquals(2, entityMapper.count(probe));
        assertEquals(2, entityMapper.selectByObj(probe).size());

        // Deletes A1 and B1, leaving A2, which the probe by zzbs then removes.
        assertEquals(2, entityMapper.deleteByExample(byRemark));
        assertEquals(1, entityMapper.count(DnLicDataError.class));
        DnLicDataError other = new DnLicDataError();
        other.setZzbs("A2");
        assertEquals(1, entityMapper.delete(other));
        assertEquals(0, entityMapper.count(DnLicDataError.class));
    }

    private static DnLicDataError error(String zzbs, String zzmc, String remark) {
        DnLicDataError error = new DnLicDataError();
        error.setZzbs(zzbs);
        error.setZzmc(zzmc);
        error.setErrorRemark(remark);
        error.setCdTime(new Date());
        return error;
    }
}
