package cn.syvatec.realestate.web;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

import javax.sql.DataSource;

/**
 * The program's own context on its H2 databases (one context for all program tests), with the three databases at
 * hand to check what the jobs wrote.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ProgramTestBase {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    private DataSource dataSource;

    @Autowired
    @Qualifier("dataSourceZw")
    private DataSource dataSourceZw;

    @Autowired
    @Qualifier("dataSourceYsj")
    private DataSource dataSourceYsj;

    protected JdbcTemplate dzzz() {
        return new JdbcTemplate(dataSource);
    }

    protected JdbcTemplate zw() {
        return new JdbcTemplate(dataSourceZw);
    }

    protected JdbcTemplate ysj() {
        return new JdbcTemplate(dataSourceYsj);
    }

    protected int count(JdbcTemplate jdbc, String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }
}
