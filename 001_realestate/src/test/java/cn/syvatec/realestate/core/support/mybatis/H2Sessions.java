/*
 * Builds an in-memory H2 database under the given name, creates the bdc_dzzz_ysjtsxx and
 * dn_lic_data_error tables, and returns a Spring-managed MyBatis session on it with the
 * PagingTestMapper.xml statements loaded. A JdbcTemplate on the same data source is handed back
 * through jdbc[0].
 */
package cn.syvatec.realestate.core.support.mybatis;

import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * A MyBatis session on a fresh in-memory H2 database in Oracle mode, with the test mapper and two tables.
 */
final class H2Sessions {

    private H2Sessions() {
    }

    static SqlSessionTemplate open(String name, JdbcTemplate[] jdbc) throws Exception {
        // MODE=Oracle lets the varchar2 and number types parse and makes Repository pick the
        // Oracle dialect. DB_CLOSE_DELAY=-1 keeps the database while the JVM runs, since
        // DriverManagerDataSource opens a new connection per use and the tables would otherwise
        // vanish when one closes.
        DriverManagerDataSource dataSource = new DriverManagerDataSource(
                "jdbc:h2:mem:" + name + ";MODE=Oracle;DB_CLOSE_DELAY=-1", "sa", "");
        jdbc[0] = new JdbcTemplate(dataSource);
        jdbc[0].execute("create table bdc_dzzz_ysjtsxx (zzbs varchar2(50) primary key, zzzt number(2), tssj date)");
        jdbc[0].execute("create table dn_lic_data_error (ID number(19) auto_increment primary key,"
                + " CertificateSourceId varchar2(50), CertificateName varchar2(100), CertificateType varchar2(100),"
                + " CertificateTypeCode varchar2(50), IssueDept varchar2(100), IssueDeptCode varchar2(50),"
                + " CertificateAreaCode varchar2(20), CertificateHolder varchar2(200), CertificateHolderCode varchar2(200),"
                + " CertificateHolderType varchar2(50), CertificateNumber varchar2(100), IssueDate varchar2(30),"
                + " ErrorRemark varchar2(500), Cd_operation varchar2(10), Cd_time date, Cd_batch varchar2(50),"
                + " DataSource varchar2(20))");
        SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
        factory.setDataSource(dataSource);
        factory.setMapperLocations(new ClassPathResource[]{new ClassPathResource("mapper/PagingTestMapper.xml")});
        return new SqlSessionTemplate(factory.getObject());
    }
}
