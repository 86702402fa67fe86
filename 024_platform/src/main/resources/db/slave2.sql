-- SLAVE2 (the second database, @DataSourceKey("SLAVE2")), run by its URL's INIT at each new connection, so it only
-- creates and merges: the ownership index (grqy_qsxx.sql) and the cases (BJ_INF_BASE; in MASTER the table schema.sql creates,
-- with these columns added)
RUNSCRIPT FROM 'classpath:db/grqy_qsxx.sql' CHARSET 'UTF-8';
CREATE TABLE IF NOT EXISTS BJ_INF_BASE (ID VARCHAR2(50) PRIMARY KEY, SLBH VARCHAR2(50), FCQH VARCHAR2(200), ZL VARCHAR2(500), SLR VARCHAR2(100), DBSJ VARCHAR2(20), DBR VARCHAR2(100));
MERGE INTO BJ_INF_BASE (ID, SLBH, FCQH, ZL, SLR, DBSJ, DBR) KEY (ID) VALUES ('p8bj1', 'SL2023060001', '苏(2023)南京市不动产权第0000201号', '南京市玄武区中山路8号', '王受理', '2023-06-18', '李登簿');
MERGE INTO BJ_INF_BASE (ID, SLBH, FCQH, ZL, SLR, DBSJ, DBR) KEY (ID) VALUES ('p8bj2', 'SL2024030002', '苏(2024)南通市不动产权第0080001号', '南通市通州区金沙街5号', '陈受理', '2024-03-15', '吴登簿');
