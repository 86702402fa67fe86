/*
 * Runs the entity mapper and MybatisRepo against a fresh in-memory H2 database that each test
 * creates in @BeforeEach. The first test checks that selective insert and update skip null
 * properties, that saveOrUpdate inserts and then updates by key, and that select and delete match
 * on the non-null properties of an example object. The second builds Example criteria with an
 * equality, a null-defaulted inequality and an ordering, then checks the delete count. The third
 * wires a plain MyBatis configuration over the same data source and checks zero-based page slices
 * that still report the full total.
 */
package cn.syvatec.realestate.common.core.support.mybatis;

import static org.assertj.core.api.Assertions.assertThat;

import cn.syvatec.realestate.common.core.domain.BdcCfDO;
import cn.syvatec.realestate.common.core.domain.rules.BdcGzZhGxDO;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.DefaultEntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.common.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.common.core.support.mybatis.page.repository.MybatisRepo;

import java.util.List;

import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * The common data layer on H2 in Oracle mode: single-table SQL from entity annotations and
 * Examples, and Spring Data pages from mybatis statements.
 */
class EntityMapperAndRepoTest {

    /**
     * Shared by the entity mapper and, in the paging test, the MyBatis configuration, so both read
     * and write the same tables.
     */
    private DriverManagerDataSource dataSource;

    private EntityMapper entityMapper;

    @BeforeEach
    void createTables() {
        // The nanoTime suffix gives each test its own database. DB_CLOSE_DELAY=-1 keeps that
        // in-memory database alive between statements, because DriverManagerDataSource opens and
        // closes a new connection on every call, and without it the tables would vanish.
        dataSource = new DriverManagerDataSource("jdbc:h2:mem:common" + System.nanoTime() + ";MODE=Oracle;DB_CLOSE_DELAY=-1", "sa", "");
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        jdbc.execute("create table BDC_GZ_ZH_GX (GXID varchar(32) primary key, ZHID varchar(32), YWGZID varchar(32))");
        // QSZT is a nullable number column, so the nvl criterion in the Example test can see a
        // real null.
        jdbc.execute("create table BDC_CF (QLID varchar(32) primary key, BDCDYH varchar(28), CFWH varchar(100), XMID varchar(32), QSZT number(1))");
        entityMapper = new DefaultEntityMapper(dataSource);
    }

    @Test
    void writesOnlyNonNullPropertiesAndSavesOrUpdatesByKey() {
        entityMapper.insertSelective(gx("g1", "z1", "y1"));
        // This leaves g1 and g2 sharing ZHID z1, while g3 has z2; later selects and deletes by
        // zhid depend on that split.
        entityMapper.insertBatchSelective(java.util.Arrays.asList(gx("g2", "z1", "y2"), gx("g3", "z2", "y3")));

        // zhid is null here, so the selective update must leave ZHID as z1 and change only YWGZID,
        // giving the asserted (g1, z1, y9).
        BdcGzZhGxDO change = gx("g1", null, "y9");
        entityMapper.updateByPrimaryKeySelective(change);
        assertThat(entityMapper.selectByPrimaryKey(BdcGzZhGxDO.class, "g1")).isEqualTo(gx("g1", "z1", "y9"));

        // The first call finds no g4 row and inserts it. The second finds it and updates
        // selectively, so its null ywgzid keeps y4, giving (g4, z4, y4).
        entityMapper.saveOrUpdate(gx("g4", "z3", "y4"), "g4");
        entityMapper.saveOrUpdate(gx("g4", "z4", null), "g4");
        assertThat(entityMapper.selectByPrimaryKey(BdcGzZhGxDO.class, "g4")).isEqualTo(gx("g4", "z4", "y4"));

        // Only zhid is set, so matching uses that one column and finds g1 and g2; g3 (z2) and g4
        // (z3) are excluded.
        assertThat(entityMapper.selectByObj(gx(null, "z1", null))).extracting(BdcGzZhGxDO::getGxid).containsExactlyInAnyOrder("g1", "g2");
        entityMapper.delete(gx(null, "z1", null));
        assertThat(entityMapper.deleteByPrimaryKey(BdcGzZhGxDO.class, "g3")).isEqualTo(1);
        // After g1 and g2 are deleted by example and g3 by key, an object with every property null
        // matches all rows, which is now only g4.
        assertThat(entityMapper.selectByObj(new BdcGzZhGxDO())).extracting(BdcGzZhGxDO::getGxid).containsExactly("g4");
    }

    @Test
    void examplesMatchEqualAndNvlCriteriaInOrder() {
        // Rows: q1 (D1, 1), q2 (D1, 2), q3 (D1, null) and q4 (D2, 1). q3's null state tests the
        // nvl default, and q4 tests the bdcdyh filter.
        entityMapper.insertSelective(cf("q1", "D1", 1));
        entityMapper.insertSelective(cf("q2", "D1", 2));
        entityMapper.insertSelective(cf("q3", "D1", null));
        entityMapper.insertSelective(cf("q4", "D2", 1));

        Example example = new Example(BdcCfDO.class);
        // qszt is compared after nulls become 0, so q3 (null→0) passes and q2 (2) fails. q4 drops
        // out on bdcdyh, leaving q1 and q3, which "qlid desc" orders as q3, q1.
        example.createCriteria().andEqualTo("bdcdyh", "D1").andNotEqualNvlTo("qszt", 2, 0);
        example.setOrderByClause("qlid desc");
        List<BdcCfDO> current = entityMapper.selectByExample(example);
        assertThat(current).extracting(BdcCfDO::getQlid).containsExactly("q3", "q1");

        Example withState = new Example(BdcCfDO.class);
        // A non-null qszt within D1 matches q1 and q2 only, so deleteByExample reports 2 and q3
        // survives.
        withState.createCriteria().andIsNotNull("qszt").andEqualTo("bdcdyh", "D1");
        assertThat(entityMapper.deleteByExample(withState)).isEqualTo(2);
    }

    @Test
    void pagesAreZeroBasedSlicesWithTheFullTotal() {
        // Five rows g1..g5 share ZHID z, so one query spans three pages of two.
        for (int i = 1; i <= 5; i++) {
            entityMapper.insertSelective(gx("g" + i, "z", "y" + i));
        }
        // Builds a bare MyBatis configuration with JDBC transactions over the test data source.
        // Camel-case mapping matches result columns to the entity's properties, and addMapper
        // registers GxMapper's annotated statement.
        Configuration configuration = new Configuration(new Environment("test", new JdbcTransactionFactory(), dataSource));
        configuration.setMapUnderscoreToCamelCase(true);
        configuration.addMapper(GxMapper.class);
        MybatisRepo repo = new MybatisRepo(new SqlSessionTemplate(new SqlSessionFactoryBuilder().build(configuration)));
        // Annotated mapper statements are registered under the interface's fully qualified name
        // plus the method name, so this id reaches listGxByPage.
        String statement = GxMapper.class.getName() + ".listGxByPage";

        // Page index 1 with size 2 skips 2 rows, so in GXID order it holds g3 and g4. The total
        // stays 5, and the page count is ceil(5/2) = 3.
        Page<BdcGzZhGxDO> second = repo.selectPaging(statement, "z", PageRequest.of(1, 2));
        assertThat(second.getContent()).extracting(BdcGzZhGxDO::getGxid).containsExactly("g3", "g4");
        assertThat(second.getTotalElements()).isEqualTo(5);
        assertThat(second.getTotalPages()).isEqualTo(3);

        // Index 3 would start at row 6 of 5, so the content is empty, but the total is still
        // counted as 5.
        Page<BdcGzZhGxDO> beyond = repo.selectPaging(statement, "z", PageRequest.of(3, 2));
        assertThat(beyond.getContent()).isEmpty();
        assertThat(beyond.getTotalElements()).isEqualTo(5);
    }

    interface GxMapper {
        /**
         * The ORDER BY GXID gives the stable order that the page-slice assertions rely on.
         */
        @Select("select * from BDC_GZ_ZH_GX where ZHID = #{zhid} order by GXID")
        List<BdcGzZhGxDO> listGxByPage(String zhid);
    }

    /**
     * Any argument may be null, and a null means the property is unset, which the selective and
     * by-example calls skip.
     */
    private static BdcGzZhGxDO gx(String gxid, String zhid, String ywgzid) {
        BdcGzZhGxDO gx = new BdcGzZhGxDO();
        gx.setGxid(gxid);
        gx.setZhid(zhid);
        gx.setYwgzid(ywgzid);
        return gx;
    }

    /**
     * qszt is a boxed Integer, so passing null stores a database NULL for the nvl test.
     */
    private static BdcCfDO cf(String qlid, String bdcdyh, Integer qszt) {
        BdcCfDO cf = new BdcCfDO();
        cf.setQlid(qlid);
        cf.setBdcdyh(bdcdyh);
        cf.setQszt(qszt);
        return cf;
    }
}
